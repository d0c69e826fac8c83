/*
 * Shows a product's nutrition details screen. When the view is created, the fragment gives the
 * view model its localized strings and helpers and binds it to the layout. onViewCreated then
 * subscribes to the view model's event stream and requests nutrition data for the product ID
 * passed in the arguments. Each event is routed to one of several actions: filling the nutrient
 * list adapter, navigating to a web screen, starting or stopping a progress indicator, or showing
 * an error. Accessibility of the root view and the toolbar back button is switched across
 * onViewCreated, onStart and onResume.
 */
package com.ralnotra.nutrition.fragment

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.nutrition.network.model.Nutrient
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DefaultHTMLFormatter
import com.ralnotra.mcdcoreapp.common.util.McDMiddlewareError
import com.ralnotra.mcdcoreapp.nutrition.fragment.util.NutritionDisclaimerHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.adapter.NutritionDetailsAdapter
import com.ralnotra.nutrition.databinding.FragmentNutritionDetailsBinding
import com.ralnotra.nutrition.datasource.NutritionDataSourceConnector
import com.ralnotra.nutrition.helpers.NutritionHelper
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel.BaseUiEvent
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel.BaseUiEvent.LaunchWebFragment
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel.BaseUiEvent.StartProgress
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel.BaseUiEvent.StopProgress
import com.ralnotra.nutrition.viewmodel.screen.OrderProductNutritionFragmentViewModel
import com.ralnotra.nutrition.viewmodel.screen.OrderProductNutritionFragmentViewModel.OrderProductNutritionViewEvent.FinishWithNetworkError
import com.ralnotra.nutrition.viewmodel.screen.OrderProductNutritionFragmentViewModel.OrderProductNutritionViewEvent.NutritionDataFetched

