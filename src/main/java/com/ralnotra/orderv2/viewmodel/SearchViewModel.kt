/*
 * Holds the search screen's product pool and turns UI events into view states posted on a
 * LiveData. handleCategoryList clears and refills filteredProducts from the menu converter for
 * every category, and getResultList later filters that same list by text, so a text search yields
 * nothing until a category load has filled the pool. setMenuConverter must run before any category
 * load with non-empty search text and at least one category, because mMenuConverter is lateinit
 * and reading it unset throws UninitializedPropertyAccessException.
 */
package com.ralnotra.orderv2.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralnotra.orderv2.ui.model.MenuCategory
import com.ralnotra.orderv2.ui.model.Product
import com.ralnotra.orderv2.util.ChannelMenuConverter

class SearchViewModel : ViewModel() {

    /**
     * States go out through postValue, so handlers may run on any thread; observers receive the
     * value on the main thread, and only the latest of several quick posts.
     */
    private val mutableViewState: MutableLiveData<SearchViewState> = MutableLiveData()
    val viewState: LiveData<SearchViewState>
        get() = mutableViewState

    /**
     * Shared pool: handleCategoryList clears and refills it, and getResultList only reads it.
     */
    val filteredProducts = ArrayList<Product>()
    lateinit var mMenuConverter: ChannelMenuConverter


    sealed class SearchEvent {

        data class FetchResult(val textSearch: String) : SearchEvent()
        object OnBackIconClicked : SearchEvent()
        data class InitCategoryList(val searchList: String,
                                          val menuId: String, val categories: ArrayList<MenuCategory>, val selectedChannel: String) : SearchEvent()
    }

    sealed class SearchViewState {
        data class SetResultList(val list: ArrayList<Product>) : SearchViewState()
        object HandleBackIcon : SearchViewState()
        data class HandleCategoryList(val list: ArrayList<Product>) : SearchViewState()


    }


    /**
     * Matches names case-insensitively, keeps the first product for each exact name, then sorts by
     * name. For pool names Cheeseburger, Fries, Cheeseburger, Burger and text "BUR" it posts
     * Burger, Cheeseburger. When the pool is empty it posts nothing.
     */
    fun getResultList(textSearch: String) {
        if (filteredProducts.isNotEmpty()) {
            val list = arrayListOf<Product>()
            val filteredList = filteredProducts.filter { items ->
                items.name.contains(textSearch, ignoreCase = true)
            }
            val distinctList = filteredList.distinctBy {it.name}.sortedBy { it.name }
            list.addAll(distinctList)
            mutableViewState.postValue(SearchViewState.SetResultList(list))
        }
    }




    fun handleBackIcon() {
        mutableViewState.postValue(SearchViewState.HandleBackIcon)
    }




    fun handleCategoryList(searchText: String, menuId: String, categories: ArrayList<MenuCategory>, selectedChannel: String) {
        val totalCategory = categories.size
        var currentCategory = 0
        // With non-empty text the pool is rebuilt and filtered. With non-empty text but no
        // categories the loop never reaches its last-category check, so nothing is posted.
        if (searchText.isNotEmpty()) {
            filteredProducts.clear()
            categories.forEach { it ->
                currentCategory += 1
                var categoryProducts = mMenuConverter.getCategoryCompleteInfo(channelId = selectedChannel,
                    menuId = menuId,
                    categoryId = it.id).products

                // Collect products that appear among their own options
                categoryProducts.forEach { product ->
                    if (product.options.filter { x-> x.id == product.id }.any()) {
                        filteredProducts.add(product)
                    }
                }

                // The result is posted once the last category has been processed
                if(totalCategory == currentCategory){
                    val list = arrayListOf<Product>()
                    val filteredList = filteredProducts.filter { items ->
                        items.name.contains(searchText, ignoreCase = true)
                    }
                    val distinctList = filteredList.distinctBy {it.name}.sortedBy { it.name }
                    list.addAll(distinctList)
                    mutableViewState.postValue(SearchViewState.HandleCategoryList(list))
                }
            }
        } else {
            // With empty text no reload happens, and the pool list object itself is posted, so a
            // later clear or refill changes what the observer holds.
            mutableViewState.postValue(SearchViewState.HandleCategoryList(filteredProducts))
        }
    }


    /**
     * Single entry point from the UI; each event type maps to one handler, and InitCategoryList's
     * searchList field is passed on as the search text.
     */
    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.FetchResult -> {
                getResultList(event.textSearch)
            }
            is SearchEvent.OnBackIconClicked -> {
                handleBackIcon()
            }
            is SearchEvent.InitCategoryList -> {
                handleCategoryList(event.searchList, event.menuId, event.categories, event.selectedChannel)
            }
        }

    }

    fun setMenuConverter(menu: ChannelMenuConverter) {
        mMenuConverter = menu
    }


}
