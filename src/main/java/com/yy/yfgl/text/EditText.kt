/*
 * Returns an EditText's text with leading and trailing whitespace removed.
 */
package com.yy.yfgl.text

import android.widget.EditText

/**
 * 去除字符串首尾空格
 */
fun EditText.readTrimmedText():String{
    return text.toString().trim()
}
