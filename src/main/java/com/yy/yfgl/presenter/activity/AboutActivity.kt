/*
 * Shows the about screen: a toolbar whose back button finishes the activity, the app name, a
 * support name, and a fixed version label on a row made non-clickable.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yy.yfgl.R
import com.yy.yfgl.ResourceIds

/**
 * 功能：处理关于帮助界面
 *
 */
class AboutActivity : JZOABaseFragmentActivity() {

    private fun initToolbar(){
        findViewById<TextView>(ResourceIds.main_toolbar_title).setText(R.string.title_about)
        findViewById<ImageView>(ResourceIds.main_toolbar_action1).setImageResource(R.drawable.ic_back)
        findViewById<ImageView>(ResourceIds.main_toolbar_action1).setOnClickListener{
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View){
        finish()
    }

    private fun initAboutInfo(){
        findViewById<TextView>(ResourceIds.about_activity_app_version).setText(R.string.app_name)
        // 支持单位
        findViewById<TextView>(ResourceIds.tv_support_name).setText("示例软件集团")
        // The version text is this literal and is not read at runtime.
        val version = "3.7.0512"
        //版本号
        findViewById<View>(ResourceIds.view_check_update).findViewById<TextView>(R.id.item_text_top_).setText("版本号")
        findViewById<View>(ResourceIds.view_check_update).findViewById<TextView>(R.id.item_text_version).setText(version)
        // Made non-clickable, so tapping the version row does nothing.
        findViewById<View>(ResourceIds.view_check_update).setClickable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the two init calls, because both look up views in it. Run
        // earlier, those lookups return null and the setText calls throw.
        setContentView(R.layout.actv_about)
        initToolbar()
        initAboutInfo()
    }
}
