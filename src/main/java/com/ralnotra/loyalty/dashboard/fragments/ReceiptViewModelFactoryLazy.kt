/*
 * Picks the ViewModelProvider.Factory for a ViewModel request, and prefers the owner's default
 * factory over the fragment's.
 */
package com.ralnotra.loyalty.dashboard.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class ReceiptViewModelFactoryLazy(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initializes the owner Lazy on the first call, and later calls reuse that
        // same owner.
        val owner = ownerLazy.value
        // Falls back to the fragment's factory when the owner has none.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }

}
