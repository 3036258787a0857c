/*
 * Pairs an Int icon and a title with a tag of any type.
 */
package com.yy.yfgl.presenter.bean

data class NineGridItem (var icon: Int, var title: String, var tag: Any)
