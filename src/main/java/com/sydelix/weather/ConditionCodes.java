package com.sydelix.weather;

public class ConditionCodes {
    public int code;
    public int level;
    public int extra;
    public String label = "--";
    public int valid = 0;

    /**
     * valid is 1 only for codes accepted by isStandardCode. This constructor clears label to null.
     */
    public ConditionCodes(int status, int level, int conditionCode) {
        this.code = status;
        this.label = null;
        this.level = level;
        this.extra = conditionCode;
        if (isStandardCode(status)) {
            this.valid = 1;
        }
    }
    
    /**
     * label comes from helptxt, and level is fixed at 0.
     */
    public ConditionCodes(int status, String helptxt, int conditionCode) {
        this.code = status;
        this.level = 0;
        this.label = helptxt;
        this.extra = conditionCode;
        if (isStandardCode(status)) {
            this.valid = 1;
        }
    }

    /**
     * Standard codes are 0 and the powers of two from 256 to 32768.
     */
    public static boolean isStandardCode(int statusCode) {
        return statusCode == 0 || statusCode == 256 
                || statusCode == 512 || statusCode == 1024 
                || statusCode == 2048 || statusCode == 4096 
                || statusCode == 8192 || statusCode == 16384
                || statusCode == 32768;
    }

    /**
     * This is the set of standard codes without 256, 512 and 32768.
     */
    public static boolean isAlternateCode(int statusCode) {
        return statusCode == 0 || statusCode == 2048 
                || statusCode == 1024 || statusCode == 4096 
                || statusCode == 8192 || statusCode == 16384;
    }
}
