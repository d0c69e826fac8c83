/*
 * Runs a 3DS2 challenge step. newInstance stores a challenge token and payment data in the
 * arguments, and onCreate turns them into a ChallengeDetail for ChallengeViewModel. onViewCreated
 * then reacts to the view model's progress, success and error streams. On NOT_STARTED, the
 * challenge action goes to the host's Adyen component, and valid component output returns to the
 * view model. Results, errors and cancellation go out through the host, which must implement
 * ThreeDSResultListener.
 */
package com.ralnotra.payments.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.adyen.checkout.adyen3ds2.exception.Cancelled3DS2Exception
import com.ralnotra.androidsdk.account.network.model.CardResult
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.security.network.model.response.ChallengeDetail
import com.ralnotra.mcdcoreapp.common.fragment.SiftBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.payments.R
import com.ralnotra.payments.core.PaymentConstants
import com.ralnotra.payments.ui.ThreeDSResultListener
import com.ralnotra.payments.ui.viewmodels.ChallengeViewModel

class ChallengeFragment : SiftBaseFragment() {
    /**
     * Assigned in onCreate only when arguments are present; newInstance always supplies them.
     */
    lateinit var viewModel: ChallengeViewModel

    /**
     * Non-null only between onAttach and onDetach; the observers below dereference it with !!.
     */
    var resultListener: ThreeDSResultListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Progress drives the screen: NOT_STARTED starts the challenge, RUNNING shows an indicator
        // with an empty message, COMPLETED hides it, and any other value is ignored.
        viewModel.threeDsProgress.observe(viewLifecycleOwner) { threeDSProgress ->
            when (threeDSProgress) {
                PaymentConstants.ThreeDSProgress.NOT_STARTED -> setupChallengeComponent()
                PaymentConstants.ThreeDSProgress.RUNNING ->
                    AppDialogUtilsExtended.startActivityIndicator(currentActivity(), "")
                PaymentConstants.ThreeDSProgress.COMPLETED -> AppDialogUtilsExtended.stopActivityIndicator()
                else -> {
                }
            }
        }

        viewModel.getSuccessResult().observe(viewLifecycleOwner) { cardResult: CardResult ->
            resultListener!!.onCardResult(cardResult)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { mcdException: McDException ->
            resultListener!!.onError(mcdException)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a host without the listener fails at once, with the context named in the
        // message.
        if (context is ThreeDSResultListener) {
            resultListener = context
        } else {
            throw IllegalArgumentException("$context" + String.format(
                    " must implement %s interface", ThreeDSResultListener::class.java.simpleName))
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the detached host.
        resultListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            val challengeToken = getString("challengeToken")
            val paymentData = getString("paymentData")

            val challengeDetail = ChallengeDetail().apply {
                this.challengeToken = challengeToken
                this.paymentData = paymentData
            }
            // Scoped to this fragment, so the view model outlives configuration changes. init runs
            // only on first creation, so a recreated fragment keeps its state, while the challenge
            // detail is re-applied from the arguments every time.
            viewModel = ViewModelProvider(this@ChallengeFragment)[ChallengeViewModel::class.java]
            if (savedInstanceState == null) {
                viewModel.init()
            }
            viewModel.updateChallengeDetail(challengeDetail)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.base_three_ds_fragment, container, false)

    /**
     * Each call registers new observers on the host's component, tied to this fragment's view
     * lifecycle.
     */
    private fun setupChallengeComponent() {
        resultListener!!.let {
            it.adyen3DS2Component.handleAction(currentActivity(), viewModel.challengeAction())
            it.adyen3DS2Component.observe(viewLifecycleOwner) { actionComponentData ->
                if (viewModel.isValidActionData(actionComponentData)) {
                    viewModel.submitActionData(actionComponentData)
                }
            }
            it.adyen3DS2Component.observeErrors(viewLifecycleOwner) { componentError ->
                if (componentError.exception is Cancelled3DS2Exception) {
                    it.onCancel()
                } else {
                    it.onError(McDException(-1000001, R.string.adyen_three_ds_error))
                }

                PerfAnalyticsInteractor.getInstance().reportException(componentError.exception, null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(challengeToken: String?, paymentData: String?) =
                ChallengeFragment().apply {
                    // Either value may be null; onCreate reads both back under these same keys.
                    arguments = Bundle().apply {
                        putString("challengeToken", challengeToken)
                        putString("paymentData", paymentData)
                    }
                }
    }
}
