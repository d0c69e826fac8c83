/*
 * Shows the nutrition details of one menu item and connects its view model to the screen, the
 * navigation, the analytics and the performance trace. onCreateView builds the binding and gives
 * the view model its HTML formatter, localized texts and configuration values. onViewCreated then
 * copies the argument bundle into the view model, calls loadData and observes its UI events.
 * handleUiEvent sends each event to navigation, accessibility focus, the dropdown popup, the
 * progress indicator or the error banner. The popup has to be built by an InitPopup event before a
 * DropDownSelected event can show it. The analytics titles come from the menu and category names
 * passed in the arguments.
 */
package com.ralnotra.nutrition.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.DefaultHTMLFormatter
import com.ralnotra.mcdcoreapp.config.UserInterfaceConfig
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.databinding.FragmentNutritionRecipeDetailsBinding
import com.ralnotra.nutrition.view.DropdownPopupView
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.items.NutritionDropdownPopupUIModel
import com.ralnotra.nutrition.viewmodel.screen.NutritionDetailsFragmentViewModel

/**
 * Preferred argument key for the recipe id; populateBundleData checks it before the fallback key
 * "recipe_id".
 */
private const val RECIPE_ID = "recipeID"

class NutritionDetailsFragment : McDBaseFragment() {

    /**
     * Set to null in onDestroyView; every access is null-safe, so events that arrive after the
     * view is gone change no views.
     */
    private var binding: FragmentNutritionRecipeDetailsBinding? = null
    /**
     * Created on each InitPopup event and replaced by the next one; dismissed in closePopup and
     * onDestroyView.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Taken once when the fragment is constructed; used for drawable lookups in openPopup and
     * closePopup.
     */
    private val appContext: Context = ApplicationContext.getContext()

    /**
     * Scoped to this fragment, so it outlives view re-creation while the setters below run again
     * on every onCreateView.
     */
    private val viewModel by viewModels<NutritionDetailsFragmentViewModel>()

