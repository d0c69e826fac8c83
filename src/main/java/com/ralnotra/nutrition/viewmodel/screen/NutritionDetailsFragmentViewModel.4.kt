package com.ralnotra.nutrition.viewmodel.screen

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.nutrition.network.model.Nutrient
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.androidsdk.nutrition.network.model.RelationItem
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.HTMLFormatter
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.items.ClickableSpanUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientAllergenUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionRecipeTabsUiModel
import com.ralnotra.nutrition.viewmodel.items.NutritionTabUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionTableRowUiModel

class NutritionDetailsFragmentViewModel : BaseViewModel() {

    @JvmField
    var selectedTabName: String? = null
    @JvmField
    var isTabVisible: Boolean = false
    @JvmField
    var showAllergenTab: Boolean = false
    @JvmField
    var isDataLoaded: Boolean = false
    @JvmField
    var dropDownOpen: Boolean = false
    @JvmField
    var isTabSelected: Boolean = false
    @JvmField
    var hasLoaded: Boolean = false

    @JvmField
    var ingredientsFormat: String? = null
    @JvmField
    var allergensFormat: String? = null
    @JvmField
    var recipeId: String? = null
    @JvmField
    var brandName: String? = null
    @JvmField
    var productName: String? = null
    @JvmField
    var servingDescription: String? = null
    @JvmField
    var recipeTitle: String? = null
    @JvmField
    var blockedValueIds: String? = null
    @JvmField
    var recipeName: String? = null
    @JvmField
    var notApplicableShort: String? = null
    @JvmField
    var notApplicableLong: String? = null
    @JvmField
    var nutrientsTabLabel: String? = null

    @JvmField
    var htmlFormatter: HTMLFormatter? = null
    @JvmField
    var currentItem2: NutritionItem? = null
    @JvmField
    var gramValuesA: List<Double>? = null
    @JvmField
    var gramValuesB: List<Double>? = null
    @JvmField
    var relations: List<RelationItem?>? = null

    @JvmField
    val uiEvents: MutableLiveData<BaseViewModel.BaseUiEvent> = MutableLiveData()
    @JvmField
    val loadingState: LiveData<Boolean> = MutableLiveData()
    @JvmField
    val mutableTitle: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val mutableSubtitle: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val subtitle: LiveData<String> = mutableSubtitle
    @JvmField
    val mutableProgress: MutableLiveData<Int> = MutableLiveData()
    @JvmField
    val listViewWidthLiveData: LiveData<Int> = mutableProgress
    @JvmField
    val servingVisible: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val isNutritionVisible: LiveData<Boolean> = servingVisible
    @JvmField
    val enabledState: LiveData<Boolean> = MutableLiveData()
    @JvmField
    val contentVisible: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val recipeNameLive: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val disclaimerStringLive: LiveData<String> = recipeNameLive
    @JvmField
    val disclaimerVisible: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val spanClickEvent: MutableLiveData<ClickableSpanUIModel> = MutableLiveData()
    @JvmField
    val descriptionText: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val nutrientTab: MutableLiveData<NutritionTabUIModel> = MutableLiveData()
    @JvmField
    val movementMethod: MutableLiveData<MovementMethod> = MutableLiveData()
    @JvmField
    val accessibilityText: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val recipeTabs: MutableLiveData<NutritionRecipeTabsUiModel> = MutableLiveData()

    fun resetRecipeTabs() {
        servingVisible.value = false
        // Assigning the same object back makes LiveData notify observers of the in-place change.
        recipeTabs.value = recipeTabs.value?.also { it.nutritionTabSelected.set(false) }
        // The allergen tab is deselected and its background reset only while that tab is hidden.
        if (!showAllergenTab) {
            recipeTabs.value = recipeTabs.value?.also {
                it.allergenTabSelected.set(false)
                it.tabBackground.set(R.drawable.gradient_red_radius)
            }
        }
    }

