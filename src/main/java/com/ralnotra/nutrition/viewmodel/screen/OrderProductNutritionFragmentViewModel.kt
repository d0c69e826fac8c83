/*
 * Loads one product's nutrition record on a background thread and turns it into LiveData the
 * screen observes: a nutrient table, up to five header values, ingredient and footer components,
 * and a disclaimer. getNutritionInfo starts the fetch. onFetchResponse stops progress and passes
 * the record to populateProductNutritionData, which calls displayNutrientInfo, showFooters,
 * showComponentIngredients and setDisclaimerView as configuration allows. The public fields
 * (nutritionHelper, mHTMLFormatter, the prefix and disclaimer strings) are read only while a
 * response is handled, and a null helper or formatter skips the parts that need it. One-shot
 * events go through orderProductNutritionLiveData; view state goes through the other LiveData
 * fields.
 */
package com.ralnotra.nutrition.viewmodel.screen

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.UnderlineSpan
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.androidsdk.nutrition.network.model.Nutrient
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.mcdcoreapp.common.util.HTMLFormatter
import com.ralnotra.mcdcoreapp.nutrition.fragment.util.NutritionDisclaimerHelper
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.datasource.NutritionDataSourceConnector
import com.ralnotra.nutrition.helpers.BaseNutritionHelper
import com.ralnotra.nutrition.helpers.NutritionUtils
import com.ralnotra.nutrition.viewmodel.LayoutMarginsHolderModel
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel.BaseUiEvent
import com.ralnotra.nutrition.viewmodel.items.NutritionTabHeaderModel
import com.ralnotra.nutrition.viewmodel.items.OrderNutritionProductComponentViewModel
import com.ralnotra.nutrition.viewmodel.items.UITextSpanModel
import com.ralnotra.nutrition.viewmodel.observer.NutritionObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Nothing here is read at construction except the two accessibility strings, so the public fields
 * can be assigned at any time before a response is handled.
 */
class OrderProductNutritionFragmentViewModel : BaseViewModel() {
    /**
     * Passed to NutritionUtils.formatIngredientStatement for every ingredient statement and every
     * additional-ingredient text; a null value is passed on as it is.
     */
    var stringToRemoveFromAllergens: String? = null
    var disclaimerCanadaText: String? = null
    /**
     * Used in updateViewModelForAllergensInfo in place of allergenContainsPrefix or
     * allergenMayContainPrefix when the helper turns that prefix off or is null.
     */
    var emptyText: String? = null
    var allergenContainsPrefix: String? = null
    var allergenMayContainPrefix: String? = null
    /**
     * Together with disclaimerCanadaText this picks the branch in setDisclaimerView: a null
     * disclaimerText always takes the underlined disclaimerHeader branch.
     */
    var disclaimerText: String? = null
    var disclaimerHeader: String? = null
    /**
     * Supplies nutrient filtering, feature switches and additional-ingredient text; while null,
     * the nutrient table posts no rows and footers and allergen formatting are skipped.
     */
    var nutritionHelper: BaseNutritionHelper? = null
    /**
     * Needed by the allergen formatting; when null, updateViewModelForAllergensInfo turns every
     * allergen text into null and marks it hidden.
     */
    var mHTMLFormatter: HTMLFormatter? = null

    /**
     * Tells onSpanClicked which disclaimer page to open; setDisclaimerView sets it to
     * HEALTH_CANADA or NUTRITION_DISCLAIMER, and with the initial empty value a click sends
     * nothing.
     */
    internal var spanLink: String = ""

    /**
     * Rows for the nutrient table, built in displayNutrientInfo. The order of insertion is the
     * order shown, and the serving size is moved to the front afterwards. displayNutrientInfo
     * clears it before building.
     */
    private val nutrients: MutableList<Nutrient> = mutableListOf()

    /**
     * Event channel for progress, errors, fetched nutrient rows and web launches, unlike the other
     * LiveData fields which hold view state.
     */
    private val _orderProductNutritionLiveData = MutableLiveData<BaseUiEvent>()
    val orderProductNutritionLiveData: LiveData<BaseUiEvent> = _orderProductNutritionLiveData

    private val _productNameColorLiveData = MutableLiveData<Int>()
    val productNameColorLiveData: LiveData<Int> = _productNameColorLiveData

    private val _productNameMarginsData = MutableLiveData<LayoutMarginsHolderModel>()
    val productNameMarginsData: LiveData<LayoutMarginsHolderModel> = _productNameMarginsData

    private val _ingredientsNameColorLiveData = MutableLiveData<Int>()
    val ingredientsNameColorLiveData: LiveData<Int> = _ingredientsNameColorLiveData

