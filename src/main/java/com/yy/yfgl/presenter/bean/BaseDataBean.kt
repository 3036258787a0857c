/*
 * Generic response wrapper pairing a status code and message with a typed payload.
 */
package com.yy.yfgl.presenter.bean

data class BaseDataBean<T>(var status: Int, var message: String, var data: T)
