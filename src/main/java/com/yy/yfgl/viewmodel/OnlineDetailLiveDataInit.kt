/*
 * Lazy initializer that returns a fresh, empty MutableLiveData of
 * OnLineZhifaListDetailBean.DataList lists; SafetyDataViewModel runs it once per instance for
 * onlineDetail.
 */
package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.yy.yfgl.presenter.bean.OnLineZhifaListDetailBean

internal object OnlineDetailLiveDataInit : () -> MutableLiveData<List<OnLineZhifaListDetailBean.DataList>> {
    override fun invoke(): MutableLiveData<List<OnLineZhifaListDetailBean.DataList>> {
        return MutableLiveData<List<OnLineZhifaListDetailBean.DataList>>()
    }
}
