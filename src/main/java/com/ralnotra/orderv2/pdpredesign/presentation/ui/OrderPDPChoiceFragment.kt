/*
 * Shows the product detail page for an item whose options come from a single choice menu, with
 * outage, edit-mode, frozen beef and favourite handling. onCreateView reads the product facade and
 * outage info from the arguments, then hands the facade to OrderPDPChoiceViewModel. onViewCreated
 * binds views, outage rows and the favourite button, then starts the observers. When the view
 * model's product LiveData emits, observeFacade builds a SingleproductChoiceAdapter over the first
 * choice menu. The adapter then reports back through onChoiceChanged and onExpandChanged, which
 * update the selection caption, the save button and the list height.
 */
package com.ralnotra.orderv2.pdpredesign.presentation.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcduikit.widget.FavouritesButton
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.mcduikit.widget.animation.favourites.listener.OnFavouriteListener
import com.ralnotra.mcduikit.widget.util.AlertType
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.basket.extensions.disableView
import com.ralnotra.orderv2.basket.extensions.enableView
import com.ralnotra.orderv2.basket.model.ProductTileModel
import com.ralnotra.orderv2.databinding.FragmentOrderPdpChoiceV2Binding
import com.ralnotra.orderv2.order.activity.OrderProductDetailsActivity
import com.ralnotra.orderv2.pdpredesign.adapter.SingleproductChoiceAdapter
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPChoiceViewModel
import com.ralnotra.orderv2.ui.model.ChoiceMenuLookup
import com.ralnotra.orderv2.ui.model.ChoiceOption
import com.ralnotra.orderv2.ui.model.OutageInfo
import com.ralnotra.orderv2.util.ConfigHelper
import com.ralnotra.orderv2.util.CustomizationHelper
import com.ralnotra.orderv2.util.FrozenBeefHelper
import com.ralnotra.orderv2.util.setEnabledViewAndChildren

import java.util.ArrayList


