/*
 * Routes most ordering calls to one of four handler kinds: a catalog handler, an
 * OrderingAPIManager that serves both the menu and the popular-item calls, a product request
 * manager and a basket handler. Each static accessor builds a new handler on every call, and the
 * class has no fields, so nothing is kept between requests at this level. The concrete subclass
 * registers itself for core events and calls initializeOrdering from its constructor; a logout
 * event then runs purgeRestaurantCatalogs, which wipes each restaurant's product store through
 * OrderingPurger. The last few helpers work out their results locally instead of delegating, such
 * as currency formatting and cart-product comparison.
 */
package com.ralnotra.androidsdk.ordering;

import android.util.LongSparseArray;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.core.factory.McDEventListener;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.network.model.HashMapResponse;
import com.ralnotra.androidsdk.core.persistence.PersistenceManager;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.factory.StorageQuery;
import com.ralnotra.androidsdk.ordering.internal.BaseCart;
import com.ralnotra.androidsdk.ordering.internal.ProductRequestManager;
import com.ralnotra.androidsdk.ordering.network.factory.BasketRequest;
import com.ralnotra.androidsdk.ordering.network.factory.OrderingRequest;
import com.ralnotra.androidsdk.ordering.network.factory.ProductRequest;
import com.ralnotra.androidsdk.ordering.network.internal.BasketAPIHandler;
import com.ralnotra.androidsdk.ordering.network.internal.CatalogAPIHandler;
import com.ralnotra.androidsdk.ordering.network.internal.OrderingAPIManager;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartDelivery;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderStatus;
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MarketConfiguration;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType;
import com.ralnotra.androidsdk.ordering.network.model.catalog.PaymentMethod;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.model.catalog.ProductDimension;
import com.ralnotra.androidsdk.ordering.network.model.popular.DecisionYieldResponseInfo;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo;
import com.ralnotra.androidsdk.ordering.network.model.request.ROAFulfillmentOrderRequest;
import com.ralnotra.androidsdk.ordering.network.model.request.ReleaseOrderRequest;
import com.ralnotra.androidsdk.ordering.network.model.request.RoaOrderUpdateSpotNumber;
import com.ralnotra.androidsdk.ordering.persistence.factory.CatalogHandler;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

/**
 * Handles routing to the proper API classes. Inheriting from this class allows you to direct requests that the
 * manager calls to the specific API handlers without having to provide a switch case of the type of request
 * you wish to make.
 */
/*package-private*/
abstract class OrderingManagerExtended extends RootManager implements CatalogHandler, OrderingRequest, ProductRequest, BasketRequest, McDEventListener {

    /**
     * Does nothing; the subclass constructor does the setup, registering for core events and
     * calling initializeOrdering.
     */
    public OrderingManagerExtended() {}

    /**
     * Provide utility access to the catalog service implementations.
     */
    @NonNull
    public static CatalogHandler catalogApi() {
        // Returns a new CatalogAPIHandler on each call, so setCurrentRestaurant and
        // getCurrentRestaurant each run on a separate instance; whatever the getter reads back
        // cannot live in the handler object itself.
        return new CatalogAPIHandler();
    }

    /**
     * Provide utility access to the popular items service implementations.
     */
    @NonNull
    public static OrderingRequest popularApi() {
        // Returns the same handler class as menuApi, a new OrderingAPIManager on each call; only
        // getDecisionYieldInfo goes through this accessor.
        return new OrderingAPIManager();
    }

    /**
     * Provide utility access to the menu service implementations.
     */
    @NonNull
    public static OrderingRequest menuApi() {
        // Returns a new OrderingAPIManager on each call; it serves the menu, category,
        // payment-method, market-configuration, store-availability and promotion requests below,
        // and loadMenu.
        return new OrderingAPIManager();
    }

    /**
     * Provide utility access to the product service implementations.
     */
    @NonNull
    public static ProductRequest productApi() {
        // Returns a new ProductRequestManager on each call, for product queries, lookups, paging,
        // dimensions and cart-product conversion.
        return new ProductRequestManager();
    }

    /**
     * Provide utility access to the basket service implementations.
     */
    @NonNull
    public static BasketRequest basketApi() {
        // Returns a new BasketAPIHandler on each call; most cart and order methods below go
        // through it, while getCurrentCart uses its static lookup instead.
        return new BasketAPIHandler();
    }

