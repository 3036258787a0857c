/*
 * Holds a status and a message, both nullable strings.
 */
package com.yy.yfgl.presenter.bean

data class ResponseResultBean(
    var status: String?,
    var message: String?
)
