package com.ralnotra.offer.util

import android.app.Activity
import android.content.Context
import android.location.Location

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.viewpager.widget.PagerAdapter

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferAudit
import com.ralnotra.androidsdk.offer.network.model.OfferDetail
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.androidsdk.offer.network.model.ParentOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProductSet
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.Deal
import com.ralnotra.mcdcoreapp.common.model.DealDetails
import com.ralnotra.mcdcoreapp.helper.interfaces.DealModuleInteractor
import com.ralnotra.mcdcoreapp.order.model.ProductSetWrapper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.model.McdDealStack

import io.reactivex.Single

import java.util.Date

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Implements DealModuleInteractor by routing every public method through a matching AspectLogging
 * advice function. Each method builds a JoinPoint from its own static part and its arguments, then
 * passes that same object twice: once as the plain point and once cast to ProceedingJoinPoint. The
 * advice runs the real body and can report the result to telemetry. Adding a method means adding
 * its own static part, its advice call and the cast back to the declared return type.
 */
class DealModuleImplementation : DealModuleInteractor() {

    /**
     * One JoinPoint.StaticPart per logged method; it carries that method's signature. Passing
     * another method's field to makeJP would tag the logged result with the wrong signature, so
     * each method must keep using its own field.
     */
    companion object {
        private var `ajc$tjp_102`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_103`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_105`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_107`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_112`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_114`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_115`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_13`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_14`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_15`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_2`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_20`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_21`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_25`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_28`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_32`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_37`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_4`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_40`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_41`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_42`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_45`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_46`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_50`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_51`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_52`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_53`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_55`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_56`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_57`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_62`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_63`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_65`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_66`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_69`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_75`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_76`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_80`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_81`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_82`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_84`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_87`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_89`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_90`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_91`: JoinPoint.StaticPart? = null
        private var `ajc$tjp_94`: JoinPoint.StaticPart? = null

        // Runs the woven body and reports its result to the global telemetry manager, if one is set.
        @JvmStatic
        private fun `stripOMPControlString_aroundBody123$advice`(
            implementation: DealModuleImplementation?,
            text: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The body is invoked with joinPoint in the point slot, so the body sees the
            // proceeding join point, not the plain one. The body's result is returned whether or
            // not a manager exists; telemetry never changes the value.
            val result: String? = stripOMPControlString_aroundBody122(implementation, text, joinPoint)
            // A missing telemetry manager only skips logging. The call still returns the body's
            // result.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                // The two long arguments are always passed as zero here; only the join point and
                // result vary.
                manager.logMethodResult(joinPoint, 0L, 0L, result)
            }
            return result
        }

        @JvmStatic
        private fun validateLoyaltySubsriptionsForPilotMode_aroundBody204(
            implementation: DealModuleImplementation?,
            point: JoinPoint?
        ): Boolean {
            // The left side short-circuits, so the profile check runs only when pilot mode is on.
            // Pilot mode off gives true without looking at subscriptions. Pilot mode on gives true
            // only if loyalty subscriptions are present.
            return !DataSourceHelper.getDealLoyaltyModuleInteractor().isLoyaltyPilotModeEnabled()
                    || DataSourceHelper.getAccountProfileInteractor().isLoyaltySubscriptionsPresent()
        }

        @JvmStatic
        private fun `validateLoyaltySubsriptionsForPilotMode_aroundBody205$advice`(
            implementation: DealModuleImplementation?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The Boolean is boxed so this advice returns Any? like the others. The caller unboxes
            // it again with Conversions.booleanValue.
            val result: Any? = Conversions.booleanObject(
                validateLoyaltySubsriptionsForPilotMode_aroundBody204(implementation, joinPoint)
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            if (manager != null) {
                manager.logMethodResult(joinPoint, 0L, 0L, result)
            }
            return result
        }
    }

