/*
 * Hosts the fulfillment selector. onCreate locks the screen to portrait and installs a new
 * FulfillmentSelectorFragmentV2 in the container, with the toolbar, bottom navigation and bag bar
 * hidden. Activity results are passed on to that fragment. The layout, container id and navigation
 * key reach the base class through overrides.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.order.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class FulFillmentSelectorActivityV2 extends Hilt_FulFillmentSelectorActivityV2 {

    /**
     * Log tag for the accessibility hook below, which only logs.
     */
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
        // super.onCreate comes first; for a Hilt entry point that is where injection happens,
        // before the fragment is shown.
        super.onCreate(bundle);
        setOrientationToPortrait();
        showFulfillmentSelectorFragment();
    }

    /**
     * The selector's routes (restaurant search 107, data consent 2219, address 7008) are started
     * from this activity; their answers are handled by the selector fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a FulfillmentSelectorFragmentV2 in the container receives the result; any other
        // fragment, or an empty container, does not.
        Fragment fragment = getSupportFragmentManager().findFragmentById(getFragmentContainerId());
        if (fragment instanceof FulfillmentSelectorFragmentV2) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void showFulfillmentSelectorFragment() {
        hideShowToolbar(false);
        showBottomNavigation(false);
        showHideBottomBagBar(false);
        // A fresh fragment is created on each call and replaces whatever the container held.
        FulfillmentSelectorFragmentV2 fulfillmentSelectorFragmentV2 = new FulfillmentSelectorFragmentV2();
        replaceFragment(fulfillmentSelectorFragmentV2, null,0,0,0,0);
    }
}
