/*
 * Shows a list of product choice rows, where the user spreads a fixed total number of picks across
 * options through an inline quantity grid in each row. createGroupView builds each row. A tap on a
 * row's content container runs selectChoice and updateChoiceState, which collapse the row tapped
 * before and then open either the grid or, when no picks are left, the description. Tapping a grid
 * cell stores the quantity in selectedQuantities and writes it to the option's userChoice, then
 * notifies OnChoiceItemsUpdateListener and rebuilds and collapses the grid. selectedCount,
 * expandedPosition, activeViewHolder and gridItemCount are shared by these steps, and the
 * animation listeners report expansion changes once each animation ends.
 */
package com.ralnotra.orderv2.pdpredesign.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.orderv2.R
import com.ralnotra.orderv2.basket.extensions.restoreIcon
import com.ralnotra.orderv2.ui.model.Choice
import com.ralnotra.orderv2.ui.model.ChoiceOption
import com.ralnotra.orderv2.util.AnimUtils
import com.ralnotra.orderv2.util.ConfigHelper
import com.ralnotra.orderv2.util.ImageUtils
import com.ralnotra.orderv2.util.NutritionHelper
import com.ralnotra.orderv2.util.setEnabledViewAndChildren

/**
 * Expandable-list adapter whose groups are the choice options. It has no child rows, so each row
 * opens and closes by animating views inside its own group view.
 */
