/*
 * Builds display values for the deal stack UI: a column count, a comma-joined subtitle, a header
 * string, and whether the add-reward button shows. The header choice reads account-profile flags
 * from DataSourceHelper and combines them with the two private checks, the loyalty state and the
 * linked payment. Each call reads these flags afresh and holds no state.
 */
package com.ralnotra.offer.helper

import android.content.Context
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.ArchPassUtil
import com.ralnotra.offer.R
import com.ralnotra.offer.model.McdDealStackItem

object IdAtCodDealStackHelper {

    fun getNoOfColumns(itemList: MutableList<McdDealStackItem>) : Int
    {
        // A single item gets one column; any other size, including zero, gets two.
        return if (itemList.size == 1) 1 else 2
    }

    fun getCollapsedHeaderSubTitle(itemList: MutableList<McdDealStackItem>) : String {
        val descList: ArrayList<String> = ArrayList<String>()
        for (item in itemList) {
            val description: String = item.description
            descList.add(description)
        }
        // For example, descriptions "Fries" and "Coke" give "Fries, Coke".
        return descList.joinToString(", ")
    }

    fun getEarnViewHeaderText(context: Context, isCurrentRestaurantSupportLP: Boolean, isCurrentRestaurantLoyaltyEnabled: Boolean, paymentCard: PaymentCard?) : String {
        val isLinkedPayment : Boolean = checkLinkedPayment(isCurrentRestaurantSupportLP, paymentCard)
        val isLoyaltyPass : Boolean = ArchPassUtil.shouldShowLoyaltyPass()

        // The CCPA flag overrides everything; the loyalty state, plus either pilot features off or
        // restaurant loyalty on, picks an "earn" string, otherwise a "pay" or "add deal" string;
        // linked payment picks the pay-with-code form, and the loyalty pass picks the _loyalty
        // variant. For example, loyalty state true, pilot off, no linked card and pass shown gives
        // earn_and_save_with_your_arch_pass_loyalty.
        return  if (DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable)
            context.getString(R.string.ccpa_pick_up_faves_fast_pay_linked_card_header) else if (checkLoyaltyState() &&
            (!AppCoreUtils.isPilotCRFeaturesEnabled() || isCurrentRestaurantLoyaltyEnabled)) if (isLinkedPayment) if (isLoyaltyPass
        ) context.getString(R.string.earn_save_pay_with_code_loyalty) else context.getString(R.string.earn_save_pay_with_code) else if (isLoyaltyPass
        ) context.getString(R.string.earn_and_save_with_your_arch_pass_loyalty) else context.getString(R.string.earn_and_save_with_your_arch_pass) else if (isLinkedPayment) if (isLoyaltyPass
        ) context.getString(R.string.pay_and_save_with_your_code_loyalty) else context.getString(R.string.pay_and_save_with_your_code) else if (isLoyaltyPass
        ) context.getString(R.string.add_deal_to_your_code_loyalty) else context.getString(R.string.add_deal_to_your_code)
    }

    fun getAddRewardBtnVisibility() : Boolean {
        // Under CCPA the button follows the subscription flag; otherwise it always shows.
        if(DataSourceHelper.getAccountProfileInteractor().isCCPAIDCODEnable){
            return DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionId30Enable;
        }
        return true
    }

    private fun checkLoyaltyState() : Boolean {
        // True only when the user has not opted out of loyalty and the loyalty tab is visible.
        return !(DataSourceHelper.getAccountProfileInteractor().isLoyaltyNotOpted()) && AppCoreUtils.isLoyaltyTabVisible()
    }

    private fun checkLinkedPayment(isCurrentRestaurantSupportLP: Boolean, paymentCard: PaymentCard?) : Boolean {
        // All four must hold: app support, restaurant support, an enabled payment module and a
        // non-null card.
        val isLinkedPayment: Boolean =
            AppCoreUtils.isLpSupport() && isCurrentRestaurantSupportLP &&
                    !DataSourceHelper.getPaymentModuleInteractor().isPaymentModuleDisabled() &&
                    paymentCard != null

        return isLinkedPayment
    }
}
