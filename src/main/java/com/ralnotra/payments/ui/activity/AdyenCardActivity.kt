/*
 * Hosts an add-card fragment and turns its outcome into an activity result for the screen that
 * started it. onCreate sets up the toolbar and navigation state, then launches the fragment with
 * the bundle passed under "EXTRAS_PAYMENT_BUNDLE". The fragment reports back through the
 * AddCardResponseListener callbacks, and each callback sets a result code with extras and then
 * finishes. Every cancel path (back, close, the toolbar right icon, or a forwarded basket cancel
 * from a child screen) sets RESULT_CANCELED before finishing, while a failure also sends fraud and
 * error analytics.
 */
package com.ralnotra.payments.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback

import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.sift.SiftHelper
import com.ralnotra.payments.AddCardResponseListener
import com.ralnotra.payments.R
import com.ralnotra.payments.ui.fragment.AdyenCardFragment

/**
 * Activity hosting the Adyen add-card screen
 */
class AdyenCardActivity : McDBaseActivity(), AddCardResponseListener {
    /**
     * Handles clicks on the back navigation and close buttons.
     *
     * @param view the view that was clicked
     */
    override fun onClick(view: View) {
        val id = view.id
        // The back navigation button and the close button share one cancel path, so both return
        // the same "card not saved" result.
        if (id == R.id.mcdBackNavigationButton || id == R.id.close) {
            exitCardOnCancel()
        }
    }

    override fun getFragmentContainerId(): Int {
        return R.id.payments_selector_container
    }

    override fun getContentPageLayoutId(): Int {
        return R.layout.activity_payment_methods
    }

    override fun getNavigationActivity(): String {
        return "PAYMENT_SELECTOR"
    }

    /**
     * Method to initialize the attributes
     * @param savedInstanceState of the activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBarLeftIcon(R.drawable.close)
        showHideArchusIcon(true)
        showBottomNavigation(false)
        // If the intent has no such extra this passes null, and the fragment is then created
        // without arguments.
        launchAdyenAddCardFragment(intent.getBundleExtra("EXTRAS_PAYMENT_BUNDLE"))
        showHideBottomBagBar(false)

        //Back Press Handler
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        // Passing the activity as lifecycle owner keeps the callback registered only while the
        // activity is alive.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun renderBasketBag() {
        super.renderBasketBag()
        // A tap on the right toolbar icon abandons checkout instead of just closing the add-card
        // screen.
        setToolBarRightIconClickListener({ imageView: ImageView ->
            cancelCheckoutFlowAndFinish()
        }, true)
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.debug(TAG, "Un-used Method")
    }

    /**
     * Method to launch card add fragment
     * @param bundle arguments passed to the fragment, if any
     */
    fun launchAdyenAddCardFragment(bundle: Bundle?) {
        val addCardFragment = AdyenCardFragment()
        bundle?.let {
            addCardFragment.arguments = it
        }
        replaceFragment(
            addCardFragment,
            null,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a cancelled result for request 1001 that carries the basket flag is forwarded. For
        // example, a child returning RESULT_CANCELED with the flag set to true makes this screen
        // return the same flag and finish, so the basket exit passes up the chain. A plain cancel
        // has no flag, defaults to false, and is ignored.
        if (requestCode == 1001 && resultCode == RESULT_CANCELED && data != null &&
            data.getBooleanExtra("PAYMENT_IS_BASKET_ICON_CLICKED", false)
        ) {
            cancelCheckoutFlowAndFinish()
        }
    }

    /**
     * Cancels the checkout flow and finishes the activity.
     */
    fun cancelCheckoutFlowAndFinish() {
        val returnIntent = Intent()
        // This is the same flag onActivityResult checks, so a caller built the same way passes it
        // up again.
        returnIntent.putExtra("PAYMENT_IS_BASKET_ICON_CLICKED", true)
        setResult(RESULT_CANCELED, returnIntent)
        finish()
    }

    override fun onBackPressed() {
        // A back press reports the same "card not saved" cancel result as the close button.
        exitCardOnCancel()
        finish()
        setPendingAnimation(AppCoreConstants.AnimationType.ENTER_FADE_IN_EXIT_SLIDE_DOWN_BOTTOM)
    }

    /**
     * Unlike exitCardOnCancel, this sends the same message extra but does not stop indicators or
     * record cancel analytics.
     */
    override fun onCardAddCancelled() {
        val resultBundle = Intent()
        resultBundle.putExtra("EXTRAS_PAYMENT_ERROR_MESSAGE", getString(R.string.payment_card_not_saved))
        setResult(RESULT_CANCELED, resultBundle)
        finish()
    }

    override fun onCardAddSuccess(cacheKey: Int) {
        val resultIntent = Intent()
        // The extra named for the card list holds only the integer cache key that the fragment
        // passed in.
        resultIntent.putExtra("EXTRAS_PAYMENT_CARD_LIST", cacheKey)
        setResult(RESULT_OK, resultIntent)
        // The Sift "Pass" event is recorded only when the Sift helper reports itself enabled.
        if (SiftHelper.getInstance().isEnabled()) {
            AnalyticsHelper.getExistingInstance().trackSiftResult("Pass")
        }
        finish()
    }

    override fun onCardAddFailure(errorCode: Int, errorMessage: String?, errorType: String?) {
        val resultIntent = Intent()
        resultIntent.putExtra("ERROR_CODE", errorCode)
        resultIntent.putExtra("ERROR_MESSAGE", errorMessage)
        // -2 marks an error result for the caller
        setResult(-2, resultIntent)
        // Analytics run after the result is set and before finish, so they do not change the
        // returned result.
        trackPaymentFraudAnalytics(errorCode, errorMessage, errorType)
        finish()
    }

    /**
     * To track errors
     * @param errorMessage the error message
     */
    fun trackErrorMessage(errorMessage: String?) {
        // The page name, page type and context are set before trackNotification so that the
        // notification is recorded against the add-card page.
        AnalyticsHelper.getInstance()
            .setData("page.pageName", "Account > Payment Method > Add Contactless Payment")
        AnalyticsHelper.getInstance().setData(
            "page.pageType",
            "Account > Payment Method > Add Card"
        )
        AnalyticsHelper.getInstance()
            .setPageContext("Account > Payment Method > Add Contactless Payment", null)
        AnalyticsHelper.getExistingInstance().trackNotification(errorMessage)
    }

    /**
     * To track payment fraud related analytics
     * @param errorCode the error code
     * @param errorMessage the error message
     * @param errorType the error type
     */
    fun trackPaymentFraudAnalytics(
        errorCode: Int,
        errorMessage: String?,
        errorType: String?
    ) {
        // The numeric error code is sent as its string form, for example 500 becomes "500".
        AnalyticsHelper.getExistingInstance().trackPaymentFraud(errorCode.toString(), errorMessage, errorType)
        trackErrorMessage(errorMessage)
    }

    /**
     * Method to handle exit card screen cancel
     */
    fun exitCardOnCancel() {
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRAS_PAYMENT_ERROR_MESSAGE", getString(R.string.payment_card_not_saved))
        setResult(RESULT_CANCELED, resultIntent)
        // Indicators are stopped before finishing so that none stays visible after this screen
        // closes.
        AppDialogUtilsExtended.stopAllActivityIndicators()
        AnalyticsHelper.getInstance().trackCancel()
        finish()
        dismissActivityWithPopOverAnimation()
    }

    companion object {
        /**
         * Used only as the log tag in setAccessibilityModeForFragments.
         */
        private val TAG = AdyenCardActivity::class.java.simpleName
    }
}
