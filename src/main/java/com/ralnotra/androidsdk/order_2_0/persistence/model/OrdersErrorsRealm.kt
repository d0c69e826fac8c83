/*
 * Realm record holding an orders error as a string. Its creation time and maxAge are kept in
 * fields marked @Exclude, and maxAge is reported through getMaxAge.
 */
package com.ralnotra.androidsdk.order_2_0.persistence.model

import com.ralnotra.androidsdk.core.annotation.Exclude
import com.ralnotra.androidsdk.core.network.factory.RootStorage
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class OrdersErrorsRealm : RootStorage {
    var ordersError: String? = null

    @Exclude private var _createdOn: Long = Date().time

    @Exclude private var _maxAge: Long = -1

    open fun setCreatedOn(createdOn: Date) {
        _createdOn = createdOn.time
    }

    /**
     * Uses _createdOn as it stands at the call, which defaults to construction time, so
     * setCreatedOn must come first to count from another moment.
     */
    open fun setTtl(secondsToLiveFromNow: Long) {
        _maxAge = getMaxAge(_createdOn, secondsToLiveFromNow)
    }

    override fun getMaxAge(): Long = _maxAge

    /**
     * Stores an absolute epoch-millisecond time, unlike setTtl, which works from a duration in
     * seconds.
     */
    open fun setMaxAge(expiryDate: Date) {
        _maxAge = expiryDate.time
    }
}
