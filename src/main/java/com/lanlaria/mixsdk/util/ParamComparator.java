/*
 * Orders keys case-insensitively and breaks ties by exact compare, so "b", "a", "A" sort as "A",
 * "a", "b".
 */
package com.lanlaria.mixsdk.util;

import java.util.Comparator;

/**
 * 参数按键名排序（忽略大小写），签名与拼接使用同一顺序
 */
public class ParamComparator implements Comparator<String> {

    @Override
    public int compare(String lhs, String rhs) {
        int result = lhs.compareToIgnoreCase(rhs);
        return result != 0 ? result : lhs.compareTo(rhs);
    }
}
