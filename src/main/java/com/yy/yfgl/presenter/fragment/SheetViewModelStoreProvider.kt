/*
 * Turns a ViewModelStoreOwner producer into a ViewModelStore producer, fetching the owner's store
 * on each call.
 */
package com.yy.yfgl.presenter.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SheetViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
