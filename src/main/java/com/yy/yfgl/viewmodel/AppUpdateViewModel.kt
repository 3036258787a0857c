/*
 * Asks the server for app version info and publishes the result through updateLiveData.
 * checkForUpdate sends a POST with a fixed version and OS type, and hands setUpdate to the base
 * class as the callback.
 */
package com.yy.yfgl.viewmodel

import androidx.lifecycle.MutableLiveData
import com.yy.yfgl.data.net.model.yfgl.AppVersionInfo
import com.yy.yfgl.model.apiServices.ApiServices
import com.yy.yfgl.presenter.bean.RequestBody

class AppUpdateViewModel:BaseViewModel() {
    val updateLiveData: MutableLiveData<AppVersionInfo> by lazy { MutableLiveData() }

    /**
     * A null result is dropped, so observers keep the last value. Setting value must happen on the
     * main thread.
     */
    private fun setUpdate(versionInfo: AppVersionInfo?){
        versionInfo?.run {
            updateLiveData.value = this
        }
    }

    fun checkForUpdate(){
        sendHttpWithMethod(ApiServices.checkUpdate(),
                                    AppVersionInfo::class.java,
                                    ::setUpdate,
                                    httpMethod = "POST",
                                    body = RequestBody(appVersion = "3.7.0512",osType = "android"))
    }
}
