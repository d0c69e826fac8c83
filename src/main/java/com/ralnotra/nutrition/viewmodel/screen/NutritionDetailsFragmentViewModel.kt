package com.ralnotra.nutrition.viewmodel.screen

import android.text.SpannableStringBuilder
import android.text.method.MovementMethod
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.androidsdk.nutrition.network.model.RelationItem
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.nutrition.datasource.NutritionDataSource
import com.ralnotra.nutrition.helpers.NutritionHelper
import com.ralnotra.nutrition.helpers.NutritionUtils
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.items.AccessibilityDelegateUiModel
import com.ralnotra.nutrition.viewmodel.items.ClickableSpanUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionTableRowUiModel
import com.ralnotra.nutrition.viewmodel.items.ProductImageUIModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class NutritionDetailsFragmentViewModel(val dataSource: NutritionDataSource) : BaseViewModel() {

    var selectedTabName: String? = ""
    var isTabVisible = false
    var showAllergenTab = false
    var isDataLoaded = false
    var isPending = false
    var nutrientFilter: String? = null
    var isTabSelected = false
    var nutrientName: String? = null

    lateinit var nutritionHelper: NutritionHelper

    var recipeId: String? = null

    var description: String? = null

    var highlightText: String? = null

    var category: String? = null

    var brand: String? = null

    var disclaimerText: String? = null

    var brandName: String? = null

    var relations: List<RelationItem>? = null

    //LiveData
    val uiEvents = MutableLiveData<BaseViewModel.BaseUiEvent>()
    val recipeVisible = MutableLiveData<Boolean>()
    val emptyStateVisible = MutableLiveData<Boolean>()
    val contentVisible = MutableLiveData<Boolean>()
    val headerText: LiveData<String> = MutableLiveData()
    val spanClickEventLiveData: LiveData<ClickableSpanUIModel> = MutableLiveData()
    val productImage: LiveData<ProductImageUIModel> = MutableLiveData()

    val clearUpViewData = MutableLiveData<BaseViewModel.BaseUiEvent.ClearUpView?>()

    val clearUpEvents = MutableLiveData<BaseViewModel.BaseUiEvent.ClearUpView?>()

    /**
     * Only ClearUpView passes through and any other value maps to null. Together with
     * distinctUntilChanged, repeated nulls are not re-emitted.
     */
    val clearUpEvent: LiveData<BaseViewModel.BaseUiEvent.ClearUpView?> = Transformations.map(clearUpEvents) {
        when (it) {
            BaseViewModel.BaseUiEvent.ClearUpView -> it
            else -> null
        }
    }.distinctUntilChanged()

    val nutritionTableRow = MutableLiveData<NutritionTableRowUiModel>()

    val nutritionTableRowData: LiveData<NutritionTableRowUiModel> = Transformations.map(nutritionTableRow) {
        it
    }.distinctUntilChanged()

    val accessibilityMode = MutableLiveData<Boolean>()

    val accessibilityModeData: LiveData<Boolean> = Transformations.map(accessibilityMode) {
        it
    }.distinctUntilChanged()

    val accessibilityDelegateData = MutableLiveData<AccessibilityDelegateUiModel>()

    val movementMethod = MutableLiveData<MovementMethod>()

    val movementMethodData: LiveData<MovementMethod> = Transformations.map(movementMethod) {
        it
    }.distinctUntilChanged()

    val titleText = MutableLiveData<String>()

    val ingredients = MutableLiveData<List<NutritionIngredientUIModel>>()

    fun handleError(ex: RuntimeException) {
        // For any exception other than McDException, null is passed for the message lookup. An
        // error event is raised only when a localized message comes back.
        val mcdException = ex as? McDException
        val localizedMessage = dataSource.getLocalizedMessage(mcdException)
        if (localizedMessage != null) {
            uiEvents.value = BaseViewModel.BaseUiEvent.ShowError(localizedMessage, false, true, ex)
        }
        // Error -10037 from the service hides the recipe section
        if (mcdException?.errorCode == -10037) {
            recipeVisible.value = false
        }
        PerfAnalyticsInteractor.getInstance().recordEvent("Nutrition Detail Screen", "firstMeaningfulInteraction")
    }

    /**
     * The result is null when the data source returns no Single.
     */
    fun fetchNutritionItem(id: Int): Single<NutritionItem>? =
        dataSource.getNutritionItem(id, null, null)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                uiEvents.value = BaseViewModel.BaseUiEvent.ShowProgress
            }
            ?.doOnError {
                uiEvents.value = BaseViewModel.BaseUiEvent.StopProgress
            }
            ?.doOnSuccess {
                uiEvents.value = BaseViewModel.BaseUiEvent.StopProgress
            }

    fun addRecipeFooter(recipe: NutritionItem) {
        if (getHelper().isFooterEnabled() && !EmptyChecker.isEmpty(recipe.footer)) {
            val footerModels = ArrayList<NutritionIngredientUIModel>()
            for (footerText in recipe.footer) {
                footerModels.add(createIngredientUiModel(null, SpannableStringBuilder(footerText), null, null))
            }
            // Footer rows go after the ingredients already shown, or start a new list when none
            // are set. A fresh list is assigned, so the list observers already hold is never
            // mutated.
            val updatedIngredients = ingredients.value?.toMutableList() ?: ArrayList()
            updatedIngredients.addAll(footerModels)
            ingredients.value = updatedIngredients.toList()
        }
    }

    fun onNutritionItemLoaded(item: NutritionItem?, isFirstTime: Boolean) {
        if (item != null) {
            // An item with no nutrients is not shown directly. Its details are fetched again by id
            // instead.
            if ((item.nutrients?.size ?: 0) > 0) {
                if (AppCoreUtils.isEmpty(item.ingredients) && AppConfigurationManager.getConfiguration().getBooleanForKey(
                        "user_interface.handleEmptyIngredients"
                    )
                ) {
                    NutritionUtils.handleEmptyIngredients(item)
                }
                onItemUpdated(item, true)
            } else {
                loadItemDetails(item.id, isFirstTime)
            }
        } else {
            onIngredientsUnavailable()
        }
        // Progress stops and the interaction is recorded on every path, including a null item.
        uiEvents.value = BaseViewModel.BaseUiEvent.StopProgress
        PerfAnalyticsInteractor.getInstance().recordEvent("Nutrition Detail Screen", "firstMeaningfulInteraction")
        // The accessibility focus request is sent only on later loads, never on the first one.
        if (!isFirstTime && AccessibilityUtil.isAccessibilityEnabled()) {
            uiEvents.value = NutritionDetailsViewModelEvent.RequestFocusIfAccessibilitySettingEnabled
        }
    }

    fun showIngredients(item: NutritionItem) {
        // The ClearUpView is followed at once by null so that each call emits again. Without the
        // reset, distinctUntilChanged on clearUpEvent would drop a second ClearUpView in a row.
        clearUpEvents.value = BaseViewModel.BaseUiEvent.ClearUpView
        clearUpEvents.value = null
        val ingredientList = ArrayList<NutritionIngredientUIModel>()
        for (ingredient in item.ingredients) {
            val additionalIngredientName = NutritionUtils.buildSpannable(
                getHelper().getAdditionalIngredientName(ingredient.additionalIngredient),
                highlightText
            )
            var ingredientName = NutritionUtils.buildSpannable(ingredient.ingredientStatement, highlightText)
                .append(" " + additionalIngredientName)
            // When the statement and the additional name are both empty, the appended separator
            // leaves a lone space. That is reset to an empty builder.
            if (ingredientName.toString() == " ") {
                ingredientName = SpannableStringBuilder("")
            }
            val containsAllergen = NutritionUtils.containsAllergen(
                ingredientName,
                ingredient.allergen,
                ingredient.additionalAllergen
            )
            // When empty ingredients cannot be handled, the first ingredient without an allergen
            // marks ingredients unavailable and stops the loop. Entries collected before it are
            // still published below.
            if (!canHandleEmptyIngredients() && !containsAllergen) {
                onIngredientsUnavailable()
                break
            }
            if (containsAllergen) {
                ingredientList.add(
                    createIngredientUiModel(
                        ingredient.name,
                        ingredientName,
                        ingredient.allergen,
                        ingredient.additionalAllergen
                    )
                )
            }
        }
        ingredients.value = ingredientList
    }
}
