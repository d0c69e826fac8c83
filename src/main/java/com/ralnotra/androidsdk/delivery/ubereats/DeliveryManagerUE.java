/*
 * Runs the delivery module's calls. Each network call builds a request object with a fresh
 * telemetry correlation id, turns it into a Single, and hands that Single to switchThreadOnDemand.
 * Delivery order statuses are also kept in a local store opened through getStorageManager:
 * fetchOrderStatus writes each fetched status back through keepOrder, getDeliveryOrders reads them
 * in reverse query order, and deleteOrder removes one. Every store access opens a StorageManager
 * and a Storage and closes both in a finally block. The manager itself is a lazily created
 * singleton, and its store configuration is also built on first use.
 */
package com.ralnotra.androidsdk.delivery.ubereats;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.configuration.manager.RootManager;
import com.ralnotra.androidsdk.core.annotation.KeepClass;
import com.ralnotra.androidsdk.core.configuration.module.Module;
import com.ralnotra.androidsdk.core.persistence.factory.Storage;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.delivery.factory.DeliveryManager;
import com.ralnotra.androidsdk.delivery.module.DeliveryModule;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryEtaAndFee;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptionData;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOptions;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.network.model.FlexDeliveryOption;
import com.ralnotra.androidsdk.delivery.network.model.FlexOptionETAInfo;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFee;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryEtaAndFeeData;
import com.ralnotra.androidsdk.delivery.network.model.OneAppDeliveryOrderStatus;
import com.ralnotra.androidsdk.delivery.ubereats.network.internal.DeliveryOptionsFetcher;
import com.ralnotra.androidsdk.delivery.ubereats.network.internal.EtaAndFeeFetcher;
import com.ralnotra.androidsdk.delivery.ubereats.network.internal.FlexOptionFetcher;
import com.ralnotra.androidsdk.delivery.ubereats.network.internal.GetOrderStatus;
import com.ralnotra.androidsdk.delivery.ubereats.network.internal.OneAppEtaAndFeeFetcher;
import com.ralnotra.androidsdk.delivery.ubereats.network.internal.OneAppGetOrderStatus;
import com.ralnotra.androidsdk.delivery.ubereats.persistence.definition.RealmUberEatsModule;

import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.network.parser.ListToItem;
import com.ralnotra.androidsdk.delivery.network.model.DeliveryOrder;
import com.ralnotra.androidsdk.delivery.network.model.request.DeliveryAddress;
import com.ralnotra.androidsdk.delivery.ubereats.network.internal.PlaceOrder;
import com.ralnotra.androidsdk.delivery.ubereats.network.request.OneAppPlaceOrderRequest;
import com.ralnotra.androidsdk.ordering.network.model.basket.Order;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo;

import io.reactivex.Single;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Manager of the delivery module: its endpoints, its store ("delivery") with the delivery orders,
 * and its requests.
 */
@KeepClass
public final class DeliveryManagerUE extends RootManager implements DeliveryManager {

    /**
     * Created on the first getInstance call. Later calls return this same object for as long as
     * the field is non-null.
     */
    public static DeliveryManagerUE instance;

    /**
     * Built by getStorageConfiguration from the Realm module's getConfig the first time it is
     * needed, then reused. A value assigned from outside while it is non-null is used instead.
     */
    public StorageConfiguration.Builder storageConfiguration;

    /**
     * synchronized, so two threads making the first call at the same time still end up sharing one
     * instance.
     */
    public static synchronized DeliveryManagerUE getInstance() {
        if (instance == null) {
            instance = new DeliveryManagerUE();
        }
        return instance;
    }

    @NonNull
    @Override
    public Module getModule() {
        return DeliveryModule.getInstance();
    }

    @NonNull
    @Override
    public StorageConfiguration.Builder getStorageConfiguration() {
        // Lazy: the builder is made on the first call, and the same builder is returned on every
        // later call.
        if (storageConfiguration == null) {
            storageConfiguration = RealmUberEatsModule.getConfig();
        }
        return storageConfiguration;
    }

    @NonNull
    @Override
    public String getModuleName() {
        // DeliveryBaseRequest.getModuleName asks this manager, so delivery requests report this
        // same module name.
        return "delivery";
    }

