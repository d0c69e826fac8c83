package com.ralnotra.nutrition.viewmodel.screen

import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.util.McDUtils
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.androidsdk.nutrition.network.model.RelationItem
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.analytics.AnalyticsHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.common.util.HTMLFormatter
import com.ralnotra.mcdcoreapp.nutrition.fragment.util.NutritionDisclaimerHelper
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.aop.AspectLogging
import com.ralnotra.nutrition.datasource.NutritionDataSource
import com.ralnotra.nutrition.helpers.NutritionHelper
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.items.AccessibilityDelegateUiModel
import com.ralnotra.nutrition.viewmodel.items.ClickableSpanUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientAllergenUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionRecipeTabsUiModel
import com.ralnotra.nutrition.viewmodel.items.UnderlineClickableSpanUiModel
import com.ralnotra.nutrition.viewmodel.observer.NutritionObserver
import io.reactivex.Single
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint

/**
 * Screen state lives in public fields that the companion functions read and write. initData copies
 * cacheKey, the tab labels, showAllergenTab, titleText and disclaimerText into UI models, so those
 * fields must be set before it runs; later changes do not reach models already built.
 */
class NutritionDetailsFragmentViewModel : BaseViewModel() {
    @JvmField
    var showAllergenTab: Boolean = false
    @JvmField
    var nutritionHelper: NutritionHelper? = null
    @JvmField
    var recipeName: String? = null
    @JvmField
    var productName: String? = null
    @JvmField
    var brand: String? = null
    @JvmField
    var nutritionItemId: String? = null
    @JvmField
    var recipeId: String? = null
    @JvmField
    var externalId: String? = null
    @JvmField
    var titleText: String? = null
    @JvmField
    var disclaimerText: String? = null
    @JvmField
    var cacheKey: String? = null
    @JvmField
    var caloriesTabLabel: String? = null
    @JvmField
    var nutrientsTabLabel: String? = null
    @JvmField
    var servingTabLabel: String? = null
    @JvmField
    var accessibilityLabel: String? = null
    @JvmField
    var htmlFormatter: HTMLFormatter? = null
    @JvmField
    var currentItem2: NutritionItem? = null
    @JvmField
    val dataSource: NutritionDataSource = NutritionDataSource()
    @JvmField
    var relations: List<RelationItem>? = null
    @JvmField
    val expandedState: LiveData<Boolean>
    @JvmField
    val mutableTitle = MutableLiveData<String>()
    @JvmField
    val nutritionTitleLive: LiveData<String>
    @JvmField
    val mutableSubtitle = MutableLiveData<String>()
    @JvmField
    val nutritionVisible: LiveData<Boolean>
    @JvmField
    val isEmptyState = MutableLiveData<Boolean>()
    @JvmField
    val errorVisible: LiveData<Boolean>
    @JvmField
    val favoriteVisible: LiveData<Boolean>
    @JvmField
    val titleLiveData = MutableLiveData<String>()
    @JvmField
    val spanClickEvent = MutableLiveData<ClickableSpanUIModel>()
    @JvmField
    val spanClickEventLiveData: LiveData<ClickableSpanUIModel>
    @JvmField
    val clearUpEvent: LiveData<BaseViewModel.BaseUiEvent.ClearUpView>
    @JvmField
    val accessibilityDelegate: LiveData<AccessibilityDelegateUiModel>
    @JvmField
    val recipeTabs: MutableLiveData<NutritionRecipeTabsUiModel> = MutableLiveData()
    @JvmField
    val recipeTabsLive: LiveData<NutritionRecipeTabsUiModel>
    @JvmField
    val underlineSpan: MutableLiveData<UnderlineClickableSpanUiModel> = MutableLiveData()
    @JvmField
    val clickableSpan: LiveData<UnderlineClickableSpanUiModel>

    // Each woven member has a body and an ...Advice function; the advice runs the body
    // and reports the call with its result to the telemetry manager.
    companion object {
        // Static join-point descriptions, one per woven member, all nullable.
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

        // Tag passed to McDLog for errors logged by the companion functions.
        @JvmField
        val TAG: String?

        @JvmStatic
        fun getSelectedLabelLiveData(model: NutritionDetailsFragmentViewModel, point: JoinPoint?): LiveData<String> {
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
            // The body runs first and telemetry is reported after it. If the body throws, nothing
            // is reported. Members without a result report null.
            bindItem(model, item, joinPoint)
            // A null telemetry manager only skips tracking; the call itself is unaffected.
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, null)
            return null
        }

