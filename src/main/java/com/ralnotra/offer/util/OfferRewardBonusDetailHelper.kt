/*
 * Turns a deal's product sets into a deduplicated array of product ids, cuts that array into
 * pages, and resolves one page into a list of display names. It resolves names either through the
 * order module's catalog or through ProductHelperOrderV2's light products. Lookup failures become
 * an empty list. Catalog lookups run only while the order module reports a current restaurant id.
 * The channel checks read the order v2 repository when order v2 is enabled and a repository is
 * given, and otherwise compare the order module's fulfillment-type string.
 */
package com.ralnotra.offer.util

import com.google.android.gms.common.util.ArrayUtils
import com.ralnotra.androidsdk.core.logger.McDLog
import com.ralnotra.domain.channelmenu.ChannelMenuDomain
import com.ralnotra.mcdcoreapp.common.AppCoreConstants
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.model.DealDetails
import com.ralnotra.mcdcoreapp.common.model.DealProductSet
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.order.ordersv2.Channel
import com.ralnotra.multiplatform.data.MenuQuery
import com.ralnotra.offer.orderv2.ProductHelperOrderV2
import com.ralnotra.utils.OrderRestaurantRepo
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Arrays
import java.util.stream.Collectors

class OfferRewardBonusDetailHelper private constructor() {

    init {
        McDLog.debug("Un-used Method")
    }

