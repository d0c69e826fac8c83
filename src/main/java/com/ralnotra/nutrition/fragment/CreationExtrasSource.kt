/*
 * Supplies the CreationExtras used when building a view model. It prefers the caller's provider
 * and otherwise falls back to defaults from the lazily resolved owner.
 */
package com.ralnotra.nutrition.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSource(
    private val extrasProvider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extrasProvider = extrasProvider
        if (extrasProvider != null) {
            val extras: CreationExtras? = extrasProvider()
            // A provider that returns null is handled like a missing provider, so control moves on
            // to the owner lookup.
            if (extras != null) {
                return extras
            }
        }

        // Fall back to the owner's default extras only when the provider is missing or yields nothing
        val owner = owner.value

        // Owners without a default factory, and owners whose default extras are null, both yield
        // CreationExtras.Empty.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras ?: CreationExtras.Empty
        } else {
            CreationExtras.Empty
        }
    }

}
