/*
 * Keeps one customer cart in the ordering store and changes it, sends it to the server for
 * validation and pricing, places orders and asks for their status. Each cart change reads a
 * detached copy of the stored cart, edits that copy and writes it back. changeCart and the
 * validation paths hold the class lock for the whole read, change and write, and the static
 * synchronized readers and saveCart take the same lock. A validated cart is the server's answer,
 * stored under the local cart's id so it replaces the local cart. Placed orders pile up in the
 * store, and the last one read back is treated as the current order.
 */
package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.CoreManager;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageCommon;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.internal.ProductRequestManager;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.factory.BasketRequest;
import com.ralnotra.androidsdk.ordering.network.mapper.RequestMapperRecentOrder;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet;
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder;
import com.ralnotra.androidsdk.ordering.network.model.request.CartRequest;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo;
import com.ralnotra.androidsdk.ordering.network.model.request.ROAFulfillmentOrderRequest;
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest;
import com.ralnotra.androidsdk.ordering.network.model.request.RoaOrderUpdateSpotNumber;
import com.ralnotra.androidsdk.ordering.network.request.CartValidatorRequest;
import com.ralnotra.androidsdk.ordering.network.request.CartValidatorRequestRoa;
import com.ralnotra.androidsdk.ordering.network.request.CreateOrderRequest;
import com.ralnotra.androidsdk.ordering.network.request.OrderFulfilmentRequest;
import com.ralnotra.androidsdk.ordering.network.request.OrderStatusRequest;
import com.ralnotra.androidsdk.ordering.network.request.ReleaseOrder;
import com.ralnotra.androidsdk.ordering.network.request.RoaOrderStatusRequest;
import com.ralnotra.androidsdk.ordering.network.request.RoaOrderUpdateSportNumberRequest;
import com.ralnotra.androidsdk.ordering.network.request.RoaPaidOrderCancelRequest;
import com.ralnotra.androidsdk.ordering.util.CloneUtil;

