package com.ralnotra.androidsdk.delivery.ubereats.network.internal;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageCommon;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrder;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.network.model.request.DeliveryAddress;
import com.ralnotra.androidsdk.delivery.network.model.request.DeliveryRequest;
import com.ralnotra.androidsdk.delivery.ubereats.DeliveryManagerUE;
import com.ralnotra.androidsdk.delivery.ubereats.network.request.PlaceOrderRequest;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.internal.CartResponseTransformer;

import io.realm.RealmResults;

/**
 * Performs a place order request.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class PlaceOrder extends DataRequest<DeliveryOrder, DeliveryOrder> {

    /**
     * Places a delivery order from the local cart with status 2. cartUuid and priceType stay unset
     * until createFetchRequest runs, and are read back when the response is handled.
     */
    public DeliveryAddress address;
    public String cartUuid;
    public String cacheKey;
    public String storeId;
    public int priceType;

    /**
     * Constructs an instance of this request.
     *
     * @param storeId {@link String} The UberEats store ID
     * @param address {@link DeliveryAddress} The address data
     * @param key     {@link String} The cache entry key
     */
    public PlaceOrder(@NonNull final String storeId, @NonNull final DeliveryAddress address, @Nullable final String key) {
        this.storeId = storeId;
        this.address = address;
        this.cacheKey = key;
    }

    @Override
    @SuppressLint("CheckResult")
    @NonNull
    public FetchRequest<DeliveryOrder, DeliveryOrder> buildRequest() {
        // createFetchRequest runs first and fills cartUuid and priceType, which handleResponse
        // depends on.
        return createFetchRequest()

                .withServerResultMapper(this::handleResponse);
    }

    /**
     * Handles the response and makes any persistent changes that may be
     * necessary - including saving the order status and updating the
     * status of the local cart.
     *
     * @param order {@link DeliveryOrder}
     * @return {@link DeliveryOrder}
     */
    private DeliveryOrder handleResponse(DeliveryOrder order) {
        McDLog.debug("CreateOrder", "Response received");
        // This runs before any validation, so the source cart gets status 6 even when the response
        // is then rejected with -23006.
        markCartCompleted();

        // There are two outcomes. A returned cart is stored through OrderingManager. Without one,
        // the order status must pass isValidStatus and is then saved to delivery storage.
        if (EmptyChecker.isNull(order.getBaseCart())) {
            if (!isValidStatus(order.getDeliveryOrderStatus())) {
                McDLog.debug("CreateOrder", "Invalid place order response, throwing exception.");
                throw new McDException(-23006);
            }

            // No cart returned, persist the order status instead:
            DeliveryOrderStatus status = order.getDeliveryOrderStatus();

            // A failure while saving the status is only logged, and the order is still returned.
            try {
                StorageManager sm = DeliveryManagerUE.getInstance().getStorageManager();
                Storage ds = sm.getStorage();
                ds.save(status);
                ds.commit();
                ds.close();
                sm.close();
            } catch (Exception e) {
                McDLog.w(e);
            }
        } else {
            storeCart(order);
        }
        return order;
    }

    /**
     * Checks to see if a delivery order status is valid or not.
     *
     * @param status {@link DeliveryOrderStatus}
     * @return boolean true means its good
     */
    public static boolean isValidStatus(final DeliveryOrderStatus status) {
        // Null-safe on the status itself. Status, vendor store ID and vendor draft order ID must
        // all be present.
        return !(EmptyChecker.isNull(status)
                || EmptyChecker.isNull(status.getStatus())
                || EmptyChecker.isNull(status.getVendorStoreId())
                || EmptyChecker.isNull(status.getVendorDraftOrderId()));
    }

    /**
     * Updates the returned cart as a third party order with status 2
     * and passes it to the ordering manager.
     *
     * @param order {@link DeliveryOrder}
     */
    public final void storeCart(DeliveryOrder order) {
        // The returned cart must be a BaseCart or this cast throws. It gets status 2, the
        // third-party flag and the price type remembered from the source cart.
        BaseCart cart = (BaseCart) order.getBaseCart();
        cart.setCartStatus(2);
        cart.setTpOrder(true);
        cart.setPriceType(priceType);

        OrderingManager.getInstance().updateCart(cart);

        // The products are transformed with cacheKey and set on the cart after updateCart has
        // already been called with it.
        cart.setCartProducts(PersistenceUtil.getAsRealmList(CartResponseTransformer.transformCartProducts(cart.getCartProducts(), cacheKey)));
    }

    /**
     * Sets the status of the cart the request was built from to 6.
     */
    public final void markCartCompleted() {
        StorageManager sm = OrderingManager.getInstance().getStorageManager();
        StorageCommon ds = sm.getStorage();

        try {
            // With no match, including when cartUuid is unset, nothing is committed. Errors are
            // logged, not rethrown, and storage is closed either way.
            BaseCart cart = ds.query(BaseCart.class).equalTo("cartUUID", cartUuid).findFirst();
            if (cart != null) {
                cart.setCartStatus(6);
                ds.commit();
            }
        } catch (Exception e) {
            McDLog.w(e);
        } finally {
            ds.close();
            sm.close();
        }
    }

    /**
     * Deletes all carts with status 6.
     */
    public static void clearCompletedCarts() {
        StorageManager sm = OrderingManager.getInstance().getStorageManager();
        Storage ds = sm.getStorage();

        try {
            // Commits even when no cart has status 6. Failures are only logged, and storage is
            // always closed.
            RealmResults<BaseCart> carts = ds.query(BaseCart.class).equalTo("cartStatus", 6).findAll();
            if (EmptyChecker.isNotEmpty(carts)) {
                ds.delete(carts);
            }
            ds.commit();
        } catch (Exception e) {
            McDLog.w(e);
        } finally {
            ds.close();
            sm.close();
        }
    }

    /**
     * Constructs the request.
     *
     * @return {@link FetchRequest} The request to perform
     */
    public final FetchRequest<DeliveryOrder, DeliveryOrder> createFetchRequest() {
        McDLog.debug("CreateOrder", "composing request.");
        StorageManager sm = OrderingManager.getInstance().getStorageManager();
        Storage ds = sm.getStorage();
        DeliveryRequest deliveryRequest;
        try {
            // Precondition: a cart with status 2 must exist, since copyCartInfo reads from it
            // directly.
            BaseCart cart = findCheckoutCart(ds);
            copyCartInfo(cart);

            // The request is built from the cart before the ordering storage it was read from is
            // closed.
            deliveryRequest = DeliveryRequest.createFrom(cart, address, cacheKey);
        } finally {
            ds.close();
            sm.close();
        }
        Request<DeliveryOrder> request = new PlaceOrderRequest(storeId);

        request.setStorage(deliveryRequest);
        // With the ordering storage closed above, the request itself runs against the delivery
        // manager's storage.
        sm = DeliveryManagerUE.getInstance().getStorageManager();

        return new FetchRequest(sm, request, cacheKey);
    }

    /**
     * Remembers the cart's UUID and price type for later use.
     *
     * @param cart {@link BaseCart}
     */
    public final void copyCartInfo(BaseCart cart) {
        cartUuid = cart.getCartUUID();
        priceType = cart.getPriceType();
    }

    /**
     * Retrieves the first cart with status 2.
     *
     * @param storage {@link Storage}
     * @return {@link BaseCart}
     */
    public final BaseCart findCheckoutCart(Storage storage) {
        // If several carts have status 2, only the first is returned. If none do, the result is
        // null.
        return storage.query(BaseCart.class)
                .equalTo("cartStatus", 2).findFirst();
    }
}
