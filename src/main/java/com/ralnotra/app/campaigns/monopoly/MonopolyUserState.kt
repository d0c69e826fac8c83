package com.ralnotra.app.campaigns.monopoly

import com.ralnotra.app.campaigns.campaignnetworking.CampaignAPI
import com.ralnotra.app.campaigns.campaignnetworking.ICampaignAPI
import com.ralnotra.app.campaigns.data.CampaignPage
import com.ralnotra.app.util.CampaignUtils
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Collections
import java.util.HashMap

class MonopolyUserState private constructor(private var getUserStateUrl: String?) {
    companion object {
        private val INSTANCES: MutableMap<String, MonopolyUserState> =
            Collections.synchronizedMap(HashMap(1))

        /**
         * Instead of passing the Forced Network hint through all components
         * Call this to force all user statuses to be network refreshed
         */
        @JvmStatic
        @Synchronized
        fun forceNetworkRefresh(page: CampaignPage) {
            val keys = INSTANCES.keys
            for (s in keys) {
                val get = INSTANCES[s]
                get?.refresh(page)
            }
        }

        @JvmStatic
        @Synchronized
        fun getInstanceForUrl(url: String): MonopolyUserState? {
            // One instance per URL, created on first request and kept for the process's lifetime.
            if (INSTANCES[url] == null) {
                INSTANCES[url] = MonopolyUserState(url)
            }
            return INSTANCES[url]
        }
    }

    private var monopoly: ICampaignAPI? = null
    private var associatedUserId: String? = null
    private var statusCache = BehaviorSubject.create<MonopolyUserStatusResponse>()

    /**
     * If we've got a value in the cache and we're not forcing a refresh immediately return.
     * Otherwise, kick off the network call to get the user's status
     */
    operator fun get(forceFetchFromNetwork: Boolean, page: CampaignPage): BehaviorSubject<MonopolyUserStatusResponse> {
        if (DataSourceHelper.getAccountProfileInteractor().isUserLoggedIn) {
            if (monopoly == null) {
                monopoly = CampaignAPI()
            }
            monopoly?.let {
                // When the signed-in user changes, a new subject replaces the old one so the
                // previous user's status is never replayed. Callers still holding the earlier
                // subject get nothing more from it.
                if (associatedUserId != it.userId) {
                    associatedUserId = it.userId
                    statusCache = BehaviorSubject.create<MonopolyUserStatusResponse>()
                }

                // Errors are stored as values, so after a failed fetch the cache is non-empty and
                // no new request is made unless a refresh is forced.
                if (statusCache.value == null || forceFetchFromNetwork) {
                    val requestCache = statusCache
                    it.getUserState(getUserStateUrl!!, CampaignUtils.getFormId(page))
                        .subscribeOn(
                            Schedulers.io()
                        )
                        .subscribe(object : CampaignObserver<MonopolyUserStatusResponse>() {
                            override fun onError(e: Throwable) {
                                // Turning the error into a value keeps the subject from
                                // terminating, so later fetches can still reach current
                                // subscribers.
                                requestCache.onNext(MonopolyUserStatusResponse.from(e))
                            }

                            override fun onResponse(response: MonopolyUserStatusResponse) {
                                requestCache.onNext(response)
                            }
                        })

                }
            }
            // The request runs on a background scheduler, so this subject may be returned before
            // the new value arrives.
            return statusCache
        } else {
            // Signed-out callers get an error value on the current subject, with no network call.
            statusCache.onNext(MonopolyUserStatusResponse.from(Exception("Not logged in")))
            return statusCache
        }
    }

    /**
     * Forces a user state refresh via the API.
     * Once the API returns the stored value on this stub will be updated for all external users
     *
     * @return The cached observer object
     */
    fun refresh(page: CampaignPage): BehaviorSubject<MonopolyUserStatusResponse> {
        return if (getUserStateUrl != null) {
            get(true, page)
        } else {
            statusCache
        }
    }
}
