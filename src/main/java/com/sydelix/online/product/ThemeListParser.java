/*
 * Protobuf parser for ThemeList. ThemeList's stream constructor reads every field when
 * parsePartialFrom calls it with the registry; AbstractParser's parseFrom methods build on this.
 */
package com.sydelix.online.product;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Reads a ThemeList from the wire format. */
final class ThemeListParser extends AbstractParser<ThemeList> {
    @Override
    public ThemeList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ThemeList(input, extensionRegistry);
    }
}
