/*
 * Holds the file descriptor, plus the message descriptors and accessor tables derived from it. Its
 * static block builds the descriptor and passes it to DescriptorInitializer, which fills all five
 * static fields while the class loads.
 */
package com.sydelix.online.product;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;


public final class ProtoDescriptors {
    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
    static Descriptors.Descriptor themeListDescriptor;
    static GeneratedMessage.FieldAccessorTable themeListAccessor;
    static Descriptors.Descriptor itemDescriptor;
    static GeneratedMessage.FieldAccessorTable itemAccessor;
    static Descriptors.FileDescriptor fileDescriptor;
    static {
        String[] descriptorData = {
            "",
            "",
        };
        DescriptorInitializer assigner = new DescriptorInitializer();
        // The descriptor has no dependency files; the assigner runs inside this call, so the
        // fields are set before the static block ends.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        }, assigner);
    }
}
