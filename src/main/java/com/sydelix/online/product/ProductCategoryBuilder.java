/*
 * Field-less protobuf builder for ProductCategory. The accessor table and the default instance are
 * taken from ProductCategory's default instance. build returns buildPartial without checking
 * required fields, and buildPartial hands this builder to ProductCategory's constructor.
 */
package com.sydelix.online.product;

import com.google.protobuf.GeneratedMessage;

/**
 * The builder that ProductCategory names. The app only parses ProductCategory, so the builder holds no fields of its
 * own.
 */
public final class ProductCategoryBuilder extends GeneratedMessage.Builder<ProductCategoryBuilder> {

    static ProductCategoryBuilder create() {
        return new ProductCategoryBuilder();
    }

    ProductCategoryBuilder() {
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return ProductCategory.getDefaultInstance().internalGetFieldAccessorTable();
    }

    @Override
    public ProductCategory getDefaultInstanceForType() {
        return ProductCategory.getDefaultInstance();
    }

    @Override
    public ProductCategory build() {
        return buildPartial();
    }

    @Override
    public ProductCategory buildPartial() {
        return new ProductCategory(this);
    }
}
