package com.ralnotra.order.util

import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.mcdcoreapp.order.model.CartProductWrapper
import com.ralnotra.order.datasource.OrderDataSourceConnector

/**
 * The customer's favourite products on this device: the list last received for the account, and
 * the local map of favourites by product code that the menu screens read and that follows the
 * products added to and removed from the favourites since.
 */
class FavoriteProductsHelper private constructor() {

    private var favouriteProducts: List<CartProduct> = emptyList()
    private val localFavorites = LinkedHashMap<Long, MutableList<CartProduct>>()

    fun setFavouriteProducts(products: List<CartProduct>?) {
        favouriteProducts = products?.toList() ?: emptyList()
        processFavouriteProductList()
    }

    /** Builds the local map again from the account's favourite products. */
    fun processFavouriteProductList() {
        localFavorites.clear()
        favouriteProducts.forEach { add(it) }
    }

    /** A product made a favourite (on the screen of the given form factor) until the list comes again. */
    fun addFavoriteProductToLocalMap(product: CartProduct, formFactor: String) {
        add(product)
    }

    /** The product whose favourite (the given id) was deleted leaves the local map. */
    fun removeFavoriteFromLocalMap(favoriteId: String?, product: CartProduct?) {
        if (product == null) return
        val favorites = localFavorites[product.productCode] ?: return
        favorites.remove(product)
        if (favorites.isEmpty()) localFavorites.remove(product.productCode)
    }

    fun clearFavouriteProducts() {
        favouriteProducts = emptyList()
        localFavorites.clear()
    }

    private fun add(product: CartProduct) {
        localFavorites.getOrPut(product.productCode) { ArrayList() }.add(product)
    }

    companion object {
        private val instance = FavoriteProductsHelper()

        @JvmStatic
        fun getInstance(): FavoriteProductsHelper = instance

        /** The favourites (as customized) of the product with the given code. */
        @JvmStatic
        fun getFavItemsByProductCode(productCode: Int): List<CartProduct> =
            instance.localFavorites[productCode.toLong()]?.toList() ?: emptyList()

        /** Whether one of the product's favourites is the product as the menu has it (not customised). */
        @JvmStatic
        fun isFavoritesHaveNonCustomizedProduct(favorites: List<CartProductWrapper>, product: Product?): Boolean =
            favorites.any { it.customizations.isEmpty() && it.cartProduct?.productCode == product?.id }

        /** The customisations of a favourite (by product code) that the restaurant has in stock. */
        @JvmStatic
        fun getListOfAvailableCustomizations(customizations: Map<Long, CartProductWrapper>): List<CartProductWrapper> =
            customizations.values.filter { !StoreOutageProductsHelper.isProductSoldOut(it.cartProduct?.product) }

        /** All the customisations of a favourite, in their order. */
        @JvmStatic
        fun getListOfCustomizations(customizations: Map<Long, CartProductWrapper>): List<CartProductWrapper> =
            customizations.values.toList()

        /** The customisations as the basket words them ("No Onions, Extra Cheese"). */
        @JvmStatic
        fun getCustomizationString(customizations: List<CartProductWrapper>): String {
            val connector = OrderDataSourceConnector()
            return customizations.mapNotNull { it.cartProduct }.joinToString(", ") { connector.getCustomizationText(null, it) }
        }
    }
}