class OrderProductNutritionFragment : McDBaseFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance and its LiveData survive
     * configuration changes.
     */
    private val mViewModel: OrderProductNutritionFragmentViewModel by viewModels()
    private var binding: FragmentNutritionDetailsBinding? = null
    /**
     * Cached in onViewCreated, which runs before onResume reads it. It stays null until then.
     */
    private var activity: McDBaseActivity? = null
    /**
     * Stays false unless the row-based nutrition layout is active.
     */
    private var disclaimerEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNutritionDetailsBinding.inflate(inflater, container, false)
        // The strings and helpers are set here, before onViewCreated calls getNutritionInfo, so
        // the view model already has its text when data arrives.
        mViewModel.apply {
            stringToRemoveFromAllergens = getString(R.string.nutrition_string_remove)
            disclaimerCanadaText = getString(R.string.health_canada_title)
            allergenContainsPrefix = getString(R.string.text_allergens_prefix_android)
            allergenMayContainPrefix = getString(R.string.text_additional_allergens_prefix)
            emptyText = getString(R.string.common_empty_text)
            disclaimerText = getString(R.string.nutrition_disclaimer)
            disclaimerHeader = getString(R.string.nutrition_disclaimer_heading)
            nutritionHelper = NutritionHelper()
            mHTMLFormatter = DefaultHTMLFormatter()
        }
        binding?.model = mViewModel
        //Speedee font for Health canada
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("urls.health_canada")) {
            val speedeeFont =
                Typeface.createFromAsset(
                    ApplicationContext.getContext().assets,
                    "fonts/" + getString(R.string.mcd_font_speedee_regular)
                )
            binding?.disclaimer?.typeface = speedeeFont
            binding?.ingredientsText?.typeface = speedeeFont
        }
        // Data-binding expressions that read LiveData only refresh when a lifecycle owner is set.
        binding?.lifecycleOwner = this

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Restores the back/close button's accessibility, which onViewCreated may have turned off,
        // after a delay.
        activity?.setBackCloseButtonAccessibilityYesAfterDelay()
    }

    /**
     * Stops every activity indicator, then picks one of three outcomes. An unavailable product
     * gets a dialog that finishes the activity and is also recorded for analytics. Error code
     * 30002 gets an info notification. Anything else gets a warning with the localized middleware
     * message, or a null message when ex is null.
     */
    private fun handleError(ex: McDException?) {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        if (NutritionDataSourceConnector.getInstance().isNutritionUnavailable(ex)) {
            // The dialog text depends on whether the order module shows nutrition info, falling
            // back to an ingredients-specific message.
            val message = if (DataSourceHelper.getOrderModuleInteractor().shouldShowNutritionInfo())
                R.string.nutrition_product_not_available else R.string.ingredient_product_not_available

            AppDialogUtils.showAlert(
                getActivity(), message
            ) { _: DialogInterface?, _: Int -> getActivity()?.finish() }

            PerfAnalyticsInteractor.getInstance().recordError(ex, getString(message))
        } else if (ex?.errorCode == 30002) {
            (getActivity() as McDBaseActivity?)?.showErrorNotification(
                R.string.nutrition_product_not_available,
                false,
                true,
                AlertType.INFO
            )
        } else {
            (getActivity() as McDBaseActivity?)?.showErrorNotification(
                ex?.let { McDMiddlewareError.getLocalizedMessage(it) },
                false,
                true,
                AlertType.WARNING
            )
        }
    }

    /**
     * Shows a no-connectivity warning, then pops the back stack so the user leaves this screen.
     */
    private fun finishWithNetworkError() {
        AppDialogUtilsExtended.stopAllActivityIndicators()
        (getActivity() as BaseActivity?)?.showErrorNotification(
            R.string.error_no_network_connectivity,
            false,
            true,
            AlertType.WARNING
        )
        getActivity()?.supportFragmentManager?.popBackStack()
    }

    private fun setStandardNutrients(standardNutrientList: List<Nutrient>) {
        // A new adapter is built on every NutritionDataFetched event, using a mutable copy of the
        // received list.
        binding?.nutritionFragmentNutrients?.adapter =
            NutritionDetailsAdapter(requireContext(), standardNutrientList.toMutableList())
    }

    private fun launchWebFragment(urlConstant: String) {
        // Skips navigation when the fragment is no longer attached, since findNavController needs
        // an attached fragment.
        if (isAdded) {
            val action =
                OrderProductNutritionFragmentDirections.actionOrderProductNutritionFragmentToWebFragment(
                    urlConstant, true, false, true
                )
            findNavController().navigate(action)
        }
    }

    /**
     * The indicator is started with a delay, and stopProgress cancels that delayed indicator.
     * handleError and finishWithNetworkError instead stop all indicators.
     */
    private fun startProgress() {
        getActivity()?.let { context ->
            AppDialogUtilsExtended.delayStartActivityIndicator(
                context,
                R.string.fetching_nutrition_details
            )
        }
    }

    private fun stopProgress() {
        AppDialogUtilsExtended.stopDelayActivityIndicator()
    }

    /**
     * Hides the whole view subtree from accessibility services, but only when accessibility is
     * enabled. onStart sets the root back to important.
     */
    fun removeAccessibility() {
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            binding?.root?.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }

    override fun onStart() {
        super.onStart()
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            binding?.root?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity = getActivity() as McDBaseActivity?
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(activity?.getToolBarBackBtn())) {
            activity?.setToolbarBackCloseImportantForAccessibility(
                false
            )
        }
        // Falls back to 0 both when arguments are null and when the key is absent.
        val productExternalID =
            arguments?.getLong("product_external_id", 0L)
                ?: 0L
        // Handles the various types of events triggered from the view model
        mViewModel.orderProductNutritionLiveData.observe(viewLifecycleOwner) { event ->
            when (event) {
                is NutritionDataFetched -> setStandardNutrients(event.nutrients)
                is LaunchWebFragment -> launchWebFragment(
                    AppConfigurationManager.getConfiguration().getUrlForKey(event.url) ?: event.url
                )

                is StopProgress -> stopProgress()
                is StartProgress -> startProgress()
                is BaseUiEvent.ShowError -> handleError(event.exception as McDException)
                is FinishWithNetworkError -> finishWithNetworkError()
            }
        }
        // The request is sent after the observer is registered, so its progress and result events
        // reach the handlers above.
        mViewModel.getNutritionInfo(productExternalID)
        val rowBasedNutrition = AppCoreUtils.rowBasedNutritionPageLayout()
        // The disclaimer flag is only looked up for the row-based layout, using the "order_pages"
        // screen key.
        if (rowBasedNutrition) {
            disclaimerEnabled =
                NutritionDisclaimerHelper.isNutritionDisclaimerEnabledForScreen("order_pages")
        }
    }
}
