/*
 * Base activity that sets up a shared toolbar inside a caller-supplied view and keeps one reusable
 * loading dialog. Each instance is registered with ActivityStack from onCreate until onDestroy.
 * Subclasses call initTopBar with a view that contains the toolbar ids, and showLoading and
 * dismissLoading both work on the same dialog field.
 */
package com.yy.yfgl.presenter

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.yy.activity.ActivityStack
import com.yy.yfgl.R

/**
 * 功能：带标题栏和等待对话框的基础Activity
 */
open class BaseToolbarActivity : AppCompatActivity(){
    private val className = this::class.java.simpleName
    private var titleView: TextView? = null
    protected var rightTitleView: TextView? = null
    private var backButton: ImageView? = null
    private var actionButton: ImageView? = null

    /**
     * Created on the first showLoading and kept afterwards, so later calls reuse the same dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * 功能：初始化标题栏
     *
     * @param title:String? 标题
     * @param bindView:View 包含标题栏的父布局
     * @param showRight:Boolean 右上方按钮是否显示
     * @param rightButtonText:String = "" 右上方按钮文字
     *
     */
    open fun initTopBar(title: String?, bindView:View,showRight:Boolean=false,rightButtonText:String = ""){
        // Views are looked up inside bindView, not the whole window. If an id is missing, the
        // lookup gives null and the safe calls skip that step.
        titleView = bindView.findViewById(R.id.main_toolbar_title)
        titleView?.text = title
        backButton = bindView.findViewById(R.id.main_toolbar_action1)
        backButton?.setImageResource(R.drawable.ic_back)
        // The back button finishes this activity through onBackClick.
        backButton?.setOnClickListener{
            onBackClick(it)
        }
        actionButton = bindView.findViewById(R.id.main_toolbar_action2)
        rightTitleView = bindView.findViewById(R.id.tv_right_title)
        rightTitleView?.text = rightButtonText
        // GONE removes the right title from layout, not just from view. Its text is still set, so
        // a later visibility change shows it.
        rightTitleView?.visibility =  if(showRight) View.VISIBLE else View.GONE
    }

    private fun onBackClick(view: View){
        finish()
    }

    /**
     * 功能：用于展示等待对话框
     *
     */
    fun showLoading(){
        //showProgressDialog
        if(progressDialog == null){
            progressDialog = ProgressDialog(this)
            progressDialog?.setMessage("正在加载")
        }
        // The check keeps repeated showLoading calls from showing the dialog again.
        if(progressDialog?.isShowing != true){
            progressDialog?.show()
        }
    }

    /**
     * 功能：用于去除等待对话框
     *
     */
    fun dismissLoading(){
        // Does nothing if the dialog was never created or is already hidden.
        if(progressDialog?.isShowing == true)
            progressDialog?.dismiss()
    }

    /**
     * Returns null until initTopBar has run.
     */
    protected fun getTitleView():TextView? = titleView

    /**
     * 功能：增加界面跳转关系：ActivityStack.getInstance().add()
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is added after super.onCreate and removed in onDestroy, so the stack holds
        // it only between those callbacks.
        ActivityStack.getInstance().add(this)
    }

    /**
     * 功能：去除界面跳转关系：ActivityStack.getInstance().remove()
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.getInstance().remove(this)
    }
}
