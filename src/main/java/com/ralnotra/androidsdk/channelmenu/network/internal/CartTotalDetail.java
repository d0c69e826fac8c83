/*
 * Server request for a cart total. buildRequest creates a CartTotalRequest from orderId and
 * requestKey and attaches the currently stored cart as its storage object. It wraps the request in
 * a FetchRequest with sessionId and adds a mapper that logs the server result and passes it
 * through unchanged. The three public fields are read when buildRequest runs, so they must be set
 * before it.
 */
package com.ralnotra.androidsdk.channelmenu.network.internal;

import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.channelmenu.ChannelMenuManager;
import com.ralnotra.androidsdk.channelmenu.network.model.CartTotalJsonResponse;
import com.ralnotra.androidsdk.channelmenu.network.model.cart.CartWithCartItemWithMap;
import com.ralnotra.androidsdk.channelmenu.network.request.CartTotalRequest;
import com.ralnotra.androidsdk.core.internal.FetchRequest;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.network.factory.DataRequest;
import com.ralnotra.androidsdk.core.network.factory.Request;
import com.ralnotra.androidsdk.core.persistence.factory.StorageManager;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class CartTotalDetail extends DataRequest<CartTotalJsonResponse,
        CartTotalJsonResponse> {

    /**
     * Defaults to 0 when left unset, and that value is then sent in the CartTotalRequest.
     */
    public long orderId;

    public String sessionId;

    public String requestKey;

    @NotNull
    @Override
    public FetchRequest<CartTotalJsonResponse, CartTotalJsonResponse> buildRequest() {
        return fetchCartTotal()
                .withServerResultMapper(CartTotalDetail::logCartTotalResponse);
    }

    public final FetchRequest<CartTotalJsonResponse, CartTotalJsonResponse>
    fetchCartTotal() {
        McDLog.debug("CartTotalDetail",
                "getCartTotalDetailFromServer", "Getting Server data");

        StorageManager storageManager = ChannelMenuManager.getInstance().getStorageManager();

        // Declared with a raw Request type, so setStorage below accepts the cart wrapper without a
        // type check.
        Request request = new CartTotalRequest<>(orderId,
                requestKey);

        // CartRequestManager.getCart returns null when no cart is stored, and that null is wrapped
        // as it is.
        request.setStorage(new CartWithCartItemWithMap(CartRequestManager.getCart()));

        // The fetch uses ChannelMenuManager's storage, while the cart above was read through
        // CartManager's storage.
        return new FetchRequest<>(storageManager, request
                , sessionId);
    }

    /**
     * Returns the same object it receives; building the log message calls getCartTotalJson, so a
     * null response throws NullPointerException here.
     */
    public static CartTotalJsonResponse logCartTotalResponse(CartTotalJsonResponse
                                                                      cartTotalJsonResponse) {
        McDLog.debug("CartTotalDetail",
                "getCartTotalFromServer", "Got results from server:" +
                        cartTotalJsonResponse.getCartTotalJson());
        return cartTotalJsonResponse;
    }
}
