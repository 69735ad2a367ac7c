/*
 * Protobuf parser for ThemeInfo. parsePartialFrom leaves all field reading to ThemeInfo's stream
 * constructor and passes the registry through; AbstractParser's parseFrom helpers use it.
 */
package com.sydelix.online.product;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Reads a ThemeInfo from the wire format. */
final class ThemeInfoParser extends AbstractParser<ThemeInfo> {
    @Override
    public ThemeInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ThemeInfo(input, extensionRegistry);
    }
}