    /**
     * Performs the initial setup of the ordering API manager.
     */
    public void initializeOrdering() {
        // Registers the menu update listener through a throwaway OrderingAPIManager. The subclass
        // constructor calls this, so each OrderingManager that is built registers once.
        new OrderingAPIManager().registerMenuUpdateListener();
    }

    /**
     * Receives this event because the subclass registers itself with the core as an event
     * listener.
     */
    @Override
    public void onLoginStateChanged(boolean isAuthenticated) {
        // Only a logout purges. With isAuthenticated false, purgeRestaurantCatalogs runs; with
        // true, the cached catalogs are left in place.
        if (!isAuthenticated) {
            purgeRestaurantCatalogs();
        }
    }

    @Override
    @CheckResult
    @NonNull
    public Single<Boolean> setCurrentRestaurant(long restaurantId) {
        // Delegates to a new catalog handler; @CheckResult lets lint flag callers that drop the
        // returned Single.
        return catalogApi().setCurrentRestaurant(restaurantId);
    }

    @Override
    @Nullable
    public Long getCurrentRestaurant() {
        // Goes through a different handler instance from the one setCurrentRestaurant used, and
        // may return null, as the annotation allows.
        return catalogApi().getCurrentRestaurant();
    }

    /**
     * Returns the storage manager used for the product cache of the given restaurant.
     *
     * @return The storage manager to use for the restaurant's product storage.
     */
    public StorageManager getProductStorage(long restaurantId) {
        // The storage name joins the module name, a fixed infix and the id. With the subclass's
        // module name "ordering" and restaurant 42 it is "ordering-products-42", so each
        // restaurant gets its own store, and every store shares the one builder from
        // getStorageConfiguration. OrderingPurger opens each store through this same method.
        return PersistenceManager.getStorageManager(getModuleName() + "-products-" + restaurantId, getStorageConfiguration());
    }

    @CheckResult
    @NonNull
    @Override
    public Single<Cart> getCart() {
        return basketApi().getCart();
    }

    @NonNull
    public Flowable<List<Product>> findProducts(@NonNull StorageQuery query) {
        // Convenience form of queryProducts that passes false for alwaysFresh.
        return productApi().queryProducts(query, false);
    }

    @Override
    @NonNull
    public Flowable<List<Product>> queryProducts(@NonNull StorageQuery query, boolean alwaysFresh) {
        return productApi().queryProducts(query, alwaysFresh);
    }

    @Override
    @NonNull
    public Single<Boolean> hasActiveOrder() {
        // Passes straight through to the basket handler; this layer adds no check of its own.
        return basketApi().hasActiveOrder();
    }

    @Override
    @NonNull
    public Single<Boolean> removeOffer(@NonNull CartOffer offer) {
        return basketApi().removeOffer(offer);
    }

    @Override
    @NonNull
    public Single<Boolean> deleteProduct(@NonNull CartProduct product) {
        return basketApi().deleteProduct(product);
    }

    /**
     * Clears the cached catalogs of all restaurants.
     */
    public final void purgeRestaurantCatalogs() {
        // Any exception from the purge is logged as a warning and not rethrown, so a storage
        // failure during logout does not reach the event source. A purge that stops partway leaves
        // the later product stores and the catalog table in place.
        try {
            // Passes the manager's main storage, where the catalog table is queried. The purger
            // deletes each product store listed there, then the table, and closes this storage
            // manager when it is done.
            new OrderingPurger().purge(getStorageManager());
        } catch (Exception e) {
            McDLog.w(e);
        }
    }

    @NonNull
    public Single<Boolean> loadMenu(long restaurantId, boolean forceRefresh, @Nullable List<Map<String, ?>> fulfilments) {
        // Loads the menu through submitCustomization: forceRefresh fills the flag that method
        // calls noUse, the fulfilments go in as its product list, and the basket preview items are
        // null.
        return menuApi().submitCustomization(restaurantId, forceRefresh, fulfilments, null);
    }

    /**
     * To populate the products of the cart product with product details and restaurant id
     *
     * @param productSparseArray product details of the cart product
     * @param restaurantId       current restaurant id
     */
    @Override
    public void populateProducts(LongSparseArray<Product> productSparseArray, long restaurantId) {
        // Hands the caller's array and restaurant id straight to the product handler; nothing is
        // returned, so any result has to come through the array.
        productApi().populateProducts(productSparseArray, restaurantId);
    }

    @Override
    public Single<Boolean> clearBasket() {
        return basketApi().clearBasket();
    }

    @Override
    @NonNull
    public Single<List<Order>> getOrders() {
        return basketApi().getOrders();
    }

