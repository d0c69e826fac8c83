/*
 * Exposes the order flow's state together with a loading flag, and clears that flag through
 * JumpingFriesHandler.
 */
package com.ralnotra.orderv2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class PointOfDeliveryViewModel @Inject constructor(
    private val orderFlowDomain: OrderFlowDomain
) : ViewModel(), JumpingFriesHandler {

    /**
     * Holds the same LiveData instance the domain returned at construction, so writes made through
     * it reach the domain's observers.
     */
    val orderFlowState: MutableLiveData<OrderFlowState> = orderFlowDomain.flowStateLiveData

    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    override fun clearLoading() {
        loading.value = false
    }
}