    private val _ingredientsNameMarginsData = MutableLiveData<LayoutMarginsHolderModel>()
    val ingredientsNameMarginsData: LiveData<LayoutMarginsHolderModel> = _ingredientsNameMarginsData

    private val _productNameVisibleLiveData = MutableLiveData(false)
    val productNameVisibleLiveData: LiveData<Boolean> = _productNameVisibleLiveData

    private val _listSeparatorLineVisibleLiveData = MutableLiveData(false)
    val listSeparatorLineVisibleLiveData: LiveData<Boolean> = _listSeparatorLineVisibleLiveData

    private val _productNameLiveData = MutableLiveData("")
    val productNameLiveData: LiveData<String> = _productNameLiveData

    private val _ingredientsTextLiveData = MutableLiveData("")
    val ingredientsTextLiveData: LiveData<String> = _ingredientsTextLiveData

    /**
     * The five header slots are filled only by setHighlightedView through
     * getTableHeaderLiveDataByIndex, slot n taking the highlighted nutrient at list position n -
     * 1; slots not reached keep null.
     */
    private val _nutritionTableHeaderTextLiveData1 = MutableLiveData<NutritionTabHeaderModel?>(null)
    val nutritionTableHeaderTextLiveData1: LiveData<NutritionTabHeaderModel?> = _nutritionTableHeaderTextLiveData1

    private val _nutritionTableHeaderTextLiveData2 = MutableLiveData<NutritionTabHeaderModel?>(null)
    val nutritionTableHeaderTextLiveData2: LiveData<NutritionTabHeaderModel?> = _nutritionTableHeaderTextLiveData2

    private val _nutritionTableHeaderTextLiveData3 = MutableLiveData<NutritionTabHeaderModel?>(null)
    val nutritionTableHeaderTextLiveData3: LiveData<NutritionTabHeaderModel?> = _nutritionTableHeaderTextLiveData3

    private val _nutritionTableHeaderTextLiveData4 = MutableLiveData<NutritionTabHeaderModel?>(null)
    val nutritionTableHeaderTextLiveData4: LiveData<NutritionTabHeaderModel?> = _nutritionTableHeaderTextLiveData4

    private val _nutritionTableHeaderTextLiveData5 = MutableLiveData<NutritionTabHeaderModel?>(null)
    val nutritionTableHeaderTextLiveData5: LiveData<NutritionTabHeaderModel?> = _nutritionTableHeaderTextLiveData5

    private val _productNameImportantForAccessibilityLiveData = MutableLiveData(false)
    val productNameImportantForAccessibilityLiveData: LiveData<Boolean> =
        _productNameImportantForAccessibilityLiveData

    private val _productNameIRequestFocusForAccessibilityLiveData = MutableLiveData(false)
    val productNameIRequestFocusForAccessibilityLiveData: LiveData<Boolean> =
        _productNameIRequestFocusForAccessibilityLiveData

    private val _productNameAccessibilityTextHeadingLiveData = MutableLiveData(false)
    val productNameAccessibilityTextHeadingLiveData: LiveData<Boolean> =
        _productNameAccessibilityTextHeadingLiveData

    private val _ingredientsTextAccessibilityTextHeadingLiveData = MutableLiveData(false)
    val ingredientsTextAccessibilityTextHeadingLiveData: LiveData<Boolean> =
        _ingredientsTextAccessibilityTextHeadingLiveData

    private val _listViewWidthAdjustLiveData = MutableLiveData(false)
    val listViewWidthAdjustLiveData: LiveData<Boolean> = _listViewWidthAdjustLiveData

    private val _productsComponentsVisibleLiveData = MutableLiveData(false)
    val productsComponentsVisibleLiveData: LiveData<Boolean> = _productsComponentsVisibleLiveData

    private val _ingredientsTextVisibleLiveData = MutableLiveData(true)
    val ingredientsTextVisibleLiveData: LiveData<Boolean> = _ingredientsTextVisibleLiveData

    private val _disclaimerTextLiveData = MutableLiveData<Int?>(null)
    val disclaimerTextLiveData: LiveData<Int?> = _disclaimerTextLiveData

    private val _disclaimerVisibleLiveData = MutableLiveData(false)
    val disclaimerVisibleLiveData: LiveData<Boolean> = _disclaimerVisibleLiveData

    private val _disclaimerClickableLiveData = MutableLiveData(false)
    val disclaimerClickableLiveData: LiveData<Boolean> = _disclaimerClickableLiveData

    private val _disclaimerMovementMethodLiveData = MutableLiveData<MovementMethod?>(null)
    val disclaimerMovementMethodLiveData: LiveData<MovementMethod?> = _disclaimerMovementMethodLiveData

