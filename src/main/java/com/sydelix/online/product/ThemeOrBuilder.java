/*
 * Extends MessageOrBuilder without adding any members of its own.
 */
package com.sydelix.online.product;

import com.google.protobuf.MessageOrBuilder;


public interface ThemeOrBuilder extends MessageOrBuilder {

}
