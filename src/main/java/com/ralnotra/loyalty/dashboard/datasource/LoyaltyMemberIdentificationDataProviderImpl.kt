/*
 * Exposes the result and the error of an offer redemption as LiveData, and sends each getter and
 * observer callback through a wrapper that does the work first and then reports the call to
 * telemetry. A getter builds a join point from a static part that the companion's init block
 * prepares and passes it to an around method. That method reads the field through a plain helper,
 * hands the value to the telemetry manager when one exists, and returns it. The nested observer
 * pushes a mapped response into the provider's result LiveData or the raw exception into its error
 * LiveData. So the provider's fields and the observer's provider must be set before any callback
 * arrives.
 */
package com.ralnotra.loyalty.dashboard.datasource

import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.loyalty.dashboard.aop.AspectLogging
import com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper
import com.ralnotra.loyalty.dashboard.model.LoyaltyOfferRedemption
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

open class LoyaltyMemberIdentificationDataProviderImpl : LoyaltyMemberIdentificationDataProvider {

    /**
     * Result LiveData, visible to Java as a plain field so it can be assigned from outside. Until
     * it is set, the getter returns null and setResponseValue throws a NullPointerException at its
     * !!.
     */
    @JvmField
    var observableOfferRedemption: MutableLiveData<LoyaltyOfferRedemption>? = null
    /**
     * Error LiveData that setErrorValue fills; the same null rules as for the result field apply.
     */
    @JvmField
    var observableOfferRedemptionException: MutableLiveData<McDException>? = null

