/*
 * Drives a RecyclerView product listing from one mixed observable list that holds
 * MenuCategoryFacade entries and PDPDataFacade products. Adapter rows map to list indexes through
 * toDataPosition, which skips an optional header row shown when the view model places the
 * nutrition disclaimer at the top. One footer row always follows the last list item.
 * getItemViewType picks a row kind from each item and the item before it, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder passes the data position to the holder.
 * Companion helpers fill the deposit, fixed customization, meal price and outage parts shared by
 * both product holders.
 */
package com.ralnotra.orderv2.plpredesign.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.nutrition.fragment.NutritionDisclaimerFragment
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.databinding.PlpFooterViewBinding
import com.ralnotra.orderv2.databinding.PlpHeaderViewV2Binding
import com.ralnotra.orderv2.databinding.PlpProductItemV2Binding
import com.ralnotra.orderv2.databinding.PlpSubCategoryFeaturedViewV2Binding
import com.ralnotra.orderv2.databinding.PlpSubcategoryTitleViewV2Binding
import com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade
import com.ralnotra.orderv2.plpredesign.viewmodels.PLPViewModel
import com.ralnotra.orderv2.ui.model.OutageInfo
import com.ralnotra.orderv2.util.FixedCustomizationHelper
import com.ralnotra.orderv2.util.deposit.DepositManager
import com.ralnotra.orderv2.util.product.OutageManager
import com.ralnotra.orderv2.util.setEnabledViewAndChildren
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * The view model is asked about disclaimer placement every time a position is mapped, not once.
 * The row layout therefore always follows its current state. The depositManager is handed to each
 * product holder, which passes it to handleDeposit.
 */
