/*
 * Hosts an Adyen card-entry component that lets the user add a payment card, and reports success,
 * failure or cancellation to the hosting activity through AddCardResponseListener. Each lifecycle,
 * view and presenter method builds an AspectJ join point from a static part prepared in the
 * companion init, then calls a matching *Advice function that runs the real body and reports the
 * run to the GTManager when one exists. Order matters: onAttach stores the listener, onCreate
 * creates the presenter, and onCreateView reads the arguments before it binds the card view and
 * attaches the component. A 3DS step goes out through resultLauncher, and ThreeDsResultCallback
 * turns its result into listener calls, with objects passed between screens as integer keys from
 * DataPassUtils.
 */
package com.ralnotra.payments.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer

import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.CardConfiguration
import com.adyen.checkout.card.CardView
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.common.fragment.McDSiftBaseFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.mcdcoreapp.payment.util.PaymentProviderUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.payments.AddCardResponseListener
import com.ralnotra.payments.PaymentHelper
import com.ralnotra.payments.PaymentUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.aop.AspectLogging
import com.ralnotra.payments.ui.activity.ThreeDsHandlerActivity
import com.ralnotra.payments.ui.presenter.AddPaymentCardPresenterImpl
import com.ralnotra.payments.ui.view.AddPaymentMethodView

import java.lang.ref.WeakReference
import java.util.ArrayList

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import org.json.JSONObject

/**
 * Acts as the AddPaymentMethodView that the presenter drives; the overridden view methods are its
 * entry points, and the fragment itself is the click listener for the save button.
 */
class AdyenCardFragment : McDSiftBaseFragment(), AddPaymentMethodView, View.OnClickListener {