    private val _disclaimerStringTextLiveData = MutableLiveData<String?>(null)
    val disclaimerStringTextLiveData: LiveData<String?> = _disclaimerStringTextLiveData

    private val _disclaimerSpanLiveData = MutableLiveData<UITextSpanModel?>(null)
    val disclaimerSpanLiveData: LiveData<UITextSpanModel?> = _disclaimerSpanLiveData

    private val _clearViewLiveData = MutableLiveData<BaseUiEvent.ClearUpView?>(null)
    val clearViewLiveData: LiveData<BaseUiEvent.ClearUpView?> = _clearViewLiveData

    /**
     * Starts as an empty list so addComponentViewModels always has a list to copy and append to;
     * nothing in this class clears it, so components build up across responses.
     */
    private val _productComponentLiveData =
        MutableLiveData<List<OrderNutritionProductComponentViewModel>>(listOf())
    val productComponentLiveData: LiveData<List<OrderNutritionProductComponentViewModel>> =
        _productComponentLiveData

    /**
     * Built once and reused by each getNutritionInfo call; it routes a result to onFetchResponse
     * and a failure to onFetchError.
     */
    private val nutritionItemMcDObserver: NutritionObserver<NutritionItem> =
        NutritionObserver(::onFetchResponse, ::onFetchError)

    /**
     * Both strings are resolved once at construction and used only as arguments to the disclaimer
     * span builder in setDisclaimerView.
     */
    private val productNameAccessibilityText: String = McDUtils.getString(R.string.nutrition_a_little)
    private val ingredientsAccessibilityText: String = McDUtils.getString(R.string.nutrition_a_lot)

    /**
     * Fetches the nutrition data of the product.
     *
     * @param productExternalId Holds product id whose details are being shown.
     */
    fun getNutritionInfo(productExternalId: Long) {

        // When offline no request is made, and the screen gets StopProgress followed by
        // FinishWithNetworkError.
        if (AppCoreUtils.isNetworkAvailable()) {
            // Registering the observer with compositeDisposable ties the subscription to the
            // disposables this view model holds.
            compositeDisposable.add(nutritionItemMcDObserver)
            _orderProductNutritionLiveData.value = BaseUiEvent.StartProgress

            // The id is narrowed with toInt(), which keeps only the low 32 bits of the Long. The
            // call runs on an io thread and the callbacks run on the main thread, so they can set
            // LiveData values directly; a null return from getNutritionItem means no subscription
            // is made.
            NutritionDataSourceConnector.getNutritionDataSource().getNutritionItem(
                productExternalId.toInt(),
                null,
                AppCoreUtilsExtended.getHighlightedNutrients()
            )?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(nutritionItemMcDObserver)
        } else {
            // Two setValue calls in a row: an active observer receives both in order, while one
            // that becomes active later sees only FinishWithNetworkError.
            _orderProductNutritionLiveData.apply {
                value = BaseUiEvent.StopProgress
                value = OrderProductNutritionViewEvent.FinishWithNetworkError
            }
        }

    }

    /**
     * Gets invoked on Rx on error. Stops progress and shows the error.
     *
     * @param ex The fetch of nutritionTab data error.
     */
    internal fun onFetchError(ex: McDException) {
        // Same order as the offline branch: progress is stopped before the error event, which has
        // an empty message, both flags false and the exception attached.
        _orderProductNutritionLiveData.apply {
            value = BaseUiEvent.StopProgress
            value = BaseUiEvent.ShowError("", false, false, ex)
        }

        McDLog.error(ex)
    }


