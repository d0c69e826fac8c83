/*
 * Sends deal stack requests for a store to the deal module interactor or to the offer details
 * mapping helper, and records each request as a telemetry execution. Each instance method puts its
 * arguments into an AspectJ join point built from a companion static part. It then calls a
 * companion WithTelemetry function, which runs the matching Body function and afterwards reports
 * the join point if McDTelemetryManager returns a GTManager. dealStackOperations picks one of the
 * other instance methods, so one call to it is reported twice. Body functions read request fields
 * from the shared view model at call time and subscribe the caller's observer, so results arrive
 * asynchronously.
 */
package com.ralnotra.offer.helper

import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel
import com.ralnotra.offer.idcod.component.IDAtCoDUtil
import com.ralnotra.offer.model.McdDealStack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds the view model whose current state supplies the offer, proposition, refresh, mapping,
 * random code and content-type values that the requests send. The class keeps no other
 * per-instance state.
 */
class IDAtCoDOperations(val mIDAtCODComponentViewModel: IDAtCODComponentViewModel) {

    /**
     * The store id is boxed with Conversions so it can sit among the join point's arguments. The
     * tracked call returns before the clear request completes.
     */
    internal fun clearDealStackAndMapping(previousStoreId: Long, mcdDealStackObserver: McDObserver<McdDealStack>) {
        val point = Factory.makeJP(clearDealStackAndMappingStaticPart, this, this, Conversions.longObject(previousStoreId), mcdDealStackObserver)
        clearDealStackWithTelemetry(this, previousStoreId, mcdDealStackObserver, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Entry point for callers. It packs all five arguments, including the boxed store id and
     * boolean, into one array for the join point so telemetry sees the whole call, then hands off
     * to dispatchDealStackOperationWithTelemetry.
     */
    fun dealStackOperations(storeId: Long, dealStackOperation: DealStackOperation, linkedPaymentID: String?, isUserUpdatedLPCard: Boolean, mcdDealStackObserver: McDObserver<McdDealStack>) {
        val point = Factory.makeJP(dealStackOperationsStaticPart, this, this, arrayOf<Any?>(Conversions.longObject(storeId), dealStackOperation, linkedPaymentID, Conversions.booleanObject(isUserUpdatedLPCard), mcdDealStackObserver))
        dispatchDealStackOperationWithTelemetry(this, storeId, dealStackOperation, linkedPaymentID, isUserUpdatedLPCard, mcdDealStackObserver, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * This method is public, unlike the internal request methods beside it. It removes the view
     * model's current offer, which the body sends as offerId and propositionId.
     */
    fun deleteDealStackAndMapping(previousStoreId: Long, mcdDealStackObserver: McDObserver<McdDealStack>) {
        val point = Factory.makeJP(deleteDealStackAndMappingStaticPart, this, this, Conversions.longObject(previousStoreId), mcdDealStackObserver)
        deleteDealStackWithTelemetry(this, previousStoreId, mcdDealStackObserver, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * paymentId may be null here and is carried unchanged into the delete request.
     */
    internal fun deleteDealStackLinkedPayment(storeId: Long, paymentId: String?, mcdDealStackObserver: McDObserver<McdDealStack>) {
        val point = Factory.makeJP(deleteDealStackLinkedPaymentStaticPart, this, this, arrayOf<Any?>(Conversions.longObject(storeId), paymentId, mcdDealStackObserver))
        deleteDealStackLinkedPaymentWithTelemetry(this, storeId, paymentId, mcdDealStackObserver, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * mappingRequired comes from the caller here, not from the view model. This lets
     * dealStackOperations force it to true on one path and use the view model's flag on the
     * fallback path.
     */
    internal fun fetchDealStackAndMapping(storeId: Long, mappingRequired: Boolean, paymentId: String?, mcdDealStackObserver: McDObserver<McdDealStack>) {
        val point = Factory.makeJP(fetchDealStackAndMappingStaticPart, this, this, arrayOf<Any?>(Conversions.longObject(storeId), Conversions.booleanObject(mappingRequired), paymentId, mcdDealStackObserver))
        fetchDealStackAndMappingWithTelemetry(this, storeId, mappingRequired, paymentId, mcdDealStackObserver, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Builds the join point from three arguments, then adds the view model's current offer to the
     * stack for this store.
     */
    internal fun postDealStackAndMapping(storeId: Long, paymentId: String?, mcdDealStackObserver: McDObserver<McdDealStack>) {
        val point = Factory.makeJP(postDealStackAndMappingStaticPart, this, this, arrayOf<Any?>(Conversions.longObject(storeId), paymentId, mcdDealStackObserver))
        postDealStackAndMappingWithTelemetry(this, storeId, paymentId, mcdDealStackObserver, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * paymentId is forwarded unchecked to postDealStackLinkedPaymentBody, which requires it to be
     * non-null.
     */
    internal fun postDealStackLinkedPayment(storeId: Long, paymentId: String?, mappingRequired: Boolean, mcdDealStackObserver: McDObserver<McdDealStack>) {
        val point = Factory.makeJP(postDealStackLinkedPaymentStaticPart, this, this, arrayOf<Any?>(Conversions.longObject(storeId), paymentId, Conversions.booleanObject(mappingRequired), mcdDealStackObserver))
        postDealStackLinkedPaymentWithTelemetry(this, storeId, paymentId, mappingRequired, mcdDealStackObserver, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    companion object {
        /**
         * All instances share these static parts. The companion's init block fills them once, on
         * first access to the companion, which happens before any instance method reads one.
         */
        lateinit var viewModelGetterStaticPart: JoinPoint.StaticPart
        lateinit var dealStackOperationsStaticPart: JoinPoint.StaticPart
        lateinit var clearDealStackAndMappingStaticPart: JoinPoint.StaticPart
        lateinit var deleteDealStackLinkedPaymentStaticPart: JoinPoint.StaticPart
        lateinit var deleteDealStackAndMappingStaticPart: JoinPoint.StaticPart
        lateinit var postDealStackLinkedPaymentStaticPart: JoinPoint.StaticPart
        lateinit var postDealStackAndMappingStaticPart: JoinPoint.StaticPart
        lateinit var fetchDealStackAndMappingStaticPart: JoinPoint.StaticPart

        /**
         * Runs initJoinPoints at companion initialisation, so every lateinit static part is set
         * before use.
         */
        init {
            initJoinPoints()
        }

        // Builds the AspectJ static join points used to trace the deal stack operations.
        @JvmStatic
        fun initJoinPoints() {
            // Each makeMethodSig call describes one method by modifiers, name, declaring type,
            // colon-separated parameter types and names, and return type. The join point reports
            // these strings as its signature, so they must be kept in step with the methods if
            // names or parameters change.
            val factory = Factory("DealStackOperations.kt", IDAtCoDOperations::class.java)
            viewModelGetterStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getMIDAtCODComponentViewModel", "com.ralnotra.offer.helper.IDAtCoDOperations", "", "", "", "com.ralnotra.offer.idcod.component.IDAtCODComponentViewModel"), 15)
            dealStackOperationsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "dealStackOperations", "com.ralnotra.offer.helper.IDAtCoDOperations", "long:com.ralnotra.offer.helper.DealStackOperation:java.lang.String:boolean:com.ralnotra.androidsdk.core.observer.McDObserver", "storeId:dealStackOperation:linkedPaymentID:isUserUpdatedLPCard:mcdDealStackObserver", "", "void"), 0)
            clearDealStackAndMappingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "clearDealStackAndMapping\$mcdcoreapp_release", "com.ralnotra.offer.helper.IDAtCoDOperations", "long:com.ralnotra.androidsdk.core.observer.McDObserver", "previousStoreId:mcdDealStackObserver", "", "void"), 0)
            deleteDealStackLinkedPaymentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "deleteDealStackLinkedPayment\$mcdcoreapp_release", "com.ralnotra.offer.helper.IDAtCoDOperations", "long:java.lang.String:com.ralnotra.androidsdk.core.observer.McDObserver", "storeId:paymentId:mcdDealStackObserver", "", "void"), 0)
            deleteDealStackAndMappingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "deleteDealStackAndMapping", "com.ralnotra.offer.helper.IDAtCoDOperations", "long:com.ralnotra.androidsdk.core.observer.McDObserver", "previousStoreId:mcdDealStackObserver", "", "void"), 0)
            postDealStackLinkedPaymentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "postDealStackLinkedPayment\$mcdcoreapp_release", "com.ralnotra.offer.helper.IDAtCoDOperations", "long:java.lang.String:boolean:com.ralnotra.androidsdk.core.observer.McDObserver", "storeId:paymentId:mappingRequired:mcdDealStackObserver", "", "void"), 0)
            postDealStackAndMappingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "postDealStackAndMapping\$mcdcoreapp_release", "com.ralnotra.offer.helper.IDAtCoDOperations", "long:java.lang.String:com.ralnotra.androidsdk.core.observer.McDObserver", "storeId:paymentId:mcdDealStackObserver", "", "void"), 0)
            fetchDealStackAndMappingStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "fetchDealStackAndMapping\$mcdcoreapp_release", "com.ralnotra.offer.helper.IDAtCoDOperations", "long:boolean:java.lang.String:com.ralnotra.androidsdk.core.observer.McDObserver", "storeId:mappingRequired:paymentId:mcdDealStackObserver", "", "void"), 0)
        }

        @JvmStatic
        fun clearDealStackBody(operations: IDAtCoDOperations, previousStoreId: Long, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint) {
            // Work runs on Schedulers.io() and observer callbacks run on the Android main thread.
            // subscribe returns before the request finishes, so the execution tracked afterwards
            // marks dispatch, not completion. The store id is sent in decimal, e.g. 1234L becomes
            // "1234".
            DataSourceHelper.getDealModuleInteractor()
                .clearDealStackAndMapping(previousStoreId.toString(), operations.mIDAtCODComponentViewModel.isRefreshDealStack, operations.mIDAtCODComponentViewModel.isMappingRequired(), operations.mIDAtCODComponentViewModel.dealItemContentType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mcdDealStackObserver)
        }

        /**
         * The request body runs first and the report second. A null GTManager therefore skips only
         * the report, never the request, and the function always returns null.
         */
        @JvmStatic
        fun clearDealStackWithTelemetry(operations: IDAtCoDOperations, previousStoreId: Long, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            clearDealStackBody(operations, previousStoreId, mcdDealStackObserver, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Maps each DealStackOperation to one of the instance request methods. It calls the
         * wrappers rather than the Body functions, so each chosen request is tracked under its own
         * join point as well as the outer dispatch.
         */
        @JvmStatic
        fun dispatchDealStackOperation(operations: IDAtCoDOperations, storeId: Long, dealStackOperation: DealStackOperation, linkedPaymentID: String?, isUserUpdatedLPCard: Boolean, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint) {
            when (dealStackOperation) {
                DealStackOperation.FETCH_DEAL_STACK_AND_ADD_OFFER_TO_IT -> {
                    // Linked payment has to be enabled for the view model's currently selected
                    // restaurant, and also supported app-wide, before the linked-payment attach
                    // path can be taken.
                    val isLinkedPaymentEnabled = DataSourceHelper.getRestaurantDataSourceInteractor()
                        .isLinkedPaymentEnabled(operations.mIDAtCODComponentViewModel.selectedRestaurant.value)
                    // Example: app support true but the restaurant disabled gives false. If
                    // isUserUpdatedLPCard is true, the first test fails and the second fails
                    // because it needs isLpSupported, so the linked payment is deleted.
                    val isLpSupported = AppCoreUtils.isLpSupport() && isLinkedPaymentEnabled
                    // Not supported and no card change: refetch with mapping forced on.
                    // Supported, no payment method linked and an id given: attach that id with
                    // mapping on. Every other case removes the linked payment.
                    if (!isLpSupported && !isUserUpdatedLPCard) {
                        // Mapping is passed as true here whatever the view model's
                        // isMappingRequired says, unlike the fallback branch below.
                        operations.fetchDealStackAndMapping(storeId, true, linkedPaymentID, mcdDealStackObserver)
                    } else if (isLpSupported && !DataSourceHelper.getPaymentModuleInteractor().isPaymentMethodLinked() && !AppCoreUtils.isEmpty(linkedPaymentID)) {
                        // Mapping is forced to true here as well.
                        // ENABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK passes the view model's
                        // isMappingRequired instead.
                        operations.postDealStackLinkedPayment(storeId, linkedPaymentID, true, mcdDealStackObserver)
                    } else {
                        // This branch is also taken when a payment method is already linked, and
                        // linkedPaymentID is passed on to the delete request as it is.
                        operations.deleteDealStackLinkedPayment(storeId, linkedPaymentID, mcdDealStackObserver)
                    }
                }
                // Unlike delete and the two linked-payment changes, clearing does not call
                // onDealStackUpdateStarted first.
                DealStackOperation.CLEAR_DEAL_STACK -> operations.clearDealStackAndMapping(storeId, mcdDealStackObserver)
                DealStackOperation.DELETE_OFFER_FROM_DEAL_STACK -> {
                    // The view model is notified before the request is subscribed, so its update
                    // state is set before any observer callback can arrive.
                    operations.mIDAtCODComponentViewModel.onDealStackUpdateStarted()
                    operations.deleteDealStackAndMapping(storeId, mcdDealStackObserver)
                }
                // Adds the view model's current offer, and linkedPaymentID goes with the add
                // request as its payment id.
                DealStackOperation.ADD_OFFER_TO_DEAL_STACK -> operations.postDealStackAndMapping(storeId, linkedPaymentID, mcdDealStackObserver)
                DealStackOperation.ENABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK -> {
                    operations.mIDAtCODComponentViewModel.onDealStackUpdateStarted()
                    // An id that AppCoreUtils reports as not empty is attached with the view
                    // model's mapping flag. Otherwise the linked payment is deleted and the same
                    // id is passed through.
                    if (AppCoreUtils.isNotEmpty(linkedPaymentID)) {
                        operations.postDealStackLinkedPayment(storeId, linkedPaymentID, operations.mIDAtCODComponentViewModel.isMappingRequired(), mcdDealStackObserver)
                    } else {
                        operations.deleteDealStackLinkedPayment(storeId, linkedPaymentID, mcdDealStackObserver)
                    }
                }
                DealStackOperation.DISABLE_LINKED_PAYMENT_THROUGH_DEAL_STACK -> {
                    operations.mIDAtCODComponentViewModel.onDealStackUpdateStarted()
                    // Always deletes, whatever linkedPaymentID holds.
                    operations.deleteDealStackLinkedPayment(storeId, linkedPaymentID, mcdDealStackObserver)
                }
                else -> operations.fetchDealStackAndMapping(storeId, operations.mIDAtCODComponentViewModel.isMappingRequired(), linkedPaymentID, mcdDealStackObserver)
            }
        }

        @JvmStatic
        fun dispatchDealStackOperationWithTelemetry(operations: IDAtCoDOperations, storeId: Long, dealStackOperation: DealStackOperation, linkedPaymentID: String?, isUserUpdatedLPCard: Boolean, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Dispatch runs before the report, so the inner request's execution is tracked first
            // and this outer dispatch second.
            dispatchDealStackOperation(operations, storeId, dealStackOperation, linkedPaymentID, isUserUpdatedLPCard, mcdDealStackObserver, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun deleteDealStackBody(operations: IDAtCoDOperations, previousStoreId: Long, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint) {
            // Sends the view model's offerId and propositionId with the store id, so the offer
            // removed is whichever one the view model holds when this runs.
            DataSourceHelper.getDealModuleInteractor()
                .deleteDealStackAndMapping(operations.mIDAtCODComponentViewModel.offerId, previousStoreId.toString(), operations.mIDAtCODComponentViewModel.isRefreshDealStack, operations.mIDAtCODComponentViewModel.isMappingRequired(), operations.mIDAtCODComponentViewModel.propositionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mcdDealStackObserver)
        }

        @JvmStatic
        fun deleteDealStackWithTelemetry(operations: IDAtCoDOperations, previousStoreId: Long, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The delete request is only subscribed before this returns, so the execution tracked
            // next marks dispatch, not the server's answer.
            deleteDealStackBody(operations, previousStoreId, mcdDealStackObserver, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun deleteDealStackLinkedPaymentBody(operations: IDAtCoDOperations, storeId: Long, paymentId: String?, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint) {
            // paymentId is passed as given, possibly null, together with the view model's
            // previousRandomCode and mapping flag.
            DataSourceHelper.getDealModuleInteractor()
                .deleteDealStackPayment(storeId.toString(), paymentId, operations.mIDAtCODComponentViewModel.previousRandomCode, operations.mIDAtCODComponentViewModel.isMappingRequired(), operations.mIDAtCODComponentViewModel.dealItemContentType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mcdDealStackObserver)
        }

        @JvmStatic
        fun deleteDealStackLinkedPaymentWithTelemetry(operations: IDAtCoDOperations, storeId: Long, paymentId: String?, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            deleteDealStackLinkedPaymentBody(operations, storeId, paymentId, mcdDealStackObserver, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun fetchDealStackAndMappingBody(operations: IDAtCoDOperations, storeId: Long, mappingRequired: Boolean, paymentId: String?, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint) {
            // Fetches through IdAtCodOfferDetailsMapping rather than the deal module interactor.
            // mappingRequired comes from the argument and paymentId is passed last.
            IdAtCodOfferDetailsMapping.fetchDealStack(storeId.toString(), operations.mIDAtCODComponentViewModel.isRefreshDealStack, mappingRequired, operations.mIDAtCODComponentViewModel.dealItemContentType, paymentId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mcdDealStackObserver)
        }

        @JvmStatic
        fun fetchDealStackAndMappingWithTelemetry(operations: IDAtCoDOperations, storeId: Long, mappingRequired: Boolean, paymentId: String?, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            fetchDealStackAndMappingBody(operations, storeId, mappingRequired, paymentId, mcdDealStackObserver, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun postDealStackAndMappingBody(operations: IDAtCoDOperations, storeId: Long, paymentId: String?, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint) {
            // A fresh request id is taken from IDAtCoDUtil for every add request.
            val requestId = IDAtCoDUtil.getDealStackRequestId()
            // Unlike the delete request, the add sends offerId before propositionId and includes
            // the payment id and refresh flag.
            DataSourceHelper.getDealModuleInteractor()
                .addToDealStack(operations.mIDAtCODComponentViewModel.offerId, operations.mIDAtCODComponentViewModel.propositionId, storeId.toString(), paymentId, operations.mIDAtCODComponentViewModel.isRefreshDealStack, false, null, requestId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mcdDealStackObserver)
        }

        @JvmStatic
        fun postDealStackAndMappingWithTelemetry(operations: IDAtCoDOperations, storeId: Long, paymentId: String?, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            postDealStackAndMappingBody(operations, storeId, paymentId, mcdDealStackObserver, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun postDealStackLinkedPaymentBody(operations: IDAtCoDOperations, storeId: Long, paymentId: String?, mappingRequired: Boolean, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint) {
            // paymentId!! makes a non-null id a precondition. A null id throws
            // NullPointerException before any request is built, and the wrapper's telemetry report
            // is then never reached.
            DataSourceHelper.getDealModuleInteractor()
                .postDealStackPayment(storeId.toString(), paymentId!!, operations.mIDAtCODComponentViewModel.previousRandomCode, mappingRequired, operations.mIDAtCODComponentViewModel.dealItemContentType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mcdDealStackObserver)
        }

        @JvmStatic
        fun postDealStackLinkedPaymentWithTelemetry(operations: IDAtCoDOperations, storeId: Long, paymentId: String?, mappingRequired: Boolean, mcdDealStackObserver: McDObserver<McdDealStack>, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Follows the same order as the other wrappers: the request first, then the report if
            // a manager exists, then null is returned.
            postDealStackLinkedPaymentBody(operations, storeId, paymentId, mappingRequired, mcdDealStackObserver, joinPoint)
            val manager: GTManager? = McDTelemetryManager.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }
}
