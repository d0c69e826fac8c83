/*
 * Provides the shared base for product detail screens. It keeps customization selections in a
 * process-wide map, shows the chosen options and their price, builds the quantity stepper's
 * accessibility text, and reports outages of the product or its options. Subclasses supply the
 * content view and call bindOutageViews once their views exist. When the menu reports loaded, an
 * OutageManager is built and refreshOutageState shows the outage row, the outage block and a
 * warning toast; closing that toast calls onToastClosedOperation, which returns accessibility
 * focus to the content. Adding to the bag checks basket limits through the activity-scoped
 * BagViewModel, and nutrition data is fetched on an IO thread before the nutrition module opens.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartItem
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment
import com.ralnotra.mcdcoreapp.common.interfaces.ToastClosedListener
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.AppDialogUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.ImmersiveCampaignHelper
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.basket.model.ProductTileModel
import com.ralnotra.orderv2.databinding.LayoutOutageBlockBinding
import com.ralnotra.orderv2.databinding.LayoutOutageRowBinding
import com.ralnotra.orderv2.model.MenuConverterV2
import com.ralnotra.orderv2.pdpredesign.BaseOrderPDPViewModel
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.pdpredesign.util.NutritionInfoObserver
import com.ralnotra.orderv2.ui.datasource.CartDataSource
import com.ralnotra.orderv2.ui.model.ChoiceOption
import com.ralnotra.orderv2.ui.model.Customization
import com.ralnotra.orderv2.ui.model.CustomizationType
import com.ralnotra.orderv2.ui.model.OutageInfo
import com.ralnotra.orderv2.util.CustomizationHelper
import com.ralnotra.orderv2.util.product.OutageManager
import com.ralnotra.orderv2.util.setEnabledViewAndChildren
import com.ralnotra.orderv2.viewmodel.BagViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base fragment for the order product details page.
 */
abstract class BaseOrderPDPFragment : McDBaseFragment(), ToastClosedListener {

    /**
     * Lives in the companion, so the map is shared by every instance of every subclass and
     * outlives any one fragment. Keys are group names such as "change_what_included", and
     * insertion order is kept.
     */
    companion object {
        var customizationMap = LinkedHashMap<String, ArrayList<Customization>>()

        /**
         * The customization screen's save: its edited groups replace the shared map's, which the
         * product details screen reads back (CustomizationHelper.getCustomizationSelectionList).
         */
        fun updateCustomizations(customizations: LinkedHashMap<String, ArrayList<Customization>>) {
            // putAll adds keys not yet present and overwrites groups under matching keys. Groups
            // absent from the argument stay as they were.
            customizationMap.putAll(customizations)
        }
    }

    /**
     * The root that announceOutageForAccessibility hides from or exposes to accessibility
     * services.
     */
    protected abstract fun getContentView(): View

    /**
     * Analytics names of the page; each product page names its own.
     */
    open fun getScreenName(): String = ""

    open fun getPdpScreenName(): String = ""

    open fun getOrderingScreenName(): String = ""

    /**
     * The lateinit bindings are only assigned in bindOutageViews. refreshOutageState,
     * bindOutageCustomizations and updateQuantityViewState throw if they run before that call.
     */
    protected lateinit var outageRowBinding: LayoutOutageRowBinding
    protected lateinit var outageBlockBinding: LayoutOutageBlockBinding
    protected lateinit var quantityView: LinearLayout
    /**
     * Looked up inside quantityView, so both stay null until bindOutageViews runs. Every use goes
     * through safe calls.
     */
    protected var minusButton: ImageView? = null
    protected var plusButton: ImageView? = null

    /**
     * Assigned fresh on each nutrition request. Its own callbacks dispose it.
     */
    private lateinit var nutritionInfoObserver: NutritionInfoObserver<NutritionItem>
    private var quantityText: TextView? = null

    /**
     * Chooses the toolbar icon (back chevron or close) and is passed to the bag's error-code
     * check.
     */
    var editMode = false
    /**
     * Position of the edited item in the basket, handed to bagViewModel.addItem when editMode is
     * set.
     */
    var basketItemPosition = 0
    var productFacade: PDPDataFacade? = null
    var productTileModel: ProductTileModel? = null
    var cartDataSource: CartDataSource = CartDataSource()

    var showCustomizations: Boolean = false
    var selectedCustomizations = ArrayList<Customization>()

    var outageManager: OutageManager? = null