    /**
     * Adds a component view model for each ingredient of the recipe.
     *
     * @param recipe received from server and have ingredients to all the components in product.
     */
    private fun showComponentIngredients(recipe: NutritionItem) {
        // Built fresh and handed to addComponentViewModels, which appends it after whatever the
        // list already holds, such as the footers added just before.
        val nutritionProductComponents = mutableListOf<OrderNutritionProductComponentViewModel>()
        // A null ingredients list gives an empty batch, which still re-posts the current component
        // list.
        recipe.ingredients?.forEach { ingredient ->

            val componentName = ingredient.getName()
            var componentHeader = NutritionUtils.formatIngredientStatement(
                ingredient.getIngredientStatement(),
                stringToRemoveFromAllergens
            )
            val additionalIngredient = ingredient.getAdditionalIngredient()

            // The additional text is added only when both the formatted statement and the raw
            // additional text are non-empty; it is formatted with the same removal string and
            // appended to the end of the statement.
            if (!TextUtils.isEmpty(componentHeader) && !TextUtils.isEmpty(additionalIngredient)) {
                val extraDataText = nutritionHelper?.getAdditionalIngredientText(additionalIngredient)?.let {
                    NutritionUtils.formatIngredientStatement(it,
                        stringToRemoveFromAllergens)
                }
                componentHeader.append(extraDataText)
            }

            // Each raw allergen text is wrapped in a SpannableStringBuilder, and a null text stays
            // null, which later hides its row.
            val productComponentDescription: String? = ingredient.getAllergen()
            val additionalProductComponentDescription: String? = ingredient.getAdditionalAllergen()
            val productComponent =
                OrderNutritionProductComponentViewModel(
                    componentName,
                    componentHeader,
                    productComponentDescription?.let { description -> SpannableStringBuilder(description) },
                    additionalProductComponentDescription?.let { description ->  SpannableStringBuilder(description) })

            nutritionProductComponents.add(productComponent)
        }

        addComponentViewModels(nutritionProductComponents)
    }

    /**
     * Appends the components to the product component list. Allergen info is added when enabled
     * in the nutrition helper, and additional formatting when enabled in the configuration.
     *
     * @param componentViewModels to update components.
     */
    private fun addComponentViewModels(componentViewModels: List<OrderNutritionProductComponentViewModel>) {
        // Works on a copy of the current value and posts that copy, so observers get a new list
        // instance.
        val productComponents = _productComponentLiveData.value?.toMutableList()
        val modifiedComponentViewModels: MutableList<OrderNutritionProductComponentViewModel> = mutableListOf()

        componentViewModels.forEach { currentComponentViewModel ->

            var componentViewModel = currentComponentViewModel
            // Allergen formatting runs first and the configuration styling then copies its result,
            // so both can apply to one component.
            if (nutritionHelper?.isAllergenInfoEnabled() == true) {
                componentViewModel = updateViewModelForAllergensInfo(currentComponentViewModel)
            }

            // The flag is read for each component. Example: with it on, a component gets red
            // allergen text and black may-contain text, both start-aligned, with 17dp start and
            // end margins and no top or bottom margin.
            if (AppConfigurationManager.getConfiguration()
                    .getBooleanForKey("user_interface.isAdditionalNutritionFormattingEnabled")) {

                componentViewModel = componentViewModel.copy(
                    allergenSectionTextColor = R.color.mcd_red,
                    allergenSectionTextGravity = Gravity.START,
                    allergenSectionMarginsHolderModel = LayoutMarginsHolderModel(
                        marginStart = AppCoreUtilsExtended.dPToPixels(17f),
                        marginTop = AppCoreUtilsExtended.dPToPixels(0f),
                        marginEnd = AppCoreUtilsExtended.dPToPixels(17f),
                        marginBottom = AppCoreUtilsExtended.dPToPixels(0f)
                    ),
                    mayContainGlutenTextColor = R.color.mcd_black,
                    mayContainGlutenTextGravity = Gravity.START,
                    mayContainGlutenSectionMarginsHolderModel = LayoutMarginsHolderModel(
                        marginStart = AppCoreUtilsExtended.dPToPixels(17f),
                        marginTop = AppCoreUtilsExtended.dPToPixels(0f),
                        marginEnd = AppCoreUtilsExtended.dPToPixels(17f),
                        marginBottom = AppCoreUtilsExtended.dPToPixels(0f)
                    )
                )
            }

            modifiedComponentViewModels.add(componentViewModel)
        }

        // New entries go after the existing ones, so on-screen order follows call order: footers
        // first, then ingredients, when both come from populateProductNutritionData.
        productComponents?.run {
            addAll(modifiedComponentViewModels)
        }

        _productComponentLiveData.value = productComponents
    }

    /**
     * Adds footers in nutritionTab if footers are enabled and available from server
     *
     * @param recipe received from server and have footers to all the components in product.
     */

    private fun showFooters(recipe: NutritionItem) {
        // Footers are used only when the helper enables them and the response has at least one;
        // each footer is turned from HTML into a header-only component with no name and no
        // allergen texts.
        if (nutritionHelper?.isFooterEnabled() == true &&
            !EmptyChecker.isEmpty(recipe.getFooter())
        ) {
            val nutritionProductComponents = mutableListOf<OrderNutritionProductComponentViewModel>()
            recipe.getFooter()?.forEach { footer ->
                nutritionProductComponents.add(
                    OrderNutritionProductComponentViewModel(
                        null,
                        SpannableStringBuilder(AppCoreUtilsExtended.fromHtml(footer)),
                        null,
                        null
                    )
                )
            }

            addComponentViewModels(nutritionProductComponents)
        }
    }


