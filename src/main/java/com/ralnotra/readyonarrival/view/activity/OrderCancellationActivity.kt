/*
 * Shows a ready-on-arrival order cancellation screen whose behavior depends on an error code from
 * the launching intent, or on code "1" when a cached deep link's check-in code matches the
 * checked-out order. onCreate reads the checked-out order and resolves the code. It then hosts a
 * cancellation fragment for that code and either starts the error flow or records the order time
 * and refreshes status; without a code it finishes at once. The fragment reports confirmation
 * through onCancelConfirmed, and every back press goes through onBackPressed. Both exits may
 * record the order time, pick the next screen from view-model state, clear the same three cache
 * keys and report the exit breadcrumb.
 */
package com.ralnotra.readyonarrival.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.mcdcoreapp.common.activity.McDSiftBaseActivity
import com.ralnotra.mcdcoreapp.common.model.CartViewModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.listeners.PerfHttpErrorInfo
import com.ralnotra.mcdcoreapp.performanalytics.BreadcrumbUtils
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.order.R
import com.ralnotra.orderv2.readyonarrival.fulfillment.view.FulfillmentSelectionActivityV2
import com.ralnotra.readyonarrival.view.fragment.ROACancellationFragment
import com.ralnotra.readyonarrival.view.interfaces.OrderCancellationInterface
import com.ralnotra.readyonarrival.viewmodel.OrderCancellationVM
import java.util.Calendar

/**
 * Implements the cancellation interface so the hosted fragment can call onCancelConfirmed.
 */
open class OrderCancellationActivity : McDSiftBaseActivity(), OrderCancellationInterface {

    private lateinit var mTvHeading: McDTextView
    /**
     * Code from the ERROR_TYPE intent extra, shared with the fragment and the view model; if it is
     * null or empty, onCreate finishes the screen.
     */
    private var errorType: String? = null
    /**
     * Set only when onCreate starts the error flow, and passed to the exit breadcrumb on both exit
     * paths.
     */
    private var isErrorFlow: Boolean = false
    private lateinit var viewModel: OrderCancellationVM
    /**
     * Checked-out order captured in onCreate before initData, because the deep-link checks compare
     * its cart's check-in code.
     */
    private var order: Order? = null