    @Override
    public Product findProductById(long productId) {
        // A synchronous lookup that returns the Product itself, not a Single, and takes a long id
        // while getProduct takes an int.
        return productApi().findProductById(productId);
    }

    @Override
    public boolean canCheckout(@NonNull BaseCart baseCart) {
        // Answers synchronously from the given cart, with no Single involved.
        return basketApi().canCheckout(baseCart);
    }

    @Override
    @NonNull
    public Single<List<MenuType>> getMenuTypes() {
        return menuApi().getMenuTypes();
    }

    @Override
    @NonNull
    public Single<Product> getProduct(int productId) {
        // Wraps the product lookup in a Single; the int id goes to the product handler unchanged.
        return productApi().getProduct(productId);
    }

    /**
     * Used to clear the product table data
     */
    @Override
    public void clearProducts() {
        // Clears the product table through the product handler; unlike purgeRestaurantCatalogs, it
        // lets exceptions propagate to the caller.
        productApi().clearProducts();
    }

    @Override
    public Single<Boolean> isBasketReady() {
        return basketApi().isBasketReady();
    }

    @Override
    public Single<Boolean> validateBasket() {
        // validateBasket and validateCart are separate basket-handler calls; any difference
        // between them lies in that handler, not here.
        return basketApi().validateBasket();
    }

    @Override
    @NonNull
    public Single<Boolean> validateCart() {
        return basketApi().validateCart();
    }

    @Override
    @NonNull
    public Single<Cart> validateCartForRestaurant(int operationMode, int priceType, boolean tpOrder, int validationType,
                                                  @Nullable List<String> options) {
        // The restaurant, ROA restaurant and delivery variants take the same mode, price-type and
        // validation-type ints, and each forwards them unchanged.
        return basketApi().validateCartForRestaurant(operationMode, priceType, tpOrder, validationType, options);
    }

    @Override
    @NonNull
    public Single<Cart> validateCartForRoaRestaurant(int operationMode, int priceType, boolean tpOrder, int validationType,
                                                     @Nullable List<String> options) {
        return basketApi().validateCartForRoaRestaurant(operationMode, priceType, tpOrder, validationType, options);
    }

    @Override
    @NonNull
    public Single<Cart> validateCartForDelivery(int operationMode, int priceType, boolean tpOrder, int validationType,
                                                @NonNull CartDelivery cartDelivery, @Nullable List<String> options) {
        // Unlike the two restaurant variants, the delivery variant also needs a non-null
        // CartDelivery.
        return basketApi().validateCartForDelivery(operationMode, priceType, tpOrder, validationType, cartDelivery, options);
    }

    @Override
    public void updateCart(@NonNull BaseCart cart) {
        // Returns nothing, so callers get no completion or error signal from this layer.
        basketApi().updateCart(cart);
    }

    @Override
    public Single<Boolean> syncCart(@Nullable RootStorage rootStorage, int orderMode, int deliveryToken, @Nullable List<Long> offerIds, boolean clearVoucher) {
        // rootStorage and offerIds may be null, as annotated; all five arguments are forwarded
        // unchanged.
        return basketApi().syncCart(rootStorage, orderMode, deliveryToken, offerIds, clearVoucher);
    }

    @Override
    @NonNull
    public Single<List<PaymentMethod>> getPaymentMethods() {
        // Payment methods come from the menu-side handler, not the basket handler.
        return menuApi().getPaymentMethods();
    }

    @Override
    @NonNull
    public Single<Cart> fetchCartForDelivery(int orderMode, int deliveryToken, boolean alwaysFresh, int maxAge, @NonNull CartDelivery cartDelivery, @Nullable List<String> productUUIds) {
        return basketApi().fetchCartForDelivery(orderMode, deliveryToken, alwaysFresh, maxAge, cartDelivery, productUUIds);
    }

    @Override
    @NonNull
    public Single<Order> fulfillOrder(@NonNull ROAFulfillmentOrderRequest roaFulfillmentOrderRequest, @NonNull String orderId) {
        return basketApi().fulfillOrder(roaFulfillmentOrderRequest, orderId);
    }

    @Override
    @NonNull
    public Single<Boolean> applyVoucher(@NonNull String voucherCode, @NonNull String productUUId) {
        return basketApi().applyVoucher(voucherCode, productUUId);
    }

