/*
 * Lets the user choose delivery or pickup before ordering. bindViewModels creates three
 * fragment-scoped ViewModels (fulfillment, pickup and delivery) and binds them to the layout. The
 * fragment reacts to their LiveData events by opening the restaurant or address selection screen,
 * applying a fulfillment, showing an error dialog or finishing the host activity. Screens started
 * for a result come back through onActivityResult, which turns their extras into the same
 * outcomes. Both loading streams share spinnerStack, and pickupAvailable, deliverySelected and
 * dataConsentRequired carry state from observer callbacks to later results.
 */
package com.ralnotra.orderv2.fulfillmentSelector;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.FulfillmentSelectionRouter;
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil;
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils;
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended;
import com.ralnotra.orderv2.R;
import com.ralnotra.orderv2.databinding.FulfillmentSelectorFragmentV2Binding;
import com.ralnotra.utils.OrderRestaurantRepo;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayDeque;

import javax.inject.Inject;

@AndroidEntryPoint
public class FulfillmentSelectorFragmentV2 extends Hilt_FulfillmentSelectorFragmentV2 {
    public static final String TAG = FulfillmentSelectorFragmentV2.class.getSimpleName();
    public FulfillmentSelectorFragmentV2Binding binding;
    public FulFillmentSelectionViewModelV2 fulfillmentViewModel;
    public PickupRestaurantSelectionViewModelV2 pickupViewModel;
    public McDBaseActivity activity;
    /**
     * Last value from the pickup ViewModel's restaurant-selected LiveData, false until it first
     * emits; routeAfterPickup reads it as the on-site flag.
     */
    public boolean pickupAvailable;
    /**
     * Set true by the fallback selector event and never reset here; navigateAfterSelection passes
     * it to the address selection screen.
     */
    public boolean deliverySelected;
    /**
     * Copied from isDeliverySelected on each selector navigation event; with flex delivery on, it
     * decides whether DATA_CONSENT_VIEW applies delivery at once or opens address selection.
     */
    public boolean dataConsentRequired;
    @Inject
    public OrderRestaurantRepo orderRestaurantRepo;

    @AppCoreConstants.FulFillmentSelectorCaller
    public String fulfillmentCaller;
    /**
     * Counts pending loads from the pickup and delivery ViewModels: each true pushes and each
     * false pops, so the focus handling waits for both to finish.
     */
    public ArrayDeque<Boolean> spinnerStack = new ArrayDeque<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be the base activity type or this cast throws; all routing and finishing
        // below go through this reference.
        activity = (McDBaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fulfillment_selector_fragment_v2, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Refreshes pickup data each time the screen returns to the foreground, for example after
        // a screen started from here closes.
        pickupViewModel.reload();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsHelper.getInstance().
                trackPageEventLabel("Checkout > Fulfillment Interstitial",
                        "Checkout > Menu", "Ordering > Confirmation",
                        "413");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On Android O and older, hides the content from accessibility until setSpinnerVisible
        // sees the last load end.
        applyAccessibilityFocus(false);
        readFulfillmentCaller();
        // Needs the binding from onCreateView and the repository injected during onAttach, so it
        // must stay after both.
        bindViewModels();
    }

    public final void readFulfillmentCaller() {
        // Reads the host activity's intent, so the caller comes from whoever started the activity,
        // not from fragment arguments.
        fulfillmentCaller = activity.getIntent().getStringExtra("FULFILLMENT_SELECTOR_CALLER");
    }

