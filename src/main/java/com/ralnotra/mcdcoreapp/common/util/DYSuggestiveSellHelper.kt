/*
 * Fetches suggested-item decisions for the current restaurant, menu type and fulfillment type from
 * the Dynamic Yield connector. It caches the product ids, header and sub-header in the local cache
 * under three keys that the getters read back. A fetch runs only when the configuration flag is on
 * and the selected menu type has a name, and the result is handled on the main thread. The setters
 * ignore null or empty values, so a partial response overwrites only the fields it carries.
 * clearCache is the only method that empties all three keys.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.androidsdk.core.McDException
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.androidsdk.core.observer.McDObserver
import com.ralnotra.androidsdk.ordering.network.internal.DynamicYieldDataSourceHelper
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionType
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionYieldResponseInfo
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.order.datasource.DynamicYieldDataSourceConnector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

object DYSuggestiveSellHelper {

    @JvmStatic
    fun clearCache() {
        val localCacheManagerDataSource = DataSourceHelper.getLocalCacheManagerDataSource()
        // Writes empty values instead of removing the keys, so afterwards the getters return the
        // same empty list and empty text as before any fetch.
        localCacheManagerDataSource.putIntList("dy_suggestive_sell_products", ArrayList<Int>())
        localCacheManagerDataSource.putString("dy_suggestive_sell_header", "")
        localCacheManagerDataSource.putString("dy_suggestive_sell_sub_header", "")
    }

    @JvmStatic
    fun fetchSuggestiveSellProducts() {
        // With the flag off nothing is requested, and whatever is already cached stays in place.
        if (isDecisionYieldEnabled()) {
            val dySessionId = DYSessionIdHelper.getDYSessionId()
            // The fulfillment type is sent lowercased and the menu type name uppercased, both
            // using the root locale.
            val fulfillmentType = DataSourceHelper.getOrderModuleInteractor().fulfillmentType.lowercase(Locale.ROOT)
            val restaurantId = DataSourceHelper.getOrderModuleInteractor().currentRestaurantId
            val mainMenuTypeId = DataSourceHelper.getStoreHelper().getSelectedMenuTypeID()
            val mainMenuTypeName = DataSourceHelper.getStoreHelper().getMenuTypeName(mainMenuTypeId)
            // No request is made when the selected menu type has no name, which again leaves the
            // cache unchanged.
            if (AppCoreUtils.isNotEmpty(mainMenuTypeName)) {
                val dynamicYieldDataSourceConnector = DynamicYieldDataSourceConnector()
                // The call is asynchronous: this method returns before the cache is written, so
                // getters called right after it still return the earlier values.
                dynamicYieldDataSourceConnector.getDecisions(dySessionId, restaurantId, mainMenuTypeName.uppercase(Locale.ROOT), fulfillmentType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : McDObserver<List<DecisionYieldResponseInfo>>() {
                        override fun onResponse(response: List<DecisionYieldResponseInfo>) {
                            // Caches the suggested product ids, then the header texts of the response
                            setSuggestiveSellProducts(DynamicYieldDataSourceHelper.getProductIds(response, DecisionType.SUGGESTED_ITEMS))
                            saveSuggestiveSellHeaderData(response)
                        }

                        override fun onError(ex: McDException) {
                            // Failures are only logged, the cache keeps its previous contents and
                            // no retry is scheduled here.
                            McDLog.d(ex)
                        }
                    })
            }
        }
    }

    @JvmStatic
    fun getSuggestiveSellProducts(): List<Int> {
        val localCacheManagerDataSource = DataSourceHelper.getLocalCacheManagerDataSource()
        // Int::class.javaObjectType passes the boxed Integer class as the element type for reading
        // the stored list, and the empty list is passed as the fallback value.
        return localCacheManagerDataSource.getList("dy_suggestive_sell_products", ArrayList<Int>(), Int::class.javaObjectType)
    }

    @JvmStatic
    fun isDecisionYieldEnabled(): Boolean {
        return AppConfigurationManager.getInstance().getBooleanForKey("user_interface.order.isDynamicYieldEnabled")
    }

    @JvmStatic
    fun saveSuggestiveSellHeaderData(response: List<DecisionYieldResponseInfo>?) {

        if (response != null && !response.isEmpty()) {

            // Only the first decision's text map is read, so with two decisions in the response
            // the header and sub-header of the second are ignored.
            if (response[0] != null) {
                val decisionYieldTextData = response[0]

                if (decisionYieldTextData != null && decisionYieldTextData.getSuggestedItems() != null) {
                    val textMapData = response[0]!!.getSuggestedItems().getTextMap()
                    val decisionContent = textMapData.getHeader()

                    if (AppCoreUtils.isNotEmpty(decisionContent)) {
                        setSuggestiveSellHeaderText(decisionContent)
                    }

                    // Header and sub-header are checked separately, so a response with a header
                    // but an empty sub-header replaces only the header and keeps the old cached
                    // sub-header.
                    val subHeaderContent = textMapData.getSubHeader()

                    if (AppCoreUtils.isNotEmpty(subHeaderContent)) {
                        setSuggestiveSellSubHeaderText(subHeaderContent)
                    }

                }
            }

        }

    }

    @JvmStatic
    fun setSuggestiveSellHeaderText(headerText: String?) {
        if (AppCoreUtils.isNotEmpty(headerText)) {
            val localCacheManagerDataSource = DataSourceHelper.getLocalCacheManagerDataSource()
            localCacheManagerDataSource.putString("dy_suggestive_sell_header", headerText)
        }
    }

    @JvmStatic
    fun setSuggestiveSellProducts(products: List<Int>?) {

        // A null or empty id list is not stored, so a response without suggested items keeps the
        // previously cached ids.
        if (products != null && !products.isEmpty()) {
            val localCacheManagerDataSource = DataSourceHelper.getLocalCacheManagerDataSource()
            localCacheManagerDataSource.putIntList("dy_suggestive_sell_products", products)
        }
    }

    @JvmStatic
    fun setSuggestiveSellSubHeaderText(subHeaderText: String?) {
        if (AppCoreUtils.isNotEmpty(subHeaderText)) {
            val localCacheManagerDataSource = DataSourceHelper.getLocalCacheManagerDataSource()
            localCacheManagerDataSource.putString("dy_suggestive_sell_sub_header", subHeaderText)
        }
    }

    @JvmStatic
    fun getSuggestiveSellHeaderText(): String {
        return DataSourceHelper.getLocalCacheManagerDataSource().getString("dy_suggestive_sell_header", "")
    }

    @JvmStatic
    fun getSuggestiveSellSubHeaderText(): String {
        return DataSourceHelper.getLocalCacheManagerDataSource().getString("dy_suggestive_sell_sub_header", "")
    }
}
