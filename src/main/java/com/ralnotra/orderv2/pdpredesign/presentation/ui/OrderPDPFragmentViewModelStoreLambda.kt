/*
 * Returns the ViewModelStore of the owner held in ownerLazy; the first call resolves the owner and
 * later calls reuse it.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderPDPFragmentViewModelStoreLambda(val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore;
    }
}
