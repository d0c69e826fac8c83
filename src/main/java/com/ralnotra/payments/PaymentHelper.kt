package com.ralnotra.payments

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.payment.model.PaymentCardDetails
import com.ralnotra.mcdcoreapp.payment.model.PaymentMethod
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.offer.idcod.component.IDAtCoDUtil

/**
 * What the linked payment onboarding shows and offers: with ID at CoD the customer is sent to the
 * code ("go to code"), with linked payment a card is added to the code ("add card").
 */
object PaymentHelper {

    @JvmStatic
    fun isGoToCodeFlow(): Boolean = IDAtCoDUtil.isIDAtCoDEnabled()

    @JvmStatic
    fun isAddCardFlow(): Boolean = AppCoreUtils.isLinkedPaymentEnabled()

    /** The onboarding's picture; null without a context. */
    @JvmStatic
    fun getOnBoardingImage(context: Context?): Drawable? =
        context?.let { ContextCompat.getDrawable(it, R.drawable.lp_onboarding_image_payments) }

    @JvmStatic
    fun getOnBoardingTitle(context: Context?): String? = context?.getString(
        if (isAddCardFlow()) R.string.lp_onboarding_add_card_title_payments else R.string.lp_onboarding_title_payments
    )

    @JvmStatic
    fun getOnBoardingSubtitle(context: Context?): String? = context?.getString(
        if (isAddCardFlow()) R.string.lp_onboarding_add_card_subtitle_payments else R.string.lp_onboarding_subtitle_payments
    )

    /** The card of the list whose customer payment method id is the given id, or null. */
    @JvmStatic
    fun getPaymentCardById(paymentCards: List<PaymentCard>?, paymentId: String?): PaymentCard? =
        paymentCards?.firstOrNull { paymentId != null && it.customerPaymentMethodId.toString() == paymentId }

    /** Whether the card form asks for the billing postal code ("payment.adyen.enablePostalCode"). */
    @JvmStatic
    fun isPostalCodeEnabled(): Boolean =
        AppConfigurationManager.getInstance().getBooleanForKey("payment.adyen.enablePostalCode")

    /** Whether the postal code goes with the card: when the form asks for it. */
    @JvmStatic
    fun isPostalCodeRequired(): Boolean = isPostalCodeEnabled()

    /** The order payment method of this mode that the market offers; null where it offers none. */
    @JvmStatic
    fun getPaymentMethod(mode: PaymentMethod.PaymentMode): com.ralnotra.androidsdk.ordering.network.model.catalog.PaymentMethod? =
        DataSourceHelper.getPaymentModuleInteractor().getPaymentMethod(mode)

    /** The name a card is shown by. */
    @JvmStatic
    fun getCardDisplayName(card: PaymentCard?): String? = DataSourceHelper.getPaymentModuleInteractor().getPaymentCardDisplayName(card)

    /** The stored id of the card that the wallet's linked payment names (by stored or customer payment method id). */
    @JvmStatic
    fun getLinkedPaymentId(paymentCards: List<PaymentCard>?, linkedPayment: String?): String? =
        paymentCards.orEmpty().firstOrNull {
            it.storedPaymentId == linkedPayment || it.customerPaymentMethodId.toString() == linkedPayment
        }?.storedPaymentId

    /** Shows a card's details on its name: the name is read out with the card's nickname. */
    @JvmStatic
    fun applyCardDetails(view: TextView?, details: PaymentCardDetails?) {
        view?.contentDescription = details?.nickName ?: view?.text
    }
}
