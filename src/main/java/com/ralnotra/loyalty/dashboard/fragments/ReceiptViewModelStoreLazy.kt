/*
 * Returns the ViewModelStore of an owner read from a Lazy, so the owner is created only when the
 * store is first asked for.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class ReceiptViewModelStoreLazy(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        val owner = ownerLazy.value
        return owner.viewModelStore
    }
}
