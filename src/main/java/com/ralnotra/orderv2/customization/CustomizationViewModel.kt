/*
 * Keeps the user's choice for each product customization and exposes it as two LiveData lists:
 * product rows for non-toggle types and special-request rows for toggles. On construction,
 * populateState gives every customization from the domain its default option and builds both
 * lists. A user change runs through selectOption or setToggle into updateOption, which stores the
 * new option and rebuilds only that row with refreshBreakdown. The change is then reported to the
 * domain as an added or removed selection. applyNoneOptions replays the domain's stored display
 * strings back into these selections.
 */
package com.ralnotra.orderv2.customization

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralnotra.domain.CustomizationDomain
import com.ralnotra.domain.CustomizationDomain.CustomizationOption
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.multiplatform.models.RichCustomization
import com.ralnotra.multiplatform.models.Type
import com.ralnotra.orderv2.customization.models.ProductCustomizationBreakdownState
import com.ralnotra.orderv2.customization.models.SpecialRequestsBreakdownState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
public class CustomizationViewModel @Inject() public constructor(public val adapter: ProductCustomizationAdapter, private val domain: CustomizationDomain) : ViewModel() {
    /**
     * Keyed by customization and seeded with defaults by populateState, so after init
     * getSelectedOption returns non-null for every customization the domain listed.
     */
    private val selectedOptions: HashMap<RichCustomization, CustomizationOption<*>> = HashMap()
    public val productBreakdowns = MutableLiveData<ArrayList<ProductCustomizationBreakdownState>>()
    public val specialRequestsBreakdowns = MutableLiveData<List<SpecialRequestsBreakdownState>>()

    /**
     * Read from the domain on each access; applyNoneOptions reads it as product name, then light
     * product, then display string.
     */
    public val customizationMap: HashMap<String, HashMap<LightProduct, String>>
        get() = domain.customizationMap

    init {
        // Runs at construction, so both LiveData values are already set when the first observer
        // attaches.
        populateState()
    }

    /**
     * The customization's default is an index into an ordered list, so the same number means
     * different levels by type. For example, default 1 gives LIGHT for Nlre but REGULAR for Nre.
     * An index outside the list throws. Quantity and Fixed use default as the count, and Toggle
     * always starts off.
     */
    public fun createDefaultOption(customization: RichCustomization): CustomizationOption<*> =
        when (customization.type) {
            Type.Nlre -> CustomizationOption.Nlre(
                arrayListOf(
                    CustomizationOption.NLRETypes.NONE,
                    CustomizationOption.NLRETypes.LIGHT,
                    CustomizationOption.NLRETypes.REGULAR,
                    CustomizationOption.NLRETypes.EXTRA
                )[customization.default]
            )
            Type.Nre -> CustomizationOption.Nlre(
                arrayListOf(
                    CustomizationOption.NLRETypes.NONE,
                    CustomizationOption.NLRETypes.REGULAR,
                    CustomizationOption.NLRETypes.EXTRA
                )[customization.default]
            )
            Type.Nle -> CustomizationOption.Nlre(
                arrayListOf(
                    CustomizationOption.NLRETypes.NONE,
                    CustomizationOption.NLRETypes.LIGHT,
                    CustomizationOption.NLRETypes.EXTRA
                )[customization.default]
            )
            Type.Nlr -> CustomizationOption.Nlre(
                arrayListOf(
                    CustomizationOption.NLRETypes.NONE,
                    CustomizationOption.NLRETypes.LIGHT,
                    CustomizationOption.NLRETypes.REGULAR
                )[customization.default]
            )
            Type.Toggle -> CustomizationOption.Toggle(false)
            Type.Quantity, Type.Fixed -> CustomizationOption.Quantity(customization.default)
        }

    public fun isToggle(it: RichCustomization): Boolean = it.type == Type.Toggle

    /**
     * Overwrites each listed customization's entry with its default and splits the rows by type,
     * keeping domain order within each list. Uses setValue, so it must run on the main thread.
     */
    public fun populateState() {
        val products = domain.customizations
        val product = ArrayList<ProductCustomizationBreakdownState>(products.size)
        val toggles = ArrayList<SpecialRequestsBreakdownState>()

        products.forEach {
            selectedOptions[it] = createDefaultOption(it)
            if (isToggle(it)) {
                toggles.add(createSpecialRequestBreakdown(it))

            } else {
                product.add(createProductBreakdown(it))
            }
        }

        productBreakdowns.value = product
        specialRequestsBreakdowns.value = toggles

    }

    public fun createProductBreakdown(customization: RichCustomization): ProductCustomizationBreakdownState {
        // Passes both the current and the default option so the adapter can build the row from
        // either.
        return adapter.createBreakdownState(
            customization,
            getSelectedOption(customization),
            createDefaultOption(customization)
        )
    }

    public fun createSpecialRequestBreakdown(customization: RichCustomization): SpecialRequestsBreakdownState {
        val name = customization.name.name
        // Falls back to the default when nothing is stored. The cast assumes the option carries
        // Boolean data, so only toggle customizations belong here.
        val data = getSelectedOption(customization)?.data ?: createDefaultOption(customization).data
        return SpecialRequestsBreakdownState(customization, name, data as Boolean)
    }

    /**
     * True as soon as any stored option's data differs from its type's default. With no entries,
     * it returns false.
     */
    public fun hasChangedOptions(): Boolean {
        return when(selectedOptions.isEmpty()) {
            true -> false
            else -> selectedOptions.any { it.value.data != createDefaultOption(it.key).data }
        }
    }

    public fun getSelectedOption(customization: RichCustomization): CustomizationOption<*>? {
       return selectedOptions[customization]
    }

