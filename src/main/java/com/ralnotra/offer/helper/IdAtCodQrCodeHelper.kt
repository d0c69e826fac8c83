/*
 * Derives screen values from feature flags and account state read through AppCoreUtils and
 * DataSourceHelper: whether the loyalty bubble shows, the linked card text, and the label for a
 * removed item. Nothing is cached, so each call reads the current flags.
 */
package com.ralnotra.offer.helper

import android.content.Context
import com.ralnotra.androidsdk.account.network.model.PaymentCard
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.offer.R
import com.ralnotra.offer.util.DealItemContentType

@Suppress("DEPRECATION")
object IdAtCodQrCodeHelper {

    fun checkBubbleInfoUIVisibility(nearestStoreLoyalty: Boolean): Boolean {
        // With pilot features off the bubble always shows; otherwise loyalty must be enabled and
        // nearestStoreLoyalty true.
        return if (AppCoreUtils.isPilotCRFeaturesEnabled()) {
            if (DataSourceHelper.getAccountProfileInteractor()
                    .isCCPAIDCODEnable()
            ) {
                DataSourceHelper.getDealLoyaltyModuleInteractor()
                    .isLoyaltyEnabled && nearestStoreLoyalty
            } else {
                // Without the CCPA flag the user must also not have opted out, so loyalty on and a
                // loyal store but opted out gives false.
                DataSourceHelper.getDealLoyaltyModuleInteractor()
                    .isLoyaltyEnabled && !DataSourceHelper.getAccountProfileInteractor()
                    .isLoyaltyNotOpted && nearestStoreLoyalty
            }
        } else {
            true
        }
    }

    fun getCardText(
        context: Context,
        paymentCard: PaymentCard?,
        isLinkedPaymentToggleChecked: Boolean
    ): String {
        // The turned-off text takes priority over card data when the toggle feature exists and is
        // unchecked.
        if (AppCoreUtils.isLinkedPaymentToggleEnabled() && !isLinkedPaymentToggleChecked) {
            return context.getString(R.string.payment_turned_off)
        }
        var nickName = ""
        paymentCard?.let { paymentCard ->
            val cardNo = if (AppCoreUtils.isEmpty(paymentCard.cardAlias)) {
                ""
            } else {
                // Keeps the last four characters, e.g. "4111222233334444" becomes "4444".
                paymentCard.cardAlias.substring(
                    paymentCard.cardAlias.length - 4
                )
            }
            // Nicknames over 15 characters are cut, e.g. "MyVeryLongCardNick" becomes
            // "MyVeryLongCardN"; an empty nickname falls back to the card holder name.
            nickName =
                (if (AppCoreUtils.isNotEmpty(paymentCard.nickName) && paymentCard.nickName.length > 15) {
                    paymentCard.nickName.substring(0, 15)
                } else {
                    if (AppCoreUtils.isEmpty(paymentCard.nickName)) {
                        paymentCard.cardHolderName
                    } else {
                        paymentCard.nickName
                    }
                })
            // When nickname and holder name are both empty, the format gets an empty argument, not
            // the digits alone.
            return context.getString(
                R.string.linked_pament_paying_with, if (AppCoreUtils.isNotEmpty(
                        nickName
                    )
                ) "$nickName $cardNo" else ""
            )
        }
        // Reached only when paymentCard is null, returning the empty string.
        return nickName
    }

    fun getDeleteDealType(dealItemContentType: DealItemContentType): String {
        // Both reward content types give "reward"; every other type gives "deal".
        return if (dealItemContentType == DealItemContentType.ACTIVEREWARD || dealItemContentType == DealItemContentType.LOYALTYREWARDS) {
            "reward"
        } else {
            "deal"
        }
    }
}
