/*
 * Reads and writes the stored Cart through CartManager's storage. getCart returns a detached copy
 * of the first stored Cart, or null when none exists. saveCart saves the given cart and commits.
 */
package com.ralnotra.androidsdk.channelmenu.network.internal;

import com.ralnotra.androidsdk.channelmenu.CartManager;
import com.ralnotra.androidsdk.channelmenu.network.model.cart.Cart;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

@KeepClass
public class CartRequestManager {

     public static Cart getCart() {
        Cart cart = null;
        StorageManager storageManager = CartManager.getInstance().getStorageManager();
        Storage storageCommon = storageManager.getStorage();
        if (!(storageCommon.query(Cart.class).findFirst() == null)) {

            // copyFromRealm detaches the cart from storage, so the returned object stays usable
            // after the storage is closed on the next line.
            cart = storageCommon.copyFromRealm(storageCommon.query(Cart.class).findFirst());
            storageCommon.close();
        }
        return cart;
    }

    public static void saveCart(Cart cart) {
        StorageManager storageManager = CartManager.getInstance().getStorageManager();
        Storage storageCommon = storageManager.getStorage();
        try {
            // A failure while saving or committing is printed and swallowed, so callers cannot
            // tell whether the cart was stored.
            storageCommon.save(cart);
            storageCommon.commit();
        } catch (Exception e) {
            storageCommon.close();
            e.printStackTrace();
        }

        storageCommon.close();
    }

}
