/*
 * Declares a generic suspend function that always returns null for any requested type.
 */
@file:JvmName("MyLauncherKt")

package com.yy.yfgl.model

suspend fun <T> startMyLauncher(): T? {
    return null
}
