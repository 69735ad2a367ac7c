package com.sydelix.weather;

public class ConditionCodes {
    public int code;
    public int titleId;
    public int iconId;
    public String label = "--";
    public int rowType = 0;

    /**
     * rowType is 1 (a category row) only for codes accepted by isCategoryCode. This constructor
     * clears label to null.
     */
    public ConditionCodes(int code, int titleId, int iconId) {
        this.code = code;
        this.label = null;
        this.titleId = titleId;
        this.iconId = iconId;
        if (isCategoryCode(code)) {
            this.rowType = 1;
        }
    }
    
    /**
     * The label is shown as it is, and titleId is fixed at 0.
     */
    public ConditionCodes(int code, String label, int iconId) {
        this.code = code;
        this.titleId = 0;
        this.label = label;
        this.iconId = iconId;
        if (isCategoryCode(code)) {
            this.rowType = 1;
        }
    }

    /**
     * Category codes are 0 and the powers of two from 256 to 32768.
     */
    public static boolean isCategoryCode(int code) {
        return code == 0 || code == 256 
                || code == 512 || code == 1024 
                || code == 2048 || code == 4096 
                || code == 8192 || code == 16384
                || code == 32768;
    }

    /**
     * The category codes without 256, 512 and 32768: categories with no rows of their own.
     */
    public static boolean isLeafCategoryCode(int code) {
        return code == 0 || code == 2048 
                || code == 1024 || code == 4096 
                || code == 8192 || code == 16384;
    }
}
