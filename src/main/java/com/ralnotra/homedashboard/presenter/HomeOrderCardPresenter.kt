package com.ralnotra.homedashboard.presenter

/**
 * Fills the order card of the home dashboard (check-in, out-of-boundary and pickup cards).
 */
interface HomeOrderCardPresenter {
    fun fetchAvailablePODForOutOfBoundary()

    fun getPendingOrder()

    fun setNearestStoreData()

    fun sendLoadFailureNotification()

    fun sendLoadSuccessNotification()

    fun setFoeData()

    fun getFragmentTypeToShow(): Int
}