    /**
     * Both view models are activity-scoped, so they are shared with other fragments hosted by the
     * same activity.
     */
    val bagViewModel: BagViewModel by activityViewModels()
    protected val basePdpViewModel: BaseOrderPDPViewModel by activityViewModels()

    /**
     * Must be assigned before the menu-loaded callback fires, because refreshOutageState and
     * getOutageMessage read it without a check.
     */
    lateinit var outageInfo: OutageInfo

    /**
     * Accessibility traversal ids for the toast. Both stay 0 until bindOutageViews sets them.
     */
    var toastTraversalBeforeViewId = 0
    var toastTraversalAfterViewId = 0

    // Track if snackbar was announced to prevent duplicates
    var outageAnnounced = false

    /**
     * Joins the selected customizations into one comma-separated line and capitalizes its first
     * character. For example, "extra cheese, no onion" becomes "Extra cheese, no onion". Both
     * views are hidden when the line is empty.
     */
    protected fun bindCustomizationDetails(
        customizationHeader: McDTextView,
        customizationDetail: McDTextView
    ) {
        var customizationDetailsCommaCommaSeparatedString =
            CustomizationHelper.getCustomizationDetailsCommaSeparatedString(resources, selectedCustomizations)
        if (customizationDetailsCommaCommaSeparatedString.isNotEmpty()) {

            if (customizationDetailsCommaCommaSeparatedString.isNotEmpty()) {
                // titlecase() on a Char returns a String, so it is concatenated with the rest of
                // the text starting at index 1.
                var firstCharacterOfCustomizationName =
                    customizationDetailsCommaCommaSeparatedString[0].titlecase()
                customizationDetailsCommaCommaSeparatedString =
                    firstCharacterOfCustomizationName + customizationDetailsCommaCommaSeparatedString.substring(
                        1,
                    )
            }

            customizationDetail.text = customizationDetailsCommaCommaSeparatedString

            customizationHeader.visibility = View.VISIBLE
            customizationDetail.visibility = View.VISIBLE

        } else {
            customizationHeader.visibility = View.GONE
            customizationDetail.visibility = View.GONE
        }
    }

    /**
     * Builds the spoken label for a stepper button and also changes that button: unavailable
     * buttons lose the double-tap hint and available ones gain it. With quantity 3 and an
     * available plus button, the label is the quantity text, then " 3 ", then the increment text.
     * An unavailable button additionally appends the button word and the unavailable text.
     */
    protected fun buildQuantityDescription(isIncrementButton: Boolean, isUnavailable: Boolean): String {
        return if (isUnavailable) {
            val buttonView = if (isIncrementButton) plusButton else minusButton
            AccessibilityUtil.removeDoubleTabToActivate(buttonView)
            getQuantityDescription() + " " + (if (isIncrementButton) {
                getString(R.string.acs_increment_text)
            } else {
                getString(R.string.acs_decrease_text)
            }) + " " + getString(R.string.acs_button) + " " + getString(R.string.basket_unavailable)
        } else {
            val buttonView = if (isIncrementButton) plusButton else minusButton
            AccessibilityUtil.addDoubleTabToActivate(buttonView)
            getQuantityDescription() + " " + (if (isIncrementButton) {
                getString(R.string.acs_increment_text)
            } else {
                getString(R.string.acs_decrease_text)
            })
        }
    }

    protected fun getQuantityDescription(): String {
        // String concatenation of the nullable quantity prints "null" when productFacade is not
        // set.
        return getString(R.string.acs_quantity) + " " + (productFacade?.getQuantity())
    }

    /**
     * Updates product price display with customization totals
     */
    protected fun updateProductPrice(
        productPrice: McDTextView,
        showPrice: (Int, Double) -> String,
        quantity: Int
    ) {
        // Only the summed price of the customizations is computed here. The caller's showPrice
        // receives it with the quantity and formats the final text.
        val productsTotalPrice = CustomizationHelper.getCustomizationProductsTotalPrice(selectedCustomizations)
        productPrice.text = showPrice(quantity, productsTotalPrice.toDouble())
    }

    /**
     * Updates toolbar icon based on edit mode
     */
    protected fun updateToolbarIcon(activity: McDBaseActivity) {
        if (editMode) {
            activity.setToolBarLeftIcon(R.drawable.back_chevron)
        } else {
            activity.setToolBarLeftIcon(R.drawable.close_black)
        }
    }

