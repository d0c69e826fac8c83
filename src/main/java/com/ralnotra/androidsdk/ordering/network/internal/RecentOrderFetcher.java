/*
 * Requests a limited number of recent orders for a market and cleans the server list before it
 * reaches subscribers. Each order gets a JSON snapshot of itself and loses its zero-quantity
 * products. It is then kept with products transformed for the market, or dropped when none remain.
 * An empty result is replaced by one placeholder order named "DummyRecentOrder", so the list
 * handed on is not empty.
 */
package com.ralnotra.androidsdk.ordering.network.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.gson.Gson;
import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;
import com.ralnotra.androidsdk.core.persistence.util.PersistenceUtil;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.androidsdk.ordering.OrderingManager;
import com.ralnotra.androidsdk.ordering.internal.RecentOrderResponseTransformer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.RecentOrder;
import com.ralnotra.androidsdk.ordering.network.request.RecentOrderRequest;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import io.realm.RealmList;

import java.util.Iterator;
import java.util.List;

/**
 * Fetches recent orders and drops products with zero quantity.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Instrumented
public final class RecentOrderFetcher extends DataRequest<RecentOrder, RealmList<RecentOrder>> {

	/**
	 * Maximum number of orders, passed to RecentOrderRequest.
	 */
	public final int limit;

	/**
	 * Used both to transform products and as the FetchRequest key.
	 */
	public String marketCode;

	public RecentOrderFetcher(final int limit, @Nullable String marketCode) {
		this.limit = limit;
		this.marketCode = marketCode;
	}

	/**
	 * Uses explicit iterators so orders and products can be removed during the walk. For example,
	 * order A with quantities 0 and 2 and order B with only quantity 0 end as A holding one
	 * transformed product; B is removed.
	 */
	private Object processRecentOrders(RealmList<RecentOrder> recentOrders) {
		Iterator<RecentOrder> iterator = recentOrders.iterator();
		RecentOrder recentOrder;
		while (iterator.hasNext()) {
            try {
				recentOrder = iterator.next();
				Gson gson = McDUtils.getGsonWithDate();
                // The snapshot is taken before zero-quantity products are removed, so it still
                // contains them. For a non-null Gson, serialization goes through
                // GsonInstrumentation.
                recentOrder.setRecentOrderJson(!(gson instanceof Gson) ? gson.toJson(recentOrder) : GsonInstrumentation.toJson(gson, recentOrder));
				List<CartProduct> products = recentOrder.getProducts();
				Iterator<CartProduct> productListIterator = products.iterator();
				while (productListIterator.hasNext()) {
					CartProduct product = productListIterator.next();
					if (product.getQuantity()==0) {
						productListIterator.remove();
					}
				}
				if (EmptyChecker.isNotEmpty(products)) {
					List<CartProduct> originalProducts = RecentOrderResponseTransformer.transformProducts(products, marketCode);
					recentOrder.setProducts(PersistenceUtil.getAsRealmList(originalProducts));
				} else {
					iterator.remove();
				}
			} catch (McDException e) {
				McDLog.logException(e);
			}
		}
		// The placeholder keeps the emitted list from being empty when every order was dropped or
		// none arrived.
		if (EmptyChecker.isEmpty(recentOrders)) {
			RecentOrder dummyRecentOrder = new RecentOrder();
			dummyRecentOrder.setName("DummyRecentOrder");
			recentOrders.add(dummyRecentOrder);
		}
		return recentOrders;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@NonNull
	public FetchRequest<RecentOrder, RealmList<RecentOrder>> buildRequest() {
		// Every server result passes through processRecentOrders before reaching subscribers.
		return createFetchRequest().withServerResultMapper(this::processRecentOrders);
	}

	public final FetchRequest<RecentOrder, RealmList<RecentOrder>> createFetchRequest() {
		StorageManager storageManager = OrderingManager.getInstance().getStorageManager();
		RecentOrderRequest request = new RecentOrderRequest<>(limit);
		return new FetchRequest<>(storageManager, request,marketCode);
	}
}
