/*
 * Backs a nutrition details screen. It fetches a NutritionItem through NutritionDataSource as an
 * RxJava Single observed on the Android main thread, then turns it into LiveData for the product
 * name, image, description span, nutrient rows, ingredient and allergen models, the related-items
 * drop-down and the tabs. loadData starts a load by external id or by recipe id. loadById and
 * applyItem pass results to onNutritionItemLoaded, whose onItemUpdated fills each section in a
 * fixed order. Many public methods build an AspectJ join point and run their body through a
 * companion advice that then reports to telemetry. init makes several LiveData fields one shared
 * instance under two names.
 */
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
import com.ralnotra.nutrition.helpers.BaseNutritionHelper
import com.ralnotra.nutrition.viewmodel.items.NutritionRecipeTabsUiModel
import com.ralnotra.nutrition.viewmodel.items.NutritionTabUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionDropdownPopupUIModel
import com.ralnotra.nutrition.viewmodel.items.UnderlineClickableSpanUiModel
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.nutrition.aop.AspectLogging
import com.ralnotra.nutrition.viewmodel.observer.NutritionObserver
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import com.ralnotra.androidsdk.nutrition.network.model.Nutrient
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.HTMLFormatter
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientAllergenUIModel
import android.text.SpannableString
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.nutrition.fragment.util.NutritionDisclaimerHelper
import androidx.annotation.VisibleForTesting
import com.ralnotra.mcdcoreapp.config.BuildAppConfig

/**
 * The default argument builds a NutritionDataSource, so the class can be constructed with no
 * arguments. Every fetch here goes through this one instance: fetchNutritionItem,
 * loadNutritionItem and the error text in handleError.
 */
class NutritionDetailsFragmentViewModel(val dataSource: NutritionDataSource = NutritionDataSource()) : BaseViewModel() {

    /**
     * selectDropDownItem reads this when accessibility settings are on. It passes the name to
     * AppCoreUtils.getRelationPosition, which chooses the relation in place of the tapped
     * position.
     */
    var selectedTabName: String? = ""
    /**
     * Passed into every nutrient row as its second argument (true only when the value is true). It
     * is also exposed as mAllergenTabContentLiveDataVisible and is one of the three flags
     * onItemUpdated checks before choosing the first tab.
     */
    val isTabVisible = MutableLiveData<Boolean>()
    /**
     * initData copies this into the tabs model the first time it builds one. When it is true,
     * resetRecipeTabs leaves the allergen tab's selection and background alone. It is separate
     * from the method of the same name.
     */
    var showAllergenTab = false
    var isDataLoaded = false
    var isPending = false
    var nutrientFilter: String? = null
    /**
     * Passed unchanged into each nutrient row built by buildNutritionTableRow.
     */
    var isTabSelected = false
    /**
     * Exposed as mProductComponentListLiveDataVisible. While it, isTabVisible and
     * isFirstOptionSelected are all unset, onItemUpdated selects the first tab.
     */
    val nutrientName = MutableLiveData<Boolean>()
    /**
     * Exposed as mNutrientsTabContentLiveDataVisible. onItemUpdated sets it to true only when none
     * of the three tab flags has ever been given a value.
     */
    val isFirstOptionSelected = MutableLiveData<Boolean>()

    /**
     * Must be set through setNutritionHelper before getNutritionHelper, updateNutritionTable or
     * buildIngredientAllergen runs. Reading it earlier throws Kotlin's uninitialized-property
     * exception. initData sets it first for this reason.
     */
    private lateinit var nutritionHelper: NutritionHelper

    /**
     * Set by setRecipeId and by populateFromItem from the bound item's id. initData loads by it
     * when no external id is used. buildNutritionTableRow compares nutrient names against it to
     * pick recipeTitle as the unit.
     */
    @JvmField
    var recipeId: String? = null

    /**
     * Overwritten with the response's description each time showNutritionItem runs.
     */
    var description: String? = null

    /**
     * Passed to NutritionUtils.buildSpannable with each ingredient statement and additional
     * ingredient name, so matches can be marked in the ingredient text.
     */
    var highlightText: String? = null

    /**
     * Written by setCategoryName and returned by getCategoryName through getNutritionId.
     */
    var category: String? = null

    var brand: String? = null

    /**
     * Read by initData when it builds the underline disclaimer span, so it must be set before
     * loadData for the span to carry it.
     */
    @JvmField
    var disclaimerText: String? = null

    /**
     * Appended at the end of every nutrient row description, in both layouts.
     */
    var brandName: String? = null

    /**
     * Replaced by setRecipeItem each time an item is bound, including with null. Drop-down
     * positions index into this list.
     */
    var relations: List<RelationItem>? = null

    //LiveData
    val uiEvents = MutableLiveData<BaseViewModel.BaseUiEvent>()
    /**
     * The same instance as mutableRecipeVisible. init sets it to false so the recipe section
     * starts hidden. handleError hides it again for the service error code noted there.
     */
    val recipeVisible = MutableLiveData<Boolean>()
    val emptyStateVisible = MutableLiveData<Boolean>()
    /**
     * onItemUpdated sets this to true as its last step, once every section has been filled. It is
     * exposed as rootContainerVisibleLiveData.
     */
    val contentVisible = MutableLiveData<Boolean>()
    val headerText: LiveData<String> = MutableLiveData()
    val spanClickEventLiveData: LiveData<ClickableSpanUIModel> = MutableLiveData()
    /**
     * Assigned in init to the same instance as mutableProductImage, which loadHeroImage writes.
     */
    val productImage: LiveData<ProductImageUIModel>

    val clearUpViewData = MutableLiveData<BaseViewModel.BaseUiEvent.ClearUpView?>()

    /**
     * showIngredients writes ClearUpView and then null here. Observers of the mapped clearUpEvent
     * see each clear request.
     */
    val clearUpEvents = MutableLiveData<BaseViewModel.BaseUiEvent.ClearUpView?>()

    /**
     * Passes ClearUpView through and maps every other value, including null, to null.
     * distinctUntilChanged then drops a value equal to the one before it.
     */
    val clearUpEvent: LiveData<BaseViewModel.BaseUiEvent.ClearUpView?> = Transformations.map(clearUpEvents) {
        when (it) {
            BaseViewModel.BaseUiEvent.ClearUpView -> it
            else -> null
        }
    }.distinctUntilChanged()

    /**
     * Rows written here reach nutritionTableRowData only when they differ, by equals, from the
     * previous row.
     */
    val nutritionTableRow = MutableLiveData<NutritionTableRowUiModel>()

    /**
     * An identity map followed by distinctUntilChanged. Writing an equal row twice notifies
     * observers once.
     */
    val nutritionTableRowData: LiveData<NutritionTableRowUiModel> = Transformations.map(nutritionTableRow) {
        it
    }.distinctUntilChanged()

    val accessibilityMode = MutableLiveData<Boolean>()

    /**
     * As with the row stream, repeated equal accessibility flags are delivered only once.
     */
    val accessibilityModeData: LiveData<Boolean> = Transformations.map(accessibilityMode) {
        it
    }.distinctUntilChanged()

    val accessibilityDelegateData = MutableLiveData<AccessibilityDelegateUiModel>()

    /**
     * setDescription writes LinkMovementMethod.getInstance(), which is a single shared object.
     * Through movementMethodData, observers therefore receive it only the first time.
     * mutableMovementMethod is this same instance.
     */
    val movementMethod = MutableLiveData<MovementMethod>()

    val movementMethodData: LiveData<MovementMethod> = Transformations.map(movementMethod) {
        it
    }.distinctUntilChanged()

    /**
     * Written by setNutritionDisclaimerString. Its length is the end of the underline span
     * initData builds: a text "Learn more" gives the range 0 to 10, and an unset text gives 0 to
     * 0.
     */
    val titleText = MutableLiveData<String>()

    /**
     * The same instance as mutableIngredients and ingredientsTextInflaterLiveData. showIngredients
     * replaces the whole list, and addRecipeFooter then appends the footer lines to it.
     */
    val ingredients = MutableLiveData<List<NutritionIngredientUIModel>>()

    /**
     * Shows an error only when the data source returns a localized message for the exception. The
     * recipe check and the performance event run either way.
     */
    fun handleError(ex: RuntimeException) {
        // Any RuntimeException that is not an McDException becomes null here. getLocalizedMessage
        // receives that null, and the error-code check below is then false.
        val mcdException = ex as? McDException
        val localizedMessage = dataSource.getLocalizedMessage(mcdException)
        if (localizedMessage != null) {
            uiEvents.value = BaseViewModel.BaseUiEvent.ShowError(localizedMessage, false, true, ex)
        }
        // Error -10037 from the service hides the recipe section
        if (mcdException?.errorCode == -10037) {
            recipeVisible.value = false
        }
        // The first-meaningful-interaction event is recorded on this failure path too, as
        // onNutritionItemLoaded and handleLoadedItem record it after a load.
        PerfAnalyticsInteractor.getInstance().recordEvent("Nutrition Detail Screen", "firstMeaningfulInteraction")
    }

