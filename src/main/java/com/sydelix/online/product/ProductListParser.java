/*
 * Protobuf parser for ProductList. parsePartialFrom defers every field to ProductList's stream
 * constructor, passing the extension registry through; AbstractParser's parseFrom variants rely on
 * it.
 */
package com.sydelix.online.product;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Reads a ProductList from the wire format. */
final class ProductListParser extends AbstractParser<ProductList> {
    @Override
    public ProductList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProductList(input, extensionRegistry);
    }
}