    /**
     * Moves serving size to the top in nutritionTab if serving size is available from server
     *
     */

    private fun checkAndAddServingSizeNutrientToTop() {
        // Removing at i and reinserting at 0 leaves the size and every later index unchanged, so
        // the scan stays correct. Example: [Calories, Fat, Serving Size] becomes [Serving Size,
        // Calories, Fat]; with two matches the later one ends up first. The name must match
        // exactly, including case.
        for (i in 0 until nutrients.size) {
            if (nutrients[i]?.name == MAIN_SERVING_SIZE_NAME_NUTRIENT) {
                // getting serving size nutrientInfo at current index
                val servingSizeNutrient = nutrients[i]

                // removing serving size nutrientInfo from current index
                nutrients.removeAt(i)

                // adding serving size nutrientInfo at 0th index
                nutrients.add(0, servingSizeNutrient)

            }

        }

    }

    /**
     * Launch web view fragment
     *
     */

    fun onSpanClicked() {
        // Any other spanLink value, including the initial empty one, sends no event; the two
        // strings are passed to LaunchWebFragment as they are.
        if (spanLink.equals(HEALTH_CANADA)) {
            _orderProductNutritionLiveData
                .value = BaseUiEvent.LaunchWebFragment("urls.health_canada")
        } else if (spanLink.equals(NUTRITION_DISCLAIMER)) {
            _orderProductNutritionLiveData
                .value = BaseUiEvent.LaunchWebFragment("urls.nutrition_disclaimer")
        }
    }

    /**
     * Adds the allergen prefixes to the allergen texts of the component and formats them.
     *
     * @param componentViewModel to update allergens.
     */
    private fun updateViewModelForAllergensInfo(componentViewModel: OrderNutritionProductComponentViewModel): OrderNutritionProductComponentViewModel {
        val componentDescription = componentViewModel.productComponentDescription
        val additionalProductComponentDescription = componentViewModel.additionalProductComponentDescription

        val modifiedComponentViewModel: OrderNutritionProductComponentViewModel

        // The prefix switches come from the helper; when a switch is off, or the helper is null,
        // emptyText is used instead.
        val desc = if (nutritionHelper?.isAllergenContainsPrefixEnabled() == true)
            allergenContainsPrefix else emptyText
        val addDesc = if (nutritionHelper?.isAllergenMayContainPrefixEnabled() == true)
            allergenMayContainPrefix else emptyText

        // Formatting needs mHTMLFormatter, and without it the result is null even when the input
        // had text.
        val modifiedComponentDescription = componentDescription?.let { description ->
            mHTMLFormatter?.let { NutritionUtils.formatAllergens(desc, description, it) }
        }

        val modifiedAdditionalProductComponentDescription =
            additionalProductComponentDescription?.let { description ->
                mHTMLFormatter?.let { NutritionUtils.formatAdditionalAllergens(addDesc, description, it) }
            }

        // A description is marked visible only when formatting produced non-empty text, so a null
        // or empty result hides its row.
        modifiedComponentViewModel = componentViewModel.copy(
            productComponentDescription = modifiedComponentDescription,
            additionalProductComponentDescription = modifiedAdditionalProductComponentDescription,
            isProductComponentDescriptionVisible = modifiedComponentDescription?.isNotEmpty() ?: false,
            isAdditionalProductComponentDescriptionVisible =
                modifiedAdditionalProductComponentDescription?.isNotEmpty() ?: false)

        return modifiedComponentViewModel
    }

