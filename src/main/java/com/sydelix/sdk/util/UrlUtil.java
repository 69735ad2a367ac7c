/*
 * Callers route each encoded server path through path and use its result.
 */
package com.sydelix.sdk.util;

/**
 * Hidden server paths. Their encoded texts and the way to read them are not part of this tree:
 * the argument comes back as it is.
 */
public class UrlUtil {

    public static String path(String encoded) {
        return encoded;
    }
}