    /**
     * Exposed as a plain field for Java callers, but readDeepLinkDataFromCache overwrites it from
     * the cache during onCreate.
     */
    @JvmField
    var isFromDeepLink: Boolean = false
    private var deepLinkCheckInCode: String? = null


    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_order_cancellation_screen
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container
    }

    override fun getNavigationActivity(): String {
        return "ROA_ORDER_CANCELLATION"
    }

    /**
     * Order matters here: the order must be read before initData uses it, and initData must set
     * viewModel and errorType before the branch below reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        order = CartViewModel.getInstance().checkedOutOrder
        initData()
        if (AppCoreUtils.isNotEmpty(errorType)) {
            launchCancellationFragment()
            // Codes "1", "2" and "5" start the error flow, except while the view model reports a
            // confirmation flow.
            if ((errorType.equals("1", true) ||
                errorType.equals("2", true) ||
                errorType.equals("5", true)) &&
                !viewModel.isConfirmationFlow()
            ) {
                isErrorFlow = true
                viewModel.startErrorFlow()
            } else if (errorType.equals(
                    "0",
                    true
                ) || errorType.equals(
                    "3",
                    true
                ) && !viewModel.isFulfilmentAvailable()
            ) {
                // Because && binds tighter than ||, code "0" always reaches this block, but code
                // "3" reaches it only when fulfilment is unavailable; "3" with fulfilment
                // available does nothing here.
                if (viewModel.shouldRecordOrderTime()) {
                    // Stores the current epoch milliseconds as a string, the same write used by
                    // both exit paths.
                    DataSourceHelper.getLocalCacheManagerDataSource().putString(
                        "ROA_LAST_ORDER_TIME",
                        "" + Calendar.getInstance().timeInMillis
                    )

                }
                viewModel.handleFulfilmentChange()
                viewModel.refreshOrderStatus()
            }


        } else {
            // No code means no fragment is attached; onStart sees isFinishing and skips initViews.
            finish()
        }
        // Sends system and gesture back events to the overridden onBackPressed, so every back exit
        // clears the cache keys and reports the breadcrumb.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        setToolBarLeftIcon(R.drawable.close_black)
        showToolbarSeperator(false)
        showBottomNavigation(false)
        // Runs on every start, so the accessibility delay below is posted again each time.
        // viewModel already exists from onCreate. Without an error type the screen finished in
        // onCreate and holds no cancellation fragment, whose view has the heading.
        if (!isFinishing) {
            initViews()
        }
    }

    /**
     * Needs viewModel and the heading view to exist. In the confirmation flow it picks one of two
     * cancellation images by the CA-assets flag. Otherwise it replaces the image only when that
     * flag is on and keeps the layout's default image.
     */
    private fun initViews() {
        mTvHeading = findViewById(R.id.activity_order_cancellation_tv_header)
        if (viewModel.isConfirmationFlow()) {
            val ivSpot = findViewById<ImageView>(R.id.activity_order_cancellation_iv)
            if (AppCoreUtilsExtended.useCAROAAssets()) {
                ivSpot.setImageResource(R.drawable.ic_order_cancellation_ca)
            } else {
                ivSpot.setImageResource(R.drawable.ic_order_cancellation)
            }
        } else {
            if (AppCoreUtilsExtended.useCAROAAssets()) {
                findViewById<ImageView>(R.id.activity_order_cancellation_iv).setImageResource(R.drawable.ic_roa_cancelled_order_sheet_ca)
            }
        }

        // Takes the toolbar and its close icon out of accessibility while the heading gets focus
        // at the end of this method.
        AccessibilityUtil.setImportantForAccessibilityNo(mcdToolBar)
        AccessibilityUtil.setImportantForAccessibilityNo(mcdToolBar.leftIconView)

        // Toolbar and its close button become accessible again after three seconds
        Handler(Looper.getMainLooper()).postDelayed({
            AccessibilityUtil.setImportantForAccessibilityYes(mcdToolBar)
            AccessibilityUtil.setImportantForAccessibilityYes(mcdToolBar.leftIconView)
        }, 3000)

        focusHeadingForAccessibility()
    }


    /**
     * Scoped to this activity, so the provider returns the same view model across configuration
     * changes.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(
            OrderCancellationVM::class.java
        )
    }

    /**
     * True only when the deep-link flag is set, the order and its cart exist, and the cached
     * check-in code equals the cart's code, ignoring case.
     */
    private fun isNavigationFromDeepLink(): Boolean {
        return (isFromDeepLink &&
                order != null && order!!.baseCart != null && deepLinkCheckInCode!!.equals(
            order!!.baseCart.checkInCode, true
        ))
    }

    /**
     * Only logs, so fragments get no accessibility-mode change from this activity.
     */
    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.log(TAG, "Un-used Method")
    }

    private fun launchCancellationFragment() {
        replaceFragmentWithoutAnimation(
            ROACancellationFragment.getInstance(errorType),
            null
        )
    }

    /**
     * A matching deep link rewrites the intent extra to "1" before it is read, so that launch
     * always uses code 1. A mismatched deep link clears the three deep-link keys and launches
     * home, but errorType is still read and creation continues.
     */
    private fun initData() {
        initViewModel()
        readDeepLinkDataFromCache()
        val intent = intent
        if (intent != null) {
            if (isNavigationFromDeepLink()) {
                intent.putExtra("ERROR_TYPE", "1")
            } else if (isFromDeepLink && order != null && order!!.baseCart != null && !deepLinkCheckInCode!!.equals(
                    order!!.baseCart.checkInCode,
                    true
                )
            ) {
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .remove("NAVIGATION_FROM_ROA_DEEPLINK")
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .remove("KEY_DEEPLINK_ROA_CHECK_IN_CODE")
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .remove("KEY_DEEPLINK_ROA_HOSTNAME")
                launchHomeScreenActivity()
            }
            errorType = intent.getStringExtra("ERROR_TYPE")
            viewModel.setErrorType(errorType)
        }

        // Runs on every creation, even without an error code. It sets the completion-confirmation
        // flag and drops the background release-error keys.
        AppCoreUtils.setROAOrderCompletionConfirmationFlow(true)
        DataSourceHelper.getLocalCacheManagerDataSource()
            .remove("ROA_RELEASE_ORDER_ERROR_OCCURRED_IN_BACKGROUND")
        DataSourceHelper.getLocalCacheManagerDataSource()
            .remove("ROA_RELEASE_ORDER_ERROR_TYPE")
    }


    override fun onCancelConfirmed() {
        if (viewModel.shouldRecordOrderTime()) {
            DataSourceHelper.getLocalCacheManagerDataSource().putString(
                "ROA_LAST_ORDER_TIME",
                "" + Calendar.getInstance().timeInMillis
            )
        }
        // Checked in this order: codes "1" and "2", a blocked release, or the confirmation flow
        // send the user home and close the screen.
        if (errorType.equals("1", true) ||
            errorType.equals("2", true) ||
            viewModel.isOrderReleaseBlocked() ||
            viewModel.isConfirmationFlow()
        ) {
            launchHomeScreenActivity()
            finish()
        } else if (errorType.equals(
                "0", true
            ) ||
            errorType.equals(
                "3", true
            ) && !viewModel.isFulfilmentAvailable()
        ) {
            // Same precedence as in onCreate: any "0", or "3" only when fulfilment is unavailable.
            navigateToBasketFromROAReleaseError(false)
        } else {
            // Reached for other codes, such as "5" or "3" with fulfilment available. An active or
            // terminal order just closes the screen, and a needed pod switch opens fulfilment
            // selection; if neither holds, the screen stays open.
            if (viewModel.isOrderActive() || viewModel.isOrderTerminal()) {
                finish()
            } else if (viewModel.isPodSwitchNeeded()) {
                launchFulfillmentSelectionScreen()
            }

        }
        // Cleared after whichever branch ran.
        DataSourceHelper.getLocalCacheManagerDataSource()
            .remove("ROA_CHANGE_FULFILLMENT_ERROR")
        DataSourceHelper.getLocalCacheManagerDataSource()
            .remove("ROA_SPOT_ERROR")
        DataSourceHelper.getLocalCacheManagerDataSource()
            .remove("ROA_TOAST_CLICKED_FOR_CANCELLATION")
        BreadcrumbUtils.reportCancellationExit(isErrorFlow)
    }


    override fun onBackPressed() {
        if (viewModel.shouldRecordOrderTime()) {
            DataSourceHelper.getLocalCacheManagerDataSource().putString(
                "ROA_LAST_ORDER_TIME",
                "" + Calendar.getInstance().timeInMillis
            )
        }
        // Same choice as the final branch of onCancelConfirmed, except that the fallback here goes
        // home instead of staying.
        if (viewModel.isOrderActive() || viewModel.isOrderTerminal()) {
            finish()
        } else if (viewModel.isPodSwitchNeeded()) {
            launchFulfillmentSelectionScreen()
        } else {
            launchHomeScreenActivity()
            finish()
        }
        // Checked separately from the navigation above, so a confirmation flow also sends a cancel
        // request whose callback may open the confirmation screen.
        if (viewModel.isConfirmationFlow()) {
            launchConfirmationScreen()
        }
        DataSourceHelper.getLocalCacheManagerDataSource()
            .remove("ROA_CHANGE_FULFILLMENT_ERROR")
        DataSourceHelper.getLocalCacheManagerDataSource()
            .remove("ROA_SPOT_ERROR")
        DataSourceHelper.getLocalCacheManagerDataSource()
            .remove("ROA_TOAST_CLICKED_FOR_CANCELLATION")
        BreadcrumbUtils.reportCancellationExit(isErrorFlow)
        // Every path ends here, so the screen always closes after a back press.
        finish()
    }

    private fun launchConfirmationScreen() {
        // Converts the checked-out cart's store id to Long, and the request's callback goes to
        // onCancelOrderResult.
        val storeId = CartViewModel.getInstance().checkedOutOrder!!.baseCart.storeId!!.toLong()
        viewModel.cancelOrder(storeId) { isOrderCancelOnPremise: Boolean?, mcdException: McDException?, perfHttpErrorInfo: PerfHttpErrorInfo? ->
            onCancelOrderResult(
                isOrderCancelOnPremise,
                mcdException,
                perfHttpErrorInfo
            )
        }
    }

    /**
     * Reads the deep link related values from the cache DB
     */
    private fun readDeepLinkDataFromCache() {
        // Missing keys give false and null.
        isFromDeepLink = DataSourceHelper.getLocalCacheManagerDataSource().
                getBoolean("NAVIGATION_FROM_ROA_DEEPLINK", false)
        deepLinkCheckInCode = DataSourceHelper.getLocalCacheManagerDataSource().
                getString("KEY_DEEPLINK_ROA_CHECK_IN_CODE", null)
    }

    private fun onCancelOrderResult(
        isOrderCancelOnPremise: Boolean?,
        mcdException: McDException?,
        perfHttpErrorInfo: PerfHttpErrorInfo?
    ) {
        // On failure it only logs, and no screen opens.
        if (mcdException != null) {
            McDLog.log(TAG, "Order cancellation failed")
            return
        }
        val intent = Intent(this, OrderConfirmationActivity::class.java)
        // The on-premise flag is passed through as is and may be null.
        intent.putExtra("IS_ROA_ON_PREMISE", isOrderCancelOnPremise)
        startActivity(intent)
    }

    private fun launchFulfillmentSelectionScreen() {
        // When that status is true, the cached previous pod (-1 if none) is added to the failed
        // pod list, and the cached previous pod is then set to 1.
        if (AppCoreUtils.getDTtoOtherPodChangedStatus()) {
            val podNumberList = AppCoreUtils.getFailedPodSWitchPodNumberList()
            podNumberList.add(
                DataSourceHelper.getLocalCacheManagerDataSource()
                    .getInt("previous_selected_pod", -1)
            )
            AppCoreUtils.setFailedPodSwitchPodNumberList(podNumberList)
            DataSourceHelper.getLocalCacheManagerDataSource().putInt("previous_selected_pod", 1)
        }
        // Passes the current pickup restaurant id and the last nearest store name (null if not
        // cached), then finishes this screen.
        val intent = Intent(this, FulfillmentSelectionActivityV2::class.java)
        intent.putExtra("IS_FROM_ROA_CHANGE_PODS", true)
        intent.putExtra(
            "POD_STORE",
            DataSourceHelper.getStoreHelper().currentPickUpRestaurant.id
        )
        intent.putExtra(
            "POD_STORE_NAME",
            DataSourceHelper.getLocalCacheManagerDataSource()
                .getString("LAST_NEAREST_STORE_NAME", null)
        )
        startActivity(intent)
        finish()
    }

    private fun focusHeadingForAccessibility() {
        requestHeadingFocus()
    }

    private fun requestHeadingFocus() {
        // Requests focus before the view is marked focusable, then passes the heading to
        // AccessibilityUtil for accessibility focus.
        mTvHeading.requestFocus()
        mTvHeading.isFocusable = true
        mTvHeading.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(mTvHeading, null)
    }

    companion object {
        /**
         * Log tag used by both McDLog calls.
         */
        @JvmField
        val TAG: String = OrderCancellationActivity::class.java.simpleName
    }


}
