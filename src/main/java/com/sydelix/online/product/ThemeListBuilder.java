/*
 * Field-less protobuf builder for ThemeList. The accessor table and the default instance are taken
 * from ThemeList's default instance. build returns buildPartial unchecked, and buildPartial
 * constructs ThemeList from this builder.
 */
package com.sydelix.online.product;

import com.google.protobuf.GeneratedMessage;

/**
 * The builder that ThemeList names. The app only parses ThemeList, so the builder holds no fields of its
 * own.
 */
public final class ThemeListBuilder extends GeneratedMessage.Builder<ThemeListBuilder> {

    static ThemeListBuilder create() {
        return new ThemeListBuilder();
    }

    ThemeListBuilder() {
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ThemeList.getDefaultInstance().internalGetFieldAccessorTable();
    }

    @Override
    public ThemeList getDefaultInstanceForType() {
        return ThemeList.getDefaultInstance();
    }

    @Override
    public ThemeList build() {
        return buildPartial();
    }

    @Override
    public ThemeList buildPartial() {
        return new ThemeList(this);
    }
}
