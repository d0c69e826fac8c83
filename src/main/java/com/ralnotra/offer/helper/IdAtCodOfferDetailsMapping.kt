/*
 * Fetches a store's deal stack, reconciles its payment link with the user's linked payment method,
 * and maps the result into McdDealStack form. fetchDealStack chains the manager's fetch into a
 * post payment call, a delete payment call or a plain mapping through the deal loyalty interactor.
 * convertToMcdDealStack builds the model from a DealStackDetail, recording the valid items and
 * count first and the invalid count second, because the total count reads both counters
 * afterwards.
 */
package com.ralnotra.offer.helper

import com.ralnotra.androidsdk.offer.network.model.DealStackDetail
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.model.McdDealStackItem
import com.ralnotra.offer.util.DealItemContentType
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Class provides logic for fetching the deal stack and mapping it.
 */
object IdAtCodOfferDetailsMapping {
    fun fetchDealStack(
        storeId: String,
        forceFetch: Boolean,
        isMappingRequired: Boolean,
        dealItemContentType: DealItemContentType?,
        linkedPaymentId: String?
    ): Single<McdDealStack> {
        return IdAtCodOfferManager.getInstance().fetchDealStack(storeId, forceFetch)
            .flatMap { dealStack: McdDealStack ->
                val isPaymentLinked = DataSourceHelper.getPaymentModuleInteractor().isPaymentMethodLinked()
                // Reconciliation runs only when isLpSupport is true and either the stack's PId
                // differs from linkedPaymentId or no payment method is linked; in every other case
                // the stack goes straight to mapping.
                if ((linkedPaymentId != dealStack.getPId() || !isPaymentLinked) &&
                    AppCoreUtils.isLpSupport()
                ) {
                    if (!DataSourceHelper.getPaymentModuleInteractor().isPayAutomaticallyDisabled() &&
                        isPaymentLinked &&
                        linkedPaymentId != null
                    ) {
                        // Example: linkedPaymentId "A", stack PId "B", a payment method linked and
                        // automatic payment not disabled, so the stack is posted with "A" and its
                        // random code.
                        return@flatMap IdAtCodOfferManager.getInstance().postDealStackPayment(
                            storeId,
                            linkedPaymentId,
                            dealStack.getRandomCode(),
                            isMappingRequired,
                            dealItemContentType
                        )
                    } else if (dealStack.getPId() != null) {
                        // Reached when posting is not allowed but the stack still carries a PId,
                        // such as linkedPaymentId null with PId "B"; in that case linkedPaymentId
                        // is passed on as null.
                        return@flatMap IdAtCodOfferManager.getInstance().deleteDealStackPayment(
                            storeId,
                            linkedPaymentId,
                            dealStack.getRandomCode(),
                            isMappingRequired,
                            dealItemContentType
                        )
                    }
                }
                // Also reached when neither inner branch fires, such as a stack with no PId and
                // nothing to post.
                return@flatMap DataSourceHelper.getDealLoyaltyModuleInteractor()
                    .mapDealStack(dealStack, dealItemContentType, isMappingRequired)
            }
    }

    private fun mapInvalidDealStackItems(
        dealStackDetail: DealStackDetail,
        mcdDealStack: McdDealStack
    ) {
        // Only the invalid count is recorded; invalidated entries are never added to the item
        // list, so the stack's items hold valid entries only. When the list is empty, the invalid
        // total keeps whatever value McdDealStack starts with.
        if (AppCoreUtils.isNotEmpty(dealStackDetail.getInvalidatedItems())) {
            mcdDealStack.setTotalInvalid(dealStackDetail.getInvalidatedItems().size)
        }
    }

    private fun mapValidaDealStackItems(
        dealStackDetail: DealStackDetail,
        mcdDealStack: McdDealStack,
        itemList: MutableList<McdDealStackItem>
    ) {
        if (AppCoreUtils.isNotEmpty(dealStackDetail.getDealStack())) {
            for (item in dealStackDetail.getDealStack()) {
                val mcdDealStackItem = McdDealStackItem()

                mcdDealStackItem.setOfferID(item.getOfferId().toLong())

                // The proposition id is optional; items without one leave it unset.
                if (item.getOfferPropositionId() != null) {
                    mcdDealStackItem.setOfferPropositonId(item.getOfferPropositionId().toInt())
                }

                mcdDealStackItem.setInvalidItem(false)
                itemList.add(mcdDealStackItem)
            }
            // Equals the number of items this call appended to itemList.
            mcdDealStack.setTotalValid(dealStackDetail.getDealStack().size)
        }
    }

    fun mappingDealStack(dealStack: McdDealStack?): Single<McdDealStack>? {
        // Always asks for mapping and passes null for the content type.
        return DataSourceHelper.getDealLoyaltyModuleInteractor().mapDealStack(dealStack, null, true)
    }

    fun convertToMcdDealStack(): Function<DealStackDetail, McdDealStack> {
        // Returned as an RxJava Function so it can be passed to a map operator on a
        // DealStackDetail stream.
        return Function { dealStackDetail: DealStackDetail ->
            val mcdDealStack = McdDealStack()
            mcdDealStack.setExpirationTime(dealStackDetail.getExpirationTime())
            mcdDealStack.setRandomCode(dealStackDetail.getRandomCode())
            mcdDealStack.setBarCodeContent(dealStackDetail.getBarCodeContent())
            mcdDealStack.setPId(dealStackDetail.getPId())

            val dealStackItemList: MutableList<McdDealStackItem> =
                ArrayList()
            // Map valid items
            mapValidaDealStackItems(dealStackDetail, mcdDealStack, dealStackItemList)

            // Map invalid items
            mapInvalidDealStackItems(dealStackDetail, mcdDealStack)

            //Setting count
            mcdDealStack.setTotalCount(mcdDealStack.getTotalValid() + mcdDealStack.getTotalInvalid())
            mcdDealStack.setDealStackItems(dealStackItemList)
            mcdDealStack
        }
    }
}
