/*
 * Protobuf parser for AdInfo. parsePartialFrom leaves all field reading to AdInfo's stream
 * constructor and passes the extension registry along; AbstractParser's parseFrom methods build on
 * it.
 */
package com.sydelix.online.product;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Reads a AdInfo from the wire format. */
final class AdInfoParser extends AbstractParser<AdInfo> {
    @Override
    public AdInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new AdInfo(input, extensionRegistry);
    }
}