    /**
     * Private, yet still routed through the advice, so its result is logged like the public
     * methods.
     */
    private fun validateLoyaltySubsriptionsForPilotMode(): Boolean {
        // this is passed as both the executing object and the target, as in every method here.
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_102`, this, this)
        return Conversions.booleanValue(
            `validateLoyaltySubsriptionsForPilotMode_aroundBody205$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * The advice returns Any?. The cast to IntArray? throws ClassCastException if anything other
     * than an int array or null comes back.
     */
    override fun addOrderOfferProductToList(productSet: OrderOfferProductSet): IntArray? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_91`,
                this, this, productSet
            )
        return `addOrderOfferProductToList_aroundBody183$advice`(
            this,
            productSet,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as IntArray?
    }

    override fun addToDealStack(
        dealId: Int,
        storeId: Long?,
        state: String?,
        uuid: String?,
        isOfferEnabled: Boolean,
        isCombo: Boolean,
        type: DealItemContentType,
        @Nullable json: String?
    ): Single<McdDealStack>? {
        // makeJP takes at most two loose arguments. Beyond that they go in one array, in parameter
        // order, so the join point's argument list mirrors the signature. Primitives are boxed
        // through Conversions; nullable values such as storeId, state, uuid and json go in as they
        // are, which is why the array is Array<Any?>.
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_112`, this, this, arrayOf<Any?>(
                Conversions.intObject(
                    dealId
                ), storeId, state, uuid, Conversions.booleanObject(isOfferEnabled),
                Conversions.booleanObject(isCombo), type, json
            )
        )
        // The cast checks only that a Single or null came back. The McdDealStack type argument is
        // erased and not checked here, so a wrong element type would surface later, at the
        // subscriber.
        return `addToDealStack_aroundBody225$advice`(
            this,
            dealId,
            storeId,
            state,
            uuid,
            isOfferEnabled,
            isCombo,
            type,
            json,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<McdDealStack>?
    }

    /**
     * No arguments, so only this and the static part go into the join point. The boxed result is
     * unboxed back to Boolean.
     */
    override fun checkDisplayCustomizationFlag(): Boolean {
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_20`, this, this)
        return Conversions.booleanValue(
            `checkDisplayCustomizationFlag_aroundBody41$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    override fun checkIfCustomizationOrChoiceAvailable(offer: OfferInfo): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_89`,
                this, this, offer
            )
        return Conversions.booleanValue(
            `checkIfCustomizationOrChoiceAvailable_aroundBody179$advice`(
                this,
                offer,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    override fun checkShowHideCustomizationForMeal(@NonNull mealProduct: CartProduct): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_45`,
                this, this, mealProduct
            )
        return Conversions.booleanValue(
            `checkShowHideCustomizationForMeal_aroundBody91$advice`(
                this,
                mealProduct,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * state is annotated non-null but still travels in the Any? array alongside the boxed flags
     * and type.
     */
    override fun clearDealStackAndMapping(
        @NonNull state: String,
        isOfferEnabled: Boolean,
        isCombo: Boolean,
        type: DealItemContentType
    ): Single<McdDealStack>? {
        // Four arguments, so the array form of makeJP is used. The order must match the
        // parameters: state, isOfferEnabled, isCombo, type.
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_114`,
            this, this, arrayOf<Any?>(
                state,
                Conversions.booleanObject(isOfferEnabled),
                Conversions.booleanObject(isCombo), type
            )
        )
        return `clearDealStackAndMapping_aroundBody229$advice`(
            this,
            state,
            isOfferEnabled,
            isCombo,
            type,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<McdDealStack>?
    }

    /**
     * Returns Unit, so whatever the advice returns is dropped; only its side effects and logging
     * matter.
     */
    override fun clearDealsListCache() {
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_94`, this, this)
        `clearDealsListCache_aroundBody189$advice`(
            this,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }

    /**
     * The advice result is ignored here as well; offerInfo is the only argument recorded in the
     * join point.
     */
    override fun clearSelectedProducts(offerInfo: OfferInfo) {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_84`,
                this, this, offerInfo
            )
        `clearSelectedProducts_aroundBody169$advice`(
            this,
            offerInfo,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }

    /**
     * A single object argument uses the one-argument makeJP form, with no array.
     */
    override fun convertDealToOfferInfo(deal: Deal): OfferInfo? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_81`,
                this, this, deal
            )
        return `convertDealToOfferInfo_aroundBody163$advice`(
            this,
            deal,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as OfferInfo?
    }

    override fun convertOfferDetailToDealDetail(offerDetail: OfferDetail): DealDetails? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_82`,
                this, this, offerDetail
            )
        return `convertOfferDetailToDealDetail_aroundBody165$advice`(
            this,
            offerDetail,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as DealDetails?
    }

    override fun convertOfferDetailsToDeal(offerDetail: OfferDetail): Deal? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_80`,
                this, this, offerDetail
            )
        return `convertOfferDetailsToDeal_aroundBody161$advice`(
            this,
            offerDetail,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Deal?
    }

    /**
     * storeId may be null and is placed in the array as is; dealId and the two flags are boxed.
     * The array order is dealId, state, isOfferEnabled, isCombo, storeId, matching the signature.
     */
    override fun deleteDealStackAndMapping(
        dealId: Int,
        @NonNull state: String,
        isOfferEnabled: Boolean,
        isCombo: Boolean,
        @Nullable storeId: Long?
    ): Single<McdDealStack>? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_115`, this, this, arrayOf<Any?>(
                    Conversions.intObject(
                        dealId
                    ), state, Conversions.booleanObject(isOfferEnabled),
                    Conversions.booleanObject(isCombo), storeId
                )
            )
        return `deleteDealStackAndMapping_aroundBody231$advice`(
            this,
            dealId,
            state,
            isOfferEnabled,
            isCombo,
            storeId,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<McdDealStack>?
    }

    /**
     * uuid and signature may be null; force is boxed with the other flag-like value, type, placed
     * last.
     */
    override fun deleteDealStackPayment(
        @NonNull state: String,
        @Nullable uuid: String?,
        @Nullable signature: String?,
        force: Boolean,
        type: DealItemContentType
    ): Single<McdDealStack>? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_69`, this, this, arrayOf<Any?>(
                    state, uuid, signature,
                    Conversions.booleanObject(force), type
                )
            )
        return `deleteDealStackPayment_aroundBody139$advice`(
            this,
            state,
            uuid,
            signature,
            force,
            type,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<McdDealStack>?
    }

