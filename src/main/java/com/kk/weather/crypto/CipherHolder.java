/*
 * Hands out the shared Decryptor.INSTANCE so callers need not reference it directly.
 */
package com.kk.weather.crypto;

/**
 * 提供Decryptor实例
 */
public class CipherHolder {
    //返回Decryptor实例
    public static Decryptor getDecryptor() {
        return Decryptor.INSTANCE;
    }
}
