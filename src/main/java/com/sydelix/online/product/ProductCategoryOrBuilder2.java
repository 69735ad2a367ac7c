/*
 * Marker interface for ProductCategory adding nothing beyond MessageOrBuilder.
 */
package com.sydelix.online.product;

import com.google.protobuf.MessageOrBuilder;


public interface ProductCategoryOrBuilder2
    extends MessageOrBuilder {
}
