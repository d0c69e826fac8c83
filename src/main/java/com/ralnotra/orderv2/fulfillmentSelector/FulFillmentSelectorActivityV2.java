package com.ralnotra.orderv2.fulfillmentSelector;

import android.os.Bundle;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.order.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FulFillmentSelectorActivityV2 extends Hilt_FulFillmentSelectorActivityV2 {

    public final String screenName = FulFillmentSelectorActivityV2.class.getSimpleName();

    @Override
    public int getContentPageLayoutId() {
        return R.layout.activity_fulfillment_selector;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.fulfillment_selector_view;
    }

    @Override
    public void setAccessibilityModeForFragments(int accessibilityMode) {
        McDLog.log(screenName, "Un-used Method");
    }

    @Override
    public String getNavigationActivity() {
        return "FULFILLMENT_SELECTOR";
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate must run first, because Hilt injects the entry point there, before the
        // fragment is shown.
        super.onCreate(bundle);
        setOrientationToPortrait();
        showFulfillmentSelectorFragment();
    }

    public final void showFulfillmentSelectorFragment() {
        // The toolbar, bottom navigation and bag bar are all hidden while the selector fragment is
        // shown.
        hideShowToolbar(false);
        showBottomNavigation(false);
        showHideBottomBagBar(false);
        FulfillmentSelectorFragmentV2 fulfillmentSelectorFragmentV2 = new FulfillmentSelectorFragmentV2();
        replaceFragment(fulfillmentSelectorFragmentV2, null,0,0,0,0);
    }
}
