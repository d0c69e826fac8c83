/*
 * Runs the linked payment onboarding. It binds its layout to LinkPaymentOnBoardingViewModel so the
 * loader follows showLoader, and it puts LinkPaymentOnBoardingFragment in the container on first
 * creation. launchAddCard turns the loader on and has the view model invalidate the payment cache.
 * Once the wallet callback comes back, it turns the loader off and opens the add card screen, or
 * shows a warning on error. onClose and dismissOnBoarding both finish with RESULT_OK and an empty
 * Intent.
 */
package com.ralnotra.payments.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.androidsdk.account.network.model.PaymentWallet
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.payments.R
import com.ralnotra.payments.databinding.ActivityLinkPaymentOnBoardingBinding
import com.ralnotra.payments.ui.LinkPaymentOnBoardingCloseListener
import com.ralnotra.payments.ui.fragment.LinkPaymentOnBoardingFragment
import com.ralnotra.payments.ui.view.LinkPaymentWalletHandler
import com.ralnotra.payments.ui.viewmodels.LinkPaymentOnBoardingViewModel

/**
 * The linked payment onboarding ("LINK_PAYMENT_ON_BOARDING_ACTIVITY"): holds the coach mark
 * fragment and the loader of its view model; closing it hands RESULT_OK back to the caller.
 */
open class LinkPaymentOnBoardingActivity : McDBaseActivity(), LinkPaymentOnBoardingCloseListener {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    lateinit var viewModel: LinkPaymentOnBoardingViewModel
    private var binding: ActivityLinkPaymentOnBoardingBinding? = null

    override fun getContentPageLayoutId(): Int = R.layout.activity_link_payment_on_boarding

    override fun getFragmentContainerId(): Int = R.id.linkPaymentOnBoardingContainer

    override fun getNavigationActivity(): String = "LINK_PAYMENT_ON_BOARDING_ACTIVITY"

    override fun setAccessibilityModeForFragments(importantForAccessibility: Int) {
        // ?. skips the change when the container is not in the view tree.
        findViewById<View>(R.id.linkPaymentOnBoardingContainer)?.importantForAccessibility = importantForAccessibility
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same instance outlives configuration changes and is the
        // one the fragments can get from the activity.
        viewModel = ViewModelProvider(this).get(LinkPaymentOnBoardingViewModel::class.java)
        // Binds the root view that is already inflated, found by id, instead of inflating again.
        // The lifecycle owner lets the binding observe showLoader. If bind returns null, the apply
        // block is skipped and binding stays null.
        binding = DataBindingUtil.bind<ActivityLinkPaymentOnBoardingBinding>(requireViewById<View>(R.id.linkPaymentOnBoardingRoot))?.apply {
            lifecycleOwner = this@LinkPaymentOnBoardingActivity
            setViewModel(viewModel)
        }
        // Only on a fresh start. After recreation the fragment manager restores the fragment, and
        // replacing it would throw away the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.linkPaymentOnBoardingContainer, LinkPaymentOnBoardingFragment(),
                    LinkPaymentOnBoardingFragment::class.java.simpleName)
                .commit()
        }
    }

    /** The wallet is fetched afresh, then the add card screen of the configured provider opens. */
    fun launchAddCard() {
        // Set before the request so the loader shows while the cache is refreshed. Each of the
        // three callbacks turns it off again.
        viewModel.getShowLoader().value = true
        viewModel.invalidatePaymentCache(object : LinkPaymentWalletHandler {
            override fun onWalletLinked(wallet: PaymentWallet?) {
                viewModel.getShowLoader().value = false
                viewModel.launchAddNewCardScreen(this@LinkPaymentOnBoardingActivity, false)
            }

            override fun onWalletAndCardLinked(wallet: PaymentWallet?, card: PaymentCard?) {
                // The card is ignored, and this path runs exactly as a plain wallet link.
                onWalletLinked(wallet)
            }

            override fun onWalletError(exception: McDException?) {
                viewModel.getShowLoader().value = false
                // The same card-not-saved text is shown whatever exception arrived.
                showErrorNotification(getString(R.string.payment_card_not_saved), AlertType.WARNING)
            }
        })
    }

    fun showErrorNotification(message: String?, alertType: AlertType) {
        showErrorNotification(message, false, true, alertType)
    }

    fun dismissOnBoarding() {
        // The caller always gets RESULT_OK with an empty Intent, so the result alone does not say
        // how the onboarding ended.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /** The coach mark hides the tool bar while it shows; the screen that replaces it gets it back. */
    fun onOnBoardingViewDestroyed() {
        showToolBar()
    }

    override fun onClose() {
        // The close listener ends the screen the same way as dismissOnBoarding.
        dismissOnBoarding()
    }
}
