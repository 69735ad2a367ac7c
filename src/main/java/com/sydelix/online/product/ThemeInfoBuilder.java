/*
 * Stateless protobuf builder for ThemeInfo. Its accessor table and default instance come from
 * ThemeInfo's default instance. build returns buildPartial without a required-field check, and
 * buildPartial hands this builder to ThemeInfo's constructor.
 */
package com.sydelix.online.product;

import com.google.protobuf.GeneratedMessage;

/**
 * The builder that ThemeInfo names. The app only parses ThemeInfo, so the builder holds no fields of its
 * own.
 */
public final class ThemeInfoBuilder extends GeneratedMessage.Builder<ThemeInfoBuilder> {

    static ThemeInfoBuilder create() {
        return new ThemeInfoBuilder();
    }

    ThemeInfoBuilder() {
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ThemeInfo.getDefaultInstance().internalGetFieldAccessorTable();
    }

    @Override
    public ThemeInfo getDefaultInstanceForType() {
        return ThemeInfo.getDefaultInstance();
    }

    @Override
    public ThemeInfo build() {
        return buildPartial();
    }

    @Override
    public ThemeInfo buildPartial() {
        return new ThemeInfo(this);
    }
}
