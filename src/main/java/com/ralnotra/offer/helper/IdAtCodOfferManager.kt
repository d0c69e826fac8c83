/*
 * Wraps the SDK offer manager's deal stack calls for a store. Each request carries the current
 * timezone offset as an Int, and each response is converted into an McdDealStack by
 * IdAtCodOfferDetailsMapping. The two payment calls then chain into the loyalty module
 * interactor's mapDealStack, so they return the interactor's mapped stack rather than the plain
 * conversion.
 */
package com.ralnotra.offer.helper

import com.ralnotra.androidsdk.offer.OfferManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.util.DealItemContentType
import io.reactivex.Single

@Suppress("DEPRECATION")
object IdAtCodOfferManager {

    /**
     * Only ever assigned the object itself, so getInstance and direct use reach the same
     * singleton.
     */
    private lateinit var mIdAtCodOfferManager: IdAtCodOfferManager

    // Lazily binds the shared instance on first access
    fun getInstance(): IdAtCodOfferManager {
        // Locking on the object keeps the check and the assignment together when threads race.
        synchronized(this) {
            if (!this::mIdAtCodOfferManager.isInitialized) {
                mIdAtCodOfferManager = IdAtCodOfferManager
            }
            return mIdAtCodOfferManager
        }
    }

    fun fetchDealStack(
        storeId: String,
        forceFetch: Boolean
    ): Single<McdDealStack> {
        val currentTimezoneOffset = IDAtCoDUtil.getCurrentTimezoneOffset()
        // forceFetch passes straight to the SDK, and the result is only converted, with no
        // interactor mapping.
        return OfferManager.getInstance().fetchDealStackDetails(storeId, currentTimezoneOffset.toInt(), forceFetch)
            .map(IdAtCodOfferDetailsMapping.convertToMcdDealStack()
            )
    }

    fun postDealStackPayment(
        storeId: String,
        pId: String?,
        previousRandomCode: String?,
        isMappingRequired: Boolean,
        dealItemContentType: DealItemContentType?
    ): Single<McdDealStack> {
        // Adds the item named by pId to the store's stack, sending the previous random code and a
        // request type read from IDAtCoDUtil.
        return OfferManager.getInstance()
            .addToDealStack(
                storeId,
                IDAtCoDUtil.getCurrentTimezoneOffset().toInt(),
                pId.toString(),
                previousRandomCode,
                IDAtCoDUtil.getRequestType()
            )
            .map(
                IdAtCodOfferDetailsMapping.convertToMcdDealStack()
            ).flatMap {
                DataSourceHelper.getDealLoyaltyModuleInteractor()
                    .mapDealStack(it, dealItemContentType, isMappingRequired)
            }
    }

    fun deleteDealStackPayment(
        storeId: String,
        pId: String?,
        previousRandomCode: String?,
        isMappingRequired: Boolean,
        dealItemContentType: DealItemContentType?
    ): Single<McdDealStack> {
        // Passes pId unconverted, so it may stay null, to fetchDealStackPayment, then applies the
        // same conversion and mapping as postDealStackPayment.
        return OfferManager.getInstance()
            .fetchDealStackPayment(
                storeId,
                IDAtCoDUtil.getCurrentTimezoneOffset().toInt(),
                pId,
                previousRandomCode
            )
            .map(
                IdAtCodOfferDetailsMapping.convertToMcdDealStack()
            ).flatMap {
                DataSourceHelper.getDealLoyaltyModuleInteractor()
                    .mapDealStack(it, dealItemContentType, isMappingRequired)
            }
    }
}
