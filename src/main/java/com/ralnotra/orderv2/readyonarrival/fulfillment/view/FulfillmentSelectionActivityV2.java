/*
 * Hosts the fulfillment selection flow. On creation it shows either the pod selection fragment or
 * the order summary fragment, chosen from a cached first-time flag and an intent extra. It keeps
 * its own FulfillmentSelectionVMV2, separate from the one the fragment creates, and reads that
 * model's source pod when backing out of pod selection. Back presses arrive through a callback
 * registered in onCreate and run the custom onBackPressed.
 */
package com.ralnotra.orderv2.readyonarrival.fulfillment.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;
import com.ralnotra.mcdcoreapp.common.activity.McDSiftBaseActivity;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.orderv2.R;
import com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2;
import com.ralnotra.readyonarrival.view.fragment.ordersummary.OrderTotalSummaryReviewFragment;

public class FulfillmentSelectionActivityV2 extends McDSiftBaseActivity {
    public static final String TAG = FulfillmentSelectionActivityV2.class.getSimpleName();
    /**
     * Set once in onCreate from the IS_FROM_ROA_CHANGE_PODS extra. When true, onBackPressed saves
     * the source pod before leaving pod selection.
     */
    public boolean isFromRoaChangePods;
    public FulfillmentSelectionVMV2 viewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to every attached fragment
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment currently in the content container decides which back behaviour applies
        // below.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.deals_redemption_layout_holder);
        // Clears the cash payment choice, both on the activity and in the local cache, when
        // backing out of the order summary. This step does not return, so the checks below still
        // run.
        if (((McDBaseActivity) getActivityContext()).isCashPaymentSelected() && (findFragmentById instanceof OrderTotalSummaryReviewFragment)) {
            ((McDBaseActivity) getActivityContext()).setCashPaymentSelected(false);
            DataSourceHelper.getLocalCacheManagerDataSource().putBoolean("CURRENT_PAYMENT_TYPE_CASH", false);
        }
        // Applies only on the pod selection screen, when it was opened for a pod change and this
        // activity's view model has a source pod. Otherwise back pops one back stack entry, or
        // finishes when none is left.
        if ((findFragmentById instanceof FulfillmentSelectionFragmentV2) && this.isFromRoaChangePods && this.viewModel.getSourcePodLiveData().getValue() != null) {
            // The source pod is stored and the failed pod list removed before either exit below,
            // so both the confirmation path and finish record them.
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", this.viewModel.getSourcePodLiveData().getValue());
            DataSourceHelper.getLocalCacheManagerDataSource().remove("pod_switch_failed_pod_value_list");
            if (AppCoreUtils.getDTtoOtherPodChangedStatus()) {
                AppCoreUtils.setPostCheckoutPodChanged(false);
                this.viewModel.navigateToConfirmation(true);
            } else {
                finish();
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        showHideBottomBagBar(false);
        showToolBar();
        setToolbarBackCloseImportantForAccessibility(false);
        this.viewModel = new FulfillmentSelectionVMV2(this, false);
        boolean booleanExtra = getIntent().getBooleanExtra("IS_FROM_ROA_CHANGE_PODS", false);
        this.isFromRoaChangePods = booleanExtra;
        // The first-time flag defaults to true when nothing is cached, so a user with no stored
        // value, or one arriving to change pods, sees pod selection. Only a cached false, with the
        // extra absent or false, leads to the order summary.
        if (DataSourceHelper.getLocalCacheManagerDataSource().getBoolean("is_roa_first_time_user", true) || booleanExtra) {
            showPodSelection();
        } else {
            showOrderSummary();
        }
        // onBackPressed here never calls super, so routing the callback into it does not pass the
        // event back to the dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                FulfillmentSelectionActivityV2.this.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the toolbar right icon click listener when the activity is destroyed.
        setToolBarRightIconClickListener(null, true);
    }

    @Override
    public int getContentPageLayoutId() {
        return R.layout.activity_inperson_deals_redemption;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.deals_redemption_layout_holder;
    }

    @Override
    public String getNavigationActivity() {
        return "ORDER_POD_SELECTION";
    }

    @Override
    public void setAccessibilityModeForFragments(int mode) {
        // Only logs; this activity does not change fragment accessibility modes.
        McDLog.log(TAG, "Un-used Method");
    }

    public final void showPodSelection() {
        showFragment(new FulfillmentSelectionFragmentV2());
    }

    public final void showOrderSummary() {
        Bundle bundle = new Bundle();
        OrderTotalSummaryReviewFragment orderTotalSummaryReviewFragment = new OrderTotalSummaryReviewFragment();
        orderTotalSummaryReviewFragment.setArguments(bundle);
        showFragment(orderTotalSummaryReviewFragment);
    }

    public final void showFragment(Fragment fragment) {
        // Every screen here replaces the current fragment without animation and keeps the bottom
        // navigation hidden.
        replaceFragmentWithoutAnimation(fragment, null);
        showBottomNavigation(false);
    }
}
