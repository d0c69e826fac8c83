/*
 * Backs a nutrition product list screen. It loads one nutrition category by numeric id from
 * NutritionDataSource, keeps that category's items in mRecipeList without repeated names, and puts
 * a synthetic item carrying the category name at the front. getItems turns that list into grid
 * models: index 0 is the category heading, index 1 is the hero image of the first real item, and
 * the rest are plain items. Progress, errors, fetch results and item clicks all go out through
 * eventsLiveData. The lifecycle hooks and the fetch callbacks share two flags, so the
 * firstMeaningfulInteraction metric is sent only once the screen has resumed and a load has
 * finished.
 */
package com.ralnotra.nutrition.viewmodel.screen

import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.util.EmptyChecker
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory
import com.ralnotra.androidsdk.nutrition.network.model.NutritionItem
import com.ralnotra.common.factory.CoreValueObserver
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.config.UserInterfaceConfig
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.datasource.NutritionDataSource
import com.ralnotra.nutrition.datasource.NutritionDataSourceConnector
import com.ralnotra.nutrition.fragment.NutritionProductListFragment
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.base.NavigationLiveData
import com.ralnotra.nutrition.viewmodel.items.NutritionGridItemModel
import com.ralnotra.nutrition.viewmodel.observer.NutritionObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.HashSet

class NutritionProductListFragmentViewModel(private val nutritionDataSource: NutritionDataSource = NutritionDataSourceConnector.getNutritionDataSource()) : BaseViewModel() {
    /**
     * Set from the fetched category. It is also the name of the synthetic first list item, which
     * addBannerItem compares against so the item is not inserted twice.
     */
    var mCategoryName: String? = null
    /**
     * Last value passed to trackMeaningfulInteraction. onResumed replays it, so a load that
     * finished before resume still reports.
     */
    internal var mMeaningfulInteractionDone = false
    /**
     * Becomes true on the first onResumed and is never reset, so later finished loads report at
     * once.
     */
    private var meaningfulDisplayDone = false

    /**
     * Once addBannerItem has run, index 0 holds the synthetic category item. Click positions and
     * view types index straight into this list.
     */
    private val mRecipeList: MutableList<NutritionItem> = ArrayList()

    private val heroImageCentered = UserInterfaceConfig.getSharedInstance().getBooleanForKey("nutritionHeroImgCentered")
    private val heroImageBottomText = UserInterfaceConfig.getSharedInstance().getValueForKey("nutritionHeroImgBottomText") as String
    private val _eventsLiveData = NavigationLiveData<BaseUiEvent>()
    val eventsLiveData: LiveData<BaseUiEvent> = _eventsLiveData

    /**
     * Builds one model per list entry, chosen by the view type of its index. For example, the list
     * [category "Burgers", X, Y] gives a heading with "Burgers", a hero banner using X's
     * heroImageUrl, and a grid item using Y's thumbnailImageUrl.
     */
    fun getItems(): List<NutritionGridItemModel> {
        // Position 0 is the heading and has no product behind it, so clicks there emit nothing.
        // Any other position emits the product at that index.
        val itemClickListener: (pos: Int) -> Unit = { pos ->
            if (pos != 0) {
                _eventsLiveData.value = NutritionProductListViewEvent.OnItemClick(mRecipeList[pos])
            }
        }
        return mRecipeList.mapIndexed { index, productItem ->
            when (getItemViewType(index)) {
                TYPE_HEADER -> NutritionGridItemModel(
                    true,
                    mCategoryName,
                    AppCoreUtils.convertTextToHeading(mCategoryName),
                    index,
                    TYPE_HEADER
                )

                TYPE_BANNER -> NutritionGridItemModel(
                    if (heroImageCentered) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.FIT_CENTER,
                    heroImageBottomText,
                    if (!AppCoreUtils.isEmpty(productItem.name)) productItem.name else "",
                    AccessibilityUtil.getContentDescriptionForSpecialSymbols(productItem.name ?: ""),
                    productItem.heroImageUrl,
                    R.drawable.archus,
                    itemClickListener,
                    index,
                    TYPE_BANNER
                )

                TYPE_ITEM -> NutritionGridItemModel(
                    2,
                    if (!AppCoreUtils.isEmpty(productItem.name)) productItem.name else "",
                    AccessibilityUtil.getContentDescriptionForSpecialSymbols(productItem.name ?: ""),
                    productItem.thumbnailImageUrl,
                    R.drawable.archus,
                    itemClickListener,
                    index,
                    TYPE_ITEM
                )

                else -> throw UnsupportedOperationException("Unknown layout type.")
            }
        }
    }

    /**
     * Replaying the stored flag covers the case where data arrived before the screen resumed.
     */
    fun onResumed() {
        meaningfulDisplayDone = true
        trackMeaningfulInteraction(mMeaningfulInteractionDone)
    }

    fun onStarted() {
        PerfAnalyticsInteractor.getInstance().markMetric("Nutrition Product List Screen", "firstMeaningfulDisplay")
    }

    fun onPaused() {
        PerfAnalyticsInteractor.getInstance().stopScreenTracking("Nutrition Product List Screen")
    }

