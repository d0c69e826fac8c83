/*
 * Runs the identify (device fingerprint) step of a 3DS payment flow inside a fragment whose host
 * activity must implement ThreeDSResultListener. The fingerprint token and payment data travel
 * from newInstance through the arguments Bundle into IdentifyViewModel during onCreate. Once the
 * view exists, the fragment observes the view model's progress, success and error streams. A
 * NOT_STARTED progress hands the identify action to the host's adyen3DS2Component, and fingerprint
 * data from that component goes back to the view model. Card results and errors are forwarded to
 * the host listener, and the lifecycle callbacks delegate to companion helpers that take the
 * fragment explicitly.
 */
package com.ralnotra.payments.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.security.network.model.response.IdentifyDetail
import com.ralnotra.mcdcoreapp.common.fragment.SiftBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.payments.R
import com.ralnotra.payments.core.PaymentConstants.ThreeDSProgress
import com.ralnotra.payments.ui.ThreeDSResultListener
import com.ralnotra.payments.ui.viewmodels.IdentifyViewModel

class IdentifyFragment : SiftBaseFragment() {

    /**
     * Assigned in onCreate through initFromArguments, and only when arguments exist; every later
     * use dereferences it with !!.
     */
    private var viewModel: IdentifyViewModel? = null
    /**
     * Holds the host activity between onAttach and onDetach; each !! use assumes the fragment is
     * attached.
     */
    private var resultListener: ThreeDSResultListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachListener(this, context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because bindViewModel reads the viewModel that this call
        // assigns.
        initFromArguments(this, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateLayout(this, inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers registered here are bound to the view lifecycle, so they are dropped with the
        // view and re-added whenever the view is recreated.
        bindViewModel(this, view, savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        detachListener(this)
    }

    private fun setupIdentifyComponent() {
        configureComponent(this)
    }

    private fun onThreeDSProgress(threeDSProgress: ThreeDSProgress) {
        handleThreeDSProgress(this, threeDSProgress)
    }

    private fun onCardResult(cardResult: CardResult) {
        submitCardResult(this, cardResult)
    }

    private fun onError(mcdException: McDException) {
        reportError(this, mcdException)
    }

    private fun onActionComponentData(actionComponentData: ActionComponentData) {
        handleActionData(this, actionComponentData)
    }

    private fun onComponentError(componentError: ComponentError) {
        reportComponentError(this, componentError)
    }

    companion object {

        @JvmStatic
        fun newInstance(fingerprintToken: String?, paymentData: String?): IdentifyFragment {
            // Creating instances through this factory guarantees the arguments Bundle that
            // initFromArguments reads.
            return buildInstance(fingerprintToken, paymentData)
        }

        @JvmStatic
        fun attachListener(fragment: IdentifyFragment, context: Context) {
            // Fails fast at attach time, so a host that is not a ThreeDSResultListener never
            // reaches the later !! calls.
            if(context !is ThreeDSResultListener) {
                throw IllegalArgumentException(
                    "$context must implement ThreeDSResultListener interface"
                )
            }
            fragment.resultListener = context
        }

        private fun buildInstance(fingerprintToken: String?, paymentData: String?): IdentifyFragment {
            return IdentifyFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read back in initFromArguments.
                    putString("fingerprintToken", fingerprintToken)
                    putString("paymentData", paymentData)
                }
            }
        }

        private fun inflateLayout(
            fragment: IdentifyFragment,
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(R.layout.base_three_ds_fragment, container, false)
        }

        private fun initFromArguments(fragment: IdentifyFragment, savedInstanceState: Bundle?) {
            // With no arguments this returns early, which leaves viewModel null.
            val args = fragment.arguments ?: return
            val fingerprintToken = args.getString("fingerprintToken")
            val paymentData = args.getString("paymentData")
            // The provider is scoped to this fragment, so a recreated fragment gets the same view
            // model instance back.
            val identifyViewModel = ViewModelProvider(fragment)[IdentifyViewModel::class.java].also {
                fragment.viewModel = it
                // init runs only on first creation; after recreation the retained view model keeps
                // its state, though the identify detail below is still set again.
                if (savedInstanceState == null) {
                    it.init()
                }
            }
            val identifyDetail = IdentifyDetail().also {
                // Set the details received for proceeding ThreeDS flow.
                it.fingerprintToken = fingerprintToken
                it.paymentData = paymentData
            }
            // Set / Update the identify payload
            identifyViewModel.setIdentifyDetail(identifyDetail)
        }

        private fun bindViewModel(fragment: IdentifyFragment, view: View, savedInstanceState: Bundle?) {
            fragment.viewModel!!.threeDsProgress.observe(fragment.viewLifecycleOwner) { threeDSProgress ->
                fragment.onThreeDSProgress(threeDSProgress)
            }
            fragment.viewModel!!.getSuccessResult().observe(fragment.viewLifecycleOwner) { cardResult ->
                fragment.onCardResult(cardResult)
            }
            fragment.viewModel!!.errorLiveData.observe(fragment.viewLifecycleOwner) { mcdException ->
                fragment.onError(mcdException)
            }
        }

        private fun configureComponent(fragment: IdentifyFragment) {
            // adyen3DS2Component comes from the host listener, so the component is owned by the
            // activity rather than by this fragment.
            fragment.resultListener!!.run {
                // This is reached only from the NOT_STARTED progress observer, which runs after
                // the view exists, so viewLifecycleOwner is valid here.
                adyen3DS2Component.handleAction(
                    fragment.requireActivity(),
                    fragment.viewModel!!.getIdentifyAction()
                )
                // Fingerprint output from the component is routed to handleActionData, which sends
                // it to the server through the view model.
                adyen3DS2Component.observe(
                    fragment.viewLifecycleOwner
                ) { actionComponentData ->
                    fragment.onActionComponentData(actionComponentData)
                }
                adyen3DS2Component.observeErrors(
                    fragment.viewLifecycleOwner
                ) { componentError ->
                    fragment.onComponentError(componentError)
                }
            }
        }

        private fun handleThreeDSProgress(fragment: IdentifyFragment, progress: ThreeDSProgress) {
            // NOT_STARTED starts the component, RUNNING shows a blocking activity indicator, and
            // COMPLETED hides it; any other state is ignored.
            when(progress) {
                ThreeDSProgress.NOT_STARTED -> {
                    fragment.setupIdentifyComponent()
                }
                ThreeDSProgress.RUNNING -> {
                    AppDialogUtilsExtended.startActivityIndicator(
                        fragment.requireActivity(),
                        ""
                    )
                }
                ThreeDSProgress.COMPLETED -> {
                    AppDialogUtilsExtended.stopActivityIndicator()
                }
                else -> {}
            }
        }

        private fun submitCardResult(fragment: IdentifyFragment, cardResult: CardResult) {
            fragment.resultListener!!.onCardResult(cardResult)
        }

        private fun reportError(fragment: IdentifyFragment, mcdException: McDException) {
            fragment.resultListener!!.onError(mcdException)
        }

        private fun handleActionData(
            fragment: IdentifyFragment,
            actionComponentData: ActionComponentData
        ) {
            // The view model handles the server exchange, and its outcome comes back through the
            // success or error observers bound in bindViewModel.
            fragment.viewModel!!.sendFingerPrintToServer(actionComponentData)
        }

        private fun reportComponentError(fragment: IdentifyFragment, componentError: ComponentError) {
            // Every component error becomes the same McDException, built from a fixed code and the
            // adyen_three_ds_error string resource, so the host sees one uniform failure.
            val errorMessage = McDException(
                -1000001,
                R.string.adyen_three_ds_error
            )
            fragment.resultListener!!.onError(errorMessage)
        }

        private fun detachListener(fragment: IdentifyFragment) {
            // Clearing the reference stops the fragment from holding the detached activity.
            fragment.resultListener = null
        }

    }

}
