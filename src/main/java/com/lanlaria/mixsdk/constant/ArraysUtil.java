/*
 * Linear search with equals; the array and every element before a match must be non-null.
 */
package com.lanlaria.mixsdk.constant;

public class ArraysUtil {

    /**
     * @return 数组中是否有该字符串
     */
    public static boolean contain(String[] array, String value) {
        for (String item : array) {
            if (item.equals(value))
                return true;
        }
        return false;
    }
}
