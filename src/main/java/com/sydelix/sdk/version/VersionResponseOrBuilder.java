/*
 * Marker interface implemented by VersionResponse; it adds nothing to protobuf's MessageOrBuilder.
 */
package com.sydelix.sdk.version;

import com.google.protobuf.MessageOrBuilder;


public interface VersionResponseOrBuilder extends MessageOrBuilder {
}
