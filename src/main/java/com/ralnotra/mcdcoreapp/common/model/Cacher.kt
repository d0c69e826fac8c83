/*
 * Wraps a cached object with its key and one of two clearing rules, an expiry time or a pref type,
 * chosen by whichever constructor is used.
 */
package com.ralnotra.mcdcoreapp.common.model

import com.ralnotra.mcdcoreapp.common.util.ClearCache
import java.io.Serializable

class Cacher : Serializable {

    private var mCacheKey: String
    private var mObj: Any
    /**
     * Left at 0 by the pref-type constructor.
     */
    private var mExpiryTime: Long = 0
    private var mPrefType: ClearCache.PrefType? = null

    val expiryTime: Long
        get() = mExpiryTime

    // Null when the cacher was created with an expiry time instead of a pref type
    val prefType: ClearCache.PrefType?
        get() = mPrefType

    val key: String
        get() = mCacheKey

    val `object`: Any
        get() = mObj

    constructor(key: String, `object`: Any, expiryTime: Long) {
        this.mCacheKey = key
        this.mObj = `object`
        this.mExpiryTime = expiryTime
    }

    /**
     * The pref type may be null here, giving a cacher with neither a pref type nor an expiry time
     * other than 0.
     */
    constructor(key: String, `object`: Any, prefType: ClearCache.PrefType?) {
        this.mCacheKey = key
        this.mObj = `object`
        this.mPrefType = prefType
    }
}
