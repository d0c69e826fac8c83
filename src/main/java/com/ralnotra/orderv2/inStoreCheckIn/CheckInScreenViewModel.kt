/*
 * Hands the shared order flow state to the check-in screen through Hilt injection, republishing
 * the domain's LiveData without holding any state of its own.
 */
package com.ralnotra.orderv2.inStoreCheckIn

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.domain.flows.OrderFlowDomain
import com.ralnotra.domain.flows.OrderFlowState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CheckInScreenViewModel @Inject constructor(orderFlowDomain: OrderFlowDomain) : ViewModel() {
    val orderFlowState: LiveData<OrderFlowState> = orderFlowDomain.flowStateLiveData
}
