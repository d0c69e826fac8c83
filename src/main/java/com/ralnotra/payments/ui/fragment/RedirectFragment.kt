/*
 * Handles the return leg of a payment redirect. A deep link string and a cached Intent key arrive
 * as fragment arguments, and the deep link's prefix decides between a Klarna return and a 3DS card
 * flow. onAttach takes the host context as that flow's listener, onCreate builds the matching view
 * model and gives it the Intent, and onViewCreated subscribes to the view model's LiveData. A
 * NOT_STARTED progress value triggers setupRedirectComponent, which feeds the Intent to the
 * listener's redirect component and sends the component's output to the view model. Results and
 * errors go back to the host listener, which onDetach clears. Each entry point runs its companion
 * worker through a trace function that then logs the execution.
 */
package com.ralnotra.payments.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.fragment.SiftBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.core.PaymentConstants
import com.ralnotra.payments.ui.KlarnaRedirectResponseListener
import com.ralnotra.payments.ui.ThreeDSResultListener
import com.ralnotra.payments.ui.viewmodels.KlarnaRedirectViewModel
import com.ralnotra.payments.ui.viewmodels.RedirectViewModel
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Fragment class for handling redirects for ThreeDS card verifications and Klarna Redirects
 */
open class RedirectFragment : SiftBaseFragment() {

    /**
     * Host callback for the 3DS card flow, set in attachListeners when the context implements
     * ThreeDSResultListener and reset to null in onDetach. The 3DS dispatch functions dereference
     * it with !!, so they rely on the fragment being attached to such a host.
     */
    @JvmField
    var threeDSResultListener: ThreeDSResultListener? = null
    /**
     * Host callback for the Klarna flow. ThreeDSResultListener is checked first in
     * attachListeners, so a host that implements both interfaces is kept only as the 3DS listener
     * and this stays null.
     */
    @JvmField
    var klarnaResponseListener: KlarnaRedirectResponseListener? = null
    /**
     * Assigned only in the non-Klarna branch of initViewModels, and read by the 3DS observers, the
     * 3DS component setup and the 3DS dispatchers.
     */
    lateinit var redirectViewModel: RedirectViewModel
    /**
     * Assigned only when the deep link starts with the Klarna return prefix, and read only on
     * paths guarded by isKlarnaReturn.
     */
    lateinit var klarnaViewModel: KlarnaRedirectViewModel
    /**
     * Chooses which view model's observers are bound in onViewCreated and which listener's
     * component is set up. It is not saved state; initViewModels recomputes it from the arguments
     * on each onCreate, and the arguments survive recreation.
     */
    @JvmField
    var isKlarnaReturn = false