    @NonNull
    @Override
    public Single<DeliveryEtaAndFee> getEtaAndFee(@Nullable final String storeId, @Nullable final Location location) {
        // storeId and location may each be null. They are passed to the fetcher unchanged, so what
        // a null means is decided there.
        return McDHelper.switchThreadOnDemand(new EtaAndFeeFetcher(storeId, location, correlationId()).toSingleItem());
    }

    /**
     * As {@link #getEtaAndFee(String, Location)}.
     */
    @NonNull
    public Single<DeliveryEtaAndFee> fetchDeliveryEtaAndFee(final String storeId, final Location location) {
        return getEtaAndFee(storeId, location);
    }

    @NonNull
    @Override
    public Single<OneAppDeliveryEtaAndFee> getEtaAndFee(@Nullable final String storeId,
                                                        @Nullable final OneAppDeliveryEtaAndFeeData data) {
        // Follows the same flow as the Location overload but takes place data. A call whose second
        // argument is a bare null literal is ambiguous between the two overloads and needs a cast
        // to compile.
        return McDHelper.switchThreadOnDemand(new OneAppEtaAndFeeFetcher(storeId, data, correlationId()).toSingleItem());
    }

    /**
     * As {@link #getEtaAndFee(String, OneAppDeliveryEtaAndFeeData)}.
     */
    @NonNull
    public Single<OneAppDeliveryEtaAndFee> fetchOneAppDeliveryEtaAndFee(final String storeId,
                                                                        @Nullable final OneAppDeliveryEtaAndFeeData data) {
        return getEtaAndFee(storeId, data);
    }

    @NonNull
    @Override
    public Single<DeliveryOptions> getDeliveryOptions(@Nullable final DeliveryOptionData optionData) {
        // Each call asks correlationId() for a new id, so every options request carries its own
        // id.
        return McDHelper.switchThreadOnDemand(new DeliveryOptionsFetcher(optionData, correlationId()).toSingleItem());
    }

    /**
     * As {@link #getDeliveryOptions(DeliveryOptionData)}.
     */
    @NonNull
    public Single<DeliveryOptions> fetchDeliveryOptions(@NonNull final DeliveryOptionData optionData) {
        return getDeliveryOptions(optionData);
    }

    @NonNull
    @Override
    public Single<FlexDeliveryOption> getFlexDeliveryOption(@Nullable final FlexOptionETAInfo optionInfo) {
        // Built like the other fetches: a new correlation id, then a single item, then
        // switchThreadOnDemand.
        return McDHelper.switchThreadOnDemand(new FlexOptionFetcher(optionInfo, correlationId()).toSingleItem());
    }

    @NonNull
    @Override
    public Single<OneAppDeliveryOrderStatus> fetchDeliveryOrderStatus(@NonNull final String vendorId,
                                                                      @NonNull final String deliveryId) {
        // Emits the status wrapper without storing it. Only fetchOrderStatus writes results to the
        // local store.
        return McDHelper.switchThreadOnDemand(new OneAppGetOrderStatus(vendorId, deliveryId, correlationId()).toSingleItem());
    }

    @NonNull
    @Override
    public Single<DeliveryOrderStatus> fetchOrderStatus(final String vendorId,
                                                        @NonNull final DeliveryOrderStatus order) {
        // After the status arrives, keepOrder replaces the stored copy, and the Single emits the
        // object keepOrder returns. If a storage call throws, the Single fails with that error
        // instead of emitting the status.
        return McDHelper.switchThreadOnDemand(new GetOrderStatus(vendorId, order, correlationId()).toSingleItem()
                .map(this::keepOrder));
    }

