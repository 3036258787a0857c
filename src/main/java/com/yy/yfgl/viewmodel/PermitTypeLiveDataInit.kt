/*
 * Lazy initializer that returns a fresh, empty MutableLiveData of GridItemChildBean lists for
 * SafetyDataViewModel's permitType.
 */
package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.yy.yfgl.presenter.bean.GridItemChildBean

internal object PermitTypeLiveDataInit : () -> MutableLiveData<List<GridItemChildBean>> {
    override fun invoke(): MutableLiveData<List<GridItemChildBean>> {
        return MutableLiveData<List<GridItemChildBean>>()
    }
}
