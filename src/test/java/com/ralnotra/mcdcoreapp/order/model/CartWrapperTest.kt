/*
 * Builds a BaseCart from plain SDK model objects, with one promotion and one offer, each holding a
 * single ProductSet. The first test checks that CartWrapper.setCart mirrors this tree as
 * promotion, product-set and product wrappers that keep the same CartProduct instances in the same
 * order. The second test checks how AppCoreUtils.getFulfillmentChannel maps pod numbers.
 */
package com.ralnotra.mcdcoreapp.order.model

import com.ralnotra.androidsdk.ordering.internal.BaseCart
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CartWrapperTest {

    /**
     * Puts the given products, in order, into one ProductSet inside a new unmanaged RealmList;
     * unmanaged RealmLists behave like plain lists and need no Realm instance.
     */
    private fun productSet(vararg products: CartProduct): RealmList<ProductSet> {
        val set = ProductSet()
        set.products = RealmList<CartProduct>().apply { addAll(products) }
        return RealmList<ProductSet>().apply { add(set) }
    }

    @Test
    fun setCartWrapsThePromotionsAndOffersWithTheirProductSets() {
        val burger = CartProduct()
        val fries = CartProduct()
        val promotion = CartPromotion().apply { productSets = productSet(burger, fries) }
        // fries appears in both the promotion and the offer, and each wrapper must point to that
        // same object.
        val offer = CartOffer().apply { productSets = productSet(fries) }
        val cart = BaseCart()
        cart.setCartPromotions(RealmList<CartPromotion>().apply { add(promotion) })
        cart.setCartOffers(RealmList<CartOffer>().apply { add(offer) })

        val wrapper = CartWrapper()
        wrapper.setCart(cart)

        val promotionProducts = wrapper.cartPromotionsWrapper.single().productSetWrappers.single().cartProductWrappers
        assertEquals(listOf(burger, fries), promotionProducts.map { it.cartProduct })
        // assertSame checks that the wrapper holds the original instance, not an equal copy.
        assertSame(fries, wrapper.cartOffersWrapper.single().productSetWrappers.single().cartProductWrappers.single().cartProduct)
    }

    @Test
    fun tableServiceIsRecordedAsChannel40AndOtherPodsUnderTheirNumber() {
        // Pod 99 is recorded as channel 40, and pod 1 keeps its own number.
        assertEquals(40, AppCoreUtils.getFulfillmentChannel(99))
        assertEquals(1, AppCoreUtils.getFulfillmentChannel(1))
    }
}
