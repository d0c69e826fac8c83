package com.ralnotra.nutrition.viewmodel.screen

import android.text.SpannableStringBuilder
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.nutrition.network.model.Nutrient
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.mcdcoreapp.config.BuildAppConfig
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.aop.AspectLogging
import com.ralnotra.nutrition.datasource.NutritionDataSource
import com.ralnotra.nutrition.helpers.NutritionHelper
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.items.ClickableSpanUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientAllergenUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionRecipeTabsUiModel
import com.ralnotra.nutrition.viewmodel.items.NutritionTabUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionTableRowUiModel
import com.ralnotra.nutrition.viewmodel.items.UnderlineClickableSpanUiModel
import io.reactivex.Single
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * View model for the nutrition details screen. State is exposed as LiveData pairs, and every
 * public method is routed through the AspectLogging advice before its body runs. The
 * NutritionDataSource passed in is stored in init.
 */
class NutritionDetailsFragmentViewModel(dataSource: NutritionDataSource) : BaseViewModel() {

    @JvmField
    var currentValue: String? = null

    /**
     * Holds a drawable resource id and starts as R.drawable.dropdown_unselected.
     */
    @JvmField
    val dropdownIcon: LiveData<Int>

    @JvmField
    val dropdownExpanded: LiveData<Boolean>

    /**
     * This field is public and mutable, so any holder of the view model can write it directly. Its
     * read-only counterpart is the same object, so such writes reach every observer of that
     * counterpart.
     */
    @JvmField
    val mutableRecipeVisible: MutableLiveData<Boolean>

    @JvmField
    val mutableNutritionVisible: MutableLiveData<Boolean>

    @JvmField
    val nutritionVisible: LiveData<Boolean>

    @JvmField
    val servingSize: LiveData<String>

    @JvmField
    val mutableCalories: MutableLiveData<String>

    @JvmField
    val ingredientsVisible: LiveData<Boolean>

    @JvmField
    val mutableAllergensVisible: MutableLiveData<Boolean>

    @JvmField
    val mutableDisclaimerText: MutableLiveData<String>

    @JvmField
    val disclaimerText: LiveData<String>

    @JvmField
    val spanClickEventLiveData: LiveData<ClickableSpanUIModel>

    /**
     * Each read-only LiveData below is assigned the same instance as its mutable twin. A write to
     * the mutable field is exactly what observers of the public one receive.
     */
    init {
        this.dataSource = dataSource
        // The value is cast with `as List<*>`, so construction throws if the config returns null
        // or anything that is not a List. Element types are not checked here, so a wrong entry
        // type only shows up where the list is read.
        blockedValueIds = BuildAppConfig.getInstance().getValue(
                "user_interface_build.nutrition.blockedValueIds") as List<*>
        blockedPercentIds = BuildAppConfig.getInstance().getValue(
                "user_interface_build.nutrition.blockedPercentIds") as List<*>
        itemList = ArrayList()
        mutableUiEvent = MutableLiveData()
        uiEvent = mutableUiEvent
        // Initial state: loading shown, error hidden, dropdown collapsed with the unselected icon,
        // nutrition shown and recipe hidden, ingredients and allergens shown.
        mutableLoadingVisible = MutableLiveData(true)
        loadingVisible = mutableLoadingVisible
        mutableErrorVisible = MutableLiveData(false)
        errorVisible = mutableErrorVisible
        // These are created without a value, unlike the pairs seeded with null or a default.
        // Observers get no callback from them until something is set or posted.
        mutableTitle = MutableLiveData()
        title = mutableTitle
        mutableSubtitle = MutableLiveData()
        subtitle = mutableSubtitle
        mutableDropdownIcon = MutableLiveData(R.drawable.dropdown_unselected)
        dropdownIcon = mutableDropdownIcon
        mutableDropdownExpanded = MutableLiveData(false)
        dropdownExpanded = mutableDropdownExpanded
        mutableRecipeVisible = MutableLiveData(false)
        recipeVisible = mutableRecipeVisible
        mutableNutritionVisible = MutableLiveData(true)
        nutritionVisible = mutableNutritionVisible
        mutableServingSize = MutableLiveData()
        servingSize = mutableServingSize
        mutableCalories = MutableLiveData()
        calories = mutableCalories
        mutableIngredientsVisible = MutableLiveData(true)
        ingredientsVisible = mutableIngredientsVisible
        mutableAllergensVisible = MutableLiveData(true)
        allergensVisible = mutableAllergensVisible
        mutableDisclaimerText = MutableLiveData()
        disclaimerText = mutableDisclaimerText
        mutableSpanClickEvent = MutableLiveData()
        spanClickEventLiveData = mutableSpanClickEvent
        mutableContentDescription = MutableLiveData()
        contentDescription = mutableContentDescription
        mutableProductImage = MutableLiveData()
        productImage = mutableProductImage
        // Selection, selected recipe and nutrition tab start with an explicit null value.
        // Observers of these therefore receive one null before any item is loaded, and must accept
        // null.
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
        mutableMovementMethod = MutableLiveData()
        movementMethod = mutableMovementMethod
        mutableDisclaimerHeader = MutableLiveData()
        disclaimerHeader = mutableDisclaimerHeader
        mutableRecipeTabs = MutableLiveData()
        recipeTabs = mutableRecipeTabs
        mutableUnderlineSpan = MutableLiveData()
        underlineSpan = mutableUnderlineSpan
        mutableIngredients = MutableLiveData()
        ingredients = mutableIngredients
    }

