/*
 * Runs the redirect step of a checkout and passes its outcome back to the host activity. The
 * arguments carry an integer key. onCreate uses that key to fetch a cached redirect Intent from
 * DataPassUtils and stores it in the view model. onViewCreated then observes the view model's
 * progress, order and error streams. NOT_STARTED progress wires up the host's redirect component,
 * and that component's data goes back to the view model. The host must implement
 * ThreeDSCheckoutResultListener: onAttach checks this and onDetach clears the reference.
 */
package com.ralnotra.payments.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.common.fragment.SiftBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DataPassUtils
import com.ralnotra.payments.R
import com.ralnotra.payments.core.PaymentConstants
import com.ralnotra.payments.ui.ThreeDSCheckoutResultListener
import com.ralnotra.payments.ui.viewmodels.RedirectCheckoutViewModel

class RedirectCheckoutFragment : SiftBaseFragment() {

    companion object {

        @JvmStatic
        fun newInstance(deepLinkUri: String, cachedIntentKey: Int): RedirectCheckoutFragment {
            return RedirectCheckoutFragment().apply {
                arguments = Bundle().apply {
                    putString("deepLinkUri", deepLinkUri)
                    putInt("cachedIntentKey", cachedIntentKey)
                }
            }
        }
    }

    private var checkoutResultListener: ThreeDSCheckoutResultListener? = null
    private lateinit var checkoutViewModel: RedirectCheckoutViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast with an elvis throw makes attaching to a host without the listener fail
        // immediately.
        checkoutResultListener = context as? ThreeDSCheckoutResultListener ?: throw IllegalArgumentException("$context must implement ThreeDSCardResultListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // checkoutViewModel is assigned only when arguments exist, and onViewCreated reads it, so
        // this fragment must be built through newInstance.
        arguments?.getInt("cachedIntentKey")?.let {
            checkoutViewModel = ViewModelProvider(this).get(RedirectCheckoutViewModel::class.java).apply {
                // init runs only on first creation; after recreation the retained view model keeps
                // its state, while the redirect intent is set again each time.
                if (savedInstanceState == null) {
                    init()
                }
                // The redirect intent is cached under the key passed in the arguments
                val redirectIntent = DataPassUtils.getInstance().getData(it) as Intent?
                this.setRedirectIntent(redirectIntent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.base_three_ds_fragment, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        checkoutResultListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so callbacks stop once the view is destroyed.
        checkoutViewModel.threeDsProgress.observe(viewLifecycleOwner, { threeDSProgress ->
            handleProgress(threeDSProgress)
        })

        checkoutViewModel.orderLiveData.observe(viewLifecycleOwner, { orderResult ->
            handleOrderResult(orderResult)
        })

        checkoutViewModel.errorLiveData.observe(viewLifecycleOwner, { mcdException ->
            handleError(mcdException)
        })
    }


    private fun handleProgress(threeDSProgress: PaymentConstants.ThreeDSProgress) {
        when (threeDSProgress) {
            // NOT_STARTED starts the redirect flow, RUNNING shows a blocking indicator with no
            // message, COMPLETED hides it, and other states are ignored.
            PaymentConstants.ThreeDSProgress.NOT_STARTED -> setupRedirectComponent()
            PaymentConstants.ThreeDSProgress.RUNNING -> AppDialogUtilsExtended.startActivityIndicator(requireContext(), "")
            PaymentConstants.ThreeDSProgress.COMPLETED -> AppDialogUtilsExtended.stopActivityIndicator()
            else -> {
            }
        }
    }

    private fun handleOrderResult(order: Pair<Order, OrderInfo>) {
        // The non-null assertion depends on observers firing only while the view exists, which
        // lies between onAttach and onDetach.
        checkoutResultListener!!.onCheckoutResult(order)
    }

    private fun handleError(exception: McDException) {
        checkoutResultListener!!.onError(exception)
    }

    private fun setupRedirectComponent() {
        // The host must supply a non-null redirectComponent before progress reaches NOT_STARTED,
        // or this throws.
        checkoutResultListener!!.redirectComponent!!.let { redirectComponent ->

            redirectComponent.handleIntent(checkoutViewModel.getRedirectIntent())

            redirectComponent.observe(viewLifecycleOwner, { actionComponentData ->
                checkoutViewModel.sendRedirectResponseToServer(actionComponentData)
            })

            redirectComponent.observeErrors(viewLifecycleOwner, { componentError ->
                checkoutResultListener!!.onError(McDException(-1000001, R.string.adyen_three_ds_error))
            })

        }
    }


}
