package com.ralnotra.nutrition.viewmodel.screen

import android.text.method.MovementMethod
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.androidsdk.nutrition.network.model.RelationItem
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.nutrition.datasource.NutritionDataSource
import com.ralnotra.nutrition.helpers.BaseNutritionHelper
import com.ralnotra.nutrition.helpers.NutritionHelper
import com.ralnotra.nutrition.helpers.NutritionUtils
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionRecipeTabsUiModel
import com.ralnotra.nutrition.viewmodel.items.NutritionTabUIModel
import com.ralnotra.nutrition.viewmodel.items.UnderlineClickableSpanUiModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class NutritionDetailsFragmentViewModel : BaseViewModel() {
    val dataSource = NutritionDataSource()
    private var nutritionItem: NutritionItem? = null
    private var cachedResponse: NutritionItem? = null
    private var recipeHeader: String? = null
    private var servingSize: String? = null
    lateinit var nutritionHelper: NutritionHelper
    private var isClearMeTabVisible: Boolean = false

    private var title: String? = null
    private var headerText: String? = null
    private var servingText: String? = null
    private var description: String? = null
    private var contentDescription: String? = null
    private var brand: String? = null
    private var portion: String? = null

    private val mutableServing = MutableLiveData<Boolean>()
    val serving: LiveData<Boolean> = mutableServing
    private val T = MutableLiveData<Boolean>()
    val U: LiveData<Boolean> = T

    private val _recipeDetails = MutableLiveData<String>()
    val recipeDetails: LiveData<String> = _recipeDetails
    /**
     * Both properties expose the same LiveData, so observers of either get the same steps.
     */
    val recipeSteps: LiveData<String> = _recipeDetails

    private var relations: List<RelationItem>? = null
    val nutritionTab = MutableLiveData<NutritionTabUIModel>()
    val accessibilityFocus = MutableLiveData<Boolean>()
    val movementMethod = MutableLiveData<MovementMethod>()
    private val mutableEvents = MutableLiveData<BaseViewModel.BaseUiEvent>()
    val events: LiveData<BaseViewModel.BaseUiEvent> = mutableEvents

    private val _recipeTabsUiData = MutableLiveData<NutritionRecipeTabsUiModel>()
    val recipeTabsUiData: LiveData<NutritionRecipeTabsUiModel> = _recipeTabsUiData

    val _underlineClickableSpan: LiveData<UnderlineClickableSpanUiModel> = MutableLiveData()

    private val _nutritionIngredientsData = MutableLiveData<List<NutritionIngredientUIModel>>()
    val nutritionIngredientsData: LiveData<List<NutritionIngredientUIModel>> = _nutritionIngredientsData

    /**
     * Hides the tab when there are no nutrients or no text for the selected serving size,
     * otherwise shows it with that text.
     */
    fun refreshAllergyCautionTab() {
        if (nutritionItem?.nutrients.isNullOrEmpty()) {
            // These updates only change an existing model; if nutritionTab has no value, ?.copy
            // leaves it null.
            nutritionTab.value = nutritionTab.value?.copy(isVisible = false)
        } else {
            val text = nutritionItem?.nutrients?.let { nutrients ->
                servingSize?.let { size ->
                    BaseNutritionHelper.getNutrientsText(nutrients, size)
                }
            }

            // A blank nutrients text hides the tab rather than showing it empty.
            if (text.toString() == "") {
                nutritionTab.value = nutritionTab.value?.copy(isVisible = false)
            } else {
                nutritionTab.value = nutritionTab.value?.copy(
                    isVisible = true,
                    text = text.toString()
                )
            }
        }
    }

    /**
     * Show disclaimers tab
     */
    fun showAllergenTab() {
        refreshAllergyCautionTab()
    }

    fun showCollapsed() {
        this.T.value = true
    }

    fun setRecipeHeader(recipe: NutritionItem?) {
        recipeHeader = recipe?.name
    }

    fun setRecipeDetails(recipe: NutritionItem) {
        val preparationSteps = recipe.recipeDetails
        // Null or empty steps leave the previous value in place.
        if (!preparationSteps.isNullOrEmpty()) {
            _recipeDetails.value = preparationSteps
        }
    }

    fun setRecipeItem(recipe: NutritionItem) {
        relations = recipe.relations
    }

    fun resetTabs() {
        this.T.value = false
        isClearMeTabVisible = false
        nutritionTab.value = null
    }

    fun selectTab(position: Int) {
    }

    fun showLoadError() {
    }

    fun showNutritionItem(response: NutritionItem) {
        title = response.title
        description = response.description
        portion = response.portion
    }

    fun loadById(id: Int, isFirstTime: Boolean) {
        // When the data source returns null, nothing is subscribed and no progress events are
        // sent.
        loadNutritionItem(id, isFirstTime)?.subscribe()
    }

    fun loadNutritionItem(id: Int, isFirstTime: Boolean): Single<NutritionItem>? {
        // observeOn comes before the callbacks, so the error and success handlers run on the main
        // thread, as setting LiveData.value requires; doOnSubscribe is not moved by it and runs on
        // the subscribing thread.
        return dataSource.getNutritionItem(id, null, null)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { onSubscribe() }
            ?.doOnError { onNutritionError(isFirstTime, it) }
            ?.doOnSuccess { onItemFetched(isFirstTime) }
    }

    fun handleLoadedItem(response: NutritionItem?, isFirstTime: Boolean) {
        if (response != null) {
            // The empty-ingredients handling runs only when the list is empty and the
            // configuration flag is on.
            if (response.ingredients.isNullOrEmpty()
                && AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.handleEmptyIngredients")
            ) {
                NutritionUtils.handleEmptyIngredients(response)
            }
            bindNutritionItem(response, isFirstTime)
        } else {
            showLoadError()
        }

        // Progress stops and the perf event is tracked whether or not an item arrived.
        mutableEvents.value = BaseViewModel.BaseUiEvent.StopProgress
        PerfAnalyticsInteractor.getInstance().trackEvent("Nutrition Detail Screen", "firstMeaningfulInteraction")

        // Focus is requested only on later loads, and only while accessibility is enabled.
        accessibilityFocus.value = !isFirstTime && AccessibilityUtil.isAccessibilityEnabled()
    }

    fun bindNutritionItem(response: NutritionItem, isFirstTime: Boolean) {
        nutritionItem = response
        setRecipeHeader(response)
        // Clears tab state left from the previous item before the new item is bound.
        resetTabs()
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("appParams.isServingSizeEnabled")) {
            refreshAllergyCautionTab()
        }
        cachedResponse = response
        showNutritionItem(response)
        if (!nutritionItem?.relations.isNullOrEmpty()) {
            if (T.value != true) {
                showCollapsed()
            } else if (isFirstTime) {
                showAllergenTab()
            }
        }
        setRecipeDetails(response)
        setRecipeItem(response)
    }

    private fun onItemFetched(isFirstTime: Boolean) {
        mutableEvents.value = BaseViewModel.BaseUiEvent.StopProgress
        // On later loads IngredientsClicked follows StopProgress, so an observer that attaches
        // afterwards sees only IngredientsClicked.
        if (!isFirstTime) {
            mutableEvents.value = NutritionDetailsViewModelEvent.IngredientsClicked
        }
    }

    private fun onSubscribe() {
        mutableEvents.value = BaseViewModel.BaseUiEvent.StartProgress
    }

    private fun onNutritionError(isFirstTime: Boolean, throwable: Throwable) {
        mutableEvents.value = BaseViewModel.BaseUiEvent.StopProgress
        // A failed first load only stops progress; the error is shown only on later loads.
        if (!isFirstTime) {
            showLoadError()
        }
    }

    abstract class NutritionDetailsViewModelEvent : BaseViewModel.BaseUiEvent() {
        object IngredientsClicked : NutritionDetailsViewModelEvent()
    }

    companion object {
        @JvmField
        val CONTENT_DESCRIPTION_TAG: String? = null
    }
}
