/*
 * Turns the user's recent orders into a flow of RecentOrderModel resources. It emits Loading,
 * fetches the orders, builds one menu query for the current channel and restaurant, adds cart
 * items and light products to each order, and hands the models to ChannelMenuDomain to produce the
 * final resource.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.order_2_0.OrdersManager
import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.androidsdk.order_2_0.network.model.RecentOrders
import com.ralnotra.common.Resource
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.domain.models.RecentOrderModel
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.LightProduct
import com.ralnotra.utils.OrderRestaurantRepo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class RecentOrdersDomainImpl @Inject constructor(
    private val ordersManager: OrdersManager,
    private val channelMenuDomain: ChannelMenuDomain,
    private val cartItemDomain: CartItemDomain,
    private val orderRestaurantRepo: OrderRestaurantRepo
) : RecentOrdersDomain {

    override fun getRecentOrders(
        startDate: String?,
        endDate: String?,
        count: Int,
        status: String?,
        sortOrder: String?
    ): Flow<Resource<List<RecentOrderModel>>> = flow {
        emit(Resource.Loading(true))
        try {
            // blockingGet holds the collecting coroutine until the order request completes, and a
            // failed request throws into the catch below.
            val data: RecentOrders? = ordersManager.getRecentOrders(
                startDate, endDate, count, status, sortOrder
            ).blockingGet()
            // The !! on the restaurant id throws when no restaurant is selected, and that
            // exception also becomes an Error emission.
            val query = createMenuCategoryQuery(
                AppCoreUtilsExtended.getPreferredLanguage(),
                orderRestaurantRepo.getSelectedChannel().channelString,
                DataSourceHelper.getOrderModuleInteractor().currentRestaurantId!!)

            val models = ArrayList<RecentOrderModel>()
            // A null response or a null order list leaves models empty, and the empty list is
            // still passed on rather than treated as an error.
            data?.recentOrders?.forEach {
                val cartItems = cartItemDomain.toCartItems(it)
                val lightProducts = channelMenuDomain.getLightProductRecentOrderList(query, cartItems)
                // The products' data may be null, and the model then carries no products, image or
                // name.
                models.add(createRecentOrderModel(it, cartItems, lightProducts.data))
            }
            emit(channelMenuDomain.queryCategoryRecentOrders(query, models,false))
        } catch (e: Exception) {
            // After an Error, nothing else follows the earlier Loading emission.
            emit(Resource.Error(e))
        }
    }

    fun createMenuCategoryQuery(language: String, channelName: String, restaurantId: Long) =
        MenuQuery.MenuCategoryQuery(channelName, language, restaurantId)

    // The first product supplies the image and name shown for the order
    private fun createRecentOrderModel(order: Order, cartItems: List<CartItem>, products: List<LightProduct>?) =
        RecentOrderModel(
            order.id.toString(),
            order,
            cartItems,
            products,
            products?.firstOrNull()?.localization?.image,
            products?.firstOrNull()?.localization?.name
        )
}
