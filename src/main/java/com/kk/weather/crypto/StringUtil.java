/*
 * DES-decrypts a string, using the hex text of a fixed string's bytes as the key.
 */
package com.kk.weather.crypto;

/**
 * 字符串解密处理
 */
public class StringUtil {
    //key：加密字符串
    public static  String decrypt(String key){
        String data = null;
        try {
            data = DesCipher.desDecrypt(key, HexUtils.toHex("AccuWeatherProvider".getBytes()));	// 解密数据
        } catch (Exception e) {
            // Failures print a trace and yield null.
            e.printStackTrace();
        }
        return data;
    }
}
