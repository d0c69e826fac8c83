package com.ralnotra.payments.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.payments.R
import com.ralnotra.payments.ui.fragment.PaymentMethodsFragment

/**
 * Hosts the payment methods screen (PaymentMethodsFragment), the "PAYMENT_METHODS" route of the
 * payments module (Account's "Payment methods", the order's payment row). The intent's extras are
 * the fragment's arguments; the fragment's answer (the chosen method) is this activity's result.
 */
class PaymentSelectorActivity : McDBaseActivity() {

    /** Whether the stored payment methods changed while this screen was open (told by the fragment). */
    private var paymentMethodsUpdated = false

    override fun onClick(view: View) {
        if (view.id == R.id.mcdBackNavigationButton) {
            onBackPressed()
        }
    }

    override fun getFragmentContainerId(): Int = R.id.payments_selector_container

    override fun getContentPageLayoutId(): Int = R.layout.activity_payment_methods

    override fun getNavigationActivity(): String = "PAYMENT_SELECTOR"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBottomNavigation(false)
        showHideBottomBagBar(false)
        if (savedInstanceState == null) {
            val fragment = PaymentMethodsFragment()
            fragment.arguments = intent.extras
            replaceFragment(fragment, null, R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    /** The add-card and account screens answer this activity; the payment methods fragment acts on them. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.payments_selector_container)?.onActivityResult(requestCode, resultCode, data)
    }

    fun onPaymentMethodsUpdated(updated: Boolean) {
        paymentMethodsUpdated = updated
    }

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        McDLog.debug(TAG, "Un-used Method")
    }

    companion object {
        private const val TAG = "PaymentSelectorActivity"
    }
}