    /**
     * Method called when some data is received from fetch call
     *
     * @param nutritionItem contains details of product to be shown in tab
     */
    internal fun populateProductNutritionData(nutritionItem: NutritionItem?) {

        // A null item returns before anything is posted; progress was already stopped by
        // onFetchResponse.
        if (nutritionItem == null) {
            return
        }

        // Set when either the table or the ingredient components are shown; if neither happens,
        // the screen gets a ShowError event.
        var isNutritionDataAvailable = false

        // set up nutritionTab nutrients list
        if (DataSourceHelper.getOrderModuleInteractor().shouldShowNutritionTable()) {
            displayNutrientInfo(nutritionItem)
            isNutritionDataAvailable = true
        }

        // handle empty ingredients if enabled in the configuration
        if (AppCoreUtils.isEmpty(nutritionItem.getIngredients()) && AppConfigurationManager.getConfiguration()
                .getBooleanForKey("user_interface.handleEmptyIngredients")
        ) {
            NutritionUtils.handleEmptyIngredients(nutritionItem)
        }

        // Footers are shown only together with ingredients, and they are added first so they sit
        // above them in the list.
        if (!AppCoreUtils.isEmpty(nutritionItem.getIngredients())) {
            showFooters(nutritionItem)

            showComponentIngredients(nutritionItem)

            isNutritionDataAvailable = true
        } else {
            // Without ingredients both the component list and the ingredients text are hidden,
            // while the table may still be shown.
            _productsComponentsVisibleLiveData.value = false

            _ingredientsTextVisibleLiveData.value = false
        }

        // show message if no data is received
        if (!isNutritionDataAvailable) {
            // The error has the same shape as in onFetchError: an empty message, both flags false,
            // and here McDException(-12001).
            _orderProductNutritionLiveData
                .value = BaseUiEvent.ShowError(
                "",
                false,
                false,
                McDException(-12001)
            )

        }

        // The disclaimer is set up only for the row-based layout when it is enabled for
        // "order_pages"; otherwise its LiveData keep their defaults and it stays hidden.
        val isRowBasedNutritionPage = AppCoreUtils.rowBasedNutritionPageLayout()
        if (isRowBasedNutritionPage &&
            NutritionDisclaimerHelper.isNutritionDisclaimerEnabledForScreen("order_pages")) {

            setDisclaimerView()

        }

        // Example: with the flag on, the product name gets red text with a 30dp top and a -20dp
        // bottom margin, and the ingredients title gets red text with a -60dp top and a 20dp
        // bottom margin; the negative margins pull neighbouring views closer.
        if (AppConfigurationManager.getConfiguration()
                .getBooleanForKey("user_interface.isAdditionalNutritionFormattingEnabled")
        ) {
            _productNameColorLiveData.value =
                R.color.mcd_red

            _productNameMarginsData
                .value = LayoutMarginsHolderModel(marginStart = AppCoreUtilsExtended.dPToPixels(
                    0f
                ),
                marginTop = AppCoreUtilsExtended.dPToPixels(30f),
                marginEnd = AppCoreUtilsExtended.dPToPixels(0f),
                marginBottom = AppCoreUtilsExtended
                    .dPToPixels(-20f))

            _ingredientsNameColorLiveData.value = R.color.mcd_red

            _ingredientsNameMarginsData
                .value = LayoutMarginsHolderModel(marginStart = AppCoreUtilsExtended.dPToPixels(
                    0f
                ),
                marginTop = AppCoreUtilsExtended.dPToPixels(-60f),
                marginEnd = AppCoreUtilsExtended.dPToPixels(0f),
                marginBottom = AppCoreUtilsExtended.dPToPixels(20f))
        }

    }

    /**
     * Method to display the nutritional information of products
     *
     * @param recipe received from server and have nutrient info of product
     */
    private fun displayNutrientInfo(recipe: NutritionItem) {
        _productNameVisibleLiveData.value = true

        _listSeparatorLineVisibleLiveData.value = true
        //  Returns three types of nutrition data list with which nutritionTab shows.
        val extendedNutrients: List<Nutrient>? = nutritionHelper?.getFilteredNutrients(recipe.nutrients)
        val highlightedNutrients: List<Nutrient>? = extendedNutrients?.let { extendedNutrients ->
            nutritionHelper?.getHighlightedNutrients(
            extendedNutrients
        )
        }

        val defaultExtendedNutrients = extendedNutrients?.let { extendedNutrients ->
            nutritionHelper?.getDefaultExtendedNutrients(
            extendedNutrients
        )
        }

        val isRowBasedNutritionPage = AppCoreUtils.rowBasedNutritionPageLayout()

        // Cleared here so each response rebuilds the rows; setHighlightedNutrients and the
        // serving-size move both work on this list afterwards.
        nutrients.clear()

        // The row based layout shows all extended nutrients
        if (isRowBasedNutritionPage && !AppCoreUtils.isEmpty(extendedNutrients)) {

            extendedNutrients?.let { nutrients.addAll(it) }

        } else {

            if (!defaultExtendedNutrients.isNullOrEmpty()) {
                nutrients.addAll(defaultExtendedNutrients)
            }

            if (!AppCoreUtils.isEmpty(highlightedNutrients)) {
                highlightedNutrients?.let { setHighlightedNutrients(it) }
            }
        }


        // Runs after all rows are added, so a serving size from either source moves to the front.
        checkAndAddServingSizeNutrientToTop()

        // The rows are filtered again before posting; with a null helper no NutritionDataFetched
        // event is sent.
        nutritionHelper?.getFilteredNutrients(nutrients)?.let { extendNutrients ->
            _orderProductNutritionLiveData.value =
                OrderProductNutritionViewEvent.NutritionDataFetched(extendNutrients)
        }

        // These flags are set only here, so they keep their false defaults when the table is not
        // shown.
        _listViewWidthAdjustLiveData.value = true

        _productNameImportantForAccessibilityLiveData.value = true

        _productNameIRequestFocusForAccessibilityLiveData.value = true

        _productNameAccessibilityTextHeadingLiveData.value = true

        _ingredientsTextAccessibilityTextHeadingLiveData.value = true
    }


