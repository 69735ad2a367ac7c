/*
 * Callers route each encoded key or address through get and use whatever it returns.
 */
package com.sydelix.sdk.util;

/**
 * The app's hidden strings (server keys and addresses). Their encoded texts and the way to read
 * them are not part of this tree: the argument comes back as it is.
 */
public class Strings {

    public static String get(String encoded) {
        return encoded;
    }
}