    /**
     * Initialize outage binding views
     */
    protected fun bindOutageViews(
        outageRowBinding: LayoutOutageRowBinding,
        outageBlockBinding: LayoutOutageBlockBinding,
        quantityView: LinearLayout,
        toastTraversalBeforeViewId: Int,
        toastTraversalAfterViewId: Int
    ) {
        this.outageRowBinding = outageRowBinding
        this.outageBlockBinding = outageBlockBinding
        this.quantityView = quantityView
        this.toastTraversalBeforeViewId = toastTraversalBeforeViewId
        this.toastTraversalAfterViewId = toastTraversalAfterViewId

        // Ids minus, quantity and plus must exist inside quantityView. Otherwise the matching
        // fields stay null.
        minusButton = quantityView.findViewById(R.id.minus)
        quantityText = quantityView.findViewById(R.id.quantity)
        plusButton = quantityView.findViewById(R.id.plus)

        // The returned text is discarded. The call is made only for its side effect on the minus
        // button's double-tap hint, which is removed when the quantity is exactly 1.
        buildQuantityDescription(false, productFacade?.getQuantity() == 1)

        // Refresh the outage state once the menu is loaded
        MenuConverterV2.menuLoaded.observe(viewLifecycleOwner) { isLoaded ->
            if (isLoaded) {
                outageManager = OutageManager.init(MenuConverterV2.getInstance())
                refreshOutageState()
            }
        }
    }

    /**
     * Shows the outage row and notifies the user about unavailable selections
     * once the outage manager is ready.
     */
    internal fun refreshOutageState() {
        // Nothing is shown until the menu-loaded callback has created a manager.
        if (outageManager == null) return
        val productExternalId = productFacade?.getProductId()

        outageRowBinding.root.visibility =
            if (outageInfo.isOnOutage) View.VISIBLE else View.GONE
        updateQuantityViewState()

        var errorMessage: String? = null

        // The customization message, when present, overrides the choice-list message. A product
        // with both kinds of outage therefore gets only the customization wording.
        if (outageInfo.outageChoiceList.isNotEmpty()) {
            errorMessage = getString(R.string.some_selections_unavailable_please_remove)
        }

        if (outageInfo.outageCustomizationMap.isNotEmpty()) {
            val outageCustomizations = outageInfo.outageCustomizationMap[productExternalId]
            if (outageCustomizations != null) {
                errorMessage = getOutageMessage(outageCustomizations)
            }
        }

        // The flag is set before the toast is shown so announceOutageForAccessibility hides the
        // content and the toast takes focus. onToastClosedOperation clears it again.
        errorMessage?.let { message ->
            outageAnnounced = true
            showNotification(message)
            announceOutageForAccessibility()
        }
    }

    /**
     * Builds the outage message for the given unavailable customizations.
     */
    protected fun getOutageMessage(outageCustomizations: List<String>): String {
        // Fills the outage block as a side effect of building the message. With ["Pickles"] the
        // message names Pickles; with two or more names the generic message is used.
        val productExternalId = productFacade?.getProductId() ?: ""
        bindOutageCustomizations(outageInfo.outageCustomizationMap, productExternalId)
        return if (outageCustomizations.size == 1) {
            resources.getString(
                com.ralnotra.order.R.string.selected_customization_outage_message_android,
                outageCustomizations[0],
            )
        } else {
            getString(R.string.some_customization_outage_message)
        }
    }