    public final void bindViewModels() {
        // ViewModelProviders.of(this) scopes all three ViewModels to this fragment, so they
        // survive configuration changes together.
        fulfillmentViewModel = ViewModelProviders.of(this).get(FulFillmentSelectionViewModelV2.class);
        pickupViewModel = ViewModelProviders.of(this).get(PickupRestaurantSelectionViewModelV2.class);
        DeliverySelectionViewModelV2 deliveryViewModel = ViewModelProviders.of(this).get(DeliverySelectionViewModelV2.class);

        // The pickup ViewModel gets the repository before init hands it to the fulfillment
        // ViewModel along with the other two ViewModels.
        pickupViewModel.setOrderRestaurantRepo(orderRestaurantRepo);
        // Without a lifecycle owner, the layout's LiveData expressions would not update.
        binding.setLifecycleOwner(this);
        binding.setPickupViewModel(pickupViewModel);
        binding.setDeliveryViewModel(deliveryViewModel);

        // Both loading streams feed the same counter, so overlapping loads keep the push and pop
        // calls balanced.
        pickupViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::setSpinnerVisible);
        deliveryViewModel.getLoading().observe(getViewLifecycleOwner(), this::setSpinnerVisible);

        fulfillmentViewModel.init(pickupViewModel, deliveryViewModel, orderRestaurantRepo);
        binding.setFulfillmentViewModel(fulfillmentViewModel);

        // Observers follow the view lifecycle, so they are dropped when the view is destroyed and
        // are not duplicated on the next onViewCreated.
        fulfillmentViewModel.getRestartRequested().observe(getViewLifecycleOwner(), this::finishOnSignal);
        fulfillmentViewModel.getSelectorNavigation().observe(getViewLifecycleOwner(), this::onDataConsentSelected);
        fulfillmentViewModel.getLocationChangeRequested().observe(getViewLifecycleOwner(), this::openSelectionRoute);
        fulfillmentViewModel.getFallbackSelector().observe(getViewLifecycleOwner(), this::onDeliverySelected);
        fulfillmentViewModel.getFulfillmentSet().observe(getViewLifecycleOwner(), this::onCloseRequested);
        fulfillmentViewModel.getDeliveryUnavailable().observe(getViewLifecycleOwner(), this::onPickupFlowRequested);
        fulfillmentViewModel.getPickupUnavailable().observe(getViewLifecycleOwner(), this::onRestaurantErrorRequested);
        pickupViewModel.getRestaurantSelectedLiveData().observe(getViewLifecycleOwner(), this::onPickupCatalogChanged);
        deliveryViewModel.getDetailsVisible().observe(getViewLifecycleOwner(), this::onDeliveryAddressChanged);

