/*
 * Realm-stored cache entry for a RecentOrders response. It is identified by its URL hash and holds
 * an ETag, a TTL date and the cached RecentOrders list, which the RequestMapper interface reads
 * and writes.
 */
package com.ralnotra.androidsdk.order_2_0.network.mapper

import com.ralnotra.androidsdk.core.annotation.Exclude
import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.model.RecentOrders

import io.realm.RealmList
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

import java.util.Date

@RealmClass
open class RequestMapperRecentOrders : RequestMapper<RecentOrders> {

    @PrimaryKey
    @Required
    private var urlHash: String? = null

    @Required
    private var _ttl: Date = Date()

    @Exclude
    private var _createdOn: Long = 0

    @Exclude
    private var _maxAge: Long = 0

    private var eTag = ""

    private var cachedResponse: RealmList<RecentOrders>? = null

    /**
     * On construction the entry takes the current time as its creation time, sets _maxAge to -1,
     * pushes the TTL to Date(Long.MAX_VALUE) and empties the ETag.
     */
    init {
        _createdOn = Date().time
        _maxAge = -1.toLong()
        _ttl = Date(Long.MAX_VALUE)
        eTag = ""
    }

    override fun getETag(): String = this.eTag

    override fun setETag(eTag: String?) {
        // Replacing null with an empty string means getETag always has a value to return.
        this.eTag = eTag ?: ""
    }

    override fun getTtl(): Date = this._ttl

    override fun setTtl(ttl: Date) {
        this._ttl = ttl
    }

    override fun getUrlHash(): String =
        this.urlHash!!

    override fun setUrlHash(urlHash: String) {
        this.urlHash = urlHash
    }

    /**
     * Same rule for the cached list: it must be set before it is read.
     */
    override fun getCachedResponse(): RealmList<RecentOrders> = this.cachedResponse!!

    override fun setCachedResponse(cachedResponse: RealmList<RecentOrders>) {
        this.cachedResponse = cachedResponse
    }

    fun setCreatedOn(createdOn: Date) {
        // Stores the Date as epoch milliseconds.
        this._createdOn = createdOn.time
    }
}
