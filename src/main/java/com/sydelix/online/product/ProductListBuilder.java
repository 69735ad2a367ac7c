/*
 * Stateless protobuf builder for ProductList. The accessor table and the default instance are
 * borrowed from ProductList's default instance. build skips the required-field check by returning
 * buildPartial, which constructs ProductList from this builder.
 */
package com.sydelix.online.product;

import com.google.protobuf.GeneratedMessage;

/**
 * The builder that ProductList names. The app only parses ProductList, so the builder holds no fields of its
 * own.
 */
public final class ProductListBuilder extends GeneratedMessage.Builder<ProductListBuilder> {

    static ProductListBuilder create() {
        return new ProductListBuilder();
    }

    ProductListBuilder() {
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProductList.getDefaultInstance().internalGetFieldAccessorTable();
    }

    @Override
    public ProductList getDefaultInstanceForType() {
        return ProductList.getDefaultInstance();
    }

    @Override
    public ProductList build() {
        return buildPartial();
    }

    @Override
    public ProductList buildPartial() {
        return new ProductList(this);
    }
}