class OrderPDPChoiceFragment : BaseOrderPDPFragment(), View.OnClickListener, OnFavouriteListener,
    SingleproductChoiceAdapter.OnChoiceItemsUpdateListener {
    lateinit var mViewBinding: FragmentOrderPdpChoiceV2Binding
    lateinit var mLayoutInflater: LayoutInflater
    lateinit var mPDPChoiceViewModel: OrderPDPChoiceViewModel
    var productDetailsActivity: OrderProductDetailsActivity? = null
    lateinit var adapter: SingleproductChoiceAdapter
    private var mDisplayQuantity: McDTextView? = null

    /**
     * The host must be an OrderProductDetailsActivity; the cast throws otherwise, so this fragment
     * cannot be attached to any other activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        productDetailsActivity = activity as OrderProductDetailsActivity
    }

    /**
     * Only the customize-ingredients view is handled. Navigation runs before analytics tracking,
     * and other ids are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.customize_ingredients -> {
                navigateToCustomization()
                mPDPChoiceViewModel.trackCustomizeIngredients(productFacade)

            }
        }
    }

    /**
     * A dimmed bottom bar (0.4) pairs with setEnabledViewAndChildren in onViewCreated, which
     * disables the same layout during an outage.
     */
    fun updateBottomLayoutAlpha() {
        if (productFacade?.isOutageActive() == true) {
            mViewBinding.bottomLayout.root.alpha = 0.4f
        } else {
            mViewBinding.bottomLayout.root.alpha = 1.0f
        }
    }

    /**
     * Passes the current product and the customizationMap kept by the base fragment, so the
     * customization screen starts from the selections already made here.
     */
    fun navigateToCustomization() {
        val fragment = ProductCustomizationFragment()

        val bundle = Bundle().apply {
            putParcelable("mcd_product", productFacade?.product)
            putSerializable("product_customization_map", customizationMap)
        }

        fragment.arguments = bundle


        AppCoreUtils.navigateToFragmentWithAnimation(
            productDetailsActivity,
            fragment,
            "CUSTOMIZE_PRODUCT_FRAGMENT"
        )

    }

    fun showError(errorMessage: String) {
        (requireActivity() as McDBaseActivity).showErrorNotification(
            errorMessage,
            false,
            true,
            AlertType.ERROR
        )
    }

    /**
     * Adds every item's userChoice, so items with 1, 2 and 0 give 3. A null lookup or null item
     * list yields 0.
     */
    fun countUserChoices(choiceMenuLookup: ChoiceMenuLookup?): Int {
        return choiceMenuLookup?.items?.sumOf { it.userChoice } ?: 0
    }

    /**
     * -1 means no group has been recorded as expanded yet. The expand listener updates it so that
     * only one group stays open after user interaction.
     */
    var selectedGroupIndex = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_order_pdp_choice_v2, container, false
        )
        mViewBinding.lifecycleOwner = this
        mLayoutInflater = inflater

        argumentKey = arguments?.getString("key", null)

        // Both the product and the outage info are required arguments. The force unwraps throw if
        // either is missing, and the product must be a PDPDataFacade.
        productFacade =
            arguments?.getParcelable<Parcelable>("mcd_product")!! as PDPDataFacade

        outageInfo = arguments?.getParcelable<OutageInfo>("outage_info")!!
        // Runs after the binding is inflated and productFacade is assigned, because it reads both.
        updateSectionVisibility(productFacade)

        // The loader stays visible until the end of view setup in onViewCreated, which hides it
        // again.
        mViewBinding.imageSection.loader.visibility = View.VISIBLE
        configureToolbarForOutage()

        arguments?.let { bundle ->
            editMode = bundle.getBoolean("pdp_in_edit_mode")

            // Only edit mode reads the basket index and product tile. The quantity shown comes
            // from the facade, not the default layout value.
            if (editMode) {
                basketItemPosition = bundle.getInt("product_basket_index")

                productTileModel = bundle.getParcelable<ProductTileModel>("product_tile")

                mViewBinding.quantity.text = productFacade?.getQuantity().toString()
            }
        }


        // The product is set before the meal variant because isMealType reads it.
        mPDPChoiceViewModel = ViewModelProvider(this)[OrderPDPChoiceViewModel::class.java]
        mPDPChoiceViewModel.setProduct(productFacade)
        mPDPChoiceViewModel.setMealVariant(mPDPChoiceViewModel.isMealType())
        mViewBinding.setFragment(this)
        mPDPChoiceViewModel.getProductLiveData()

        mViewBinding.setViewModel(mPDPChoiceViewModel)
        return mViewBinding.root
    }

    /**
     * Drops the activity reference so the detached fragment does not hold on to its former host.
     */
    override fun onDetach() {
        super.onDetach()

        if (productDetailsActivity != null) productDetailsActivity = null
    }

    /**
     * Refreshes the customization header and price on every resume, for example after returning
     * from the customization screen. Quantity falls back to 1 when there is no facade.
     */
    override fun onResume() {
        super.onResume()
        showCustomizationDetails(mViewBinding.customizationHeader, mViewBinding.customizationDetail,
            mPDPChoiceViewModel::getPriceAndNutrition,
            mViewBinding.productDetailss, productFacade?.getQuantity() ?: 1)
    }

    var mProductImage: ImageView? = null
    var mBottomImage: ImageView? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mProductImage = mViewBinding.productImage
        mBottomImage = mViewBinding.bottomImage
        mDisplayQuantity = mViewBinding.quantity

        mViewBinding.setProduct(productFacade)
        mViewBinding.productDetailss.visibility = View.VISIBLE
        mViewBinding.setContentLayout(mViewBinding.contentLayout)
        mViewBinding.choiceContainer.visibility = View.VISIBLE
        mViewBinding.choiceSubheaderName.visibility = View.VISIBLE


        mViewBinding.nutritionIngredients.visibility = View.VISIBLE
        mViewBinding.customizeIngredients.contentDescription =
            getString(R.string.customize_ingredients) + " " + getString(R.string.acs_button)
        mViewBinding.customizeIngredients.setOnClickListener(this)
        mViewBinding.nutritionIngredients.contentDescription =
            getString(R.string.pdp_nutrition_ingredient) + " " + getString(R.string.acs_button)

        observeFacade()

        mViewBinding.layoutOutageBlock.root.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        mViewBinding.layoutOutageBlock.root.isFocusable = true

        // The content view id depends on outageInfo and the frozen beef flags, so it is read after
        // outageInfo was set in onCreateView.
        super.bindOutageViews(
            mViewBinding.layoutOutageRow,
            mViewBinding.layoutOutageBlock,
            mViewBinding.quantityContainer,
            R.id.mcdBackNavigationButton,
            getContentView().id
        )

        updateQuantityAccessibility()

        favouriteButton = mViewBinding.favouritesButton
        // favouriteButton must be assigned here before observeViewModel runs, because those
        // observers force-unwrap it.
        favouriteButton!!.setOnLikeListener(this)


        // Check and display frozen beef disclaimer if needed
        FrozenBeefHelper.checkAndShowFrozenBeefDisclaimer(
            productFacade,
            mViewBinding.frozenBeefText,
            resources
        )
        mViewBinding.imageSection.loader.visibility = View.GONE
        // Enables the bottom layout only when the facade reports outage as explicitly false. A
        // null facade compares unequal to false, so the layout is disabled.
        setEnabledViewAndChildren(
            mViewBinding.bottomLayout.root, productFacade?.isOutageActive() == false
        )
        updateBottomLayoutAlpha()
        observeViewModel()

        // Outage customizations are filled in only when customizationMap has no entries yet, so
        // existing entries are not overwritten.
        if (customizationMap.isEmpty()) {
            populateOutageCustomizations(productFacade)
        }
        // updateQuantityText sets showCustomizations to true, so in edit mode this sync runs at
        // most once per fragment instance.
        if (editMode && !showCustomizations) {
            updateQuantityText()
        }
        // Price text combines the quantity (default 1) with the summed price of
        // selectedCustomizations.
        mViewBinding.productDetailss.text =
            mPDPChoiceViewModel.getPriceAndNutrition(
                productFacade?.getQuantity() ?: 1,
                CustomizationHelper.getCustomizationProductsTotalPrice(
                    selectedCustomizations
                ).toDouble()
            )
    }

    /**
     * Priority: the outage row when on outage, else the frozen beef text when both the global and
     * the product flag are on, else the product name.
     */
    override fun getContentView(): View =
        if (outageInfo.isOnOutage) mViewBinding.layoutOutageRow.root else if (FrozenBeefHelper.isFrozenBeefEnabled() && productFacade?.isFrozenBeefEnabled() == true) mViewBinding.frozenBeefText else mViewBinding.productName

    fun updateQuantityText() {
        mViewBinding.quantity.text = productFacade?.getQuantity().toString()
        syncCustomizationSelections()
        showCustomizations = true
    }

    fun observeViewModel() {
        // The expanded LiveData both enables the button and copies the button's current liked
        // state back into the view model. A null emission throws on enable!!.
        mPDPChoiceViewModel.getExpandedLiveData()!!.observe(this.getViewLifecycleOwner()) { enable ->
            favouriteButton!!.setEnabled(enable!!)
            mPDPChoiceViewModel.setLiked(favouriteButton!!.isLiked())
        }

        // Favourite state flows from the view model into the button, which closes the loop started
        // by onFavouriteClicked.
        mPDPChoiceViewModel.getFavoriteLiveData()!!.observe(
            getViewLifecycleOwner()
        ) { enable -> if (favouriteButton != null) favouriteButton!!.setLiked(enable) }

        mPDPChoiceViewModel.getEnabledLiveData()!!
            .observe(
                getViewLifecycleOwner()
            ) { enable ->
                setFavouriteEnabled(
                    enable!!
                )
            }
        announceOutageForAccessibility()
    }

    /**
     * Tracks the add-to-bag event and then adds; refreshPrice performs the same add without
     * tracking.
     */
    fun refreshData() {
        mPDPChoiceViewModel.trackAddToBag()
        addToBag(productFacade, selectedCustomizations)
    }

    /**
     * Only records the make-it-a-meal analytics event; no view model state is reset here.
     */
    fun resetViewModel() {
        mPDPChoiceViewModel.trackMakeItAMeal()
    }

    fun updateCustomizations() {
        showNutritionDataIfAvailable(productFacade)
    }

    fun updateBasket() {
        addAndFinish(productFacade)
    }

    fun refreshPrice() {
        addToBag(productFacade, selectedCustomizations)
    }

    /**
     * Validates the selected choices and enables or disables the save button accordingly.
     */
    fun validateSelections(shouldShowErrorToast: Boolean = true) {
        val selectedChoices = mPDPChoiceViewModel.getSelectedChoices()
        if (selectedChoices.isNullOrEmpty()) return

        if (mPDPChoiceViewModel.getOutageChoices().isNotEmpty()) {
            disableView(mViewBinding.bottomEditLayout.saveChanges)
            if(shouldShowErrorToast) showError("${getString(com.ralnotra.order.R.string.selections_unavailable_message)} ${getString(com.ralnotra.order.R.string.please_edit_or_remove)}")
        } else {
            enableView(mViewBinding.bottomEditLayout.saveChanges)
        }
    }

    var argumentKey: String? = null
    /**
     * Sets an explicit height for the expandable list from dimension resources, each truncated to
     * Int separately.
     */
    fun updateListHeight(expandPos: Int, totalGridCount: Int) {
        val expandableListView = mViewBinding.choiceViewContainer
        val layoutParams = expandableListView.layoutParams
        val adapter = expandableListView.expandableListAdapter as SingleproductChoiceAdapter
        // Base height is one dim_81 row per group plus dim_15 and dim_23 of padding; a call with
        // (-1, 0) gets only this value.
        var groupHeight = adapter.groupCount * this.resources.getDimension(R.dimen.dim_81).toInt() +
                this.resources.getDimension(R.dimen.dim_15).toInt() +
                this.resources.getDimension(R.dimen.dim_23).toInt()

        // Grid rows are the ceiling of the count divided by 4. For example, 10 items give 10 % 4 =
        // 2, so 3 rows: 3 × dim_40 plus 2 × dim_8 spacing, plus dim_25 and dim_65.
        if (expandPos != -1) {
            val rowCount = if (totalGridCount % 4 > 0) totalGridCount / 4 + 1 else totalGridCount / 4
            val gridHeight = rowCount * this.resources.getDimension(R.dimen.dim_40).toInt()
            val verticalSpacing = (rowCount - 1) * this.resources.getDimension(R.dimen.dim_8).toInt()
            groupHeight += gridHeight + verticalSpacing + this.resources.getDimension(R.dimen.dim_25).toInt() + this.resources.getDimension(R.dimen.dim_65).toInt()
        } else if (totalGridCount == -1) {
            groupHeight += this.resources.getDimension(R.dimen.dim_120).toInt()
        }

        layoutParams.height = groupHeight
        expandableListView.layoutParams = layoutParams
        expandableListView.requestLayout()
    }

    fun setGroupClickListener(listSize: ArrayList<ChoiceOption>) {
        mViewBinding.choiceViewContainer.setOnGroupClickListener { parent: ExpandableListView, _: View, groupPosition: Int, _: Long ->
            if (parent.isGroupExpanded(groupPosition)) {
                updateListHeight(-1, 0)
                return@setOnGroupClickListener false
            }
            // Collapse the last expanded group before expanding the clicked one
            for (i in listSize.indices.reversed()) {
                if (parent.isGroupExpanded(i)) {
                    parent.collapseGroup(i)
                    break
                }
            }

            // The clicked group is expanded right away and once more on the main looper after 50
            // ms.
            Handler(Looper.getMainLooper()).postDelayed({
                parent.expandGroup(groupPosition, true)
            }, 50)

            updateListHeight(-1, 0)
            parent.expandGroup(groupPosition, true)
            // Returning true consumes the click so the default toggle does not undo the manual
            // expansion.
            true
        }
    }

    fun setGroupExpandListener() {
        // When a different group expands, the previously recorded one is collapsed. Because
        // observeFacade expands all groups before installing this listener, the initial
        // all-expanded state is not collapsed.
        mViewBinding.choiceViewContainer.setOnGroupExpandListener { groupPosition: Int ->
            if (selectedGroupIndex != -1 && groupPosition != selectedGroupIndex) mViewBinding.choiceViewContainer.collapseGroup(
                selectedGroupIndex
            )
            selectedGroupIndex = groupPosition
        }
    }

    /**
     * Each emission rebuilds the adapter. choiceMenuList[0] and choices[0] are indexed directly,
     * so a lookup with empty lists throws here.
     */
    fun observeFacade() {
        mPDPChoiceViewModel.getProductLiveData().observe(viewLifecycleOwner) { facade ->
            if (facade != null) {
                facade.getProductLookup()?.let { productLookup ->
                    mViewBinding.choiceSubheaderLayout.visibility = View.VISIBLE
                    mViewBinding.choiceSubheaderName.text = productLookup.choiceMenuList[0].name
                    mViewBinding.choiceSubheaderName1.text =getString(R.string.choice_quantity_selected,
                        countUserChoices(productLookup.choiceMenuList.firstOrNull()),
                        productLookup.choices.firstOrNull()?.maxSelectableQuantity ?: 0)
                    // Choices under outage are moved to the end of the list before it reaches the
                    // adapter.
                    val sortedList = sortOutageChoicesLast(productLookup.choiceMenuList[0].items)
                    adapter = SingleproductChoiceAdapter(
                        requireActivity(), sortedList,
                        productLookup.choices, this@OrderPDPChoiceFragment,
                        productLookup.choices[0].maxSelectableQuantity
                    )
                    mViewBinding.choiceViewContainer.setAdapter(adapter)
                    if (adapter.groupCount > 0) {
                        for (i in 0..<adapter.groupCount) mViewBinding.choiceViewContainer.expandGroup(i)
                    }
                    updateListHeight(-1, 0)
                    setGroupClickListener(productLookup.choiceMenuList[0].items)
                    setGroupExpandListener()
                    // Runs with the error toast enabled, so opening a product with unavailable
                    // selections shows the message once.
                    validateSelections()
                }
            }
        }
    }

    /**
     * Images are kept if either the choice or the customization condition has its config flag on.
     */
    fun shouldShowImages(hasChoice: Boolean, hasCustomization: Boolean): Boolean {
        return (hasChoice && ConfigHelper.isDisplayProductImgEnabled())
                || (hasCustomization && ConfigHelper.shouldDisplayCustomizationImages())
    }

    fun updateSectionVisibility(product: PDPDataFacade?) {
        val hasCustomization = product?.getProductLookup()?.customizations?.isNotEmpty() == true
        val hasChoice = product?.getProductLookup()?.choices?.isNotEmpty() == true

        // Parsed as (no choice and no customization) or images allowed. For example, a product
        // with choices but the product image flag off falls through and all five image slots are
        // hidden.
        if (!hasChoice && !hasCustomization || shouldShowImages(hasChoice, hasCustomization)) return
        mViewBinding.imageSection.firstImage.root.visibility = View.GONE
        mViewBinding.imageSection.secondImage.root.visibility = View.GONE
        mViewBinding.imageSection.thirdImage.root.visibility = View.GONE
        mViewBinding.imageSection.fourthImage.root.visibility = View.GONE
        mViewBinding.imageSection.fifthImage.root.visibility = View.GONE
    }

    /**
     * Does nothing if the favourite button has not been bound yet.
     */
    fun setFavouriteEnabled(isEnabled: Boolean) {
        favouriteButton?.let {
            if (isEnabled) {
                it.isEnabled = true
                it.alpha = 1.0f
                it.isClickable = true
            } else {
                it.isEnabled = false
                it.isClickable = false
                it.alpha = 0.4f
            }
        }
    }

    override fun onFavouriteClicked(favouritesButton: FavouritesButton) {
        mPDPChoiceViewModel.toggleFavorite()
    }

    var favouriteButton: FavouritesButton? = null
    /**
     * The count comes from the adapter. The caption compares it with the first choice's
     * maxSelectableQuantity (0 if none), and validation runs without the toast so repeated changes
     * do not repeat the error.
     */
    override fun onChoiceChanged(count: Int, currentQuantity: Int) {
        productFacade?.getProductLookup()?.let { productLookup ->
            val captionNamespace = getString(
                R.string.choice_quantity_selected, count,
                productLookup.choices.firstOrNull()?.maxSelectableQuantity ?: 0
            )
            mViewBinding.choiceSubheaderLayout.visibility = View.VISIBLE
            mViewBinding.choiceSubheaderName1.text = captionNamespace
            validateSelections(false)
        }
    }

    /**
     * Forwards the adapter's expanded position and item count; see updateListHeight for how the
     * height is computed.
     */
    override fun onExpandChanged(expandPos: Int, totalGridCount: Int) {
        updateListHeight(expandPos, totalGridCount) // Handles height dynamically
    }
}
