/*
 * Converts a recent order's request cart into multiplatform CartItem trees. Each top-level item
 * goes through toCartItem, which resolves a CartReference from the item's source string and
 * converts its customizations and choices. toChoicesMap turns each choice group into product
 * CartItems via toProductCartItem, which in turn converts those products' own choices.
 * LinkedHashMap keeps the source iteration order at every level.
 */
package com.ralnotra.domain.orders

import com.ralnotra.androidsdk.order_2_0.network.model.Order
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartChoices
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartItem
import com.ralnotra.androidsdk.order_2_0.network.model.OrderRequestCartProduct
import com.ralnotra.multiplatform.models.CartItem
import com.ralnotra.multiplatform.models.CartReference
import com.ralnotra.multiplatform.models.LightProductSourceType
import io.realm.RealmDictionary

class CartItemDomainImpl : CartItemDomain {

    /**
     * These are exact, case-sensitive source strings matched in toCartReference, and any other
     * source yields a null reference.
     */
    val menuSource = "MENU"
    val promotionsSource = "MCD-PROMOTIONS"
    val offersSource = "MCD-OFFERS"

    /**
     * Returns an empty list, never null, when the order, its request, its cart or its item list is
     * null.
     */
    override fun toCartItems(recentOrder: Order?): List<CartItem> {
        val cartItems: MutableList<CartItem> = ArrayList()
        val orderRequestCartItems =
            recentOrder?.orderRequest?.cart?.getItems()
        orderRequestCartItems?.forEach { orderRequestCartItem ->
            cartItems.add(toCartItem(orderRequestCartItem))
        }
        return cartItems
    }

    private fun toCartItem(orderRequestCartItem: OrderRequestCartItem): CartItem {
        val reference = toCartReference(orderRequestCartItem)
        return CartItem(
            reference = reference,
            id = orderRequestCartItem.getID().toLong(),
            quantity = orderRequestCartItem.quantity,
            customizations = toCustomizationsMap(orderRequestCartItem.getCustomizations()),
            choices = toChoicesMap(orderRequestCartItem.getChoices()),
            mealOptions = ArrayList<Long>()
        )
    }

    private fun toCartReference(orderRequestCartItem: OrderRequestCartItem): CartReference? {
        val source = orderRequestCartItem.getReference()?.source
        val id = orderRequestCartItem.getReference()?.getID()
        // If either part is missing there is nothing to reference, so the item is built without a
        // reference.
        if (source == null || id == null) return null
        var sourceType: LightProductSourceType
        // For example, "MCD-OFFERS" becomes MCDOFFERS, while a lowercase "menu" matches no branch
        // and returns null.
        when {
            source == menuSource -> {
                sourceType = LightProductSourceType.MENU
            }
            source == promotionsSource -> {
                sourceType = LightProductSourceType.MCDPROMOTIONS
            }
            source == offersSource -> {
                sourceType = LightProductSourceType.MCDOFFERS
            }
            else -> {
                return null
            }
        }
        return CartReference(sourceType, id)
    }
    /**
     * Choice products get a fixed quantity of 1 and no reference, and their nested choices are
     * converted recursively through toChoicesMap.
     */
    private fun toProductCartItem(orderRequestCartProduct: OrderRequestCartProduct): CartItem {
        return CartItem(
            reference = null,
            id = orderRequestCartProduct.getID().toLong(),
            quantity = 1,
            customizations = orderRequestCartProduct.getCustomizations() as LinkedHashMap<String, Int>?,
            choices = toChoicesMap(orderRequestCartProduct.choices),
            mealOptions = ArrayList<Long>()
        )
    }

    private fun toChoicesMap(choiceDictionary: RealmDictionary<OrderRequestCartChoices>?): LinkedHashMap<String, LinkedHashMap<String, CartItem>> {
        val cartChoices: LinkedHashMap<String, LinkedHashMap<String, CartItem>> =
            LinkedHashMap<String, LinkedHashMap<String, CartItem>>()
        // Null or empty input yields an empty map rather than null.
        if (choiceDictionary.isNullOrEmpty()) return cartChoices

        // Iteration follows the dictionary's own key order, and no sorting happens here.
        val sortedKeys = choiceDictionary.keys

        sortedKeys.forEach { key ->
            val choiceProducts = LinkedHashMap<String, CartItem>()

            // A null group or a null choiceProduct still records an empty inner map for that key.
            val choices = choiceDictionary[key]
            choices?.choiceProduct?.keys?.forEach { productId ->
                choices.choiceProduct?.get(productId)?.let { product ->
                    val cartChoice = toProductCartItem(product)
                    // Entries whose product value is null are skipped.
                    choiceProducts[productId] = cartChoice
                }
            }
            cartChoices[key] = choiceProducts
        }
        return cartChoices
    }

    /**
     * Copies the Realm dictionary entry by entry into a plain LinkedHashMap so the result is
     * detached from the Realm object.
     */
    private fun toCustomizationsMap(customizationDictionary: RealmDictionary<Int>?): LinkedHashMap<String, Int> {
        val customizations: LinkedHashMap<String, Int> = LinkedHashMap<String, Int>()
        if (customizationDictionary.isNullOrEmpty()) return customizations

        customizationDictionary.forEach { entry -> customizations[entry.key] = entry.value }
        return customizations
    }
}
