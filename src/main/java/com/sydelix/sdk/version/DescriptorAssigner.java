/*
 * Protobuf's descriptor builder calls this once the file descriptor is built. It stores the root,
 * its first message type and a field accessor table in the static fields of ProtoDescriptors,
 * where VersionResponse reads them. Returning null supplies no extension registry.
 */
package com.sydelix.sdk.version;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;


final class DescriptorAssigner implements Descriptors.FileDescriptor.InternalDescriptorAssigner {

	@Override
	public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
		ProtoDescriptors.fileDescriptor = root;
		ProtoDescriptors.messageDescriptor = ProtoDescriptors
				.getFileDescriptor().getMessageTypes().get(0);
		// One accessor name per field number, 1 through 12, in order.
		ProtoDescriptors.fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
				ProtoDescriptors.messageDescriptor, new String[] { "OSType",
						"Version", "", "Description", "IsForce", "BackendURL",
						"Weatherkey", "Sdkenable", "Reserved1", "Reserved2",
						"Reserved3", "Reserved4" });
		return null;
	}
}
