/*
 * Holds one shared DigestHelper that turns text into its MD5 hex string.
 */
package com.sydelix.sdk.util;

import java.security.MessageDigest;

public class DigestHelper {
    private static final DigestHelper instance = new DigestHelper();

    public static DigestHelper getInstance() {
        return instance;
    }

    /** Lower-case hex MD5 of the text's UTF-8 bytes. */
    public String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops a negative byte from sign-extending: -1 becomes 255 and
                // prints as ff, so each byte gives exactly two digits, 32 in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // A null text fails here too, wrapped as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
