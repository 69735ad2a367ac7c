/*
 * Offers one shared instance whose decode returns the very array it receives, unchanged and
 * uncopied.
 */
package com.kk.weather.crypto;

/**
 * The first step of reading the code's hidden strings. Their encoding is not part of this tree:
 * the bytes come back as they are.
 */
public class Decryptor {
    public static final Decryptor INSTANCE = new Decryptor();

    public byte[] decode(byte[] source) {
        return source;
    }
}
