/*
 * Each method turns a menu or ordering source into an RxJava stream and maps its models into the
 * list's own types. getProducts builds on getCategoryProducts. The price-text overloads compute
 * their result only when subscribed. createOrderSingle feeds one listed item through them and
 * writes the texts back into that item's display model.
 */
package com.ralnotra.plpredesign.repositories

import com.ralnotra.androidsdk.offer.network.model.AdvertisableProduct
import com.ralnotra.androidsdk.ordering.OrderingManager
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo
import com.ralnotra.order.datasource.RestaurantMenuDataSourceImpl
import com.ralnotra.order.model.McdProduct
import com.ralnotra.order.util.OrderHelperExtended
import com.ralnotra.order.util.ProductHelperExtended
import com.ralnotra.plpredesign.model.CartProductWrapperWithPrice
import com.ralnotra.plpredesign.model.McdMenuCategory
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * What the product list (PLPViewModel) loads: a category's products from the restaurant's menu,
 * one product's details, and the price and energy texts of a listed item.
 */
class PLPRepository {

    /**
     * Each list the category emits is wrapped one-to-one in McdProduct. getProducts keeps only the
     * first list per category.
     */
    fun getCategoryProducts(categoryId: Int): Flowable<List<McdProduct>> =
        OrderingManager.getInstance().getProductsByCategory(categoryId).map { products -> products.map { McdProduct(it) } }

    /**
     * Entries of categories that are not McdMenuCategory are skipped. concatMap keeps the
     * categories' order, so categories A (3 products) and B (2) give A's three products and then
     * B's two. take(1) lets each inner stream complete, which toList needs before it can emit. An
     * empty categories list gives an empty list.
     */
    fun getProducts(categories: List<*>, categoryMap: Map<McdMenuCategory, ArrayList<Any>>?): Single<List<McdProduct>> =
        Flowable.fromIterable(categories.filterIsInstance<McdMenuCategory>())
            .concatMap { category -> getCategoryProducts(category.id).take(1) }
            .toList().map { lists -> lists.flatten() }

    /**
     * The details are looked up by the product's id, converted to Int, through a new data source
     * built on each call.
     */
    fun getProductById(product: Product): Observable<Product> =
        RestaurantMenuDataSourceImpl().getProductDetails(product.id.toInt()).toObservable()

    /**
     * fromCallable runs the block only on subscription and turns any exception thrown inside it
     * into onError.
     */
    fun getPriceEnergyDisclaimerInfo(product: Product?, cartProduct: CartProduct?): Single<PriceEnergyDisclaimerInfo> =
        Single.fromCallable {
            // The texts are worked out for a quantity of one.
            val model = PriceCalorieViewModel(product, 1, cartProduct)
            // Calories are truncated to a whole number, so 540.7 becomes 540 and then the text
            // "540 Cal.".
            val energy = OrderHelperExtended.getDisplayCalories(model).toInt()
            // Zero or negative energy passes an empty calorie text. A null result from the helper
            // falls back to an empty PriceEnergyDisclaimerInfo.
            ProductHelperExtended.getProductDetails(model, if (energy > 0) "$energy Cal." else "", true) ?: PriceEnergyDisclaimerInfo()
        }

    /** The price and energy texts of a listed item: a menu product or a customised one. */
    fun getPriceEnergyDisclaimerInfo(item: Any?): Single<PriceEnergyDisclaimerInfo> = when (item) {
        is McdProduct -> getPriceEnergyDisclaimerInfo(item.product, null)
        is CartProductWrapperWithPrice ->
            getPriceEnergyDisclaimerInfo(item.cartProductWrapper.cartProduct?.product, item.cartProductWrapper.cartProduct)
        else -> Single.just(PriceEnergyDisclaimerInfo())
    }

    /** The promotions advertised in the product list; the menu served here has none. */
    fun getAdvertisablePromotions(): Single<List<AdvertisableProduct>> = Single.just(emptyList())

    /**
     * The wrapper's priceText and calorieInfoText are overwritten, and the same wrapper instance
     * is emitted, not a copy.
     */
    fun createOrderSingle(price: CartProductWrapperWithPrice): Single<CartProductWrapperWithPrice> =
        getPriceEnergyDisclaimerInfo(price).map { info ->
            price.priceCalorieDisplayModel.priceText.set(info.priceText)
            price.priceCalorieDisplayModel.calorieInfoText.set(info.caloriesText)
            price
        }
}
