/*
 * Turns the asynchronous check of whether a store is a loyalty store into router calls: a true
 * result opens the loyalty store, while false or any error records the status as false.
 */
package com.ralnotra.mcdcoreapp.common.activity

import androidx.annotation.NonNull

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver

/**
 * Listen for the response on checking loyalty store or not.
 */
internal class LoyaltyStoreObserver(private val router: DeepLinkRouter) : McDObserver<Boolean>() {

    override fun onError(@NonNull e: McDException) {
        router.setLoyaltyStoreStatus(false)
    }

    override fun onResponse(@NonNull isLoyaltyStore: Boolean) {
        if (java.lang.Boolean.TRUE == isLoyaltyStore) {
            router.openLoyaltyStore()
        } else {
            router.setLoyaltyStoreStatus(false)
        }
    }
}
