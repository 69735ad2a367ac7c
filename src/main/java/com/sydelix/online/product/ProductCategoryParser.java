/*
 * Protobuf parser for ProductCategory. All field reading happens in ProductCategory's stream
 * constructor, which parsePartialFrom calls with the given extension registry; AbstractParser's
 * parseFrom helpers build on this method.
 */
package com.sydelix.online.product;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Reads a ProductCategory from the wire format. */
final class ProductCategoryParser extends AbstractParser<ProductCategory> {
    @Override
    public ProductCategory parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProductCategory(input, extensionRegistry);
    }
}
