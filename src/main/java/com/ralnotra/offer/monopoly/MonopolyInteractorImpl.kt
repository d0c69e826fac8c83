/*
 * Each request builds an McDObserver, adds it to the shared disposables and subscribes it to a
 * data source or profile Single. loadDeals clears that container, which disposes every pending
 * request at once. Threading varies by request. unlockDeal and requestLocation subscribe on the io
 * scheduler and deliver on the main thread. checkLocation only subscribes on io. The profile,
 * policy and redemption calls switch to the main thread only for delivery. Results reach the
 * caller through the listener passed in, and unlockDeal and checkLocation take none.
 */
package com.ralnotra.offer.monopoly

import android.location.Location
import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferUnLocker
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The game screen's requests (policy status, profile, location, code redemption, unlocking a deal),
 * in the form of VoucherInteractorImpl. Observers are kept in disposables until loadDeals drops them.
 */
class MonopolyInteractorImpl : MonopolyInteractor {

    /**
     * CompositeDisposable.clear disposes what it holds but leaves the container usable, so
     * requests made after loadDeals are still tracked.
     */
    val disposables = CompositeDisposable()

    val dealsDataSource = DealsDataSourceImpl()

    override fun unlockDeal(dealId: Long) {
        // The observer overrides nothing, so neither the unlock result nor an error is handled
        // here.
        val observer = object : McDObserver<OfferUnLocker>() {}
        disposables.add(observer)
        // The data source takes an Int, so the id is narrowed. Only ids within Int range pass
        // through unchanged.
        dealsDataSource.getOfferUnLocker(dealId.toInt())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** The screen is going: its pending requests are dropped, and the deals screens load the deals afresh. */
    override fun loadDeals() {
        disposables.clear()
    }

    override fun checkLocation(location: Location) {
        // The observer handles nothing. With no observeOn, its callbacks stay on the io thread.
        val observer = object : McDObserver<List<Deal>>() {}
        disposables.add(observer)
        dealsDataSource.getDealsNearby(location, null, true, true)
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
    }

    /** Reports whether the age (policy "3") or the game's terms (policy "2") need accepting again; an error counts as expired. */
    override fun checkPolicyStatus(onPolicyStatusGetListener: MonopolyInteractor.OnPolicyStatusGetListener) {
        val observer = object : McDObserver<Boolean>() {
            override fun onResponse(response: Boolean) {
                onPolicyStatusGetListener.onPolicyStatus(response)
            }

            override fun onError(exception: McDException) {
                onPolicyStatusGetListener.onPolicyStatus(true)
            }
        }
        disposables.add(observer)
        // Policy "3" is asked first. If it is expired, the result is true and "2" is never asked;
        // otherwise the answer for "2" becomes the result. For example, "3" current and "2"
        // expired gives true, and both current gives false.
        DataSourceHelper.getAccountProfileInteractor().isPolicyExpired("3")
            .flatMap { expired ->
                if (expired) Single.just(true) else DataSourceHelper.getAccountProfileInteractor().isPolicyExpired("2")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun updateCustomerProfile(customerProfile: CustomerProfile, onCustomerProfileUpdatedListener: MonopolyInteractor.OnCustomerProfileUpdatedListener) {
        val observer = object : McDObserver<CustomerProfile>() {
            override fun onResponse(response: CustomerProfile) {
                // The subscription status map is built from the response before the listener is
                // called.
                DataSourceHelper.getAccountProfileInteractor().createAndSaveSubscriptionStatusMap(response)
                onCustomerProfileUpdatedListener.onCustomerProfileUpdated(response, null)
            }

            override fun onError(exception: McDException) {
                // On each callback exactly one of the profile and the exception is non-null.
                onCustomerProfileUpdatedListener.onCustomerProfileUpdated(null, exception)
            }
        }
        disposables.add(observer)
        DataSourceHelper.getAccountProfileInteractor().updateProfile(customerProfile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    override fun redeemOffers(redemptionEntered: Set<String>, onRedemptionFinishedListener: MonopolyInteractor.OnRedemptionFinishedListener) {
        val observer = object : McDObserver<Deal>() {
            override fun onResponse(response: Deal) {
                onRedemptionFinishedListener.onRedemptionSuccess(response)
            }

            override fun onError(exception: McDException) {
                onRedemptionFinishedListener.onError(exception)
            }
        }
        disposables.add(observer)
        // The set becomes an array, in the set's own iteration order. No code appears twice.
        dealsDataSource.getDealByCodes(redemptionEntered.toTypedArray())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /** A location failure reaches the listener as null. */
    override fun requestLocation(onLocationListener: MonopolyInteractor.OnLocationListener) {
        val observer = object : McDObserver<Location>() {
            override fun onResponse(response: Location) {
                onLocationListener.onLocationReceived(response)
            }

            override fun onError(exception: McDException) {
                onLocationListener.onLocationReceived(null)
            }
        }
        disposables.add(observer)
        // The fetch runs on the io scheduler, and the listener is called on the main thread.
        DataSourceHelper.getRestaurantFactory().getLocationFetcher()
            .fetchLocation(ApplicationContext.getContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
