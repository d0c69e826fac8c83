/*
 * Extends BaseView with a single method that receives a HashMapResponse to display.
 */
package com.ralnotra.order.view;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.mcdcoreapp.view.BaseView;

public interface OrderBaseView extends BaseView {

    void showResponse(HashMapResponse hashMapResponse);
}
