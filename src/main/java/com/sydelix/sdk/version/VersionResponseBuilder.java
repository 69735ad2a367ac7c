/*
 * Supplies the protobuf Builder type that VersionResponse needs; every method defers to
 * VersionResponse, whose default instance gives the field accessor table and whose builder-taking
 * constructor makes the message.
 */
package com.sydelix.sdk.version;

import com.google.protobuf.GeneratedMessage;

/**
 * The builder that VersionResponse names. The app only parses VersionResponse, so the builder holds no fields of its
 * own.
 */
public final class VersionResponseBuilder extends GeneratedMessage.Builder<VersionResponseBuilder> {

    static VersionResponseBuilder create() {
        return new VersionResponseBuilder();
    }

    VersionResponseBuilder() {
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return VersionResponse.getDefaultInstance().internalGetFieldAccessorTable();
    }

    @Override
    public VersionResponse getDefaultInstanceForType() {
        return VersionResponse.getDefaultInstance();
    }

    @Override
    public VersionResponse build() {
        // Returns the partial message without checking required fields, so build and buildPartial
        // give the same result.
        return buildPartial();
    }

    @Override
    public VersionResponse buildPartial() {
        return new VersionResponse(this);
    }
}