    /**
     * Method to display highlighted nutrients. Nutrients with a known string resource are shown
     * in the table header, the others are added to the nutrients list.
     *
     * @param highlightedNutrients list has nutrients which are highlighted.
     */
    private fun setHighlightedNutrients(highlightedNutrients: List<Nutrient>) {
        // i is the position in highlightedNutrients, not a count of filled headers, and it decides
        // the slot. Example: [Sugars, Calories, Protein] puts Sugars into the rows and Calories
        // and Protein into slots 2 and 3, leaving slot 1 empty. Positions 5 and beyond map to no
        // slot and are dropped even when they have a resource.
        var i = 0
        for (nutrient: Nutrient? in highlightedNutrients) {

            val highlightedViewStringResourceId =
                getHighlightedViewStringResourceByName(highlightedNutrients[i]?.name)

            if (highlightedViewStringResourceId != null) {
                val highlightedViewAccessibilityStringResourceId = highlightedViewStringResourceId
                // Both strings come from nutrient.value: a missing value becomes a single space
                // for the accessibility text and an empty string for the shown text.
                val value = nutrient?.value?.let { it } ?: " "
                val productName = nutrient?.value?.let { it } ?: ""

                val productUnit = highlightedNutrients[i]?.unit

                // The shown text is value, unit and a line break, so value "250" with unit "kcal"
                // gives "250kcal\n", while the accessibility text is the value alone; one resource
                // id serves both.
                setHighlightedView(
                    i,
                    value,
                    highlightedViewAccessibilityStringResourceId,
                    getValueWithUnit(productName, productUnit) + "\n",
                    highlightedViewStringResourceId
                )
            } else {
                nutrients.add(highlightedNutrients[i])
            }

            i++
        }

    }

    /**
     * Method sets view's according to nutritional data received
     *
     * @param index                 index of nutritional information to be displayed
     * @param accessibilityText     value to show on view's accessibility
     * @param accessibilityConstant string resource used for the accessibility text
     * @param nutrientValue         nutrient value to be shown on view
     * @param nutrientConstant      string resource used for the nutrient value
     */
    internal fun setHighlightedView(
        index: Int, accessibilityText: String,
        accessibilityConstant: Int,
        nutrientValue: String, nutrientConstant: Int
    ) {

        // The index is shifted by one because slots are numbered from 1; an index outside 0 to 4
        // yields no LiveData, and the call sets nothing.
        getTableHeaderLiveDataByIndex(index + 1)?.value = NutritionTabHeaderModel(
                nutritionTabHeaderText = Pair(nutrientValue, intArrayOf(nutrientConstant)),
                nutritionTabHeaderTextVisible = true,
                nutritionTabHeaderAccessibilityText = Pair(accessibilityText, intArrayOf(accessibilityConstant)))
    }

    /**
     * Method to get view live data according to index
     *
     * @param index index of view for which live data to be returned
     * @return returns respective live data according to respective index
     */
    private fun getTableHeaderLiveDataByIndex(index: Int): MutableLiveData<NutritionTabHeaderModel?>? {
        // Only 1 to 5 map to a slot; any other index returns null.
        return when (index) {
            1 -> {
                _nutritionTableHeaderTextLiveData1
            }
            2 -> {
                _nutritionTableHeaderTextLiveData2
            }
            3 -> {
                _nutritionTableHeaderTextLiveData3
            }
            4 -> {
                _nutritionTableHeaderTextLiveData4
            }
            5 -> {
                _nutritionTableHeaderTextLiveData5
            }
            else -> {
                null
            }
        }
    }