        // Back press finishes the whole activity instead of popping this fragment; registering
        // with the view lifecycle removes the callback along with the view.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishSelector();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
    }

    private void finishOnSignal(Boolean ignored) {
        finishSelector();
    }

    private void onDataConsentSelected(FulFillmentSelectionViewModelV2.DeliveryFulfillmentSelector selector) {
        // Captured before handleSelector so that DATA_CONSENT_VIEW sees the current delivery
        // choice.
        dataConsentRequired = fulfillmentViewModel.isDeliverySelected();
        handleSelector(selector);
    }

    private void openSelectionRoute(Boolean ignored) {
        FulfillmentSelectionRouter.launchRestaurantSelectionScreen(activity);
    }

    private void onDeliverySelected(FulFillmentSelectionViewModelV2.DeliveryFulfillmentSelector selector) {
        deliverySelected = true;
        handleSelector(selector);
    }

    private void onCloseRequested(Boolean ignored) {
        // The fulfillment is set: on to the screen that the caller opened the selector for (Recents &
        // Faves, the menu, the deals), noting when it was seen; without a caller it only closes.
        if (fulfillmentCaller != null) {
            FulfillmentSelectionRouter.navigateToNextScreen(fulfillmentCaller, activity);
        } else {
            finishActivity();
        }
    }

    private void onPickupFlowRequested(Boolean ignored) {
        // Because the second flag is fixed at false, this always opens the restaurant selection
        // screen.
        routeAfterPickup(pickupAvailable, false);
    }

    private void onRestaurantErrorRequested(Boolean ignored) {
        showRestaurantErrorDialog();
    }

    private void onPickupCatalogChanged(Boolean available) {
        pickupAvailable = available;
    }

    private void onDeliveryAddressChanged(Boolean ignored) {
        scheduleContentDescriptionUpdate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled; a cancelled screen leaves the selector open as it
        // was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 107:
                    // Lobby pickup is applied and the selector closes with no further routing.
                    fulfillmentViewModel.applyLobbyPickupFulfillment();
                    finishActivity();
                    break;
                case 2219:
                    handleConsentResult(data);
                    break;
                case 7008:
                    handleUberAddressResult(data);
                    break;
                default:
                    McDLog.debug(TAG, "Un-used default case for Switch");
                    break;
            }
        }
    }

    public final void handleUberAddressResult(Intent data) {
        // A result without data changes nothing and leaves the selector open.
        if (data == null) {
            return;
        }
        boolean isNewDeliveryAddressSelected = data.getBooleanExtra("IS_FULFILLMENT_SELECTOR_UBER_ADDRESS_SELECTED", false);
        // A new delivery address applies delivery and closes; otherwise the pickup route comes
        // from pickupAvailable and the returned catalog flag.
        if (isNewDeliveryAddressSelected) {
            fulfillmentViewModel.applyDeliveryFulfillment();
            finishActivity();
        } else {
            boolean isPickUpCatalogAvail = data.getBooleanExtra("IS_FULFILLMENT_SELECTOR_PICKUP_CATALOG_AVAILABLE", false);
            // Example: pickupAvailable true with a true catalog flag applies lobby pickup and
            // finishes; if either is false, restaurant selection opens.
            routeAfterPickup(pickupAvailable, isPickUpCatalogAvail);
        }
    }

    public final void handleConsentResult(Intent data) {
        if (data == null) {
            return;
        }
        boolean isFromConsentDenyCall = data.getBooleanExtra("IS_FROM_FULFILLMENT_DATA_CONSENT_DENY_CALL", false);
        // A denied consent still continues to the caller's next screen, then closes the selector
        // with the pop-over exit animation.
        if (isFromConsentDenyCall) {
            FulfillmentSelectionRouter.navigateToNextScreen(fulfillmentCaller, activity);
            activity.finish();
            activity.dismissActivityWithPopOverAnimation();
        } else {
            boolean isSuccessfulUpdated = data.getBooleanExtra("IS_FROM_FULFILLMENT_DATA_CONSENT_SUCCESSFUL_UPDATED", false);
            // A successful update continues to address selection; any other non-deny result
            // applies delivery and closes.
            if (isSuccessfulUpdated) {
                navigateAfterSelection();
            } else {
                fulfillmentViewModel.applyDeliveryFulfillment();
                finishActivity();
            }
        }
    }

    public final void navigateAfterSelection() {
        // deliverySelected tells the address selection screen whether the fallback selector event
        // was seen.
        FulfillmentSelectionRouter.launchAddressSelectionScreen(activity, deliverySelected);
    }

    public final void handleSelector(FulFillmentSelectionViewModelV2.DeliveryFulfillmentSelector toSelect) {
        switch (toSelect) {
            case RECENT_AND_FAV_VIEW:
                fulfillmentViewModel.applyDeliveryFulfillment();
                // Passes false to the router, whereas onRestaurantErrorRetry passes true.
                fulfillmentViewModel.launchFulfillmentRouter(false);
                break;
            case DATA_CONSENT_VIEW:
                // Trace: flex delivery on with dataConsentRequired true applies delivery and
                // launches the router; flex on with false, or flex off, opens address selection.
                if (fulfillmentViewModel.isFlexDeliveryEnabled()) {
                    if (dataConsentRequired) {
                        fulfillmentViewModel.applyDeliveryFulfillment();
                        fulfillmentViewModel.launchFulfillmentRouter(false);
                    } else {
                        navigateAfterSelection();
                    }
                } else {
                    navigateAfterSelection();
                }
                break;
            case UBER_ADDRESS_WEBVIEW:
                navigateAfterSelection();
                break;
            default:
                McDLog.debug(TAG, "Un-used default case for Switch");
        }
    }

    public final void finishActivity() {
        activity.finish();
    }

    /*
     * Applies lobby pickup and closes when both flags are set; otherwise hands over to the selection router.
     */
    public final void routeAfterPickup(boolean onSiteFulfillment, boolean isPickUpCatalogAvail) {
        if (onSiteFulfillment && isPickUpCatalogAvail) {
            fulfillmentViewModel.applyLobbyPickupFulfillment();
            finishActivity();
        } else {
            FulfillmentSelectionRouter.launchRestaurantSelectionScreen(activity);
        }
    }

    public final void finishSelector() {
        activity.finish();
    }

    public final void showRestaurantErrorDialog() {
        // Of the two listeners, onRestaurantErrorRetry relaunches the router with true and
        // onSwitchToPickupClicked opens address selection with false; each dismisses the dialog
        // first.
        AppDialogUtils.showDialog(activity,
                getString(R.string.delivery_restaurant_error_title),
                getString(R.string.delivery_restaurant_error_message),
                getString(R.string.delivery_switch_pick_up),
                this::onRestaurantErrorRetry,
                getString(R.string.common_ok),
                this::onSwitchToPickupClicked);
    }

    private void onRestaurantErrorRetry(DialogInterface dialog, int ignored) {
        dialog.dismiss();
        fulfillmentViewModel.launchFulfillmentRouter(true);
    }

    private void onSwitchToPickupClicked(DialogInterface dialog, int ignored) {
        dialog.dismiss();
        FulfillmentSelectionRouter.launchAddressSelectionScreen(activity, false);
    }

    public final void scheduleContentDescriptionUpdate() {
        // Waits 500 ms before reading the delivery views; the no-argument Handler uses the current
        // thread's looper, which is the main one since observers run there.
        new Handler().postDelayed(this::updateDeliveryContentDescription, 500);
    }

    private void updateDeliveryContentDescription() {
        // Builds one spoken label from the title and each visible detail, comma-separated; for
        // example, title "Delivery" with only address "A" visible gives "Delivery, A". Hidden
        // views are left out whatever text they hold.
        String contentSend = binding.deliveryTxt.getText().toString();
        if (binding.deliveryAddress.getVisibility() == View.VISIBLE) {
            contentSend = contentSend + ", " + binding.deliveryAddress.getText().toString();
        }

        if (binding.deliveryFeeEta.getVisibility() == View.VISIBLE) {
            contentSend = contentSend + ", " + binding.deliveryFeeEta.getText().toString();
        }

        if (binding.deliveryDescriptionTxt.getVisibility() == View.VISIBLE) {
            contentSend = contentSend + ", " + binding.deliveryDescriptionTxt.getText().toString();
        }

        binding.deliveryContainer.setContentDescription(contentSend);
    }

    public final void setSpinnerVisible(boolean pushToStack) {
        // Trace: pickup true then delivery true gives size 2; pickup false pops to 1 and stops the
        // indicator; delivery false pops to 0 and moves focus to the header. A false with the
        // stack empty is ignored.
        if (pushToStack) {
            spinnerStack.push(pushToStack);
            AppDialogUtilsExtended.startActivitySpinnerIndicator(getActivity(), "", true);
        } else if (!spinnerStack.isEmpty()) {
            spinnerStack.pop();
            AppDialogUtilsExtended.stopActivityIndicator();
            if (spinnerStack.isEmpty()) {
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.startOrderHeader, null);
                applyAccessibilityFocus(true);
            }
        }
    }

    public final void applyAccessibilityFocus(boolean hasAccessibilityFocus) {
        // Runs only on API 26 and below; on newer versions this does nothing.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            // Up to Android O the content stays hidden from accessibility until loading ends.
            if (hasAccessibilityFocus) {
                // The content becomes important for accessibility again one second later.
                new Handler().postDelayed(this::markAccessibilityImportant, 1000);
            } else {
                AccessibilityUtil.setImportantForAccessibilityNo(binding.contentContainer);
            }
        }
    }

    private void markAccessibilityImportant() {
        AccessibilityUtil.setImportantForAccessibilityYes(binding.contentContainer);
    }
}
