/*
 * Provides a static helper that replaces whatever fragment sits in a container. It runs through
 * commitNow, so the change is in place on return and is not added to the back stack.
 */
package com.yy.yfgl.presenter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 功能：碎片管理控制Fragment
 *
 */
open class FragmentHostFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object{
        /**
         * 功能：替换主控Fragment
         *
         */
        fun replaceFragment(manager: FragmentManager, fragment: Fragment, container:Int){
            val ft = manager.beginTransaction()
            ft.replace(container,fragment).commitNow()
        }
    }
}
