/*
 * Runs a 3DS2 challenge step of checkout inside a fragment. Arguments carry a challenge token and
 * payment data into a ChallengeDetail that is handed to ChallengeCheckoutViewModel. The host
 * activity must implement ThreeDSCheckoutResultListener: it supplies the Adyen 3DS2 component and
 * receives the outcome. The view model's progress LiveData drives the flow, with NOT_STARTED
 * starting the component and RUNNING or COMPLETED showing or hiding an activity indicator.
 * Component action data goes back to the view model, while the view model's order and error
 * LiveData and any component errors are forwarded to the listener.
 */
package com.ralnotra.payments.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Pair
import com.ralnotra.androidsdk.ordering.network.model.basket.Order
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.lifecycle.ViewModelProvider

import com.adyen.checkout.adyen3ds2.exception.Cancelled3DS2Exception
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.ComponentError
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.security.network.model.response.ChallengeDetail
import com.ralnotra.mcdcoreapp.common.fragment.SiftBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.payments.R
import com.ralnotra.payments.core.PaymentConstants
import com.ralnotra.payments.ui.ThreeDSCheckoutResultListener
import com.ralnotra.payments.ui.viewmodels.ChallengeCheckoutViewModel

class ChallengeCheckoutFragment : SiftBaseFragment() {
 @JvmField
 var resultListener: ThreeDSCheckoutResultListener? = null
 @JvmField
 var viewModel: ChallengeCheckoutViewModel? = null
 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  // The view model is obtained only when arguments exist, and every later viewModel!! access
  // depends on that.
  if (arguments != null) {
   val challengeToken = arguments!!.getString("challengeToken")
   val paymentData = arguments!!.getString("paymentData")
   val challengeDetail = ChallengeDetail()
   challengeDetail.setChallengeToken(challengeToken)
   challengeDetail.setPaymentData(paymentData)
   viewModel = ViewModelProvider(this).get(ChallengeCheckoutViewModel::class.java)
   // A ViewModel outlives configuration changes, so init runs only on first creation. The
   // challenge detail is still reapplied on every creation.
   if (savedInstanceState == null) {
    viewModel!!.init()
   }
   viewModel!!.setChallengeDetail(challengeDetail)
  }
 }
 override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
  return inflater.inflate(R.layout.base_three_ds_fragment, container, false)
 }
 override fun onViewCreated(@NonNull view: View, @Nullable savedInstanceState: Bundle?) {
  super.onViewCreated(view, savedInstanceState)
  // The observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
  // and added again when it is recreated.
  viewModel!!.threeDsProgress.observe(viewLifecycleOwner) { threeDSProgress: PaymentConstants.ThreeDSProgress ->
    onThreeDSProgress(
     threeDSProgress
    )
  }
  viewModel!!.orderLiveData.observe(viewLifecycleOwner) { order ->
   onOrderChanged(
    order
   )
  }
  viewModel!!.errorLiveData.observe(viewLifecycleOwner) { _mcDException: McDException ->
   onErrorReceived(
    _mcDException
   )
  }
 }
 override fun onAttach(@NonNull context: Context) {
  super.onAttach(context)
  // onAttach runs before onCreate, so the listener is set before any observer can call it, and a
  // host without the interface fails at once.
  if (context is ThreeDSCheckoutResultListener) {
   resultListener = context
  } else {
   throw IllegalArgumentException("$context must implement ThreeDSCheckoutResultListener interface")
  }
 }
 override fun onDetach() {
  super.onDetach()
  // Clearing the reference drops the activity after detach. The callbacks below use
  // resultListener!!, so they must not run after this point.
  resultListener = null
 }
 private fun onThreeDSProgress(threeDSProgress: PaymentConstants.ThreeDSProgress) {
  when (threeDSProgress) {
   PaymentConstants.ThreeDSProgress.NOT_STARTED -> setupChallengeComponent()
   PaymentConstants.ThreeDSProgress.COMPLETED -> AppDialogUtilsExtended.stopActivityIndicator()
   PaymentConstants.ThreeDSProgress.RUNNING -> AppDialogUtilsExtended.startActivityIndicator(requireActivity(), "")
   else -> {}
  }
 }
 private fun onOrderChanged(order: Pair<Order, OrderInfo>) {
  resultListener!!.onCheckoutResult(order)
 }
 private fun onErrorReceived(mcDException: McDException) {
  resultListener!!.onError(mcDException)
 }
 private fun onActionData(actionComponentData: ActionComponentData) {
  // Only results the view model accepts are passed on. Any other action data is ignored.
  if (viewModel!!.isValidChallengeResult(actionComponentData)) {
   viewModel!!.sendChallengeDetailsToServer(actionComponentData)
  }
 }
 private fun onComponentError(componentError: ComponentError) {
  // A user cancelling the challenge is reported as onCancel, and every other component error
  // becomes a generic McDException. Both cases are then recorded by PerfAnalyticsInteractor.
  if (componentError.exception is Cancelled3DS2Exception) {
   resultListener!!.onCancel()
  } else {
   resultListener!!.onError(McDException(-1000001, R.string.adyen_three_ds_error))
  }
  PerfAnalyticsInteractor.getInstance().recordError(componentError.exception, null)
 }
 private fun setupChallengeComponent() {
  // The component is taken from the listener on every call rather than kept, so the host owns its
  // lifetime.
  resultListener!!.getAdyen3DS2Component()!!.handleAction(requireActivity(), viewModel!!.getChallengeAction())
  resultListener!!.getAdyen3DS2Component()!!.observe(viewLifecycleOwner) { actionComponentData: ActionComponentData ->
   onActionData(
    actionComponentData
   )
  }
  resultListener!!.getAdyen3DS2Component()!!.observeErrors(viewLifecycleOwner) { componentError: ComponentError ->
   onComponentError(
    componentError
   )
  }
 }
 companion object {
  /**
   * The keys must match the ones read in onCreate. Either value may be null and is stored as
   * given.
   */
  @JvmStatic
  fun newInstance(@Nullable challengeToken: String?, @Nullable paymentData: String?): ChallengeCheckoutFragment {
   val fragment = ChallengeCheckoutFragment()
   val bundle = Bundle()
   bundle.putString("challengeToken", challengeToken)
   bundle.putString("paymentData", paymentData)
   fragment.arguments = bundle
   return fragment
  }
 }
}
