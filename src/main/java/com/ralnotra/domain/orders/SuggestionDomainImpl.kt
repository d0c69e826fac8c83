/*
 * Fetches product suggestions for a cart by calling a Firebase callable function and resolving the
 * returned IDs into menu products. getSuggestions builds the request payload and looks up the
 * current restaurant, creating a menu query when one exists. It then awaits
 * loadSuggestionDataFromFirebase, which writes Success or Error into the state flow it is given.
 * parseProductIds turns the function's response into IDs, and the injected channel menu domain
 * turns those into LightProduct items.
 */
package com.ralnotra.domain.orders

import com.google.android.gms.tasks.Tasks
import com.google.firebase.functions.FirebaseFunctions
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.LightProduct
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SuggestionDomainImpl @Inject constructor(private val channelMenuDomain: ChannelMenuDomain?) :
    SuggestionDomain {

    private val functions: FirebaseFunctions = FirebaseFunctions.getInstance()

    /**
     * The loader is awaited before returning, so the returned flow normally already holds Success
     * or Error rather than the initial Loading value.
     */
    override suspend fun getSuggestions(productIds: ArrayList<Long>?): StateFlow<Resource<List<LightProduct>>> {
        val suggestionsStateFlow =
            MutableStateFlow<Resource<List<LightProduct>>>(Resource.Loading(true))
        val payload = buildRequestPayload(productIds)

        val orderModuleInteractor = DataSourceHelper.getOrderModuleInteractor()

        val restaurantId = orderModuleInteractor?.currentRestaurantId

        // Without a restaurant the function is still called, but a non-null response then ends as
        // UnreachableChannelMenuError because the query is null.
        return if (orderModuleInteractor != null && restaurantId != null) {
            // With a current restaurant, use the preferred language
            val language = AppCoreUtilsExtended.getPreferredLanguage()

            // to create a query to pull information from the local channel menu
            val lightProductQuery = createLightProductQuery(language, restaurantId)
            loadSuggestionDataFromFirebase(payload, lightProductQuery, suggestionsStateFlow)
            suggestionsStateFlow
        } else {
            // Otherwise, fetch the suggestions without a menu query
            loadSuggestionDataFromFirebase(payload, null, suggestionsStateFlow)
            suggestionsStateFlow
        }
    }

    /**
     * Keeps only String elements and converts each to Long; numbers and other types are dropped,
     * and any non-list response yields an empty list. For example ["12", 7, "34"] gives [12, 34],
     * while a non-numeric string such as "x" throws NumberFormatException, which the loader's
     * catch turns into Resource.Error.
     */
    private fun parseProductIds(data: Any?): List<Long> {
        var productIds = listOf<Long>()

        if (data is List<*>) {
            productIds = data.filterIsInstance<String>().map { it.toLong() }.toMutableList()
        }

        return productIds
    }

    override fun createLightProductQuery(language: String, restaurantId: Long): MenuQuery.LightProductQuery {
        return MenuQuery.LightProductQuery(language, restaurantId)
    }

    private suspend fun loadSuggestionDataFromFirebase(
        payload: JSONObject,
        lightProductQuery: MenuQuery.LightProductQuery?,
        suggestionsStateFlow: MutableStateFlow<Resource<List<LightProduct>>>
    ) {

        // The callable function's name comes from app configuration, not from a constant.
        val functionName =
            AppConfigurationManager.getConfiguration().getStringForKey("appParams.suggestiveSell.firebaseFunction")

        try {
            // Call the function and await its task on the dispatcher
            val response = withContext(Dispatchers.IO) {
                // Tasks.await blocks the thread until the task completes and rethrows its failure,
                // hence the IO dispatcher and the surrounding catch.
                Tasks.await(
                    functions
                        .getHttpsCallable(functionName)
                        .call(payload)
                )
            }

            val data = response.data

            if (data == null) {
                suggestionsStateFlow.value =
                    Resource.Error(SuggestionErrorType.SuggestionResponseIsEmpty)
                return
            }

            val recommendedProductIds = parseProductIds(data)

            // Checked after the network call, so a missing query or menu domain still costs one
            // function call.
            if (lightProductQuery == null || channelMenuDomain == null) {
                suggestionsStateFlow.value =
                    Resource.Error(SuggestionErrorType.UnreachableChannelMenuError)
                return
            }

            val result = withContext(Dispatchers.IO) {
                channelMenuDomain.queryLightProductsListByIds(
                    lightProductQuery,
                    recommendedProductIds
                )
            }

            suggestionsStateFlow.value = Resource.Success(result.data)
        } catch (e: Exception) {
            suggestionsStateFlow.value = Resource.Error(e)
        }
    }

    private fun buildRequestPayload(productIds: ArrayList<Long>?): JSONObject {
        val requestPayload = JSONObject()
        // A JSONException is only logged; fields put before it stay, so the payload may be
        // partial.
        try {
            val productIdsJSONArray = JSONArray(productIds)
            requestPayload.put("versionNumber", "8.6.9")
            requestPayload.put("platform", "Android")
            requestPayload.put("cartItems", productIdsJSONArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return requestPayload;
    }

    companion object
}