    @Override
    @NonNull
    public Single<OrderStatus> fetchOrderStatusForOrder(@NonNull String recentOrderId) {
        return basketApi().fetchOrderStatusForOrder(recentOrderId);
    }

    @Override
    @NonNull
    public Single<Order> placeOrder(@NonNull OrderRequestInfo orderRequestInfo, int restaurantId) {
        // placeOrder and submitOrder take the same arguments but reach different basket-handler
        // methods.
        return basketApi().placeOrder(orderRequestInfo, restaurantId);
    }

    @Override
    @NonNull
    public Single<Cart> requestCart(int orderMode, int deliveryToken, boolean alwaysFresh, int maxAge, @Nullable List<String> productUUIds, boolean clearPromotion) {
        return basketApi().requestCart(orderMode, deliveryToken, alwaysFresh, maxAge, productUUIds, clearPromotion);
    }

    @Override
    @NonNull
    public Single<Boolean> submitCustomization(long id, boolean noUse, @Nullable List<Map<String, ?>> products, @Nullable List<String> basketPreviewItems) {
        // Forwards all four arguments unchanged; loadMenu reaches this same handler method with
        // its own argument mapping.
        return menuApi().submitCustomization(id, noUse, products, basketPreviewItems);
    }

    @Override
    @NonNull
    public Single<MarketConfiguration> getMarketConfiguration() {
        return menuApi().getMarketConfiguration();
    }

    @Override
    @NonNull
    public Single<Boolean> checkStoreAvailability(long storeId) {
        return menuApi().checkStoreAvailability(storeId);
    }

    @NonNull
    @Override
    public Flowable<List<Product>> getProductPage(int pageIndex, int pageSize) {
        // Returns a Flowable, like queryProducts and getProductsByCategory, while most other
        // product lookups return a Single.
        return productApi().getProductPage(pageIndex, pageSize);
    }

    @Override
    @NonNull
    public Single<OrderStatus> fetchOrderStatus(@NonNull String orderId) {
        return basketApi().fetchOrderStatus(orderId);
    }

    @Override
    @NonNull
    public Single<List<Product>> getProductsByIds(@NonNull int[] productIds) {
        return productApi().getProductsByIds(productIds);
    }

    @Override
    @NonNull
    public Single<List<MenuCategory>> getMenuCategories(final boolean reBuildCache) {
        return menuApi().getMenuCategories(reBuildCache);
    }

    @Override
    @NonNull
    public Single<Boolean> clearProduct(@NonNull CartProduct product) {
        return basketApi().clearProduct(product);
    }

    @Override
    @NonNull
    public Single<List<RecentOrder>> getRecentOrders(int restaurantId) {
        // Takes the restaurant id as an int, while the catalog and promotion calls take a long.
        return basketApi().getRecentOrders(restaurantId);
    }

    @Override
    @NonNull
    public Single<MenuCategory> getMenuCategoryByCode(int categoryCode) {
        return menuApi().getMenuCategoryByCode(categoryCode);
    }

    @Override
    @NonNull
    public Single<MenuCategory> getMenuCategory(final int categoryId, final boolean recurse) {
        // fetchMenuCategory calls this method on the instance, so an override here changes both.
        return menuApi().getMenuCategory(categoryId, recurse);
    }

    @Override
    @NonNull
    public Single<CartOffer> createOffer(@NonNull OfferInfo offerInfo) {
        return basketApi().createOffer(offerInfo);
    }

    @Override
    @NonNull
    public Single<CartInfo> getCartInfo() {
        return basketApi().getCartInfo();
    }

    @Override
    @NonNull
    public Single<Boolean> reorderRecentOrder(RecentOrder recentOrder, boolean alwaysFresh, int recentOrderId) {
        return basketApi().reorderRecentOrder(recentOrder, alwaysFresh, recentOrderId);
    }

    @Override
    @NonNull
    public Single<MenuCategory> getCategoryWithProducts(int categoryCode, boolean recurse) {
        return menuApi().getCategoryWithProducts(categoryCode, recurse);
    }

    @Override
    @NonNull
    public Single<Cart> fetchCartForStore(@NonNull String storeUUID, int orderMode, int deliveryToken, int maxAge, @Nullable List<String> productUUIds) {
        // Unlike the other cart-fetch variants, this one has no alwaysFresh flag and keys the cart
        // by store UUID.
        return basketApi().fetchCartForStore(storeUUID, orderMode, deliveryToken, maxAge, productUUIds);
    }

