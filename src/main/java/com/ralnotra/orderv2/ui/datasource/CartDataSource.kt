/*
 * Keeps the cart that CartRequestManager stores. Each change reads the stored cart, edits its item
 * list, reassigns cart.items and saves the whole cart back. The limit checks read the same stored
 * cart but never save it.
 */
package com.ralnotra.orderv2.ui.datasource

import com.ralnotra.androidsdk.channelmenu.network.internal.CartRequestManager
import com.ralnotra.androidsdk.channelmenu.network.model.cart.Cart
import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartItem
import com.newrelic.agent.android.instrumentation.Instrumented

import io.realm.RealmList

@Instrumented
class CartDataSource : ICartDataSource {

    /**
     * basketIndex must be a valid list position. The item at that position is replaced, not
     * merged.
     */
    override fun updateItem(cartItem: CartItem, basketIndex: Int) {
        val cart = getCart()
        val cartItems = getCartItems(cart)
        cartItems[basketIndex] = cartItem
        cart.items = cartItems
        CartRequestManager.saveCart(cart)
    }

    /**
     * Example: 8 items in the cart, 3 requested and a limit of 10 gives 11 > 10, so true. Every
     * stored quantity must be non-null.
     */
    override fun exceedsBagLimit(cartItem: CartItem, bagLimit: Int): Boolean =
        getTotalQuantity() + cartItem.quantity!! > bagLimit

    override fun getTotalQuantity(): Int =
        getCartItems(getCart()).sumOf { it.quantity!! }


    override fun addItem(cartItem: CartItem) {
        val cart = getCart()
        val cartItems = getCartItems(cart)
        val existingCartItem = cartItems.findItem(cartItem)

        // findItem returns only the first line with the same id. A merge is tried only when both
        // items have customizations or both have none; otherwise the new item gets its own line.
        if (existingCartItem != null &&
            existingCartItem.hasCustomizations() == cartItem.hasCustomizations()
        ) {
            // Plain items merge by quantity: an existing 2 plus a new 1 leaves one line with 3.
            if (existingCartItem.hasCustomizations().not() && cartItem.hasCustomizations().not()) {
                val indexOfItem = cartItems.indexOf(existingCartItem)
                with(cartItems[indexOfItem]) {
                    this.quantity = quantity?.plus(cartItem.quantity!!)
                }
            } else if (existingCartItem.hasCustomizations() && cartItem.hasCustomizations() &&
                existingCartItem.customizations?.size == cartItem.customizations?.size
            ) {
                // A -1 value for any of the existing item's keys adds a separate line; otherwise
                // the quantity is merged once and the customizations are replaced.
                if (existingCartItem.customizations!!.any { cartItem.customizations!![it.key] == -1 }) {
                    cartItems.add(cartItem)
                } else {
                    val indexOfItem = cartItems.indexOf(existingCartItem)
                    with(cartItems[indexOfItem]) {
                        this.quantity = quantity?.plus(cartItem.quantity!!)
                        this.customizations = cartItem.customizations
                    }
                }
            } else {
                // Both items are customized but have different numbers of customizations, so they
                // stay on separate lines.
                cartItems.add(cartItem)
            }
        } else {
            cartItems.add(cartItem)
        }

        cart.items = cartItems
        CartRequestManager.saveCart(cart)
    }


    override fun exceedsProductLimit(cartItem: CartItem, productLimit: Int, isEditFlow: Boolean): Boolean {
        // The existing quantity sums every same-id line; an item not yet in the cart counts as 0.
        val existingQuantity = getCartItems(getCart()).filter { it.id == cartItem.id }.sumOf { it.quantity ?: 0 }
        // In the edit flow only the new quantity is checked. Otherwise it is added to the existing
        // quantity: 4 in the cart plus 2 against a limit of 5 gives 6 > 5, so true.
        return if (isEditFlow) {
            cartItem.quantity!! > productLimit
        } else {
            val totalQuantityRequested = existingQuantity + cartItem.quantity!!
            totalQuantityRequested > productLimit
        }
    }

    /**
     * When nothing is stored, returns a new, unsaved Cart.
     */
    fun getCart() =
        CartRequestManager.getCart() ?: Cart()

    /**
     * Checks if there's an existing [CartItem] with the same ID as [cartItem],
     * if there isn't then this returns null
     */
    fun RealmList<CartItem>.findItem(cartItem: CartItem): CartItem? {
        return firstOrNull { it.id == cartItem.id }
    }

    fun getCartItems(cart: Cart): RealmList<CartItem> = cart.items

    /**
     * An empty customizations value counts the same as null.
     */
    private fun CartItem.hasCustomizations() = this.customizations != null && this.customizations.size > 0


    fun removeItem(cartItem: CartItem) {
        val cart = getCart()
        val cartItems = getCartItems(cart)
        // Removes every line with the matching id, not just the first. The cart is saved even when
        // nothing matched.
        if (cartItems.findItem(cartItem) != null) {
            cartItems.removeIf {
                it.id == cartItem.id
            }
        }
        cart.items = cartItems
        CartRequestManager.saveCart(cart)
    }
}