    @NonNull
    @Override
    public Single<List<DeliveryOrderStatus>> getDeliveryOrders(@Nullable final String storeId) {
        // fromCallable delays the read until subscription, so each subscriber opens and closes the
        // store on its own.
        return Single.fromCallable(() -> {
            final StorageManager manager = getStorageManager();
            final Storage storage = manager.getStorage();
            try {
                final RealmQuery<DeliveryOrderStatus> query = storage.query(DeliveryOrderStatus.class);
                // A null storeId lists every stored order. Any other value keeps only the orders
                // whose vendorStoreId equals it exactly.
                if (storeId != null) {
                    query.equalTo("vendorStoreId", storeId);
                }
                // The results are detached and copied into an ArrayList before the finally block
                // below closes the store.
                final List<DeliveryOrderStatus> orders = new ArrayList<>(storage.detachAll(query.findAll()));
                // Reverses the query's order, so the last matching row comes first. For example,
                // rows A, B, C give C, B, A.
                Collections.reverse(orders);
                return orders;
            } finally {
                // The storage is closed before its manager, the reverse of the order they were
                // opened in. Both are closed even when the query throws.
                storage.close();
                manager.close();
            }
        });
    }

    @NonNull
    @Override
    public Single<Boolean> deleteOrder(@NonNull final DeliveryOrderStatus order) {
        // Deletes every stored row whose orderStatusUUID matches, so rows that share the id all
        // go. The callable returns TRUE whenever nothing throws, including when no row matched.
        return Single.fromCallable(() -> {
            final StorageManager manager = getStorageManager();
            final Storage storage = manager.getStorage();
            try {
                storage.delete(storage.query(DeliveryOrderStatus.class)
                        .equalTo("orderStatusUUID", order.getOrderStatusUUID()).findAll());
                storage.commit();
                return Boolean.TRUE;
            } finally {
                storage.close();
                manager.close();
            }
        });
    }

    /**
     * Sends the checkout cart (status 2) to the delivery vendor's store with the address; the
     * vendor's cart, or its draft order, comes back (see {@link PlaceOrder}).
     */
    @NonNull
    public Single<DeliveryOrder> createDeliveryOrder(@Nullable final String vendorStoreId,
                                                     @Nullable final DeliveryAddress address) {
        // Passes the vendor store id and the address, either of which may be null, straight to the
        // request. Nothing is written to the local store.
        return McDHelper.switchThreadOnDemand(new PlaceOrder(vendorStoreId, address, correlationId()).toSingleItem());
    }

    /**
     * Places the delivery order with the vendor that the order names.
     */
    @NonNull
    public Single<Order> placeOrder(@NonNull final OrderRequestInfo orderRequestInfo, final int orderFlag) {
        // Uses the vendor id carried by the request info as the vendor to place the order with.
        return placeOrderForVendor(orderRequestInfo, orderFlag, orderRequestInfo.getVendorId());
    }

    @NonNull
    public Single<Order> placeOrderForVendor(@NonNull final OrderRequestInfo orderRequestInfo, final int orderFlag,
                                             @NonNull final String vendor) {
        // The request info is attached to the request with setStorage. The fetch has skipCache
        // applied, and ListToItem turns its list result into the single Order that the Single
        // emits.
        final Request<Order> request = new OneAppPlaceOrderRequest<>(vendor);
        request.setStorage(orderRequestInfo);
        return McDHelper.switchThreadOnDemand(new FetchRequest<Order, Order>(getStorageManager(), request,
                correlationId()).skipCache().map(new ListToItem<>()));
    }

    /**
     * Stores the new state of a delivery order in place of the old one.
     */
    @NonNull
    private DeliveryOrderStatus keepOrder(@NonNull final DeliveryOrderStatus order) {
        // Called inside fetchOrderStatus's map, so it runs once for each successful fetch, and the
        // chain waits until the write has been committed.
        final StorageManager manager = getStorageManager();
        final Storage storage = manager.getStorage();
        try {
            // Deleting and then inserting within one open store replaces any earlier row that has
            // the same orderStatusUUID. If no such row exists, the order is simply added. Example:
            // stored rows u1 and u2 plus an incoming u2 leave u1 and the new u2.
            storage.delete(storage.query(DeliveryOrderStatus.class)
                    .equalTo("orderStatusUUID", order.getOrderStatusUUID()).findAll());
            storage.insert(order);
            storage.commit();
        } finally {
            storage.close();
            manager.close();
        }
        // Returns the object that was passed in, not a row read back from the store.
        return order;
    }

    @NonNull
    private static String correlationId() {
        // Asks the telemetry manager for a new id on every call.
        return TelemetryManager.getInstance().generateId();
    }
}