        @JvmStatic
        fun setDisclaimerText(model: NutritionDetailsFragmentViewModel, disclaimer: String?, point: JoinPoint?) {
            model.disclaimerText = disclaimer
        }

        @JvmStatic
        fun getSelectedLabelLiveDataAdvice(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?,
            logging: AspectLogging?,
            joinPoint: ProceedingJoinPoint
        ): Any? {
            // The LiveData instance itself is passed as the tracked result, not its current value.
            val data: LiveData<String> = getSelectedLabelLiveData(model, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.trackJoinPoint(joinPoint, 0L, 0L, data)
            return data
        }

        @JvmStatic
        fun initData(model: NutritionDetailsFragmentViewModel, point: JoinPoint?) {
            // A fresh helper is installed before refreshNutritionData runs, so the refresh sees it
            // and any earlier helper is replaced.
            model.setNutritionHelper(NutritionHelper())
            model.refreshNutritionData()
            // The tab model is built only once. A repeated initData keeps the existing model and
            // its listeners, and later label, cacheKey or showAllergenTab changes are not copied
            // into it.
            if (model.recipeTabs.value == null) {
                model.recipeTabs.value = NutritionRecipeTabsUiModel(
                    loadingFlagsListener = LoadingFlagsListener(model),
                    secondaryFlagsListener = SecondaryFlagsListener(model),
                    refreshFlagsListener = RefreshFlagsListener(model),
                    cacheKey = model.cacheKey,
                    caloriesTabLabel = model.caloriesTabLabel,
                    nutrientsTabLabel = model.nutrientsTabLabel,
                    servingTabLabel = model.servingTabLabel
                )
                // showAllergenTab is copied only when the model is first built, so setting it
                // after the first initData has no effect on the tabs.
                model.recipeTabs.value?.showAllergenTab?.set(model.showAllergenTab)
            }
            val nutritionalInfoChoiceEnabled = AppCoreUtils.isNutritionalInfoChoiceEnabled()
            // The flag value is printed to standard output each time initData runs.
            println("nutritionalInfoChoiceEnabled: $nutritionalInfoChoiceEnabled")
            val externalId: String? = model.externalId
            // The external id is used only when the nutritional info choice is enabled and an
            // external id exists. Otherwise the numeric recipe id is used, and when both are null
            // nothing is loaded here.
            if (nutritionalInfoChoiceEnabled && externalId != null) {
                model.loadByExternalId(externalId, true)
            } else {
                val recipeId: String? = model.recipeId
                if (recipeId != null) {
                    model.loadByPrimaryId(recipeId, true)
                }
            }
            // The current item is applied and tracked after the load has started, so this uses
            // whatever item was already set, not the result of that load.
            val current: NutritionItem? = model.currentItem2
            if (current != null) {
                model.setRecipeItem(current)
                val tmpId: String = current.getExternalId().toString()
                val tmpName: String? = current.getName()
                AnalyticsHelper.getInstance().trackOfferDetails(tmpId, tmpName, false, 0, null)
            }
            // The clickable range runs from 0 to the title length, so with a null title the range
            // is empty (0..0). For a title of 10 characters it covers indices 0 to 10.
            model.underlineSpan.value = UnderlineClickableSpanUiModel(
                0,
                model.titleText?.length ?: 0,
                model.disclaimerText,
                clickableText = model.titleText,
                onClick = DisclaimerClickedListener(model)
            )
            // When the configuration has this key, the plain model set just above is replaced. The
            // disclaimer gets bold spans for the two phrases and a link listener instead of the
            // plain click listener, so observers may see both values in turn.
            if (AppConfigurationManager.getConfiguration().hasKey("urls.health_canada")) {
                val a_little: String = McDUtils.getString(R.string.nutrition_a_little)
                val a_lot: String = McDUtils.getString(R.string.nutrition_a_lot)
                val disclaimer: SpannableString? =
                    NutritionDisclaimerHelper.getBoldSpannedString(model.disclaimerText, a_little, a_lot)
                model.underlineSpan.value = UnderlineClickableSpanUiModel(
                    0,
                    model.titleText?.length ?: 0,
                    spannedText = disclaimer,
                    clickableText = model.titleText,
                    onClick = DisclaimerLinkClickedListener(model)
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
            // A position outside the list throws from List.get. A null list, a null entry or a
            // non-default relation leaves the title and subtitle unchanged.
            val relationItem: RelationItem? = model.relations?.get(position)
            if (relationItem != null && relationItem.isDefault()) {
                model.mutableTitle.value = relationItem.getLabel()
                // The subtitle is only updated while accessibility settings are on. Otherwise it
                // keeps its previous value.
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
                // Integer.parseInt throws NumberFormatException for null as well as for
                // non-numeric text. In either case the error is logged and no load starts; for
                // example, "12a" is logged and ignored.
                model.loadById(Integer.parseInt(id), isFirstTime)
            } catch (e: NumberFormatException) {
                McDLog.e(TAG, "Exception in ", e)
            }
        }

        @JvmStatic
        fun buildIngredientModel(
            model: NutritionDetailsFragmentViewModel,
            achNutritionContentMap: String?,
            acnutritionContentDesc: SpannableStringBuilder,
            achAllergenImages: String?,
            achAdditionalAllergenImages: String?,
            point: JoinPoint?
        ): NutritionIngredientUIModel {
            // A null content map is formatted as an empty string rather than skipped.
            val ingredientText: String = model.htmlFormatter?.fromHtml(achNutritionContentMap ?: "").toString()
            // This formats the same source a second time, then adapts it for screen readers
            // (special symbols, heading) for use as the content description.
            val conMessage: String = AppCoreUtils.convertTextToHeading(
                AccessibilityUtil.getContentDescriptionForSpecialSymbols(
                    model.htmlFormatter?.fromHtml(achNutritionContentMap ?: "").toString()
                )
            )
            // isHidden is true whenever a content map was passed, even an empty one, and false
            // only for null.
            val isHidden: Boolean = achNutritionContentMap != null
            val contentDesc: String = AccessibilityUtil.getContentDescriptionForSpecialSymbols(
                model.htmlFormatter?.fromHtml(acnutritionContentDesc.toString()).toString()
            )
            // This tests the raw builder, not the formatted text. An empty builder gives false;
            // any character, markup included, gives true.
            val isAllergies: Boolean = acnutritionContentDesc.length > 0
            val createAllergenModel: NutritionIngredientAllergenUIModel =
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
        ): LiveData<BaseViewModel.BaseUiEvent.ClearUpView> {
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
            // The built model is reported to telemetry and then returned unchanged to the caller.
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
            // With no current item, nothing happens: recipeId, the image and the cache stay as
            // they were.
            val current: NutritionItem? = model.currentItem2
            if (current != null) {
                try {
                    model.recipeId = current.getId().toString()
                } catch (e: NumberFormatException) {
                    McDLog.e(TAG, "exception", e)
                }
                // The hero image only loads when a URL exists. The cached data is cleared for any
                // non-null item either way.
                val heroImageUrl: String? = current.getHeroImageUrl()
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
            val data: LiveData<BaseViewModel.BaseUiEvent.ClearUpView> = getClearUpEvent(model, joinPoint)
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
            // The listeners receive isFirstTime, so the success handling can tell a first load
            // from a refresh.
            val observer = NutritionObserver<NutritionItem>(
                RecipeDetailsSuccessListener(model, isFirstTime),
                RecipeDetailsErrorListener(model)
            )
            // If fetchNutritionItem returns null, no subscription happens and neither listener is
            // ever called.
            val single: Single<NutritionItem>? = model.fetchNutritionItem(recipeId, isFirstTime)
            single?.subscribe(observer)
            // The observer is added to the view model's disposables so the request is disposed
            // together with the view model. It is added even when nothing was subscribed.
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

        // Only stores the label. It is copied into the tab model only when initData builds that
        // model for the first time.
        @JvmStatic
        fun setServingTabLabel(model: NutritionDetailsFragmentViewModel, label: String?, point: JoinPoint?) {
            model.servingTabLabel = label
        }

        @JvmStatic
        fun getUnderlineSpanLiveData(
            model: NutritionDetailsFragmentViewModel,
            point: JoinPoint?
        ): LiveData<UnderlineClickableSpanUiModel> {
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

        // Same rule as the serving label: it is copied only when the tab model is first built.
        @JvmStatic
        fun setCaloriesTabLabel(model: NutritionDetailsFragmentViewModel, label: String?, point: JoinPoint?) {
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
            return model.nutritionVisible
        }
    }
}
