/*
 * Extends McDFragmentView with one call that loads a RecentOrder and reports a Boolean outcome
 * through the listener passed with it.
 */
package com.ralnotra.order.fragment;

import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.mcdcoreapp.view.McDFragmentView;

public interface OrderBaseFulfillmentFragmentView extends McDFragmentView {

    void loadRecentOrder(McDListener<Boolean> listener, RecentOrder recentOrder);
}
