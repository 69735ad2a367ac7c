/*
 * AbstractParser sends every parseFrom call through parsePartialFrom, which hands the stream to
 * VersionResponse's reading constructor; parseFrom then checks that the result is initialized.
 */
package com.sydelix.sdk.version;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Reads a VersionResponse from the wire format. */
final class VersionResponseParser extends AbstractParser<VersionResponse> {
    @Override
    public VersionResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new VersionResponse(input, extensionRegistry);
    }
}