    /**
     * Appends the unit to the value if the unit is not empty.
     */
    internal fun getValueWithUnit(value: String, unit: String?): String {
        // The unit is joined with no separator: "12" and "g" give "12g"; a null or empty unit
        // returns the value unchanged.
        return if (unit !=  null && !unit.isEmpty())
            value + unit
        else value
    }
    /**
     * Method to get highlighted view string resource according to respective name received
     *
     * @param name name of the nutrient
     * @return string resource of the nutrient, or null if the nutrient is not highlighted
     */
    internal fun getHighlightedViewStringResourceByName(name: String?): Int? {
        // Both sides are lowercased with Kotlin's locale-independent lowercase(), so "TOTAL FAT"
        // and "total fat" both map to the fat resource. Other names must match exactly: "Fat" and
        // a null name both give null.
        return when (name?.lowercase()) {
            "Sodium".lowercase() -> {
                R.string.nutrition_sodium
            }
            "Calories".lowercase() -> {
                R.string.nutrition_calories
            }
            "Protein".lowercase() -> {
                R.string.nutrition_protein
            }
            "Total Fat".lowercase() -> {
                R.string.nutrition_fat
            }
            "Carbohydrates".lowercase() -> {
                R.string.nutrition_carbohydrates
            }
            else -> {
                null
            }
        }
    }

    /**
     * Progress is stopped before populating, so even a null item ends the progress.
     */
    private fun onFetchResponse(response: NutritionItem) {
        _orderProductNutritionLiveData.value = BaseUiEvent.StopProgress
        populateProductNutritionData(response)
    }

    /**
     * Runs after the base clean-up and posts ClearUpView on clearViewLiveData for the screen to
     * act on.
     */
    override fun onCleared() {
        super.onCleared()
        _clearViewLiveData.value = BaseUiEvent.ClearUpView
    }

    internal fun setDisclaimerView() {

        // The disclaimer is first shown with the resource text; the Health Canada branch then
        // hides that view and supplies a span model instead.
        _disclaimerVisibleLiveData.value = true

        _disclaimerTextLiveData.value = R.string.nutrition_disclaimer

        // A null disclaimerText makes this check false and takes the else branch.
        if (disclaimerText?.contains(disclaimerCanadaText ?: "") == true) {
            spanLink = HEALTH_CANADA
            _disclaimerVisibleLiveData.value = false
            // The click lambda calls onSpanClicked, which reads the spanLink set just above, so a
            // tap launches the Health Canada page.
            var spanString = NutritionDisclaimerHelper.getBoldAndClickableSpannedString(
                disclaimerText,
                productNameAccessibilityText,
                ingredientsAccessibilityText,
                disclaimerCanadaText
            ) { onSpanClicked() }
            // start is where disclaimerCanadaText begins in disclaimerText, and end is just past
            // it. Example: "Read Health info" with "Health" gives start 5 and end 11. Because
            // contains already succeeded, indexOf finds the text.
            var start = if (disclaimerCanadaText != null && disclaimerText != null) {
                disclaimerText?.indexOf(disclaimerCanadaText as String)
            } else null
            var end = if (start != null) start.plus(disclaimerCanadaText?.length ?: 0) else null

            _disclaimerSpanLiveData.value =
                UITextSpanModel(
                    textSpan = spanString,
                    start = start,
                    end = end)

            // LinkMovementMethod is what lets clickable spans in a TextView react to taps, so the
            // clickable flag and the movement method are sent together.
            _disclaimerClickableLiveData.value = true
            _disclaimerMovementMethodLiveData.value = LinkMovementMethod.getInstance()

        } else {
            // With this value, a click in onSpanClicked launches the nutrition disclaimer page.
            spanLink = NUTRITION_DISCLAIMER
            _disclaimerVisibleLiveData.value = true
            // The underline span covers the whole disclaimerHeader, from 0 to its length.
            val spannableString = SpannableString(disclaimerHeader)
            val underlineSpan = UnderlineSpan()
            spannableString.setSpan(underlineSpan, 0, spannableString.length, 0)
            _disclaimerStringTextLiveData.value = spannableString.toString()
        }
    }

    /**
     * Screen-specific events sent through orderProductNutritionLiveData alongside the base events.
     */
    sealed class OrderProductNutritionViewEvent : BaseUiEvent() {

        /**
         * UI events to notify that data fetched and populate the data on screen.
         *
         */
        data class NutritionDataFetched(val nutrients: List<Nutrient>) :
            OrderProductNutritionViewEvent()

        /**
         * UI events to notify that the data can't be fetched because the network is unavailable
         */
        object FinishWithNetworkError : OrderProductNutritionViewEvent()
    }

    /**
     * HEALTH_CANADA and NUTRITION_DISCLAIMER are only compared with spanLink;
     * MAIN_SERVING_SIZE_NAME_NUTRIENT must equal a nutrient name exactly, including case.
     */
    companion object {
        private const val HEALTH_CANADA = "HEALTH_CANADA"
        private const val NUTRITION_DISCLAIMER = "NUTRITION_DISCLAIMER"
        private const val MAIN_SERVING_SIZE_NAME_NUTRIENT = "Serving Size"
    }
}
