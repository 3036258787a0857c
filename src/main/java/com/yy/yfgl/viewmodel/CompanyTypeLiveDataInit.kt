/*
 * Lazy initializer that returns a fresh, empty MutableLiveData of OnLineZhiFaBean.Data lists for
 * SafetyDataViewModel's companyType.
 */
package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData

import com.yy.yfgl.presenter.bean.OnLineZhiFaBean

internal object CompanyTypeLiveDataInit : () -> MutableLiveData<List<OnLineZhiFaBean.Data>> {
    override fun invoke(): MutableLiveData<List<OnLineZhiFaBean.Data>> {
        return MutableLiveData<List<OnLineZhiFaBean.Data>>()
    }
}
