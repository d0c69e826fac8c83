/*
 * Supplies the CreationExtras for building a view model: the producer's result when it gives one,
 * else the owner's default extras if it offers a default factory, else Empty.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OrderPDPFragmentCreationExtrasLambda(
    val extrasProducer: (() -> CreationExtras?)?,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.let { it() }
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.let {
                it.defaultViewModelCreationExtras
            }
            ?: CreationExtras.Empty
    }
}
