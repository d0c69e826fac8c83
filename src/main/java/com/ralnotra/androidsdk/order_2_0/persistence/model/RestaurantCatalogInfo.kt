/*
 * Holds one restaurant's catalog bookkeeping as a Realm object keyed by restaurantId: access and
 * update dates, outage product codes, a subscription value, a linked/default flag and three usage
 * counters. The counters can only be raised, through the increment methods, because their setters
 * are private. Expiry state lives in two @Exclude fields, _createdOn and _maxAge, which getMaxAge,
 * setMaxAge and setTtl read and write. Identity depends only on restaurantId.
 */
package com.ralnotra.androidsdk.order_2_0.persistence.model

import com.google.gson.annotations.SerializedName
import com.ralnotra.androidsdk.core.annotation.Exclude
import com.ralnotra.androidsdk.core.network.factory.RootStorage
import com.ralnotra.androidsdk.core.util.McDHelper
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required
import java.util.Date
import java.util.Objects

@RealmClass
open class RestaurantCatalogInfo : RootStorage {

    /**
     * String names of the restaurantId, lastAccessed and isDefault properties, kept in one place
     * so other code can refer to those fields by name.
     */
    companion object {

        @Ignore
        val PRIMARY_KEY : String = "restaurantId"

        @Ignore
        val SORT_ORDER : String = "lastAccessed"

        @Ignore
        val IS_DEFAULT : String = "isDefault"
    }

    @PrimaryKey var restaurantId : Long = 0
        private set
    var isDefault : Boolean = false
    @SerializedName(value = "lastAccessed") @Required var lastAccessed : Date? = null
    @SerializedName(value = "outageProductCodes") var outageProductCodes : String? = null
    var subscriptionArn : String? = null

    @SerializedName(value = "lastUpdated") @Required var lastUpdated : Date? = null

    @SerializedName(value = "updatedCount") var updatedCount = 0
        private set
    @SerializedName(value = "serverHitCount") var serverHitCount = 0
        private set
    @SerializedName(value = "accessCount") var accessCount  = 0
        private set
    var isLinked : Boolean = false

    /**
     * Epoch milliseconds, defaulting to when the object is built; setTtl measures from this value.
     */
    @Exclude private var _createdOn : Long = Date().time
    /**
     * Stays -1 until setMaxAge or setTtl assigns it.
     */
    @Exclude private var _maxAge : Long = -1

    constructor()

    constructor(restaurantId: Long) {
        this.restaurantId = restaurantId
        lastAccessed = Date()
        lastUpdated = Date()
    }

    /**
     * Also copies the excluded _createdOn and _maxAge, so the copy keeps the source's expiry and
     * does not get a new creation time.
     */
    constructor(catalogInfo: RestaurantCatalogInfo) {

        McDHelper.requireNonNull(catalogInfo, "RestaurantCatalogInfo cannot be null")

        _createdOn = catalogInfo._createdOn
        _maxAge = catalogInfo._maxAge

        restaurantId = catalogInfo.restaurantId
        isDefault = catalogInfo.isDefault
        lastAccessed = catalogInfo.lastAccessed
        lastUpdated = catalogInfo.lastUpdated
        updatedCount = catalogInfo.updatedCount
        serverHitCount = catalogInfo.serverHitCount
        accessCount = catalogInfo.accessCount
        isLinked = catalogInfo.isLinked
        outageProductCodes = catalogInfo.outageProductCodes
        subscriptionArn = catalogInfo.subscriptionArn
    }

    /**
     * Only restaurantId is compared, so two records with different counters or dates are still
     * equal; hashCode hashes the same single field.
     */
    override fun equals(other: Any?) : Boolean {

        if(this === other) return true
        if(other !is RestaurantCatalogInfo) return false

        return restaurantId.equals(other.restaurantId)
    }

    override fun hashCode() : Int {
        return Objects.hash(restaurantId)
    }

    /**
     * Returns the stored value as is, -1 if no expiry was ever set.
     */
    override fun getMaxAge() : Long {
        return _maxAge
    }

    fun incrementAccessCount() {
        accessCount++
    }

    fun incrementServerHitCount() {
        serverHitCount++
    }

    fun incrementUpdatedCount() {
        updatedCount++
    }

    open fun setCreatedOn(createdOn: Date) {
        _createdOn = createdOn.time
    }

    open fun setMaxAge(expiryDate: Date) {
        _maxAge = expiryDate.time
    }

    /**
     * Uses the current _createdOn, so call setCreatedOn before setTtl if the TTL should count from
     * a different start time.
     */
    open fun setTtl(secondsToLiveFromNow :  Long) {
        _maxAge = getMaxAge(_createdOn, secondsToLiveFromNow)
    }
}