import io.reactivex.Single;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * The basket: the customer's cart is kept in the ordering store (one cart), products and offers
 * are added to it, changed and removed there; the server validates it (and prices it), takes the
 * order and tells its status. Orders that were placed are kept in the store until the current
 * order is deleted.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class BasketAPIHandler implements BasketRequest {

    /**
     * There is no order (none was placed, or it was deleted).
     */
    public static final int ERROR_NO_ORDER = -19030;

    /**
     * The cart holds no such product or offer.
     */
    public static final int ERROR_NOT_IN_CART = -19031;

    /**
     * The server did not accept the cart (its result code).
     */
    public static final int ERROR_CART_INVALID = -19032;

    // ---- the stored cart

    /**
     * @return the stored cart in the status (a copy), or a new empty cart of the store in that
     * status; the storage stays open.
     */
    @NonNull
    public static BaseCart getCart(@NonNull final StorageCommon storage, final int cartStatus, @Nullable final String storeId) {
        // Only the first cart in the given status is used. Copying it out detaches it from the
        // store, so the caller can change it freely and nothing is written until it is saved.
        final BaseCart stored = storage.query(BaseCart.class).equalTo("cartStatus", cartStatus).findFirst();
        if (stored != null) {
            return storage.copyFromRealm(stored);
        }
        // A fresh cart has the status and store but no products or offers; it is not stored here.
        final BaseCart cart = new BaseCart();
        cart.setCartStatus(cartStatus);
        cart.setStoreId(storeId);
        return cart;
    }

    /**
     * @return the stored cart (a copy), or a new empty cart of the current restaurant.
     */
    @NonNull
    private static synchronized BaseCart readCart() {
        // Opens its own storage session and closes it in the finally block, so every call is
        // self-contained; being static synchronized, it shares the class lock with changeCart and
        // the validation paths.
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            // No filter is applied: saveCart always replaces the cart with the same id, so the
            // first cart found is taken as the cart.
            final BaseCart stored = storage.query(BaseCart.class).findFirst();
            if (stored != null) {
                // The copy is returned rather than the stored object, so it stays usable after the
                // storage below is closed and can be edited and handed back to saveCart.
                return storage.copyFromRealm(stored);
            }
            // With no current restaurant the new cart has a null store id, and canCheckout then
            // refuses it until a store is set.
            final Long restaurant = OrderingManager.getInstance().getCurrentRestaurant();
            final BaseCart cart = new BaseCart();
            cart.setStoreId(restaurant == null ? null : String.valueOf(restaurant));
            return cart;
        } finally {
            // The storage is closed before its manager on every path, including when the query
            // throws.
            storage.close();
            storageManager.close();
        }
    }

    /**
     * @return the stored cart (a copy), or null when none is stored.
     */
    @Nullable
    public static synchronized BaseCart findStoredCart() {
        // Unlike readCart, this never makes a new cart, so callers can tell that nothing is stored
        // from an empty stored cart.
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            final BaseCart stored = storage.query(BaseCart.class).findFirst();
            return stored == null ? null : storage.copyFromRealm(stored);
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    /**
     * Stores the cart in place of the stored cart with its id, under the lock that changeCart and the
     * readers take: a cart read between the delete and the insert was none (two validations at once,
     * one sent an empty cart).
     */
    private static synchronized void saveCart(@NonNull final BaseCart cart) {
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            // Deleting by the cart's id first keeps a second copy of the same cart from being
            // inserted. A cart with an id that is not stored yet is simply added.
            storage.delete(storage.query(BaseCart.class).equalTo("cartUUID", cart.getCartUUID()).findAll());
            storage.insert(cart);
            // The delete and the insert are committed together before the session closes.
            storage.commit();
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    /**
     * Deletes the stored carts (all of them, or the one with the id).
     */
    private static void deleteCarts(@Nullable final String cartUuid) {
        // A null id deletes every stored cart; otherwise only the cart with that id goes and any
        // other stays.
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            storage.delete(cartUuid == null ? storage.query(BaseCart.class).findAll()
                    : storage.query(BaseCart.class).equalTo("cartUUID", cartUuid).findAll());
            storage.commit();
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    @Override
    public void updateCart(@NonNull final BaseCart cart) {
        // Writes the caller's cart as given, without reading the stored one first, so any change
        // made to the stored cart in the meantime is overwritten.
        saveCart(cart);
    }

    /**
     * Returns false when the product or offer to change is not in the cart; changeCart then fails
     * with ERROR_NOT_IN_CART and saves nothing.
     */
    private interface CartChange {
        boolean apply(@NonNull BaseCart cart) throws Exception;
    }

    @NonNull
    private static Single<Boolean> changeCart(@NonNull final CartChange change) {
        // The work runs only when the Single is subscribed, and again on each subscription.
        // Holding the class monitor keeps the read, change and save from interleaving with another
        // change. readCart and saveCart take the same monitor, which Java lets the owning thread
        // take again.
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            synchronized (BasketAPIHandler.class) {
                final BaseCart cart = readCart();
                if (!change.apply(cart)) {
                    // An exception thrown in the callable reaches the subscriber as the Single's
                    // error, and the stored cart is left as it was.
                    throw new McDException(ERROR_NOT_IN_CART);
                }
                saveCart(cart);
                return true;
            }
        }));
    }

    @Nullable
    private static CartProduct findProduct(@NonNull final BaseCart cart, @NonNull final CartProduct product) {
        // Returns the first product whose code and configuration both match. The same product code
        // with other options is a different line of the cart.
        for (final CartProduct cartProduct : cart.getCartProducts()) {
            if (cartProduct.getProductCode() == product.getProductCode()
                    && OrderingManager.getInstance().isSameConfiguration(cartProduct, product)) {
                return cartProduct;
            }
        }
        return null;
    }

    @Nullable
    private static CartOffer findOffer(@NonNull final BaseCart cart, @NonNull final CartOffer offer) {
        for (final CartOffer cartOffer : cart.getCartOffers()) {
            // A uuid, when given, decides alone. Without one, the first offer with the same offer
            // id matches. For example, a null uuid and offer id 5 find the first cart offer with
            // id 5, whatever its uuid.
            if (offer.getCartOfferUuid() != null ? offer.getCartOfferUuid().equals(cartOffer.getCartOfferUuid())
                    : cartOffer.getOfferId() == offer.getOfferId()) {
                return cartOffer;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public Single<Cart> getCart() {
        // The cart is read when the Single is subscribed, not when getCart is called, so each
        // subscriber sees the cart as stored at that moment.
        return McDHelper.switchThreadOnDemand(Single.fromCallable(BasketAPIHandler::readCart));
    }

    /**
     * The cart's information: its store, status, price type, how many items it holds and, once
     * the restaurant's catalog is loaded, how many of its products the restaurant can't serve (not
     * in its catalog, or sold out).
     */
    @NonNull
    @Override
    public Single<CartInfo> getCartInfo() {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            final BaseCart cart = readCart();
            final CartInfo info = new CartInfo();
            info.setStoreId(cart.getStoreId());
            info.setCartStatus(cart.getCartStatus());
            info.setPriceType(cart.getPriceType());
            int count = 0;
            int invalid = 0;
            // A current store id of 0 means no catalog is loaded; then no product is checked and
            // the invalid count stays 0.
            final boolean catalogLoaded = ProductRequestManager.getCurrentStoreId() != 0;
            for (final CartProduct product : cart.getCartProducts()) {
                // The count adds quantities, not lines. For example, a product of quantity 2 and
                // one of quantity 1, with one offer, give a bag count of 4.
                count += product.getQuantity();
                if (catalogLoaded) {
                    final Product catalogProduct = OrderingManager.getInstance().findProductById(product.getProductCode());
                    if (catalogProduct == null || catalogProduct.isSoldOut()) {
                        invalid++;
                    }
                }
            }
            // An offer counts as one item of the bag (order-level offers too: CartViewModel takes them off).
            info.setTotalBagCount(count + cart.getCartOffers().size());
            info.setInvalidProductCount(invalid);
            return info;
        }));
    }

    /**
     * A product of the same configuration that is in the cart already gets the quantity added.
     */
    @NonNull
    @Override
    public Single<Boolean> addProduct(@NonNull final CartProduct cartProduct) {
        return changeCart(cart -> {
            // Matching uses both code and configuration. For example, a cart holding a product at
            // quantity 1, given the same configuration at quantity 2, ends with one line at
            // quantity 3.
            final CartProduct existing = findProduct(cart, cartProduct);
            if (existing != null) {
                existing.setQuantity(existing.getQuantity() + cartProduct.getQuantity());
            } else {
                // The given object itself goes into the cart, so changes the caller makes to it
                // later do not reach the store unless the cart is saved again.
                cart.getCartProducts().add(cartProduct);
            }
            // Returning true in both branches means adding never fails with ERROR_NOT_IN_CART.
            return true;
        });
    }

    @NonNull
    @Override
    public Single<Boolean> deleteProduct(@NonNull final CartProduct cartProduct) {
        // Only the first line with the same code and configuration is removed. When nothing
        // matches, findProduct gives null, remove reports false, and changeCart fails with
        // ERROR_NOT_IN_CART.
        return changeCart(cart -> cart.getCartProducts().remove(findProduct(cart, cartProduct)));
    }

    @NonNull
    @Override
    public Single<Boolean> clearProduct(@NonNull final CartProduct cartProduct) {
        return changeCart(cart -> {
            boolean removed = false;
            for (final Iterator<CartProduct> iterator = cart.getCartProducts().iterator(); iterator.hasNext(); ) {
                // The product code alone decides here, so every configuration of that product
                // leaves the cart; false, and so an error, only when none was there.
                if (iterator.next().getProductCode() == cartProduct.getProductCode()) {
                    iterator.remove();
                    removed = true;
                }
            }
            return removed;
        });
    }

    /**
     * Replaces the cart's product of the same product code (its configuration may differ).
     */
    @NonNull
    @Override
    public Single<Boolean> updateProduct(@NonNull final CartProduct cartProduct) {
        return changeCart(cart -> {
            final List<CartProduct> products = cart.getCartProducts();
            for (int i = 0; i < products.size(); i++) {
                // Only the first line with the code is replaced. Other lines with the same code
                // but another configuration keep their place and contents.
                if (products.get(i).getProductCode() == cartProduct.getProductCode()) {
                    products.set(i, cartProduct);
                    return true;
                }
            }
            return false;
        });
    }

    @NonNull
    @Override
    public Single<Boolean> modifyProduct(@NonNull final CartProduct cartProduct) {
        // Same as updateProduct: a replace by product code.
        return updateProduct(cartProduct);
    }

    @NonNull
    @Override
    public Single<CartProduct> refreshProduct(@NonNull final CartProduct cartProduct) {
        // Only the given object is changed; the stored cart is not read or saved. This Single is
        // not passed through switchThreadOnDemand, so it runs on the subscribing thread.
        return Single.fromCallable(() -> {
            cartProduct.setProduct(OrderingManager.getInstance().findProductById(cartProduct.getProductCode()));
            return cartProduct;
        });
    }

    /**
     * @param productCode the product code (as text) of the cart product.
     */
    @NonNull
    @Override
    public Single<CartProduct> getCartProduct(@NonNull final String productCode) {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            for (final CartProduct product : readCart().getCartProducts()) {
                // The product code is compared as text. For example, "123" matches a product whose
                // code is 123. The product returned is part of a copy, so changing it does not
                // change the stored cart.
                if (String.valueOf(product.getProductCode()).equals(productCode)) {
                    return product;
                }
            }
            throw new McDException(ERROR_NOT_IN_CART);
        }));
    }

    /**
     * The product with its catalog product and the quantity asked for (when it is given).
     */
    @NonNull
    @Override
    public Single<CartProduct> configureProduct(@NonNull final CartProduct cartProduct, final boolean usePrice,
                                                final int quantity) {
        return Single.fromCallable(() -> {
            // The catalog product is looked up only when none is attached, so an attached one is
            // kept as it is.
            if (cartProduct.getProduct() == null) {
                cartProduct.setProduct(OrderingManager.getInstance().findProductById(cartProduct.getProductCode()));
            }
            // A quantity of 0 or less leaves the product's own quantity unchanged.
            if (quantity > 0) {
                cartProduct.setQuantity(quantity);
            }
            return cartProduct;
        });
    }

    @NonNull
    @Override
    public Single<CartOffer> createOffer(@NonNull final OfferInfo offer) {
        return Single.fromCallable(() -> {
            final CartOffer cartOffer = new CartOffer();
            cartOffer.setOfferId(offer.getOfferId());
            cartOffer.setRequestedId(offer.getPropositionId());
            cartOffer.setName(offer.getName());
            cartOffer.setOfferType(offer.getOfferType());
            cartOffer.setOfferInfo(offer);
            // A uuid kept from the offer lets findOffer match this cart offer again in updateOffer
            // or removeOffer. A new random uuid never matches an offer already in the cart, so
            // adding the same offer id twice gives two entries.
            cartOffer.setCartOfferUuid(offer.getCartOfferUuid() != null ? offer.getCartOfferUuid()
                    : UUID.randomUUID().toString());
            // The offer's product sets with the product picked for each (sent with the cart to be priced).
            final RealmList<ProductSet> sets = new RealmList<>();
            // A null product-set list counts as empty. Entries that are null or have no substitute
            // product are skipped, so they send nothing to be priced.
            for (final OrderOfferProduct set : offer.getProductSet() != null ? offer.getProductSet() : new ArrayList<OrderOfferProduct>()) {
                if (set != null && set.getSubstituteProduct() != null) {
                    final ProductSet productSet = new ProductSet();
                    productSet.setQuantity(set.getQuantity());
                    productSet.setAlias(set.getAlias());
                    // The picked product by its code (its catalog product stays out of the cart, as the cart's own products do).
                    final CartProduct product = new CartProduct();
                    product.setProductCode(set.getSubstituteProduct().getProductCode());
                    product.setQuantity(set.getQuantity());
                    // Each product set holds exactly one product, with the set's quantity on both
                    // the set and the product.
                    productSet.setProducts(new RealmList<>(product));
                    sets.add(productSet);
                }
            }
            cartOffer.setProductSets(sets);
            return cartOffer;
        });
    }

    @NonNull
    @Override
    public Single<Boolean> addOffer(@NonNull final CartOffer cartOffer) {
        return changeCart(cart -> {
            // An offer already in the cart is not added again, and the call still succeeds.
            if (findOffer(cart, cartOffer) == null) {
                cart.getCartOffers().add(cartOffer);
            }
            return true;
        });
    }

    @NonNull
    @Override
    public Single<Boolean> applyOffer(@NonNull final CartOffer cartOffer) {
        // Same as addOffer.
        return addOffer(cartOffer);
    }

    @NonNull
    @Override
    public Single<Boolean> updateOffer(@NonNull final CartOffer cartOffer) {
        return changeCart(cart -> {
            final CartOffer existing = findOffer(cart, cartOffer);
            if (existing == null) {
                return false;
            }
            // The new offer goes in at the old one's position, so the order of the cart's offers
            // is kept.
            cart.getCartOffers().set(cart.getCartOffers().indexOf(existing), cartOffer);
            return true;
        });
    }

    @NonNull
    @Override
    public Single<Boolean> removeOffer(@NonNull final CartOffer cartOffer) {
        // As in deleteProduct, an offer that findOffer cannot match makes remove report false, and
        // the call fails with ERROR_NOT_IN_CART.
        return changeCart(cart -> cart.getCartOffers().remove(findOffer(cart, cartOffer)));
    }

    @Override
    public Single<Boolean> clearBasket() {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            // Every stored cart is deleted, so the next readCart gives a new empty cart for the
            // current restaurant.
            deleteCarts(null);
            return true;
        }));
    }

    /**
     * Deletes the stored carts and the recent orders kept from the last fetch (callers clear the
     * recent orders cache after a check-in).
     */
    @Override
    public void clearCache() {
        // Runs on the calling thread with two storage sessions in turn: the carts are deleted
        // first, then the stored recent orders.
        deleteCarts(null);
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            storage.delete(storage.query(RequestMapperRecentOrder.class).findAll());
            storage.commit();
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    @Override
    public Single<Boolean> isBasketReady() {
        // Only products count; a cart holding only offers is not ready.
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() ->
                EmptyChecker.isNotEmpty(readCart().getCartProducts())));
    }

    /**
     * A cart can be checked out when it has products, a store, and the server accepted it.
     */
    @Override
    public boolean canCheckout(@NonNull final BaseCart cart) {
        // All three checks must pass. An empty store id, which readCart gives when there is no
        // current restaurant, blocks checkout, and so does a negative result code.
        return EmptyChecker.isNotEmpty(cart.getCartProducts()) && EmptyChecker.isNotEmpty(cart.getStoreId())
                && cart.getResultCode() >= 0;
    }

    // ---- the server's cart

    /**
     * Sends the stored cart (with the given settings) for validation and keeps the server's cart:
     * its prices and totals, with the products the server knows.
     */
    @NonNull
    private static Single<Cart> validate(final int storeId, final int priceType, final boolean recalculate,
                                         @Nullable final CartDelivery delivery, @Nullable final List<String> productCodes) {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            synchronized (BasketAPIHandler.class) {
                final BaseCart cart = readCart();
                // The settings go on a separate clone, so the cart that was read is only a source.
                // What gets stored afterwards is the server's answer, saved by send.
                final BaseCart settings = CloneUtil.copy(cart, BaseCart.class);
                // A store id of 0 or less keeps the cart's own store.
                if (storeId > 0) {
                    settings.setStoreId(String.valueOf(storeId));
                }
                settings.setPriceType(priceType);
                if (delivery != null) {
                    settings.setDelivery(delivery);
                }
                if (productCodes != null) {
                    // The product codes are added to the options the cart already has;
                    // validateWith replaces the options instead.
                    final RealmList<String> options = settings.getOptions() == null ? new RealmList<>() : settings.getOptions();
                    options.addAll(productCodes);
                    settings.setOptions(options);
                }
                // send runs inside the lock, so no cart change can land between reading the cart
                // and storing the server's answer.
                return send(settings, recalculate);
            }
        }));
    }

    @NonNull
    private static Cart send(@NonNull final BaseCart cart, final boolean recalculate) {
        // Uses the restaurant validation request; the ready-on-arrival paths pass their own
        // request to the overload below.
        return send(cart, recalculate, new CartValidatorRequest<>());
    }

    /**
     * @param request the validation request (of a restaurant, or of a ready-on-arrival restaurant).
     */
    @NonNull
    private static Cart send(@NonNull final BaseCart cart, final boolean recalculate,
                             @NonNull final Request<BaseCart> request) {
        // One telemetry id is used as the key for both the request's contents and the fetch.
        final String key = TelemetryManager.getInstance().generateId();
        request.setStorage(CartRequest.createFrom(cart, cart, key));
        final FetchRequest<BaseCart, BaseCart> fetchRequest = new FetchRequest<>(
                OrderingManager.getInstance().getStorageManager(), request, key);
        // When recalculate is true the fetch goes through skipCache; otherwise the fetch is used
        // as built. blockingGet holds the calling thread until the server answers, which is why
        // every caller runs this inside a callable.
        final BaseCart answer = (recalculate ? fetchRequest.skipCache() : fetchRequest)
                .map(new ListToItem<>()).blockingGet();
        // A negative result code fails the call, and nothing is saved, so the stored cart stays as
        // it was before the validation.
        if (answer.getResultCode() < 0) {
            throw new McDException(ERROR_CART_INVALID);
        }
        // The answer takes the local cart's id so saveCart replaces the stored cart instead of
        // adding a second one. It keeps the price type and offers of the request, and keeps the
        // request's store when the server sends none.
        answer.setCartUUID(cart.getCartUUID());
        if (EmptyChecker.isEmpty(answer.getStoreId())) {
            answer.setStoreId(cart.getStoreId());
        }
        answer.setPriceType(cart.getPriceType());
        answer.setCartOffers(cart.getCartOffers());
        saveCart(answer);
        return answer;
    }

    @NonNull
    @Override
    public Single<Boolean> validateCart() {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            synchronized (BasketAPIHandler.class) {
                // A plain validation always recalculates, using the stored cart's own settings.
                send(readCart(), true);
            }
            return true;
        }));
    }

    @NonNull
    @Override
    public Single<Boolean> validateBasket() {
        // Same as validateCart.
        return validateCart();
    }

    /**
     * Validates the stored cart with the given settings (operation mode, price type, third-party
     * order, validation type, options and, for a delivery, its delivery).
     */
    @NonNull
    private static Single<Cart> validateWith(final int operationMode, final int priceType, final boolean tpOrder,
                                             final int validationType, @Nullable final CartDelivery delivery,
                                             @Nullable final List<String> options,
                                             @NonNull final Request<BaseCart> request) {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            synchronized (BasketAPIHandler.class) {
                final BaseCart cart = readCart();
                // The settings are set on the cart that was read and are sent with it. They reach
                // the store only through the answer that send saves.
                cart.setOperationMode(operationMode);
                cart.setPriceType(priceType);
                cart.setTpOrder(tpOrder);
                cart.setValidationType(validationType);
                if (delivery != null) {
                    cart.setDelivery(delivery);
                }
                if (options != null) {
                    // The given options replace the cart's options rather than being added to
                    // them; null keeps the cart's own options.
                    final RealmList<String> cartOptions = new RealmList<>();
                    cartOptions.addAll(options);
                    cart.setOptions(cartOptions);
                }
                return send(cart, true, request);
            }
        }));
    }

    @NonNull
    @Override
    public Single<Cart> validateCartForRestaurant(final int operationMode, final int priceType, final boolean tpOrder,
                                                  final int validationType, @Nullable final List<String> options) {
        // Restaurant validation with no delivery.
        return validateWith(operationMode, priceType, tpOrder, validationType, null, options, new CartValidatorRequest<>());
    }

    @NonNull
    @Override
    public Single<Cart> validateCartForRoaRestaurant(final int operationMode, final int priceType, final boolean tpOrder,
                                                     final int validationType, @Nullable final List<String> options) {
        // Same as validateCartForRestaurant, but through the ready-on-arrival validation request.
        return validateWith(operationMode, priceType, tpOrder, validationType, null, options,
                new CartValidatorRequestRoa<>());
    }

    @NonNull
    @Override
    public Single<Cart> validateCartForDelivery(final int operationMode, final int priceType, final boolean tpOrder,
                                                final int validationType, @NonNull final CartDelivery delivery,
                                                @Nullable final List<String> options) {
        // The delivery is set on the cart before it is sent.
        return validateWith(operationMode, priceType, tpOrder, validationType, delivery, options,
                new CartValidatorRequest<>());
    }

    @NonNull
    @Override
    public Single<Cart> requestCart(final int storeId, final int orderType, final boolean recalculate,
                                    final int modificationFlag, @Nullable final List<String> customerCoupons,
                                    final boolean allowNullDisclaimer) {
        // The order type is sent as the cart's price type, and the coupons are added to its
        // options.
        return validate(storeId, orderType, recalculate, null, customerCoupons);
    }

    @NonNull
    @Override
    public Single<Cart> fetchCartForDelivery(final int storeId, final int orderType, final boolean recalculate,
                                             final int modificationFlag, @NonNull final CartDelivery delivery,
                                             @Nullable final List<String> customerCoupons) {
        return validate(storeId, orderType, recalculate, delivery, customerCoupons);
    }

    @NonNull
    @Override
    public Single<Cart> fetchCartLegacy(final int storeId, final int orderFlag, final boolean usePrice,
                                        final int quantity, @Nullable final List<String> customCodes) {
        // Always recalculates, with the order flag as the price type and the custom codes added to
        // the options.
        return validate(storeId, orderFlag, true, null, customCodes);
    }

    @NonNull
    @Override
    public Single<Cart> fetchCartForStore(@NonNull final String storeId, final int orderFlag, final int recalculate,
                                          final int quantity, @Nullable final List<String> customerCoupons) {
        // The store id is parsed at call time, so a non-numeric id throws there rather than
        // through the Single. A recalculate of 0 means false and any other value means true. A
        // parsed store of 0 keeps the cart's own store.
        return validate(Integer.parseInt(storeId), orderFlag, recalculate != 0, null, customerCoupons);
    }

    @NonNull
    @Override
    public Single<Cart> fetchCartForOrder(final int storeId, final int orderFlag, final boolean recalculate,
                                          final int quantity, @Nullable final List<String> customerCoupons) {
        return validate(storeId, orderFlag, recalculate, null, customerCoupons);
    }

    /**
     * Puts the given products and offers (those that are given) in the stored cart, then
     * validates it.
     */
    @Override
    public Single<Boolean> syncCart(@Nullable final RootStorage productRootStorage, final int storeId,
                                    final int priceType, @Nullable final List<Long> offerIds,
                                    final boolean clearVoucher) {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            synchronized (BasketAPIHandler.class) {
                final BaseCart cart = readCart();
                // A whole cart replaces all products with copies made by CloneUtil. A single
                // product is appended without merging into a line of the same configuration, as
                // addProduct would do; any other value leaves the products alone.
                if (productRootStorage instanceof Cart) {
                    cart.setCartProducts(CloneUtil.createCartProductsFrom(((Cart) productRootStorage).getCartProducts()));
                } else if (productRootStorage instanceof CartProduct) {
                    cart.getCartProducts().add((CartProduct) productRootStorage);
                }
                if (offerIds != null) {
                    // Only offers whose id is in the list are kept. An empty list removes them
                    // all, and null keeps them all.
                    for (final Iterator<CartOffer> iterator = cart.getCartOffers().iterator(); iterator.hasNext(); ) {
                        if (!offerIds.contains(iterator.next().getOfferId())) {
                            iterator.remove();
                        }
                    }
                }
                if (clearVoucher) {
                    cart.setCartPromotions(new RealmList<>());
                }
                // The store id is always overwritten, so a storeId of 0 stores "0".
                cart.setStoreId(String.valueOf(storeId));
                cart.setPriceType(priceType);
                // The changed cart is stored before validation, so the new products and offers
                // stay even when send fails on the server's result code.
                saveCart(cart);
                send(cart, true);
            }
            return true;
        }));
    }

    /**
     * Adds the voucher's promotion to the cart through the server's validation.
     */
    @NonNull
    @Override
    public Single<Boolean> applyVoucher(@NonNull final String voucherCode, @NonNull final String storeId) {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            synchronized (BasketAPIHandler.class) {
                final BaseCart cart = readCart();
                final RealmList<String> options = cart.getOptions() == null ? new RealmList<>() : cart.getOptions();
                // The voucher code is appended to the cart's options and sent. The cart is not
                // saved first, so if the server refuses it, the stored cart keeps no trace of the
                // voucher.
                options.add(voucherCode);
                cart.setOptions(options);
                cart.setStoreId(storeId);
                send(cart, true);
            }
            return true;
        }));
    }

    /**
     * Puts the products of the recent order in the cart (the cart's own products are replaced
     * unless changing the order is allowed).
     */
    @NonNull
    @Override
    public Single<Boolean> reorderRecentOrder(final RecentOrder recentOrder, final boolean isChangeOrderEnabled,
                                              final int orderFlag) {
        return changeCart(cart -> {
            if (!isChangeOrderEnabled) {
                // Without change-order, the cart's products are cleared first, so the cart ends up
                // with only the recent order's products; its offers stay either way.
                cart.getCartProducts().clear();
            }
            // The products are copied by CloneUtil and appended without merging, so a product
            // already in the cart can appear twice.
            cart.getCartProducts().addAll(CloneUtil.createCartProductsFrom(recentOrder.getProducts()));
            return true;
        });
    }

    // ---- orders

    @NonNull
    private static Single<Order> sendOrder(@NonNull final Request<Order> request, final boolean keep) {
        // Order requests always skip the cache, and each one gets a new telemetry id.
        final FetchRequest<Order, Order> fetchRequest = new FetchRequest<Order, Order>(
                OrderingManager.getInstance().getStorageManager(), request, TelemetryManager.getInstance().generateId())
                .skipCache();
        return McDHelper.switchThreadOnDemand(fetchRequest.map(new ListToItem<>()).map(order -> {
            // The order is stored only after the server's answer maps to an item, so a failed
            // request stores nothing.
            if (keep) {
                keepOrder(order);
            }
            return order;
        }));
    }

    private static void keepOrder(@NonNull final Order order) {
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            // Orders are inserted, never replaced, so each kept answer adds one order, and
            // fetchLastOrder reads the last one back.
            storage.insert(order);
            storage.commit();
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    @NonNull
    private static List<Order> readOrders() {
        final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
        final Storage storage = storageManager.getStorage();
        try {
            // The results are detached and copied into a new list so they stay usable after the
            // storage is closed.
            return new ArrayList<>(storage.detachAll(storage.query(Order.class).findAll()));
        } finally {
            storage.close();
            storageManager.close();
        }
    }

    /**
     * Sends the order of the cart; the placed order is kept and the cart emptied.
     */
    @NonNull
    @Override
    public Single<Order> placeOrder(@NonNull final OrderRequestInfo orderRequestInfo, final int orderFlag) {
        final Request<Order> request = new CreateOrderRequest<>();
        request.setStorage(orderRequestInfo);
        // The cart is read when placeOrder is called, not on subscription, so its id is taken at
        // that point.
        final String cartUuid = readCart().getCartUUID();
        // The cart is deleted only after the order was answered and stored; on error the cart
        // stays. Only the cart with the captured id is deleted.
        return sendOrder(request, true).map(order -> {
            deleteCarts(cartUuid);
            return order;
        });
    }

    @NonNull
    @Override
    public Single<Order> submitOrder(@NonNull final OrderRequestInfo orderCheckoutInfo, final int orderFlag) {
        // Same as placeOrder.
        return placeOrder(orderCheckoutInfo, orderFlag);
    }

    @NonNull
    @Override
    public Single<Order> submitFulfilment(@NonNull final OrderFulfilmentInfo fulfilmentInfo) {
        final Request<Order> request = new OrderFulfilmentRequest<>();
        request.setStorage(fulfilmentInfo);
        // The fulfilment answer is stored as well, so it becomes the last order that
        // fetchLastOrder returns.
        return sendOrder(request, true);
    }

    @NonNull
    @Override
    public Single<Order> releaseOrder(@NonNull final ReleaseOrderRequest releaseOrderRequest, @NonNull final String orderId) {
        final Request<Order> request = new ReleaseOrder<>(orderId);
        request.setStorage(releaseOrderRequest);
        return sendOrder(request, true);
    }

    @NonNull
    @Override
    public Single<Order> updateSpotNumber(@NonNull final RoaOrderUpdateSpotNumber updateSpotNumber,
                                          @NonNull final String orderId) {
        final Request<Order> request = new RoaOrderUpdateSportNumberRequest<>(orderId);
        request.setStorage(updateSpotNumber);
        // The spot-number answer is not stored, so the last stored order stays as it was.
        return sendOrder(request, false);
    }

    /**
     * Sends the fulfilment of the ready-on-arrival order (its point of delivery); the answer's
     * order is stored with its cart (see {@link ROAFulfillmentOrderUpdater}).
     */
    @NonNull
    @Override
    public Single<Order> fulfillOrder(@NonNull final ROAFulfillmentOrderRequest orderFulfillmentInfo,
                                      @NonNull final String orderId) {
        // The cart is read when fulfillOrder is called, only to give its store id.
        return McDHelper.switchThreadOnDemand(
                new ROAFulfillmentOrderUpdater(orderFulfillmentInfo, orderId, readCart().getStoreId()).toSingleItem());
    }

    @NonNull
    @Override
    public Single<OrderStatus> fetchOrderStatus(@NonNull final String orderId) {
        // Restaurant status request; statuses are never stored.
        return status(new OrderStatusRequest<>(orderId));
    }

    @NonNull
    @Override
    public Single<OrderStatus> fetchOrderStatusForOrder(@NonNull final String orderId) {
        // Same as fetchOrderStatus, but through the ready-on-arrival status request.
        return status(new RoaOrderStatusRequest<>(orderId));
    }

    @NonNull
    private static Single<OrderStatus> status(@NonNull final Request<OrderStatus> request) {
        // Status checks always skip the cache so each one asks the server.
        return McDHelper.switchThreadOnDemand(new FetchRequest<OrderStatus, OrderStatus>(
                OrderingManager.getInstance().getStorageManager(), request, TelemetryManager.getInstance().generateId())
                .skipCache().map(new ListToItem<>()));
    }

    @NonNull
    @Override
    public Single<Order> getOrder() {
        // Same as fetchLastOrder.
        return fetchLastOrder();
    }

    @NonNull
    @Override
    public Single<List<Order>> getOrders() {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(BasketAPIHandler::readOrders));
    }

    @NonNull
    @Override
    public Single<Order> fetchLastOrder() {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            // Reads every stored order on each call; none stored fails the Single with
            // ERROR_NO_ORDER.
            final List<Order> orders = readOrders();
            if (orders.isEmpty()) {
                throw new McDException(ERROR_NO_ORDER);
            }
            // The last order in the list readOrders gives counts as the current one.
            return orders.get(orders.size() - 1);
        }));
    }

    @NonNull
    @Override
    public Single<Boolean> hasActiveOrder() {
        // Any stored order counts as active, until deleteCurrentOrder removes them.
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> !readOrders().isEmpty()));
    }

    @Override
    public Single<Boolean> deleteCurrentOrder() {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            final StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
            final Storage storage = storageManager.getStorage();
            try {
                // Every stored order is deleted, not only the last one, so hasActiveOrder then
                // reports false.
                storage.delete(storage.query(Order.class).findAll());
                storage.commit();
                return true;
            } finally {
                storage.close();
                storageManager.close();
            }
        }));
    }

    /**
     * The check-in code of the last order (empty information when there is none).
     */
    @NonNull
    @Override
    public Single<OrderInfo> fetchOrderInfo() {
        return McDHelper.switchThreadOnDemand(Single.fromCallable(() -> {
            final OrderInfo info = new OrderInfo();
            final List<Order> orders = readOrders();
            // Without an order, or when the last order has no cart, the info is returned with no
            // check-in code set.
            if (!orders.isEmpty() && orders.get(orders.size() - 1).getBaseCart() != null) {
                info.setCheckInCode(orders.get(orders.size() - 1).getBaseCart().getCheckInCode());
            }
            return info;
        }));
    }

    @NonNull
    @Override
    public Single<List<RecentOrder>> getRecentOrders(final int limit) {
        // Passes the limit and the configuration's market value, read at call time, to the
        // fetcher.
        return McDHelper.switchThreadOnDemand(
                new RecentOrderFetcher(limit, (String) CoreManager.getConfiguration().get("market")));
    }

    /**
     * Cancels the paid order (its id, or check-in code) and emits the server's answer.
     */
    @NonNull
    @Override
    public Single<HashMapResponse> fetchHashMapResponse(@NonNull final String orderId) {
        // The cancel request skips the cache, and its answer is not stored, so the stored orders
        // stay as they are.
        return McDHelper.switchThreadOnDemand(new FetchRequest<HashMapResponse, HashMapResponse>(
                OrderingManager.getInstance().getStorageManager(), new RoaPaidOrderCancelRequest<HashMapResponse>(orderId),
                TelemetryManager.getInstance().generateId()).skipCache().map(new ListToItem<>()));
    }
}