    protected fun bindOutageCustomizations(
        outageCustomizationMap: Map<String, List<String>>,
        productId: String,
    ) {
        // The block is shown only when the manager returns a non-empty name text. It is hidden
        // otherwise, including when outageManager is null.
        val outageCustomizationNames = outageManager?.getOutageCustomizationNames(outageCustomizationMap, productId)
        if (true == !outageCustomizationNames.isNullOrEmpty()) {
            outageBlockBinding.outageItemsText.text = outageCustomizationNames
        }
        outageBlockBinding.root.visibility =
            if (!outageCustomizationNames.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Updates quantity accessibility descriptions
     */
    protected fun updateQuantityAccessibility() {
        // Limits are hard-coded to 1 and 10. At 1 the minus button is disabled and greyed; at 10
        // the plus button is. Any other value only refreshes both labels, and the quantity text
        // always gets the current count.
        val quantity = productFacade?.getQuantity()
        when (quantity) {
            1 -> {
                AppCoreUtils.disableImageview(minusButton)
                minusButton?.setImageResource(R.drawable.grey_minus)
                minusButton?.contentDescription = buildQuantityDescription(false, true)
            }
            10 -> {
                AppCoreUtils.disableImageview(plusButton)
                plusButton?.setImageResource(R.drawable.grey_plus)
                plusButton?.contentDescription = buildQuantityDescription(true, true)
            }
            else -> {
                minusButton?.contentDescription = buildQuantityDescription(false, false)
                plusButton?.contentDescription = buildQuantityDescription(true, false)
            }
        }
        quantityText?.contentDescription = getQuantityDescription()
    }

    /**
     * Called back from the toast because showNotification registers this fragment as its closed
     * listener. Clearing the flag makes the next announcement expose the content and move focus to
     * it.
     */
    override fun onToastClosedOperation() {
        outageAnnounced = false
        announceOutageForAccessibility()
    }

    /**
     * Copies the saved selections of the basket item into the customizationMap.
     */
    protected fun syncCustomizationSelections() {
        // For each saved label, the first group holding a customization with the same numeric id
        // is updated and the search stops there. The option counts as selected only when it
        // differs from the default: default 1 with selected 2 is marked selected, and 1 with 1 is
        // not.
        productTileModel?.customizationLabel?.forEach { savedCustom ->
            for (key in customizationMap.keys) {
                val index = customizationMap[key]?.indexOfFirst {
                    it.id.toInt() == savedCustom.id
                }
                if (index != null && index >= 0) {
                    customizationMap[key]?.get(index)?.userSelection = savedCustom.selectedOption.toString()
                    customizationMap[key]?.get(index)?.isCustomizationSelected =
                        savedCustom.defaultOption != savedCustom.selectedOption
                    break
                }
            }
        }
    }

    /**
     * Shows a close icon and makes it come before the outage row in accessibility traversal. It
     * resizes the toolbar to the bottom bag bar height and hides its title and right icon. The
     * padding is applied only outside the immersive layout.
     */
    protected fun configureToolbarForOutage() {
        activity?.let { fragmentActivity ->
            val baseActivity = fragmentActivity as McDBaseActivity
            val toolbar = baseActivity.getMcdToolBar()
            toolbar?.let { mcdToolBar ->
                if (!ImmersiveCampaignHelper.isImmersivePDPEnabled()) {
                    mcdToolBar.setPadding(23, 0, 0, 0)
                }
                baseActivity.setToolBarLeftIcon(R.drawable.close_black)
                baseActivity.getMcdPDPToolBar().leftIconView.accessibilityTraversalBefore = R.id.layout_outage_row

                val layoutParams = mcdToolBar.layoutParams as LinearLayout.LayoutParams
                layoutParams.height = resources.getDimension(R.dimen.bottom_bag_bar_height).toInt()
                mcdToolBar.layoutParams = layoutParams

                mcdToolBar.setTitleVisible(false)
                mcdToolBar.setRightIconVisible(false)

                // The toolbar is made important for accessibility again one second after
                // announceOutageForAccessibility runs.
                AccessibilityUtil.setImportantForAccessibilityNo(toolbar)
            }
        }
    }

    /**
     * Updates quantity view enabled/disabled state based on outage
     */
    protected fun updateQuantityViewState() {
        // A null facade counts as no outage, so the stepper stays enabled at full opacity. During
        // an outage it is disabled and dimmed to 0.4.
        quantityView.setEnabledViewAndChildren(productFacade?.isOutageActive() != true)
        if (productFacade?.isOutageActive() == true) {
            quantityView.alpha = 0.4f
        } else {
            quantityView.alpha = 1f
        }
    }

    protected fun addToBag(
        product: PDPDataFacade?,
        mCustomizationProductList: ArrayList<Customization>
    ) {
        val activity = activity
        if (activity != null) {
            // The error code decides the outcome. The bag limit message receives the configured
            // maximum and the remaining room: with a maximum of 30 and 26 items, diff is 4. Any
            // code other than the two limit codes maps to empty text, and the item goes ahead.
            val cartItem = basePdpViewModel.buildCartItem(product, mCustomizationProductList)
            val errorCode = bagViewModel.getBasketErrorCode(cartItem, editMode)
            val basketCount = bagViewModel.getBagItemCount()
            val maxQuantity = AppConfigurationManager.getConfiguration().getIntForKey("appParams.maxQttyOnBasket")
            val diff = maxQuantity - basketCount

            val errorText = when (errorCode) {
                BagViewModel.BasketErrorCodes.MAX_BAG_QTY_LIMIT_REACHED ->
                    activity.getString(R.string.max_product_selection_error_msg, maxQuantity, diff)
                BagViewModel.BasketErrorCodes.MAX_PRODUCT_QTY_LIMIT_REACHED ->
                    activity.getString(R.string.error_add_to_basket_max_qty, 10)
                else -> ""
            }
            if (errorText.isNotEmpty()) {
                (activity as McDBaseActivity).showErrorNotification(errorText, false, true, AlertType.WARNING)
            } else {
                if (editMode) {
                    bagViewModel.addItem(cartItem, basketItemPosition)
                } else {
                    bagViewModel.removeItem(cartItem)
                }
                // The activity closes with an extra "mcd_product" set to true so the caller can
                // tell a product was handled.
                val returnIntent = Intent()
                returnIntent.putExtra("mcd_product", true)
                activity.setResult(6123, returnIntent)
                activity.finish()
            }
        }
    }

    /**
     * Passes the product to the cart data source, then opens the order screen
     * when the bag is empty or closes this screen otherwise.
     */
    protected fun addAndFinish(product: PDPDataFacade?) {
        // Built with an empty customization list, so any selections in customizationMap are not
        // included.
        val cartItem: CartItem = basePdpViewModel.buildCartItem(product, ArrayList<Customization>())
        cartDataSource.addItem(cartItem)
        if (bagViewModel.getBagItemCount() == 0) {
            (activity as McDBaseActivity).launchOrderActivity(true, false, AppCoreConstants.AnimationType.NONE)
        } else {
            activity?.finish()
        }
    }

    /**
     * Does nothing unless accessibility is enabled. While an outage is being announced, the
     * content is hidden so the toast is read first. Otherwise the content is exposed, and after
     * 500 ms focus is sent to it. In both cases the toolbar is re-exposed after 1000 ms.
     */
    protected fun announceOutageForAccessibility() {
        if (AccessibilityUtil.isAccessibilityEnabled()) {
            val contentView = getContentView()
            if (outageAnnounced) {
                AccessibilityUtil.setImportantForAccessibilityNo(contentView)
            } else {
                AccessibilityUtil.setImportantForAccessibilityYes(contentView)
                Handler(Looper.getMainLooper()).postDelayed({
                    AccessibilityUtil.sendFocusChangeEvent(contentView)
                }, 500)
            }
            activity?.let { activity ->
                Handler(Looper.getMainLooper()).postDelayed({
                    AccessibilityUtil.setImportantForAccessibilityYes((activity as McDBaseActivity).getMcdPDPToolBar())
                }, 1000)
            }
        }
    }

    /**
     * Reorders list so unavailable options appear after available ones.
     * Options are only kept while an outage manager is available.
     */
    protected fun sortOutageChoicesLast(choiceOptions: List<ChoiceOption>): List<ChoiceOption> {
        // Two buckets keep the relative order within available and unavailable options. For
        // example, [A, B(out), C] becomes [A, C, B].
        val available = mutableListOf<ChoiceOption>()
        val unavailable = mutableListOf<ChoiceOption>()
        for (option in choiceOptions) {
            outageManager?.let { manager ->
                if (manager.getOutageInfo(option).isOnOutage) unavailable.add(option) else available.add(option)
            }
        }
        return arrayListOf<ChoiceOption>().apply {
            addAll(available)
            addAll(unavailable)
        }
    }

    protected fun populateOutageCustomizations(
        productDataFacede: PDPDataFacade?
    ) {
        val singleSelectionCustomizations = ArrayList<Customization>()
        val multiSelectionCustomizations = ArrayList<Customization>()
        val toggleCustomizations = ArrayList<Customization>()

        // Checks run in order, so a toggle goes to the toggle group whatever its default.
        // Non-toggles with an empty default selection go to "add_it_on", and the rest go to
        // "change_what_included".
        productDataFacede?.getProductLookup()?.customizations?.forEach { customization ->
            when {
                customization.type == CustomizationType.TOGGLE -> toggleCustomizations.add(customization)
                customization.defaultSelection.isEmpty() -> multiSelectionCustomizations.add(customization)
                customization.defaultSelection.isNotEmpty() -> singleSelectionCustomizations.add(customization)
            }
        }

        // Only non-empty groups are written. A key with no matching customizations keeps whatever
        // the shared map already holds under it.
        if (singleSelectionCustomizations.isNotEmpty()) {
            customizationMap["change_what_included"] =
                CustomizationHelper.sortListForOutageIngredients(singleSelectionCustomizations)
        }
        if (multiSelectionCustomizations.isNotEmpty()) {
            customizationMap["add_it_on"] =
                CustomizationHelper.sortListForOutageIngredients(multiSelectionCustomizations)
        }
        if (toggleCustomizations.isNotEmpty()) {
            customizationMap["CUSTOMIZE_SPECIAL_REQUEST"] =
                CustomizationHelper.sortListForOutageIngredients(toggleCustomizations)
        }
    }

    /**
     * requireActivity throws when the fragment is detached. The toast appears only on an
     * McDBaseActivity, receives this fragment as its closed listener, and uses the stored
     * traversal ids to place it in accessibility order.
     */
    protected fun showNotification(
        message: String,
        type: AlertType = AlertType.WARNING,
    ) {
        val activity = requireActivity()
        if (activity is McDBaseActivity) {
            activity.showErrorNotification(
                message,
                false,
                true,
                0,
                0,
                null,
                type,
                false,
                this,
                this.toastTraversalBeforeViewId,
                this.toastTraversalAfterViewId
            )
        }
    }

    protected fun showCustomizationDetails(
        customizationHeader: McDTextView,
        customizationDetail: McDTextView,
        showPrice: (Int, Double) -> String,
        productPrice: McDTextView,
        quantity: Int
    ) {
        // Replaces the field with the helper's current selection list. When it is empty the header
        // and detail are hidden and the price text is left unchanged.
        selectedCustomizations = CustomizationHelper.getCustomizationSelectionList()
        if (!(selectedCustomizations.isNullOrEmpty())) {
            bindCustomizationDetails(customizationHeader, customizationDetail)
            updateProductPrice(productPrice, showPrice, quantity)
        } else {
            customizationHeader.visibility = View.GONE
            customizationDetail.visibility = View.GONE
        }
    }

    /**
     * Without a network, a no-connectivity toast is shown and no request is made. Otherwise the
     * facade is stored, a delayed loading indicator starts, and the fetch runs on an IO thread
     * with results delivered on the main thread.
     */
    protected fun showNutritionDataIfAvailable(forProduct: PDPDataFacade?) {
        val isNetworkAvailable = AppCoreUtils.isNetworkAvailable()
        if (isNetworkAvailable) {
            productFacade = forProduct
            var nutritionItemSingle: Single<NutritionItem>?
            nutritionInfoObserver = NutritionInfoObserver({
                nutritionInfoObserver.dispose()
                AppDialogUtilsExtended.stopDelayActivityIndicator()
                launchNutritionModule(productFacade?.getProductId())
            }, { exception ->
                nutritionInfoObserver.dispose()
                AppDialogUtilsExtended.stopAllActivityIndicators()
                showNotification(getString(R.string.nutrition_error))
                PerfAnalyticsInteractor.getInstance()
                    .trackError(exception, getString(R.string.nutrition_error))
                McDLog.logException(exception)

            })
            activity?.let {
                AppDialogUtilsExtended.delayStartActivityIndicator(
                    it,
                    R.string.fetching_nutrition_details
                )
            }
            // The product id text is parsed to Long and narrowed to Int, for example "12345" to
            // 12345. A missing id sends 0, and non-numeric text makes toLong throw.
            nutritionItemSingle = (DataSourceHelper.getNutritionModuleInteractor().fetchNutritionItem(
                productFacade?.getProductId()?.toLong()?.toInt() ?: 0,
                null,
                AppCoreUtilsExtended.getHighlightedNutrients()
            ))
            nutritionItemSingle?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(nutritionInfoObserver)
        } else {
            AppDialogUtilsExtended.stopAllActivityIndicators()
            showNotification(getString(R.string.error_no_network_connectivity))
        }
    }

    protected open fun launchNutritionModule(mProductId: String?) {
        // The id is added only when present. The module then receives an empty bundle under
        // "ORDER_PRODUCT_NUTRITION_DATA".
        val nutritionData = Bundle()
        if (mProductId != null) {
            nutritionData.putLong(
                "product_external_id", mProductId.toLong()
            )
        }

        val bundle = Intent()
        bundle.putExtra("ORDER_PRODUCT_NUTRITION_DATA", nutritionData)
        DataSourceHelper.getNutritionModuleInteractor().launch(
            "ORDER_PRODUCT_NUTRITION",
            bundle,
            context,
            -1,
            AppCoreConstants.AnimationType.ENTER_SLIDE_IN_RIGHT_EXIT_SLIDE_OUT_LEFT
        )
    }
}
