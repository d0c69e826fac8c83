/*
 * Shows a product's customization options as an expandable list and lets the user save, reset or
 * discard them. onCreateView reads the product and its customization map from the arguments and
 * passes them to a view model scoped to the host activity. onViewCreated then wires the toolbar
 * buttons, builds the adapter from the view model's map and sets up accessibility. Edits are
 * tracked by the adapter, and the back, remove and reset actions all check hasModifications to
 * decide whether to ask the user first. Saving pushes the adapter's modified map to
 * BaseOrderPDPFragment, reports analytics from CustomizationHelper's selection list and then
 * leaves the screen.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelperExtended
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.activity.BaseActivity
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtils
import com.ralnotra.mcdcoreapp.nutrition.fragment.util.NutritionDisclaimerHelper
import com.ralnotra.mcduikit.widget.McDExpandableListView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.FragmentProductCustomizationBinding
import com.ralnotra.orderv2.pdpredesign.adapter.ProductCustomizationAdapter
import com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.ProductCustomizationViewModel
import com.ralnotra.orderv2.ui.model.Customization
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.util.CustomizationHelper
import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Handles clicks for the toolbar back and reset buttons and for the remove and save buttons
 * itself, telling them apart by view id in onClick.
 */
public final class ProductCustomizationFragment : McDBaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentProductCustomizationBinding

    private var baseActivity: McDBaseActivity? = null

    /**
     * Set only from the arguments in onCreateView, and read by the analytics methods and the
     * adapter, so the arguments must carry mcd_product.
     */
    private lateinit var mProduct: Product

    /**
     * Stays an empty map when the arguments lack product_customization_map, and is then passed
     * as-is to the view model.
     */
    private var customizationMap: LinkedHashMap<String, ArrayList<Customization>> = LinkedHashMap()

    /**
     * Assigned in bindViews and used with !!, so it is non-null from onViewCreated on.
     */
    private var expandableListView: McDExpandableListView? = null

    /**
     * Built in populateCustomizationList, and rebuilt there on every reset; onClick and the back
     * key handler rely on it being assigned.
     */
    private lateinit var productCustomizationAdapter: ProductCustomizationAdapter

    private lateinit var mProductCustomizationViewModel: ProductCustomizationViewModel

    private var heightRatio: Double = 0.78

    private lateinit var mBackButton: ImageView

    companion object

    /**
     * For a product named Shake this returns "Checkout > Menu > Item > Customize > Shake", the
     * same string trackSaveCustomization sets as page context.
     */
    override fun getAnalyticsPageName(): String {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append("Checkout > Menu > Item > Customize")
        stringBuilder.append(" > ")
        stringBuilder.append(this.mProduct.name)
        return stringBuilder.toString()
    }

    override fun getAnalyticsSection(): String {
        return "Ordering > Item"
    }

    override fun getAnalyticsPageType(): String {
        return "Checkout > Menu > Item > Customize"
    }

    override fun getAnalyticsPageId(): String {
        return "239"
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = (DataBindingUtil.inflate(inflater,
                R.layout.fragment_product_customization, container, false) as FragmentProductCustomizationBinding)
        // Kept in a field because the toolbar setup, onDestroyView and the dialogs all go through
        // it.
        this.baseActivity = getHostActivity() as McDBaseActivity?
        val bundle: Bundle? = this.arguments
        if (bundle != null) {
            scaleHeightRatio()
            if (bundle.containsKey("mcd_product")) {
                val mcdProduct: Any? = bundle.get("mcd_product")
                // If the key is missing, mProduct stays uninitialized and initialize below throws
                // on reading it.
                this.mProduct = mcdProduct as Product
            }

            if (bundle.containsKey("product_customization_map")) {
                val serializable: Serializable? = bundle.getSerializable("product_customization_map")
                // Unchecked cast: the stored value is assumed to be a LinkedHashMap of string keys
                // to customization lists.
                this.customizationMap = serializable as LinkedHashMap<String, ArrayList<Customization>>
            }

        }

        // ViewModelProviders.of with the activity returns the same view model instance for the
        // activity's lifetime, and initialize is called again each time this view is created.
        var provider: ViewModelProvider = ViewModelProviders.of(this.getHostActivity()!!)
        this.mProductCustomizationViewModel = provider.get(ProductCustomizationViewModel::class.java)
        this.mProductCustomizationViewModel.initialize(this.mProduct, this.customizationMap)
        this.binding.setViewModel(this.mProductCustomizationViewModel)
        return this.binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the view exists, because setupBackKeyListener reads this.view and does
        // nothing while it is null.
        setupBackKeyListener()
        // Must be assigned before setupAccessibility below, which posts events to and focuses this
        // button.
        this.mBackButton = (this.requireActivity().findViewById<View>(R.id.mcdBackNavigationButton) as ImageView)
        val resetCustomizationButton: View = this.requireActivity().findViewById(R.id.toolbarResetText)
        (this.getHostActivity() as BaseActivity?)!!.setToolBarLeftIcon(R.drawable.back)
        this.mBackButton.setOnClickListener(this)
        resetCustomizationButton.setOnClickListener(this)
        // Creates the adapter, so productCustomizationAdapter is only usable after this call.
        bindViews(view)
        this.baseActivity!!.showOrderProductCustomizeScreenToolBarTitle(getStringSafely(R.string.acs_product_customize))
        this.baseActivity!!.showHideArchusIcon(false)
        // Paired with hideToolBarResetButton in onDestroyView.
        this.baseActivity!!.showToolBarResetButton(this)
        setupAccessibility()
        // Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT; the header gets a dim_70 start
        // margin and a dim_80 end margin.
        val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(-2, -2)
        layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dim_70),
                0, resources.getDimensionPixelSize(R.dimen.dim_80), 0)
        this.baseActivity!!.showSpeedeeHeaderTitlePDP(resources.getString(R.string.acs_product_customize), layoutParams)
        (this.getHostActivity() as McDBaseActivity?)!!.showLoyaltyIcons(false)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // The activity may already be finishing when the view is destroyed, so the toolbar is only
        // touched while it is alive.
        if (AppCoreUtils.isActivityAlive(this.baseActivity)) {
            this.baseActivity!!.hideToolBarResetButton()
        }
    }

    public override fun onResume() {
        val analyticsHandler: AnalyticsHelperExtended = AnalyticsHelper.getInstance()
        // Reads mProduct, so the fragment must have been created with a product argument.
        analyticsHandler.setProperty("product.id", this.mProduct.id)
        analyticsHandler.setProperty("product.name", this.mProduct.name)
        super.onResume()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Remove and toolbar back share one path: without adapter changes they simply go back.
            R.id.remove_order, R.id.mcdBackNavigationButton -> {
                // Unsaved changes need a confirmation before leaving
                if (productCustomizationAdapter.hasModifications()) {
                    showDiscardDialog()
                } else {
                    this.baseActivity!!.onBackPressed()
                }
            }
            R.id.save_changes -> saveCustomization()
            R.id.toolbarResetText -> {
                // With no modifications the reset button does nothing, not even show a dialog.
                if (productCustomizationAdapter.hasModifications()) {
                    showResetDialog()
                }
            }
        }
    }

    private fun scaleHeightRatio() {
        heightRatio *= AppCoreUtilsExtended.getScreenHeight(ApplicationContext.getContext())
    }

    private fun setupBackKeyListener() {
        val view: View? = this.view
        if (view != null) {
            // A view's OnKeyListener fires only while it holds focus, so the root is made
            // focusable and asks for focus here.
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.setOnKeyListener { view, i, event -> handleBackKey(view, i, event) }
        }
    }

    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release of the back key is consumed, so one press triggers one dialog or
        // navigation; key-down events and other keys return false and pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            if (productCustomizationAdapter.hasModifications()) {
                showDiscardDialog()
            } else {
                this.baseActivity!!.onBackPressed()
            }
            return true
        }
        return false
    }

    private fun trackPageType(analyticsHandler: AnalyticsHelper) {
        analyticsHandler.setProperty("page.pageType", "Checkout > Menu > Item > Customize")
    }

    private fun trackSaveCustomization() {
        val analyticsHandler: AnalyticsHelper = AnalyticsHelper.getInstance()
        trackPageType(analyticsHandler)
        analyticsHandler.setProperty("product.name", this.mProduct.name)
        analyticsHandler.setPageContext("Checkout > Menu > Item > Customize > " + this.mProduct.name, null)
        analyticsHandler.setProperty("product.id", this.mProduct.id)
        val customisationDetails: CustomizationHelper.Companion = CustomizationHelper.Companion
        val selectedCustomizationList: ArrayList<Customization> =
            customisationDetails.getCustomizationSelectionList()
        // The price and details come from CustomizationHelper's current selection list, not from
        // the adapter's modified map.
        val customisationPriceAllInclusive: String = customisationDetails.getCustomizationProductsTotalPrice(selectedCustomizationList)
        // A non-empty details string is reported without its first character
        val customizationDetails: String =
            if (customisationDetails.getCustomizationDetailsWithQuantityString(selectedCustomizationList).isNullOrEmpty()) {
                // Null or empty details are passed through as their string form, unchanged.
                customisationDetails.getCustomizationDetailsWithQuantityString(selectedCustomizationList).toString()
            } else {
                customisationDetails.getCustomizationDetailsWithQuantityString(selectedCustomizationList)
                        .removeRange(0, 1).toString()
            }

        // Revenue is tracked after the page type, page context and product properties above have
        // been set.
        AnalyticsHelper.getInstance()
                .trackProductRevenue(customisationPriceAllInclusive, customizationDetails)
        AnalyticsHelper.getInstance().trackBeacon("Save Customize Item",
                "Ordering", "Ordering > Item", "242")
    }

    private fun setupListView() {
        val inflater: LayoutInflater = LayoutInflater.from(getHostActivity())
        // Appends the localized button word so screen readers announce each control as a button.
        binding.saveChanges.contentDescription = "${binding.saveChanges.text} ${getString(R.string.acs_button)}"
        binding.removeOrder.contentDescription = "${binding.removeOrder.text} ${getString(R.string.acs_button)}"
        if (NutritionDisclaimerHelper.isNutritionDisclaimerEnabledForScreen("order_pages")) {
            // Inflated without a parent, so it takes no layout params from the list until
            // addFooterView attaches it.
            val disclaimerView: View = inflater.inflate(R.layout.item_disclaimer_view_v2, null)
            if (AccessibilityUtil.isAccessibilityEnabled()) {
                AccessibilityUtil.setAccessibilityNodeInfo(disclaimerView, "", 1)
            }
            // Added before populateCustomizationList sets the adapter, since older Android
            // ListView versions accept footers only before an adapter is set; the false argument
            // makes the footer unselectable.
            expandableListView!!.addFooterView(disclaimerView, null, false)
        }
        populateCustomizationList()
        hideProgress()
    }

    private fun populateCustomizationList() {
        val adapter: ProductCustomizationAdapter? = baseActivity?.let {
            // Group order follows the key order of the view model's map, and the same map supplies
            // the children.
            ProductCustomizationAdapter(
                it,
                mProduct,
                mProductCustomizationViewModel.getCustomizationMap(),
                mProductCustomizationViewModel.getCustomizationMap().keys.toList(),
                CustomizationHelper.Companion.getCustomizationTypeMap()
            )
        }
        // Throws if baseActivity is null, so the host must be a McDBaseActivity.
        productCustomizationAdapter = adapter!!
        expandableListView?.setAdapter(productCustomizationAdapter)
        if (productCustomizationAdapter.groupCount > 0) {
            // Every group is expanded, so all customization sections start open; on a reset this
            // reopens the groups of the new adapter.
            for (i in 0 until productCustomizationAdapter.groupCount) {
                expandableListView!!.expandGroup(i)
            }
        }
    }

    private fun bindViews(view: View) {
        binding.removeOrder.setOnClickListener(this)
        binding.saveChanges.setOnClickListener(this)
        expandableListView = view.findViewById(R.id.customize_product_list_exp)
        setupListView()
    }

    private fun saveCustomization() {
        // The modified map is handed over before tracking and navigation, so it is already stored
        // when the screen closes.
        BaseOrderPDPFragment.Companion.updateCustomizations(productCustomizationAdapter.mModifiedMap)
        trackSaveCustomization()
        // Uses the host activity's back handling rather than handleBackKey, so no discard dialog
        // appears after a save.
        getHostActivity()?.onBackPressed()
    }

    private fun setupAccessibility() {
        if (AccessibilityUtil.isAccessibilityForThisViewEnabled(baseActivity?.getToolBarBackBtn())) {
            baseActivity!!.setToolbarBackCloseImportantForAccessibility(false)
        }
        baseActivity!!.setTitleForAccessibility(getStringSafely(R.string.acs_product_customize))
        // Posted so that the hover event is sent after the button has been laid out, moving screen
        // reader focus to it.
        mBackButton.post { mBackButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) }
        mBackButton.requestFocus()
        // Makes accessibility traversal reach the back button before the toolbar.
        AccessibilityUtil.setAccessibilityTraversalBefore(mBackButton, baseActivity!!.getMcdToolBar())
        baseActivity!!.setBackCloseButtonAccessibilityYesAfterDelay()
    }

    private fun showDiscardDialog() {
        // The button labelled with the OK text only closes the dialog and keeps the user here; the
        // one labelled with the cancel text closes it and navigates back, dropping the edits.
        AppDialogUtils.showNewCustomizationDialogOnPDP(
            getHostActivity(),
            R.string.are_you_sure,
            R.string.new_customisation_dialog_message_text,
            R.string.customization_dialog_ok_text,
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
            R.string.customization_dialog_cancel_text,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                baseActivity!!.onBackPressed()
            }
        )
    }

    private fun showResetDialog() {
        AppDialogUtils.showDialog(
            getHostActivity(),
            R.string.are_you_sure,
            R.string.customization_dialog_message_text_reset,
            R.string.customization_dialog_ok_text,
            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
            R.string.reset_customization_cta_text,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                // Replaces the adapter with a new one built from the view model's map, so edits
                // tracked by the old adapter no longer show and hasModifications starts over.
                populateCustomizationList()
            }
        )
    }
 }
