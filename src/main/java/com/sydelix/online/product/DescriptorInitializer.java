/*
 * Fills the static descriptor fields of ProtoDescriptors once protobuf has built the file
 * descriptor. It takes the first message type as the theme list and that type's first nested type
 * as the item, and builds a field accessor table for each. Everything that reads those fields
 * depends on this callback having run.
 */
package com.sydelix.online.product;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;


final class DescriptorInitializer implements Descriptors.FileDescriptor.InternalDescriptorAssigner {
  @Override
  public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
    ProtoDescriptors.fileDescriptor = root;
      // Types are looked up by position, so the order of message types in the descriptor decides
      // what each field refers to.
      ProtoDescriptors.themeListDescriptor = ProtoDescriptors.getDescriptor().getMessageTypes().get(0);
      ProtoDescriptors.themeListAccessor = new GeneratedMessage.FieldAccessorTable(
          ProtoDescriptors.themeListDescriptor,
          new String[] { "TotalCount", "Items" });
      ProtoDescriptors.itemDescriptor = ProtoDescriptors.themeListDescriptor.getNestedTypes().get(0);
      ProtoDescriptors.itemAccessor = new GeneratedMessage.FieldAccessorTable(
          ProtoDescriptors.itemDescriptor,
          new String[] {"", "Ctype", "Width", "Height", "Title", "Mcontent", "Mimgurl", "", "", "Snippet", "Stype", "Pkgname", "Iconurl", "Reserved1", "Reserved2", "Reserved3" });
    // Returning null tells protobuf there are no extensions to register.
    return null;
  }
}
