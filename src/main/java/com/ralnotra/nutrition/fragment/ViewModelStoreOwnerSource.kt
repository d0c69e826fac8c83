/*
 * Defers to the wrapped provider and calls it anew on every invocation instead of caching the
 * owner.
 */
package com.ralnotra.nutrition.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSource(private val ownerProvider: () -> ViewModelStoreOwner): () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner
                = ownerProvider.invoke()
}
