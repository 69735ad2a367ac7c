package com.sydelix.online.product;

import com.google.a.ct;
import com.google.a.de;
import com.google.a.eb;

public final class ProtoDescriptors {
    public static de getDescriptor() {
        return fileDescriptor;
    }
    static ct themeListDescriptor;
    static eb themeListAccessor;
    static ct itemDescriptor;
    static eb itemAccessor;
    static de fileDescriptor;
    static {
        String[] descriptorData = {
            "",
            "",
        };
        DescriptorInitializer new_inner = new DescriptorInitializer();
        de.a(descriptorData, new de[]{
        }, new_inner);
    }
}
