package com.ralnotra.orderv2.choices

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ralnotra.multiplatform.models.RichChoiceGroup
import com.ralnotra.multiplatform.models.RichProduct

/**
 * Screen fields are Compose states so screens recompose on change; productState and groupState can
 * be swapped by setData.
 */
data class ChoiceScreenState(
    val outageMap: HashMap<Long, Boolean>,
    var productState: MutableState<RichProduct?>? = mutableStateOf(null),
    var groupState: MutableState<RichChoiceGroup?>? = mutableStateOf(null)
) : Parcelable {
    val mealName = mutableStateOf("")
    val selectedChoice = mutableStateOf<RichProduct?>(null)
    val shouldShowSubCategories = mutableStateOf(false)

    /**
     * [configureChoiceGroups] sets the given choice group and shows the sub categories
     * @param choiceGroup [RichChoiceGroup] to set as the current group
     */
    fun configureChoiceGroups(choiceGroup: RichChoiceGroup) {
        // When groupState is null the group is dropped, but subcategories are still switched on.
        this.groupState?.value = choiceGroup
        this.shouldShowSubCategories.value = true
    }

    /**
     * [getSelectedPriceString] returns the price of the selected product via its price energy pair if
     * the selected product is the given [product] and the price is valid (> 0).
     * @param product [RichProduct] which price should be shown if it is the selected product.
     * @return [String] of the selected price or an empty string if the product is not selected
     * or the price is <= 0.
     */
    fun getSelectedPriceString(product: RichProduct): String {
        // -1 makes a missing selection or price fail the check below; price 349 gives "349", price
        // 0 gives "".
        val price = selectedChoice.value?.priceEnergyPair?.price ?: -1
        return if ((selectedChoice.value?.id == product.id) && (price > 0)) price.toString() else ""
    }

    /**
     * [resetSelection] resets the current selection
     */
    fun resetSelection() {
        this.selectedChoice.value = null
    }

    /**
     * The product state is always replaced, even with null. The group state is replaced only when
     * the source has one. The meal name falls back to "" when there is no product name.
     */
    fun setData(choiceSelectionState: ChoiceScreenState) {
        mealName.value = choiceSelectionState.productState?.value?.localization?.name ?: ""
        this.productState = choiceSelectionState.productState
        if (choiceSelectionState.groupState != null) {
            this.groupState = choiceSelectionState.groupState
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
