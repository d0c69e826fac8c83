/*
 * Shows the pod selection screen. The layout is inflated through data binding, and a new
 * FulfillmentSelectionVMV2 is bound to it and observed for its pod list. Each list emitted is
 * pushed into the view model and recorded as an analytics page view. Fields depend on lifecycle
 * order: binding is set in onCreateView, and the view model and activity in onViewCreated, both
 * before onStart and onResume use them. onStart moves accessibility focus to the header while
 * muting the toolbar, then restores the toolbar after a delay.
 */
package com.ralnotra.orderv2.readyonarrival.fulfillment.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment;
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil;
import com.ralnotra.mcduikit.widget.McDTextView;
import com.ralnotra.mcduikit.widget.McDToolBarView;
import com.ralnotra.order.util.StoreHelper;
import com.ralnotra.orderv2.BR;
import com.ralnotra.orderv2.R;
import com.ralnotra.orderv2.databinding.FragmentPodSelectionV2Binding;
import com.ralnotra.orderv2.readyonarrival.fulfillment.viewmodel.FulfillmentSelectionVMV2;

import java.util.List;

public class FulfillmentSelectionFragmentV2 extends McDSiftBaseFragment {
    /**
     * Holds whatever getActivity() returned in onViewCreated. makeToolBarAccessible and onResume
     * read it later without a null check.
     */
    public McDBaseActivity activity;
    public FragmentPodSelectionV2Binding binding;
    private FulfillmentSelectionVMV2 fulfillmentSelectionVM;

    private void makeToolBarAccessible(McDToolBarView mcDToolBarView) {
        AccessibilityUtil.setImportantForAccessibilityYes(mcDToolBarView);
        AccessibilityUtil.setImportantForAccessibilityYes(this.activity.getToolBarBackBtn());
    }

    /**
     * Runs on every pod list emission, so each update also records a screen view.
     */
    private void updateFulfillments(FulfillmentSelectionVMV2 fulfillmentSelectionVMV2, List list) {
        fulfillmentSelectionVMV2.setFulfillments(list);
        trackScreenView();
    }

    public final void trackScreenView() {
        AnalyticsHelper.getInstance().setAnalyticsData("restaurant.id", StoreHelper.getCurrentRestaurant().getId());
        AnalyticsHelper.getInstance().trackPageEventLabel("Checkout > Basket View > Fulfillment Options", "Checkout > Review & Pay", "Ordering > Fulfillment", "1092");
    }

    /**
     * Posts to the main looper with a 3000 ms delay. The runnable reads this.activity, so that
     * field must already be set when it fires.
     */
    public final void delayAccessibilityFocus(McDToolBarView mcDToolBarView) {
        // Give the toolbar its accessibility back once the header has taken focus
        new Handler(Looper.getMainLooper()).postDelayed(() -> makeToolBarAccessible(mcDToolBarView), 3000L);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        FragmentPodSelectionV2Binding fragmentPodSelectionV2Binding = (FragmentPodSelectionV2Binding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_pod_selection_v2, viewGroup, false);
        this.binding = fragmentPodSelectionV2Binding;
        return fragmentPodSelectionV2Binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((McDBaseActivity) requireActivity()).hideToolBarRightIcon();
        // Header focus is requested again on every resume, not only on the first start.
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(this.binding.fulfilmentSelectorHeaderTextView, null);
        this.activity.setToolbarBackCloseImportantForAccessibility(false);
        this.activity.setBackCloseButtonAccessibilityYesAfterDelay();
        // The view model bound in onViewCreated is bound again on every resume.
        FulfillmentSelectionVMV2 fulfillmentSelectionVMV2 = this.fulfillmentSelectionVM;
        this.binding.setVariable(BR.fulFillmentSelectionVM, fulfillmentSelectionVMV2);
        // executePendingBindings applies the binding now instead of waiting for the next frame.
        this.binding.executePendingBindings();
    }

    @Override
    public void onStart() {
        super.onStart();
        McDBaseActivity mcDBaseActivity = (McDBaseActivity) getActivity();
        if (mcDBaseActivity != null) {
            McDToolBarView mcdToolBar = mcDBaseActivity.getMcdToolBar();
            if (mcdToolBar != null) {
                // Turning off toolbar accessibility and moving focus to the header makes a screen
                // reader land on the header first. delayAccessibilityFocus turns the toolbar back
                // on after 3000 ms.
                mcdToolBar.setToolBarAccessibilityEnabled(false);
                this.binding.fulfilmentSelectorHeaderTextView.requestFocus();
                this.binding.fulfilmentSelectorHeaderTextView.setFocusable(true);
                AccessibilityUtil.setImportantForAccessibilityYes(this.binding.fulfilmentSelectorHeaderTextView);
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(this.binding.fulfilmentSelectorHeaderTextView, null);
                mcDBaseActivity.setToolbarBackCloseImportantForAccessibility(false);
                AccessibilityUtil.setImportantForAccessibilityNo(mcdToolBar);
                delayAccessibilityFocus(mcdToolBar);
            }
        }
        ((McDBaseActivity) requireActivity()).setToolBarLeftIcon(R.drawable.back_chevron);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        McDTextView mcDTextView = (McDTextView) view.findViewById(R.id.fulfilmentSelectorContinueButton);
        // Appends a spoken role to the continue button's label: a button whose text is X gets the
        // description "X button".
        mcDTextView.setContentDescription(mcDTextView.getText() + " button");
        // This view model is separate from the one the activity creates. Both are built with false
        // as the second argument.
        final FulfillmentSelectionVMV2 fulfillmentSelectionVMV2 = new FulfillmentSelectionVMV2(getActivity(), false);
        this.fulfillmentSelectionVM = fulfillmentSelectionVMV2;
        this.binding.setVariable(BR.fulFillmentSelectionVM, fulfillmentSelectionVMV2);
        this.binding.executePendingBindings();
        McDBaseActivity mcDBaseActivity = (McDBaseActivity) getActivity();
        this.activity = mcDBaseActivity;
        if (mcDBaseActivity != null && AccessibilityUtil.isAccessibilityForThisViewEnabled(mcDBaseActivity.getToolBarBackBtn())) {
            this.activity.setToolbarBackCloseImportantForAccessibility(false);
        }
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second live observer.
        fulfillmentSelectionVMV2.getPodsLiveData().observe(getViewLifecycleOwner(), list -> updateFulfillments(fulfillmentSelectionVMV2, list));
    }
}
