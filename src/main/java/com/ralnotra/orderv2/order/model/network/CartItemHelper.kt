/*
 * Builds an SDK-side CartItem from its parts through a companion function, so callers need no
 * instance of the helper.
 */
package com.ralnotra.orderv2.order.model.network

import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartItem
import com.ralnotra.androidsdk.channelmenu.network.model.cart.Reference
import io.realm.RealmDictionary

class CartItemHelper {

    companion object {
        /**
         * Assigns each argument onto a fresh CartItem; null dictionaries are passed on as given.
         */
        fun getCartItem(reference: Reference,
                        quantity: Int, id: Long,
                        customizations: RealmDictionary<Int>?,
                        choices: RealmDictionary<String>?): CartItem {
            val cartItem =  CartItem()
            cartItem.reference = reference
            cartItem.quantity = quantity
            cartItem.id = id
            cartItem.customizations = customizations
            cartItem.choices = choices
            return cartItem
        }
    }
}