    // Every method below builds its join point and hands its body to the matching around advice of AspectLogging.

    fun getNutritionHelper(): NutritionHelper {
        val point: JoinPoint = Factory.makeJP(getNutritionHelperJoinPoint, this, this)
        // The join point from Factory.makeJP is cast to ProceedingJoinPoint so the around advice
        // can run the real body. The advice returns Any?, which is cast back to the declared
        // return type.
        return getNutritionHelperAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as NutritionHelper
    }

    fun setProductName(s: String?) {
        val point: JoinPoint = Factory.makeJP(setProductNameJoinPoint, this, this, s)
        setProductNameAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setServingSize(s: String?) {
        val point: JoinPoint = Factory.makeJP(setServingSizeJoinPoint, this, this, s)
        setServingSizeAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getUiEventLiveData(): LiveData<BaseViewModel.BaseUiEvent> {
        val point: JoinPoint = Factory.makeJP(getUiEventLiveDataJoinPoint, this, this)
        // Only LiveData itself is checked at runtime because the type argument is erased. A value
        // of the wrong event type would fail later inside an observer, not on this line.
        return getUiEventLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<BaseViewModel.BaseUiEvent>
    }

    fun setCaloriesText(s: String?) {
        val point: JoinPoint = Factory.makeJP(setCaloriesTextJoinPoint, this, this, s)
        setCaloriesTextAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setEnergyText(s: String?) {
        val point: JoinPoint = Factory.makeJP(setEnergyTextJoinPoint, this, this, s)
        setEnergyTextAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getLoadingVisibleLiveData(): LiveData<Boolean> {
        val point: JoinPoint = Factory.makeJP(getLoadingVisibleLiveDataJoinPoint, this, this)
        return getLoadingVisibleLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<Boolean>
    }

    fun setDisclaimerHeader(s: String?) {
        val point: JoinPoint = Factory.makeJP(setDisclaimerHeaderJoinPoint, this, this, s)
        setDisclaimerHeaderAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadItemByExternalId(id: String?, isFirstTime: Boolean) {
        // Join point arguments are Objects, so primitives are boxed with Conversions before being
        // handed over; here isFirstTime becomes a Boolean. The advice still receives the primitive
        // as its own parameter.
        val point: JoinPoint = Factory.makeJP(loadItemByExternalIdJoinPoint, this, this, id,
                Conversions.booleanObject(isFirstTime))
        loadItemByExternalIdAdvice(this, id, isFirstTime, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint)
    }

    fun setDisclaimerText(s: String?) {
        val point: JoinPoint = Factory.makeJP(setDisclaimerTextJoinPoint, this, this, s)
        setDisclaimerTextAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getItemName(): String? {
        val point: JoinPoint = Factory.makeJP(getItemNameJoinPoint, this, this)
        return getItemNameAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun setIngredientsText(s: String?) {
        val point: JoinPoint = Factory.makeJP(setIngredientsTextJoinPoint, this, this, s)
        setIngredientsTextAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getErrorVisibleLiveData(): LiveData<Boolean> {
        val point: JoinPoint = Factory.makeJP(getErrorVisibleLiveDataJoinPoint, this, this)
        return getErrorVisibleLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<Boolean>
    }

    /**
     * Both the nutrient and the returned row are nullable, so callers must be ready for no row.
     */
    fun createNutrientRow(nutrient: Nutrient?): NutritionTableRowUiModel? {
        val point: JoinPoint = Factory.makeJP(createNutrientRowJoinPoint, this, this, nutrient)
        return createNutrientRowAdvice(this, nutrient, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as NutritionTableRowUiModel?
    }

    fun setAllergensText(s: String?) {
        val point: JoinPoint = Factory.makeJP(setAllergensTextJoinPoint, this, this, s)
        setAllergensTextAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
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
        // Position is boxed to an Integer only for the join point's argument list.
        val point: JoinPoint = Factory.makeJP(onTabSelectedJoinPoint, this, this, Conversions.intObject(position))
        onTabSelectedAdvice(this, position, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun onDropdownClick() {
        val point: JoinPoint = Factory.makeJP(onDropdownClickJoinPoint, this, this)
        onDropdownClickAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setMayContainText(s: String?) {
        val point: JoinPoint = Factory.makeJP(setMayContainTextJoinPoint, this, this, s)
        setMayContainTextAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getTitleLiveData(): LiveData<String> {
        val point: JoinPoint = Factory.makeJP(getTitleLiveDataJoinPoint, this, this)
        return getTitleLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<String>
    }

    fun setSuitabilityText(s: String?) {
        val point: JoinPoint = Factory.makeJP(setSuitabilityTextJoinPoint, this, this, s)
        setSuitabilityTextAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @VisibleForTesting
    fun updateDropdownState() {
        val point: JoinPoint = Factory.makeJP(updateDropdownStateJoinPoint, this, this)
        updateDropdownStateAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setLegalNotice(s: String?) {
        val point: JoinPoint = Factory.makeJP(setLegalNoticeJoinPoint, this, this, s)
        setLegalNoticeAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun createAllergenModel(allergen: String?, additionalAllergen: String?): NutritionIngredientAllergenUIModel? {
        // Two arguments still fit the fixed-arity makeJP form, so no array is built here.
        val point: JoinPoint = Factory.makeJP(createAllergenModelJoinPoint, this, this, allergen, additionalAllergen)
        return createAllergenModelAdvice(this, allergen, additionalAllergen, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as NutritionIngredientAllergenUIModel?
    }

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

    fun getItemId(): String? {
        val point: JoinPoint = Factory.makeJP(getItemIdJoinPoint, this, this)
        return getItemIdAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint) as String?
    }

    fun selectRecipeTab(index: Int) {
        val point: JoinPoint = Factory.makeJP(selectRecipeTabJoinPoint, this, this, Conversions.intObject(index))
        selectRecipeTabAdvice(this, index, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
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
        val point: JoinPoint = Factory.makeJP(loadItemByIdJoinPoint, this, this, Conversions.intObject(id),
                Conversions.booleanObject(isFirstTime))
        loadItemByIdAdvice(this, id, isFirstTime, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun loadRecipeById(id: String?, isFirstTime: Boolean) {
        val point: JoinPoint = Factory.makeJP(loadRecipeByIdJoinPoint, this, this, id,
                Conversions.booleanObject(isFirstTime))
        loadRecipeByIdAdvice(this, id, isFirstTime, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun createIngredientModel(
            heading: String?,
            description: SpannableStringBuilder?,
            allergen: String?,
            additionalAllergen: String?): NutritionIngredientUIModel? {
        // Four arguments exceed the fixed-arity makeJP overloads, so they travel as one Object
        // array. The array order heading, description, allergen, additionalAllergen is the order
        // getArgs() reports to the advice.
        val point: JoinPoint = Factory.makeJP(createIngredientModelJoinPoint, this, this,
                arrayOf<Any?>(heading, description, allergen, additionalAllergen))
        return createIngredientModelAdvice(this, heading, description, allergen, additionalAllergen, point,
                AspectLogging.aspectOf(), point as ProceedingJoinPoint) as NutritionIngredientUIModel?
    }

    fun getClearUpViewEvent(): LiveData<BaseViewModel.BaseUiEvent.ClearUpView> {
        val point: JoinPoint = Factory.makeJP(getClearUpViewEventJoinPoint, this, this)
        return getClearUpViewEventAdvice(this, point, AspectLogging.aspectOf(),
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

    fun setContentTitle(s: String?) {
        val point: JoinPoint = Factory.makeJP(setContentTitleJoinPoint, this, this, s)
        setContentTitleAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getUnderlineSpanLiveData(): LiveData<UnderlineClickableSpanUiModel> {
        val point: JoinPoint = Factory.makeJP(getUnderlineSpanLiveDataJoinPoint, this, this)
        return getUnderlineSpanLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<UnderlineClickableSpanUiModel>
    }

    fun setContentBody(s: String?) {
        val point: JoinPoint = Factory.makeJP(setContentBodyJoinPoint, this, this, s)
        setContentBodyAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getDropdownExpandedLiveData(): LiveData<Boolean> {
        val point: JoinPoint = Factory.makeJP(getDropdownExpandedLiveDataJoinPoint, this, this)
        return getDropdownExpandedLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<Boolean>
    }

    @VisibleForTesting
    fun updateNutritionTab() {
        val point: JoinPoint = Factory.makeJP(updateNutritionTabJoinPoint, this, this)
        updateNutritionTabAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setContentHeading(s: String?) {
        val point: JoinPoint = Factory.makeJP(setContentHeadingJoinPoint, this, this, s)
        setContentHeadingAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getIngredientsLiveData(): LiveData<List<NutritionIngredientUIModel>> {
        val point: JoinPoint = Factory.makeJP(getIngredientsLiveDataJoinPoint, this, this)
        return getIngredientsLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<List<NutritionIngredientUIModel>>
    }

    @VisibleForTesting
    fun handleLinkClick(url: String) {
        val point: JoinPoint = Factory.makeJP(handleLinkClickJoinPoint, this, this, url)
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
        updateIngredientsAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun setContentDescription(s: String?) {
        val point: JoinPoint = Factory.makeJP(setContentDescriptionJoinPoint, this, this, s)
        setContentDescriptionAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * The result is nullable, so callers must handle a null Single as well as an error emitted
     * through it.
     */
    fun getNutritionItem(id: Int): Single<NutritionItem>? {
        val point: JoinPoint = Factory.makeJP(getNutritionItemJoinPoint, this, this, Conversions.intObject(id))
        return getNutritionItemAdvice(this, id, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as Single<NutritionItem>?
    }

    @VisibleForTesting
    fun bindRecipe(recipe: NutritionItem?) {
        val point: JoinPoint = Factory.makeJP(bindRecipeJoinPoint, this, this, recipe)
        bindRecipeAdvice(this, recipe, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    fun getRecipeTabsLiveData(): LiveData<NutritionRecipeTabsUiModel> {
        val point: JoinPoint = Factory.makeJP(getRecipeTabsLiveDataJoinPoint, this, this)
        return getRecipeTabsLiveDataAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint) as LiveData<NutritionRecipeTabsUiModel>
    }

    fun hasRecipes(): Boolean {
        val point: JoinPoint = Factory.makeJP(hasRecipesJoinPoint, this, this)
        // The advice returns an Object, and Conversions.booleanValue unboxes it back to the
        // primitive result.
        return Conversions.booleanValue(hasRecipesAdvice(this, point, AspectLogging.aspectOf(),
                point as ProceedingJoinPoint))
    }

    fun setCategoryName(s: String?) {
        val point: JoinPoint = Factory.makeJP(setCategoryNameJoinPoint, this, this, s)
        setCategoryNameAdvice(this, s, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    @VisibleForTesting
    fun updateDisclaimer() {
        val point: JoinPoint = Factory.makeJP(updateDisclaimerJoinPoint, this, this)
        updateDisclaimerAdvice(this, point, AspectLogging.aspectOf(), point as ProceedingJoinPoint)
    }

    /**
     * These fields are public and mutable so the static initialiser can assign them. Each method
     * passes whatever its field holds at call time to makeJP, so reassigning one changes what
     * every later join point for that method reports.
     */
    companion object {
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
        var setDisclaimerTextJoinPoint: JoinPoint.StaticPart? = null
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
        var getUnderlineSpanLiveDataJoinPoint: JoinPoint.StaticPart? = null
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
        var createAllergenModelJoinPoint: JoinPoint.StaticPart? = null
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
        var setNutritionHelperJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var createNutrientRowJoinPoint: JoinPoint.StaticPart? = null
    }
}