    @Override
    @NonNull
    public Single<Order> releaseOrder(@NonNull ReleaseOrderRequest releaseOrderRequest, @NonNull String orderId) {
        return basketApi().releaseOrder(releaseOrderRequest, orderId);
    }

    @Override
    @NonNull
    public Single<Boolean> addProduct(@NonNull CartProduct product) {
        return basketApi().addProduct(product);
    }

    @Override
    @NonNull
    public Single<CartProduct> getCartProduct(@NonNull String productUUId) {
        return basketApi().getCartProduct(productUUId);
    }

    @Override
    @NonNull
    public Single<CartProduct> configureProduct(@NonNull CartProduct product, boolean alwaysFresh, int restaurantId) {
        return basketApi().configureProduct(product, alwaysFresh, restaurantId);
    }

    @Override
    @NonNull
    public Single<Boolean> updateProduct(@NonNull CartProduct product) {
        return basketApi().updateProduct(product);
    }

    @Override
    @NonNull
    public Single<Boolean> applyOffer(@NonNull CartOffer cartOffer) {
        return basketApi().applyOffer(cartOffer);
    }

    @Override
    @NonNull
    public Single<Boolean> updateOffer(@NonNull CartOffer cartOffer) {
        return basketApi().updateOffer(cartOffer);
    }

    @Override
    @NonNull
    public Single<Boolean> addOffer(@NonNull CartOffer cartOffer) {
        return basketApi().addOffer(cartOffer);
    }

    @Override
    @NonNull
    public Flowable<List<Product>> getProductsByCategory(int categoryCode) {
        return productApi().getProductsByCategory(categoryCode);
    }

    @Override
    @NonNull
    public Single<CartProduct> refreshProduct(@NonNull CartProduct cartProduct) {
        return basketApi().refreshProduct(cartProduct);
    }

    @Override
    @NonNull
    public Single<CartProduct> toCartProduct(@NonNull Product product) {
        return productApi().toCartProduct(product);
    }

    @Override
    @NonNull
    public Single<Boolean> applyPromotions(long restaurantId, @Nullable List<String> productUUIds) {
        // Promotions are applied through the menu-side handler, with the restaurant id and
        // optional product UUIDs passed unchanged.
        return menuApi().applyPromotions(restaurantId, productUUIds);
    }

    @Override
    @NonNull
    public Single<Boolean> modifyProduct(@NonNull CartProduct product) {
        return basketApi().modifyProduct(product);
    }

    @Override
    @NonNull
    public Single<List<MenuCategory>> getMenuCategoryList(int menuTypeId, boolean reBuildCache) {
        return menuApi().getMenuCategoryList(menuTypeId, reBuildCache);
    }

    @Override
    @NonNull
    public Single<CartProduct> applyDimension(@NonNull CartProduct cartProduct, @NonNull ProductDimension productDimension) {
        return productApi().applyDimension(cartProduct, productDimension);
    }

    @Override
    @NonNull
    public Single<HashMapResponse> fetchHashMapResponse(@NonNull String productUUId) {
        return basketApi().fetchHashMapResponse(productUUId);
    }

    @Override
    public Single<Boolean> deleteCurrentOrder() {
        return basketApi().deleteCurrentOrder();
    }

    @Override
    public boolean isSameConfiguration(@NonNull CartProduct first, @NonNull CartProduct second) {
        // compareCartProducts relies on this for its configuration check.
        return productApi().isSameConfiguration(first, second);
    }

    @Override
    @NonNull
    public Single<List<MenuCategory>> getMenuCategoriesForStore(int storeId, boolean recurse, int depth) {
        return menuApi().getMenuCategoriesForStore(storeId, recurse, depth);
    }

    @Override
    @NonNull
    public Single<List<DecisionYieldResponseInfo>> getDecisionYieldInfo(String dyType, long restaurantId, String token, String targetId, @NonNull String serviceId) {
        // The only call that uses popularApi; all five arguments are forwarded unchanged.
        return popularApi().getDecisionYieldInfo(dyType, restaurantId, token, targetId, serviceId);

    }

    @Override
    @NonNull
    public Single<Order> fetchLastOrder() {
        return basketApi().fetchLastOrder();
    }

    @Override
    @NonNull
    public Single<Cart> fetchCartForOrder(int orderMode, int deliveryToken, boolean alwaysFresh, int maxAge, @Nullable List<String> productUuids) {
        return basketApi().fetchCartForOrder(orderMode, deliveryToken, alwaysFresh, maxAge, productUuids);
    }

