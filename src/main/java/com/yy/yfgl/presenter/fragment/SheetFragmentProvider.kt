/*
 * Returns the fragment it was built with, as a function value.
 */
package com.yy.yfgl.presenter.fragment

import androidx.fragment.app.Fragment

class SheetFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
