/*
 * Caches one BehaviorSubject of participation status per user and form, so every toggle for a form
 * shares the same state. readToggleStatus creates the subject on first use and returns it directly
 * once it holds a value. Otherwise it fetches the status over the network, pushes it into the
 * subject and then streams the subject. updateToggleStatus pushes local changes into the same
 * subject, reaching current subscribers. One shared instance comes from getInstance.
 */
package com.ralnotra.app.campaigns.repository

import com.ralnotra.account.util.AccountHelper
import com.ralnotra.app.campaigns.repository.client.CampaignNetworkClient
import com.ralnotra.app.campaigns.repository.client.model.ParticipateResponse
import com.ralnotra.app.campaigns.repository.client.model.Participateable
import com.ralnotra.app.campaigns.repository.storage.MultipleDataStorage
import com.ralnotra.app.campaigns.repository.storage.memory.MultipleMemoryStorage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Repository class implemented for fetching toggle button properties for toggle buttons in the gamification feed
 */
open class ToggleDataRepository private constructor() {

    // A single client for making network calls
    private val networkClient: CampaignNetworkClient = CampaignNetworkClient.getInstance()

    // Memory cache that stores the toggle status subjects per cache id
    private val cache: MultipleDataStorage<BehaviorSubject<Participateable>> = MultipleMemoryStorage()

    @Synchronized
    fun readToggleStatus(url: String, formId: String): Observable<Participateable> {
        val cacheId = buildCacheId(formId)
        // The key includes the user, so after a profile change the same form maps to a fresh
        // entry.
        var cachedStatus: BehaviorSubject<Participateable>? = cache.read(cacheId)

        if (cachedStatus == null) {
            cachedStatus = BehaviorSubject.create()
            cache.write(cacheId, cachedStatus)
        }

        // A cached value means no network call, and this subject is returned without the io/main
        // schedulers below.
        if (cachedStatus!!.value != null) {
            return cachedStatus
        }

        // A val holds the non-null subject so the lambda captures a stable, non-nullable
        // reference.
        val forkedStatus = cachedStatus
        // A failed call or empty body still emits a default ParticipateResponse, so subscribers
        // always get a value and the subject is filled.
        return networkClient.getPrizeParticipationStatus(url, formId)
                .map { response -> if (response.isSuccessful && response.body() != null) response.body() else ParticipateResponse() }
                .flatMapObservable { participateable ->
                    forkedStatus.onNext(participateable)
                    forkedStatus
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateToggleStatus(formId: String, toggleUpdate: Participateable) {
        val cacheId = buildCacheId(formId)
        var cachedStatus: BehaviorSubject<Participateable>? = cache.read(cacheId)

        if (cachedStatus == null) {
            cachedStatus = BehaviorSubject.create()
            cache.write(cacheId, cachedStatus)
        }
        cachedStatus!!.onNext(toggleUpdate)
    }

    private fun buildCacheId(formId: String): String {
        // With no cached profile and formId "42", this yields "anonymous:42".
        return getUserId() + CACHE_ID_SEPARATOR + formId
    }

    private fun getUserId(): String {
        val id = AccountHelper.getCachedCustomerProfile()
        if (null == id) {
            return ANONYMOUS_USER
        }

        return id.getHashedDcsId()
    }

    companion object {

        // Cache id separator used to collate user and cache id
        private val CACHE_ID_SEPARATOR = ":"

        // Anonymous user id
        private val ANONYMOUS_USER = "anonymous"

        //Volatile instance for DCL
        @Volatile
        private var instance: ToggleDataRepository? = null

        @JvmStatic
        fun getInstance(): ToggleDataRepository {
            // Checks without the lock first, then again inside it, so only one instance is ever
            // created.
            val currentInstance = instance
            if (currentInstance == null) {
                synchronized(ToggleDataRepository::class.java) {
                    if (instance == null) {
                        instance = ToggleDataRepository()
                    }
                }
            }
            return instance!!
        }
    }
}
