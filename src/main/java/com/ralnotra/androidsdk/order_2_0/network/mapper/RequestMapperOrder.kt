/*
 * Realm-stored cache entry for an OrderUpdateResult response. Its primary key is the URL hash, and
 * it also holds an ETag, a TTL date and the cached result list, all reached through the
 * RequestMapper getters and setters.
 */
package com.ralnotra.androidsdk.order_2_0.network.mapper

import com.ralnotra.androidsdk.core.annotation.Exclude
import com.ralnotra.androidsdk.core.network.factory.RequestMapper
import com.ralnotra.androidsdk.order_2_0.network.model.OrderUpdateResult

import io.realm.RealmList
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required

import java.util.Date

@RealmClass
open class RequestMapperOrder : RequestMapper<OrderUpdateResult> {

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

    private var cachedResponse: RealmList<OrderUpdateResult>? = null

    /**
     * Each new instance stamps its creation time as now and sets _maxAge to -1. Its TTL is
     * Date(Long.MAX_VALUE), so no other date comes after it until setTtl replaces it.
     */
    init {
        _createdOn = Date().time
        _maxAge = -1.toLong()
        _ttl = Date(Long.MAX_VALUE)
        eTag = ""
    }

    override fun getETag(): String = this.eTag

    override fun setETag(eTag: String?) {
        // Null becomes an empty string, which keeps the ETag field non-null.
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
     * Throws NullPointerException when no list has been set through setCachedResponse.
     */
    override fun getCachedResponse(): RealmList<OrderUpdateResult> = this.cachedResponse!!

    override fun setCachedResponse(cachedResponse: RealmList<OrderUpdateResult>) {
        this.cachedResponse = cachedResponse
    }

    fun setCreatedOn(createdOn: Date) {
        // Only the millisecond value of the given Date is kept.
        this._createdOn = createdOn.time
    }
}