class SingleproductChoiceAdapter(
    context: Activity?,
    mListOfChoice: List<ChoiceOption>,
    defaultChoices: ArrayList<Choice>?,
    mOnChoiceItemsUpdateListener: OnChoiceItemsUpdateListener,
    mTotalChoiceCount: Int
) : ProductCustomizationAdapterExtended() {

    /**
     * Grid size basis: each tap sets it to the picks still free plus this row's current pick, and
     * setupGrid and the show-more click read it. It starts at 0, so grids built before any tap get
     * a single cell and stay hidden.
     */
    private var selectedCount: Int = 0;

    /**
     * Visible grid cell count last set by setupGrid or show-more. onExpandChanged receives it when
     * a collapse or expand animation ends.
     */
    private var gridItemCount: Int = 0

    /**
     * Holder of the row tapped most recently. It is collapsed when a different row is tapped, and
     * the toggle methods animate it.
     */
    private var activeViewHolder: IngredientsViewHolder? = null
    private var activity: Activity? = context
    private var choiceOptions: List<ChoiceOption> = mListOfChoice
    private var defaultChoices: ArrayList<Choice>? = defaultChoices
    var updateListener: OnChoiceItemsUpdateListener = mOnChoiceItemsUpdateListener
    private var totalChoiceCount: Int = mTotalChoiceCount
    /**
     * Picked quantity for each group position. The sum of all entries, taken from
     * totalChoiceCount, gives the picks still free.
     */
    private val selectedQuantities: HashMap<Int, Int> = HashMap()
    /**
     * Group whose grid or description is open, or -1 when none is. bindGroupView reads it so that
     * a recycled row view shows the open state of the group it now displays.
     */
    private var expandedPosition: Int = -1

    /**
     * Callbacks to the host: onExpandChanged gets the open group (or -1) and the grid cell count,
     * and onChoiceChanged gets the total picked across groups and the quantity the grid was built
     * with.
     */
    interface OnChoiceItemsUpdateListener {
        fun onExpandChanged(expandPosition: Int, totalGrid : Int)
        fun onChoiceChanged(count: Int, currentQuantity: Int)
    }

    override fun getGroupCount(): Int {
        return choiceOptions.size
    }

    /**
     * Always 0, so the list never draws child rows under a group.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return 0
    }

    override fun getGroup(groupPosition: Int): ChoiceOption? {
        return choiceOptions.get(groupPosition)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return null
    }


    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        return createGroupView(parent, convertView, groupPosition)
    }

    private fun createGroupView(
        parent: ViewGroup?,
        convertView: View?,
        groupPosition: Int
    ): View? {
        val holder: IngredientsViewHolder
        var convertView = convertView
        val choiceOption = getGroup(groupPosition)

        // A new row view is inflated and its holder is stored in the tag. A recycled view reuses
        // the holder from its tag, so every bind step below must reset any state an earlier group
        // may have left on it.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity)
                .inflate(R.layout.item_cutomization_ingrediants_v2, parent, false)
            holder = IngredientsViewHolder()
            initViews(convertView, holder)
            convertView.tag = holder
        } else {
            holder = convertView.tag as IngredientsViewHolder
        }

        bindGroupView(groupPosition, holder, choiceOption)
        applyOutageState(holder, choiceOption)

        // Determine initial grid count
        val minChoiceCount = defaultChoices?.get(0)?.default?.size ?: 0

        // With userChoice 0, the quantity handed to setupGrid is the size of the first default
        // list (0 when defaultChoices is null). With userChoice 2, the quantity is 2 and
        // selectedQuantities[groupPosition] becomes 2.
        val initialQuantity = choiceOption?.userChoice ?: 0
        val shouldUseDefault = initialQuantity == 0

        // A non-zero userChoice is written to the label and to selectedQuantities, so the
        // remaining count accounts for it before any tap. Otherwise the label is blanked.
        val quantity =
            if (shouldUseDefault) minChoiceCount.also { holder.getSelectedQuantity()?.text = "" } else initialQuantity.also {
                holder.getSelectedQuantity()?.text = it.toString()
                selectedQuantities[groupPosition] = it
            }

        // isShowMoreView is false, so building the grid during binding never shows the show-more
        // button.
        setupGrid(choiceOption, holder, groupPosition, quantity, false)
        setLayoutClickListener(choiceOption!!, holder, groupPosition)
        updateAccessibility(holder)

        return convertView!!
    }

    private fun bindGroupView(
        groupPosition: Int,
        holder: IngredientsViewHolder,
        choiceOption: ChoiceOption?
    ) {
        holder.getIngredientName()?.text = choiceOption?.name

        holder.getCalories()?.text =
            choiceOption?.productLookup?.base?.let { NutritionHelper.getNutritionWithUnit(it.energy) }

        val url = ImageUtils.getImageURL(
            ImageUtils.appendUnderscore180(
                choiceOption?.image.orEmpty()
            )
        )

        // The image is hidden when the option has no image or when config turns product images
        // off. Otherwise the 180 variant URL loads, with the illustration drawable as placeholder.
        if (AppCoreUtils.isNullOrEmpty(choiceOption?.image) || !ConfigHelper.shouldDisplayProductImage()) {
            holder.getImage()?.visibility = View.GONE
        } else {
            ImageUtils.loadCustomizationProductImage(
                url,
                holder.getImage()!!,
                ContextCompat.getDrawable(activity!!, R.drawable.customize_illustration_icon)
            )
            holder.getImage()?.visibility = View.VISIBLE
        }

        // Visibility follows expandedPosition and not the recycled view's old state.
        if (expandedPosition == groupPosition) {
            holder.getIngredientGrid()!!.visibility = View.VISIBLE
        } else {
            holder.getIngredientGrid()!!.visibility = View.GONE
        }
    }

    /**
     * Sum of every group's picked quantity, sent to the listener as the overall count.
     */
    private fun getTotalSelected(): Int {
        var total = 0
        for (entry in selectedQuantities.entries) {
            total += entry.value
        }
        return total
    }

    /**
     * Free picks left. Example: totalChoiceCount 4 with entries {0→1, 2→2} gives 4 − 3 = 1.
     */
    private fun getRemainingCount(): Int {
        var total = 0
        for (entry in selectedQuantities.entries) {
            total += entry.value
        }
        return totalChoiceCount - total
    }

    private fun selectChoice(
        choiceOption: ChoiceOption,
        holder: IngredientsViewHolder,
        activeHolder: IngredientsViewHolder?,
        groupPosition: Int,
        choiceCount: Int
    ) {
        // Only another row's holder is collapsed. Tapping the same row again is left to the toggle
        // in updateChoiceState.
        if (activeHolder != null && activeHolder != holder) {
            collapsePreviousHolder(choiceCount)
        }
        updateChoiceState(choiceOption, holder, groupPosition, choiceCount)
    }

    private fun collapsePreviousHolder(choiceCount: Int) {
        // No picks left: the previous row's grid, description and show-more are hidden at once,
        // and then the collapse animation also clears its chevron.
        if (choiceCount == 0) {
            activeViewHolder?.apply {
                getIngredientGrid()!!.visibility = View.GONE
                getIngredientDescription()!!.visibility = View.GONE
                getShowMore()!!.visibility = View.GONE
                AnimUtils.collapse(
                    getContentContainer()!!,
                    getExpandIcon()!!,
                    getIngredientGrid()!!,
                    getShowMore()!!,
                    TransitionListener(true, getExpandIcon())
                )
                activeViewHolder?.getIngredientGrid()!!.startAnimation(getCollapseAnimation())
            }
        } else {
            // Picks left: the previous row collapses only if its grid is open.
            activeViewHolder?.apply {
                if (getIngredientGrid()!!.visibility == View.VISIBLE) {
                    AnimUtils.collapse(
                        getContentContainer()!!,
                        getExpandIcon()!!,
                        getIngredientGrid()!!,
                        getShowMore()!!,
                        TransitionListener(true, null)
                    )
                    activeViewHolder?.getIngredientGrid()!!.startAnimation(getCollapseAnimation())
                    activeViewHolder?.getShowMore()!!.visibility = View.GONE
                }
            }
        }
    }

    private fun updateChoiceState(
        choiceOption: ChoiceOption,
        holder: IngredientsViewHolder,
        groupPosition: Int,
        choiceCount: Int
    ) {
        // Skip if item is out of stock
        if (choiceOption.isOnOutage) return

        // Example: total 3, another group holds 2, this one 0 → choiceCount 1 and selectedCount 1,
        // so setupGrid offers 2 cells. If this group holds 1 and another holds 1, choiceCount is 1
        // and selectedCount 2, so 3 cells.
        val selectedForItem = if (AppCoreUtils.isNotEmpty(selectedQuantities))
            selectedQuantities.get(groupPosition) ?: 0
        else 0

        selectedCount = choiceCount
        if (selectedForItem != 0)
            selectedCount += selectedForItem

        // Set before toggling because both toggle methods read activeViewHolder to animate and to
        // reset the chevron.
        activeViewHolder = holder

        // Nothing left to choose and nothing chosen here: toggle the description instead of the grid
        if (choiceCount == 0 && selectedForItem == 0) {
            holder.getIngredientGrid()!!.visibility = View.GONE
            holder.getGridContainer()?.visibility = View.GONE
            toggleGroupExpansion(choiceOption, holder, groupPosition)
        } else {
            holder.getIngredientDescription()?.visibility = View.GONE
            toggleGridExpansion(choiceOption, holder, groupPosition, choiceCount)
        }
    }

    private fun toggleGroupExpansion(
        choiceOption: ChoiceOption,
        holder: IngredientsViewHolder,
        groupPosition: Int
    ) {
        // Open or closed is read from the description's visibility, not from expandedPosition.
        val isExpanded = holder.getIngredientDescription()?.visibility == View.VISIBLE
        val transitionListener: TransitionListener

        if (isExpanded) {
            expandedPosition = -1
            transitionListener = TransitionListener(false, null)

            AnimUtils.collapse(
                holder.getContentContainer()!!,
                holder.getExpandIcon()!!,
                holder.getIngredientDescription()!!,
                holder.getShowMore()!!,
                transitionListener
            )

            holder.getIngredientDescription()?.startAnimation(getCollapseAnimation())
        } else {
            expandedPosition = groupPosition

            setLayoutClickListener(choiceOption, holder, groupPosition)
            holder.getIngredientDescription()?.visibility = View.VISIBLE
            holder.getGridContainer()?.visibility = View.GONE

            // activeViewHolder is this row's holder here, since updateChoiceState has just set it.
            activeViewHolder?.getExpandIcon()!!.rotation = 0F

            // A null or empty defaultChoices counts as 0. A size above 7 is passed as the
            // listener's expand state.
            val count = defaultChoices?.firstOrNull()?.default?.size ?: 0

            transitionListener = TransitionListener(
                count > 7,
                activeViewHolder!!.getExpandIcon()
            )

            AnimUtils.expand(
                holder.getContentContainer()!!,
                holder.getIngredientDescription()!!,
                getExpandedHeight(holder),
                holder.getExpandIcon()!!,
                transitionListener
            )

            holder.getIngredientDescription()?.startAnimation(getExpandAnimation())
        }
    }

    private fun toggleGridExpansion(
        choiceOption: ChoiceOption,
        holder: IngredientsViewHolder,
        groupPosition: Int,
        choiceCount: Int
    ) {
        updateAccessibility(holder)
        // Open or closed is read from the grid's visibility. The collapse runs on
        // activeViewHolder, which updateChoiceState has made this holder.
        if (holder.getIngredientGrid()?.visibility == View.VISIBLE) {
            expandedPosition = -1
            val transitionListener = TransitionListener(false, null)

            AnimUtils.collapse(
                activeViewHolder!!.getContentContainer()!!,
                activeViewHolder?.getExpandIcon()!!,
                activeViewHolder!!.getIngredientGrid()!!,
                activeViewHolder!!.getShowMore()!!,
                transitionListener
            )

            activeViewHolder!!.getIngredientGrid()!!.startAnimation(getCollapseAnimation())
            holder.getIngredientGrid()?.startAnimation(getCollapseAnimation())

        } else {
            expandedPosition = groupPosition
            // The grid is rebuilt with isShowMoreView true, so the show-more button can appear
            // when selectedCount reaches 8.
            setupGrid(choiceOption, holder, groupPosition, choiceCount, true)
            setLayoutClickListener(choiceOption, holder, groupPosition)
            holder.getGridContainer()?.visibility = View.VISIBLE
            holder.getIngredientGrid()?.visibility = View.VISIBLE

            AnimUtils.expand(
                holder.getContentContainer()!!,
                holder.getGridContainer()!!,
                getExpandedHeight(holder),
                holder.getExpandIcon()!!,
                TransitionListener(
                    (defaultChoices?.firstOrNull()?.default?.size ?: 0) > 7,
                    null
                )
            )

            holder.getIngredientGrid()?.startAnimation(getExpandAnimation())
            holder.getGridContainer()?.visibility = View.VISIBLE
        }
    }

    private fun setupGrid(
        choiceOption: ChoiceOption?,
        holder: IngredientsViewHolder,
        groupPosition: Int,
        selectedQuantity: Int?,
        isShowMoreView: Boolean
    ) {

        val remainingItem = choiceOption?.userChoice
        val selectedItemCount = selectedCount
        // Cells are selectedCount + 1, up to 8. Example: selectedCount 3 → 4 cells, selectedCount
        // 10 → 8 cells.
        val maxItemCount = 8
        val itemCount = if (selectedItemCount >= maxItemCount) maxItemCount else selectedItemCount + 1

        // A grid is built only when more than one pick is allowed in total and at least 2 cells
        // would show. Otherwise the grid is hidden.
        if (totalChoiceCount > 1 && itemCount > 1) {
            // selectedCount 1 → 2 columns, 2 → 3 columns, 3 or more → 4 columns.
            val columns = if (selectedItemCount >= 3) 4 else selectedItemCount + 1

            // A new adapter is made on every call and its visible count is set from itemCount, so
            // each rebuild resets what an earlier show-more click changed.
            val adapter = ChoicePickerGridAdapter(
                this.activity!!,
                remainingItem!!,
                selectedQuantity!! + 1,
                choiceOption!!,
            )
            gridItemCount = itemCount

            // When selectedCount reaches 8 the button shows, but only on calls with isShowMoreView
            // true.
            if (selectedCount >= maxItemCount) {
                updateShowMoreButton(holder, true, isShowMoreView)
            }

            bindShowMoreClick(holder, itemCount, adapter, selectedQuantity)

            adapter.setVisibleCount(itemCount)

            holder.getIngredientGrid()!!.numColumns = columns
            holder.getIngredientGrid()!!.adapter = adapter
            adapter.notifyDataSetChanged()

            holder.getIngredientGrid()!!.setOnItemClickListener { _, _, position, _ ->
                // Store the picked quantity for this group and refresh the row
                selectedQuantities[groupPosition] = position
                // The listener gets the new total across groups and the selectedQuantity this grid
                // was built with, not the position just tapped.
                updateListener.onChoiceChanged(
                    getTotalSelected(),
                    selectedQuantity
                )
                // Cleared because the row collapses at the end of updateSelectedQuantity.
                expandedPosition = -1
                choiceOption!!.userChoice = position
                // The position tapped is both the label count and the quantity the grid is rebuilt
                // with. Example: tapping cell 2 sets the label to "2" and rebuilds with quantity
                // 2.
                updateSelectedQuantity(
                    choiceOption,
                    holder,
                    groupPosition,
                    position,
                    selectedQuantities[groupPosition]!!
                )
            }

        } else
            holder.getIngredientGrid()!!.visibility = View.GONE
    }

    private fun updateSelectedQuantity(
        choiceOption: ChoiceOption,
        holder: IngredientsViewHolder,
        groupPosition: Int,
        perGroupSelectCount: Int,
        currentQuantity: Int
    ) {

        // Nothing is updated when only one pick is allowed in total. setupGrid builds no grid in
        // that case either.
        if (totalChoiceCount > 1) {
            // A pick of 0 blanks the label, and updateAccessibility reads a blank label as "0".
            if (perGroupSelectCount == 0) {
                holder.getSelectedQuantity()?.text = ""
            } else {
                holder.getSelectedQuantity()?.text = perGroupSelectCount.toString()
            }

            setupGrid(
                choiceOption,
                holder,
                groupPosition,
                currentQuantity,
                false
            )
            // The click listener is attached again so the row's next tap uses this option and
            // position.
            setLayoutClickListener(choiceOption, holder, groupPosition)
            collapseGroupAnimated(holder)
        }
    }

    private fun collapseGroupAnimated(holder: IngredientsViewHolder) {
        updateAccessibility(holder)

        AnimUtils.collapse(
            holder.getContentContainer()!!,
            holder.getExpandIcon()!!,
            holder.getIngredientGrid()!!,
            holder.getShowMore()!!,
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    McDLog.debug("Un-used Method")
                }

                // When the collapse ends the listener is told no row is open. The focus request is
                // posted so it runs after the container has been laid out again.
                override fun onAnimationEnd(animation: Animation) {
                    updateListener.onExpandChanged(-1, gridItemCount)
                    holder.getContentContainer()?.post { focusLayout(holder) }
                }

                override fun onAnimationRepeat(animation: Animation) {
                    McDLog.debug("Un-used Method")
                }

                private fun focusLayout(holder: IngredientsViewHolder) {
                    holder.getContentContainer()?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    holder.getContentContainer()?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                }
            })

        holder.getIngredientGrid()?.startAnimation(getCollapseAnimation())
    }

    private fun bindShowMoreClick(
        holder: IngredientsViewHolder,
        itemCount: Int,
        adapter: ChoicePickerGridAdapter,
        selectedQuantity: Int
    ) {
        // The click sets gridItemCount, changes the adapter's visible count, refreshes the grid,
        // and then reports the current totals to the listener.
        holder.getShowMore()?.setOnClickListener {
            gridItemCount = itemCount
            activity?.let {
                // With more than 8 cells in the adapter, the visible count goes back to itemCount.
                // Otherwise it becomes selectedCount + 1 and gridItemCount follows.
                if (adapter.getCount() > 8) {
                    updateShowMoreAccessibility(holder.getShowMore())
                    adapter.setVisibleCount(itemCount)
                    adapter.notifyDataSetChanged()
                } else {
                    gridItemCount = selectedCount + 1
                    adapter.setVisibleCount(selectedCount + 1)
                    adapter.notifyDataSetChanged()
                }
            }
            // Notify the listener that the number of items may have changed
            updateListener.onChoiceChanged(
                getTotalSelected(),
                selectedQuantity
            )
            updateAccessibility(holder)
        }
    }

    /**
     * Nothing happens unless isShow is true. When shouldShowMore is true, the button's
     * accessibility label is refreshed before its text is set.
     */
    private fun updateShowMoreButton(
        holder: IngredientsViewHolder,
        shouldShowMore: Boolean,
        isShow: Boolean
    ) {
        if (!isShow) return

        val text: String? = if (shouldShowMore) {
            updateShowMoreAccessibility(holder.getShowMore())
            activity?.getString(R.string.new_customization_show_more)
        } else {
            activity?.getString(R.string.new_customization_show_less)
        }
        holder.getShowMore()?.visibility = View.VISIBLE
        holder.getShowMore()?.text = text
    }

    private fun setLayoutClickListener(
        choiceOption: ChoiceOption,
        holder: IngredientsViewHolder,
        groupPosition: Int
    ) {
        holder.getContentContainer()!!.setOnClickListener {
            // With one pick or fewer in total, row taps do nothing.
            if (totalChoiceCount > 1) {
                selectChoice(
                    choiceOption,
                    holder,
                    activeViewHolder,
                    groupPosition,
                    getRemainingCount()
                )
            }
        }
    }

    private fun applyOutageState(holder: IngredientsViewHolder, choiceOption: ChoiceOption?) {
        if (choiceOption != null) {
            // An option on outage dims its image to 0.4 alpha. Its chevron and enabled state stay
            // only when it already has a pick (userChoice ≥ 1).
            if (choiceOption.isOnOutage) {
                holder.getImage()?.setAlpha(0.4f)
                holder.getExpandIcon()?.visibility =
                    if (choiceOption.userChoice >= 1) View.VISIBLE else View.GONE
                holder.getContentContainer()?.let {
                    setEnabledViewAndChildren(
                        it,
                        choiceOption.userChoice >= 1
                    )
                }
            } else {
                // This branch undoes each change from the outage branch, because the view may be
                // recycled from an outage row.
                holder.getImage()?.setAlpha(1F)
                holder.getContentContainer()?.let { setEnabledViewAndChildren(it, true) }
                holder.getExpandIcon()?.visibility = View.VISIBLE
                holder.getExpandIcon()?.let { restoreIcon(it) }
            }
            holder.getOutageIcon()?.visibility =
                if (choiceOption.isOnOutage) View.VISIBLE else View.GONE
            holder.getOutageMessage()?.visibility =
                if (choiceOption.isOnOutage) View.VISIBLE else View.GONE
        }
    }

    private fun updateAccessibility(holder: IngredientsViewHolder) {
        // Nothing is done when the row has no container or accessibility is off.
        if (holder.getContentContainer() == null || !AccessibilityUtil.isAccessibilityEnabled())
            return

        activity?.let {
            // The row counts as collapsed only when neither the grid nor the description is
            // visible.
            val isGridCollapsed =
                holder.getIngredientGrid()?.visibility != View.VISIBLE && holder.getIngredientDescription()?.visibility != View.VISIBLE

            val imageDesc: StringBuilder = StringBuilder()
            if (holder.getOutageIcon()?.visibility == View.VISIBLE) {
                imageDesc.append(holder.getOutageIcon()?.contentDescription).append(" ")
                    .append(holder.getOutageMessage()?.text).append(" ")
            }

            // A blank quantity label is announced as "0", so every row reads out a count.
            val counter =
                if (holder.getSelectedQuantity()?.text.isNullOrEmpty()) {
                    "0"
                } else {
                    holder.getSelectedQuantity()?.text.toString()
                }

            val desc = if (holder.getIngredientDescription()
                    ?.visibility == View.VISIBLE
            ) " " + holder.getIngredientDescription()?.text.toString() else ""
            val bottomDesc =
                if (!isGridCollapsed) " " + it.getString(R.string.acs_expanded) else ""
            // The announcement order is: outage icon and message (only when shown), name,
            // calories, count, "selected", then the description if open, "button", and "expanded"
            // when open.
            val acs = imageDesc.toString() +
                    holder.getIngredientName()?.text + " " +
                    holder.getCalories()?.text + " " +
                    counter + " " +
                    it.getString(R.string.acs_selected) + desc + " " +
                    it.getString(R.string.acs_button) + bottomDesc

            holder.getContentContainer()!!.setContentDescription(acs)

            // The double-tap action is labelled to expand a collapsed row and to collapse an open
            // one.
            val toggleDescription: String? =
                if (isGridCollapsed) {
                    it.getString(R.string.new_customization_acs_expand)
                } else {
                    it.getString(R.string.new_customization_acs_collapse)
                }

            AccessibilityUtil.changeAccessibilityDoubleTapAction(
                holder.getContentContainer(),
                toggleDescription
            )
        }
    }

    /**
     * The show-more label gets the button suffix, and its double-tap action is labelled as expand.
     */
    private fun updateShowMoreAccessibility(view: TextView?) {
        if (view != null) {
            view.contentDescription =
                view.text.toString() + " " + activity?.getString(R.string.acs_button)
        }
        AccessibilityUtil.changeAccessibilityDoubleTapAction(
            view,
            activity?.getString(R.string.new_customization_acs_expand)
        )
    }

    /**
     * Collapse and expand animations use this listener. The chevron view, when given, has its
     * animation cleared at the end.
     */
    inner class TransitionListener(
        var isExpandState: Boolean,
        var chevronView: View?
    ) : Animation.AnimationListener {

        /**
         * expandedPosition is read only when the animation ends, so callers must set it before
         * starting the animation.
         */
        override fun onAnimationEnd(animation: Animation) {
            updateListener.onExpandChanged(expandedPosition, gridItemCount)
            chevronView?.clearAnimation()
        }

        override fun onAnimationRepeat(animation: Animation) {
            McDLog.debug("Un-used Method")
        }

        override fun onAnimationStart(animation: Animation) {
            McDLog.debug("Un-used Method")
        }
    }
}