    fun setDescription(item: NutritionItem) {
        val disclaimer = item.description
        // An empty or null description leaves the disclaimer state unchanged.
        if (!TextUtils.isEmpty(disclaimer)) {
            val htmlDisclaimer = htmlFormatter?.htmlFromHtml(disclaimer)

            // The clickable span covers the whole disclaimer; its length falls back to 0 when no
            // formatter is set.
            spanClickEvent.value = ClickableSpanUIModel(htmlDisclaimer, 0, htmlDisclaimer?.length
                    ?: 0, setDescriptionSpanListener())
            // Without a link movement method the clickable span would not receive taps.
            movementMethod.value = LinkMovementMethod.getInstance()

            accessibilityText.value = "$htmlDisclaimer"

            disclaimerVisible.value = true
            uiEvents.value = NutritionDetailsViewModelEvent.SetAccessibilityForHeaderIconEvent(
                    R.string.nutrition_pdp)
        }
    }

    fun updateNutritionTable() {
        val nutritionItem = currentItem2
        val nutrients = nutritionItem?.nutrients
        val sortedNutrients: List<Nutrient>? = nutritionItem?.let {
            nutrients?.let {
                nutritionHelper.sortNutrients(it)
            }
        }
        val newList: MutableList<NutritionTableRowUiModel> = mutableListOf()

        sortedNutrients?.let {
            it.e0().forEach { item: Nutrient ->
                toNutritionTableRow(item)?.let { newItem: NutritionTableRowUiModel ->
                    newList += newItem
                }
            }
        }

        // Rows are only applied when a nutrient tab model already exists; otherwise the built list
        // is dropped.
        nutrientTab.value?.let { it.nutrientRows.set(newList) }
    }

    fun toggleDropDown() {
        if (dropDownOpen) {
            uiEvents.value = NutritionDetailsViewModelEvent.DropDownUnselected
            dropDownOpen = false
        } else {
            uiEvents.value = NutritionDetailsViewModelEvent.DropDownSelected
            dropDownOpen = true
        }
    }

    fun selectDropDownItem(position: Int) {
        var itemPosition = position

        // With accessibility settings on, the relation to load comes from selectedTabName rather
        // than the tapped position.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            itemPosition = AppCoreUtils.getItemPositionAccessibility(relations, selectedTabName)
        }

        mutableSubtitle.value = relations?.let { it[position]?.label }
        mutableTitle.value = relations?.let { it[position]?.label }

        mutableProgress.value = R.drawable.dropdown_unselected