    /**
     * Exactly two arguments, so both booleans are boxed and passed loose rather than in an array.
     */
    override fun editModeStatus(isEditing: Boolean, isComplete: Boolean): Boolean {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_40`, this, this,
            Conversions.booleanObject(isEditing), Conversions.booleanObject(isComplete)
        )
        return Conversions.booleanValue(
            `editModeStatus_aroundBody81$advice`(
                this,
                isEditing,
                isComplete,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * The cast returns the advice's list as List<Deal>?. Element types are not checked at this
     * point.
     */
    override fun filterAETOffers(offers: List<Deal>): List<Deal>? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_57`,
                this, this, offers
            )
        return `filterAETOffers_aroundBody115$advice`(
            this,
            offers,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as List<Deal>?
    }

    /**
     * Returns Unit; the advice result is discarded.
     */
    override fun filterOffersWithControlOffer(offerList: List<Deal>) {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_56`,
                this, this, offerList
            )
        `filterOffersWithControlOffer_aroundBody113$advice`(
            this,
            offerList,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }

    /**
     * The boxed result is unboxed with Conversions.longValue, so the advice must hand back a
     * Long-compatible value.
     */
    override fun getBarcodeScreenTimeout(): Long {
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_65`, this, this)
        return Conversions.longValue(
            `getBarcodeScreenTimeout_aroundBody131$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * The expiry date is passed loose as the single argument; the result is unboxed to Int.
     */
    override fun getDaysUntil(expiryDate: Date): Int {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_51`, this,
            this, expiryDate
        )
        return Conversions.intValue(
            `getDaysUntil_aroundBody103$advice`(
                this,
                expiryDate,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    override fun getDealDetailFragmentForConfig(): McDBaseFragment? {
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_4`, this, this)
        return `getDealDetailFragmentForConfig_aroundBody9$advice`(
            this,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as McDBaseFragment?
    }

    /**
     * index is boxed with Conversions.intObject so the join point can hold it as an Object.
     */
    override fun getDealDetails(index: Int): Single<Deal>? {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_50`, this, this,
            Conversions.intObject(index)
        )
        return `getDealDetails_aroundBody101$advice`(
            this,
            index,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<Deal>?
    }

    /**
     * Three arguments, so the array form is used: the CartOffer first, then the two boxed doubles
     * in parameter order. The unboxed Double goes back to the caller unchanged by logging.
     */
    override fun getDealTotalDiscount(
        @NonNull cartOfferItem: CartOffer,
        basketSubtotal: Double,
        objDiscountAvailable: Double
    ): Double {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_32`, this, this, arrayOf<Any?>(
                cartOfferItem,
                Conversions.doubleObject(basketSubtotal), Conversions.doubleObject(objDiscountAvailable)
            )
        )
        return Conversions.doubleValue(
            `getDealTotalDiscount_aroundBody65$advice`(
                this,
                cartOfferItem,
                basketSubtotal,
                objDiscountAvailable,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * corporateId is recorded as the array reference itself, inside the argument array, not spread
     * into it. mLocation may be null.
     */
    override fun getDeals(
        mLocation: Location?,
        corporateId: Array<Int?>?,
        pluNumber: Boolean
    ): Single<List<Deal>>? {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_13`, this, this, arrayOf<Any?>(
                mLocation,
                corporateId, Conversions.booleanObject(pluNumber)
            )
        )
        return `getDeals_aroundBody27$advice`(
            this,
            mLocation,
            corporateId,
            pluNumber,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<List<Deal>>?
    }

    /**
     * Same shape as getDeals: storeIds and corporateId are kept as single array entries, and
     * pluNumber is boxed last.
     */
    override fun getDealsByStoreId(
        storeIds: Array<Long?>?,
        corporateId: Array<Int?>?,
        pluNumber: Boolean
    ): Single<List<Deal>>? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_15`, this,
                this, arrayOf<Any?>(
                    storeIds,
                    corporateId, Conversions.booleanObject(pluNumber)
                )
            )
        return `getDealsByStoreId_aroundBody31$advice`(
            this,
            storeIds,
            corporateId,
            pluNumber,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<List<Deal>>?
    }

    /**
     * Two arguments fit the two-argument makeJP form, so no array is built.
     */
    override fun getDealsViewPagerAdapter(
        activity: Activity,
        deals: List<Deal>
    ): PagerAdapter? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_28`, this,
                this, activity, deals
            )
        return `getDealsViewPagerAdapter_aroundBody57$advice`(
            this,
            activity,
            deals,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as PagerAdapter?
    }

    /**
     * No arguments; the cast checks only for a Single or null.
     */
    override fun getEmptyDeals(): Single<ParentOffer>? {
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_14`, this, this)
        return `getEmptyDeals_aroundBody29$advice`(
            this,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<ParentOffer>?
    }

    override fun getExpiryString(context: Context, expiryDate: Date): String? {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_21`, this, this,
            context, expiryDate
        )
        return `getExpiryString_aroundBody43$advice`(
            this,
            context,
            expiryDate,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as String?
    }

    /**
     * Argument order in the join point is tagList then context, as declared.
     */
    override fun getEyeBrowTagFromFulFillmentList(
        tagList: List<String>,
        context: Context
    ): String? {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_76`, this, this, tagList,
            context
        )
        return `getEyeBrowTagFromFulFillmentList_aroundBody153$advice`(
            this,
            tagList,
            context,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as String?
    }

    /**
     * offerId is already a nullable object, so it is passed without Conversions boxing.
     */
    override fun getIdentificationCode(offerId: Long?): Single<OfferRedemption>? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_63`, this, this, offerId
            )
        return `getIdentificationCode_aroundBody127$advice`(
            this,
            offerId,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<OfferRedemption>?
    }

    /**
     * The exception is recorded as a plain join point argument; nothing is thrown here.
     */
    override fun getLocalizedMessage(e: McDException): String? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_66`, this, this, e
            )
        return `getLocalizedMessage_aroundBody133$advice`(
            this,
            e,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as String?
    }

    /**
     * storeId is a primitive Long and must be boxed, while the listener goes in as is. Returns
     * Unit, so any result reaches the caller only through the listener.
     */
    override fun getRestaurantDetail(storeId: Long, listener: McDObserver<Restaurant>) {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_55`, this, this, Conversions.longObject(storeId), listener
            )
        `getRestaurantDetail_aroundBody111$advice`(
            this,
            storeId,
            listener,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }

