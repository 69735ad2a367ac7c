/*
 * Empty interface extending MessageOrBuilder; declares no accessors itself.
 */
package com.sydelix.online.product;

import com.google.protobuf.MessageOrBuilder;


public interface ProductItemOrBuilder
    extends MessageOrBuilder {
}