        // relations and its entry at itemPosition must be non-null by this point.
        loadById(relations!![itemPosition]!!.id, false)
        uiEvents.value = NutritionDetailsViewModelEvent.DropDownUnselected
        dropDownOpen = false
    }

    fun buildIngredientAllergen(ingredients: String?, allergens: String?): NutritionIngredientAllergenUIModel {
        // A null result counts as disabled and yields an empty model.
        if (true == nutritionHelper.isIngredientAllergenEnabled()) {
            val ingredientsTextModified: String? = if (ingredients.isNullOrEmpty()) {
                null
            } else {
                // Text is upper-cased before HTML parsing. If the format flag is on but
                // ingredientsFormat is null, the text becomes null and the section is hidden.
                val formattedMessage = htmlFormatter?.fromHtml(ingredients.toUpperCase()).toString()
                if (nutritionHelper.isIngredientsFormatEnabled()) {
                    ingredientsFormat?.let { String.format(it, formattedMessage) }
                } else {
                    formattedMessage
                }
            }

            val mayContainTextModified: String? =
                    if (allergens.isNullOrEmpty()) {
                        null
                    } else {
                        val formattedMessage = htmlFormatter?.fromHtml(allergens.toUpperCase()).toString()
                        if (nutritionHelper.isAllergensFormatEnabled()) {
                            // Same rule as ingredients: a null allergensFormat with the flag on
                            // hides the section.
                            allergensFormat?.let { String.format(it, formattedMessage) }
                        } else {
                            formattedMessage
                        }
                    }

            // Each section is visible exactly when its text is non-null.
            return NutritionIngredientAllergenUIModel(
                    ingredientsTextModified,
                    ingredientsTextModified != null,
                    mayContainTextModified,
                    mayContainTextModified != null)
        } else {
            return NutritionIngredientAllergenUIModel()
        }
    }

    fun setNutrientsTabLabel(value: String?) {
        nutrientsTabLabel = value
    }

    fun buildNutritionTableRow(nutrient: Nutrient): NutritionTableRowUiModel? {
        // A nutrient with no value produces no row.
        if (nutrient.value == null) {
            return null
        }

        val nutrientIdI18n = nutrient.name

        // For example, hundredGPerProduct 12 with unit "g" gives "12g"; without it the label falls
        // back to productName, or "" when that is null.
        var nutrientPerProductLabel = nutrient.hundredGPerProduct?.let {
            "${nutrient.hundredGPerProduct}${nutrient.unit}" } ?: productName.orEmpty()

        val value: String
        val percentage: String
        val description: String

        if (AppCoreUtils.rowBasedNutritionPageLayout()) {
            val unit: String

            unit = when {
                // A nutrient whose name equals recipeId takes recipeTitle as its unit instead of
                // its own unit.
                nutrient.name == recipeId -> {
                    recipeTitle.orEmpty()
                }
                nutrient.unit.isNullOrEmpty() -> {
                    ""
                }
                else -> {
                    nutrient.unit
                }
            }

            val valueRetailCalculatedValue = nutrient.value

            // With the nutritionZeroGramValues flag on, gramValuesA must be non-null; ids listed
            // in it (compared as doubles) get an empty value, and any other value below zero is
            // shown as "0", so -2 with unit "g" becomes "0g" and zero still shows as "0g".
            value = if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface.nutritionZeroGramValues")) {
                // Negative values are shown as zero
                if (!gramValuesA!!.contains(nutrient.id.toDouble())) {
                    "${if (valueRetailCalculatedValue.toDouble() < 0) "0" else valueRetailCalculatedValue}${unit}"
                } else {
                    ""
                }
            } else {
                // With the flag off, only values above zero are shown; zero, negatives and ids in
                // gramValuesA give an empty string.
                if (valueRetailCalculatedValue.toDouble() > 0 && gramValuesA?.contains(nutrient.id.toDouble()) != true) {
                    "${valueRetailCalculatedValue}${unit}"
                } else {
                    ""
                }
            }

            val dailyValue = nutrient.adultDailyValue

            // The null and "-" checks run first, so gramValuesB only has to be non-null when a
            // real daily value is present; a daily value of "15" becomes "15%".
            percentage = if (null == dailyValue || "-" == dailyValue || gramValuesB!!.contains(nutrient.id.toDouble())) {
                ""
            } else {
                "$dailyValue%"
            }

            // A description is only built when a daily value percentage is shown
            if (percentage.isNotEmpty()) {
                val productUnit = DataSourceHelper.getOrderModuleInteractor().getProductUnit(unit)
                description = "${nutrient.value} $productUnit $nutrientIdI18n ${descriptionText.value} ${nutrient.adultDailyValue} $brandName"
            } else {
                description = ""
            }
        } else {
            val unit: String = if (TextUtils.isEmpty(nutrient.unit)) {
                ""
            } else {
                nutrient.unit
            }

            value = "${nutrient.value}${unit}"

            // In this layout a missing or "-" daily value puts productName in the percentage
            // column instead of leaving it empty.
            percentage =
                    if (null == nutrient.adultDailyValue || "-" == nutrient.adultDailyValue) {
                        "$productName"
                    } else {
                        "${nutrient.adultDailyValue}%"
                    }
            val productUnit = DataSourceHelper.getOrderModuleInteractor().getProductUnit(unit)
            val baseDescription = "${nutrient.value} $productUnit $nutrientIdI18n $value"

            // When U on percentage and productName is true, the serving description is used;
            // otherwise the daily value is read out.
            description = if (productName?.let { percentage.U(it) } == true) {
                "$baseDescription $servingDescription $brandName"
            } else {
                "$baseDescription ${nutrient.adultDailyValue} $brandName"
            }
        }


        return NutritionTableRowUiModel(
                hasLoaded,
        isTabVisible,
        description,
        nutrientIdI18n,
        value,
        percentage,
        isTabSelected,
                nutrientPerProductLabel)
    }

    fun getListViewWidth(): LiveData<Int> {
        return listViewWidthLiveData
    }

    fun getSubtitle(): LiveData<String>? {
        return subtitle
    }

    fun setIngredientsFormat(value: String?) {
        ingredientsFormat = value
    }

    fun setRecipeName(value: String?) {
        recipeName = value
    }

}
