package com.ralnotra.payments

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralnotra.account.util.AccountTransformationHelper
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.helper.interfaces.PaymentModuleInteractor
import com.ralnotra.mcdcoreapp.payment.model.PaymentMethod
import com.ralnotra.androidsdk.ordering.network.model.catalog.PaymentMethod as CatalogPaymentMethod
import com.ralnotra.payments.ui.activity.KlarnaHandlerActivity
import com.ralnotra.payments.ui.activity.LinkPaymentOnBoardingActivity
import com.ralnotra.payments.ui.activity.PaymentSelectorActivity

/**
 * The payments module as the other modules reach it through DataSourceHelper.
 */
class PaymentModuleImplementation : PaymentModuleInteractor() {

    override fun resetPaymentState() {
        PaymentUtils.resetPaymentState()
    }

    override fun isPaymentMethodLinked(): Boolean = !PaymentUtils.hasNoLinkedPayment()

    /** This module is the payments module, so it is never left out. */
    override fun isPaymentModuleDisabled(): Boolean = false

    override fun isPaymentRequired(): Boolean = isPaymentMethodLinked()

    override fun isPayAutomaticallyDisabled(): Boolean =
        DataSourceHelper.getLocalCacheManagerDataSource().getBoolean(PAY_AUTOMATICALLY_DISABLED, false)

    override fun n(): Boolean = PaymentUtils.isLinkedPaymentCardUpdated()

    override fun t() {
        PaymentUtils.setLinkedPaymentCardUpdated(false)
    }

    override fun isAdyenThreeDsEnabled(): Boolean =
        AppConfigurationManager.getInstance().getBooleanForKey(ADYEN_THREE_DS_ENABLED)

    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, isAnimationRequired: Boolean) {
        launch(activityType, intent, context, requestCode,
            if (isAnimationRequired) AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT else AppCoreConstants.AnimationType.NONE)
    }

    /**
     * "LINK_PAYMENT_ON_BOARDING_ACTIVITY" opens the linked payment onboarding, "PAYMENT_METHODS" the payment
     * methods screen (PaymentSelectorActivity); other types open nothing.
     */
    override fun launch(activityType: String, intent: Intent?, context: Context, requestCode: Int, animationType: AppCoreConstants.AnimationType?) {
        if ("LINK_PAYMENT_ON_BOARDING_ACTIVITY" == activityType) {
            launchActivity(context, intent, requestCode, LinkPaymentOnBoardingActivity::class.java, animationType)
        } else if ("PAYMENT_METHODS" == activityType) {
            launchActivity(context, intent, requestCode, PaymentSelectorActivity::class.java, animationType)
        }
    }

    companion object {
        /** The setting that turns paying automatically off; on unless the customer turned it off. */
        const val PAY_AUTOMATICALLY_DISABLED = "PAY_AUTOMATICALLY_DISABLED"

        /** The market setting that sends Adyen 3DS info with an order; off where the market does not set it. */
        const val ADYEN_THREE_DS_ENABLED = "payment.adyen.enableThreeDs"
    }

    /** The 3DS failures the check-in error handling names: authentication (30967) and payment (30968). */
    override fun isFailedResultCode(resultCode: Int): Boolean = resultCode == 30967 || resultCode == 30968

    /** The code holds no table of scheme ids: the id itself names the scheme (no module gives "0"). */
    override fun getSchemaName(schemaId: Int): String = schemaId.toString()

    override fun getPaymentMethodName(schemaId: Int): String = getSchemaName(schemaId)

    override fun getPaymentIconResource(schemaId: Int, nickName: String?, cardType: String?): Int =
        com.ralnotra.payments.R.drawable.ic_payment_card

    override fun getPaymentCardDisplayName(card: PaymentCard?): String? = AccountTransformationHelper.getCardDisplayName(card)

    /**
     * Cash where the market lists its cash payment method id ("supportedPaymentMethods.cash.expectedPaymentMethodID")
     * among its order payment methods ("supportedPaymentMethods.paymentMethodIDs"); no other mode is looked up.
     */
    override fun getPaymentMethod(mode: PaymentMethod.PaymentMode?): CatalogPaymentMethod? {
        if (mode != PaymentMethod.PaymentMode.CASH) {
            return null
        }
        val configuration = AppConfigurationManager.getInstance()
        val cashId = configuration.getIntForKey("supportedPaymentMethods.cash.expectedPaymentMethodID")
        val offered = (configuration.getValueForKey("supportedPaymentMethods.paymentMethodIDs") as? List<*>).orEmpty()
        if (cashId <= 0 || offered.none { (it as? Number)?.toInt() == cashId }) {
            return null
        }
        return CatalogPaymentMethod().apply { paymentMethodId = cashId }
    }

    /**
     * The Klarna account handler (KlarnaHandlerActivity) opens for the fragment's result; PayPal and Venmo have
     * no handler screen in this build (their libraries are not served), so those open nothing.
     */
    override fun launchAccountHandler(handlerType: String?, intent: Intent?, fragment: Fragment?, requestCode: Int, isAnimationRequired: Boolean) {
        if ("KLARNA_ACCOUNT_HANDLER" == handlerType && fragment?.context != null) {
            val launchIntent = intent ?: Intent()
            launchIntent.setClass(fragment.requireContext(), KlarnaHandlerActivity::class.java)
            fragment.startActivityForResult(launchIntent, requestCode)
        }
    }
}
