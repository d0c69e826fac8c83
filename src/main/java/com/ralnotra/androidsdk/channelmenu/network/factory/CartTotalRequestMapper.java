package com.ralnotra.androidsdk.channelmenu.network.factory;

import com.ralnotra.androidsdk.channelmenu.network.model.CartTotalJsonResponse;
import com.ralnotra.androidsdk.core.network.factory.RequestMapper;

/**
 * Caches cart totals (the answer of the cart total request).
 */
public interface CartTotalRequestMapper extends RequestMapper<CartTotalJsonResponse> {
}