    /**
     * Returns null when the data source gives no Single. observeOn moves the success and error
     * callbacks to the main thread, which LiveData's value setter needs. doOnSubscribe is not
     * moved by observeOn and runs on the subscribing thread, so callers must subscribe from the
     * main thread. getNutritionItem reaches this through its advice.
     */
    fun fetchNutritionItem(id: Int): Single<NutritionItem>? =
        dataSource.getNutritionItem(id, null, null)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                uiEvents.value = BaseViewModel.BaseUiEvent.ShowProgress
            }
            ?.doOnError {
                // Progress is stopped on failure as well as on success, so the indicator does not
                // stay up after an error.
                uiEvents.value = BaseViewModel.BaseUiEvent.StopProgress
            }
            ?.doOnSuccess {
                uiEvents.value = BaseViewModel.BaseUiEvent.StopProgress
            }

    /**
     * Needs the nutrition helper set. Does nothing when the helper disables footers or the item
     * has no footer lines. Each footer line becomes an ingredient model with no heading and no
     * allergens.
     */
    fun addRecipeFooter(recipe: NutritionItem) {
        if (getNutritionHelper().isFooterEnabled() && !EmptyChecker.isEmpty(recipe.footer)) {
            val footerModels = ArrayList<NutritionIngredientUIModel>()
            for (footerText in recipe.footer) {
                footerModels.add(createIngredientModel(null, SpannableStringBuilder(footerText), null, null))
            }
            // Copies the current list, or starts an empty one when no list was posted. Ingredients
            // [A, B] with one footer line become [A, B, footer].
            val updatedIngredients = ingredients.value?.toMutableList() ?: ArrayList()
            updatedIngredients.addAll(footerModels)
            // A new list is assigned, not the old one mutated, so observers receive a fresh value.
            ingredients.value = updatedIngredients.toList()
        }
    }

    /**
     * Routes a loaded item. An item with nutrients is bound, an item without nutrients is fetched
     * again by its id, and a null item hides the ingredients. Progress stops and the performance
     * event is recorded in every case.
     */
    fun onNutritionItemLoaded(item: NutritionItem?, isFirstTime: Boolean) {
        if (item != null) {
            // A null nutrient list counts as zero, so it takes the fetch-again branch.
            if ((item.nutrients?.size ?: 0) > 0) {
                // Empty ingredients are filled by NutritionUtils.handleEmptyIngredients only when
                // the handleEmptyIngredients flag is on. This runs before onItemUpdated so that
                // showIngredients sees the filled list.
                if (AppCoreUtils.isEmpty(item.ingredients) && AppConfigurationManager.getConfiguration().getBooleanForKey(
                        "user_interface.handleEmptyIngredients"
                    )
                ) {
                    NutritionUtils.handleEmptyIngredients(item)
                }
                onItemUpdated(item, true)
            } else {
                // Starts a new load by id with the same first-time flag. Its result returns
                // through the observer built in initFetchingRecipeDetails.
                loadItemById(item.id, isFirstTime)
            }
        } else {
            onIngredientsUnavailable()
        }
        uiEvents.value = BaseViewModel.BaseUiEvent.StopProgress
        PerfAnalyticsInteractor.getInstance().recordEvent("Nutrition Detail Screen", "firstMeaningfulInteraction")
        // Later loads, such as the one selectDropDownItem starts with false, ask the screen to
        // move accessibility focus. The first load does not.
        if (!isFirstTime && AccessibilityUtil.isAccessibilityEnabled()) {
            uiEvents.value = NutritionDetailsViewModelEvent.RequestFocusIfAccessibilitySettingEnabled
        }
    }

    /**
     * Rebuilds the ingredient list from the item. Only ingredients for which
     * NutritionUtils.containsAllergen is true are listed.
     */
    fun showIngredients(item: NutritionItem) {
        // Asks clearUpEvent observers to clear the old views. Resetting to null at once means the
        // next call emits ClearUpView again; distinctUntilChanged would otherwise drop it as a
        // repeat.
        clearUpEvents.value = BaseViewModel.BaseUiEvent.ClearUpView
        clearUpEvents.value = null
        val ingredientList = ArrayList<NutritionIngredientUIModel>()
        for (ingredient in item.ingredients) {
            val additionalIngredientName = NutritionUtils.buildSpannable(
                getNutritionHelper().getAdditionalIngredientName(ingredient.additionalIngredient),
                highlightText
            )
            // The statement and the additional name are joined by one space, and both go through
            // buildSpannable with highlightText.
            var ingredientName: SpannableStringBuilder = NutritionUtils.buildSpannable(ingredient.ingredientStatement, highlightText)
                .append(" ").append(additionalIngredientName)
            // When both parts are empty, the joined text is just the separating space. It is
            // replaced with an empty builder so the allergen check sees no text.
            if (ingredientName.toString() == " ") {
                ingredientName = SpannableStringBuilder("")
            }
            val containsAllergen = NutritionUtils.containsAllergen(
                ingredientName,
                ingredient.allergen,
                ingredient.additionalAllergen
            )
            // With the empty-ingredients flag off, the first ingredient that fails the allergen
            // check hides the ingredients section and stops the loop.
            if (!canHandleEmptyIngredients() && !containsAllergen) {
                onIngredientsUnavailable()
                break
            }
            if (containsAllergen) {
                ingredientList.add(
                    createIngredientModel(
                        ingredient.name,
                        ingredientName,
                        ingredient.allergen,
                        ingredient.additionalAllergen
                    )
                )
            }
        }
        // Posted even after the loop breaks. With ingredients [a, b] where only a passes and the
        // flag is off, the list is [a] and the section is hidden.
        ingredients.value = ingredientList
    }
    /**
     * Set by bindNutritionItem. refreshAllergyCautionTab reads its nutrients.
     */
    private var nutritionItem: NutritionItem? = null
    /**
     * Set by bindNutritionItem and cleared by clearCachedData, which populateFromItem calls.
     */
    private var cachedResponse: NutritionItem? = null
    private var recipeHeader: String? = null
    /**
     * Written by setServingSizeAdvice. refreshAllergyCautionTab passes it to
     * BaseNutritionHelper.getNutrientsText with the nutrients. It is separate from the
     * mutableServingSize LiveData.
     */
    private var servingSize: String? = null
    /**
     * resetTabs clears this each time an item is bound.
     */
    private var isClearMeTabVisible: Boolean = false

    private var title: String? = null
    private var servingText: String? = null
    /**
     * Written by setContentDescriptionAdvice. It is separate from the mutableContentDescription
     * LiveData.
     */
    private var contentDescription: String? = null
    private var portion: String? = null

    private val mutableServing = MutableLiveData<Boolean>()
    val serving: LiveData<Boolean> = mutableServing
    /**
     * Drop-down visibility. showCollapsed sets it to true, and resetTabs sets it to false.
     * bindNutritionItem reads it before resetting, and the screen observes it through U and
     * mDropDownViewVisibleLiveData.
     */
    private val T = MutableLiveData<Boolean>()
    val U: LiveData<Boolean> = T

    /**
     * recipeDetails and recipeSteps both read this one instance, so setRecipeDetails updates both.
     */
    private val _recipeDetails = MutableLiveData<String>()
    val recipeDetails: LiveData<String> = _recipeDetails
    val recipeSteps: LiveData<String> = _recipeDetails

    /**
     * Assigned in init to the same instance as mutableNutritionTab. resetTabs sets it to null.
     * bindNutritionItem and updateNutritionTabAdvice put a fresh model back.
     */
    val nutritionTab: MutableLiveData<NutritionTabUIModel>
    /**
     * handleLoadedItem sets this. It is true only for later loads while accessibility is enabled.
     */
    val accessibilityFocus = MutableLiveData<Boolean>()
    /**
     * mutableEvents, events, mutableUiEvent and uiEvent are all the uiEvents instance. An event
     * posted under any of these names reaches every observer.
     */
    private val mutableEvents = uiEvents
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
        // isNullOrEmpty treats a null item, null nutrients and an empty list alike. copy on a null
        // tab value leaves the tab null, so callers set a model first, as bindNutritionItem does.
        if (nutritionItem?.nutrients.isNullOrEmpty()) {
            nutritionTab.value = nutritionTab.value?.copy(isVisible = false)
        } else {
            // Text is built only when both nutrients and a serving size are present.
            val text = nutritionItem?.nutrients?.let { nutrients ->
                servingSize?.let { size ->
                    BaseNutritionHelper.getNutrientsText(nutrients, size)
                }
            }

            if (text.toString() == "") {
                nutritionTab.value = nutritionTab.value?.copy(isVisible = false)
            } else {
                // copy keeps the model's other properties and replaces only visibility and text.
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
        // Shares refreshAllergyCautionTab's rules. bindNutritionItem calls it for first loads that
        // find the drop-down already shown.
        refreshAllergyCautionTab()
    }

    fun showCollapsed() {
        // Makes the related-items drop-down visible through U.
        this.T.value = true
    }

    fun setRecipeHeader(recipe: NutritionItem?) {
        // A null recipe clears the stored header.
        recipeHeader = recipe?.name
    }

    fun setRecipeDetails(recipe: NutritionItem) {
        // Null or empty steps leave _recipeDetails unchanged, so the steps posted for an earlier
        // item stay.
        val preparationSteps = recipe.recipeDetails
        if (!preparationSteps.isNullOrEmpty()) {
            _recipeDetails.value = preparationSteps
        }
    }

    fun setRecipeItem(recipe: NutritionItem) {
        // Replaced on every bind. A null list makes hasRecipes false and leaves the drop-down with
        // no labels.
        relations = recipe.relations
    }

    /**
     * Hides the drop-down and sets the tab model to null. Callers that refresh the tab afterwards
     * must assign a new model, because copy on null stays null.
     */
    fun resetTabs() {
        this.T.value = false
        isClearMeTabVisible = false
        nutritionTab.value = null
    }

    fun selectTab(position: Int) {
    }

    fun showLoadError() {
    }

    /**
     * Copies the response's title, description and portion into plain fields. These fields are not
     * LiveData.
     */
    fun showNutritionItem(response: NutritionItem) {
        title = response.title
        description = response.description
        portion = response.portion
    }

    /**
     * Subscribes and passes the result to onNutritionItemLoaded. The empty error consumer keeps
     * RxJava from raising an unhandled-error exception; failures are handled only by
     * onNutritionError. The subscription is kept in mDisposables.
     */
    fun loadById(id: Int, isFirstTime: Boolean) {
        loadNutritionItem(id, isFirstTime)
            ?.subscribe({ onNutritionItemLoaded(it, isFirstTime) }, { })
            ?.let { mDisposables.add(it) }
    }

    /**
     * Returns null when the data source gives no Single. Subscribing posts StartProgress, whereas
     * fetchNutritionItem posts ShowProgress. Both outcomes stop progress, and later loads also
     * post IngredientsClicked on success or call showLoadError on failure.
     */
    fun loadNutritionItem(id: Int, isFirstTime: Boolean): Single<NutritionItem>? {
        return dataSource.getNutritionItem(id, null, null)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { onSubscribe() }
            ?.doOnError { onNutritionError(isFirstTime, it) }
            ?.doOnSuccess { onItemFetched(isFirstTime) }
    }

    /**
     * Binds a response without fetching again when it has no nutrients, unlike
     * onNutritionItemLoaded. handleNutritionResponseAdvice always passes true here.
     */
    fun handleLoadedItem(response: NutritionItem?, isFirstTime: Boolean) {
        if (response != null) {
            // Empty ingredients are filled before binding, and only when the
            // handleEmptyIngredients flag is on.
            if (response.ingredients.isNullOrEmpty()
                && AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.handleEmptyIngredients")
            ) {
                NutritionUtils.handleEmptyIngredients(response)
            }
            bindNutritionItem(response, isFirstTime)
        } else {
            showLoadError()
        }

        mutableEvents.value = BaseViewModel.BaseUiEvent.StopProgress
        PerfAnalyticsInteractor.getInstance().recordEvent("Nutrition Detail Screen", "firstMeaningfulInteraction")

        // Through handleNutritionResponse, isFirstTime is true, so this is always false on that
        // path. It becomes true only for a later load with accessibility enabled.
        accessibilityFocus.value = !isFirstTime && AccessibilityUtil.isAccessibilityEnabled()
    }

    /**
     * Binds an item in a fixed order: store it, reset and rebuild the tab, cache it, copy its
     * texts, show the drop-down for relations, then set steps and relations.
     */
    fun bindNutritionItem(response: NutritionItem, isFirstTime: Boolean) {
        nutritionItem = response
        setRecipeHeader(response)
        // Must be read before resetTabs, which sets T to false. If the drop-down was shown and
        // this is a first load of an item with relations, showAllergenTab runs below.
        val wasDropDownShown = T.value == true
        resetTabs()
        // A fresh model replaces the null that resetTabs left, so refreshAllergyCautionTab's copy
        // has an object to work on.
        nutritionTab.value = NutritionTabUIModel()
        // The tab text is refreshed here only when the serving-size flag is on.
        if (AppConfigurationManager.getConfiguration().getBooleanForKey("appParams.isServingSizeEnabled")) {
            refreshAllergyCautionTab()
        }
        cachedResponse = response
        showNutritionItem(response)
        // Reads the new item's relations from nutritionItem. The relations field still holds the
        // previous item's list until setRecipeItem runs below.
        if (!nutritionItem?.relations.isNullOrEmpty()) {
            showCollapsed()
            if (wasDropDownShown && isFirstTime) {
                showAllergenTab()
            }
        }
        setRecipeDetails(response)
        // Runs last, so the relations field matches this item from here on. onItemUpdated builds
        // the drop-down labels from it next.
        setRecipeItem(response)
    }

    /**
     * Success hook for loadNutritionItem. Later loads tell the screen to show the ingredients
     * section through IngredientsClicked.
     */
    private fun onItemFetched(isFirstTime: Boolean) {
        mutableEvents.value = BaseViewModel.BaseUiEvent.StopProgress
        if (!isFirstTime) {
            mutableEvents.value = NutritionDetailsViewModelEvent.IngredientsClicked
        }
    }

    private fun onSubscribe() {
        mutableEvents.value = BaseViewModel.BaseUiEvent.StartProgress
    }

    /**
     * Failure hook for loadNutritionItem. It stops progress, and only later loads call
     * showLoadError.
     */
    private fun onNutritionError(isFirstTime: Boolean, throwable: Throwable) {
        mutableEvents.value = BaseViewModel.BaseUiEvent.StopProgress
        if (!isFirstTime) {
            showLoadError()
        }
    }

    /**
     * These events extend BaseUiEvent, so they travel on uiEvents with the base events, and the
     * screen tells them apart by type.
     */
    abstract class NutritionDetailsViewModelEvent : BaseViewModel.BaseUiEvent() {
        /**
         * Posted by onItemFetched after a successful later load.
         */
        object IngredientsClicked : NutritionDetailsViewModelEvent()

        /**
         * Posted by onDisclaimerClickAdvice when the disclaimer is tapped.
         */
        object DisclaimerClicked : NutritionDetailsViewModelEvent()

        /**
         * toggleDropDown posts this when it opens the drop-down.
         */
        object DropDownSelected : NutritionDetailsViewModelEvent()

        /**
         * Posted by toggleDropDown when it closes the drop-down, and by selectDropDownItem after a
         * choice.
         */
        object DropDownUnselected : NutritionDetailsViewModelEvent()

        /**
         * Posted by onNutritionItemLoaded after a later load while accessibility is enabled.
         */
        object RequestFocusIfAccessibilitySettingEnabled : NutritionDetailsViewModelEvent()

        /**
         * The screen creates the relations' drop-down window from this model.
         */
        data class InitPopup(val popupUiModel: NutritionDropdownPopupUIModel) : NutritionDetailsViewModelEvent()

        /**
         * The header icon is read out with this text.
         */
        data class SetAccessibilityForHeaderIconEvent(val textId: Int) : NutritionDetailsViewModelEvent()
    }

    /**
     * Holds the join point static parts and the bodies and advices behind the wrapper methods.
     * Each advice calls its body, reports the join point with any result through the telemetry
     * manager when one is available, and returns that result.
     */
    companion object {
        /**
         * Assigned once in the companion's init block to the class's simple name.
         * fetchRecipeByExternalId logs under it.
         */
        @JvmField
        val CONTENT_DESCRIPTION_TAG: String?

        @JvmField
        var loadItemStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var updateItemStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getEnabledStateStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setUuidStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var fetchRecipeStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setProductNameStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getNutritionIdStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var setRecipeIdStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var getLoadingStateStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var titleStaticPart: JoinPoint.StaticPart? = null
        @JvmField
        var subtitleStaticPart: JoinPoint.StaticPart? = null

        // Around advice: runs the woven body, then reports the join point to global telemetry.
        @JvmStatic
        fun telemetryAroundLoadItem(
            model: NutritionDetailsFragmentViewModel,
            position: Int,
            flag: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            loadItem(model, position, flag, joinPoint)
            // gTelemetry may give no manager, and the safe call then skips recording. The body
            // above has already run.
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            // Null is returned because the advised member returns nothing.
            return null
        }

        @JvmStatic
        fun getEnabledStateBody(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): LiveData<*> {
            return model.enabledState
        }

        @JvmStatic
        fun setUuidBody(model: NutritionDetailsFragmentViewModel, uuid: String?, point: JoinPoint?) {
            // The uuid field is stored as given. Nothing else in this class reads it.
            model.uuid = uuid
        }

        // Builds the join point for the load callback and runs the logging advice directly.
        @JvmStatic
        fun updateItem(model: NutritionDetailsFragmentViewModel, nutritionItem: NutritionItem?, isFirstTime: Boolean) {
            // Join point arguments are Objects, so the boolean is boxed by
            // Conversions.booleanObject. The this and target slots are null here because the call
            // is made from the companion.
            val point: JoinPoint = Factory.makeJP(
                updateItemStaticPart, null, null,
                arrayOf<Any?>(model, nutritionItem, Conversions.booleanObject(isFirstTime))
            )
            // Passes the same point twice: as the plain join point and, cast, as the
            // ProceedingJoinPoint that the AspectJ runtime's join point object also implements.
            telemetryAroundApplyItem(model, nutritionItem, isFirstTime, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
        }

        @JvmStatic
        fun telemetryAroundGetEnabledState(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // A getter's advice returns the value it read and also records it as the join point's
            // result.
            val data: LiveData<*> = getEnabledStateBody(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, data)
            return data
        }

        @JvmStatic
        fun fetchRecipeByExternalId(
            model: NutritionDetailsFragmentViewModel,
            externalId: String?,
            isFirstTime: Boolean,
            point: JoinPoint?
        ) {
            // Success and failure are handled by the two observers wrapped in one
            // NutritionObserver.
            val observer = NutritionObserver<NutritionItem>(
                RecipeDetailsObserver(model, isFirstTime),
                RecipeDetailsErrorObserver(model)
            )
            try {
                // Integer.valueOf throws NumberFormatException for null or non-numeric text such
                // as "12a". The failure is logged, and nothing is fetched.
                val externalID = Integer.valueOf(externalId)
                // Goes through getNutritionItemAdvice to fetchNutritionItem, so ShowProgress and
                // StopProgress are posted around this fetch.
                val single: Single<NutritionItem>? = model.getNutritionItem(externalID)
                single?.subscribe(observer)
            } catch (e: NumberFormatException) {
                McDLog.e(CONTENT_DESCRIPTION_TAG, "Exception in ", e)
            }
            // The observer is added to mDisposables even when parsing failed and nothing was
            // subscribed.
            model.mDisposables.add(observer)
        }

        @JvmStatic
        fun telemetryAroundSetUuid(
            model: NutritionDetailsFragmentViewModel,
            uuid: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setUuidBody(model, uuid, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun applyItem(
            model: NutritionDetailsFragmentViewModel,
            nutritionItem: NutritionItem?,
            isFirstTime: Boolean,
            point: JoinPoint?
        ) {
            // The body of the advised load callback. It hands the item straight to
            // onNutritionItemLoaded.
            model.onNutritionItemLoaded(nutritionItem, isFirstTime)
        }

        @JvmStatic
        fun telemetryAroundFetchRecipe(
            model: NutritionDetailsFragmentViewModel,
            externalId: String?,
            isFirstTime: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            fetchRecipeByExternalId(model, externalId, isFirstTime, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setProductNameBody(model: NutritionDetailsFragmentViewModel, productName: String?, point: JoinPoint?) {
            model.productName = productName
        }

        @JvmStatic
        fun telemetryAroundApplyItem(
            model: NutritionDetailsFragmentViewModel,
            nutritionItem: NutritionItem?,
            isFirstTime: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            applyItem(model, nutritionItem, isFirstTime, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getNutritionId(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): String? {
            // getCategoryName returns this value, so the category name is read from the category
            // field.
            return model.category
        }

        @JvmStatic
        fun telemetryAroundSetProductName(
            model: NutritionDetailsFragmentViewModel,
            productName: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setProductNameBody(model, productName, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setRecipeId(model: NutritionDetailsFragmentViewModel, recipeId: String?, point: JoinPoint?) {
            // The plain body of setRecipeId. Only the advice around it reports to telemetry.
            model.recipeId = recipeId
        }

        @JvmStatic
        fun telemetryAroundGetNutritionId(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The value read is both recorded with the join point and returned to getCategoryName.
            val nutritionId: String? = getNutritionId(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, nutritionId)
            return nutritionId
        }

        @JvmStatic
        fun getLoadingStateBody(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): LiveData<*> {
            return model.loadingState
        }

        @JvmStatic
        fun telemetryAroundSetRecipeId(
            model: NutritionDetailsFragmentViewModel,
            recipeId: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setRecipeId(model, recipeId, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.gTelemetry()
            manager?.recordExecution(joinPoint, 0L, 0L, null)
            return null
        }

        init {
            // The simple class name becomes the log tag. TAG below holds the same text.
            val tag: String = NutritionDetailsFragmentViewModel::class.java.simpleName
            CONTENT_DESCRIPTION_TAG = tag
        }
        /**
         * These static parts work like the ones above. loadData, refreshNutritionData and the
         * wrapper methods near the end of the class pass them to Factory.makeJP.
         */
        @JvmField
        var refreshNutritionDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var loadByExternalIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setRecipeItemJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var bindItemJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSelectedLabelLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var fetchNutritionItemJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var createAllergenModelJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var initDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var loadHeroImageJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var selectRelationItemJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getExpandedStateJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var loadByIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setDisclaimerTextJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var loadByPrimaryIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getAccessibilityLabelJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setNutritionHelperJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var buildIngredientModelJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getClearUpEventJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var populateFromItemJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getNutritionItemIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var initFetchingRecipeDetailsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getUnderlineSpanLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setCaloriesTabLabelJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setServingTabLabelJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getNutritionVisibleJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var clearCachedDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getRecipeTabsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSpanClickEventJoinPoint: JoinPoint.StaticPart? = null

        @JvmField
        val TAG: String? = NutritionDetailsFragmentViewModel::class.java.simpleName

        @JvmStatic
        fun getSelectedLabelLiveData(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): LiveData<String> {
            // nutritionTitleLive is the same instance as mutableTitle, so this is the drop-down's
            // label stream.
            return model.nutritionTitleLive
        }

        @JvmStatic
        fun bindItemAdvice(
            model: NutritionDetailsFragmentViewModel,
            item: NutritionItem?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // From here on, advices report through McDTelemetryManager.Companion.getGtManager and
            // trackJoinPoint, while those above use gTelemetry and recordExecution. A null manager
            // skips the report in both.
            bindItem(model, item, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setDisclaimerText(model: NutritionDetailsFragmentViewModel, disclaimer: String?, point: JoinPoint?) {
            // Stores the text only. initData builds the span from it, so a change after loadData
            // does not rebuild the span.
            model.disclaimerText = disclaimer
        }

        @JvmStatic
        fun getSelectedLabelLiveDataAdvice(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val data: LiveData<String> = getSelectedLabelLiveData(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, data)
            return data
        }

        /**
         * Runs in a fixed order: set the helper, refresh from the current item, build the tabs
         * model once, start a load, then post the disclaimer span. The tab labels, showAllergenTab
         * and disclaimer fields must be set before this runs.
         */
        @JvmStatic
        fun initData(model: NutritionDetailsFragmentViewModel, point: JoinPoint?) {
            // Set first because later steps and the loaded-item path call into the helper. Each
            // call replaces it with a new NutritionHelper.
            model.setNutritionHelper(NutritionHelper())
            model.refreshNutritionData()
            // The tabs model is built only when none exists, so a second loadData keeps the
            // existing listeners, labels and selections.
            if (model.recipeTabs.value == null) {
                model.recipeTabs.value = NutritionRecipeTabsUiModel(
                    loadingFlagsListener = LoadingFlagsUpdater(model),
                    secondaryFlagsListener = LoadingFlagsClearer(model),
                    refreshFlagsListener = FlagsRefresher(model),
                    cacheKey = model.cacheKey,
                    caloriesTabLabel = model.caloriesTabLabel,
                    nutrientsTabLabel = model.nutrientsTabLabel,
                    servingTabLabel = model.servingTabLabel
                )
                // Copies the allergen flag and both tab titles into the model's observable fields.
                // Values set after this point do not reach it.
                model.recipeTabs.value?.showAllergenTab?.set(model.showAllergenTab)
                model.recipeTabs.value?.allergensTabLabel?.set(model.allergenTitle)
                model.recipeTabs.value?.ingredientsTabLabel?.set(model.ingredientsTabTitle)
            }
            val nutritionalInfoChoiceEnabled = AppCoreUtils.isNutritionalInfoChoiceEnabled()
            println("nutritionalInfoChoiceEnabled: $nutritionalInfoChoiceEnabled")
            val externalId: String? = model.externalId
            // When nutritional info choice is enabled and an external id is present, the item is
            // loaded by external id; otherwise it is loaded by recipeId when one is set. With
            // neither, nothing is loaded.
            if (nutritionalInfoChoiceEnabled && externalId != null) {
                model.loadItemByExternalId(externalId, true)
            } else {
                val recipeId: String? = model.recipeId
                if (recipeId != null) {
                    model.loadRecipeById(recipeId, true)
                }
            }
            // The loads above deliver on the main thread's queue after this method returns, so
            // this reads the item bound before, if any.
            val current: NutritionItem? = model.currentItem2
            if (current != null) {
                model.setRecipeItem(current)
                val tmpId: String = current.getExternalId().toString()
                val tmpName: String? = current.getName()
                AnalyticsHelper.getInstance().trackOfferDetails(tmpId, tmpName, false, 0, null)
            }
            // The first span runs from 0 to the length of titleText, or 0 to 0 when no text was
            // set, and carries disclaimerText.
            model.underlineSpan.value = UnderlineClickableSpanUiModel(
                0,
                model.titleText.value?.length ?: 0,
                model.disclaimerText,
                clickableText = model.titleText.value,
                onClick = DisclaimerClickedFirst(model)
            )
            // When the configuration has the urls.health_canada key, a second span replaces the
            // first. It uses the disclaimer from NutritionDisclaimerHelper.getBoldSpannedString
            // with the two resource strings and has its own click listener.
            if (AppConfigurationManager.getConfiguration().hasKey("urls.health_canada")) {
                val a_little: String = McDUtils.getString(R.string.nutrition_a_little)
                val a_lot: String = McDUtils.getString(R.string.nutrition_a_lot)
                val disclaimer: SpannableString? =
                    NutritionDisclaimerHelper.getBoldSpannedString(model.disclaimerText, a_little, a_lot)
                model.underlineSpan.value = UnderlineClickableSpanUiModel(
                    0,
                    model.titleText.value?.length ?: 0,
                    spannedTitle = disclaimer,
                    clickableText = model.titleText.value,
                    onClick = DisclaimerClickedSecond(model)
                )
            }
        }

        @JvmStatic
        fun setDisclaimerTextAdvice(
            model: NutritionDetailsFragmentViewModel,
            disclaimer: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setDisclaimerText(model, disclaimer, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun initDataAdvice(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            initData(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun selectRelationItem(model: NutritionDetailsFragmentViewModel, position: Int, point: JoinPoint?) {
            // With null relations nothing happens. A position outside a non-null list throws.
            val relationItem: RelationItem? = model.relations?.get(position)
            // Only a default relation changes the title. The subtitle, which the drop-down uses as
            // its content description, also changes when accessibility settings are enabled.
            if (relationItem != null && relationItem.isDefault()) {
                model.mutableTitle.value = relationItem.getLabel()
                if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
                    model.mutableSubtitle.value = relationItem.getLabel()
                }
            }
        }

        @JvmStatic
        fun getAccessibilityLabel(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): String? {
            return model.accessibilityLabel
        }

        @JvmStatic
        fun getExpandedState(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): LiveData<Boolean> {
            return model.expandedState
        }

        @JvmStatic
        fun selectRelationItemAdvice(
            model: NutritionDetailsFragmentViewModel,
            position: Int,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            selectRelationItem(model, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setNutritionHelper(model: NutritionDetailsFragmentViewModel, helper: NutritionHelper, point: JoinPoint?) {
            // Fills the lateinit helper. setNutritionHelper reaches this through its advice.
            model.nutritionHelper = helper
        }

        @JvmStatic
        fun getAccessibilityLabelAdvice(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val label: String? = getAccessibilityLabel(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, label)
            return label
        }

        @JvmStatic
        fun setNutritionHelperAdvice(
            model: NutritionDetailsFragmentViewModel,
            helper: NutritionHelper,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setNutritionHelper(model, helper, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getExpandedStateAdvice(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val data: LiveData<Boolean> = getExpandedState(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, data)
            return data
        }

        @JvmStatic
        fun loadByPrimaryId(
            model: NutritionDetailsFragmentViewModel,
            id: String?,
            isFirstTime: Boolean,
            point: JoinPoint?
        ) {
            try {
                // Integer.parseInt throws NumberFormatException for null or non-numeric text. The
                // failure is logged, and no load starts.
                model.loadItemById(Integer.parseInt(id), isFirstTime)
            } catch (e: NumberFormatException) {
                McDLog.e(TAG, "Exception in ", e)
            }
        }

        /**
         * Builds one ingredient row. The heading becomes plain text and a spoken heading, the
         * description keeps its spans, and the allergen part comes from createAllergenModel.
         * htmlFormatter must be set through setHtmlFormatter first.
         */
        @JvmStatic
        fun buildIngredientModel(
            model: NutritionDetailsFragmentViewModel,
            achNutritionContentMap: String?,
            acnutritionContentDesc: SpannableStringBuilder,
            achAllergenImages: String?,
            achAdditionalAllergenImages: String?,
            point: JoinPoint?
        ): NutritionIngredientUIModel {
            val ingredientText: String = model.htmlFormatter?.fromHtml(achNutritionContentMap ?: "").toString()
            // The heading's special symbols are turned into spoken text and then marked as a
            // heading for accessibility.
            val conMessage: String = AppCoreUtils.convertTextToHeading(
                AccessibilityUtil.getContentDescriptionForSpecialSymbols(
                    model.htmlFormatter?.fromHtml(achNutritionContentMap ?: "").toString()
                )
            )
            // True whenever a heading is given. Footer lines pass null, so theirs is false.
            val isHidden: Boolean = achNutritionContentMap != null
            val contentDesc: String = AccessibilityUtil.getContentDescriptionForSpecialSymbols(
                model.htmlFormatter?.fromHtml(acnutritionContentDesc.toString()).toString()
            )
            // An empty description gives false. Footer lines and every ingredient that passed the
            // allergen check have text here.
            val isAllergies: Boolean = acnutritionContentDesc.length > 0
            // For footer lines both allergen strings are null. With the helper's allergen feature
            // on, buildIngredientAllergen then returns a model with both texts null and both flags
            // false.
            val createAllergenModel: NutritionIngredientAllergenUIModel? =
                model.createAllergenModel(achAllergenImages, achAdditionalAllergenImages)
            return NutritionIngredientUIModel(
                ingredientText,
                conMessage,
                isHidden,
                acnutritionContentDesc,
                contentDesc,
                isAllergies,
                createAllergenModel
            )
        }

        @JvmStatic
        fun getClearUpEvent(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?
        ): LiveData<BaseViewModel.BaseUiEvent.ClearUpView?> {
            return model.clearUpEvent
        }

        @JvmStatic
        fun loadByPrimaryIdAdvice(
            model: NutritionDetailsFragmentViewModel,
            id: String?,
            isFirstTime: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            loadByPrimaryId(model, id, isFirstTime, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun buildIngredientModelAdvice(
            model: NutritionDetailsFragmentViewModel,
            achNutritionContentMap: String?,
            acnutritionContentDesc: SpannableStringBuilder,
            achAllergenImages: String?,
            achAdditionalAllergenImages: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val ingredientModel: NutritionIngredientUIModel = buildIngredientModel(
                model,
                achNutritionContentMap,
                acnutritionContentDesc,
                achAllergenImages,
                achAdditionalAllergenImages,
                joinPoint
            )
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, ingredientModel)
            return ingredientModel
        }

        @JvmStatic
        fun populateFromItem(model: NutritionDetailsFragmentViewModel, point: JoinPoint?) {
            // Does nothing without a bound item. Otherwise it takes recipeId from the item's id,
            // loads the hero image when there is a URL, and drops the cached response.
            val current: NutritionItem? = model.currentItem2
            if (current != null) {
                try {
                    model.recipeId = current.getId().toString()
                } catch (e: NumberFormatException) {
                    McDLog.e(TAG, "exception", e)
                }
                val heroImageUrl: String? = current.getHeroImageUrl()
                // A null URL leaves the current product image as it is.
                if (heroImageUrl != null) {
                    model.loadHeroImage(heroImageUrl)
                }
                model.clearCachedData()
            }
        }

        @JvmStatic
        fun getClearUpEventAdvice(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val data: LiveData<BaseViewModel.BaseUiEvent.ClearUpView?> = getClearUpEvent(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, data)
            return data
        }

        @JvmStatic
        fun getNutritionItemId(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): String? {
            return model.nutritionItemId
        }

        @JvmStatic
        fun initFetchingRecipeDetails(
            model: NutritionDetailsFragmentViewModel,
            recipeId: Int,
            isFirstTime: Boolean,
            point: JoinPoint?
        ) {
            // Success goes to FetchedRecipeObserver and failure to
            // InitFetchingRecipeDetailsObserver, both wrapped in one NutritionObserver.
            val observer = NutritionObserver<NutritionItem>(
                FetchedRecipeObserver(model, isFirstTime),
                InitFetchingRecipeDetailsObserver(model)
            )
            // loadNutritionItem adds the progress events and the later-load hooks. A null Single
            // skips the subscribe, but the observer is still added below.
            val single: Single<NutritionItem>? = model.loadNutritionItem(recipeId, isFirstTime)
            single?.subscribe(observer)
            model.getDisposables().add(observer)
        }

        @JvmStatic
        fun populateFromItemAdvice(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            populateFromItem(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun getNutritionItemIdAdvice(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val itemId: String? = getNutritionItemId(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, itemId)
            return itemId
        }

        @JvmStatic
        fun initFetchingRecipeDetailsAdvice(
            model: NutritionDetailsFragmentViewModel,
            recipeId: Int,
            isFirstTime: Boolean,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            initFetchingRecipeDetails(model, recipeId, isFirstTime, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setServingTabLabel(model: NutritionDetailsFragmentViewModel, label: String?, point: JoinPoint?) {
            // Read only when initData first builds the tabs model, so it must be set before
            // loadData.
            model.servingTabLabel = label
        }

        @JvmStatic
        fun getUnderlineSpanLiveData(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?
        ): LiveData<UnderlineClickableSpanUiModel> {
            // clickableSpan is the same instance as underlineSpan, which initData writes.
            return model.clickableSpan
        }

        @JvmStatic
        fun setServingTabLabelAdvice(
            model: NutritionDetailsFragmentViewModel,
            label: String?,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            setServingTabLabel(model, label, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setCaloriesTabLabel(model: NutritionDetailsFragmentViewModel, label: String?, point: JoinPoint?) {
            // setCaloriesText stores its text here, as a tab label. The calories LiveData is fed
            // by setEnergyText instead.
            model.caloriesTabLabel = label
        }

        @JvmStatic
        fun getUnderlineSpanLiveDataAdvice(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            val data: LiveData<UnderlineClickableSpanUiModel> = getUnderlineSpanLiveData(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, data)
            return data
        }

        @JvmStatic
        fun getNutritionVisible(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): LiveData<Boolean> {
            // nutritionVisible starts true in init.
            return model.nutritionVisible
        }
        // Join point static parts, filled in by the AspectJ weaver's static initialiser.
        @JvmField
        var setEnergyTextJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getUiEventLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setContentBodyJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getErrorVisibleLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getRecipeVisibleLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setAllergensTextJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getSubtitleLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var handleNutritionResponseJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getTitleLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setContentTitleJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getDropdownIconLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getItemIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getLoadingVisibleLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getDropdownExpandedLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp01: JoinPoint.StaticPart? = null
        @JvmField
        var tjp02: JoinPoint.StaticPart? = null
        @JvmField
        var tjp03: JoinPoint.StaticPart? = null
        @JvmField
        var tjp04: JoinPoint.StaticPart? = null
        @JvmField
        var tjp05: JoinPoint.StaticPart? = null
        @JvmField
        var tjp06: JoinPoint.StaticPart? = null
        @JvmField
        var tjp07: JoinPoint.StaticPart? = null
        @JvmField
        var tjp08: JoinPoint.StaticPart? = null
        @JvmField
        var getClearUpViewEventJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp09: JoinPoint.StaticPart? = null
        @JvmField
        var tjp10: JoinPoint.StaticPart? = null
        @JvmField
        var tjp11: JoinPoint.StaticPart? = null
        @JvmField
        var tjp12: JoinPoint.StaticPart? = null
        @JvmField
        var tjp13: JoinPoint.StaticPart? = null
        @JvmField
        var setMayContainTextJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp14: JoinPoint.StaticPart? = null
        @JvmField
        var tjp15: JoinPoint.StaticPart? = null
        @JvmField
        var tjp16: JoinPoint.StaticPart? = null
        @JvmField
        var setProductNameJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp17: JoinPoint.StaticPart? = null
        @JvmField
        var tjp18: JoinPoint.StaticPart? = null
        @JvmField
        var tjp19: JoinPoint.StaticPart? = null
        @JvmField
        var setIngredientsTextJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getRecipeTabsLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp20: JoinPoint.StaticPart? = null
        @JvmField
        var tjp21: JoinPoint.StaticPart? = null
        @JvmField
        var setServingSizeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp22: JoinPoint.StaticPart? = null
        @JvmField
        var getIngredientsLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp23: JoinPoint.StaticPart? = null
        @JvmField
        var onDisclaimerClickJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setDisclaimerHeaderJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp24: JoinPoint.StaticPart? = null
        @JvmField
        var onDropdownClickJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp25: JoinPoint.StaticPart? = null
        @JvmField
        var loadItemByExternalIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setCaloriesTextJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp26: JoinPoint.StaticPart? = null
        @JvmField
        var tjp27: JoinPoint.StaticPart? = null
        @JvmField
        var tjp28: JoinPoint.StaticPart? = null
        @JvmField
        var tjp29: JoinPoint.StaticPart? = null
        @JvmField
        var setupAccessibilityJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp30: JoinPoint.StaticPart? = null
        @JvmField
        var updateDropdownStateJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setContentHeadingJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp31: JoinPoint.StaticPart? = null
        @JvmField
        var getItemNameJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp32: JoinPoint.StaticPart? = null
        @JvmField
        var createIngredientModelJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp33: JoinPoint.StaticPart? = null
        @JvmField
        var loadRecipeByIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getExternalIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp34: JoinPoint.StaticPart? = null
        @JvmField
        var tjp35: JoinPoint.StaticPart? = null
        @JvmField
        var loadItemByIdJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp36: JoinPoint.StaticPart? = null
        @JvmField
        var tjp37: JoinPoint.StaticPart? = null
        @JvmField
        var tjp38: JoinPoint.StaticPart? = null
        @JvmField
        var tjp39: JoinPoint.StaticPart? = null
        @JvmField
        var tjp40: JoinPoint.StaticPart? = null
        @JvmField
        var updateDisclaimerJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var onTabSelectedJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var tjp41: JoinPoint.StaticPart? = null
        @JvmField
        var tjp42: JoinPoint.StaticPart? = null
        @JvmField
        var selectRecipeTabJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setLegalNoticeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getNutritionHelperJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var resetDetailsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setSuitabilityTextJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var createNutrientRowJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var updateNutritionTabJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var updateIngredientsJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setContentDescriptionJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var setCategoryNameJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var hasRecipesJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var handleLinkClickJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getNutritionTabLiveDataJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getNutritionItemJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var bindRecipeJoinPoint: JoinPoint.StaticPart? = null

        // The woven members' advices that no other part of this class holds: each runs its body,
        // then reports the join point (with the result, if any) to telemetry, as the others do.

        private fun track(joinPoint: ProceedingJoinPoint, result: Any?): Any? {
            // Reports the join point with the result when a manager exists. It returns the result
            // either way, so the getter advices fit in one expression.
            McDTelemetryManager.Companion.getGtManager()?.trackJoinPoint(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun loadItem(model: NutritionDetailsFragmentViewModel, position: Int, flag: Boolean, point: JoinPoint?) {
            // Reaches initFetchingRecipeDetails through loadItemById's own advice, so that load is
            // reported again under loadItemByIdJoinPoint.
            model.loadItemById(position, flag)
        }

        @JvmStatic
        fun bindItem(model: NutritionDetailsFragmentViewModel, item: NutritionItem?, point: JoinPoint?) {
            // A null item leaves the screen as it is.
            if (item != null) {
                // Binds as a later load, so bindNutritionItem skips showAllergenTab for this item.
                model.onItemUpdated(item, false)
            }
        }

        @JvmStatic
        fun getNutritionHelperAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.nutritionHelper)

        @JvmStatic
        fun setServingSizeAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Stores the size only. The tab text picks it up at the next refreshAllergyCautionTab,
            // from bindNutritionItem with the serving-size flag on or from showAllergenTab.
            model.servingSize = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getUiEventLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.uiEvent)

        @JvmStatic
        fun setCaloriesTextAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            setCaloriesTabLabel(model, value, joinPoint)
            return track(joinPoint, null)
        }

        @JvmStatic
        fun setEnergyTextAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // calories is the same instance, so the energy text reaches observers of calories at
            // once.
            model.mutableCalories.value = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getLoadingVisibleLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.loadingVisible)

        @JvmStatic
        fun setDisclaimerHeaderAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // disclaimerHeader is the same instance and delivers the header to observers.
            model.mutableDisclaimerHeader.value = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getItemNameAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.productName)

        @JvmStatic
        fun setIngredientsTextAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // The plain text fields below are stored for the screen's binding and do not notify
            // observers.
            model.ingredientsText = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getErrorVisibleLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.errorVisible)

        @JvmStatic
        fun createNutrientRowAdvice(model: NutritionDetailsFragmentViewModel, nutrient: Nutrient?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, nutrient?.let { model.buildNutritionTableRow(it) })

        @JvmStatic
        fun setAllergensTextAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.allergensText = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getDropdownIconLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.dropdownIcon)

        @JvmStatic
        fun resetDetailsAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // resetDetails therefore hides the drop-down and clears the tab model, like resetTabs.
            model.resetTabs()
            return track(joinPoint, null)
        }

        @JvmStatic
        fun onTabSelectedAdvice(model: NutritionDetailsFragmentViewModel, position: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.selectTab(position)
            return track(joinPoint, null)
        }

        @JvmStatic
        fun onDropdownClickAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // onSpinnerClick and onDropdownClick both come here and flip the drop-down state.
            model.toggleDropDown()
            return track(joinPoint, null)
        }

        @JvmStatic
        fun setMayContainTextAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.mayContainText = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getTitleLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.mutableTitle)

        @JvmStatic
        fun setSuitabilityTextAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.suitabilityText = value
            return track(joinPoint, null)
        }

        /**
         * The drop-down shows the open or closed icon of its state.
         */
        @JvmStatic
        fun updateDropdownStateAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // This only mirrors dropDownOpen, which toggleDropDown flips and selectDropDownItem
            // clears. It must be called after those for the icon to match.
            model.mutableDropdownExpanded.value = model.dropDownOpen
            model.mutableDropdownIcon.value = if (model.dropDownOpen) R.drawable.dropdown_selected else R.drawable.dropdown_unselected
            return track(joinPoint, null)
        }

        @JvmStatic
        fun setLegalNoticeAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.legalNotice = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun createAllergenModelAdvice(model: NutritionDetailsFragmentViewModel, allergen: String?, additionalAllergen: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.buildIngredientAllergen(allergen, additionalAllergen))

        @JvmStatic
        fun handleNutritionResponseAdvice(model: NutritionDetailsFragmentViewModel, response: NutritionItem?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Always binds as a first load, so handleLoadedItem's accessibility focus stays false
            // on this path.
            model.handleLoadedItem(response, true)
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getSubtitleLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.subtitle)

        @JvmStatic
        fun onDisclaimerClickAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Posted on uiEvents, where the screen reacts to DisclaimerClicked.
            model.uiEvents.value = NutritionDetailsViewModelEvent.DisclaimerClicked
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getRecipeVisibleLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.recipeVisible)

        @JvmStatic
        fun setupAccessibilityAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Takes the accessibility setting at call time. A later change needs another call.
            model.mutableAccessibilityEnabled.value = AccessibilityUtil.isAccessibilitySettingsEnabled()
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getExternalIdAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.externalId)

        @JvmStatic
        fun setContentTitleAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.contentTitle = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun setContentBodyAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.contentBody = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun setContentHeadingAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.contentHeading = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun setContentDescriptionAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.contentDescription = value
            return track(joinPoint, null)
        }

        /**
         * The nutrition tab is made when missing; its rows are the current item's nutrients.
         */
        @JvmStatic
        fun updateNutritionTabAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            if (model.nutritionTab.value == null) {
                model.nutritionTab.value = NutritionTabUIModel()
            }
            model.updateNutritionTable()
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getIngredientsLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.ingredients)

        @JvmStatic
        fun handleLinkClickAdvice(model: NutritionDetailsFragmentViewModel, url: String, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Builds a new SetDescriptionListener bound to this model and invokes it with the
            // tapped URL.
            model.setDescriptionSpanListener().invoke(url)
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getNutritionTabLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.nutritionTab)

        @JvmStatic
        fun updateIngredientsAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Rebuilds the ingredients from the bound item. Without one, nothing changes.
            model.currentItem2?.let { model.showIngredients(it) }
            return track(joinPoint, null)
        }

        @JvmStatic
        fun getNutritionItemAdvice(model: NutritionDetailsFragmentViewModel, id: Int, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.fetchNutritionItem(id))

        @JvmStatic
        fun getRecipeTabsLiveDataAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, model.recipeTabs)

        @JvmStatic
        fun hasRecipesAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? =
            track(joinPoint, Conversions.booleanObject(!model.relations.isNullOrEmpty()))

        @JvmStatic
        fun setCategoryNameAdvice(model: NutritionDetailsFragmentViewModel, value: String?, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            model.category = value
            return track(joinPoint, null)
        }

        @JvmStatic
        fun updateDisclaimerAdvice(model: NutritionDetailsFragmentViewModel, point: JoinPoint?, logging: AspectLogging?, joinPoint: ProceedingJoinPoint): Any? {
            // Rebuilds the description span from the bound item. Without one, nothing changes.
            model.currentItem2?.let { model.setDescription(it) }
            return track(joinPoint, null)
        }
    }

    @JvmField
    val enabledState: LiveData<Boolean> = MutableLiveData()
    @JvmField
    var uuid: String? = null
    @JvmField
    var destinationUrl: String? = null
    @JvmField
    var productName: String? = null
    /**
     * The chosen relation's label, shown as the drop-down text. selectDropDownItem and
     * selectRelationItem write it.
     */
    @JvmField
    val mutableTitle: MutableLiveData<String> = MutableLiveData()
    /**
     * The chosen relation's label, used as the drop-down's content description.
     */
    @JvmField
    val mutableSubtitle: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val mutableProgress: MutableLiveData<Int> = MutableLiveData()

    /**
     * True while the drop-down is open. toggleDropDown flips it, and selectDropDownItem sets it to
     * false.
     */
    @JvmField
    var dropDownOpen: Boolean = false
    /**
     * Passed as the first argument of every nutrient row.
     */
    @JvmField
    var hasLoaded: Boolean = false

    /**
     * A format string for String.format with one argument, set by setAllergensPrefix. With
     * "Contains: %s" and ingredients "milk", the text becomes "Contains: MILK" when the format
     * flag is on.
     */
    @JvmField
    var ingredientsFormat: String? = null
    /**
     * The matching format for the may-contain text, set by setAdditionalAllergensPrefix and
     * applied when the helper's allergens-format flag is on.
     */
    @JvmField
    var allergensFormat: String? = null
    /**
     * Used in the column layout's description when the percentage shows the product name in place
     * of a daily value.
     */
    @JvmField
    var servingDescription: String? = null
    /**
     * Used as the unit of a nutrient whose name equals recipeId, in the row layout only.
     */
    @JvmField
    var recipeTitle: String? = null
    @JvmField
    var recipeName: String? = null
    @JvmField
    var notApplicableShort: String? = null
    @JvmField
    var notApplicableLong: String? = null
    @JvmField
    var nutrientsTabLabel: String? = null

    /**
     * Converts HTML for ingredient headings, allergen texts and the description. Set it through
     * setHtmlFormatter before items are bound.
     */
    @JvmField
    var htmlFormatter: HTMLFormatter? = null
    /**
     * The item last passed to onItemUpdated. initData, populateFromItem, updateNutritionTable,
     * updateIngredients and updateDisclaimer read it.
     */
    @JvmField
    var currentItem2: NutritionItem? = null
    @JvmField
    var blockedValueIds: List<*>? = null

    @JvmField
    val loadingState: LiveData<Boolean> = MutableLiveData()
    @JvmField
    val subtitle: LiveData<String> = mutableSubtitle
    @JvmField
    val listViewWidthLiveData: LiveData<Int> = mutableProgress
    /**
     * isNutritionVisible is this same instance. resetRecipeTabs sets it to false.
     */
    @JvmField
    val servingVisible: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField
    val isNutritionVisible: LiveData<Boolean> = servingVisible
    @JvmField
    val recipeNameLive: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val disclaimerStringLive: LiveData<String> = recipeNameLive
    /**
     * Becomes true the first time setDescription sees a non-empty description.
     */
    @JvmField
    val disclaimerVisible: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The description span. mutableSpanClickEvent and mProductDescriptionTextLiveData are the same
     * instance.
     */
    @JvmField
    val spanClickEvent: MutableLiveData<ClickableSpanUIModel> = MutableLiveData()
    /**
     * Inserted into each row-layout description between the nutrient name and the daily value.
     * setReferenceIntakeAccessibilityText writes it.
     */
    @JvmField
    val descriptionText: MutableLiveData<String> = MutableLiveData()
    @JvmField
    val nutrientTab: MutableLiveData<NutritionTabUIModel> = MutableLiveData()
    /**
     * The description's string form, set by setDescription for accessibility.
     */
    @JvmField
    val accessibilityText: MutableLiveData<String> = MutableLiveData()
    /**
     * The tabs model. initData builds it once, and mutableRecipeTabs, recipeTabsLive and
     * mNutritionTabsLiveData are this instance.
     */
    @JvmField
    val recipeTabs: MutableLiveData<NutritionRecipeTabsUiModel> = MutableLiveData()

    /**
     * Hides the serving view and deselects the nutrition tab. Unless the allergen tab is kept, it
     * also deselects that tab and resets its background. A null model stays null.
     */
    fun resetRecipeTabs() {
        servingVisible.value = false
        // also returns the same model. Assigning it back notifies observers again after the
        // observable field changes.
        recipeTabs.value = recipeTabs.value?.also { it.nutritionTabSelected.set(false) }
        if (!showAllergenTab) {
            recipeTabs.value = recipeTabs.value?.also {
                it.allergenTabSelected.set(false)
                it.tabBackground.set(R.drawable.gradient_red_radius)
            }
        }
    }

    /**
     * A null or empty description changes nothing, so the previous span, movement method and
     * visibility stay.
     */
    fun setDescription(item: NutritionItem) {
        val disclaimer = item.description
        if (!TextUtils.isEmpty(disclaimer)) {
            // The description is converted from HTML so its links become spans.
            val htmlDisclaimer = htmlFormatter?.htmlFromHtml(disclaimer)

            // The clickable range covers the whole converted text, from 0 to its length, with 0
            // used when there is no text.
            spanClickEvent.value = ClickableSpanUIModel(htmlDisclaimer, 0, htmlDisclaimer?.length
                    ?: 0, setDescriptionSpanListener())
            // Android's TextView routes taps to ClickableSpans only with a LinkMovementMethod set.
            movementMethod.value = LinkMovementMethod.getInstance()

            accessibilityText.value = "$htmlDisclaimer"

            disclaimerVisible.value = true
            // Posted only when a description was shown, with the string resource the header icon
            // is read out with.
            uiEvents.value = NutritionDetailsViewModelEvent.SetAccessibilityForHeaderIconEvent(
                    R.string.nutrition_pdp)
        }
    }

    /**
     * Rebuilds the rows of the current tab model from the bound item's nutrients, in the order
     * sortNutrients returns. Needs the nutrition helper set.
     */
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
            // Nutrients with a null value produce no row and are left out, so the row count can be
            // smaller than the nutrient count.
            it.forEach { item: Nutrient ->
                buildNutritionTableRow(item)?.let { newItem: NutritionTableRowUiModel ->
                    newList += newItem
                }
            }
        }

        // With no tab model the rows are dropped. updateNutritionTabAdvice creates a model before
        // calling this.
        nutritionTab.value?.let { it.nutrientRows.set(newList) }
    }

    /**
     * Posts the event for the new state, then flips the flag. updateDropdownState reads the flag
     * to set the icon.
     */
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

        // With accessibility settings on, the relation is looked up by selectedTabName, so the
        // passed position is ignored.
        if (AccessibilityUtil.isAccessibilitySettingsEnabled()) {
            itemPosition = AppCoreUtils.getRelationPosition(relations, selectedTabName)
        }

        // The subtitle and the title both take the chosen relation's label. A position outside the
        // list throws.
        mutableSubtitle.value = relations?.let { it[itemPosition]?.label }
        mutableTitle.value = relations?.let { it[itemPosition]?.label }

        mutableDropdownIcon.value = R.drawable.dropdown_unselected

        // Requires non-null relations with an item at that position. Loads as a later load, so
        // IngredientsClicked and the focus request can follow.
        loadById(relations!![itemPosition]!!.id, false)
        uiEvents.value = NutritionDetailsViewModelEvent.DropDownUnselected
        dropDownOpen = false
    }

    /**
     * With the helper's ingredient-allergen feature off, it returns the model's default
     * construction. Otherwise each text is built separately, and each flag says whether its text
     * exists.
     */
    fun buildIngredientAllergen(ingredients: String?, allergens: String?): NutritionIngredientAllergenUIModel {
        // isIngredientAllergenEnabled is compared with true, so a null result also takes the
        // disabled branch.
        if (true == nutritionHelper.isIngredientAllergenEnabled()) {
            val ingredientsTextModified: String? = if (ingredients.isNullOrEmpty()) {
                null
            } else {
                // The raw text is upper-cased first and then converted from HTML. The format, if
                // enabled, is applied to the converted text.
                val formattedMessage = htmlFormatter?.fromHtml(ingredients.uppercase()).toString()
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
                        val formattedMessage = htmlFormatter?.fromHtml(allergens.uppercase()).toString()
                        if (nutritionHelper.isAllergensFormatEnabled()) {
                            allergensFormat?.let { String.format(it, formattedMessage) }
                        } else {
                            formattedMessage
                        }
                    }

            // A null or empty input gives a null text and a false flag. For example, null
            // allergens hide the may-contain part.
            return NutritionIngredientAllergenUIModel(
                    ingredientsTextModified,
                    ingredientsTextModified != null,
                    mayContainTextModified,
                    mayContainTextModified != null)
        } else {
            return NutritionIngredientAllergenUIModel()
        }
    }

    fun setNutritionTabTitle(value: String?) {
        nutrientsTabLabel = value
    }

    /**
     * Builds one table row from a nutrient, or null when it has no value. The row-based and column
     * layouts build value, percentage and spoken description differently.
     */
    fun buildNutritionTableRow(nutrient: Nutrient): NutritionTableRowUiModel? {
        if (nutrient.value == null) {
            return null
        }

        val nutrientIdI18n = nutrient.name

        // With hundredGPerProduct 250 and unit "g" the label is "250g". Without that value it
        // falls back to productName, or an empty string.
        var nutrientPerProductLabel = nutrient.hundredGPerProduct?.let {
            "${nutrient.hundredGPerProduct}${nutrient.unit}" } ?: productName.orEmpty()

        val value: String
        val percentage: String
        val description: String

        // The page layout setting chooses which of the two branches builds the row.
        if (AppCoreUtils.rowBasedNutritionPageLayout()) {
            val unit: String

            unit = when {
                // A nutrient named like recipeId gets recipeTitle as its unit, an empty unit
                // becomes "", and any other unit is kept.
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

            // With the nutritionZeroGramValues flag on, blockedValueIds must be non-null; ids listed
            // in it (compared as doubles) get an empty value, and any other value below zero is
            // shown as "0", so -2 with unit "g" becomes "0g" and zero still shows as "0g".
            value = if (AppConfigurationManager.getInstance().getBooleanForKey("user_interface.nutritionZeroGramValues")) {
                // Negative values are shown as zero
                if (!blockedValueIds!!.contains(nutrient.id.toDouble())) {
                    "${if (valueRetailCalculatedValue.toDouble() < 0) "0" else valueRetailCalculatedValue}${unit}"
                } else {
                    ""
                }
            } else {
                // With the flag off, only values above zero are shown; zero, negatives and ids in
                // blockedValueIds give an empty string.
                if (valueRetailCalculatedValue.toDouble() > 0 && blockedValueIds?.contains(nutrient.id.toDouble()) != true) {
                    "${valueRetailCalculatedValue}${unit}"
                } else {
                    ""
                }
            }

            // In the row layout a null or "-" daily value shows no percentage.
            val dailyValue = nutrient.adultDailyValue

            // The null and "-" checks run first, so blockedPercentIds only has to be non-null when a
            // real daily value is present; a daily value of "15" becomes "15%".
            percentage = if (null == dailyValue || "-" == dailyValue || blockedPercentIds!!.contains(nutrient.id.toDouble())) {
                ""
            } else {
                "$dailyValue%"
            }

            // A description is only built when a daily value percentage is shown
            if (percentage.isNotEmpty()) {
                // The spoken form reads value, product unit, name, descriptionText, daily value
                // and brandName. A value of 12 with a daily value of 15 reads 12, the unit, the
                // name, the reference text, then 15.
                val productUnit = DataSourceHelper.getOrderModuleInteractor().getProductUnit(unit)
                description = "${nutrient.value} $productUnit $nutrientIdI18n ${descriptionText.value} ${nutrient.adultDailyValue} $brandName"
            } else {
                description = ""
            }
        } else {
            // The column layout always shows the value with its unit. A value of 0 with "g" shows
            // "0g", and negative values are not changed.
            val unit: String = if (TextUtils.isEmpty(nutrient.unit)) {
                ""
            } else {
                nutrient.unit
            }

            value = "${nutrient.value}${unit}"

            // A null or "-" daily value shows productName in the percentage column; otherwise it
            // shows the value with a percent sign, so "15" becomes "15%".
            percentage =
                    if (null == nutrient.adultDailyValue || "-" == nutrient.adultDailyValue) {
                        "$productName"
                    } else {
                        "${nutrient.adultDailyValue}%"
                    }
            val productUnit = DataSourceHelper.getOrderModuleInteractor().getProductUnit(unit)
            val baseDescription = "${nutrient.value} $productUnit $nutrientIdI18n $value"

            // When the percentage contains productName the serving description is read in place of
            // the daily value. An empty productName is contained in every string, so that case
            // always takes the serving form.
            description = if (productName?.let { percentage.contains(it) } == true) {
                "$baseDescription $servingDescription $brandName"
            } else {
                "$baseDescription ${nutrient.adultDailyValue} $brandName"
            }
        }

        // Argument order follows NutritionTableRowUiModel's constructor: load flag, tab
        // visibility, description, name, value, percentage, tab selection, per-product label.
        return NutritionTableRowUiModel(
                hasLoaded,
        isTabVisible.value == true,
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

    /**
     * Stores the format used for the ingredients text in ingredientsFormat.
     * setAdditionalAllergensPrefix stores the may-contain format.
     */
    fun setAllergensPrefix(value: String?) {
        ingredientsFormat = value
    }

    fun setRecipeName(value: String?) {
        recipeName = value
    }

    /**
     * Returned by getItemId through getNutritionItemId.
     */
    @JvmField
    var nutritionItemId: String? = null
    /**
     * Set by setExternalId. initData loads by it when nutritional info choice is enabled.
     */
    @JvmField
    var externalId: String? = null
    /**
     * Copied into the tabs model when initData first builds it.
     */
    @JvmField
    var cacheKey: String? = null
    @JvmField
    var caloriesTabLabel: String? = null
    @JvmField
    var servingTabLabel: String? = null
    @JvmField
    var accessibilityLabel: String? = null
    @JvmField
    val expandedState: LiveData<Boolean>
    @JvmField
    val nutritionTitleLive: LiveData<String>
    @JvmField
    val nutritionVisible: LiveData<Boolean>
    @JvmField
    val isEmptyState = MutableLiveData<Boolean>()
    @JvmField
    val errorVisible: LiveData<Boolean>
    @JvmField
    val favoriteVisible: LiveData<Boolean>
    /**
     * Set to the item's name by onItemUpdated and exposed as mProductNameTextLiveData.
     */
    @JvmField
    val titleLiveData = MutableLiveData<String>()
    @JvmField
    val accessibilityDelegate: LiveData<AccessibilityDelegateUiModel>
    @JvmField
    val recipeTabsLive: LiveData<NutritionRecipeTabsUiModel>
    /**
     * The disclaimer span. clickableSpan, mutableUnderlineSpan and disclaimerSpanLiveData are this
     * instance.
     */
    @JvmField
    val underlineSpan: MutableLiveData<UnderlineClickableSpanUiModel> = MutableLiveData()
    @JvmField
    val clickableSpan: LiveData<UnderlineClickableSpanUiModel>

    @JvmField
    var currentValue: String? = null

    @JvmField
    val dropdownIcon: LiveData<Int>

    @JvmField
    val dropdownExpanded: LiveData<Boolean>

    @JvmField
    val mutableRecipeVisible: MutableLiveData<Boolean>

    @JvmField
    val mutableNutritionVisible: MutableLiveData<Boolean>

    @JvmField
    val mutableCalories: MutableLiveData<String>

    @JvmField
    val ingredientsVisible: LiveData<Boolean>

    @JvmField
    val mutableAllergensVisible: MutableLiveData<Boolean>

    @JvmField
    val mutableDisclaimerText: MutableLiveData<String>

    @JvmField
    var blockedPercentIds: List<*>? = null
    @JvmField
    var itemList: ArrayList<Any?>
    @JvmField
    val mutableUiEvent: MutableLiveData<BaseViewModel.BaseUiEvent>
    @JvmField
    val uiEvent: LiveData<BaseViewModel.BaseUiEvent>
    @JvmField
    val mutableLoadingVisible: MutableLiveData<Boolean>
    @JvmField
    val loadingVisible: LiveData<Boolean>
    @JvmField
    val mutableErrorVisible: MutableLiveData<Boolean>
    @JvmField
    val mutableDropdownIcon: MutableLiveData<Int>
    @JvmField
    val mutableDropdownExpanded: MutableLiveData<Boolean>
    @JvmField
    val mutableServingSize: MutableLiveData<String>
    @JvmField
    val calories: LiveData<String>
    @JvmField
    val mutableIngredientsVisible: MutableLiveData<Boolean>
    @JvmField
    val allergensVisible: LiveData<Boolean>
    @JvmField
    val mutableSpanClickEvent: MutableLiveData<ClickableSpanUIModel>
    @JvmField
    val mutableContentDescription: MutableLiveData<String>
    @JvmField
    val mutableProductImage: MutableLiveData<ProductImageUIModel>
    @JvmField
    val mutableSelection: MutableLiveData<Int?>
    @JvmField
    val selection: LiveData<Int?>
    @JvmField
    val mutableSelectedRecipe: MutableLiveData<NutritionItem?>
    @JvmField
    val selectedRecipe: LiveData<NutritionItem?>
    @JvmField
    val mutableNutritionTab: MutableLiveData<NutritionTabUIModel>
    @JvmField
    val mutableTableRow: MutableLiveData<NutritionTableRowUiModel>
    @JvmField
    val tableRow: LiveData<NutritionTableRowUiModel>
    @JvmField
    val mutableAccessibilityEnabled: MutableLiveData<Boolean>
    @JvmField
    val accessibilityEnabled: LiveData<Boolean>
    @JvmField
    val mutableAccessibilityDelegate: MutableLiveData<AccessibilityDelegateUiModel>
    @JvmField
    val mutableMovementMethod: MutableLiveData<MovementMethod>
    @JvmField
    val mutableDisclaimerHeader: MutableLiveData<String>
    @JvmField
    val disclaimerHeader: LiveData<String>
    @JvmField
    val mutableRecipeTabs: MutableLiveData<NutritionRecipeTabsUiModel>
    @JvmField
    val mutableUnderlineSpan: MutableLiveData<UnderlineClickableSpanUiModel>
    @JvmField
    val mutableIngredients: MutableLiveData<List<NutritionIngredientUIModel>>

    /**
     * Each read-only LiveData below is assigned the same instance as its mutable twin. A write to
     * the mutable field is exactly what observers of the public one receive. Where another part of
     * this class already holds the LiveData under its own name (uiEvents, recipeVisible, the
     * title and subtitle, spanClickEvent, movementMethod, underlineSpan, ingredients, recipeTabs),
     * the mutable twin is that same instance; the text fields that share a name with a LiveData
     * here (title, servingSize, disclaimerText, contentDescription) keep their texts.
     */
    init {
        // Both values must be lists. The casts throw while the view model is being built for any
        // other value, null included.
        blockedValueIds = BuildAppConfig.getInstance().getValue(
                "user_interface_build.nutrition.blockedValueIds") as List<*>
        blockedPercentIds = BuildAppConfig.getInstance().getValue(
                "user_interface_build.nutrition.blockedPercentIds") as List<*>
        // This block runs after every property initializer above it and before those below, so the
        // instances it aliases already exist here. The text fields declared after it are set to
        // null after it.
        itemList = ArrayList()
        mutableUiEvent = uiEvents
        uiEvent = mutableUiEvent
        // The loading flag starts true. Error, drop-down expansion and the recipe section start
        // false, and nutrition, ingredients and allergens start visible.
        mutableLoadingVisible = MutableLiveData(true)
        loadingVisible = mutableLoadingVisible
        mutableErrorVisible = MutableLiveData(false)
        errorVisible = mutableErrorVisible
        mutableDropdownIcon = MutableLiveData(R.drawable.dropdown_unselected)
        dropdownIcon = mutableDropdownIcon
        mutableDropdownExpanded = MutableLiveData(false)
        dropdownExpanded = mutableDropdownExpanded
        mutableRecipeVisible = recipeVisible
        // Writing through the alias sets recipeVisible itself, so the recipe section starts
        // hidden.
        mutableRecipeVisible.value = false
        mutableNutritionVisible = MutableLiveData(true)
        nutritionVisible = mutableNutritionVisible
        mutableServingSize = MutableLiveData()
        mutableCalories = MutableLiveData()
        calories = mutableCalories
        mutableIngredientsVisible = MutableLiveData(true)
        ingredientsVisible = mutableIngredientsVisible
        mutableAllergensVisible = MutableLiveData(true)
        allergensVisible = mutableAllergensVisible
        mutableDisclaimerText = MutableLiveData()
        mutableSpanClickEvent = spanClickEvent
        mutableContentDescription = MutableLiveData()
        mutableProductImage = MutableLiveData()
        productImage = mutableProductImage
        mutableSelection = MutableLiveData(null)
        selection = mutableSelection
        mutableSelectedRecipe = MutableLiveData(null)
        selectedRecipe = mutableSelectedRecipe
        mutableNutritionTab = MutableLiveData(null)
        nutritionTab = mutableNutritionTab
        mutableTableRow = MutableLiveData()
        tableRow = mutableTableRow
        mutableAccessibilityEnabled = MutableLiveData()
        accessibilityEnabled = mutableAccessibilityEnabled
        mutableAccessibilityDelegate = MutableLiveData()
        accessibilityDelegate = mutableAccessibilityDelegate
        mutableMovementMethod = movementMethod
        mutableDisclaimerHeader = MutableLiveData()
        disclaimerHeader = mutableDisclaimerHeader
        mutableRecipeTabs = recipeTabs
        mutableUnderlineSpan = underlineSpan
        mutableIngredients = ingredients
        expandedState = dropdownExpanded
        nutritionTitleLive = mutableTitle
        favoriteVisible = MutableLiveData(false)
        recipeTabsLive = recipeTabs
        clickableSpan = underlineSpan
    }

    // Every method below builds its join point and hands its body to the matching around advice of AspectLogging.

    fun getNutritionHelper(): NutritionHelper {
        // The advice returns Any?, and the cast restores the helper type. An unset helper throws
        // inside the advice.
        val point: JoinPoint = Factory.makeJP(getNutritionHelperJoinPoint, this, this)
        return getNutritionHelperAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as NutritionHelper
    }

    fun setMenuName(value: String?) {
        // Stores productName. loadHeroImage reads it when the image model is built, so set it
        // before an item is bound.
        val point: JoinPoint = Factory.makeJP(setProductNameJoinPoint, this, this, value)
        telemetryAroundSetProductName(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setServingSize(value: String?) {
        // Feeds the serving size used by refreshAllergyCautionTab. The tab is not refreshed here.
        val point: JoinPoint = Factory.makeJP(setServingSizeJoinPoint, this, this, value)
        setServingSizeAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getUiEvent(): LiveData<BaseViewModel.BaseUiEvent> {
        val point: JoinPoint = Factory.makeJP(getUiEventLiveDataJoinPoint, this, this)
        return getUiEventLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<BaseViewModel.BaseUiEvent>
    }

    fun setCaloriesText(value: String?) {
        val point: JoinPoint = Factory.makeJP(setCaloriesTextJoinPoint, this, this, value)
        setCaloriesTextAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setEnergyText(value: String?) {
        val point: JoinPoint = Factory.makeJP(setEnergyTextJoinPoint, this, this, value)
        setEnergyTextAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getLoadingVisibleLiveData(): LiveData<Boolean> {
        val point: JoinPoint = Factory.makeJP(getLoadingVisibleLiveDataJoinPoint, this, this)
        return getLoadingVisibleLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<Boolean>
    }

    fun setDisclaimerHeader(value: String?) {
        val point: JoinPoint = Factory.makeJP(setDisclaimerHeaderJoinPoint, this, this, value)
        setDisclaimerHeaderAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadItemByExternalId(id: String?, isFirstTime: Boolean) {
        // Starts a load by external id with the boolean boxed for the join point. Non-numeric ids
        // are logged and do not load.
        val point: JoinPoint = Factory.makeJP(loadItemByExternalIdJoinPoint, this, this, id,
                Conversions.booleanObject(isFirstTime))
        telemetryAroundFetchRecipe(this, id, isFirstTime, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    fun setDisclaimerText(value: String?) {
        val point: JoinPoint = Factory.makeJP(setDisclaimerTextJoinPoint, this, this, value)
        setDisclaimerTextAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getMenuName(): String? {
        val point: JoinPoint = Factory.makeJP(getItemNameJoinPoint, this, this)
        return getItemNameAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setIngredientsText(value: String?) {
        val point: JoinPoint = Factory.makeJP(setIngredientsTextJoinPoint, this, this, value)
        setIngredientsTextAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getErrorVisibleLiveData(): LiveData<Boolean> {
        val point: JoinPoint = Factory.makeJP(getErrorVisibleLiveDataJoinPoint, this, this)
        return getErrorVisibleLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<Boolean>
    }

    /**
     * Null in, or a nutrient without a value, gives a null row.
     */
    fun createNutrientRow(nutrient: Nutrient?): NutritionTableRowUiModel? {
        val point: JoinPoint = Factory.makeJP(createNutrientRowJoinPoint, this, this, nutrient)
        return createNutrientRowAdvice(this, nutrient, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as NutritionTableRowUiModel?
    }

    fun setAllergensText(value: String?) {
        val point: JoinPoint = Factory.makeJP(setAllergensTextJoinPoint, this, this, value)
        setAllergensTextAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getDropdownIconLiveData(): LiveData<Int> {
        val point: JoinPoint = Factory.makeJP(getDropdownIconLiveDataJoinPoint, this, this)
        return getDropdownIconLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<Int>
    }

    fun resetDetails() {
        val point: JoinPoint = Factory.makeJP(resetDetailsJoinPoint, this, this)
        resetDetailsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onTabSelected(position: Int) {
        val point: JoinPoint = Factory.makeJP(onTabSelectedJoinPoint, this, this, Conversions.intObject(position))
        onTabSelectedAdvice(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onDropdownClick() {
        val point: JoinPoint = Factory.makeJP(onDropdownClickJoinPoint, this, this)
        onDropdownClickAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setMayContainText(value: String?) {
        val point: JoinPoint = Factory.makeJP(setMayContainTextJoinPoint, this, this, value)
        setMayContainTextAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getTitleLiveData(): LiveData<String> {
        val point: JoinPoint = Factory.makeJP(getTitleLiveDataJoinPoint, this, this)
        return getTitleLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<String>
    }

    fun setSuitabilityText(value: String?) {
        val point: JoinPoint = Factory.makeJP(setSuitabilityTextJoinPoint, this, this, value)
        setSuitabilityTextAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @VisibleForTesting
    fun updateDropdownState() {
        val point: JoinPoint = Factory.makeJP(updateDropdownStateJoinPoint, this, this)
        updateDropdownStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setLegalNotice(value: String?) {
        val point: JoinPoint = Factory.makeJP(setLegalNoticeJoinPoint, this, this, value)
        setLegalNoticeAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun createAllergenModel(allergen: String?, additionalAllergen: String?): NutritionIngredientAllergenUIModel? {
        val point: JoinPoint = Factory.makeJP(createAllergenModelJoinPoint, this, this, allergen, additionalAllergen)
        return createAllergenModelAdvice(this, allergen, additionalAllergen, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as NutritionIngredientAllergenUIModel?
    }

    /**
     * Treats the response as a first load and binds it without checking nutrients.
     */
    fun handleNutritionResponse(response: NutritionItem?) {
        val point: JoinPoint = Factory.makeJP(handleNutritionResponseJoinPoint, this, this, response)
        handleNutritionResponseAdvice(this, response, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getSubtitleLiveData(): LiveData<String> {
        val point: JoinPoint = Factory.makeJP(getSubtitleLiveDataJoinPoint, this, this)
        return getSubtitleLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<String>
    }

    fun onDisclaimerClick() {
        val point: JoinPoint = Factory.makeJP(onDisclaimerClickJoinPoint, this, this)
        onDisclaimerClickAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * Uses getItemIdJoinPoint with the getNutritionItemId advice and returns nutritionItemId.
     */
    fun getItemId(): String? {
        val point: JoinPoint = Factory.makeJP(getItemIdJoinPoint, this, this)
        return getNutritionItemIdAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun selectRecipeTab(index: Int) {
        val point: JoinPoint = Factory.makeJP(selectRecipeTabJoinPoint, this, this, Conversions.intObject(index))
        // Changes the title only when the relation at that index is marked default.
        selectRelationItemAdvice(this, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getRecipeVisibleLiveData(): LiveData<Boolean> {
        val point: JoinPoint = Factory.makeJP(getRecipeVisibleLiveDataJoinPoint, this, this)
        return getRecipeVisibleLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<Boolean>
    }

    fun setNutritionHelper(helper: NutritionHelper) {
        val point: JoinPoint = Factory.makeJP(setNutritionHelperJoinPoint, this, this, helper)
        setNutritionHelperAdvice(this, helper, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadItemById(id: Int, isFirstTime: Boolean) {
        // Reaches initFetchingRecipeDetails through its advice, so loadNutritionItem's progress
        // and later-load hooks apply.
        val point: JoinPoint = Factory.makeJP(loadItemByIdJoinPoint, this, this, Conversions.intObject(id),
                Conversions.booleanObject(isFirstTime))
        initFetchingRecipeDetailsAdvice(this, id, isFirstTime, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadRecipeById(id: String?, isFirstTime: Boolean) {
        // The string id is parsed in loadByPrimaryId. A failed parse is logged, and no load
        // starts.
        val point: JoinPoint = Factory.makeJP(loadRecipeByIdJoinPoint, this, this, id,
                Conversions.booleanObject(isFirstTime))
        loadByPrimaryIdAdvice(this, id, isFirstTime, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun createIngredientModel(
            heading: String?,
            description: SpannableStringBuilder?,
            allergen: String?,
            additionalAllergen: String?): NutritionIngredientUIModel {
        // The join point keeps the original arguments, including a null description.
        val point: JoinPoint = Factory.makeJP(createIngredientModelJoinPoint, this, this,
                arrayOf<Any?>(heading, description, allergen, additionalAllergen))
        // A null description becomes an empty builder, so the body always has text to measure;
        // that gives isAllergies false.
        return buildIngredientModelAdvice(this, heading, description ?: SpannableStringBuilder(), allergen, additionalAllergen, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as NutritionIngredientUIModel
    }

    /**
     * The cast changes only the declared type. After each ClearUpView from showIngredients the
     * stream carries null, so observers must accept null.
     */
    fun getClearUpViewEvent(): LiveData<BaseViewModel.BaseUiEvent.ClearUpView> {
        val point: JoinPoint = Factory.makeJP(getClearUpViewEventJoinPoint, this, this)
        return getClearUpEventAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<BaseViewModel.BaseUiEvent.ClearUpView>
    }

    fun setupAccessibility() {
        val point: JoinPoint = Factory.makeJP(setupAccessibilityJoinPoint, this, this)
        setupAccessibilityAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getExternalId(): String? {
        val point: JoinPoint = Factory.makeJP(getExternalIdJoinPoint, this, this)
        return getExternalIdAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setContentTitle(value: String?) {
        val point: JoinPoint = Factory.makeJP(setContentTitleJoinPoint, this, this, value)
        setContentTitleAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getUnderlineSpanLiveData(): LiveData<UnderlineClickableSpanUiModel> {
        val point: JoinPoint = Factory.makeJP(getUnderlineSpanLiveDataJoinPoint, this, this)
        return getUnderlineSpanLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<UnderlineClickableSpanUiModel>
    }

    fun setContentBody(value: String?) {
        val point: JoinPoint = Factory.makeJP(setContentBodyJoinPoint, this, this, value)
        setContentBodyAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getDropdownExpandedLiveData(): LiveData<Boolean> {
        val point: JoinPoint = Factory.makeJP(getDropdownExpandedLiveDataJoinPoint, this, this)
        // Returns expandedState, the same instance as dropdownExpanded, which updateDropdownState
        // writes.
        return getExpandedStateAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<Boolean>
    }

    @VisibleForTesting
    fun updateNutritionTab() {
        val point: JoinPoint = Factory.makeJP(updateNutritionTabJoinPoint, this, this)
        // Creates the tab model when missing and then fills its rows.
        updateNutritionTabAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setContentHeading(value: String?) {
        val point: JoinPoint = Factory.makeJP(setContentHeadingJoinPoint, this, this, value)
        setContentHeadingAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getIngredientsLiveData(): LiveData<List<NutritionIngredientUIModel>> {
        val point: JoinPoint = Factory.makeJP(getIngredientsLiveDataJoinPoint, this, this)
        return getIngredientsLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<List<NutritionIngredientUIModel>>
    }

    @VisibleForTesting
    fun handleLinkClick(url: String) {
        val point: JoinPoint = Factory.makeJP(handleLinkClickJoinPoint, this, this, url)
        // Runs the description's link listener with the given URL.
        handleLinkClickAdvice(this, url, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getNutritionTabLiveData(): LiveData<NutritionTabUIModel> {
        val point: JoinPoint = Factory.makeJP(getNutritionTabLiveDataJoinPoint, this, this)
        return getNutritionTabLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<NutritionTabUIModel>
    }

    @VisibleForTesting
    fun updateIngredients() {
        val point: JoinPoint = Factory.makeJP(updateIngredientsJoinPoint, this, this)
        // Rebuilds the ingredients from the bound item, when there is one.
        updateIngredientsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setContentDescription(value: String?) {
        val point: JoinPoint = Factory.makeJP(setContentDescriptionJoinPoint, this, this, value)
        setContentDescriptionAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getNutritionItem(id: Int): Single<NutritionItem>? {
        val point: JoinPoint = Factory.makeJP(getNutritionItemJoinPoint, this, this, Conversions.intObject(id))
        // The Single comes from fetchNutritionItem and may be null.
        return getNutritionItemAdvice(this, id, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<NutritionItem>?
    }

    @VisibleForTesting
    fun bindRecipe(recipe: NutritionItem?) {
        val point: JoinPoint = Factory.makeJP(bindRecipeJoinPoint, this, this, recipe)
        // A null recipe is ignored. Otherwise the recipe is bound as a later load.
        bindItemAdvice(this, recipe, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getRecipeTabsLiveData(): LiveData<NutritionRecipeTabsUiModel> {
        val point: JoinPoint = Factory.makeJP(getRecipeTabsLiveDataJoinPoint, this, this)
        return getRecipeTabsLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<NutritionRecipeTabsUiModel>
    }

    fun hasRecipes(): Boolean {
        val point: JoinPoint = Factory.makeJP(hasRecipesJoinPoint, this, this)
        // True when relations holds at least one item.
        return Conversions.booleanValue(hasRecipesAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    fun setCategoryName(value: String?) {
        val point: JoinPoint = Factory.makeJP(setCategoryNameJoinPoint, this, this, value)
        setCategoryNameAdvice(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @VisibleForTesting
    fun updateDisclaimer() {
        val point: JoinPoint = Factory.makeJP(updateDisclaimerJoinPoint, this, this)
        // Rebuilds the description span from the bound item, when there is one.
        updateDisclaimerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }


    // The names the details screen and its layout's binding call these members by.

    @JvmField
    var ingredientsText: String? = null
    @JvmField
    var allergensText: String? = null
    @JvmField
    var mayContainText: String? = null
    @JvmField
    var suitabilityText: String? = null
    @JvmField
    var legalNotice: String? = null
    @JvmField
    var contentTitle: String? = null
    @JvmField
    var contentBody: String? = null
    @JvmField
    var contentHeading: String? = null
    @JvmField
    var kcalText: String? = null
    @JvmField
    var removeText: String? = null
    @JvmField
    var tabCountAccessibilityText: String? = null
    @JvmField
    var noAllergenConfig: Any? = null
    @JvmField
    var allergenTitle: String? = null
    @JvmField
    var ingredientsTabTitle: String? = null

    /** The product's description, with its links. */
    val mProductDescriptionTextLiveData: LiveData<ClickableSpanUIModel> get() = spanClickEvent
    /** The tabs' contents: nutrition (first), allergens, ingredients; one is shown at a time. */
    val mNutrientsTabContentLiveDataVisible: LiveData<Boolean> get() = isFirstOptionSelected
    /**
     * Exposes isTabVisible to the binding as the allergen tab's visibility.
     */
    val mAllergenTabContentLiveDataVisible: LiveData<Boolean> get() = isTabVisible
    val mProductComponentListLiveDataVisible: LiveData<Boolean> get() = nutrientName
    /** The related items' drop-down: shown when the item has relations, with the chosen one's label. */
    val mDropDownViewVisibleLiveData: LiveData<Boolean> get() = U
    val mDropDownViewTextLiveData: LiveData<String> get() = mutableTitle
    val mDropDownViewContentDescriptionLiveData: LiveData<String> get() = subtitle
    /**
     * The drop-down background is the icon drawable id that updateDropdownState and
     * selectDropDownItem choose.
     */
    val mDropDownViewBackgroundResourceLiveData: LiveData<Int> get() = dropdownIcon
    val mProductViewImageLiveData: LiveData<ProductImageUIModel> get() = productImage
    val mProductNameTextLiveData: LiveData<String> get() = titleLiveData
    val mNutritionTabLiveData: LiveData<NutritionTabUIModel> get() = nutritionTab
    val mNutritionTabsLiveData: LiveData<NutritionRecipeTabsUiModel> get() = recipeTabs
    @Suppress("UNCHECKED_CAST")
    val clearmProductComponentListLayout: LiveData<BaseViewModel.BaseUiEvent.ClearUpView> get() = clearUpEvent as LiveData<BaseViewModel.BaseUiEvent.ClearUpView>
    val rootContainerVisibleLiveData: LiveData<Boolean> get() = contentVisible
    val ingredientsTextInflaterLiveData: LiveData<List<NutritionIngredientUIModel>> get() = ingredients
    val disclaimerSpanLiveData: LiveData<UnderlineClickableSpanUiModel> get() = underlineSpan

    fun onSpinnerClick() {
        // Goes through the advised onDropdownClick, so spinner taps are reported like drop-down
        // taps.
        onDropdownClick()
    }

    fun loadData() {
        val point: JoinPoint = Factory.makeJP(initDataJoinPoint, this, this)
        // Runs initData through its advice. Labels, ids, the disclaimer and the formatter must be
        // set before this call.
        initDataAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun refreshNutritionData() {
        val point: JoinPoint = Factory.makeJP(refreshNutritionDataJoinPoint, this, this)
        // Runs populateFromItem through its advice and uses the item last bound, if any.
        populateFromItemAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setRecipeId(value: String?) {
        val point: JoinPoint = Factory.makeJP(setRecipeIdStaticPart, this, this, value)
        // Stores recipeId through its advice. initData loads by it when no external id is used.
        telemetryAroundSetRecipeId(this, value, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getCategoryName(): String? {
        val point: JoinPoint = Factory.makeJP(getNutritionIdStaticPart, this, this)
        // Returns the category field through the getNutritionId advice.
        return telemetryAroundGetNutritionId(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setExternalId(value: String?) {
        externalId = value
    }

    fun setHtmlFormatter(formatter: HTMLFormatter?) {
        htmlFormatter = formatter
    }

    fun setAdditionalAllergensPrefix(value: String?) {
        allergensFormat = value
    }

    fun setKcalText(value: String?) {
        kcalText = value
    }

    /** Read out between a nutrient's value and its share of the reference intake. */
    fun setReferenceIntakeAccessibilityText(value: String?) {
        descriptionText.value = value
    }

    fun setNotApplicableShort(value: String?) {
        notApplicableShort = value
    }

    fun setNotApplicableLong(value: String?) {
        notApplicableLong = value
    }

    fun setRemoveText(value: String?) {
        removeText = value
    }

    fun setTabCountAccessibilityText(value: String?) {
        tabCountAccessibilityText = value
    }

    fun setAllergensTabTitle(value: String?) {
        allergenTitle = value
    }

    fun setIngredientsTabTitle(value: String?) {
        ingredientsTabTitle = value
    }

    fun setNoAllergenConfig(value: Any?) {
        noAllergenConfig = value
    }

    fun setNutritionDisclaimer(value: Any?) {
        // A value that is not a String becomes null, which clears the disclaimer text.
        setDisclaimerText(value as? String)
    }

    /** The disclaimer's part that opens the nutrition disclaimer page. */
    fun setNutritionDisclaimerString(value: Any?) {
        titleText.value = value as? String
    }

    fun setSubtitle(value: String?) {
        mutableSubtitle.value = value
    }

    /**
     * Returns a new SetDescriptionListener each call, bound to this model.
     */
    fun setDescriptionSpanListener(): (String) -> Unit = SetDescriptionListener(this)

    /**
     * Reads the configuration on every call, so a changed flag applies to the next ingredient list
     * built.
     */
    fun canHandleEmptyIngredients(): Boolean =
        AppConfigurationManager.getConfiguration().getBooleanForKey("user_interface.handleEmptyIngredients")

    /** No ingredients to show: the ingredients are hidden. */
    fun onIngredientsUnavailable() {
        mutableIngredientsVisible.value = false
    }

    fun loadHeroImage(url: String?) {
        // The image model takes productName as it is at this call.
        mutableProductImage.value = ProductImageUIModel(url, productName)
    }

    fun clearCachedData() {
        cachedResponse = null
    }

    /**
     * A loaded item with its nutrients: the product's name, image and description, its relations,
     * the nutrition table and the ingredients; the nutrition tab is shown first.
     */
    fun onItemUpdated(item: NutritionItem, isFirstTime: Boolean) {
        // Set first, because refreshNutritionData reads currentItem2 to take recipeId, load the
        // hero image and drop the cached response.
        currentItem2 = item
        titleLiveData.value = item.name
        refreshNutritionData()
        // bindNutritionItem sets relations, which the drop-down labels below are built from, so it
        // must run before them.
        bindNutritionItem(item, isFirstTime)
        // An item with related items (sizes, recipes) gets their drop-down: choosing one loads it.
        val labels = relations.orEmpty().map { it.label.orEmpty() }
        if (labels.isNotEmpty()) {
            // Choosing a position first runs SetSpinnerAdapterUiModelListener, then
            // selectDropDownItem, which loads the chosen relation.
            uiEvents.value = NutritionDetailsViewModelEvent.InitPopup(NutritionDropdownPopupUIModel(labels, { position ->
                SetSpinnerAdapterUiModelListener(this).invoke(position)
                selectDropDownItem(position)
            }, InitPopupWindowListener(this)))
        }
        setDescription(item)
        // The tab model was rebuilt during binding, and this fills its rows from the new item.
        updateNutritionTab()
        showIngredients(item)
        // Must follow showIngredients, which replaces the list. A footer added earlier would be
        // lost.
        addRecipeFooter(item)
        // Only the first bound item chooses the first tab. Once any tab flag has a value, later
        // items keep the current tab.
        if (isFirstOptionSelected.value == null && isTabVisible.value == null && nutrientName.value == null) {
            isFirstOptionSelected.value = true
        }
        contentVisible.value = true
    }

}
