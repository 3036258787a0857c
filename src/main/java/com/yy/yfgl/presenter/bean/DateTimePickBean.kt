/*
 * Pairs a displayable date-time string with its millisecond timestamp, and both may be null.
 */
package com.yy.yfgl.presenter.bean

data class DateTimePickBean(
    var dateStr:String?, // 日期时间显示
    var timeStamp:Long? // 时间毫秒格式
)
