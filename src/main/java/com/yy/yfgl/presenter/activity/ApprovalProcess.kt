/*
 * Reads a title and a type code from the launching intent, puts the title in the toolbar, and
 * fills the approval container with one of two fragments chosen by the code. The extras must be
 * read before initToolbar and showFragmentByType run, because both use them.
 */
package com.yy.yfgl.presenter.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.yy.yfgl.R
import com.yy.yfgl.binding.ActivityApprovalProcessBinding
import com.yy.yfgl.presenter.FragmentHostFragment
import com.yy.yfgl.presenter.fragment.ApprovalProcessFragment
import com.yy.yfgl.presenter.fragment.ApprovalProcessFragment2
import com.yy.a.util.ToastUtils

class ApprovalProcess : JZOABaseFragmentActivity() {

    /**
     * Both fields are filled only from the "topTitle" and "type" extras.
     * ApprovalProcessContainer.onTagClick puts these extras on the intent.
     */
    private var topTitle: String? = null
    private var type: String? = null

    companion object

    private lateinit var bind: ActivityApprovalProcessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivityApprovalProcessBinding.inflate(LayoutInflater.from(this))
        setContentView(bind.root)
        topTitle = intent.getStringExtra("topTitle")
        type = intent.getStringExtra("type")
        initToolbar(topTitle, bind.root)
        showFragmentByType()
    }

    private fun showFragmentByType() {
        // A null or empty type shows an error toast and returns, so the container stays empty
        // under the toolbar.
        if(type.isNullOrEmpty()){
            ToastUtils.showToastText(this, "参数类型有误")
            return
        }
        // Only "1" and "9" are matched. Any other non-empty value leaves the container empty and
        // shows no toast.
        when (type){
            "1"->{//动火作业证
                FragmentHostFragment.replaceFragment(supportFragmentManager, ApprovalProcessFragment(), R.id.approval_fragment_container)
            }
            "9"->{//检维修
                FragmentHostFragment.replaceFragment(supportFragmentManager, ApprovalProcessFragment2(), R.id.approval_fragment_container)
            }
        }
    }

}
