/*
 * Reverses a two-stage encoding of text: the input string's bytes are first decoded by the shared
 * Decryptor, then DES-decrypted with the key's bytes, and the plaintext bytes are turned back into
 * a String. The public String method is the only entry point and feeds the private byte-array
 * overload, which builds a fresh key and Cipher on every call, so nothing is kept between calls.
 */
package com.kk.weather.crypto;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES算法 解密
 */
public class DesCipher {

    /**
     * 解密
     *
     * @param source 源字符串
     * @param key    密钥,至少8字节
     * @return 解密后的字符串
     */
    public static String desDecrypt(String source, String key)
            throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // A null source returns null before the key is read.
        if (source == null) {
            return null;
        } else {
            byte src[] = CipherHolder.getDecryptor().decode(source.getBytes());// 先解码源字符串,获得字节数组
            byte bt[] = desDecrypt(src, key.getBytes());// 解密返回字节数组
            return new String(bt);// 将解密后的字节数组转为字符串返回
        }
    }

    /**
     * DES算法，解密
     *
     * @param data 未解密的字节数组
     * @param key  密钥
     * @return 字节数组
     */
    private static byte[] desDecrypt(byte[] data, byte[] key)
            throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        SecureRandom sr = new SecureRandom();// DES算法要求有一个可信任的随机数源
        // DESKeySpec uses only the first 8 bytes of key and throws InvalidKeyException when fewer
        // than 8 are given, so longer keys are cut to 8 bytes.
        DESKeySpec deskey = new DESKeySpec(key);//DESKeySpec类，此类用于接收一个字节数组格式的DES密钥。密钥包含在字节数组中。
        // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        // 根据字节数组指定的密钥材料生成一个 SecretKey 对象。
        SecretKey securekey = keyFactory.generateSecret(deskey);
        // Only the algorithm is named, so mode and padding are the provider's defaults.
        Cipher cipher = Cipher.getInstance("DES");// Cipher类为加密和解密提供密码功能
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);// 用密匙初始化Cipher对象,DECRYPT_MODE:用于将 Cipher 初始化为解密模式的常量。
        // Input that is not a whole number of blocks or has bad padding makes doFinal throw
        // instead of returning partial data.
        return cipher.doFinal(data);// 正式执行解密操作,并返回结果
    }
}
