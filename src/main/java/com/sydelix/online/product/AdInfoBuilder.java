/*
 * Minimal protobuf builder for AdInfo that keeps no state. The accessor table and the default
 * instance come from AdInfo's default instance. build returns buildPartial, which passes this
 * builder to AdInfo's constructor, so no required-field check is made.
 */
package com.sydelix.online.product;

import com.google.protobuf.GeneratedMessage;

/**
 * The builder that AdInfo names. The app only parses AdInfo, so the builder holds no fields of its
 * own.
 */
public final class AdInfoBuilder extends GeneratedMessage.Builder<AdInfoBuilder> {

    static AdInfoBuilder create() {
        return new AdInfoBuilder();
    }

    AdInfoBuilder() {
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AdInfo.getDefaultInstance().internalGetFieldAccessorTable();
    }

    @Override
    public AdInfo getDefaultInstanceForType() {
        return AdInfo.getDefaultInstance();
    }

    @Override
    public AdInfo build() {
        return buildPartial();
    }

    @Override
    public AdInfo buildPartial() {
        return new AdInfo(this);
    }
}
