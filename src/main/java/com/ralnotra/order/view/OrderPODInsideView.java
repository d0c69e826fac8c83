/*
 * Callbacks for showing a restaurant, order details, table info, a summary and a sale type, with
 * an error path that takes an McDException.
 */
package com.ralnotra.order.view;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.order.model.OrderQRCodeSaleType;

/*View funciotns for restaurant*/
public interface OrderPODInsideView {

    void showInsideRestaurant(Restaurant restaurant);

    void showInsideDetails(long storeId, int cartId, int itemCount, int rowCount);

    /**
     * Uses the same types as showInsideDetails, a long storeId and an int cartId.
     */
    void confirmInsideOrder(long storeId, int cartId);

    void showInsideTableInfo(String orderNumber, Restaurant restaurant);

    /**
     * meterCount is an int, while tableCode and cartItems are passed as strings.
     */
    void showInsideSummary(OrderQRCodeSaleType saleType, Restaurant restaurant, int meterCount, String tableCode, String cartItems);

    void clearInsideSummary();

    void showInsideException(McDException error);

    void showSaleType(OrderQRCodeSaleType saleType);
}