    companion object {

        /**
         * Reads page `index` (zero-based) of the ids and returns their catalog product names.
         */
        @JvmStatic
        fun fetchPaginationData(productsId: IntArray, index: Int, pageSize: Int): Single<List<String>> {
            val productsIdToShow = filterProductIdsToFetch(productsId, index, pageSize)
            return getProductInfo(productsIdToShow)
        }

        /**
         * Works like fetchPaginationData but takes names from ProductHelperOrderV2 light products,
         * scoped by the given channel menu and category query.
         */
        @JvmStatic
        fun fetchLightProductsForPagination(productsId: IntArray, index: Int, pageSize: Int,
                                            productHelperOrderV2: ProductHelperOrderV2,
                                            channelMenuDomain: ChannelMenuDomain,
                                            menuCategoryQuery: MenuQuery.MenuCategoryQuery): Single<List<String>> {
            val productsIdToShow = filterProductIdsToFetch(productsId, index, pageSize)
            return getLightProductNames(productsIdToShow, productHelperOrderV2, channelMenuDomain, menuCategoryQuery)
        }

        /**
         * Returns the slice [index*pageSize, index*pageSize+pageSize), shortened at the array's
         * end. With 10 ids, pageSize 4 and index 2, offset is 8, length 12, delta 2, so ids 8..9
         * are returned. With index 3, offset is 12 and delta 6 exceeds pageSize, so nothing is
         * shortened and copyOfRange throws. Callers must keep offset within the array.
         */
        @JvmStatic
        fun filterProductIdsToFetch(productsId: IntArray, index: Int, pageSize: Int): IntArray {
            var offset = index * pageSize
            var length = offset + pageSize
            if (length >= productsId.size) {
                val delta = length - productsId.size
                if (delta <= pageSize) {
                    length -= delta
                }
            }
            return Arrays.copyOfRange(productsId, offset, length)
        }

        /**
         * A null deal or null product list yields an empty array.
         */
        @JvmStatic
        fun getAllEligibleProducts(dealDetails: DealDetails?): IntArray {
            val productsSetList = ArrayList<Int>()
            if (dealDetails != null && dealDetails.getProducts() != null) {
                for (i in 0 until dealDetails.getProducts().size) {
                    productsSetList.addAll(getProductsFromProductSets(dealDetails.getProducts()))
                }
            }
            // LinkedHashSet drops repeated ids while keeping first-seen order.
            return ArrayUtils.toPrimitiveArray(LinkedHashSet(productsSetList))
        }


        /**
         * Each product becomes its productName, in the order the lookup returned them.
         */
        @JvmStatic
        fun getProductInfo(productIds: IntArray): Single<List<String>> {
            return OfferRewardBonusDetailHelper
                    .getProductsByIds(productIds)
                    .onErrorReturnItem(arrayListOf())
                    .flatMapObservable { products -> Observable.fromIterable(products) }
                    .map { product -> product.productName }
                    .toList()
        }

        /**
         * Without a current restaurant id this skips the order module and emits an empty list.
         */
        @JvmStatic
        fun getProductsByIds(productIds: IntArray): Single<List<Product>> {
            return if (isDefaultRestaurantSelected()) {
                // The interactor declares Single<*>; its order module answers with the product list.
                @Suppress("UNCHECKED_CAST")
                (DataSourceHelper.getOrderModuleInteractor().getProductsByIds(productIds) as Single<List<Product>>)
            } else {
                Single.just(arrayListOf())
            }
        }

        /**
         * Widens the int ids to a boxed List<Long> for the helper and maps each result to its
         * localized genericName. Errors become an empty list.
         */
        @JvmStatic
        fun getLightProductNames(productIds: IntArray, productHelperOrderV2: ProductHelperOrderV2,
                                 channelMenuDomain: ChannelMenuDomain,
                                 menuCategoryQuery: MenuQuery.MenuCategoryQuery): Single<List<String>> {
            return productHelperOrderV2.getLightProductByIdsToReturnsList(Arrays.stream(Arrays.stream(productIds).asLongStream()
                    .toArray()).boxed().collect(Collectors.toList()), channelMenuDomain, menuCategoryQuery).onErrorReturnItem(arrayListOf())
                    .flatMapObservable { products -> Observable.fromIterable(products) }
                    .map{ product -> product.localization.genericName}
                    .toList()
        }

        /**
         * Null or empty set lists and null sets contribute nothing.
         */
        private fun getProductsFromProductSets(productSets: List<DealProductSet?>): ArrayList<Int> {
            val productsSetList = ArrayList<Int>()
            if (AppCoreUtils.isNotEmpty(productSets)) {
                for (productSet in productSets) {
                    if (productSet != null) {
                        productsSetList.addAll(getProductFromProductSet(productSet))
                    }
                }
            }
            return productsSetList
        }

        /**
         * Empty id strings are skipped. Any non-numeric id makes Integer.parseInt throw
         * NumberFormatException.
         */
        private fun getProductFromProductSet(productSet: DealProductSet): ArrayList<Int> {
            val productsSetList = ArrayList<Int>()
            if (productSet.products != null) {
                for (id in productSet.products) {
                    if (AppCoreUtils.isNotEmpty(id)) {
                        productsSetList.add(Integer.parseInt(id))
                    }
                }
            }
            return productsSetList
        }

        /**
         * A null repository, or order v2 being disabled, falls back to the order module's
         * fulfillment type. The v2 branch compares the channel by reference identity.
         */
        @JvmStatic
        fun isDeliveryChannelSelected(orderRestaurantRepo: OrderRestaurantRepo?): Boolean {
            return if (AppCoreUtils.orderV2Enabled() && orderRestaurantRepo != null) {
                orderRestaurantRepo.getSelectedChannel() === Channel.DELIVERY
            } else DataSourceHelper.getOrderModuleInteractor().getFulfillmentType().equals(AppCoreConstants.FulfillmentType.DELIVERY.toString())
        }

        /**
         * Uses the same fallback rules as isDeliveryChannelSelected, checking for PICKUP instead.
         */
        @JvmStatic
        fun isPickupChannelSelected(orderRestaurantRepo: OrderRestaurantRepo?): Boolean {
            return if (AppCoreUtils.orderV2Enabled() && orderRestaurantRepo != null) {
                orderRestaurantRepo.getSelectedChannel() === Channel.PICKUP
            } else DataSourceHelper.getOrderModuleInteractor().getFulfillmentType().equals(AppCoreConstants.FulfillmentType.PICKUP.toString())
        }

        @JvmStatic
        fun isDefaultRestaurantSelected(): Boolean {
            val restaurantDetailsRede = DataSourceHelper.getOrderModuleInteractor().currentRestaurantId
            return null !== restaurantDetailsRede
        }

        /**
         * The eligible-items link is shown only when catalog lookups can run.
         */
        @JvmStatic
        fun shouldDisplayEligibleItemsLink(): Boolean {
            return isDefaultRestaurantSelected()
        }
    }

}