    /**
     * Fetches only when the list is empty, so a retained view model reuses its data. If a category
     * is already loaded, the heading item is ensured and FetchResponse is emitted again.
     */
    fun onViewCreated(categoryId: String?) {
        if (EmptyChecker.isEmpty(mRecipeList)) {
            initFetchingProductList(categoryId)
        }
        if (mCategoryName != null) {
            addBannerItem()
            _eventsLiveData.value = NutritionProductListViewEvent.FetchResponse
        }
    }

    private fun isHeader(position: Int) = position == 1

    private fun isBanner(position: Int) = position == 0

    fun isRecipeListEmpty(): Boolean = mRecipeList.isEmpty()

    /**
     * A null id fetches nothing. A non-numeric id is logged and recorded as an error, and no event
     * is sent, so the screen gets neither progress nor error events.
     */
    private fun initFetchingProductList(categoryId: String?) {
        val categoryObserver = NutritionObserver<NutritionCategory>({
            onFetchResponse(it)
        }, {
            onFetchError(it)
        })
        if (categoryId != null) {
            try {
                getProductList(categoryId.toInt(), categoryObserver)
            } catch (e: NumberFormatException) {
                McDLog.e(TAG, "Exception", e)
                PerfAnalyticsInteractor.getInstance().recordError(e, null)
            }
        }
    }

    /**
     * doOnSuccess and doOnError run before the observer's callbacks, so StopProgress is emitted
     * before FetchResponse or ShowError. If the data source returns null, the chain is skipped,
     * but the observer is still added to compositeDisposable.
     */
    private fun getProductList(id: Int, disposable: CoreValueObserver<NutritionCategory>) {
        nutritionDataSource.getNutritionCategory(id)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe {
                    _eventsLiveData.value = BaseUiEvent.StartProgress
                }
                ?.doOnError {
                    _eventsLiveData.value = BaseUiEvent.StopProgress
                    trackMeaningfulInteraction(true)
                }
                ?.doOnSuccess {
                    _eventsLiveData.value = BaseUiEvent.StopProgress
                    trackMeaningfulInteraction(true)
                }
                ?.subscribe(disposable)
        compositeDisposable.add(disposable)
    }

    @VisibleForTesting
    internal fun onFetchError(exception: RuntimeException) {
        _eventsLiveData.value = BaseUiEvent.ShowError(
            nutritionDataSource.getLocalizedMessage(exception as? McDException) ?: "",
            false,
            true,
            exception)

        trackMeaningfulInteraction(true)
    }

    @VisibleForTesting
    internal fun onFetchResponse(response: NutritionCategory?) {
        if (response != null) {
            mCategoryName = response.name
            addRecipeToNutritionRecipeList(response.nutritionItems)
            addBannerItem()
            _eventsLiveData.value = NutritionProductListViewEvent.FetchResponse
        } else {
            _eventsLiveData.value = NutritionProductListViewEvent.FetchResponseNull
        }

        trackMeaningfulInteraction(true)
    }

    /**
     * Stores the flag first, so that onResumed can replay it later.
     */
    private fun trackMeaningfulInteraction(isDataLoadedForInteraction: Boolean) {
        mMeaningfulInteractionDone = isDataLoadedForInteraction
        if (meaningfulDisplayDone && isDataLoadedForInteraction) {
            PerfAnalyticsInteractor.getInstance().markMetric("Nutrition Product List Screen", "firstMeaningfulInteraction")
        }
    }

    // Position 0 holds the category heading, position 1 the hero image.
    private fun getItemViewType(position: Int) = when {
        isBanner(position) -> TYPE_HEADER
        isHeader(position) -> TYPE_BANNER
        else -> TYPE_ITEM
    }

    /**
     * A null or empty response leaves the current list untouched. Otherwise the list is replaced,
     * keeping the first item for each name: names [A, B, A, null, null] give [A, B, null].
     */
    private fun addRecipeToNutritionRecipeList(response: List<NutritionItem>?) {
        if (response != null && response.isNotEmpty()) {
            mRecipeList.clear()
            val addedRecipes = HashSet<String?>()
            response.forEach {
                if (!addedRecipes.contains(it.name)) {
                    addedRecipes.add(it.name)
                    mRecipeList.add(it)
                }
            }
        }
    }

    /**
     * The name check means repeated calls from onViewCreated and onFetchResponse insert the
     * heading only once. An empty list gets no heading.
     */
    private fun addBannerItem() {
        if (EmptyChecker.isNotEmpty(mRecipeList) && mRecipeList[0].name != mCategoryName) {
            val product = NutritionItem()
            product.name = mCategoryName
            mRecipeList.add(0, product)
        }
    }

    /**
     * Events for this screen, sent through the same stream as BaseUiEvent's progress and error
     * events.
     */
    sealed class NutritionProductListViewEvent : BaseUiEvent() {
        object FetchResponse : NutritionProductListViewEvent()
        object FetchResponseNull: NutritionProductListViewEvent()
        data class OnItemClick constructor(val nutritionItem: NutritionItem) : NutritionProductListViewEvent()
    }

    companion object {
        /**
         * View-type ids returned by getItemViewType and stored in each NutritionGridItemModel.
         */
        private const val TYPE_HEADER = 2
        private const val TYPE_BANNER = 1
        private const val TYPE_ITEM = 0
        private val TAG = NutritionProductListFragment::class.java.canonicalName
    }
}