    // region init
    companion object {
        // Used as the log tag in populateBundleData.
        val className = NutritionDetailsFragment::class.java.canonicalName
    }
    // endregion

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = FragmentNutritionRecipeDetailsBinding.inflate(inflater, container, false)
        binding?.setViewModel(viewModel)
        // These setters run before onViewCreated calls loadData, so the view model already has its
        // formatter, texts and config values when it builds its data.
        viewModel.setHtmlFormatter(DefaultHTMLFormatter())
        viewModel.setAllergensPrefix(getString(R.string.text_allergens_prefix_android))
        viewModel.setAdditionalAllergensPrefix(getString(R.string.text_additional_allergens_prefix))
        viewModel.setKcalText(ApplicationContext.getContext().getString(R.string.kcal))
        viewModel.setCaloriesText(ApplicationContext.getContext().getString(R.string.nutrition_calories))
        viewModel.setReferenceIntakeAccessibilityText(getString(R.string.acs_reference_intake))
        viewModel.setNotApplicableShort(getString(R.string.not_applicable_short))
        viewModel.setNotApplicableLong(getString(R.string.not_applicable_long))
        viewModel.setRemoveText(getString(R.string.nutrition_string_remove))
        viewModel.setTabCountAccessibilityText(getString(R.string.acs_tab_count))
        viewModel.setNutritionTabTitle(getString(R.string.nutrition))
        viewModel.setAllergensTabTitle(getString(R.string.allergens))
        viewModel.setIngredientsTabTitle(getString(R.string.ingredients))
        // Config values are passed on exactly as the lookups return them; this fragment does no
        // checking or defaulting.
        viewModel.setNoAllergenConfig(UserInterfaceConfig.getInstance().getConfigValue("noAllergent"))
        viewModel.setNutritionDisclaimer(AppConfigurationManager.getConfiguration().getValueForKey("nutritionDisclaimer"))
        viewModel.setNutritionDisclaimerString(AppConfigurationManager.getConfiguration().getValueForKey("nutritionDisclaimerString"))
        // The trace name must match the one used by markTraceAttribute in onStart and stopTrace in
        // onPause; onStart marks only the first of the two attributes declared here.
        PerfAnalyticsInteractor.startTrace(
            "Nutrition Detail Screen",
            true,
            "firstMeaningfulDisplay", "firstMeaningfulInteraction"
        )
        // Regular title font when the Health Canada flag is set
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("urls.health_canada")) {
            // The font file name comes from a string resource and is loaded from the "fonts/"
            // folder of the app assets.
            binding?.spannedTitle?.typeface = Typeface.createFromAsset(
                ApplicationContext.getContext().assets, "fonts/" + getString(
                    R.string.mcd_font_speedee_regular
                )
            )
        }
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding?.lifecycleOwner = this
        (activity as McDBaseActivity?)!!.setPopOverProperty(R.drawable.close, true)
        return binding?.root
    }

    // Handle hidden/visible state of the fragment
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onCreateView does not run again when a hidden fragment is shown, so the close icon is
        // set again here.
        if (!hidden) {
            (activity as McDBaseActivity?)!!.setPopOverProperty(R.drawable.close, true)
        }
    }

    // Clean up when the fragment's view is destroyed
    override fun onDestroyView() {
        // The popup is dismissed before the binding is dropped, so a window anchored to the
        // spinner does not outlive the view.
        popupWindow?.dismiss()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the trace on every pause, although onCreateView is the only place that starts it.
        PerfAnalyticsInteractor.getInstance()
            .stopTrace("Nutrition Detail Screen")
    }

    override fun onStart() {
        super.onStart()
        (activity as McDBaseActivity?)?.setAccessibilityForHeaderIcon(
                getString(
                        R.string.nutrition_menu_wall
                )
        )
        // Marks first meaningful display each time the fragment starts, under the trace started in
        // onCreateView.
        PerfAnalyticsInteractor.getInstance()
            .markTraceAttribute(
                "Nutrition Detail Screen",
                "firstMeaningfulDisplay"
            )
    }

    override fun onStop() {
        super.onStop()
        // The header accessibility is turned off only while the activity is still alive.
        if (AppCoreUtils.isActivityAlive(activity)) {
            (activity as McDBaseActivity?)?.disableAccessibilityForHeaderIcon()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments
        // With no arguments, the names and recipe id stay unset and the analytics titles fall back
        // to the base class values.
        bundle?.let { populateBundleData(it) }
        // Called after the arguments are copied, so loadData can use the recipe id and external
        // id.
        viewModel.loadData()

        // Observed with viewLifecycleOwner, so delivery stops when the view is destroyed and
        // starts again on the next view.
        viewModel.getUiEvent().observe(viewLifecycleOwner, { UIevent: BaseViewModel.BaseUiEvent ->
            UIevent.also { handleUiEvent(it) }
        })
    }

    // Populates data from the fragment's arguments bundle into the ViewModel
    private fun populateBundleData(bundle: Bundle) {
        viewModel.setCategoryName(bundle.getString("CATEGORY_NAME"))
        viewModel.setMenuName(bundle.getString("MENU_NAME"))
        // When both keys are present, "recipeID" wins and "recipe_id" is ignored.
        if (bundle.containsKey(RECIPE_ID)) {
            viewModel.setRecipeId(arguments?.getString(RECIPE_ID))
        } else if (bundle.containsKey("recipe_id")) {
            try {
                viewModel.setRecipeId(arguments?.getString("recipe_id"))
            } catch (e: NumberFormatException) {
                McDLog.e(className, "Exception", e)
            }
        }
        // Pass the external id only when nutritional info choice is enabled
        if (AppCoreUtils.isNutritionalInfoChoiceEnabled()) {
            // The external id is forwarded only when the choice feature is on and the argument is
            // non-null.
            if (bundle.getString("external_id") != null) {
                viewModel.setExternalId(arguments?.getString("external_id"))
            }
        }
    }

    /**
     * Wraps a DropdownPopupView built from the UI model in a focusable PopupWindow sized to its
     * content; openPopup then sets the actual size.
     */
    private fun inflatePopupView(popupUiModel: NutritionDropdownPopupUIModel) {

        // Inflate the actual view for DropdownPopupView

        val dropdownPopupView = DropdownPopupView(requireContext(), popupUiModel)

        // Create a PopupWindow instance with the inflated view
        popupWindow = PopupWindow(
                dropdownPopupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true
        )

        // Dismiss the pop-up window when the user taps outside
        popupWindow!!.isOutsideTouchable = true

        // Handle accessibility features in the dropdownPopupView
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            // With accessibility settings on, the popup content and window take focus so a screen
            // reader can move into the list.
            dropdownPopupView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            dropdownPopupView.isFocusableInTouchMode = true
            dropdownPopupView.isFocusable = true
            popupWindow?.isFocusable = true
        }
    }

    // Launches a WebView Fragment with the specified URL
    private fun launchWebFragment(urlConstant: String) {
        // Skips navigation when the fragment is not attached, since findNavController would have
        // no host.
        if (isAdded) {
            // The URL is passed to the web fragment through the generated navigation directions
            // together with three fixed flags.
            val action = NutritionDetailsFragmentDirections.actionNutritionDetailsFragmentToWebFragment(
                urlConstant, true, false, true
            )
            findNavController().navigate(action)
        }
    }

    private fun openPopup() {
        // PopUp dimensions
        popupWindow?.width = binding?.spinnerRoot?.width ?: 0
        popupWindow?.height = AppCoreUtilsExtended.dPToPixels(120f)

        // Show the popUp anchored at the spinner
        popupWindow?.showAsDropDown(binding?.spinnerRoot)
        // The spinner shows the selected background while the popup is open; closePopup sets the
        // unselected one again.
        binding?.spinnerRoot?.background = ContextCompat.getDrawable(appContext, R.drawable.dropdown_selected)
    }

    private fun closePopup() {
        popupWindow?.dismiss()
        binding?.spinnerRoot?.background = ContextCompat.getDrawable(appContext, R.drawable.dropdown_unselected)
    }

    // Title shown in the header: the item name when known
    override fun getDynamicTitle(): String? {
        // The menu name comes from the MENU_NAME argument; without it the base class supplies the
        // header title.
        return if (viewModel.getMenuName() != null) viewModel.getMenuName() else super.getDynamicTitle()
    }

    override fun getAnalyticTitle(): String {
        // Both names must be set; for example category "Drinks" and menu "Tea" give "Food > Drinks
        // > Tea".
        return if (viewModel.getMenuName() != null && viewModel.getCategoryName() != null) {
            "Food > " + viewModel.getCategoryName() + " > " + viewModel.getMenuName()
        } else {
            super.getAnalyticTitle()
        }
    }

    override fun getAnalyticPageType(): String {
        // Uses the item detail page type only under the same condition as getAnalyticTitle, so the
        // two values stay consistent.
        return if (viewModel.getMenuName() != null && viewModel.getCategoryName() != null) {
            "Food > Item Detail"
        } else {
            super.getAnalyticPageType()
        }
    }

    private fun handleUiEvent(event: BaseViewModel.BaseUiEvent) {
        // Events without data are matched by equality and events with data by type; the first
        // matching branch runs, and an event that matches no branch is ignored.
        when {
            // Navigates to disclaimer web page
            event == NutritionDetailsFragmentViewModel.NutritionDetailsViewModelEvent.DisclaimerClicked -> {
                if (activity != null) {
                    // A missing disclaimer URL key becomes an empty string, which is still passed
                    // on for navigation.
                    val nutritionDisclaimerUrl: String = AppConfigurationManager.getConfiguration().getStringForKey("urls.nutrition_disclaimer").orEmpty()
                    launchWebFragment(nutritionDisclaimerUrl)
                    AnalyticsHelper.getInstance().trackPageType("Food > Legal Nutrition Information", null)
                }
            }
            // Moves accessibility focus to the ingredients tab
            event == NutritionDetailsFragmentViewModel.NutritionDetailsViewModelEvent.IngredientsClicked -> {
                // Three steps move focus to the ingredients tab: input focus, accessibility focus,
                // then a selected event so screen readers announce it.
                binding?.nutritionTabs?.binding?.ingredients?.requestFocus()
                binding?.nutritionTabs?.binding?.ingredients?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                binding?.nutritionTabs?.binding?.ingredients?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
            }
            event is NutritionDetailsFragmentViewModel.NutritionDetailsViewModelEvent.InitPopup -> {
                inflatePopupView(event.popupUiModel)
            }
            event == NutritionDetailsFragmentViewModel.NutritionDetailsViewModelEvent.DropDownSelected -> {
                openPopup()
            }
            event == NutritionDetailsFragmentViewModel.NutritionDetailsViewModelEvent.DropDownUnselected -> {
                closePopup()
            }
            event is BaseViewModel.BaseUiEvent.StartProgress -> {
                // The indicator is started with an empty message.
                AppDialogUtilsExtended.startActivityIndicator(requireActivity(), "")
            }
            event is BaseViewModel.BaseUiEvent.StopProgress -> {
                AppDialogUtilsExtended.stopAllActivityIndicators()
            }
            event is BaseViewModel.BaseUiEvent.LaunchWebFragment -> {
                launchWebFragment(event.url)
            }
            event is BaseViewModel.BaseUiEvent.ShowError -> {
                // The error is shown as a warning on the hosting activity; if there is no
                // activity, nothing is shown.
                with(event) {
                    (activity as BaseActivity?)?.showErrorNotification(
                        errorMessage,
                        isPersistent,
                        isDismissible,
                        exception as McDException, AlertType.WARNING
                    )
                }
            }
        }
    }

    override fun trackView() {
        val pageName = getAnalyticTitle()
        val pageType = getAnalyticPageType()
        val analyticsHelper = AnalyticsHelper.getInstance()
        // A page view is tracked only when the helper and both analytics strings are non-null.
        if (analyticsHelper != null && pageName != null && pageType != null) {
            analyticsHelper.trackPageName(pageName, pageType)
        }
    }

}
