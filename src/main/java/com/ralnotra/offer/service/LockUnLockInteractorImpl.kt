/*
 * Requests the unlocking of an offer by proposition id and forwards the result to a presenter,
 * reporting each step to telemetry. getUnlockOffer subscribes to the data source's unlocker stream
 * on the io scheduler and delivers on the Android main thread. It uses an observer built by
 * unlockOfferObserver, which registers the observer in the disposables composite as it creates it.
 * The observer's onResponse and onError pass the result or exception to the presenter, and cleanUp
 * clears the composite, disposing every observer registered so far. Each entry point and callback
 * builds a join point and runs through a log function that does the work, then calls
 * GTManager.trackExecution when a manager is available.
 */
package com.ralnotra.offer.service

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.offer.network.model.OfferUnLocker
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.datasource.DealsDataSource
import com.ralnotra.offer.datasource.DealsDataSourceImpl
import com.ralnotra.offer.presenter.LockUnLockPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * The presenter is read when a callback arrives, not when the request starts. Replacing it before
 * a response lands sends that response to the new presenter.
 */
class LockUnLockInteractorImpl(@JvmField var presenter: LockUnLockPresenter) : LockUnLockInteractor {

    /**
     * Gains one observer per getUnlockOffer call and keeps it until cleanUp. clear() leaves the
     * composite usable, so requests can be made again after cleanUp.
     */
    @JvmField
    var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Read on every getUnlockOffer call, so reassigning it affects only later requests.
     */
    @JvmField
    var dealsDataSource: DealsDataSource = DealsDataSourceImpl()

