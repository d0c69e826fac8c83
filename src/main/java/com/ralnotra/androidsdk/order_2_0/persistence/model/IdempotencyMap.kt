/*
 * Realm record that stores one idempotency key per order. It is keyed by orderId, so at most one
 * row exists for each order. A creation time and a maxAge sit in @Exclude fields, and maxAge is
 * reported through getMaxAge.
 */
package com.ralnotra.androidsdk.order_2_0.persistence.model

import com.ralnotra.androidsdk.core.annotation.Exclude
import com.ralnotra.androidsdk.core.network.factory.RootStorage
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class IdempotencyMap : RootStorage {

    @Exclude
    private var _createdOn: Long = Date().time

    @Exclude
    private var _maxAge: Long = -1

    @PrimaryKey
    var orderId: String = ""

    var idempotencyKey: String = ""

    open fun setCreatedOn(createdOn: Date) {
        _createdOn = createdOn.time
    }

    /**
     * Derived from _createdOn as it stands at the call, which defaults to construction time, so
     * setCreatedOn must come first to count from another moment.
     */
    open fun setTtl(secondsToLiveFromNow: Long) {
        _maxAge = getMaxAge(_createdOn, secondsToLiveFromNow)
    }

    override fun getMaxAge(): Long = _maxAge

    open fun setMaxAge(expiryDate: Date) {
        _maxAge = expiryDate.time
    }
}
