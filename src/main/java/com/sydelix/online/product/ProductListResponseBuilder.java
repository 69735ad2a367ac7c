/*
 * Protobuf builder for ProductListResponse that holds no fields. The accessor table and the
 * default instance both come from ProductListResponse's default instance. build returns
 * buildPartial directly, so required fields go unchecked, and buildPartial passes this builder to
 * ProductListResponse's constructor.
 */
package com.sydelix.online.product;

import com.google.protobuf.GeneratedMessage;

/**
 * The builder that ProductListResponse names. The app only parses ProductListResponse, so the builder holds no fields of its
 * own.
 */
public final class ProductListResponseBuilder extends GeneratedMessage.Builder<ProductListResponseBuilder> {

    static ProductListResponseBuilder create() {
        return new ProductListResponseBuilder();
    }

    ProductListResponseBuilder() {
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProductListResponse.getDefaultInstance().internalGetFieldAccessorTable();
    }

    @Override
    public ProductListResponse getDefaultInstanceForType() {
        return ProductListResponse.getDefaultInstance();
    }

    @Override
    public ProductListResponse build() {
        return buildPartial();
    }

    @Override
    public ProductListResponse buildPartial() {
        return new ProductListResponse(this);
    }
}
