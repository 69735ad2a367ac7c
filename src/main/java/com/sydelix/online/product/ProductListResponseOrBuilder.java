package com.sydelix.online.product;

import com.google.protobuf.MessageOrBuilder;


public interface ProductListResponseOrBuilder extends MessageOrBuilder {

}