    /**
     * Stays null until bindViews runs during onCreateView; createCardComponent and
     * highlightCardErrors dereference it with !!, so they must only run after initViews.
     */
    var cardView: CardView? = null
    /**
     * Holds the payment method as JSON text from the ADYEN_PAYMENT_PROVIDER argument. It stays
     * null if the fragment has no arguments or the key is absent, and then the !! in
     * createCardComponent throws inside its try block.
     */
    var paymentProvider: String? = null
    /**
     * Taken from the ADYEN_CLIENT_KEY argument and passed to CardConfiguration.Builder; a null
     * value throws at the !! and is logged rather than crashing the screen.
     */
    var clientKey: String? = null
    /**
     * Created in onCreate, so every !! dereference of it assumes onCreate has already run on this
     * instance.
     */
    var presenter: AddPaymentCardPresenterImpl? = null
    /**
     * Assigned in attachListener; reading it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: AddCardResponseListener
    /**
     * Registered in a property initializer, which runs at construction; AndroidX requires
     * registerForActivityResult to be called before the fragment reaches the CREATED state.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ThreeDsResultCallback(this))

    /**
     * Fills paymentProvider and clientKey from the arguments. It must run before initViews,
     * because the card component is built from those two fields.
     */
    fun getData() {
        val point = Factory.makeJP(getDataJoinPoint, this, this)
        readArgumentsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Join point static parts are shared by every instance and built once, when the class is
     * initialised.
     */
    companion object {
        lateinit var dismissDialogJoinPoint: JoinPoint.StaticPart
        lateinit var ONC_JOIN_POINT: JoinPoint.StaticPart
        lateinit var getDataJoinPoint: JoinPoint.StaticPart
        lateinit var onDestroyViewJoinPoint: JoinPoint.StaticPart
        lateinit var onClickJoinPoint: JoinPoint.StaticPart
        lateinit var initViewsJoinPoint: JoinPoint.StaticPart
        lateinit var initCardViewJoinPoint: JoinPoint.StaticPart
        lateinit var onCardAddSuccessJoinPoint: JoinPoint.StaticPart
        lateinit var onCardAddFailureJoinPoint: JoinPoint.StaticPart
        lateinit var startProgressIndicatorJoinPoint: JoinPoint.StaticPart
        lateinit var stopProgressIndicatorJoinPoint: JoinPoint.StaticPart
        lateinit var launch3DSHandlerActivityJoinPoint: JoinPoint.StaticPart
        lateinit var showCardInvalidDialogJoinPoint: JoinPoint.StaticPart
        lateinit var showCardErrorInlineJoinPoint: JoinPoint.StaticPart
        lateinit var onAttachJoinPoint: JoinPoint.StaticPart
        lateinit var onCreateViewJoinPoint: JoinPoint.StaticPart

        /**
         * Each static part records one method's kind, modifiers, declaring type, parameter types
         * and names, and return type; Factory.makeJP later pairs it with the instance and the
         * actual arguments.
         */
        init {
            val factory = Factory("AdyenCardFragment.java", AdyenCardFragment::class.java)
            ONC_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "android.os.Bundle", "savedInstanceState", "", "void"), 67)
            onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 75)
            onDestroyViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroyView", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "", "", "", "void"), 83)
            onAttachJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttach", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "android.content.Context", "context", "", "void"), 89)
            getDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getData", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "", "", "", "void"), 103)
            onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "android.view.View", "v", "", "void"), 112)
            initViewsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initViews", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "android.view.View", "view", "", "void"), 129)
            initCardViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initCardView", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "", "", "", "void"), 140)
            onCardAddSuccessJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCardAddSuccess", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "com.ralnotra.androidsdk.account.network.model.CardResult", "cardResult", "", "void"), 171)
            onCardAddFailureJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCardAddFailure", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "com.ralnotra.androidsdk.core.McDException", "exception", "", "void"), 177)
            startProgressIndicatorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startProgressIndicator", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "", "", "", "void"), 182)
            stopProgressIndicatorJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "stopProgressIndicator", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "", "", "", "void"), 187)
            launch3DSHandlerActivityJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "launch3DSHandlerActivity", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "com.ralnotra.androidsdk.account.network.model.CardResult", "cardResult", "", "void"), 192)
            showCardInvalidDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showCardInvalidDialog", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "", "", "", "void"), 242)
            showCardErrorInlineJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showCardErrorInline", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "", "", "", "void"), 250)
            // Describes the click lambda of the invalid-card dialog; dismissDialog creates its
            // join point with null this and target because it runs outside any fragment instance.
            dismissDialogJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda\$showCardInvalidDialog\$0", "com.ralnotra.payments.ui.fragment.AdyenCardFragment", "android.content.DialogInterface:int", "dialog:id", "", "void"), 245)
        }

        /**
         * Does nothing when the fragment has no arguments, so both fields keep their previous
         * values, which are null on a fresh instance.
         */
        fun readArguments(fragment: AdyenCardFragment, point: JoinPoint) {
            val arguments = fragment.arguments
            if (arguments != null) {
                fragment.paymentProvider = arguments.getString("ADYEN_PAYMENT_PROVIDER")
                fragment.clientKey = arguments.getString("ADYEN_CLIENT_KEY")
            }
        }

        /**
         * Each *Advice function follows this shape: run the body, then report the join point to
         * the GTManager with zero timing values if the telemetry manager supplies one. It returns
         * null, and the wrapper methods ignore that result except in onCreateView.
         */
        fun readArgumentsAdvice(fragment: AdyenCardFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            readArguments(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Builds the card configuration with a required holder name, no store-payment field, and
         * the environment and shopper locale from app configuration. It deserialises
         * paymentProvider into a PaymentMethod, gets a CardComponent scoped to this fragment and
         * attaches it to cardView. Any exception, such as a null key, bad JSON or an unbound
         * cardView, is logged and swallowed, which leaves the screen without a working card form.
         */
        fun createCardComponent(fragment: AdyenCardFragment, point: JoinPoint) {
            try {
                val builder = CardConfiguration.Builder(fragment.getBaseActivity(), fragment.clientKey!!)
                builder.setEnvironment(PaymentProviderUtils.getEnvironmentFromConfig())
                builder.setShopperLocale(AppConfigurationManager.getInstance().getLocale())
                builder.setHolderNameRequired(true)
                builder.setShowStorePaymentField(false)
                // Built every time, but it only takes effect when PaymentHelper reports that
                // postal code entry is enabled.
                val billingAddressConfiguration = AddressConfiguration.PostalCode(
                    AddressConfiguration.AddressFieldPolicy.OptionalForCardTypes(ArrayList()))
                if (PaymentHelper.isPostalCodeEnabled()) {
                    builder.setAddressConfiguration(billingAddressConfiguration)
                }
                val cardConfiguration = builder.build()
                // Passing the fragment as owner ties the component to this fragment through the
                // library's provider.
                val cardComponent = CardComponent.PROVIDER.get(fragment,
                    PaymentMethod.SERIALIZER.deserialize(JSONObject(fragment.paymentProvider!!)),
                    cardConfiguration) as CardComponent
                fragment.cardView!!.attach(cardComponent, fragment)
                // Card data changes reach the presenter only while the presenter reports an
                // attached view; otherwise no observer is registered and the presenter sees no
                // input.
                if (fragment.presenter!!.getAttachedView() != null) {
                    cardComponent.observe(fragment, fragment.presenter!!.cardDataChangeObserver)
                }
            } catch (exception: Exception) {
                PerfAnalyticsInteractor.getInstance().logException(exception, null)
            }
        }

        fun initCardViewAdvice(fragment: AdyenCardFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            createCardComponent(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * cardView must be assigned before initCardView runs, because createCardComponent attaches
         * the component to it.
         */
        fun bindViews(fragment: AdyenCardFragment, view: View, point: JoinPoint) {
            fragment.cardView = view.findViewById(R.id.adyen_card_view)
            view.findViewById<Button>(R.id.adyenCardSaveButton).setOnClickListener(fragment)
            fragment.initCardView()
        }

        fun initViewsAdvice(fragment: AdyenCardFragment, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            bindViews(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Runs the dialog button click through its own join point; the int id is boxed with
         * Conversions.intObject so it can travel as a join point argument.
         */
        fun dismissDialog(dialog: DialogInterface, id: Int) {
            val point = Factory.makeJP(dismissDialogJoinPoint, null, null, dialog, Conversions.intObject(id))
            dismissDialogAdvice(dialog, id, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        fun closeDialog(dialog: DialogInterface, id: Int, point: JoinPoint) {
            dialog.dismiss()
        }

        fun dismissDialogAdvice(dialog: DialogInterface, id: Int, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            closeDialog(dialog, id, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Sends ThreeDsHandlerActivity a launcher flag of 0, the result code from cardResult, and
         * a DataPassUtils key for adyenDetails. The details object stays in DataPassUtils and the
         * intent carries only the integer key. The outcome arrives in ThreeDsResultCallback.
         */
        fun startThreeDsActivity(fragment: AdyenCardFragment, cardResult: CardResult, point: JoinPoint) {
            val intent = Intent(fragment.getBaseActivity(), ThreeDsHandlerActivity::class.java)
            intent.putExtra("launcher", 0)
            intent.putExtra("threeDsResultCode", cardResult.resultCode)
            intent.putExtra("secureComponent", DataPassUtils.getInstance().putData(cardResult.adyenDetails))
            fragment.resultLauncher.launch(intent)
        }

        fun launch3DSHandlerActivityAdvice(fragment: AdyenCardFragment, cardResult: CardResult, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            startThreeDsActivity(fragment, cardResult, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The superclass onAttach runs first. A host that does not implement
         * AddCardResponseListener gets a ClassCastException whose message names the base activity,
         * and listener stays unset.
         */
        fun attachListener(fragment: AdyenCardFragment, context: Context, point: JoinPoint) {
            fragment.superOnAttach(context)
            if (context !is AddCardResponseListener) {
                throw ClassCastException(String.format("%s Must Implement Interface AddCardResponseListener",
                    fragment.getBaseActivity().toString()))
            }
            fragment.listener = context
        }

        fun onAttachAdvice(fragment: AdyenCardFragment, context: Context, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            attachListener(fragment, context, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Forwards the exception's error code, a message built by PaymentUtils and the error's
         * type to the host listener.
         */
        fun notifyCardAddFailure(fragment: AdyenCardFragment, exception: McDException, point: JoinPoint) {
            fragment.listener.onCardAddFailure(exception.getErrorCode(), PaymentUtils.getErrorMessage(exception), exception.getError().getType())
        }

        fun onCardAddFailureAdvice(fragment: AdyenCardFragment, exception: McDException, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            notifyCardAddFailure(fragment, exception, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * The host receives only the integer key for the stored CardResult and must read the
         * result back from DataPassUtils with it.
         */
        fun notifyCardAddSuccess(fragment: AdyenCardFragment, cardResult: CardResult, point: JoinPoint) {
            val dataKey = DataPassUtils.getInstance().putData(cardResult)
            fragment.listener.onCardAddSuccess(dataKey)
        }

        fun onCardAddSuccessAdvice(fragment: AdyenCardFragment, cardResult: CardResult, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            notifyCardAddSuccess(fragment, cardResult, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Only the save button is handled here. The keyboard is hidden first. Invalid card data
         * only highlights errors inline and never reaches addPaymentCard. The progress indicator starts
         * before the request is sent.
         */
        fun handleSaveClick(fragment: AdyenCardFragment, view: View, point: JoinPoint) {
            if (view.id == R.id.adyenCardSaveButton) {
                AppCoreUtilsExtended.hideKeyboard(fragment.getBaseActivity())
                if (fragment.presenter!!.validateCard()) {
                    fragment.startProgressIndicator()
                    // The indicator is not stopped on this path; stopProgressIndicator is the
                    // AddPaymentMethodView method that closes it once the request finishes.
                    fragment.presenter!!.addPaymentCard()
                } else {
                    fragment.showCardErrorInline()
                }
            }
        }

        /**
         * Reports the tap with trackClick, whereas every other advice here uses trackExecution.
         */
        fun onClickAdvice(fragment: AdyenCardFragment, view: View, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            handleSaveClick(fragment, view, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackClick(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Order matters: getData fills clientKey and paymentProvider before initViews builds the
         * card component from them. The layout is inflated with attachToRoot set to false, because
         * the fragment system adds the returned view to the container itself.
         */
        fun inflateView(fragment: AdyenCardFragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, point: JoinPoint): View {
            val view = inflater.inflate(R.layout.fragment_adyen_card_component, container, false)
            fragment.getData()
            fragment.initViews(view)
            return view
        }

        /**
         * Unlike the other advice functions, this one passes the inflated view to trackExecution
         * and returns it, which onCreateView casts back to View.
         */
        fun onCreateViewAdvice(fragment: AdyenCardFragment, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
                               point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val view = inflateView(fragment, inflater, container, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        /**
         * Calls the superclass onCreate before anything else. The presenter gets a WeakReference,
         * so it does not keep the fragment from being garbage collected.
         */
        fun createPresenter(fragment: AdyenCardFragment, savedInstanceState: Bundle?, point: JoinPoint) {
            fragment.superOnCreate(savedInstanceState)
            fragment.presenter = AddPaymentCardPresenterImpl(WeakReference(fragment))
        }

        fun onCreateAdvice(fragment: AdyenCardFragment, savedInstanceState: Bundle?, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            createPresenter(fragment, savedInstanceState, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Assumes onCreate already created the presenter. Its running requests are dropped after the
         * superclass has torn its own view state down.
         */
        fun releasePresenter(fragment: AdyenCardFragment, point: JoinPoint) {
            fragment.superOnDestroyView()
            fragment.presenter!!.onClear()
        }

        fun onDestroyViewAdvice(fragment: AdyenCardFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            releasePresenter(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Throws NullPointerException if the view has not been bound yet, because cardView is
         * still null.
         */
        fun highlightCardErrors(fragment: AdyenCardFragment, point: JoinPoint) {
            fragment.cardView!!.highlightValidationErrors()
        }

        fun showCardErrorInlineAdvice(fragment: AdyenCardFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            highlightCardErrors(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Shows an untitled alert with the invalid-card message and an OK button whose click goes
         * through dismissDialog; the trailing arguments are passed as null.
         */
        fun showInvalidCardAlert(fragment: AdyenCardFragment, point: JoinPoint) {
            AppDialogUtils.showDialog(fragment.getBaseActivity(), null,
                fragment.getString(R.string.invalid_card_number),
                fragment.getString(R.string.common_ok),
                DialogInterface.OnClickListener { dialog: DialogInterface, id: Int -> dismissDialog(dialog, id) },
                null, null)
        }

        fun showCardInvalidDialogAdvice(fragment: AdyenCardFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showInvalidCardAlert(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Shows an activity indicator over the base activity while the add-card request runs.
         */
        fun showActivityIndicator(fragment: AdyenCardFragment, point: JoinPoint) {
            AppDialogUtilsExtended.startActivityIndicator(fragment.getBaseActivity(), "")
        }

        fun startProgressIndicatorAdvice(fragment: AdyenCardFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            showActivityIndicator(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }

        /**
         * Closes every activity indicator that AppDialogUtilsExtended tracks, not only the one
         * this fragment started.
         */
        fun hideActivityIndicators(fragment: AdyenCardFragment, point: JoinPoint) {
            AppDialogUtilsExtended.stopAllActivityIndicators()
        }

        fun stopProgressIndicatorAdvice(fragment: AdyenCardFragment, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            hideActivityIndicators(fragment, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gtManager
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, null)
            }
            return null
        }
    }

    /**
     * Called from bindViews once cardView is set; an earlier call would only log the resulting
     * exception.
     */
    fun initCardView() {
        val point = Factory.makeJP(initCardViewJoinPoint, this, this)
        initCardViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun initViews(view: View) {
        val point = Factory.makeJP(initViewsJoinPoint, this, this, view)
        initViewsAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Called by ThreeDsResultCallback when a 3DS failure carries an invalid-card error code; in
     * that case the listener is not told of the failure.
     */
    override fun showCardInvalidDialog() {
        val point = Factory.makeJP(showCardInvalidDialogJoinPoint, this, this)
        showCardInvalidDialogAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun showCardErrorInline() {
        val point = Factory.makeJP(showCardErrorInlineJoinPoint, this, this)
        showCardErrorInlineAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Presenter hook for a failed add-card request; the failure is passed on to the host listener.
     */
    override fun onCardAddFailure(exception: McDException) {
        val point = Factory.makeJP(onCardAddFailureJoinPoint, this, this, exception)
        onCardAddFailureAdvice(this, exception, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun stopProgressIndicator() {
        val point = Factory.makeJP(stopProgressIndicatorJoinPoint, this, this)
        stopProgressIndicatorAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Called only from handleSaveClick after the card validates.
     */
    fun startProgressIndicator() {
        val point = Factory.makeJP(startProgressIndicatorJoinPoint, this, this)
        startProgressIndicatorAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Runs before onCreate in the fragment lifecycle, so listener is set before any presenter
     * callback can reach it.
     */
    override fun onAttach(context: Context) {
        val point = Factory.makeJP(onAttachJoinPoint, this, this, context)
        onAttachAdvice(this, context, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    override fun onClick(view: View) {
        val point = Factory.makeJP(onClickJoinPoint, this, this, view)
        onClickAdvice(this, view, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Creates the presenter here, so it exists before onCreateView and the click handling
     * dereference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val point = Factory.makeJP(ONC_JOIN_POINT, this, this, savedInstanceState)
        onCreateAdvice(this, savedInstanceState, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The advice returns Any?, so the inflated view is cast back to View? here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val point = Factory.makeJP(onCreateViewJoinPoint, this, this, arrayOf<Any?>(inflater, container, savedInstanceState))
        return onCreateViewAdvice(this, inflater, container, savedInstanceState, point,
            AspectLogging.aspectOf(), point as ProceedingJoinPoint) as View?
    }

    /**
     * Calls the superclass first, then clears the presenter through releasePresenter.
     */
    override fun onDestroyView() {
        val point = Factory.makeJP(onDestroyViewJoinPoint, this, this)
        onDestroyViewAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Presenter hook for a card that needs a 3DS step; this launches ThreeDsHandlerActivity
     * through resultLauncher.
     */
    override fun launch3DSHandlerActivity(cardResult: CardResult) {
        val point = Factory.makeJP(launch3DSHandlerActivityJoinPoint, this, this, cardResult)
        launch3DSHandlerActivityAdvice(this, cardResult, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Presenter hook for a card added without 3DS; the result reaches the host as a DataPassUtils
     * key.
     */
    override fun onCardAddSuccess(cardResult: CardResult) {
        val point = Factory.makeJP(onCardAddSuccessJoinPoint, this, this, cardResult)
        onCardAddSuccessAdvice(this, cardResult, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    // Lets the woven advice reach the superclass lifecycle methods.
    private fun superOnAttach(context: Context) {
        super.onAttach(context)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the result of [ThreeDsHandlerActivity] and forwards it to the listener.
     */
    class ThreeDsResultCallback(val fragment: AdyenCardFragment) : ActivityResultCallback<ActivityResult> {

        /**
         * Holds the join point static part for onActivityResult, built once when the nested class
         * is initialised.
         */
        companion object {
            lateinit var onActivityResultJoinPoint: JoinPoint.StaticPart

            init {
                val factory = Factory("AdyenCardFragment.java", ThreeDsResultCallback::class.java)
                onActivityResultJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onActivityResult", "com.ralnotra.payments.ui.fragment.AdyenCardFragment\$1",
                        "androidx.activity.result.ActivityResult", "result", "", "void"), 210)
            }

            /**
             * Branches on the result code. 5000 with data forwards the cardResult extra as a
             * success key. 7000 with data turns the errorInOrder key into an exception. 6000
             * reports a cancel even without data. Any other code, or 5000 or 7000 with no intent,
             * does nothing. For example, 7000 with no errorInOrder extra gives errorKey -1, so no
             * lookup happens and the generic exception is used.
             */
            fun handleResult(callback: ThreeDsResultCallback, result: ActivityResult, point: JoinPoint) {
                val resultCode = result.resultCode
                val data = result.data
                if (result.resultCode == 5000 && data != null) {
                    // A missing extra yields 0, which is then forwarded to onCardAddSuccess as if
                    // it were a key.
                    val dataKey = data.getIntExtra("cardResult", 0)
                    callback.fragment.listener.onCardAddSuccess(dataKey)
                } else if (resultCode == 7000 && data != null) {
                    val errorKey = data.getIntExtra("errorInOrder", -1)
                    var exception: McDException? = null
                    if (errorKey != -1) {
                        // A key stored under anything other than an McDException makes this cast
                        // throw; a key with no stored object gives null and falls through to the
                        // generic exception.
                        exception = DataPassUtils.getInstance().getData(errorKey) as McDException?
                    }
                    if (exception == null) {
                        exception = PaymentUtils.getGenericException()
                    }
                    // Invalid-card errors keep the user on this screen with a dialog instead of
                    // reporting the failure to the host.
                    if (PaymentUtils.isInvalidCardError(exception!!.getErrorCode())) {
                        callback.fragment.showCardInvalidDialog()
                    } else {
                        callback.fragment.listener.onCardAddFailure(exception.getErrorCode(),
                            PaymentUtils.getErrorMessage(exception), exception.getError().getType())
                    }
                } else if (resultCode == 6000) {
                    callback.fragment.listener.onCardAddCancelled()
                }
            }

            fun onActivityResultAdvice(callback: ThreeDsResultCallback, result: ActivityResult, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
                handleResult(callback, result, joinPoint)
                val manager: GTManager? = McDTelemetryManager.instance.gtManager
                if (manager != null) {
                    manager.trackExecution(joinPoint, 0L, 0L, null)
                }
                return null
            }
        }

        /**
         * The callback holds a strong reference to its fragment, which it needs to reach the
         * listener and the dialog.
         */
        override fun onActivityResult(result: ActivityResult) {
            val point = Factory.makeJP(onActivityResultJoinPoint, this, this, result)
            onActivityResultAdvice(this, result, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }
    }
}
