package com.sydelix.sdk.version;

import com.google.a.ct;
import com.google.a.de;
import com.google.a.eb;

public final class ProtoDescriptors {
	public static de getFileDescriptor() {
		return fileDescriptor;
	}

	static de fileDescriptor;
	static ct messageDescriptor;
	static eb fieldAccessorTable;
	static {
		String[] descriptorData = { "" };
		DescriptorAssigner assigner = new DescriptorAssigner();
		de.a(descriptorData, new de[0], assigner);

	}
}
