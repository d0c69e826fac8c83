package com.ralnotra.loyalty.dashboard.contract

/**
 * Contracts of the loyalty data observers.
 */
interface LoyaltyObserversContracts {

    /**
     * Holds what an API call of type T delivers (its result and its error) for the screens to
     * observe; the call's observer fills it.
     */
    interface ObserverInteractor<T>
}
