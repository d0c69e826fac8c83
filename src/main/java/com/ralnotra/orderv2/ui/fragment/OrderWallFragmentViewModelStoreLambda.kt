package com.ralnotra.orderv2.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Provides the view model store of the lazily resolved owner. */
class OrderWallFragmentViewModelStoreLambda(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * Reading the Lazy resolves the owner on the first call only.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