    public fun clearSelections() {
        // Clears only the domain; the stored options and both LiveData lists keep their values,
        // unlike reset.
        domain.clearAll()
    }

    /**
     * Compares the options' data, not the objects. A new option with equal data leaves the map and
     * the rows untouched. A missing entry always differs, so the new option is stored.
     */
    public fun updateOption(customization: RichCustomization, selectedOptionType: CustomizationOption<*>) {
        val oldOption = selectedOptions[customization]
        when (oldOption?.data != selectedOptionType.data) {
            true -> {
                selectedOptions[customization] = selectedOptionType
                refreshBreakdown(customization)
            }
            false -> {}
        }
    }

    /**
     * Rebuilds only the row whose customization id matches, and the customization must be present
     * in the matching list. Posts the result, so the new value reaches observers later and can be
     * sent from any thread.
     */
    public fun refreshBreakdown(customization: RichCustomization) {
        if (isToggle(customization)) {
            val breakdowns = specialRequestsBreakdowns.value
            // The special-request list is read-only, so it is copied before a row is replaced. The
            // product list is an ArrayList and is changed in place.
            val mutableList = breakdowns?.toMutableList()
            if (mutableList != null) {
                val breakdownIndex = mutableList.indexOfFirst { it.customization.id == customization.id }
                mutableList[breakdownIndex] = createSpecialRequestBreakdown(customization)
                specialRequestsBreakdowns.postValue(mutableList)
            }
        } else {
            val breakdowns = productBreakdowns.value
            if (breakdowns != null) {
                val breakdownIndex = breakdowns.indexOfFirst { it.customization.id == customization.id }
                breakdowns[breakdownIndex] = createProductBreakdown(customization)
                productBreakdowns.postValue(breakdowns)
            }
        }
    }

    public fun selectOption(
        customization: RichCustomization,
        option: String,
        customizationDisplayString: String
    ) {
        // Text the adapter cannot parse yields null, and then nothing is stored or reported.
        val selectedOption = adapter.parseOption(option)
        if(selectedOption != null) {
            updateOption(customization, selectedOption)
            onOptionSelected(selectedOption, customization, customizationDisplayString)
        }
    }

    public fun setToggle(customization: RichCustomization, option: Boolean) {
        val modifiedOption = CustomizationOption.Toggle(option)
        updateOption(customization, modifiedOption)
        val customizationDisplayString = customization.name.name
        onToggleChanged(option, customization, customizationDisplayString)
    }

    /**
     * A plain, case-sensitive substring test.
     */
    public fun containsNoString(customization: String, noString: String): Boolean {
        return customization.contains(noString)
    }

    /**
     * Reports the selected option to the domain: a default option is removed from the
     * selection, any other option is added with its display string.
     */
    public fun onOptionSelected(
        selectedOptionType: CustomizationOption<*>,
        customization: RichCustomization,
        customizationDisplayString: String
    ) {
        // Compares the string forms of the data, so equal levels or counts match even when the
        // option objects differ.
        val isDefault = selectedOptionType.data.toString() == createDefaultOption(customization).data.toString()
        if (isDefault) {
            domain.removeSelection(customization.toLightProduct())
        } else {
            domain.addSelection(customizationDisplayString, customization.toLightProduct())
        }
    }

    public fun onToggleChanged(
        isChecked: Boolean,
        customization: RichCustomization,
        customizationDisplayString: String
    ) {
        // Checking adds through addCustomizationOption, while unchecking uses the same
        // removeSelection as non-default options.
        if (isChecked) {
            domain.addCustomizationOption(customizationDisplayString, customization.toLightProduct())
        } else {
            // remove customization option
            domain.removeSelection(customization.toLightProduct())
        }
    }

    /**
     * For each customization, looks up its stored display string under the current product's name.
     * The name is empty when there is no product, and a customization with no stored string is
     * skipped. A string containing noString selects noneString. A toggle takes its state from the
     * domain. Any other customization selects the text before its own name.
     */
    public fun applyNoneOptions(noString: String, noneString: String) {
        val customizations = domain.customizations
        val map = domain.customizationMap
        customizations.forEach { customization ->
            val name = domain.product?.localization?.name ?: ""
            // The product name does not change between customizations, so every lookup uses the
            // same inner map.
            val customizationHashMap = map[name]
            val customizationDisplayString = customizationHashMap?.get(customization.toLightProduct())
            if (customizationDisplayString != null) {
                if (containsNoString(customizationDisplayString, noString)) {
                    // Selecting the option overwrites "selectedOptions" and reports it to the domain.
                    selectOption(
                        customization = customization,
                        option = noneString,
                        customizationDisplayString = customizationDisplayString
                    )
                } else if (isToggle(customization)) {
                    // Restores the toggle from the domain's own record, and setToggle then reports
                    // that same state back to it.
                    setToggle(
                        customization,
                        domain.isSelected(customization.toLightProduct())
                    )
                } else {
                    // The display string must contain the customization name, or indexOf returns
                    // -1 and substring throws. For example, "Extra Cheese" with name "Cheese"
                    // gives "Extra " and, after trimming, "Extra".
                    val option =
                        customizationDisplayString.substring(
                            0,
                            customizationDisplayString.indexOf(customization.name.name)
                        )
                    selectOption(
                        customization = customization,
                        option = option.trim(),
                        customizationDisplayString = customizationDisplayString
                    )
                }
            }
        }
    }

    public fun reset() {
        // View state returns to defaults from domain.customizations before the domain's selections are
        // cleared.
        populateState()
        domain.clearAll()
    }
}