    @Override
    @NonNull
    public Single<Order> getOrder() {
        return basketApi().getOrder();
    }

    @Override
    @NonNull
    public Single<Order> updateSpotNumber(@NonNull RoaOrderUpdateSpotNumber roaOrderUpdateSpotNumber, @NonNull String orderId) {
        return basketApi().updateSpotNumber(roaOrderUpdateSpotNumber, orderId);
    }


    @Override
    @NonNull
    public Single<MenuCategory> getMenuCategoryDetails(final int categoryId) {
        return menuApi().getMenuCategoryDetails(categoryId);
    }

    @Override
    @NonNull
    public Single<OrderInfo> fetchOrderInfo() {
        return basketApi().fetchOrderInfo();
    }

    @Override
    @NonNull
    public Single<Cart> fetchCartLegacy(final int orderMode, final int deliveryToken, final boolean alwaysFresh, final int maxAge, @Nullable final List<String> productUUIds) {
        // Same arguments as fetchCartForOrder, but routed to the handler's legacy fetch.
        return basketApi().fetchCartLegacy(orderMode, deliveryToken, alwaysFresh, maxAge, productUUIds);
    }

    /**
     * A price in the currency format of the device's locale (e.g. "$7.50").
     */
    @NonNull
    public String getPriceFormat(double price) {
        // Builds a new currency formatter for the device's default locale on each call, so a
        // locale change takes effect at the next call. For example, 7.5 formats as "$7.50" under
        // US English, with the symbol, separator and fraction digits all taken from the locale.
        return java.text.NumberFormat.getCurrencyInstance(java.util.Locale.getDefault()).format(price);
    }

    @Override
    @NonNull
    public Single<Order> submitFulfilment(@NonNull OrderFulfilmentInfo orderFulfilmentInfoObj) {
        return basketApi().submitFulfilment(orderFulfilmentInfoObj);
    }

    @Override
    @NonNull
    public Single<Order> submitOrder(@NonNull OrderRequestInfo orderRequestInfo, int restaurantId) {
        return basketApi().submitOrder(orderRequestInfo, restaurantId);
    }

    @Override
    public void clearCache() {
        // Clears the cache through a new basket handler.
        basketApi().clearCache();
    }

    /**
     * @return the stored cart, or null when none is stored.
     */
    @Nullable
    public Cart getCurrentCart() {
        // Reads the stored cart synchronously through a static BasketAPIHandler method, unlike
        // getCart, which returns a Single from a new handler instance.
        return BasketAPIHandler.findStoredCart();
    }

    /**
     * Whether two cart products have the same configuration, and, when asked, the same quantity.
     */
    public boolean compareCartProducts(@NonNull CartProduct first, @NonNull CartProduct second, boolean compareQuantity) {
        // Short-circuits: a configuration mismatch returns false without reading quantities, and
        // quantities are compared only when compareQuantity is true. Example: with the same
        // configuration and quantities 2 and 3, the result is true when compareQuantity is false
        // and false when it is true.
        return isSameConfiguration(first, second) && (!compareQuantity || first.getQuantity() == second.getQuantity());
    }

    /**
     * The category, as {@link #getMenuCategory(int, boolean)} gives it.
     */
    @NonNull
    public Single<MenuCategory> fetchMenuCategory(final int categoryId, final boolean recurse) {
        // Calls getMenuCategory on this object rather than menuApi directly, so a subclass
        // override of getMenuCategory also applies here.
        return getMenuCategory(categoryId, recurse);
    }

    /**
     * @return the product's customizations by their product codes.
     */
    @NonNull
    public Map<Long, CartProduct> getCustomizedProduct(@NonNull CartProduct product) {
        // A LinkedHashMap keeps the customizations in list order. When two share a product code,
        // the later one replaces the earlier value, but the key keeps its first position.
        final Map<Long, CartProduct> customizations = new java.util.LinkedHashMap<>();
        // A null customization list gives an empty map, not null.
        if (product.getCustomizations() != null) {
            for (CartProduct customization : product.getCustomizations()) {
                customizations.put(customization.getProductCode(), customization);
            }
        }
        return customizations;
    }

    /**
     * @return the cart's total value as a plain number (no currency).
     */
    @NonNull
    public String getBasketPriceWithoutCurrencyFormat(@NonNull BaseCart cart) {
        // String.valueOf gives the value's plain Java text form, so no currency symbol, grouping
        // or locale separator is added, unlike getPriceFormat.
        return String.valueOf(cart.getTotalValue());
    }
}
