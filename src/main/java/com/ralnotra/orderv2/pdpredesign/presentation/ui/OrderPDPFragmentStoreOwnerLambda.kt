/*
 * Function object that forwards each call to ownerProducer, keeping no cached owner.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui

import androidx.lifecycle.ViewModelStoreOwner

class OrderPDPFragmentStoreOwnerLambda(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer();
    }
}
