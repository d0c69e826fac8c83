/*
 * Turns the data source's category request into events on one NavigationLiveData. StartProgress is
 * sent when the request is subscribed and StopProgress when it ends either way, followed by
 * CategoriesFetched with the list sorted by displayOrder, or ShowError with the localized message.
 * isCategoryLocked exposes the flag that onCategorySelected sets and onResumed clears. The
 * request's observer is held in BaseViewModel's compositeDisposable.
 */
package com.ralnotra.nutrition.viewmodel.screen

import androidx.lifecycle.LiveData
import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory
import com.ralnotra.nutrition.datasource.NutritionDataSource
import com.ralnotra.nutrition.datasource.NutritionDataSourceConnector
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.base.NavigationLiveData
import com.ralnotra.nutrition.viewmodel.items.NutritionCategoryItemModel
import com.ralnotra.nutrition.viewmodel.observer.NutritionObserver
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Backs the nutrition landing screen: loads the categories once (a retained view model shows the
 * loaded ones again) and opens the category that is tapped. After a tap the categories stay
 * locked until the screen resumes, so a second tap does not open a second product list.
 */
class NutritionCategoryFragmentViewModel(
    private val nutritionDataSource: NutritionDataSource = NutritionDataSourceConnector.getNutritionDataSource()
) : BaseViewModel() {

    /**
     * Only this view model writes it; onCategorySelected does not read it, so callers check
     * isCategoryLocked before passing a tap on.
     */
    private var categoryLocked = false

    /**
     * Null until the first successful fetch, then sorted ascending by displayOrder; once set it is
     * never cleared here, so later onViewCreated calls replay CategoriesFetched instead of
     * requesting again.
     */
    var categories: List<NutritionCategory>? = null
        private set

    private val _eventsLiveData = NavigationLiveData<BaseUiEvent>()
    val eventsLiveData: LiveData<BaseUiEvent> = _eventsLiveData

    fun isCategoryLocked(): Boolean = categoryLocked

    fun onViewCreated() {
        // A failed fetch leaves categories null, so the next onViewCreated requests again.
        if (categories == null) {
            fetchCategories()
        } else {
            _eventsLiveData.value = NutritionCategoryViewEvent.CategoriesFetched
        }
    }

    fun onResumed() {
        categoryLocked = false
    }

    fun onCategorySelected(category: NutritionCategoryItemModel) {
        categoryLocked = true
        // categoryId may be null and is passed on as it is.
        _eventsLiveData.value = NutritionCategoryViewEvent.OpenCategory(category.categoryId, category.name)
    }

    private fun fetchCategories() {
        val observer = NutritionObserver<List<NutritionCategory>>({ onFetchResponse(it) }, { onFetchError(it) })
        // getNutritionCategories may return null; the safe calls then skip the whole chain, so
        // there are no progress events and no result, yet the observer is still added below.
        nutritionDataSource.getNutritionCategories()
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { _eventsLiveData.value = BaseUiEvent.StartProgress }
            ?.doOnError { _eventsLiveData.value = BaseUiEvent.StopProgress }
            ?.doOnSuccess { _eventsLiveData.value = BaseUiEvent.StopProgress }
            ?.subscribe(observer)
        compositeDisposable.add(observer)
    }

    private fun onFetchResponse(response: List<NutritionCategory>) {
        // sortedBy is stable, so equal displayOrder values keep the response's order: A(2), B(1),
        // C(2) become B, A, C.
        categories = response.sortedBy { it.displayOrder }
        _eventsLiveData.value = NutritionCategoryViewEvent.CategoriesFetched
    }

    private fun onFetchError(exception: McDException) {
        // A null localized message becomes an empty string.
        _eventsLiveData.value = BaseUiEvent.ShowError(
            nutritionDataSource.getLocalizedMessage(exception) ?: "", false, true, exception)
    }

    /**
     * These screen events share the LiveData with BaseUiEvent's progress and error events.
     */
    sealed class NutritionCategoryViewEvent : BaseUiEvent() {
        object CategoriesFetched : NutritionCategoryViewEvent()
        data class OpenCategory(val categoryId: Int?, val categoryName: String) : NutritionCategoryViewEvent()
    }
}
