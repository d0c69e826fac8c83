/*
 * Runs a 3DS identify (fingerprint) step for checkout. The fingerprint token and payment data from
 * the fragment arguments go into a view model, and that view model's progress LiveData drives the
 * flow. When progress reports NOT_STARTED, the host activity's Adyen 3DS2 component handles the
 * view model's identify action. The component's action data goes back to the view model to be sent
 * to the server. Orders, errors and component errors all go to the host, which must implement
 * ThreeDSCheckoutResultListener.
 */
package com.ralnotra.payments.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.security.network.model.response.IdentifyDetail
import com.ralnotra.mcdcoreapp.common.fragment.SiftBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.payments.R
import com.ralnotra.payments.core.PaymentConstants
import com.ralnotra.payments.ui.ThreeDSCheckoutResultListener
import com.ralnotra.payments.ui.viewmodels.IdentifyCheckoutViewModel

open class IdentifyCheckoutFragment : SiftBaseFragment() {

    private lateinit var viewModel: IdentifyCheckoutViewModel
    private var listener: ThreeDSCheckoutResultListener? = null

    companion object {
        @JvmStatic
        fun newInstance(fingerPrintToken: String?, paymentData: String?): IdentifyCheckoutFragment {
            val paymentsThreeDSCheckoutFragment = IdentifyCheckoutFragment()
            val args = Bundle()
            args.putString("fingerprintToken", fingerPrintToken)
            args.putString("paymentData", paymentData)
            paymentsThreeDSCheckoutFragment.arguments = args
            return paymentsThreeDSCheckoutFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate so viewModel is assigned before onViewCreated binds to it;
        // viewModel is only assigned when arguments are present.
        initArguments(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.base_three_ds_fragment, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach time lets the later listener!! calls assume a listener exists between
        // onAttach and onDetach.
        if (context is ThreeDSCheckoutResultListener) {
            listener = context
        } else {
            throw IllegalArgumentException("${context} must implement ThreeDSCheckoutResultListener interface")
        }
    }

    override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference here means the fragment does not keep the activity after detach.
        listener = null
    }

    private fun bindViewModel() {
        // Observing with viewLifecycleOwner ties these observers to the current view, so a
        // recreated view does not stack duplicate observers.
        viewModel.threeDsProgress.observe(viewLifecycleOwner, Observer { onProgressChanged(it) })
        viewModel.orderLiveData.observe(viewLifecycleOwner, Observer { order -> listener!!.onCheckoutResult(order) })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { onError(it) })
    }

    private fun setupIdentifyComponent() {
        listener!!.getAdyen3DS2Component().handleAction(requireActivity(), viewModel.getIdentifyAction())
        listener!!.getAdyen3DS2Component().observe(viewLifecycleOwner, Observer { onActionData(it) })
        listener!!.getAdyen3DS2Component().observeErrors(viewLifecycleOwner, Observer { onComponentError(it) })
    }

    private fun onComponentError(componentError: ComponentError?) {
        // The component error's content is ignored: every component error becomes the same fixed
        // code and string resource.
        listener!!.onError(McDException(-1000001, R.string.adyen_three_ds_error))
    }

    private fun onActionData(actionComponentData: ActionComponentData) {
        viewModel.sendFingerPrintToServer(actionComponentData)
    }

    private fun onError(mcDException: McDException) {
        listener!!.onError(mcDException)
    }

    private fun onProgressChanged(progress: PaymentConstants.ThreeDSProgress) {
        when (progress) {
            // NOT_STARTED is the trigger that hands the identify action to the 3DS2 component and
            // subscribes to its results.
            PaymentConstants.ThreeDSProgress.NOT_STARTED -> setupIdentifyComponent()
            PaymentConstants.ThreeDSProgress.COMPLETED -> AppDialogUtilsExtended.stopActivityIndicator()
            // The indicator is shown with an empty message.
            PaymentConstants.ThreeDSProgress.RUNNING -> AppDialogUtilsExtended.startActivityIndicator(requireActivity(), "")
            else -> {
            }
        }
    }

    private fun initArguments(savedInstanceState: Bundle?) {
        if (arguments != null) {
            val fingerPrintToken = requireArguments().getString("fingerprintToken")
            val paymentData = requireArguments().getString("paymentData")
            viewModel = ViewModelProvider(this).get(IdentifyCheckoutViewModel::class.java)
            // init runs only on a fresh creation, so a view model kept across recreation keeps its
            // state, while the identify detail is rebuilt from the arguments every time.
            if (savedInstanceState == null) {
                viewModel.init()
            }
            val identifyDetail = IdentifyDetail()
            identifyDetail.setFingerprintToken(fingerPrintToken)
            identifyDetail.setPaymentData(paymentData)
            viewModel.setIdentifyDetail(identifyDetail)
        }
    }
}
