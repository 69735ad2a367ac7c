/*
 * Converts bytes to lowercase hex text, two characters per byte, and returns null for a null or
 * empty array.
 */
package com.kk.weather.crypto;

/**
 * 字节数组转Hex
 */
public class HexUtils {
    public static String toHex(byte[] bytes) {
        final StringBuilder sb = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {    // 字节数为0，直接返回null
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {    //遍历字节数组
            // For example, byte -1 masks to 255 and gives ff, while byte 10 gives a, which is
            // padded to 0a.
            String str = Integer.toHexString(bytes[i] & 0xFF);  // 取无符号值转为十六进制
            if (str.length() < 2) { //保证每组长度相等
                sb.append(0); //不足位数补0
            }
            sb.append(str);
        }
        return sb.toString();
    }
}
