/*
 * Holds the descriptor objects for VersionResponse in package-visible statics. The static
 * initializer builds the file descriptor and lets DescriptorAssigner fill in the fields, so they
 * are set once the class has been loaded.
 */
package com.sydelix.sdk.version;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;


public final class ProtoDescriptors {
	public static Descriptors.FileDescriptor getFileDescriptor() {
		return fileDescriptor;
	}

	static Descriptors.FileDescriptor fileDescriptor;
	static Descriptors.Descriptor messageDescriptor;
	static GeneratedMessage.FieldAccessorTable fieldAccessorTable;
	static {
		String[] descriptorData = { "" };
		DescriptorAssigner assigner = new DescriptorAssigner();
		// The assigner is invoked during this call, so the statics are populated before the
		// initializer finishes.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);

	}
}
