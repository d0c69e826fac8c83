/*
 * Drives an expandable list for customizing a product, where each group is a header key and each
 * child row is a Customization read from a working copy of the map passed in. hasModifications
 * compares that copy with the caller's map. bindChildView builds every row: it fills in missing
 * selections, binds either a special-request checkbox or an ingredient tile with a picker grid,
 * and then applies the in-stock or outage styling. Only one tile stays open at a time, tracked by
 * the expanded group and child positions across view recycling and by expandedViewHolder for the
 * live row. Picking an option stores its index as userSelection, collapses the tile and rebinds
 * the grid, which refreshes the selection label, price and analytics.
 */
package com.ralnotra.orderv2.pdpredesign.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.ui.model.Customization
import com.ralnotra.orderv2.ui.model.CustomizationType
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.util.AnimUtils
import com.ralnotra.orderv2.util.ImageUtils
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.orderv2.util.product.ProductPriceHelper

/**
 * Expandable-list adapter whose groups come from the keys of mActualMap and whose children are the
 * Customization entries under each key, with the row views and shared helpers inherited from
 * ProductCustomizationAdapterExtended.
 */
class ProductCustomizationAdapter(
    activity: Activity,
    product: Product,
    mActualMap: LinkedHashMap<String, ArrayList<Customization>>,
    mHeaderList: List<String>,
    customizationTypeMap: LinkedHashMap<CustomizationType, ArrayList<String>>
) : ProductCustomizationAdapterExtended() {

    /**
     * Caller's map, kept as the baseline for hasModifications; bindChildView still writes seeded
     * default selections into it so that seeding alone never counts as a change.
     */
    private val originalMap: LinkedHashMap<String, ArrayList<Customization>>
    /**
     * Per-type lists of selection labels, indexed by option position, that bindSelection uses for
     * NLR, NRE and NLRE items.
     */
    private val typeMap: LinkedHashMap<CustomizationType, ArrayList<String>>
    private var headers: List<String>
    private var product: Product?
    private var expandedGroupPosition = -1
    /**
     * Together with expandedGroupPosition, marks the open tile by position, with -1 meaning none;
     * updateExpansion reopens the row whose positions match when that row is rebound after
     * scrolling.
     */
    private var expandedChildPosition = -1
    private var selectedQuantity = 0
    /**
     * The live row last opened by a tap; setupItemClick collapses it when a different tile is
     * tapped, and updateExpansion reassigns it when the open row is rebound.
     */
    private var expandedViewHolder: IngredientsViewHolder? = null
    /**
     * Option count of the tile in expandedViewHolder, reused to rebuild its accessibility text
     * when another tap collapses it.
     */
    private var expandedQuantity = 0
    /**
     * Working copy that all rows read and edit, keyed the same way as originalMap.
     */
    private var modifiedMap: LinkedHashMap<String, ArrayList<Customization>>

    init {
        originalMap = mActualMap
        typeMap = customizationTypeMap
        headers = mHeaderList
        modifiedMap = LinkedHashMap()
        mActivity = activity as McDBaseActivity
        // The group order is taken from the map's key order, replacing the list assigned above, so
        // getGroup and the map lookups always agree.
        headers = mActualMap.keys.toMutableList()
        // Edits go to copies so they can be compared with the original map
        mActualMap.keys.forEach {
            // Each Customization is copied, so selections written to modifiedMap leave the objects
            // in originalMap unchanged.
            modifiedMap[it] = originalMap[it]?.map { cust -> cust.copy() } as ArrayList<Customization>
        }
        this.product = product
    }

    /**
     * Returns the live working map itself, so callers see every later selection made in the list.
     */
    val mModifiedMap: LinkedHashMap<String, ArrayList<Customization>>
        get() = modifiedMap

    /**
     * Compares the two maps entry by entry, which relies on how Customization defines equality;
     * after a pick is undone back to the same index, the maps can compare equal again.
     */
    fun hasModifications(): Boolean {
        return originalMap != modifiedMap
    }

    /**
     * Rows always come from the working copy; the !! throws if a header has no list in
     * modifiedMap.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Customization {
        return modifiedMap[headers[groupPosition]]!![childPosition]
    }

    /**
     * Child ids are plain positions and hasStableIds is false, so the list does not keep row
     * identity when the data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return modifiedMap[headers[groupPosition]]!!.size
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        return bindChildView(parent, convertView, groupPosition, childPosition)
    }

    private fun bindChildView(
        parent: ViewGroup?,
        convertView: View?,
        groupPosition: Int,
        childPosition: Int
    ): View {
        val viewHolder: IngredientsViewHolder
        val contentView: View
        // A new row is inflated and its holder is stored as the view tag; recycled rows reuse that
        // tag, so every field set below must be reset on each bind.
        if (convertView == null) {
            val inflater = LayoutInflater.from(mActivity)

            viewHolder = IngredientsViewHolder()
            contentView = inflater.inflate(
                R.layout.item_cutomization_ingrediants_v2,
                parent, false
            )
            initViews(contentView, viewHolder)
            contentView.tag = viewHolder
        } else {
            contentView = convertView
            viewHolder = convertView.tag as IngredientsViewHolder
        }
        // toggleExpansion reads this value when recording which tile is open, so it must follow
        // the row currently bound to the holder.
        viewHolder.childPosition = childPosition
        val size = getChildrenCount(groupPosition)
        // Hides the divider under the last row of a group; for example, with 3 children only child
        // 2 loses it.
        if (childPosition == size - 1) {
            viewHolder.divider?.visibility = View.GONE
        } else {
            viewHolder.divider?.visibility = View.VISIBLE
        }
        // Rows under this exact group key are shown as checkboxes instead of option tiles.
        val isSpecialCase = getGroup(groupPosition) == "CUSTOMIZE_SPECIAL_REQUEST"

        val ingredient = getChild(groupPosition, childPosition)
        val platformOffer = ProductCustomizationItem()

        // An empty selection is filled with the default index, or "0" when there is no default, in
        // both maps at once so the filled value never makes hasModifications true; bindPickerGrid
        // later parses this value as an Int.
        if (AppCoreUtils.isNullOrEmpty(
                modifiedMap[headers[groupPosition]]!![childPosition].userSelection
            )
        ) {
            modifiedMap[headers[groupPosition]]!![childPosition].userSelection =
                if (ingredient.defaultSelection.isEmpty()) "0" else ingredient.defaultSelection
            originalMap[headers[groupPosition]]!![childPosition].userSelection =
                if (ingredient.defaultSelection.isEmpty()) "0" else ingredient.defaultSelection
        }

        platformOffer.customization = ingredient

        // The picker grid and bindSelection read labels from typeMap through this holder object.
        platformOffer.typeMap = typeMap
        if (isSpecialCase) {
            bindSpecialRequest(contentView, platformOffer, groupPosition, childPosition)
        } else {
            // A recycled row may still show the special-request layout, so the ingredient layout
            // is restored before binding.
            resetToPlainLayout(contentView)
            bindChildItem(viewHolder, ingredient, ingredient, platformOffer, groupPosition, childPosition)
            // Runs after bindChildItem so the open or closed state set here wins over whatever the
            // recycled holder showed before.
            updateExpansion(viewHolder, groupPosition, childPosition, ingredient, ingredient.options.size)
        }

        // Runs last so the outage or in-stock styling overrides heights, alpha and click state set
        // by the earlier binds.
        bindItemState(viewHolder, ingredient, groupPosition)

        return contentView
    }

    /**
     * Shows the ingredient layout and hides the special-request layout, the reverse of
     * bindSpecialRequest.
     */
    private fun resetToPlainLayout(contentView: View) {
        val viewHolder = contentView.tag as IngredientsViewHolder
        viewHolder.specialRequestLayout?.visibility = View.GONE
        viewHolder.ingredientLayout?.visibility = View.VISIBLE
    }

    /**
     * Binds a special-request row: a named checkbox whose state is read from and written to
     * isCustomizationSelected in the working copy.
     */
    private fun bindSpecialRequest(
        contentView: View,
        platformItem: ProductCustomizationItem,
        groupPosition: Int,
        childPosition: Int
    ) {

        val viewHolder = contentView.tag as IngredientsViewHolder
        viewHolder.ingredientLayout?.visibility = View.GONE
        viewHolder.specialRequestLayout?.visibility = View.VISIBLE
        viewHolder.specialRequestName?.text = platformItem.customization?.name

        // The old listener is removed first so that setting isChecked from the model does not fire
        // a listener left over from a recycled row.
        viewHolder.specialRequestCheckBox?.setOnCheckedChangeListener(null)
        viewHolder.specialRequestCheckBox?.isChecked =
            modifiedMap[headers[groupPosition]]!![childPosition].isCustomizationSelected
        // A toggle clears the open-tile positions and stores the new checked state; it does not
        // rebind the row or refresh the accessibility text.
        viewHolder.specialRequestCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            expandedGroupPosition = -1
            expandedChildPosition = -1
            modifiedMap[headers[groupPosition]]!![childPosition].isCustomizationSelected = isChecked
        }
        // Builds the spoken description from the checkbox state just applied.
        updateCheckboxDescription(viewHolder, viewHolder.specialRequestCheckBox?.isChecked)
    }

    /**
     * Undoes outage styling on recycled rows: normal height, hidden outage views, visible arrow
     * and full image opacity.
     */
    private fun bindAvailableItem(viewHolder: IngredientsViewHolder, groupPosition: Int) {
        // The !! on mActivity assumes the adapter was built with a McDBaseActivity; the cast in
        // init throws otherwise.
        viewHolder.itemContainer?.layoutParams?.height =
            mActivity!!.resources.getDimension(R.dimen.dim_81).toInt()
        viewHolder.outageIcon?.visibility = View.GONE
        viewHolder.outageMessage?.visibility = View.GONE
        viewHolder.outageInfoIcon?.visibility = View.GONE
        viewHolder.outageInfoText?.visibility = View.GONE
        viewHolder.arrowIcon?.visibility = View.VISIBLE
        viewHolder.ingredientImage?.alpha = 1f

        // Special-request rows get their checkbox re-enabled and the name margin reset to zero,
        // undoing the 24-dimension left margin set in applyOutageLayout.
        if (getGroup(groupPosition) == "CUSTOMIZE_SPECIAL_REQUEST") {
            viewHolder.specialRequestCheckBox?.isEnabled = true
            viewHolder.specialRequestCheckBox?.isClickable = true
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 0, 0, 0)
            viewHolder.specialRequestName?.layoutParams = params
        }
    }

    /**
     * Styles a row whose item is in outage: taller container, visible warning views, and a content
     * description that announces the warning and the disabled state.
     */
    fun applyOutageLayout(
        viewHolder: IngredientsViewHolder,
        ingredient: Customization,
        isSpecialRequest: Boolean
    ) {

        viewHolder.itemContainer?.layoutParams?.height =
            mActivity!!.resources.getDimension(R.dimen.customization_outage_height).toInt()

        viewHolder.outageIcon?.visibility = View.VISIBLE
        viewHolder.outageMessage?.visibility = View.VISIBLE
        // Dimming and disabling only happen when isInOutage is set; a tile that is already
        // selected stays clickable so it can still be opened.
        if (ingredient.isInOutage) {
            viewHolder.ingredientImage?.alpha = 0.4f
            if (!ingredient.isCustomizationSelected) {
                viewHolder.ingredientTile?.isClickable = false
            }
            // Removing the click listener and disabling the checkbox stops the user from changing
            // an outage item.
            viewHolder.specialRequestCheckBox?.setOnClickListener(null)
            viewHolder.specialRequestCheckBox?.isEnabled = false
            viewHolder.arrowIcon?.visibility = View.INVISIBLE
        }
        viewHolder.outageInfoIcon?.visibility = View.VISIBLE
        viewHolder.outageInfoText?.visibility = View.VISIBLE

        // Shifts the special-request name right by the dim_24 dimension to leave room for the
        // outage icon.
        val field = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(mActivity!!.resources.getDimension(R.dimen.dim_24).toInt(), 0, 0, 0)
        }

        viewHolder.specialRequestName?.layoutParams = field

        // Special-request rows are announced by item name, while ingredient rows use the combined
        // name, energy and selection text.
        if (isSpecialRequest) {
            viewHolder.ingredientTile?.contentDescription =
                mActivity!!.getString(R.string.warning) + "\n" + mActivity!!.getString(R.string.product_outage_message) +
                        ingredient.name + "\n" + mActivity!!.getString(R.string.acs_button_disabled)
        } else {
            viewHolder.ingredientTile?.contentDescription =
                mActivity!!.getString(R.string.warning) + "\n" + mActivity!!.getString(R.string.product_outage_message) +
                        buildItemAccessibilityText(viewHolder) + "\n" + mActivity!!.getString(R.string.acs_button_disabled)
        }
        AccessibilityUtil.removeDoubleTabToActivateSpeak(viewHolder.ingredientTile)
    }

    /**
     * Applies outage styling; an unselected item cannot be tapped, and a special-request checkbox
     * keeps showing its stored state but cannot be toggled.
     */
    private fun bindOutageItem(
        viewHolder: IngredientsViewHolder,
        ingredient: Customization,
        groupPosition: Int
    ) {
        if (!ingredient.isCustomizationSelected) {
            viewHolder.ingredientTile?.isClickable = false
        }

        if (getGroup(groupPosition) == "CUSTOMIZE_SPECIAL_REQUEST") {
            viewHolder.specialRequestCheckBox?.isClickable = false
            AccessibilityUtil.removeDoubleTabToActivateSpeak(viewHolder.ingredientTile)
            viewHolder.specialRequestCheckBox?.isChecked = ingredient.isCustomizationSelected
            applyOutageLayout(viewHolder, ingredient, true)
        } else {
            if (!ingredient.isCustomizationSelected) {
                viewHolder.specialRequestCheckBox?.setOnClickListener(null)
            }
            applyOutageLayout(viewHolder, ingredient, false)
        }
    }

    /**
     * Picks the outage or in-stock styling from isInOutage; bindChildView calls it after all other
     * binding on every row.
     */
    private fun bindItemState(
        viewHolder: IngredientsViewHolder,
        ingredient: Customization,
        groupPosition: Int
    ) {
        if (ingredient.isInOutage) {
            bindOutageItem(viewHolder, ingredient, groupPosition)
        } else {
            bindAvailableItem(viewHolder, groupPosition)
        }
    }

    /**
     * Wires the tile tap so that it first collapses any other open tile, then records this row as
     * open and toggles its own grid.
     */
    private fun setupItemClick(
        ingredient: Customization,
        viewHolder: IngredientsViewHolder,
        quantity: Int,
        platformItem: ProductCustomizationItem,
        customization: Customization,
        groupPosition: Int,
        childPosition: Int
    ) {
        viewHolder.ingredientTile?.setOnClickListener {
            // Only a different holder whose grid is visible gets collapsed; tapping the open tile
            // again is handled by toggleExpansion instead.
            if (expandedViewHolder != null && expandedViewHolder != viewHolder) {
                if (expandedViewHolder!!.optionsGrid!!.visibility == View.VISIBLE) {
                    AnimUtils.collapse(
                        expandedViewHolder!!.ingredientTile!!, expandedViewHolder?.arrowIcon!!,
                        expandedViewHolder!!.optionsGrid!!, expandedViewHolder!!.showMoreText!!, null
                    )
                    expandedViewHolder!!.optionsGrid!!.startAnimation(collapseAnimation)
                    expandedViewHolder?.arrowIcon!!.contentDescription =
                        mActivity!!.getString(R.string.new_customization_acs_collapsed_view) + " " + mActivity!!.getString(R.string.acs_button)
                    updateAccessibilityDescription(
                        ingredient, expandedViewHolder!!, expandedQuantity, false, true)
                }
            }
            // These are set before the toggle so that the next tap elsewhere can collapse this row
            // with its own option count.
            expandedViewHolder = viewHolder
            expandedQuantity = quantity
            toggleExpansion(viewHolder, quantity, groupPosition, childPosition,
                ingredient, platformItem, customization)
        }
    }

    /**
     * Opens or closes this tile's option grid with animation, keeping the shared open-tile
     * positions and the accessibility text in step.
     */
    private fun toggleExpansion(
        viewHolder: IngredientsViewHolder,
        quantity: Int,
        groupPosition: Int,
        childPosition: Int,
        ingredient: Customization,
        platformItem: ProductCustomizationItem,
        customization: Customization
    ) {
        // The arrow rotation is reset here, and the expand and collapse helpers in AnimUtils
        // receive the arrow as well.
        viewHolder.arrowIcon?.rotation = 0f
        // A visible grid means the tile is open, so this tap closes it and clears the shared
        // positions.
        if (viewHolder.optionsGrid!!.visibility == View.VISIBLE) {
            expandedGroupPosition = -1
            expandedChildPosition = -1
            AnimUtils.collapse(
                viewHolder.ingredientTile!!, viewHolder.arrowIcon!!, viewHolder.optionsGrid!!,
                viewHolder.showMoreText!!, null
            )
            viewHolder.optionsGrid!!.startAnimation(collapseAnimation)
            updateAccessibilityDescription(ingredient, viewHolder, quantity, true, true)
        } else {
            // The tile is marked open by position so updateExpansion can keep it open after the
            // list recycles its view.
            expandedGroupPosition = groupPosition
            expandedChildPosition = viewHolder.childPosition
            // The grid is rebuilt before it is shown so that it reflects the current
            // userSelection.
            bindPickerGrid(ingredient, viewHolder, platformItem, customization, groupPosition, childPosition)
            viewHolder.optionsGrid!!.visibility = View.VISIBLE
            updateShowMoreLabel(viewHolder, ingredient)
            AnimUtils.expand(
                viewHolder.ingredientTile!!, viewHolder.expandContainer!!, getExpandedHeight(viewHolder),
                viewHolder.arrowIcon!!, null
            )
            viewHolder.optionsGrid!!.startAnimation(expandAnimation)
            updateAccessibilityDescription(ingredient, viewHolder, quantity, false, false)
        }
    }

    /**
     * Brings a recycled row into line with the stored open-tile positions: the match is shown open
     * with the arrow turned 180 degrees, and all other rows are closed with the show-more label
     * hidden.
     */
    private fun updateExpansion(
        viewHolder: IngredientsViewHolder,
        groupPosition: Int,
        childPosition: Int,
        ingredient: Customization,
        quantity: Int
    ) {
        if (expandedChildPosition == childPosition && expandedGroupPosition == groupPosition) {
            viewHolder.optionsGrid!!.visibility = View.VISIBLE
            viewHolder.arrowIcon!!.rotation = 180f
            updateShowMoreLabel(viewHolder, ingredient)
            expandedViewHolder = viewHolder
            updateAccessibilityDescription(ingredient, viewHolder, quantity, false, false)
        } else {
            viewHolder.arrowIcon!!.rotation = 0f
            viewHolder.optionsGrid!!.visibility = View.GONE
            viewHolder.showMoreText!!.visibility = View.GONE
            updateAccessibilityDescription(ingredient, viewHolder, quantity, false, true)
        }
    }

    /**
     * Holder passed to the picker grid adapter, grouping the row's customization, its view holder
     * and the type-label map.
     */
    class ProductCustomizationItem {
        var customization: Customization? = null
        var viewHolder: ProductCustomizationAdapterExtended.IngredientsViewHolder? = null
        var typeMap: LinkedHashMap<CustomizationType, ArrayList<String>>? = null
    }

    /**
     * Binds an ingredient tile: name, default energy, image, option grid and tap handling;
     * bindChildView passes the same Customization as both ingredient and customization.
     */
    private fun bindChildItem(
        viewHolder: IngredientsViewHolder,
        ingredient: Customization,
        customization: Customization,
        platformOffer: ProductCustomizationItem,
        groupPosition: Int,
        childPosition: Int
    ) {
        viewHolder.ingredientName?.text = ingredient.name
        // The default selection is an option index stored as text; it must be empty or parse to a
        // valid index into options, otherwise toInt or the list access throws.
        val defaultIndex = if (ingredient.defaultSelection.isEmpty()) {
            0
        } else {
            ingredient.defaultSelection.toInt()
        }
        viewHolder.energyText?.text = NutritionHelper.getNutritionWithUnit(
            ingredient.options[defaultIndex].energy
        )
        // The image name gets the underscore-180 suffix before the URL is built; the !! requires
        // image to be non-null even when it is empty.
        val imageUrl = ImageUtils.getImageURL(
            ImageUtils.appendUnderscore180(ingredient.image!!)
        )
        // An empty image name hides the image view instead of loading anything; otherwise the
        // image is loaded with the illustration drawable passed as the fallback.
        if (AppCoreUtils.isNullOrEmpty(ingredient.image!!)) {
            viewHolder.ingredientImage?.visibility = View.GONE
        } else {
            ImageUtils.loadCustomizationProductImage(
                imageUrl, viewHolder.ingredientImage!!,
                ContextCompat.getDrawable(mActivity!!, R.drawable.customize_illustration_icon)
            )
            viewHolder.ingredientImage?.visibility = View.VISIBLE
        }

        // Stores the holder on the shared item so the picker grid adapter can reach the row.
        platformOffer.viewHolder = viewHolder

        updateShowMoreLabel(viewHolder, customization)
        bindPickerGrid(customization, viewHolder, platformOffer, ingredient, groupPosition, childPosition)
        // The tap handler receives the option count as its quantity, which the accessibility text
        // reads as selected whenever it is above zero.
        setupItemClick(customization, viewHolder, ingredient.options.size, platformOffer, ingredient, groupPosition, childPosition)
    }

    /**
     * When there are more than 8 options and the grid is open, the label is shown with the
     * show-more text and expand action; in every other case it is left unchanged.
     */
    private fun updateShowMoreLabel(
        viewHolder: IngredientsViewHolder,
        customization: Customization
    ) {
        if (customization.options.size > MAX_INGREDIENTS_FOR_EXPAND) {
            if (viewHolder.optionsGrid!!.visibility == View.VISIBLE) {
                viewHolder.showMoreText?.visibility = View.VISIBLE
                if (customization.options.size >= MAX_INGREDIENTS_FOR_EXPAND) {
                    setShowMoreText(
                        viewHolder,
                        mActivity!!.getString(R.string.new_customization_show_more),
                        mActivity!!.getString(R.string.new_customization_acs_expand)
                    )
                } else {
                    setShowMoreText(
                        viewHolder,
                        mActivity!!.getString(R.string.new_customization_show_less),
                        mActivity!!.getString(R.string.new_customization_acs_collapse)
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the option grid for one row: column count, visible-item limit, adapter and click
     * handling, then refreshes the selection label through bindSelection.
     */
    private fun bindPickerGrid(
        customization: Customization,
        viewHolder: IngredientsViewHolder,
        platformOffer: ProductCustomizationItem,
        ingredient: Customization,
        groupPosition: Int,
        childPosition: Int
    ) {
        // Reads the index seeded or picked earlier; a non-numeric userSelection would throw here.
        val selectedPosition = modifiedMap[headers[groupPosition]]!![childPosition].userSelection
            .toInt()
        // Uses at most 4 columns; for example, 3 options give 3 columns and 12 options give 4.
        var numColumns = MAX_INGREDIENT_COLUMNS
        if (customization.options.size < numColumns) {
            numColumns = customization.options.size
        }

        viewHolder.optionsGrid!!.numColumns = numColumns
        // Lists longer than 8 start limited to 8 items; for example, 12 options show 8 and 6
        // options show all 6.
        val maxShowMoreCount = if (customization.options.size > MAX_INGREDIENTS_FOR_EXPAND) {
            MAX_INGREDIENTS_FOR_COLLAPSE
        } else {
            customization.options.size
        }
        val ingredientAdapter = CustomizePickerGridAdapter(
            mActivity!!,
            selectedPosition,
            ingredient.options.size,
            platformOffer
        )

        // From 7 options upward the limit above applies, so 7 or 8 options still show all of them;
        // shorter lists show everything and the label is set to show-less.
        if (ingredient.options.size >= 7) {
            ingredientAdapter.setVisibleCount(maxShowMoreCount)
        } else {
            ingredientAdapter.setVisibleCount(customization.options.size)
            viewHolder.showMoreText!!.text =
                mActivity!!.getString(R.string.new_customization_show_less)
            viewHolder.showMoreText!!.contentDescription =
                mActivity!!.getString(R.string.new_customization_show_less)
            AccessibilityUtil.changeAccessibilityDoubleTapAction(
                viewHolder.showMoreText,
                mActivity!!.getString(R.string.new_customization_acs_collapse)
            )
        }

        viewHolder.optionsGrid!!.adapter = ingredientAdapter
        // A tap on an option passes its grid position, which becomes the new userSelection index.
        viewHolder.optionsGrid!!.setOnItemClickListener { _, _, position, _ ->
            onPickerItemSelected(
                customization,
                groupPosition,
                childPosition,
                platformOffer,
                viewHolder,
                ingredient,
                position
            )
        }
        // Runs on every rebuild, so the selection label, price and analytics beacon are refreshed
        // each time the grid is bound.
        bindSelection(viewHolder, selectedPosition, platformOffer, groupPosition, childPosition)

        // Toggles between the short and full list based on the adapter's current count, then
        // redraws the grid with notifyDataSetChanged.
        viewHolder.showMoreText!!.setOnClickListener { view: View ->
            val txtShowMore: String
            val actionToBeCalled: String
            var showMore = maxShowMoreCount
            if (ingredientAdapter.count > MAX_INGREDIENTS_FOR_COLLAPSE) {
                showMore = maxShowMoreCount
                txtShowMore = mActivity!!.getString(R.string.new_customization_show_more)
                actionToBeCalled = mActivity!!.getString(R.string.new_customization_acs_expand)
                setShowMoreText(viewHolder, txtShowMore, actionToBeCalled)
            } else {
                showMore = customization.options.size
                txtShowMore = mActivity!!.getString(R.string.new_customization_show_less)
                actionToBeCalled = mActivity!!.getString(R.string.new_customization_acs_collapse)
                setShowMoreText(viewHolder, txtShowMore, actionToBeCalled)
            }

            ingredientAdapter.setVisibleCount(showMore)
            ingredientAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets the visible label, uses the same text as its spoken description, and names the
     * double-tap action for accessibility services.
     */
    private fun setShowMoreText(
        viewHolder: IngredientsViewHolder,
        txtShowMore: String,
        actionToBeCalled: String
    ) {
        viewHolder.showMoreText?.text = txtShowMore
        viewHolder.showMoreText?.contentDescription = txtShowMore
        AccessibilityUtil.changeAccessibilityDoubleTapAction(viewHolder.showMoreText, actionToBeCalled)
    }

    /**
     * Handles a picked option: clears the open-tile positions, stores the position as the new
     * userSelection string, and closes and rebinds the tile.
     */
    private fun onPickerItemSelected(
        customization: Customization,
        groupPosition: Int,
        childPosition: Int,
        platformOffer: ProductCustomizationItem,
        viewHolder: IngredientsViewHolder,
        ingredient: Customization,
        position: Int
    ) {
        expandedGroupPosition = -1
        expandedChildPosition = -1
        if (customization.options.size > 0) {
            selectedQuantity = position + customization.options.size
        }
        // The working copy is written before the rebind, because bindPickerGrid reads the
        // selection back from modifiedMap.
        modifiedMap[headers[groupPosition]]!![childPosition].userSelection = position.toString()
        collapseAfterSelection(platformOffer, position, viewHolder, ingredient, groupPosition, childPosition, customization)
    }

    /**
     * Closes the tile after a pick, then rebuilds its grid and tap handler so that the row shows
     * the new selection without a full list refresh.
     */
    private fun collapseAfterSelection(
        platformItem: ProductCustomizationItem,
        quantity: Int,
        viewHolder: IngredientsViewHolder,
        customization: Customization,
        groupPosition: Int,
        childPosition: Int,
        ingredient: Customization
    ) {
        // The collapse runs with a listener that does nothing, so no work waits for the animation
        // to end.
        AnimUtils.collapse(
            viewHolder.ingredientTile!!, viewHolder.arrowIcon!!, viewHolder.optionsGrid!!,
            viewHolder.showMoreText!!, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {}

                override fun onAnimationRepeat(animation: Animation?) {}
            }
        )
        viewHolder.optionsGrid!!.startAnimation(collapseAnimation)
        // Rebinding the grid triggers bindSelection, which updates the label, price and
        // isCustomizationSelected for the new position.
        bindPickerGrid(ingredient, viewHolder, platformItem, customization, groupPosition, childPosition)
        // The picked position is passed on as the quantity, so picking index 0 makes later
        // accessibility text say not selected.
        setupItemClick(ingredient, viewHolder, quantity, platformItem, customization, groupPosition, childPosition)
        updateAccessibilityDescription(ingredient, viewHolder, quantity, true, true)
    }

    /**
     * Shows the picked option's energy and, when the pick differs from the default, its label and
     * any extra price, while recording whether the row counts as customized.
     */
    private fun bindSelection(
        viewHolder: IngredientsViewHolder,
        selectedPosition: Int,
        platformOffer: ProductCustomizationItem,
        groupPosition: Int,
        childPosition: Int
    ) {
        viewHolder.energyText?.text = NutritionHelper.getNutritionWithUnit(
            platformOffer.customization!!.options[selectedPosition].energy
        )
        // An empty default counts as index 0, so with no default, picking option 0 counts as no
        // change.
        val selectedTempQuantity = if (platformOffer.customization!!.defaultSelection.isEmpty()) {
            0
        } else {
            platformOffer.customization!!.defaultSelection.toInt()
        }
        // For example, with default "1", picking index 2 sets isCustomizationSelected to true and
        // shows the label; picking index 1 again sets it to false and hides the label and price.
        if (selectedTempQuantity != selectedPosition) {
            modifiedMap[headers[groupPosition]]!![childPosition].isCustomizationSelected = true
            if (platformOffer.customization!!.options.isNotEmpty()) {
                // NULL_OR_EMPTY shows the raw index, the three listed types show the label at that
                // index from typeMap, and any other type leaves the text unchanged.
                when (platformOffer.customization!!.type) {
                    CustomizationType.NULL_OR_EMPTY -> {
                        viewHolder.selectionText!!.text = selectedPosition.toString()
                    }
                    CustomizationType.NLR -> viewHolder.selectionText!!.text =
                        platformOffer.typeMap!![CustomizationType.NLR]?.get(selectedPosition)
                    CustomizationType.NRE -> viewHolder.selectionText!!.text =
                        platformOffer.typeMap!![CustomizationType.NRE]?.get(selectedPosition)
                    CustomizationType.NLRE -> viewHolder.selectionText!!.text =
                        platformOffer.typeMap!![CustomizationType.NLRE]
                            ?.get(selectedPosition)
                    else -> {}
                }
                // The beacon is sent whenever options exist and the pick differs from the default,
                // including every rebind of such a row, not just user taps.
                trackIngredientSelection(viewHolder, platformOffer)
            }

            viewHolder.selectionText?.visibility = View.VISIBLE
            // Only a positive price is shown, with a plus sign, after dividing it by 100 and
            // formatting it with the currency helper; a zero price keeps the space with INVISIBLE.
            if (platformOffer.customization!!.options[selectedPosition].price > 0) {
                viewHolder.priceText?.text =
                    ("+" + ProductPriceHelper.getPriceWithCurrencyFormat(
                        platformOffer.customization!!.options[selectedPosition].price / 100
                    ))
                viewHolder.priceText?.visibility = View.VISIBLE
            } else {
                viewHolder.priceText?.visibility = View.INVISIBLE
            }
        } else {
            // Matching the default clears the customized flag and removes both texts from the
            // layout.
            modifiedMap[headers[groupPosition]]!![childPosition].isCustomizationSelected = false
            viewHolder.selectionText?.visibility = View.GONE
            viewHolder.priceText?.visibility = View.GONE
        }
    }

    /**
     * Adds the product name and id as context data, then sends a beacon naming the customization
     * and its shown selection text.
     */
    private fun trackIngredientSelection(
        viewHolder: IngredientsViewHolder,
        platformOffer: ProductCustomizationItem
    ) {
        val analyticsHelper = AnalyticsHelper.getInstance()
        analyticsHelper.putContextData("product.name", product!!.name)
        analyticsHelper.putContextData("product.id", product!!.id)
        // The label joins the customization name and the current selection text, so the text must
        // already be set by bindSelection.
        AnalyticsHelper.getInstance().trackBeacon(
            "Ingredient Selection > " + platformOffer.customization!!.name + ">" + viewHolder.selectionText!!.text,
            "Ordering",
            "Ordering > Item",
            "241"
        )
    }

    /**
     * Two known group keys map to their own titles; any other key, including the special-request
     * key, gets the special-request title.
     */
    private fun getGroupTitle(groupPosition: Int): String? {
        if (getGroup(groupPosition) == "change_what_included") {
            return mActivity?.getString(R.string.pdp_customize_change_included)
        } else if (getGroup(groupPosition) == "add_it_on") {
            return mActivity?.getString(R.string.pdp_customize_add_on)
        }
        return mActivity?.getString(R.string.pdp_customize_special_request)
    }

    /**
     * Groups are the header keys themselves; getGroupTitle turns them into display text.
     */
    override fun getGroup(groupPosition: Int): String {
        return headers[groupPosition]
    }

    override fun getGroupCount(): Int {
        return headers.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Header rows reuse the tagged holder like child rows and set the title as both text and
     * spoken description.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val title = getGroupTitle(groupPosition)
        val viewHolder: HeaderViewHolder
        val contentView: View
        if (convertView == null) {
            val inflater = LayoutInflater.from(mActivity)
            contentView = inflater.inflate(R.layout.item_customization_header_v2, parent, false)
            viewHolder = HeaderViewHolder()
            viewHolder.title = contentView.findViewById(R.id.text_header)
            contentView.tag = viewHolder
        } else {
            contentView = convertView
            viewHolder = convertView.tag as HeaderViewHolder
        }
        viewHolder.title?.text = title
        viewHolder.title?.contentDescription = title
        return contentView
    }

    /**
     * Sets the tile's spoken description and double-tap action; a true isExpandedView writes the
     * closed-tile wording with an expand action, and false writes the open-tile wording with a
     * collapse action.
     */
    private fun updateAccessibilityDescription(
        ingredient: Customization,
        viewHolder: IngredientsViewHolder,
        quantity: Int,
        shouldChildFocus: Boolean,
        isExpandedView: Boolean
    ) {
        // Outage items get the disabled wording and keep their action; other items get the closed
        // wording and the expand action.
        if (isExpandedView) {
            if (ingredient.isInOutage) {
                viewHolder.ingredientTile!!.contentDescription =
                    buildDisabledDescription(quantity, viewHolder)
            } else {
                viewHolder.ingredientTile!!.contentDescription =
                    buildCollapsedDescription(quantity, viewHolder)
                AccessibilityUtil.changeAccessibilityDoubleTapAction(
                    viewHolder.ingredientTile,
                    mActivity!!.getString(R.string.new_customization_acs_expand)
                )
            }
            // Focus is moved to the tile only when the caller asks, which the collapse paths after
            // a tap or pick do.
            if (shouldChildFocus) {
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(viewHolder.ingredientTile, "")
            }
        } else {
            // The open-tile wording appends the expanded phrase and replaces the default
            // double-tap announcement with the collapse action.
            val contentDescription =
                buildItemAccessibilityText(viewHolder) + " " + mActivity!!.getString(R.string.new_customization_acs_tile_expanded)
            viewHolder.ingredientTile!!.contentDescription = contentDescription
            AccessibilityUtil.removeDoubleTabToActivateSpeak(viewHolder.ingredientTile)
            AccessibilityUtil.changeAccessibilityDoubleTapAction(
                viewHolder.ingredientTile,
                mActivity!!.getString(R.string.new_customization_acs_collapse)
            )
            if (shouldChildFocus) {
                AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(viewHolder.ingredientTile, "")
            }
        }
    }

    /**
     * Builds spoken text from the row's name, spoken energy and selection label, leaving the label
     * out when it contains the none label in any case.
     */
    private fun buildItemAccessibilityText(viewHolder: IngredientsViewHolder): String {
        val contentDescription = StringBuilder()
        val selectionText = viewHolder.selectionText?.text.toString()
        // The check is case-insensitive, so a label such as "NONE" is also left out.
        if (selectionText.contains(mActivity!!.getString(R.string.label_none), true)) {
            contentDescription.append(viewHolder.ingredientName!!.text.toString()).append(" ")
            contentDescription.append(formatEnergyForAccessibility(viewHolder.energyText!!.text.toString()))
                .append(" ")
            contentDescription.append(" ")
        } else {
            contentDescription.append(viewHolder.ingredientName!!.text.toString()).append(" ")
            contentDescription.append(formatEnergyForAccessibility(viewHolder.energyText!!.text.toString()))
                .append(" ")
            contentDescription.append(viewHolder.selectionText!!.text.toString()).append(" ")
        }
        return contentDescription.toString()
    }

    /**
     * Reads name, detail and selected or not-selected wording, asks for focus with that text, and
     * copies it to the tile description.
     */
    private fun updateCheckboxDescription(
        viewHolder: IngredientsViewHolder,
        isChecked: Boolean?
    ) {
        if (isChecked == true) {
            val contentDescription =
                viewHolder.specialRequestName!!.text.toString() + " " + viewHolder.specialRequestDetail!!.text.toString() + " " + mActivity!!.getString(
                    R.string.selected
                )
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                viewHolder.specialRequestCheckBox,
                contentDescription
            )
            viewHolder.ingredientTile!!.contentDescription = contentDescription
        } else {
            val contentDescription =
                viewHolder.specialRequestName!!.text.toString() + " " + viewHolder.specialRequestDetail!!.text.toString() + " " + mActivity!!.getString(
                    R.string.not_selected
                )
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(
                viewHolder.specialRequestCheckBox,
                contentDescription
            )
            viewHolder.ingredientTile!!.contentDescription = contentDescription
        }
    }

    /**
     * Rewrites displayed energy text into spoken words: lowercases it, replaces the calorie,
     * per-each, kilo and joule markers in that order, then replaces each slash with the or-word.
     */
    fun formatEnergyForAccessibility(energyText: String): String? {
        var energyText: String? = energyText.lowercase()
        energyText = AccessibilityUtil.replaceDelimiter(
            energyText,
            mActivity!!.getString(R.string.cal_text).lowercase(),
            mActivity!!.getString(R.string.acs_calories),
            true
        )
        energyText = AccessibilityUtil.replaceDelimiter(
            energyText,
            mActivity!!.getString(R.string.order_product_cal_per_ea),
            mActivity!!.getString(R.string.acs_energy_unit_each),
            true
        )
        energyText = AccessibilityUtil.replaceDelimiter(
            energyText,
            mActivity!!.getString(R.string.acs_k),
            mActivity!!.getString(R.string.acs_kilo),
            true
        )
        energyText = AccessibilityUtil.replaceDelimiter(
            energyText,
            mActivity!!.getString(R.string.acs_j).lowercase(),
            mActivity!!.getString(R.string.acs_joule),
            true
        )
        // The literal "/" is never empty, so the slash replacement always runs.
        if (!AppCoreUtils.isEmpty("/")) {
            energyText = AccessibilityUtil.replaceDelimiter(energyText, "/", mActivity!!.getString(R.string.acs_or), true)
        }
        return energyText
    }

    /**
     * Closed-tile wording: the item text, then selected when quantity is above zero and not
     * selected otherwise, then the collapsed-view phrase; for example, quantity 0 reads as not
     * selected.
     */
    private fun buildCollapsedDescription(
        quantity: Int,
        viewHolder: IngredientsViewHolder
    ): String {
        val ingredientCount =
            "  " + mActivity!!.getString(R.string.new_customization_acs_collapsed_view)
        return if (quantity > 0) {
            buildItemAccessibilityText(viewHolder) + " \n" + mActivity!!.getString(R.string.selected) + ingredientCount
        } else {
            buildItemAccessibilityText(viewHolder) + " \n" + mActivity!!.getString(R.string.not_selected) + ingredientCount
        }
    }

    /**
     * Same as buildCollapsedDescription but ends with the disabled-button phrase, used for outage
     * items.
     */
    private fun buildDisabledDescription(
        quantity: Int,
        viewHolder: IngredientsViewHolder
    ): String {
        val ingredientCount =
            "  " + mActivity!!.getString(R.string.acs_button_disabled)
        return if (quantity > 0) {
            buildItemAccessibilityText(viewHolder) + " \n" + mActivity!!.getString(R.string.selected) + ingredientCount
        } else {
            buildItemAccessibilityText(viewHolder) + " \n" + mActivity!!.getString(R.string.not_selected) + ingredientCount
        }
    }

    /**
     * Header-row holder stored as the view tag so recycled headers skip findViewById.
     */
    private class HeaderViewHolder {
        var title: TextView? = null
    }

    companion object {
        /**
         * Both list limits are 8: lists longer than 8 start collapsed to 8 items, and the grid
         * never uses more than 4 columns.
         */
        private const val MAX_INGREDIENTS_FOR_EXPAND = 8
        private const val MAX_INGREDIENTS_FOR_COLLAPSE = 8
        private const val MAX_INGREDIENT_COLUMNS = 4
    }
}