    /**
     * Returns whatever aroundGetResultLiveData returns, cast back from Any?, so the result is the
     * field itself and the call is reported on the way.
     */
    override fun getObservableOfferRedemption(): MutableLiveData<LoyaltyOfferRedemption>? {
        // makeJP pairs the static part with this as both caller and target. The lateinit static
        // part is set by the companion's init block when the class is initialised, and reading it
        // before that would throw.
        val point = Factory.makeJP(getObservableOfferRedemptionJoinPoint, this, this)
        return aroundGetResultLiveData(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as MutableLiveData<LoyaltyOfferRedemption>?
    }

    override fun getObservableOfferRedemptionException(): MutableLiveData<McDException>? {
        val point = Factory.makeJP(getObservableOfferRedemptionExceptionJoinPoint, this, this)
        return aroundGetErrorLiveData(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as MutableLiveData<McDException>?
    }

    /**
     * Turns a network OfferRedemption into the LoyaltyOfferRedemption that setResponseValue posts,
     * so it must be set before a response arrives.
     */
    @JvmField
    var offerRedemptionMapper: OfferRedemptionMapper? = null

    /**
     * Reports the read like the LiveData getters do and returns the field unchanged, null
     * included.
     */
    override fun getOfferRedemptionMapper(): OfferRedemptionMapper? {
        val point = Factory.makeJP(getOfferRedemptionMapperJoinPoint, this, this)
        return aroundGetMapperField(
            this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint
        ) as OfferRedemptionMapper?
    }

    /**
     * Observer whose callbacks each build their own join point and go through an around method in
     * the nested companion. That method writes to the provider's LiveData before it reports.
     */
    open class McdObserverOfferRedemption : McDObserver<OfferRedemption>() {

        override fun onResponse(response: OfferRedemption) {
            val point = Factory.makeJP(onResponseJoinPoint, this, this, response)
            aroundSetResponseValue(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }


        override fun onError(ex: McDException) {
            val point = Factory.makeJP(onErrorJoinPoint, this, this, ex)
            aroundSetErrorValue(this, ex, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        companion object {
            lateinit var onResponseJoinPoint: JoinPoint.StaticPart
            lateinit var onErrorJoinPoint: JoinPoint.StaticPart

            /**
             * Builds the static parts for onResponse and onError from their names, declaring type,
             * parameter type and name, and void return. Both are lateinit, so this must run before
             * the first callback, which the init block below ensures.
             */
            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("LoyaltyMemberIdentificationDataProviderImpl.java", McdObserverOfferRedemption::class.java)
                onResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl\$McdObserverOfferRedemption", "com.ralnotra.androidsdk.offer.network.model.OfferRedemption", "response", "", "void"), 61)
                onErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl\$McdObserverOfferRedemption", "com.ralnotra.androidsdk.core.McDException", "ex", "", "void"), 66)
            }

            // Runs the response handling and reports the execution to telemetry.
            @JvmStatic
            fun aroundSetResponseValue(redemption: McdObserverOfferRedemption, response: OfferRedemption, jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
                // The write happens before telemetry, so if it throws (for example on a null
                // provider), nothing is reported and the exception reaches whoever called
                // onResponse.
                setResponseValue(redemption, response, joinPoint)
                // Telemetry is optional: with no manager the call is simply not tracked and the
                // write still stands.
                val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
                if (manager != null) {
                    manager.trackMethodExecution(joinPoint, 0L, 0L, null)
                }
                // Null stands for the result of the void callback.
                return null
            }

            @JvmStatic
            fun setResponseValue(redemption: McdObserverOfferRedemption, response: OfferRedemption, jp: JoinPoint) {
                // Fetches the result LiveData and then the mapper through the provider's getters.
                // When the provider is this class, those getters are tracked too, so one response
                // yields three reports: the two getters first, then onResponse. LiveData.setValue
                // must be called on the main thread, so responses have to be delivered there.
                redemption.provider!!.getObservableOfferRedemption()!!
                    .setValue(redemption.provider!!.getOfferRedemptionMapper()!!.map(response))
            }

            // Runs the error handling and reports the execution to telemetry.
            @JvmStatic
            fun aroundSetErrorValue(redemption: McdObserverOfferRedemption, ex: McDException, jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
                // Same order as for responses: the error is set first and reported only if that
                // succeeds.
                setErrorValue(redemption, ex, joinPoint)
                val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
                if (manager != null) {
                    manager.trackMethodExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }

            @JvmStatic
            fun setErrorValue(redemption: McdObserverOfferRedemption, ex: McDException, jp: JoinPoint) {
                // The exception is stored unchanged, with no mapping, and setValue again needs the
                // main thread.
                redemption.provider!!.getObservableOfferRedemptionException()!!.setValue(ex)
            }

            /**
             * Runs initJoinPoints when the nested class is initialised, before any callback can
             * read the static parts.
             */
            init {
                initJoinPoints()
            }
        }

        /**
         * Provider whose LiveData this observer fills; if it is null, either callback throws at
         * its !!.
         */
        @JvmField
        var provider: LoyaltyMemberIdentificationDataProvider? = null
    }

    companion object {
        lateinit var requestIdentificationCodeJoinPoint: JoinPoint.StaticPart
        lateinit var redeemObserverJoinPoint: JoinPoint.StaticPart
        lateinit var getOfferRedemptionMapperJoinPoint: JoinPoint.StaticPart

        var redeemOfferJoinPoint: JoinPoint.StaticPart? = null
        lateinit var getObservableOfferRedemptionJoinPoint: JoinPoint.StaticPart
        lateinit var getObservableOfferRedemptionExceptionJoinPoint: JoinPoint.StaticPart

        lateinit var getDisposableJoinPoint: JoinPoint.StaticPart
        lateinit var getSubscribeOnThreadJoinPoint: JoinPoint.StaticPart
        lateinit var getMainThreadJoinPoint: JoinPoint.StaticPart

        /**
         * Builds one static part per listed method signature of the outer class, among them the
         * three that the getters above read.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("LoyaltyMemberIdentificationDataProviderImpl.java", LoyaltyMemberIdentificationDataProviderImpl::class.java)
            requestIdentificationCodeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestIdentificationCode", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl", "", "", "", "void"), 47)
            redeemObserverJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "redeemObserver", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl", "", "", "", "com.ralnotra.androidsdk.core.observer.McDObserver"), 76)
            getOfferRedemptionMapperJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getOfferRedemptionMapper", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl", "", "", "", "com.ralnotra.loyalty.dashboard.mapper.OfferRedemptionMapper"), 82)
            redeemOfferJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "redeemOffer", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl", "com.ralnotra.loyalty.dashboard.model.LoyaltyDeal", "loyaltyDeal", "", "void"), 87)
            getObservableOfferRedemptionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObservableOfferRedemption", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl", "", "", "", "androidx.lifecycle.MutableLiveData"), 97)
            getObservableOfferRedemptionExceptionJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObservableOfferRedemptionException", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl", "", "", "", "androidx.lifecycle.MutableLiveData"), 102)
            getDisposableJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getDisposable", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl", "", "", "", "io.reactivex.disposables.CompositeDisposable"), 111)
            getSubscribeOnThreadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getSubscribeOnThread", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl", "", "", "", "io.reactivex.Scheduler"), 120)
            getMainThreadJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getMainThread", "com.ralnotra.loyalty.dashboard.datasource.LoyaltyMemberIdentificationDataProviderImpl", "", "", "", "io.reactivex.Scheduler"), 129)        }

        // Reads the error live data and reports the execution to telemetry.
        @JvmStatic
        fun aroundGetErrorLiveData(impl: LoyaltyMemberIdentificationDataProviderImpl, jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The value is read before the report and passed to the tracker as the call's result.
            // It is then returned as is, so a null field reaches the caller as null.
            val data = getErrorLiveData(impl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, data)
            }
            return data
        }

        /**
         * Plain field read with no telemetry, called by aroundGetErrorLiveData.
         */
        @JvmStatic
        fun getErrorLiveData(impl: LoyaltyMemberIdentificationDataProviderImpl, jp: JoinPoint): MutableLiveData<McDException>? {
            return impl.observableOfferRedemptionException
        }

        // Reads the result live data and reports the execution to telemetry.
        @JvmStatic
        fun aroundGetResultLiveData(impl: LoyaltyMemberIdentificationDataProviderImpl, jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Same read-then-report pattern as the error getter, applied to the result LiveData.
            val data = getResultLiveData(impl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, data)
            }
            return data
        }

        @JvmStatic
        fun getResultLiveData(impl: LoyaltyMemberIdentificationDataProviderImpl, jp: JoinPoint): MutableLiveData<LoyaltyOfferRedemption>? {
            return impl.observableOfferRedemption
        }

        // Reads the mapper and reports the execution to telemetry.
        @JvmStatic
        fun aroundGetMapperField(impl: LoyaltyMemberIdentificationDataProviderImpl, jp: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // Reads the mapper and reports it as the call's result; a null mapper is returned and
            // reported without complaint.
            val mapper = getMapperField(impl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
            if (manager != null) {
                manager.trackMethodExecution(joinPoint, 0L, 0L, mapper)
            }
            return mapper
        }

        @JvmStatic
        fun getMapperField(impl: LoyaltyMemberIdentificationDataProviderImpl, jp: JoinPoint): OfferRedemptionMapper? {
            return impl.offerRedemptionMapper
        }

        /**
         * Runs initJoinPoints as the class is initialised, so the lateinit static parts exist
         * before any getter calls makeJP.
         */
        init {
            initJoinPoints()
        }
    }
}
