package com.sydelix.sdk.version;

import com.google.a.ct;
import com.google.a.de;
import com.google.a.df;
import com.google.a.dm;
import com.google.a.eb;

final class DescriptorAssigner implements df {

	@Override
	public dm a(de root) {
		ProtoDescriptors.fileDescriptor = root;
		ProtoDescriptors.messageDescriptor = (ct) ProtoDescriptors
				.getFileDescriptor().d().get(0);
		ProtoDescriptors.fieldAccessorTable = new eb(
				ProtoDescriptors.messageDescriptor, new String[] { "OSType",
						"Version", "", "Description", "IsForce", "BackendURL",
						"Weatherkey", "Sdkenable", "Reserved1", "Reserved2",
						"Reserved3", "Reserved4" });
		return null;
	}
}
