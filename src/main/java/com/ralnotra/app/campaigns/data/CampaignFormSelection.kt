package com.ralnotra.app.campaigns.data

import android.os.Bundle
import com.ralnotra.app.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import java.util.Collections

open class CampaignFormSelection: CampaignFormItem<List<String?>>(CampaignPageItemType.selection), StatefulItem {

    companion object {
        const val KEY_SELECTIONS = "selections"
    }

    @JvmField
    var options: MutableList<CampaignFormSelectionOption> = ArrayList()

    @Transient
    private var selections: MutableList<CampaignFormSelectionOption> = ArrayList()

    @Transient
    private var state: Bundle = Bundle()

    @JvmField
    var minItems = 0

    @JvmField
    var maxItems = 0

    @Transient
    private var errorText: CampaignText? = null

    /**
     * Created at construction so the errorText!! calls in setShowErrors never find it null.
     */
    init {
       // initialize error message container
        initAndGetErrorText()
    }

    /**
     * Options render in their declared order, with the error text after them and before the
     * disclaimer.
     */
    override fun addFormItems(items: ArrayList<CampaignPageItem>) {
        // add the options
        items.addAll(options)
        // error text is always last
        items.add(initAndGetErrorText())
    }

    /**
     * @return the list of selected string values
     */
    override fun getValue(): List<String?> {
            if(selections.size == 0) {
                // Values keep selection order, not option order.
                return Collections.emptyList()
            }
            val list: MutableList<String?> = ArrayList(selections.size)
            for (option in selections) {
                list.add(option.value)
            }
            return list
        }

    private fun initAndGetErrorText(): CampaignText {
        if(errorText == null) {
            // will update this later in setShowErrors(show)
            errorText = CampaignText("", R.layout.campaign_list_item_option_error, null)
        }
        return errorText!!
    }

    /**
     * Valid if not required, or if the number of selections is between [minItems] and [maxItems].
     */
    override fun isValid(): Boolean = when  {
            // An optional selection is valid with any count. A required one needs minItems <=
            // count <= maxItems.
            !required -> true
            // make sure there's a minimum number
            selections == null || selections.size < minItems -> false
            // restrict maximum number
            selections.size > maxItems -> false
            // else valid!
            else -> true
        }

    /**
     * Notifies form element that the option has indeed been selected. Also the result of this
     * request is changing the states of all [options]. We use the [maxItems] param
     * to see if we can enable or disable those options, or we just keep it as is.
     *
     * @param option to be selected or unselected
     * @param isSelected true to select it, false to remove it from the selection
     */
    fun onOptionSelected(option: CampaignFormSelectionOption, isSelected: Boolean) {
        // ensure list is present
        if(selections == null) {
            selections = ArrayList()
        }
        // ensure that only one gets selected here if max items is 1
        var mIsSelected = isSelected
        // With maxItems 1 this acts as a radio group: every call selects, the previous choice is
        // cleared, and the new option is added. Tapping the chosen option again cannot deselect
        // it.
        if(maxItems == 1) {
            mIsSelected = true
        }
        // always clear first if max only has 1, then add the one
        if(mIsSelected && maxItems == 1) {
            selections.clear()
        }
        // only allow if selections smaller than max items
        if(mIsSelected && selections.size < maxItems) {
            // Adding is silently ignored once the count reaches maxItems.
            selections.add(option)
        }
        // otherwise remove only if it's present
        else if(!mIsSelected) {
            selections.remove(option)
        }
        // just re-validate everything
        for (opt in options) {
            // Refreshes every option's flags. For example, with maxItems 3 and 3 selected, the
            // unselected options are disabled. With maxItems 1 they stay enabled so the choice can
            // be switched.
            opt.isSelected = selections.contains(opt)

            // if at max selections, disable the other unselected ones
            if(maxItems > 1 && selections.size == maxItems && !opt.isSelected) {
                opt.isEnabled = false
            } else {
                opt.isEnabled = true
            }
        }

        // also validates
        validate()
    }

    override fun stateIdentifier(): String {
        // The parent must be a CampaignForm, or the cast throws ClassCastException.
        return (parent as CampaignForm).stateIdentifier() + "." + identifier
    }

    /**
     * Restored selections follow the order of options. Saved values that match no option are
     * dropped.
     */
    override fun restoreState(savedState: Bundle) {
        // restore selections
        val selectionIds = savedState.getStringArrayList(KEY_SELECTIONS)
        if(selections != null) {
            selections.clear()
            // for each option, see if it's present in the list, if so add it to selections
            val hashSet = HashSet(selectionIds)
            for (option in options) {
                if(hashSet.contains(option.value)) {
                    selections.add(option)
                }
            }
            // refresh option states to match the restored selections
            for (opt in options) {
                opt.isSelected = selections.contains(opt)
                opt.isEnabled = !(maxItems > 1 && selections.size == maxItems && !opt.isSelected)
            }
        }
    }

    /**
     * Options are stored by value. The same state Bundle is reused and returned on each call.
     */
    override fun saveState(): Bundle {
        // map the current selected options to ids
        val selectedIds: ArrayList<String?> = ArrayList(selections.size)
        for (selectedOption in selections) {
            selectedIds.add(selectedOption.value)
        }
        state.putStringArrayList(KEY_SELECTIONS, selectedIds)
        return state
    }

    /**
     * When new options are set on this group, we must force [allItems] to be refreshed.
     */
    fun setOptions(options: List<CampaignFormSelectionOption>) {
        this.options.clear()
        this.options.addAll(options)
        // Drops the cache and rebuilds it at once, so the new options are rendered.
        allItems = null
        super.getItemsToRender()
    }

    /**
     * A minItems of 1 shows the "required" message. Otherwise "[minItems]" in the message is
     * replaced by the number, so minItems 3 gives "3". Setting the text to null hides the error.
     */
    override fun setShowErrors(showErrors: Boolean) {
        // check to see if it meets all the requirements
        if(showErrors && required && selections.size < minItems) {
            // select the most correct error message to display
            if(minItems == 1) {
                // if the min. items is one, then say the option is required
                errorText!!.text.text = ApplicationContext.getContext().getString(R.string.campaign_form_selection_error_required)
            } else {
                // if an actual number greater than 1, then set that number in the text
                errorText!!.text!!.text = ApplicationContext.getContext().getString(R.string.campaign_form_selection_error_min_items)
                        .replace("[minItems]", minItems.toString())
            }
        } else {
            // force the error message to be cleared before placing it on screen again
            errorText!!.text!!.text = null
        }
    }

    /**
     * Validates list to check we met the criteria.
     */
    private fun validate() {
        // This only clears errors once the selection is valid; it never shows them.
        if(isValid()) {
            setShowErrors(false)
        }
    }
}
