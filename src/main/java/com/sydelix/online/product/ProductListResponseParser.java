/*
 * Protobuf parser for ProductListResponse. parsePartialFrom lets ProductListResponse's stream
 * constructor read every field, with the extension registry passed through; AbstractParser's
 * parseFrom methods are built on it.
 */
package com.sydelix.online.product;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/** Reads a ProductListResponse from the wire format. */
final class ProductListResponseParser extends AbstractParser<ProductListResponse> {
    @Override
    public ProductListResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return new ProductListResponse(input, extensionRegistry);
    }
}