    companion object {
        @JvmField
        var getUnlockOfferJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var unlockOfferObserverJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var cleanUpJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onResponseJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onErrorJoinPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // These static parts describe the three interactor methods and the two callbacks of
            // the anonymous observer, whose declaring type carries the $1 suffix. Only
            // getUnlockOffer's part lists a parameter, the int offerPropositionId.
            val factory = Factory("LockUnLockInteractorImpl.java", LockUnLockInteractorImpl::class.java)
            getUnlockOfferJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUnlockOffer", "com.ralnotra.offer.service.LockUnLockInteractorImpl", "int", "offerPropositionId", "", "void"), 34)
            unlockOfferObserverJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "unlockOfferObserver", "com.ralnotra.offer.service.LockUnLockInteractorImpl", "", "", "", "com.ralnotra.androidsdk.core.observer.McDObserver"), 46)
            cleanUpJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "cleanUp", "com.ralnotra.offer.service.LockUnLockInteractorImpl", "", "", "", "void"), 63)
            onResponseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.service.LockUnLockInteractorImpl\$1", "com.ralnotra.androidsdk.offer.network.model.OfferUnLocker", "response", "", "void"), 49)
            onErrorJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onError", "com.ralnotra.offer.service.LockUnLockInteractorImpl\$1", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 54)
        }

        @JvmStatic
        fun clearDisposables(lockUnLockInteractorImpl: LockUnLockInteractorImpl, joinPoint: JoinPoint) {
            lockUnLockInteractorImpl.disposables.clear()
        }

        // Around advice: runs the method body and reports the join point to telemetry.
        @JvmStatic
        fun logCleanUp(lockUnLockInteractorImpl: LockUnLockInteractorImpl, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            clearDisposables(lockUnLockInteractorImpl, joinPoint)
            // Reported after clearing, with a null result because cleanUp returns nothing.
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun fetchUnlockOffer(lockUnLockInteractorImpl: LockUnLockInteractorImpl, offerPropositionId: Int, joinPoint: JoinPoint) {
            // subscribeOn moves the data source's work to the io scheduler. observeOn delivers the
            // callbacks, and so the presenter calls, on the main thread.
            lockUnLockInteractorImpl.dealsDataSource
                    .getOfferUnLocker(offerPropositionId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lockUnLockInteractorImpl.unlockOfferObserver())
        }

        @JvmStatic
        fun logFetchUnlockOffer(lockUnLockInteractorImpl: LockUnLockInteractorImpl, offerPropositionId: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // The body returns once the subscription is made. The tracking below therefore marks
            // the start of the request, and the callback join points report its outcome
            // separately.
            fetchUnlockOffer(lockUnLockInteractorImpl, offerPropositionId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun createUnlockObserver(lockUnLockInteractorImpl: LockUnLockInteractorImpl, joinPoint: JoinPoint): McDObserver<OfferUnLocker> {
            // Inside this object, this is the observer. The callback join points therefore record
            // the observer, not the interactor, as executing object and target, and carry the
            // response or exception as their only argument.
            val anonymousClass = object : McDObserver<OfferUnLocker>() {
                override fun onResponse(response: OfferUnLocker) {
                    val responseJoinPoint = Factory.makeJP(onResponseJoinPoint, this, this, response)
                    logNotifyResponse(lockUnLockInteractorImpl, response, responseJoinPoint, AspectLogging.aspectOf(), responseJoinPoint as ProceedingJoinPoint)
                }

                override fun onError(exception: McDException) {
                    val errorJoinPoint = Factory.makeJP(onErrorJoinPoint, this, this, exception)
                    logNotifyError(lockUnLockInteractorImpl, exception, errorJoinPoint, AspectLogging.aspectOf(), errorJoinPoint as ProceedingJoinPoint)
                }
            }

            // Added before it is handed to subscribe, so cleanUp can dispose it while the request
            // is still running.
            lockUnLockInteractorImpl.disposables.add(anonymousClass)
            return anonymousClass
        }

        @JvmStatic
        fun logCreateUnlockObserver(lockUnLockInteractorImpl: LockUnLockInteractorImpl, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val observer = createUnlockObserver(lockUnLockInteractorImpl, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, observer)
            }
            return observer
        }

        @JvmStatic
        fun notifyError(lockUnLockInteractorImpl: LockUnLockInteractorImpl, exception: McDException, joinPoint: JoinPoint) {
            lockUnLockInteractorImpl.presenter.onUnlockOfferError(exception)
        }

        @JvmStatic
        fun logNotifyError(lockUnLockInteractorImpl: LockUnLockInteractorImpl, exception: McDException, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            notifyError(lockUnLockInteractorImpl, exception, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        @JvmStatic
        fun notifyResponse(lockUnLockInteractorImpl: LockUnLockInteractorImpl, response: OfferUnLocker, joinPoint: JoinPoint) {
            lockUnLockInteractorImpl.presenter.onUnlockOfferResponse(response)
        }

        @JvmStatic
        fun logNotifyResponse(lockUnLockInteractorImpl: LockUnLockInteractorImpl, response: OfferUnLocker, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            notifyResponse(lockUnLockInteractorImpl, response, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }


    /**
     * The id is boxed with Conversions.intObject because join point arguments are objects. The
     * unboxed id is what reaches the data source.
     */
    override fun getUnlockOffer(offerPropositionId: Int) {
        val joinPointMakeJP = Factory.makeJP(getUnlockOfferJoinPoint, this, this, Conversions.intObject(offerPropositionId))
        logFetchUnlockOffer(this, offerPropositionId, joinPointMakeJP, AspectLogging.aspectOf(), joinPointMakeJP as ProceedingJoinPoint)
    }

    /**
     * Can be called repeatedly, because clearing an empty composite does nothing.
     */
    override fun cleanUp() {
        val joinPointMakeJP = Factory.makeJP(cleanUpJoinPoint, this, this)
        logCleanUp(this, joinPointMakeJP, AspectLogging.aspectOf(), joinPointMakeJP as ProceedingJoinPoint)
    }

    /**
     * The unchecked cast is needed because logCreateUnlockObserver returns Any. It holds because
     * createUnlockObserver always returns a McDObserver<OfferUnLocker>.
     */
    @Suppress("UNCHECKED_CAST")
    fun unlockOfferObserver(): McDObserver<OfferUnLocker> {
        val joinPointMakeJP = Factory.makeJP(unlockOfferObserverJoinPoint, this, this)
        return logCreateUnlockObserver(this, joinPointMakeJP, AspectLogging.aspectOf(), joinPointMakeJP as ProceedingJoinPoint) as McDObserver<OfferUnLocker>
    }
}
