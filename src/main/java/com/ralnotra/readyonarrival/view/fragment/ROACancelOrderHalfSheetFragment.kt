/*
 * Shows a bottom sheet that asks the user to confirm cancelling a ROA order, then either dismisses
 * it, shows an error dialog, or asks ROACancelOrderHalfSheetVM to cancel. The dialog is built in
 * onCreateDialog and kept in a field, and every later step dismisses through that field. The view
 * model is fetched in onViewCreated, which runs before onResume; onResume then subscribes to its
 * order-cancelled LiveData. A success emission closes the sheet and opens the home screen. An
 * error emission is routed by its error code to an error dialog, a view model call or a warning
 * notification. Analytics views, events and breadcrumbs are recorded next to each user action.
 */
package com.ralnotra.readyonarrival.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ROAUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.order.R
import com.ralnotra.order.databinding.RoaCancelOrderHalfSheetBinding
import com.ralnotra.order.util.OrderHelper
import com.ralnotra.order.util.StoreHelper
import com.ralnotra.readyonarrival.viewmodel.ROACancelOrderHalfSheetVM
import java.util.concurrent.TimeUnit

/**
 * Acts as its own View.OnClickListener, so the three sheet controls share one onClick that
 * branches on view id.
 */
class ROACancelOrderHalfSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var mBinding: RoaCancelOrderHalfSheetBinding
    /**
     * Holds the dialog from onCreateDialog so that click handling, error handling and the success
     * observer all dismiss the same instance.
     */
    private lateinit var mHalfSheetForCancelDialog: BottomSheetDialog
    /**
     * Assigned in onViewCreated from this fragment's ViewModelStore; onResume reads it and relies
     * on that having run first.
     */
    private lateinit var mROACancelOrderHalfSheetVM: ROACancelOrderHalfSheetVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // attachToRoot is false because the dialog fragment attaches the returned root view
        // itself.
        mBinding = RoaCancelOrderHalfSheetBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast works because BottomSheetDialogFragment builds a BottomSheetDialog; the typed
        // reference is what exposes behavior.
        mHalfSheetForCancelDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Touches outside the sheet do not dismiss it, and the drag callback below blocks swiping,
        // so the sheet's own controls are the visible ways out.
        mHalfSheetForCancelDialog.setCanceledOnTouchOutside(false)
        val behavior = mHalfSheetForCancelDialog.behavior
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Keep the sheet expanded instead of letting the user drag it away
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Not required
            }
        })
        return mHalfSheetForCancelDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than earlier; onResume always follows onViewCreated, so the lateinit
        // field is set before it is read there.
        mROACancelOrderHalfSheetVM = ViewModelProvider(this).get(ROACancelOrderHalfSheetVM::class.java)
        setClickListeners()
        trackAnalyticsForRoaCancelOrderHalfSheet()
        // Bound to viewLifecycleOwner, so this observer is removed when the view is destroyed.
        mROACancelOrderHalfSheetVM.getCancelOrderErrorLiveData().observe(viewLifecycleOwner) {
            handleCancelOrderErrors(it)
        }
        setROACancelOrderHalfSheetAccessibility()
        PerfAnalyticsInteractor.getInstance().trackScreen("ScreenCancelOrderWarningAreYouSure")
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a single observer. Otherwise each resume would add another, and one
        // cancellation would dismiss the sheet and launch the home screen once per resume.
        mROACancelOrderHalfSheetVM.getOrderCancelledLiveData().removeObservers(viewLifecycleOwner)
        mROACancelOrderHalfSheetVM.getOrderCancelledLiveData().observe(viewLifecycleOwner) {
            mHalfSheetForCancelDialog.dismiss()
            ROAUtils.launchHomeScreen()
        }
    }

    private fun setClickListeners() {
        mBinding.roaCancelOrderHalfSheetCloseButton.setOnClickListener(this)
        mBinding.roaCancelOrderHalfSheetCancelOrderTextView.setOnClickListener(this)
        mBinding.roaCancelOrderHalfSheetCloseTextView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // view is nullable in the interface; a null view or an unmatched id does nothing.
        when (view?.id) {
            // The close button and the Never mind text both dismiss without cancelling and log the
            // same exit breadcrumb. They differ only in the analytics data and event they send.
            mBinding.roaCancelOrderHalfSheetCloseButton.id -> {
                setPageAttributeAndSection()
                AnalyticsHelper.getInstance().trackEvent(
                    "Close", null, "Global > Navigation", "5",
                )
                mHalfSheetForCancelDialog.dismiss()
                recordBreadcrumbForExitWarningAreYouSureScreen()
            }
            mBinding.roaCancelOrderHalfSheetCloseTextView.id -> {
                setPageAttributeAndSection()
                AnalyticsHelper.getInstance().setData("content.type", "ROA Cancel Order")
                AnalyticsHelper.getInstance().setRestaurantInfo(StoreHelper.getCurrentRestaurant())
                AnalyticsHelper.getInstance().trackEvent(
                    "Nevermind", "Ordering", "Ordering > Cancel Order", "1497",
                )
                mHalfSheetForCancelDialog.dismiss()
                recordBreadcrumbForExitWarningAreYouSureScreen()
            }
            mBinding.roaCancelOrderHalfSheetCancelOrderTextView.id -> {
                setPageAttributeAndSection()
                AnalyticsHelper.getInstance().setData("content.type", "ROA Cancel Order")
                AnalyticsHelper.getInstance().setRestaurantInfo(StoreHelper.getCurrentRestaurant())
                AnalyticsHelper.getInstance().trackEvent(
                    "Cancel Order", "Ordering", "Ordering > Cancel Order", "1496",
                )
                // Cancelling is refused here when the order is in the kitchen or the
                // completion-confirmation flow check returns true. The user sees the same
                // prep-order dialog as for codes 40063 and 40752, but with the default errorCode
                // 0.
                if (OrderHelper.isRoaOrderInKitchen() || AppCoreUtils.getROAOrderCompletionConfirmationFlow()) {
                    showErrorCancellationDialog(
                        getString(R.string.roa_prep_order),
                        getString(R.string.roa_cancel_order_selected),
                    )
                } else {
                    // The progress indicator covers the cancel request. Its outcome comes back
                    // through the error and order-cancelled LiveData observers, not as a return
                    // value.
                    AppDialogUtilsExtended.startActivityIndicator(requireActivity(), "")
                    mROACancelOrderHalfSheetVM.cancelOrder()
                }
            }
        }
    }

    private fun setPageAttributeAndSection() {
        AnalyticsHelper.getInstance().setPageNameAndSection(
            "Order Details > Cancel Order Half Sheet",
            "Checkout > Order Confirmation",
        )
    }

    /**
     * errorCode is 0 for the refusal in onClick; server-error paths pass their code. The sheet is
     * dismissed first, so the error dialog replaces it rather than stacking over it.
     */
    private fun showErrorCancellationDialog(headingTv: String, subHeadingTv: String, errorCode: Int = 0) {
        val errorDialogFragment = ROACancelOrderErrorDialogFragment(errorCode, headingTv, subHeadingTv)
        mHalfSheetForCancelDialog.dismiss()
        errorDialogFragment.show(parentFragmentManager, FRAGMENT_TAG)
    }

    private fun setROACancelOrderHalfSheetAccessibility() {
        // The close button is taken out of accessibility focus and given a non-breaking-space
        // description, so a screen reader lands on the heading first.
        AccessibilityUtil.setImportantForAccessibilityNo(mBinding.roaCancelOrderHalfSheetCloseButton)
        mBinding.roaCancelOrderHalfSheetCloseButton.contentDescription = "\u00A0"
        AccessibilityUtil.setImportantForAccessibilityYes(mBinding.roaCancelOrderHalfSheetHeadingTextView)
        AccessibilityUtil.sendFocusChangeEvent(mBinding.roaCancelOrderHalfSheetHeadingTextView)
        // The title and the heading suffix are joined with no separator, while the two button
        // descriptions below are joined with a space.
        mBinding.roaCancelOrderHalfSheetHeadingTextView.contentDescription =
            getString(R.string.roa_cancel_order_title) + getString(R.string.roa_accessibility_heading)

        mBinding.roaCancelOrderHalfSheetCancelOrderTextView.contentDescription =
            getString(R.string.roa_cancel_order_cta) + " " + getString(R.string.accessibility_button_text)

        mBinding.roaCancelOrderHalfSheetCloseTextView.contentDescription =
            getString(R.string.roa_never_mind_cta) + " " + getString(R.string.accessibility_button_text)

        // Give the close button its description back once the heading has been announced
        val updateCloseButtonAccessibility = Runnable {
            // The fragment may be detached before the two-second delay ends. getString needs an
            // attached context, so the runnable returns early in that case.
            if (!isAdded) return@Runnable
            mBinding.roaCancelOrderHalfSheetCloseButton.contentDescription = getString(R.string.close)
            AccessibilityUtil.setImportantForAccessibilityYes(mBinding.roaCancelOrderHalfSheetCloseButton)
        }
        // TimeUnit.SECONDS.toMillis(2L) gives 2000 ms; postDelayed runs the runnable on the view's
        // main-thread queue.
        mBinding.roaCancelOrderHalfSheetCloseButton.postDelayed(
            updateCloseButtonAccessibility,
            TimeUnit.SECONDS.toMillis(2L),
        )
    }

    companion object {
        /**
         * Tag used when showing the error dialog; it is this half-sheet class's name, not the
         * error dialog's.
         */
        private val FRAGMENT_TAG = ROACancelOrderHalfSheetFragment::class.java.canonicalName
    }

    /**
     * Called from onViewCreated, so a view event is sent each time the sheet's view is created.
     */
    private fun trackAnalyticsForRoaCancelOrderHalfSheet() {
        setPageAttributeAndSection()
        AnalyticsHelper.getInstance().setData("content.type", "ROA Cancel Order")
        AnalyticsHelper.getInstance().trackView(
            "Order Details > Cancel Order Half Sheet", "Checkout > Order Confirmation", "Ordering > Cancel Order", "1495",
        )
    }

    /**
     * Codes not listed here match no branch, and the sheet is left as it is.
     */
    private fun handleCancelOrderErrors(mcdException: McDException) {
        when (mcdException.errorCode) {
            // Both codes show the same dialog, and the dialog receives 40063 for either code.
            40063, 40752 -> {
                showErrorCancellationDialog(
                    getString(R.string.roa_prep_order),
                    getString(R.string.roa_cancel_order_selected),
                    40063,
                )
                PerfAnalyticsInteractor.getInstance().trackScreen("ScreenCancelWarningPreppingYourOrder")
            }
            40756 -> {
                showErrorCancellationDialog(
                    getString(R.string.roa_cancel_order_one_moment_please),
                    getString(R.string.roa_working_on_cancelling_order),
                    40756,
                )
                PerfAnalyticsInteractor.getInstance().trackScreen("ScreenCancelWarningOneMoment")
            }
            40062 -> {
                showErrorCancellationDialog(
                    getString(R.string.roa_order_deleted),
                    getString(R.string.roa_order_deleted_customer_support),
                    40062,
                )
                recordBreadcrumbForScreenCancelOrderNumberNotFound()
            }
            // For these codes no dialog is shown from here and the sheet stays open. The view
            // model resets its cancel state and then handles the code.
            40755, 40751 -> {
                mROACancelOrderHalfSheetVM.resetCancelOrderState()
                mROACancelOrderHalfSheetVM.handleCancelOrderError(mcdException.errorCode)
            }
            // Shown as a warning notification on the host activity, then the sheet is dismissed.
            // The cast requires the host to be that base activity type.
            40754 -> {
                (activity as McDBaseActivity).showErrorNotification(
                    getString(R.string.roa_order_cancel_technical_problem),
                    false, false, AlertType.WARNING,
                )
                mHalfSheetForCancelDialog.dismiss()
                trackAnalyticForRoaCancelOrderTechnicalProblemError()
                PerfAnalyticsInteractor.getInstance().trackScreen("ScreenCancelWarningTryLater")
            }
        }
    }

    /**
     * The message and code logged here match the 40754 notification shown in
     * handleCancelOrderErrors.
     */
    private fun trackAnalyticForRoaCancelOrderTechnicalProblemError() {
        AnalyticsHelper.getInstance().trackAlertError(
            "Home > Checkout > Checkout Confirmation > Order Details",
            "Checkout Confirmation",
            "Home > Checkout > Checkout Confirmation > Order Details > Alert ",
            "Alert",
            "Global > Notifications",
            getString(R.string.roa_order_cancel_technical_problem),
            "40754",
            "Back-End",
            getString(R.string.common_blank_space),
            "32",
        )
    }

    /**
     * Shared by both dismiss paths in onClick; it logs basketItems as Retained.
     */
    private fun recordBreadcrumbForExitWarningAreYouSureScreen() {
        val prevState: MutableMap<String, Any> = ArrayMap()
        prevState["basketItems"] = "Retained"
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("ExitScreenCancelOrderWarningAreYouSure", prevState, false)
    }

    /**
     * Logged only for code 40062, with basketItems set to cleared, where the exit breadcrumb uses
     * Retained.
     */
    private fun recordBreadcrumbForScreenCancelOrderNumberNotFound() {
        val prevState: MutableMap<String, Any> = ArrayMap()
        prevState["basketItems"] = "cleared"
        PerfAnalyticsInteractor.getInstance().logBreadcrumb("ScreenCancelOrderNumberNotFound", prevState, false)
    }
}
