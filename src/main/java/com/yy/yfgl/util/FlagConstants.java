/*
 * Boxed Integer values for the yes/no flag codes, 0 for no and 1 for yes.
 */
package com.yy.yfgl.util;

/**
 * 标志位常量
 */
public class FlagConstants {
    public static final Integer FLAG_FALSE = 0;     // 否
    public static final Integer FLAG_TRUE = 1;      // 是
}