    // Each traced method builds its join point and runs its body through the matching trace function
    override fun onAttach(context: Context) {
        // The join point records this fragment as both caller and target, with the context as its
        // one argument; attachListeners runs super.onAttach before it inspects the context.
        val point = Factory.makeJP(onAttachJoinPoint, this, this, context)
        traceAttachListeners(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is passed through so that initViewModels can tell a first creation
        // (null) from a recreation and reset view model state only on the first.
        val point = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState)
        traceInitViewModels(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With more than two arguments, the join point takes them as one array. The trace function
        // returns Any?, so its result is cast back to the View that the framework expects.
        val point = Factory.makeJP(onCreateViewJoinPoint, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        return traceInflateLayout(this, inflater, container, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    override fun onDetach() {
        // clearListeners calls super.onDetach before nulling both listeners.
        val point = Factory.makeJP(onDetachJoinPoint, this, this)
        traceClearListeners(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dispatchViewCreated binds observers to the view lifecycle, which only exists once
        // onCreateView has returned a view.
        val point = Factory.makeJP(onViewCreatedJoinPoint, this, this, view, savedInstanceState)
        traceViewCreated(this, view, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Called only from dispatchViewCreated, and only when isKlarnaReturn is true.
     */
    fun setUpKlarnaRedirectViewModelObservers() {
        val point = Factory.makeJP(setUpKlarnaObserversJoinPoint, this, this)
        traceKlarnaObservers(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Called from dispatchViewCreated when isKlarnaReturn is false, which requires
     * redirectViewModel to have been assigned in onCreate.
     */
    fun setUpRedirectViewModelObservers() {
        val point = Factory.makeJP(setUpRedirectObserversJoinPoint, this, this)
        traceRedirectObservers(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Not called directly by the lifecycle. It runs when either progress observer receives
     * NOT_STARTED, and it picks its branch from isKlarnaReturn.
     */
    fun setupRedirectComponent() {
        val point = Factory.makeJP(setupRedirectComponentJoinPoint, this, this)
        traceRedirectComponent(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Receives each value of the Klarna view model's progress LiveData; the view model decides the
     * sequence, and dispatchKlarnaProgress maps each value to a UI action.
     */
    private fun onKlarnaProgress(progress: PaymentConstants.KlarnaRedirectProgress) {
        val point = Factory.makeJP(klarnaProgressJoinPoint, this, this, progress)
        traceKlarnaProgress(this, progress, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Receives the Klarna view model's success value, which may be null, and passes it on
     * unchanged to the host listener.
     */
    private fun onKlarnaResult(klarnaRedirectResult: KlarnaRedirectResult?) {
        val point = Factory.makeJP(klarnaResultJoinPoint, this, this, klarnaRedirectResult)
        traceKlarnaResult(this, klarnaRedirectResult, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Receives the Klarna view model's error value. The handler only ends the flow on the host and
     * does not pass the exception on.
     */
    private fun onKlarnaException(mcDException: McDException?) {
        val point = Factory.makeJP(klarnaExceptionJoinPoint, this, this, mcDException)
        traceKlarnaException(this, mcDException, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Mirrors onKlarnaProgress for the 3DS view model's progress values.
     */
    private fun onThreeDsProgress(progress: PaymentConstants.ThreeDSProgress) {
        val point = Factory.makeJP(threeDSProgressJoinPoint, this, this, progress)
        traceThreeDsProgress(this, progress, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Receives the 3DS view model's success value and hands it to the host as a CardResult.
     */
    private fun onCardResultReceived(cardResult: CardResult?) {
        val point = Factory.makeJP(cardResultJoinPoint, this, this, cardResult)
        traceCardResult(this, cardResult, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Its join point descriptor is redirectErrorJoinPoint, built from the
     * setUpRedirectViewModelObservers lambda signature that carries an McDException parameter.
     */
    private fun onThreeDsException(mcDException: McDException?) {
        val point = Factory.makeJP(redirectErrorJoinPoint, this, this, mcDException)
        traceThreeDsException(this, mcDException, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Receives data emitted by the Klarna host's redirect component and sends it to the Klarna
     * view model for the server round trip.
     */
    private fun onKlarnaAction(actionComponentData: ActionComponentData?) {
        val point = Factory.makeJP(klarnaActionJoinPoint, this, this, actionComponentData)
        traceKlarnaAction(this, actionComponentData, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Receives errors from the Klarna host's redirect component.
     */
    private fun onKlarnaError(componentError: ComponentError?) {
        val point = Factory.makeJP(klarnaComponentErrorJoinPoint, this, this, componentError)
        traceKlarnaError(this, componentError, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Receives data emitted by the 3DS host's redirect component and sends it to the 3DS view
     * model.
     */
    private fun onRedirectAction(actionComponentData: ActionComponentData?) {
        val point = Factory.makeJP(redirectActionJoinPoint, this, this, actionComponentData)
        traceRedirectAction(this, actionComponentData, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Receives errors from the 3DS host's redirect component, which are reported to the host as a
     * generic McDException.
     */
    private fun onThreeDsError(componentError: ComponentError?) {
        val point = Factory.makeJP(threeDSComponentErrorJoinPoint, this, this, componentError)
        traceThreeDsError(this, componentError, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * These bridges let the companion's static workers reach the superclass lifecycle
     * implementations, since a super call can only be made from inside the class. Each worker
     * calls its bridge before any of its own work.
     */
    private fun `super$onAttach`(context: Context) {
        super.onAttach(context)
    }

    private fun `super$onCreate`(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun `super$onDetach`() {
        super.onDetach()
    }

    private fun `super$onViewCreated`(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {

        /**
         * Static join point descriptors, one for each traced method. They are null until
         * initJoinPoints runs, and Factory.makeJP reads them on every traced call.
         */
        @JvmField
        var newInstanceJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var cardResultJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var threeDSProgressJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var klarnaExceptionJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var klarnaResultJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var klarnaProgressJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var onCreateJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var onCreateViewJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var onAttachJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var onDetachJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var onViewCreatedJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var setUpKlarnaObserversJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var setUpRedirectObserversJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var setupRedirectComponentJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var threeDSComponentErrorJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var redirectActionJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var klarnaComponentErrorJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var klarnaActionJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        var redirectErrorJoinPoint: JoinPoint.StaticPart? = null

        /**
         * Runs when the companion is first initialised, so the descriptors are set before
         * newInstance or any instance method builds a join point.
         */
        init {
            initJoinPoints()
        }

        /**
         * The checks run in order, so a context that implements ThreeDSResultListener always takes
         * the 3DS slot. A context implementing neither interface makes onAttach throw after
         * super.onAttach has already run.
         */
        @JvmStatic
        fun attachListeners(fragment: RedirectFragment, context: Context, point: JoinPoint) {
            fragment.`super$onAttach`(context)
            if (context is ThreeDSResultListener) {
                fragment.threeDSResultListener = context as ThreeDSResultListener
            } else if (context is KlarnaRedirectResponseListener) {
                fragment.klarnaResponseListener = context as KlarnaRedirectResponseListener
            } else {
                throw IllegalArgumentException("$context must implement ThreeDSResultListener")
            }
        }

        /**
         * Does nothing beyond super.onCreate when the fragment has no arguments, leaving both view
         * models unassigned and isKlarnaReturn false.
         */
        @JvmStatic
        fun initViewModels(fragment: RedirectFragment, savedInstanceState: Bundle?, point: JoinPoint) {
            fragment.`super$onCreate`(savedInstanceState)

            if (fragment.arguments != null) {
                // A missing deepLinkUri key yields null here, and the !! in the prefix test below
                // then throws a NullPointerException.
                val deepLinkUri = fragment.arguments!!.getString("deepLinkUri")
                // Bundle.getInt gives 0 when the key is absent. The cached entry is cast to
                // Intent?, so a missing entry gives null and a non-Intent entry throws
                // ClassCastException.
                val bundle = DataPassUtils.getInstance().getData(fragment.arguments!!.getInt("cachedIntentKey")) as Intent?

                if (deepLinkUri!!.startsWith("exampleapp://klarna_return")) {
                    // Scoped to this fragment, so the view model outlives configuration changes,
                    // and it is set up here only on the first onCreate.
                    fragment.klarnaViewModel = ViewModelProvider(fragment).get(KlarnaRedirectViewModel::class.java)
                    if (savedInstanceState == null) {
                        fragment.klarnaViewModel.init()
                    }
                    // The Intent is stored on every onCreate, including recreation, so the view
                    // model always holds the Intent from the current arguments.
                    fragment.klarnaViewModel.setRedirectIntent(bundle)
                    // Set only here. Every other deep link keeps the default false and takes the
                    // 3DS path.
                    fragment.isKlarnaReturn = true
                } else {
                    fragment.redirectViewModel = ViewModelProvider(fragment).get(RedirectViewModel::class.java)
                    // The progress state is reset, on the first onCreate only, before the deep link
                    // and Intent are stored, so observers registered in onViewCreated begin from it.
                    if (savedInstanceState == null) {
                        fragment.redirectViewModel.init()
                    }
                    // The whole deep link string is parsed, so the view model receives the full
                    // URI with its query, not only the prefix that was tested.
                    fragment.redirectViewModel.setRedirectDeepLink(Uri.parse(deepLinkUri))
                    fragment.redirectViewModel.setRedirectIntent(bundle)
                }
            }

        }

        /**
         * After this runs, any dispatcher that still fires reaches a null listener through !!.
         * Observers are tied to the view lifecycle, which normally ends before detach.
         */
        @JvmStatic
        fun clearListeners(fragment: RedirectFragment, point: JoinPoint) {
            fragment.`super$onDetach`()
            fragment.threeDSResultListener = null
            fragment.klarnaResponseListener = null
        }

        /**
         * Only one set of observers is bound, matching the view model that initViewModels assigned
         * for this flow.
         */
        @JvmStatic
        fun dispatchViewCreated(fragment: RedirectFragment, view: View, savedInstanceState: Bundle?, point: JoinPoint) {
            fragment.`super$onViewCreated`(view, savedInstanceState)
            if (fragment.isKlarnaReturn) {
                fragment.setUpKlarnaRedirectViewModelObservers()
            } else {
                fragment.setUpRedirectViewModelObservers()
            }
        }

        /**
         * Observing with viewLifecycleOwner removes these observers when the view is destroyed.
         * LiveData sends the latest value to each new observer, so after the view is recreated a
         * retained NOT_STARTED state runs setupRedirectComponent again.
         */
        @JvmStatic
        fun bindKlarnaObservers(fragment: RedirectFragment, point: JoinPoint) {
            fragment.klarnaViewModel.getProgressState().observe(fragment.viewLifecycleOwner) { progress -> fragment.onKlarnaProgress(progress) }
            fragment.klarnaViewModel.getOnSuccessResult().observe(fragment.viewLifecycleOwner) { result -> fragment.onKlarnaResult(result) }
            fragment.klarnaViewModel.getOnErrorResult().observe(fragment.viewLifecycleOwner) { e -> fragment.onKlarnaException(e) }
        }

        /**
         * Same pattern as bindKlarnaObservers. The 3DS view model exposes progress and errors as
         * properties and success through a getter.
         */
        @JvmStatic
        fun bindRedirectObservers(fragment: RedirectFragment, point: JoinPoint) {
            fragment.redirectViewModel.threeDsProgress.observe(fragment.viewLifecycleOwner) { progress -> fragment.onThreeDsProgress(progress) }
            fragment.redirectViewModel.getSuccessResult().observe(fragment.viewLifecycleOwner) { result -> fragment.onCardResultReceived(result) }
            fragment.redirectViewModel.errorLiveData.observe(fragment.viewLifecycleOwner) { e -> fragment.onThreeDsException(e) }
        }

        /**
         * Requires the flow's listener to be attached and its view model to hold a non-null
         * redirect Intent; either being null throws at the !!. The stored Intent is handed to the
         * component, then its data is routed to the view model and its errors to the error
         * dispatcher.
         */
        @JvmStatic
        fun bindRedirectComponent(fragment: RedirectFragment, point: JoinPoint) {
            if (fragment.isKlarnaReturn) {
                fragment.klarnaResponseListener!!.redirectComponent.handleIntent(fragment.klarnaViewModel.getRedirectIntent()!!)
                fragment.klarnaResponseListener!!.redirectComponent.observe(
                        fragment.viewLifecycleOwner) { data -> fragment.onKlarnaAction(data) }
                fragment.klarnaResponseListener!!.redirectComponent.observeErrors(
                        fragment.viewLifecycleOwner) { e -> fragment.onKlarnaError(e) }
            } else {
                fragment.threeDSResultListener!!.redirectComponent.handleIntent(fragment.redirectViewModel.redirectIntent!!)
                fragment.threeDSResultListener!!.redirectComponent.observe(
                        fragment.viewLifecycleOwner) { data -> fragment.onRedirectAction(data) }
                fragment.threeDSResultListener!!.redirectComponent.observeErrors(
                        fragment.viewLifecycleOwner) { e -> fragment.onThreeDsError(e) }
            }

        }

        /**
         * Every trace function has this shape: it runs the worker with the proceeding join point,
         * then logs the execution with zero timings when the telemetry manager returns a non-null
         * tracker. Void workers return null; the point and aspect arguments are passed in but not
         * read.
         */
        @JvmStatic
        fun traceAttachListeners(fragment: RedirectFragment, context: Context, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            attachListeners(fragment, context, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceInitViewModels(fragment: RedirectFragment, savedInstanceState: Bundle?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            initViewModels(fragment, savedInstanceState, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * The only lifecycle trace that returns a value: the inflated view is both logged as the
         * result and returned to onCreateView.
         */
        @JvmStatic
        fun traceInflateLayout(fragment: RedirectFragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val view = inflateLayout(fragment, inflater, container, savedInstanceState, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, view)
            return view
        }

        @JvmStatic
        fun traceClearListeners(fragment: RedirectFragment, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            clearListeners(fragment, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceViewCreated(fragment: RedirectFragment, view: View, savedInstanceState: Bundle?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchViewCreated(fragment, view, savedInstanceState, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceKlarnaObservers(fragment: RedirectFragment, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindKlarnaObservers(fragment, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceRedirectObservers(fragment: RedirectFragment, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindRedirectObservers(fragment, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceRedirectComponent(fragment: RedirectFragment, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindRedirectComponent(fragment, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceThreeDsProgress(fragment: RedirectFragment, it: PaymentConstants.ThreeDSProgress, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchThreeDsProgress(fragment, it, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceKlarnaProgress(fragment: RedirectFragment, it: PaymentConstants.KlarnaRedirectProgress, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchKlarnaProgress(fragment, it, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceKlarnaResult(fragment: RedirectFragment, klarnaRedirectResult: KlarnaRedirectResult?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchKlarnaResult(fragment, klarnaRedirectResult, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceKlarnaException(fragment: RedirectFragment, mcDException: McDException?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchKlarnaException(fragment, mcDException, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceCardResult(fragment: RedirectFragment, cardResult: CardResult?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchCardResult(fragment, cardResult, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceThreeDsException(fragment: RedirectFragment, mcDException: McDException?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchThreeDsException(fragment, mcDException, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceKlarnaAction(fragment: RedirectFragment, actionComponentData: ActionComponentData?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchKlarnaAction(fragment, actionComponentData, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceKlarnaError(fragment: RedirectFragment, componentError: ComponentError?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchKlarnaError(fragment, componentError, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceRedirectAction(fragment: RedirectFragment, actionComponentData: ActionComponentData?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchRedirectAction(fragment, actionComponentData, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun traceThreeDsError(fragment: RedirectFragment, componentError: ComponentError?, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            dispatchThreeDsError(fragment, componentError, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, null)
            return null
        }

        /**
         * Logs the fragment it creates as the result and returns it, so newInstance can cast it
         * back.
         */
        @JvmStatic
        fun traceNewInstance(deepLinkUri: String?, cachedIntentKey: Int, point: JoinPoint, aspect: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val fragment = createFragment(deepLinkUri, cachedIntentKey, joinPoint)
            McDTelemetryManager.getInstance().getGtManager()?.logExecution(joinPoint, 0L, 0L, fragment)
            return fragment
        }

        /**
         * The argument keys written here are the ones initViewModels reads. A null deep link is
         * stored as null and only fails later in onCreate.
         */
        @JvmStatic
        fun createFragment(deepLinkUri: String?, cachedIntentKey: Int, joinPoint: JoinPoint): RedirectFragment {
            val fragment = RedirectFragment()
            val bundle = Bundle()
            bundle.putString("deepLinkUri", deepLinkUri)
            bundle.putInt("cachedIntentKey", cachedIntentKey)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * attachToRoot is false because the fragment manager adds the returned view to the
         * container itself.
         */
        @JvmStatic
        fun inflateLayout(fragment: RedirectFragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, joinPoint: JoinPoint): View? {
            return inflater.inflate(R.layout.base_three_ds_fragment, container, false)
        }

        /**
         * The view model sends the component data to the server; the outcome comes back through
         * getOnSuccessResult or getOnErrorResult, which the Klarna observers bound.
         */
        @JvmStatic
        fun dispatchKlarnaAction(fragment: RedirectFragment, actionComponentData: ActionComponentData?, joinPoint: JoinPoint) {
            fragment.klarnaViewModel.sendRedirectResponseToServer(actionComponentData)
        }

        /**
         * A component error ends the Klarna flow through onRedirectCompleted, with no error
         * details passed to the host.
         */
        @JvmStatic
        fun dispatchKlarnaError(fragment: RedirectFragment, componentError: ComponentError?, joinPoint: JoinPoint) {
            fragment.klarnaResponseListener!!.onRedirectCompleted()
        }

        @JvmStatic
        fun dispatchRedirectAction(fragment: RedirectFragment, actionComponentData: ActionComponentData?, joinPoint: JoinPoint) {
            fragment.redirectViewModel.sendRedirectResponseToServer(actionComponentData)
        }

        /**
         * The component error is replaced by a new McDException built from a fixed code and the
         * adyen_three_ds_error string resource; the original error is not forwarded.
         */
        @JvmStatic
        fun dispatchThreeDsError(fragment: RedirectFragment, componentError: ComponentError?, joinPoint: JoinPoint) {
            fragment.threeDSResultListener!!.onError(McDException(-1000001, R.string.adyen_three_ds_error))
        }

        /**
         * NOT_STARTED sets up the redirect component, RUNNING shows the activity indicator with an
         * empty message, COMPLETED hides it, and any other value does nothing.
         */
        @JvmStatic
        fun dispatchKlarnaProgress(fragment: RedirectFragment, klarnaRedirectProgress: PaymentConstants.KlarnaRedirectProgress,
                                   joinPoint: JoinPoint) {

            when (klarnaRedirectProgress) {
                PaymentConstants.KlarnaRedirectProgress.NOT_STARTED -> fragment.setupRedirectComponent()
                PaymentConstants.KlarnaRedirectProgress.RUNNING -> AppDialogUtilsExtended.startActivityIndicator(fragment.getHostActivity(), "")
                PaymentConstants.KlarnaRedirectProgress.COMPLETED -> AppDialogUtilsExtended.stopActivityIndicator()
                else -> {}
            }
        }

        /**
         * Passes the result, which may be null, straight to the Klarna host.
         */
        @JvmStatic
        fun dispatchKlarnaResult(fragment: RedirectFragment, klarnaRedirectResult: KlarnaRedirectResult?, joinPoint: JoinPoint) {
            fragment.klarnaResponseListener!!.onRedirectResult(klarnaRedirectResult)
        }

        /**
         * As with component errors, a view model exception only ends the flow on the host; the
         * exception itself is dropped.
         */
        @JvmStatic
        fun dispatchKlarnaException(fragment: RedirectFragment, mcDException: McDException?, joinPoint: JoinPoint) {
            fragment.klarnaResponseListener!!.onRedirectCompleted()
        }

        /**
         * Same mapping as dispatchKlarnaProgress, applied to ThreeDSProgress values.
         */
        @JvmStatic
        fun dispatchThreeDsProgress(fragment: RedirectFragment, it: PaymentConstants.ThreeDSProgress,
                                    joinPoint: JoinPoint) {
            when (it) {
                PaymentConstants.ThreeDSProgress.NOT_STARTED -> fragment.setupRedirectComponent()
                PaymentConstants.ThreeDSProgress.RUNNING -> AppDialogUtilsExtended.startActivityIndicator(fragment.getHostActivity(), "")
                PaymentConstants.ThreeDSProgress.COMPLETED -> AppDialogUtilsExtended.stopActivityIndicator()
                else -> {}
            }
        }

        /**
         * Passes the card result, which may be null, to the 3DS host unchanged.
         */
        @JvmStatic
        fun dispatchCardResult(fragment: RedirectFragment, cardResult: CardResult?,
                               joinPoint: JoinPoint) {
            fragment.threeDSResultListener!!.onCardResult(cardResult)
        }

        /**
         * Unlike dispatchThreeDsError, this forwards the view model's own exception to the host,
         * including a null one.
         */
        @JvmStatic
        fun dispatchThreeDsException(fragment: RedirectFragment, mcDException: McDException?,
                                     joinPoint: JoinPoint) {
            fragment.threeDSResultListener!!.onError(mcDException)
        }

        /**
         * Factory method for hosts. The join point has no caller or target because the method is
         * static, and the int key is boxed with Conversions.intObject since join point arguments
         * are objects.
         */
        @JvmStatic
        fun newInstance(deepLinkUri: String?, cachedIntentKey: Int): RedirectFragment {
            val point = Factory.makeJP(newInstanceJoinPoint, null, null, deepLinkUri, Conversions.intObject(cachedIntentKey))
            return traceNewInstance(deepLinkUri, cachedIntentKey, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as RedirectFragment
        }

        // Builds the static join point descriptors used for execution tracing
        @JvmStatic
        fun initJoinPoints() {
            // Each makeSJP call pairs the kind "method-execution" with a signature. The signature
            // lists modifiers, method name, declaring type, colon-separated parameter types and
            // names, exceptions and return type, followed by a source line number.
            val factory = Factory("RedirectFragment.java", RedirectFragment::class.java)
            newInstanceJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "newInstance", "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "java.lang.String:int", "deepLinkUri:cachedIntentKey", "",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment"), 59)
            onCreateJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onCreate", "com.ralnotra.payments.ui.fragment.RedirectFragment", "android.os.Bundle",
                            "savedInstanceState", "", "void"), 69)
            // Several descriptors name lambda methods rather than the Kotlin callbacks that use
            // them, so logged executions for onRedirectAction, onKlarnaError, onKlarnaAction and
            // the observer callbacks appear under these lambda names.
            redirectActionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setupRedirectComponent\$8",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "com.adyen.checkout.components.ActionComponentData", "actionComponentData", "", "void"), 202)
            klarnaComponentErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setupRedirectComponent\$7",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment", "com.adyen.checkout.components.ComponentError",
                            "componentError", "", "void"), 196)
            klarnaActionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setupRedirectComponent\$6",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "com.adyen.checkout.components.ActionComponentData", "actionComponentData", "", "void"), 192)
            redirectErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpRedirectViewModelObservers\$5",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment", "com.ralnotra.androidsdk.core.McDException",
                            "mcdException", "", "void"), 179)
            cardResultJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpRedirectViewModelObservers\$4",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "com.ralnotra.androidsdk.account.network.model.CardResult", "cardResult", "", "void"), 176)
            threeDSProgressJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpRedirectViewModelObservers\$3",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "com.ralnotra.payments.core.PaymentConstants\$ThreeDSProgress", "threeDSProgress", "", "void"), 159)
            klarnaExceptionJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpKlarnaRedirectViewModelObservers\$2",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment", "com.ralnotra.androidsdk.core.McDException",
                            "mcdException", "", "void"), 150)
            klarnaResultJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpKlarnaRedirectViewModelObservers\$1",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "com.ralnotra.androidsdk.account.network.model.KlarnaRedirectResult", "klarnaRedirectResult", "",
                            "void"), 147)
            klarnaProgressJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setUpKlarnaRedirectViewModelObservers\$0",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "com.ralnotra.payments.core.PaymentConstants\$KlarnaRedirectProgress", "klarnaRedirectProgress", "",
                            "void"), 130)
            onCreateViewJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onCreateView", "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                            "inflater:container:savedInstanceState", "", "android.view.View"), 90)
            onAttachJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onAttach", "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "android.content.Context", "context", "", "void"), 95)
            onDetachJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onDetach", "com.ralnotra.payments.ui.fragment.RedirectFragment", "", "", "", "void"),
                    108)
            onViewCreatedJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onViewCreated", "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "android.view.View:android.os.Bundle", "view:savedInstanceState", "", "void"), 116)
            setUpKlarnaObserversJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setUpKlarnaRedirectViewModelObservers",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment", "", "", "", "void"), 128)
            setUpRedirectObserversJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setUpRedirectViewModelObservers", "com.ralnotra.payments.ui.fragment.RedirectFragment",
                            "", "", "", "void"), 157)
            setupRedirectComponentJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "setupRedirectComponent", "com.ralnotra.payments.ui.fragment.RedirectFragment", "", "",
                            "", "void"), 187)
            // This is the descriptor that onThreeDsError passes to makeJP. It is built last, after
            // the lifecycle and setup descriptors.
            threeDSComponentErrorJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda\$setupRedirectComponent\$9",
                            "com.ralnotra.payments.ui.fragment.RedirectFragment", "com.adyen.checkout.components.ComponentError",
                            "componentError", "", "void"), 205)
        }
    }
}