    /**
     * offerAudits may be null and is passed through unchanged; the count comes back boxed and is
     * unboxed to Int.
     */
    override fun getSegmentedOfferCount(
        @NonNull offerList: List<Deal>,
        offerAudits: List<OfferAudit>?
    ): Int {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_52`, this, this, offerList,
            offerAudits
        )
        return Conversions.intValue(
            `getSegmentedOfferCount_aroundBody105$advice`(
                this,
                offerList,
                offerAudits,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    override fun getStoreSelectedResultCode(): Int {
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_37`, this, this)
        return Conversions.intValue(
            `getStoreSelectedResultCode_aroundBody75$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * time is boxed with Conversions.longObject; context comes first, matching the signature.
     */
    override fun getTimerExpiryString(context: Context, time: Long): String? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_62`, this, this, context,
                Conversions.longObject(time)
            )
        return `getTimerExpiryString_aroundBody125$advice`(
            this,
            context,
            time,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as String?
    }

    /**
     * Four arguments, so the array form is used; only isSecondTry needs boxing.
     */
    override fun getVoiceIdentificationCode(
        offerId: Long?,
        offerIdentifier: String?,
        notificationKey: String?,
        isSecondTry: Boolean
    ): Single<OfferRedemption>? {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_53`, this, this, arrayOf<Any?>(
                    offerId,
                    offerIdentifier, notificationKey,
                    Conversions.booleanObject(isSecondTry)
                )
            )
        return `getVoiceIdentificationCode_aroundBody107$advice`(
            this,
            offerId,
            offerIdentifier,
            notificationKey,
            isSecondTry,
            thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        ) as Single<OfferRedemption>?
    }

    /**
     * dealPosition is the only primitive and is boxed in place, between selectedProduct and
     * selectedDeal. Returns Unit.
     */
    override fun handleFullRecipeResponse(
        selectedOffer: OfferInfo,
        selectedProduct: CartProduct,
        dealPosition: Int,
        selectedDeal: Deal
    ) {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_90`, this, this, arrayOf<Any?>(
                    selectedOffer,
                    selectedProduct, Conversions.intObject(
                        dealPosition
                    ), selectedDeal
                )
            )
        `handleFullRecipeResponse_aroundBody181$advice`(
            this, selectedOffer, selectedProduct, dealPosition, selectedDeal, thisJoinPoint,
            AspectLogging.aspectOf(),
            thisJoinPoint as ProceedingJoinPoint
        )
    }

    override fun hasDealInBasket(): Boolean {
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_42`, this, this)
        return Conversions.booleanValue(
            `hasDealInBasket_aroundBody85$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * A single object argument, so the one-argument makeJP form is used.
     */
    override fun hasSameDealInBasket(offerDetails: OfferInfo): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_41`, this,
                this, offerDetails
            )
        return Conversions.booleanValue(
            `hasSameDealInBasket_aroundBody83$advice`(
                this,
                offerDetails,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    override fun hideAddToMobileOrderIfNeeded(offerType: String): Boolean {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_75`, this, this,
            offerType
        )
        return Conversions.booleanValue(
            `hideAddToMobileOrderIfNeeded_aroundBody151$advice`(
                this,
                offerType,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * product may be null and is still passed as the second loose argument.
     */
    override fun isChevronShowHideMealProduct(
        @NonNull orderOfferProduct: OrderOfferProduct,
        product: CartProduct?
    ): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_46`, this, this, orderOfferProduct,
                product
            )
        return Conversions.booleanValue(
            `isChevronShowHideMealProduct_aroundBody93$advice`(
                this,
                orderOfferProduct,
                product,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    override fun isDealsToOrderEnabled(): Boolean {
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_25`, this, this)
        return Conversions.booleanValue(
            `isDealsToOrderEnabled_aroundBody51$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * corporateNum is boxed with longObject before it goes into the join point.
     */
    override fun isDeliveryPLU(corporateNum: Long): Boolean {
        val thisJoinPoint = Factory.makeJP(
            `ajc$tjp_105`, this,
            this, Conversions.longObject(corporateNum)
        )
        return Conversions.booleanValue(
            `isDeliveryPLU_aroundBody211$advice`(
                this,
                corporateNum,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    override fun isDeliveryPLUProduct(product: Product): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_107`, this,
                this, product
            )
        return Conversions.booleanValue(
            `isDeliveryPLUProduct_aroundBody215$advice`(
                this,
                product,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * The boolean result is unboxed with Conversions.booleanValue like the other Boolean methods
     * here.
     */
    override fun isDiscountAvailable(paymentType: String): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_87`, this, this, paymentType
            )
        return Conversions.booleanValue(
            `isDiscountAvailable_aroundBody175$advice`(
                this,
                paymentType,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * The whole wrapper list is recorded as one argument.
     */
    override fun isDoubleItemDiscountAvailable(productSetWrapper: List<ProductSetWrapper>): Boolean {
        val thisJoinPoint = Factory
            .makeJP(
                `ajc$tjp_2`, this,
                this, productSetWrapper
            )
        return Conversions.booleanValue(
            `isDoubleItemDiscountAvailable_aroundBody5$advice`(
                this,
                productSetWrapper,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }

    /**
     * No arguments; only the Boolean result passes through the advice.
     */
    override fun isErrorHandlerForOptInSplashInterrupterEnabled(): Boolean {
        val thisJoinPoint = Factory.makeJP(`ajc$tjp_103`, this, this)
        return Conversions.booleanValue(
            `isErrorHandlerForOptInSplashInterrupterEnabled_aroundBody207$advice`(
                this,
                thisJoinPoint,
                AspectLogging.aspectOf(),
                thisJoinPoint as ProceedingJoinPoint
            )
        )
    }
}
