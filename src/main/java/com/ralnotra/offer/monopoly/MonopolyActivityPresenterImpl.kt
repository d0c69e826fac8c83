/*
 * Connects the monopoly screen's view to a MonopolyInteractor and reports each step to telemetry
 * through AspectJ join points. When a non-null profile is loaded, the presenter asks the
 * interactor for the policy status and passes a listener. The listener's callback sends the
 * received flag to the view's progress visibility. Destroying the presenter asks the interactor to
 * load deals. Each entry point builds a join point and calls a static advice, which runs the
 * matching body and then logs to the telemetry manager when one is available.
 */
package com.ralnotra.offer.monopoly

import com.ralnotra.androidsdk.account.network.model.CustomerProfile
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.presenter.BasePresenter
import com.ralnotra.mcdcoreapp.view.BaseView
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Takes a plain BaseView while the base type is MonopolyBaseView. onResponseBody later casts the
 * view to MonopolyActivityView.
 */
class MonopolyActivityPresenterImpl(view: BaseView) : BasePresenter<MonopolyBaseView>(), MonopolyActivityPresenter {
    /**
     * Runs before interactor below is assigned, because Kotlin runs initializers in declaration
     * order, so the interactor is not yet set while attachView runs.
     */
    init {
        this.attachView(view)
        this.setViewAttached(true)
    }

    /**
     * Each presenter creates its own MonopolyInteractorImpl, and there is no way to pass one in.
     */
    @JvmField
    val interactor: MonopolyInteractor = MonopolyInteractorImpl()

    override fun onProfileLoaded(customerProfile: CustomerProfile?) {
        // Uses the static part for isAgeVerificationAndTCExpired, so telemetry records this call
        // under that name, with the possibly null profile as its one argument.
        val point = Factory.makeJP(isAgeVerificationAndTCExpiredPoint, this, this, customerProfile)
        isAgeVerificationAndTCExpiredAdvice(this, customerProfile, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onDestroy() {
        // Through onDestroyBody, this calls loadDeals on the interactor.
        val point = Factory.makeJP(onDestroyPoint, this, this)
        onDestroyAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Forwards the policy status to the attached view.
    class PolicyStatusListener(@JvmField val presenter: MonopolyActivityPresenterImpl) : MonopolyInteractor.OnPolicyStatusGetListener {
        override fun onPolicyStatus(isExpired: Boolean) {
            // Conversions.booleanObject boxes the flag because join point arguments are objects.
            // The advice still receives the primitive.
            val point = Factory.makeJP(onResponsePoint, this, this, Conversions.booleanObject(isExpired))
            onResponseAdvice(this, isExpired, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        companion object {
            @JvmField
            var onResponsePoint: JoinPoint.StaticPart? = null

            init {
                initJoinPoints()
            }

            @JvmStatic
            fun initJoinPoints() {
                val factory = Factory("MonopolyActivityPresenterImpl.java", PolicyStatusListener::class.java)
                onResponsePoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResponse", "com.ralnotra.offer.monopoly.MonopolyActivityPresenterImpl\$1", "boolean", "isExpired", "", "void"), 32)
            }

            /**
             * Fetches the view through getViewOf, which is itself logged, then casts it to
             * MonopolyActivityView. A view of another type makes the cast throw
             * ClassCastException. The flag goes unchanged into setProgressVisible, so true shows
             * progress.
             */
            @JvmStatic
            fun onResponseBody(listener: PolicyStatusListener, isExpired: Boolean, point: JoinPoint) {
                (MonopolyActivityPresenterImpl.getViewOf(listener.presenter) as MonopolyActivityView).setProgressVisible(isExpired)
            }

            // Runs the body and reports the execution to telemetry.
            @JvmStatic
            fun onResponseAdvice(listener: PolicyStatusListener, isExpired: Boolean, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
                onResponseBody(listener, isExpired, joinPoint)
                val manager = McDTelemetryManager.Companion.getGtManager()
                manager?.logMethodExecution(joinPoint, 0L, 0L, null)
                return null
            }
        }
    }

    companion object {
        // Join point static parts, set up once per class.
        @JvmField
        var isAgeVerificationAndTCExpiredPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onDestroyPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getViewPoint: JoinPoint.StaticPart? = null

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // Static parts recorded against the presenter class. makeJP later adds the live
            // instance and arguments.
            val factory = Factory("MonopolyActivityPresenterImpl.java", MonopolyActivityPresenterImpl::class.java)
            isAgeVerificationAndTCExpiredPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAgeVerificationAndTCExpired", "com.ralnotra.offer.monopoly.MonopolyActivityPresenterImpl", "com.ralnotra.androidsdk.account.network.model.CustomerProfile", "customerProfile", "", "void"), 26)
            onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.ralnotra.offer.monopoly.MonopolyActivityPresenterImpl", "", "", "", "void"), 40)
            getViewPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access\$000", "com.ralnotra.offer.monopoly.MonopolyActivityPresenterImpl", "com.ralnotra.offer.monopoly.MonopolyActivityPresenterImpl", "x0", "", "com.ralnotra.mcdcoreapp.view.BaseView"), 14)
        }

        @JvmStatic
        fun getViewOf(presenter: MonopolyActivityPresenterImpl): BaseView {
            // this and target are null because the accessor is static, and the presenter is the
            // only argument.
            val point = Factory.makeJP(getViewPoint, null, null, presenter)
            return getViewAdvice(presenter, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as BaseView
        }

        @JvmStatic
        fun getViewBody(presenter: MonopolyActivityPresenterImpl, point: JoinPoint): BaseView {
            return presenter.getView()
        }

        @JvmStatic
        fun getViewAdvice(presenter: MonopolyActivityPresenterImpl, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val view = getViewBody(presenter, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            // Logs the view object itself as the call's result.
            manager?.logMethodExecution(joinPoint, 0L, 0L, view)
            return view
        }

        @JvmStatic
        fun isAgeVerificationAndTCExpiredBody(presenter: MonopolyActivityPresenterImpl, customerProfile: CustomerProfile?, point: JoinPoint) {
            // A null profile ends the call with no interactor request, so the view is not updated.
            if (customerProfile == null) {
                return
            }
            // Each call creates a new listener that holds this presenter. The view changes only
            // when the interactor calls back.
            presenter.interactor.checkPolicyStatus(PolicyStatusListener(presenter))
        }

        @JvmStatic
        fun isAgeVerificationAndTCExpiredAdvice(presenter: MonopolyActivityPresenterImpl, customerProfile: CustomerProfile?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            isAgeVerificationAndTCExpiredBody(presenter, customerProfile, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun onDestroyBody(presenter: MonopolyActivityPresenterImpl, point: JoinPoint) {
            presenter.interactor.loadDeals()
        }

        @JvmStatic
        fun onDestroyAdvice(presenter: MonopolyActivityPresenterImpl, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            onDestroyBody(presenter, joinPoint)
            val manager = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
