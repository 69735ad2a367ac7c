/*
 * Callers route each encoded server address through decode and use what it returns.
 */
package com.sydelix.sdk.util;

/**
 * Hidden server addresses. Their encoded texts and the way to read them are not part of this
 * tree: the argument comes back as it is.
 */
public class StringCodec {

    public static String decode(String encoded) {
        return encoded;
    }
}
