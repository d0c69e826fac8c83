/*
 * Sends a pod fulfillment update for the stored cart at status 3 and merges the returned order
 * back into local storage. On subscription, the store's local cart is read, its offers are
 * deep-copied and storage is closed; then the parent DataRequest's subscribeActual takes over.
 * buildRequest supplies a FetchRequest for ROAUpdatePodFulfillment with transformResponse as the
 * server result mapper. That mapper sets order and cart status, restores offer details from the
 * copied local offers, moves an earlier local order in status 1 or 2 to status 4, and saves the
 * new order. The copied offers must be loaded by subscribeActual before transformResponse runs.
 */
package com.ralnotra.androidsdk.ordering.network.internal;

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
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.internal.CartResponseTransformer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.request.ROAFulfillmentOrderRequest;
import com.ralnotra.androidsdk.ordering.network.request.ROAUpdatePodFulfillment;
import com.ralnotra.androidsdk.ordering.util.CloneUtil;

import io.reactivex.SingleObserver;
import io.realm.RealmResults;

import java.util.List;

/**
 * Sends a pod fulfillment update for an order and stores the returned order.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ROAFulfillmentOrderUpdater extends DataRequest<Order, Order>{

    public static final String TAG = ROAFulfillmentOrderUpdater.class.getName();

    /**
     * The request payload attached to ROAUpdatePodFulfillment in createFetchRequest.
     */
    public final ROAFulfillmentOrderRequest request;

    /**
     * Opened and closed inside subscribeActual only; after it returns, this refers to a closed
     * manager.
     */
    public StorageManager storageManager;

    public Storage storage;

    /**
     * The stored cart read in subscribeActual. transformResponse works on the server order's cart
     * instead, through a local variable of the same name.
     */
    public BaseCart baseCart;

    public final String podId;

    /**
     * Deep copies of the stored cart's offers, set only when that cart has offers;
     * applyPromotionsAndOffers matches server offers against them.
     */
    public List<CartOffer> cartOffers;

    /**
     * An order with no base cart passes through unchanged, and a base cart without a store id is
     * rejected with McDException -19030. Otherwise the steps run in this order: status, offers,
     * order number, local save, then product transformation and promotion segregation on the cart.
     */
    private Order transformResponse(Order order) {
        McDLog.debug(TAG, "Response received");
        TimeProfileMetric timeProfileMetric = TelemetryManager.
                getInstance().startMetric(TAG, "getDataHandler",
                storeId, "ResponseTransformer");
        BaseCart baseCart = (BaseCart) order.getBaseCart();
        if (EmptyChecker.isNull(baseCart)) {
            return order;
        }
        if (baseCart.getStoreId() == null) {
            McDLog.error(TAG, "Invalid response throwing exception.");
            throw new McDException(-19030);
        }
        baseCart.setResultCode(order.getResultCode());
        applyOrderStatus(order);
        applyPromotionsAndOffers(order);
        // The display order number is taken from the cart's production response.
        order.setOrderNumber(baseCart.getProductionResponse().getDisplayOrderNumber());
        updateLocalStorage(order);
        baseCart.setCartProducts(PersistenceUtil.getAsRealmList(CartResponseTransformer.transformProducts(baseCart.getCartProducts(), storeId)));
        PromotionSegregator.processOffers(baseCart.getCartOffers());
        PromotionSegregator.processPromotions(baseCart.getCartPromotions());
        if (timeProfileMetric != null) {
            TelemetryManager.getInstance().endMetric(timeProfileMetric);
        }
        return order;
    }

    /**
     * Store id as text, used to find the local cart, as the FetchRequest key and for product
     * transformation.
     */
    @Nullable
    public final String storeId;

    public ROAFulfillmentOrderUpdater(@NonNull ROAFulfillmentOrderRequest request, @NonNull final String podId,
                               @Nullable final String storeId) {
        this.request = request;
        this.podId = podId;
        this.storeId = storeId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public FetchRequest<Order, Order> buildRequest() {
        return createFetchRequest().withServerResultMapper(this::transformResponse);
    }

    /**
     * Updates local orders and carts in one storage session. Any failure is logged, and storage is
     * closed afterwards either way.
     */
    public final void updateLocalStorage(Order order) {
        StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        Storage storage = storageManager.getStorage();
        try {
            // The first local order in status 1 or 2, if any, is moved to status 4 and its cart to
            // cart status 6, before the new order is saved.
            Order localOrder = storage.query(Order.class)
                    .equalTo("status", Integer.valueOf(1))
                    .or()
                    .equalTo("status", Integer.valueOf(2))
                    .findFirst();
            if (localOrder != null) {
                BaseCart baseCart = (BaseCart) localOrder.getBaseCart();
                if (baseCart != null) {
                    baseCart.setCartStatus(6);
                }
                localOrder.setStatus(4);
                storage.commit();
            }
            // When the incoming order has status 3, every stored cart whose status is not 4 is set
            // to 6.
            if (order.getStatus() == 3) {
                RealmResults<BaseCart> carts = storage.query(BaseCart.class)
                        .notEqualTo("cartStatus", Integer.valueOf(4)).findAll();
                if (carts != null) {
                    for (BaseCart cart : carts) {
                        cart.setCartStatus(6);
                    }
                    storage.commit();
                }
            }
            // The new order is committed only when save reports success.
            if (storage.save(order)) {
                storage.commit();
            }
        } catch (Exception ex) {
            McDLog.warn(ex);
        }
        storage.close();
        storageManager.close();
    }

    public final FetchRequest<Order, Order> createFetchRequest() {
        StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        // ROAUpdatePodFulfillment is built from the pod id and receives this.request through
        // setStorage; the store id goes to FetchRequest.
        Request request = new ROAUpdatePodFulfillment<>(podId);
        request.setStorage(this.request);
        return new FetchRequest<>(storageManager, request, storeId);
    }

    public final void applyOrderStatus(Order order) {
        // Every response with a base cart gets order status 2 and cart status 3.
        order.setStatus(2);
        ((BaseCart)order.getBaseCart()).setCartStatus(3);
    }

    /**
     * Segregates server promotions when present. Then, for each server cart offer, it finds copied
     * local offers whose id equals the server offer id or its requested id; for example, a server
     * offer with id 7 and requested id 42 matches local offer 42. The matched local offer info is
     * cloned, given the server offer's UUID, merged for multiple loyalty rewards when needed, and
     * set on the server offer. Failures are logged rather than rethrown.
     */
    public final void applyPromotionsAndOffers(Order order) {
        List<CartPromotion> localPromotions =  order.getBaseCart().getPromotionListView();
        if (EmptyChecker.isNotEmpty(localPromotions)) {
            PromotionSegregator.segregate((BaseCart) order.getBaseCart(), localPromotions);
        }
        try {
            List<CartOffer> virtualCartItems = ((BaseCart)order.getBaseCart()).getRealmCartOffers();
            for (CartOffer offerInfo : virtualCartItems) {
                long localOfferId = offerInfo.getOfferId();
                for (CartOffer cartOffer : cartOffers) {
                    if (cartOffer.getOfferId() == localOfferId || cartOffer.getOfferId() == offerInfo.getRequestedId()) {
                        // Resets the UUID of the copied local offer before its info is cloned.
                        cartOffer.resetUUID();
                        OfferInfo localInfo = CloneUtil.CreateOfferInfoFrom(cartOffer.getOfferInfo(),true);
                        localInfo.setCartOfferUuid(offerInfo.getCartOfferUuid());
                        if (BasketAPIUtil.hasMultipleLoyaltyRewards(localInfo)) {
                            CloneUtil.updateOfferInfoForMultipleLoyaltyRewards(localInfo, offerInfo);
                        }
                        offerInfo.setOfferInfo(localInfo);
                    }
                }
            }
        } catch (Exception ex) {
            McDLog.warn(ex);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void subscribeActual(SingleObserver<? super List<Order>> observer) {
        // Loads local state before the request runs: the status-3 cart for this store and a copy
        // of its offers. Storage is closed in finally even if getCart throws.
        storageManager = OrderingManager.getInstance().getStorageManager();
        storage = storageManager.getStorage();
        try {
            baseCart = BasketAPIHandler.getCart(storage, 3, this.storeId);
            if (EmptyChecker.isNotEmpty(baseCart.getCartOffers())) {
                cartOffers = CloneUtil.createCartOffersFrom(baseCart.getCartOffers());
            }
        } finally {
            storage.close();
            storageManager.close();
        }
        // The parent continues the subscription only after the cart and offers are loaded.
        super.subscribeActual(observer);
    }
}
