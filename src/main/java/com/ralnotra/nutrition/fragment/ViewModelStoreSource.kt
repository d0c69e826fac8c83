/*
 * Exposes the view model store of the lazily resolved owner, which is resolved on the first call.
 */
package com.ralnotra.nutrition.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSource(private val owner: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {

    override fun invoke(): ViewModelStore
            = owner.value.viewModelStore

}
