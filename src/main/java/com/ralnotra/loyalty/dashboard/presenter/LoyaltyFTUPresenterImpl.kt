package com.ralnotra.loyalty.dashboard.presenter

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralnotra.loyalty.dashboard.contract.LoyaltyTutorialFTUContract
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils

/**
 * Fills the loyalty tour's screens and carries out their buttons: sign in and create account open
 * the registration landing, "add points from receipt" the log missed visit screen, "Got it" ends the tour.
 * The sign-in buttons are added on the last screen only.
 */
class LoyaltyFTUPresenterImpl(
    private var view: LoyaltyTutorialFTUContract.LoyaltyFTUView?,
    private val loyaltyFlow: String?
) : LoyaltyTutorialFTUContract.LoyaltyFTUPresenter {

    override fun loadScreen(screenIndex: Int) {
        val view = view ?: return
        when (screenIndex) {
            0 -> view.setDataForFirstScreen()
            1 -> view.setDataForSecondScreen()
            2 -> view.setDataForThirdScreen()
            else -> {
                view.setDataForFourthScreen()
                view.setButtonData("sign_in", "signin", 0)
                view.setButtonData("create_account", "register", 1)
            }
        }
    }

    override fun onScreenDisplayed(screenIndex: Int) {
        AppCoreUtils.setLoyaltyTutorialOrSplashInterracted(true)
    }

    override fun handleAction(screenIndex: Int, action: String) {
        val activity = (view as? Fragment)?.activity ?: return
        when (action) {
            "signin", "register" -> {
                AppCoreConstants.setLoginFlowStarted(true)
                DataSourceHelper.getAccountProfileInteractor().launch(
                    "REGISTRATION_LANDING", Intent(), activity, -1,
                    AppCoreConstants.AnimationType.ENTER_SLIDE_UP_BOTTOM_EXIT_FADE_OUT
                )
            }
            "addPointsFromReceipt" -> DataSourceHelper.getDealLoyaltyModuleInteractor()
                .launch("LOG_MISSED_VISIT", Intent(), activity, -1, false)
        }
    }

    override fun onGotItClicked() {
        (view as? Fragment)?.activity?.finish()
    }

    override fun detachView() {
        view = null
    }
}