class OrderPLPAdapter(
    private var mPlpViewModel: PLPViewModel, productCategoryCombinedList: ObservableArrayList<Any>, private var depositManager: DepositManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the list instance passed to the constructor. Each holder keeps this same reference
     * and reads its item by data position at bind time, so holders see the list's current
     * contents.
     */
    var dataList: ObservableArrayList<Any>
    /**
     * These row kind ids are returned by getItemViewType and matched in onCreateViewHolder. A
     * value that matches none of the other four falls through to the normal product holder.
     */
    val subcategoryTitleViewType = 1
    val normalProductViewType: Int = 2
    val featureTitleViewType: Int = 3
    val footerViewType: Int = 4
    val headerViewType: Int = 5
    /**
     * Assigned through setHeightListener. It must be set before the first footer row is created,
     * because onCreateViewHolder reads it for FooterViewHolder, and reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var mRecyclerViewListener: RecyclerViewHeightListener

    override fun getItemCount(): Int {
        // Adds one row for the footer and one more for the header when the disclaimer is at the
        // top. For example, 5 list items give 7 rows with the header and 6 rows without it.
        return if(mPlpViewModel.isDisclaimerVisible(
                "top", mPlpViewModel.isNutritionDisclaimerEnabled,
                mPlpViewModel.nutritionDisclaimerPlacement
            )) dataList.size + 2 else dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Worked example with the top disclaimer shown and the list [Cat A, P1, P2, Cat B, P3].
        // Row 0 is the header. Row 1 maps to Cat A, a title. Row 2 maps to P1, which follows a
        // category, so it is featured. Row 3 maps to P2 and is normal. Row 4 is Cat B. Row 5 is
        // P3, featured. Row 6 maps to index 5, which equals the list size, so it is the footer.
        val dataListPosition = toDataPosition(position)

        // Header view
        if (position == 0) {
            if (mPlpViewModel.isDisclaimerVisible(
                    "top",
                    mPlpViewModel.isNutritionDisclaimerEnabled,
                    mPlpViewModel.nutritionDisclaimerPlacement
                )
            ) {
                return headerViewType
            }
        }

        return if (isMenuCategoryAt(dataListPosition)) {
            subcategoryTitleViewType
        } else if (isProductAt(dataListPosition)) {
            // A product gets the featured kind when it opens the list or directly follows a
            // category; otherwise it is a plain product row. The isTopHeaderPosition test only
            // concerns row 1, which already maps to data position 0.
            if (dataListPosition > 0 && !isTopHeaderPosition(
                    position - 1
                ) && !isMenuCategoryAt(dataListPosition - 1)
            ) {
                normalProductViewType
            } else {
                featureTitleViewType
            }
        } else if (dataListPosition == dataList.size) { // Check for the end of the list
            footerViewType
        } else {
            // Reached when an in-range item is neither a category nor a product. Such an item is
            // bound by the normal product holder with a null facade.
            normalProductViewType
        }
    }

    /**
     * Get the "true" position that matches up to the position in the data list
     * @param position "True" position on the recycler view
     * @return "True" position on the data list
     */
    fun toDataPosition(position: Int): Int {
        var position = position
        // Row 0 stays 0 whether or not the header is shown. getItemViewType handles the header row
        // before using this result.
        if (position > 0) {
            if (mPlpViewModel.isDisclaimerVisible(
                    "top",
                    mPlpViewModel.isNutritionDisclaimerEnabled,
                    mPlpViewModel.nutritionDisclaimerPlacement
                )
            ) {
                // Removes the header offset. With the header shown, row 3 maps to list index 2;
                // without it, row 3 stays 3.
                position--
            }
        }
        return position
    }

    /**
     * Check if the item is equal to zero since it is always at the top of the list
     */
    fun isTopHeaderPosition(prevPos: Int): Boolean {
        // Only row 0 while the header is shown counts. Without a header, row 0 holds a real list
        // item, so it must not be treated as a header.
        if (prevPos == 0) {
            if (mPlpViewModel.isDisclaimerVisible(
                    "top",
                    mPlpViewModel.isNutritionDisclaimerEnabled,
                    mPlpViewModel.nutritionDisclaimerPlacement
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Check if the position of the item at the data list is within bounds and if it is of the type
     * Product
     * @param position The "true" position of the item
     * @return Return true if it is a product
     */
    fun isProductAt(position: Int): Boolean {
        // getOrNull also turns a negative index into null, so a negative position returns false
        // instead of throwing.
        return position < dataList.size && dataList.getOrNull(position) is PDPDataFacade
    }

    /**
     * Check if the position of the item at the data list is within bounds and if it is of the type
     * MenuCategory
     * @param position The "true" position of the item
     * @return Return true if it is a menu category
     */
    fun isMenuCategoryAt(position: Int): Boolean {
        // The explicit bounds check protects the direct index access. The footer's data position,
        // which equals the list size, returns false here instead of throwing.
        return position >= 0 && position < dataList.size && dataList[position] is MenuCategoryFacade
    }

    fun setHeightListener(heightListener: RecyclerViewHeightListener) {
        this.mRecyclerViewListener = heightListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class rather than on the view type. List holders receive the
        // data position, the header reads only the view model, and the footer only resizes itself.
        if (holder is HeaderViewHolder) {
            holder.bind(mPlpViewModel)
        } else if (holder is SubcategoryTitleViewHolder) {
            holder.bind(mPlpViewModel, toDataPosition(position))
        } else if (holder is FeatureTitleViewHolder) {
            holder.bind(mPlpViewModel, toDataPosition(position))
        } else if (holder is NormalProductViewHolder) {
            holder.bind(mPlpViewModel, toDataPosition(position))
        } else if (holder is FooterViewHolder) {
            holder.adjustHeight()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row kind has its own binding layout. Holders keep the shared list reference rather
        // than a single item. Only the footer also keeps the view model and the height listener.
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == headerViewType) {
            val headerViewBinding = DataBindingUtil.inflate<PlpHeaderViewV2Binding>(
                layoutInflater,
                R.layout.plp_header_view_v2, parent, false
            )
            HeaderViewHolder(headerViewBinding, dataList)
        } else if (viewType == subcategoryTitleViewType) {
            val subcategoryTitleViewBinding =
                DataBindingUtil.inflate<PlpSubcategoryTitleViewV2Binding>(
                    layoutInflater, R.layout.plp_subcategory_title_view_v2, parent, false
                )
            SubcategoryTitleViewHolder(subcategoryTitleViewBinding, dataList)
        } else if (viewType == featureTitleViewType) {
            val subCategoryFeaturedBinding =
                DataBindingUtil.inflate<PlpSubCategoryFeaturedViewV2Binding>(
                    layoutInflater, R.layout.plp_sub_category_featured_view_v2, parent, false
                )
            FeatureTitleViewHolder(subCategoryFeaturedBinding, dataList, depositManager)
        } else if (viewType == footerViewType) {
            val footerViewBinding =
                DataBindingUtil.inflate<PlpFooterViewBinding>(
                    layoutInflater,
                    R.layout.plp_footer_view,
                    parent,
                    false
                )
            FooterViewHolder(footerViewBinding, mPlpViewModel, dataList, mRecyclerViewListener)
        } else {
            val plpProductItemViewBinding = DataBindingUtil.inflate<PlpProductItemV2Binding>(
                layoutInflater,
                R.layout.plp_product_item_v2, parent, false
            )
            NormalProductViewHolder(plpProductItemViewBinding, dataList, depositManager)
        }
    }

    /**
     * The header row exists only while the disclaimer is placed at the top, since getItemViewType
     * returns this kind only in that case.
     */
    internal class HeaderViewHolder(private var binding: PlpHeaderViewV2Binding, private var dataList: ObservableArrayList<Any>) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(plpViewModel: PLPViewModel) {
            if (plpViewModel.isDisclaimerVisible(
                    "top",
                    plpViewModel.isNutritionDisclaimerEnabled,
                    plpViewModel.nutritionDisclaimerPlacement
                )
            ) {
                val disclaimerView: View = NutritionDisclaimerFragment.getNutritionDisclaimerView(
                    LayoutInflater.from(binding.getRoot().getContext()), true
                )
                // Clearing first keeps a rebound header from stacking a second disclaimer view.
                binding.npDisclaimerHeader.removeAllViews()
                binding.npDisclaimerHeader.addView(disclaimerView)
            }
            // When the list ends with a category, the disclaimer container gets fixed margins:
            // dim_24 above, dim_negative_10 below and dim_0 at the sides. The header root is
            // hidden with INVISIBLE, which keeps its space in the layout, unlike GONE.
            if (dataList.lastOrNull() is MenuCategoryFacade) {
                val parameters: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val margin: Int =
                    binding.getRoot().getContext().getResources().getDimension(R.dimen.dim_0).toInt()
                parameters.setMargins(
                    margin,
                    binding.getRoot().getContext().getResources()
                        .getDimension(R.dimen.dim_24).toInt(),
                    margin,
                    binding.getRoot().getContext().getResources()
                        .getDimension(R.dimen.dim_negative_10).toInt()
                )
                binding.npDisclaimerHeader.setLayoutParams(parameters)
                binding.plpRootHeaderView.setVisibility(View.INVISIBLE)
            } else {
                binding.plpRootHeaderView.setVisibility(View.VISIBLE)
            }
        }
    }

    internal class SubcategoryTitleViewHolder(
        private var binding: PlpSubcategoryTitleViewV2Binding,
        private var dataList: ObservableArrayList<Any>
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(plpViewModel: PLPViewModel, position: Int) {
            // The non-null cast throws if the item is missing or is not a MenuCategoryFacade.
            // getItemViewType gives this holder only to rows whose item is a category, which keeps
            // the cast valid.
            binding.setCategoryName((dataList.getOrNull(position) as MenuCategoryFacade).title)
            // Focus state is looked up by data position, not by adapter position.
            binding.setFocusStatus(plpViewModel.getItemFocusedStatus(position))
            binding.executePendingBindings()
        }
    }

    internal class FeatureTitleViewHolder(
        private var binding: PlpSubCategoryFeaturedViewV2Binding,
        private var dataList: ObservableArrayList<Any>,
        private var depositManager: DepositManager
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(plpViewModel: PLPViewModel, position: Int) {
            // The safe cast leaves the facade null for a non-product item. bindMealPrice then
            // hides its views, and the other helpers pass the null on to their managers.
            val pdpDataFacade = dataList.getOrNull(position) as? PDPDataFacade
            binding.setPlpViewModel(plpViewModel)
            binding.setIsMobileOrderAndPay(binding.getIsMobileOrderAndPay())
            binding.setPosition(position)
            // Outage state comes from the view model by data position. While on outage, the whole
            // item container and its children are disabled, and showOutages lists what is
            // unavailable.
            val base: OutageInfo = plpViewModel.getOutageInfo(position)
            binding.setIsOnOutage(base.isOnOutage)
            binding.productItemContainer.setEnabledViewAndChildren(!base.isOnOutage)
            bindFixedCustomization(pdpDataFacade, binding.plpProductFixedCustomizationText)
            handleDeposit(pdpDataFacade, binding.plpProductDepositInfoText, depositManager)
            bindMealPrice(
                pdpDataFacade, binding.plpProductMealText, binding.plpProductMealPriceText
            )
            showOutages(
                binding.getRoot().getContext(),
                base, binding.plpProductOutageList
            )
            // Applying bindings now, instead of at the next frame, keeps a recycled row from
            // briefly showing the previous item's values.
            binding.executePendingBindings()
        }
    }

    internal inner class NormalProductViewHolder(
        private var binding: PlpProductItemV2Binding,
        private var dataList: ObservableArrayList<Any>,
        private var depositManager: DepositManager
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Runs the same steps in the same order as FeatureTitleViewHolder.bind; only the binding
         * class and layout differ. A change to these steps therefore needs to be made in both
         * holders.
         */
        fun bind(plpViewModel: PLPViewModel, position: Int) {
            val pdpDataFacade = dataList.getOrNull(position) as? PDPDataFacade
            binding.setPlpViewModel(plpViewModel)
            binding.setIsMobileOrderAndPay(binding.getIsMobileOrderAndPay())
            binding.setPosition(position)
            val base: OutageInfo = plpViewModel.getOutageInfo(position)
            binding.setIsOnOutage(base.isOnOutage)
            binding.productItemContainer.setEnabledViewAndChildren(!base.isOnOutage)
            bindFixedCustomization(pdpDataFacade, binding.plpProductFixedCustomizationText)
            handleDeposit(pdpDataFacade, binding.plpProductDepositInfoText, depositManager)
            bindMealPrice(
                pdpDataFacade, binding.plpProductMealText, binding.plpProductMealPriceText
            )
            showOutages(
                binding.getRoot().getContext(),
                base, binding.plpProductOutageList
            )
            binding.executePendingBindings()
        }
    }

    /**
     * Footer holding the disclaimer. When there are only a few items in the list, it is stretched
     * to fill the remaining height of the recycler view.
     */
    internal class FooterViewHolder(
        private var binding: PlpFooterViewBinding,
        private var plpViewModel: PLPViewModel,
        private var dataList: ObservableArrayList<Any>,
        private var recyclerViewListener: RecyclerViewHeightListener
    ) : RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Only lists of one or two items are stretched. The runnable is posted so it runs after
         * layout, when getTop and getHeight hold measured values.
         */
        fun adjustHeight() {
            binding.setPlpViewModel(plpViewModel)
            if (dataList.size != 0 && dataList.size < 3) {
                val view: View = binding.getRoot()
                binding.getRoot().post(object : Runnable {
                    override fun run() {
                        val selectedViewTopPosition: Int = view.getTop()
                        val recyclerViewHeight: Int = recyclerViewListener.getRecyclerViewHeight()
                        // Worked example: a 1000 px recycler view with the footer top at 600 and
                        // height 200 gives max(400, 200) = 400. If dim_48 and the tab layout
                        // height resolve to 48 and 40 px, the new height is 400 - 48 + 40 = 392. A
                        // footer already taller than the free space keeps its height, because the
                        // max then equals it.
                        val displayHeight: Int = max(
                            (recyclerViewHeight - selectedViewTopPosition), view.getHeight()
                        )
                        val dislaimerViewHeight: Int = view.getContext().getResources()
                            .getDimension(com.ralnotra.mcdcoreapp.R.dimen.dim_48).toInt()
                        val subcategoryHeaderHeight: Int = (view.getContext().getResources()
                            .getDimension(com.ralnotra.mcdcoreapp.R.dimen.subcategory_horizontal_tab_layout_height))
                            .toInt()
                        // Layout params are only rewritten when the measured height differs from
                        // the target, which avoids a relayout when nothing would change.
                        if (view.getHeight() != displayHeight) {
                            val params: ViewGroup.LayoutParams = view.getLayoutParams()
                            // The list size is read again inside the runnable. By the time the
                            // post runs it may differ from the size checked before posting.
                            if (dataList.size > 0) {
                                params.height = displayHeight - dislaimerViewHeight +
                                        subcategoryHeaderHeight
                            } else {
                                params.height = displayHeight - dislaimerViewHeight
                            }
                            view.setLayoutParams(params)
                        }
                    }
                })
            }
        }

        /**
         * Runs once per holder, so the bottom disclaimer view is added only when the holder is
         * created, not on each rebind. The title and menu button are always shown.
         */
        init {
            binding.disclaimerTitle.setVisibility(View.VISIBLE)
            binding.disclaimerViewMenuButton.setVisibility(View.VISIBLE)
            if (plpViewModel.isDisclaimerVisible(
                    "bottom",
                    plpViewModel.isNutritionDisclaimerEnabled,
                    plpViewModel.nutritionDisclaimerPlacement
                )
            ) {
                val disclaimerView: View = NutritionDisclaimerFragment.getNutritionDisclaimerView(
                    LayoutInflater.from(binding.getRoot().getContext()), true
                )
                binding.npDisclaimerFooter.addView(disclaimerView)
            }
            // The sugar disclaimer text is shown only when the view model supplies a non-empty
            // one. Otherwise its visibility is left as the layout defines it.
            if (AppCoreUtils.isNotEmpty(plpViewModel.sugarDisclaimer)) {
                binding.disclaimerText.setVisibility(View.VISIBLE)
                binding.disclaimerText.setText(plpViewModel.sugarDisclaimer)
            }
        }
    }

    /**
     * Implemented by whoever calls setHeightListener. It reports the recycler view's current
     * height, which the footer uses to fill leftover space.
     */
    interface RecyclerViewHeightListener {
        fun getRecyclerViewHeight(): Int
    }

    init {
        // The constructor's list itself is kept, not a copy, so the callback below observes the
        // caller's edits.
        dataList = productCategoryCombinedList
        // Refresh the list whenever the data changes
        val onListChangedCallback = object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
            // Every kind of change triggers a full refresh rather than a range notification. List
            // indexes are offset by the header row, and product view types depend on the item
            // before them, so list ranges would not line up with adapter rows.
            override fun onChanged(sender: ObservableList<Any>?) {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableList<Any>?, positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeInserted(sender: ObservableList<Any>?, positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }

            override fun onItemRangeMoved(
                sender: ObservableList<Any>?, fromPosition: Int, toPosition: Int, itemCount: Int
            ) {
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(sender: ObservableList<Any>?, positionStart: Int, itemCount: Int) {
                notifyDataSetChanged()
            }
        }
        dataList.addOnListChangedCallback(onListChangedCallback)
    }

    companion object {
        private const val DEPOSIT_TRANSACTION_NAME = "deposit-processing"

        /**
         * One scope is shared by every adapter instance and every row. CoroutineScope adds a Job
         * when the given context has none.
         */
        val depositScope = CoroutineScope(CoroutineName(DEPOSIT_TRANSACTION_NAME))

        /**
         * @param outageChoiceList The choices to be added to the container
         * @param inflater The LayoutInflater object containing the parent view
         * @param outageListContainer The layout that will be updated with the outage choices
         */
        private fun addOutageChoices(
            outageChoiceList: List<String>, inflater: LayoutInflater,
            outageListContainer: LinearLayout
        ) {
            // Adds one outage block per choice string, in list order. Each block is inflated
            // without attaching and then added to the container.
            for (outageChoice in outageChoiceList) {
                val currentLayout: View = inflater.inflate(
                    R.layout.layout_outage_block, outageListContainer, false
                )
                val root: ConstraintLayout = currentLayout.findViewById(R.id.root)
                val itemText: TextView = currentLayout.findViewById(R.id.outage_items_text)
                root.setVisibility(View.VISIBLE)
                itemText.setText(outageChoice)
                outageListContainer.addView(currentLayout)
            }
        }

        /**
         * @param outageCustomizationMap The parent product's customization map with the outage
         * customizations
         * @param championProductId If the parent product has a championProductId, this will be
         * the parent product. Otherwise, it can be the product id
         * @param inflater The LayoutInflate object containing the parent view
         * @param outageListContainer The layout that will be updated with the outage choices
         */
        private fun addOutageCustomizations(
            outageCustomizationMap: Map<String, List<String>>, championProductId: String,
            inflater: LayoutInflater, outageListContainer: LinearLayout
        ) {
            val currentLayout: View = inflater.inflate(
                R.layout.layout_outage_block, outageListContainer, false
            )
            val root: ConstraintLayout = currentLayout.findViewById(R.id.root)
            val itemText: TextView = currentLayout.findViewById(R.id.outage_items_text)
            // The whole map is passed with one key, and OutageManager builds the names for that
            // key. An empty result adds no block.
            val outageString: String = OutageManager.getInstance().getOutageCustomizationNames(
                outageCustomizationMap, championProductId
            )
            if (outageString.isNotEmpty()) {
                root.setVisibility(View.VISIBLE)
                itemText.setText(outageString)
                outageListContainer.addView(currentLayout)
            }
        }

        /**
         * Display the deposit name and price only if the deposit should be displayed and is
         * active for the product.
         */
        fun handleDeposit(
            pdpDataFacade: PDPDataFacade?,
            textview: McDTextView,
            depositManager: DepositManager
        ) {
            // Dispatchers.Main queues the work on the main thread, so the deposit text and
            // visibility are set after bind returns rather than during it.
            depositScope.launch(Dispatchers.Main) {
                // Comparing with false means only an explicit false hides the text at this step.
                // Any other result goes on to the isActive check.
                if (depositManager.shouldDisplayDeposit(
                        pdpDataFacade
                    ) == false
                ) {
                    textview.visibility = View.GONE
                } else {
                    val isDepositEnabled: Boolean = depositManager.isActive(pdpDataFacade)
                    // Only a true active state shows the deposit name and price. Every other path
                    // hides the text view.
                    if (isDepositEnabled == true) {
                        textview.text =
                            depositManager.getDepositNameAndPrice(pdpDataFacade)
                        textview.visibility = View.VISIBLE
                    } else {
                        textview.visibility = View.GONE
                    }
                }
            }
        }

        fun bindFixedCustomization(pdpDataFacade: PDPDataFacade?, textview: McDTextView) {
            // Visibility is set on both branches, so a recycled row never leaves an earlier
            // product's customization text visible.
            if (FixedCustomizationHelper.shouldDisplayFixedCustomization(
                    pdpDataFacade
                )
            ) {
                textview.text =
                    FixedCustomizationHelper.getDisplayFixedCustomizationNameAndPrice(pdpDataFacade)
                textview.visibility = View.VISIBLE
            } else {
                textview.visibility = View.GONE
            }
        }

        fun showOutages(
            context: Context, outageInfo: OutageInfo, outageListContainer: LinearLayout
        ) {
            // Clearing first matters because rows are recycled; without it, blocks from earlier
            // products would accumulate. For example, two choice strings and a map with two
            // product ids yield up to four blocks, choices first.
            outageListContainer.removeAllViews()
            val inflater: LayoutInflater = LayoutInflater.from(context)
            if (!outageInfo.outageChoiceList.isEmpty()) {
                val outageChoiceList: List<String> = outageInfo.outageChoiceList
                addOutageChoices(outageChoiceList, inflater, outageListContainer)
            }
            // Each key of the map gets its own call. A key whose names come back empty adds
            // nothing.
            for (outageCustomizationProductId in outageInfo.outageCustomizationMap.keys) {
                addOutageCustomizations(
                    outageInfo.outageCustomizationMap, outageCustomizationProductId, inflater,
                    outageListContainer
                )
            }
        }

        fun bindMealPrice(
            pdpDataFacade: PDPDataFacade?, mealLabel: McDTextView,
            mealPrice: McDTextView
        ) {
            // A null facade counts as not item-or-meal, so the label and price are hidden and the
            // price text is set to an empty string.
            val isItemOrMeal: Boolean = pdpDataFacade != null && pdpDataFacade.isItemOrMeal()
            val mealPriceText: String? = if (isItemOrMeal) {
                // If the facade reports item-or-meal but has no meal price and nutrition value,
                // the text becomes null while both views are still made visible.
                pdpDataFacade?.getMealPriceAndNutrition()?.toString()
            } else {
                ""
            }
            mealPrice.text = mealPriceText
            mealLabel.visibility = if (isItemOrMeal) View.VISIBLE else View.GONE
            mealPrice.visibility = if (isItemOrMeal) View.VISIBLE else View.GONE
        }
    }
}
