/*
 * Turns a cart and a settings cart into the body Gson sends, under the keys orderView, options,
 * operationMode and validationType. createFrom wraps the conversion in a telemetry metric keyed by
 * the transaction id, copies the three scalar fields from cartSetting, and calls getOrderView for
 * the nested view. That view takes products, promotions and offers from cart, but store, pricing,
 * nickname, delivery and fulfillment settings from cartSetting, so the two arguments may be
 * different objects.
 */
package com.ralnotra.androidsdk.ordering.network.model.request;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.google.gson.annotations.SerializedName;
import com.ralnotra.androidsdk.core.network.model.RootObject;
import com.ralnotra.androidsdk.core.telemetry.TelemetryManager;
import com.ralnotra.androidsdk.core.telemetry.model.TimeProfileMetric;
import com.ralnotra.androidsdk.core.util.EmptyChecker;
import com.ralnotra.androidsdk.core.util.McDHelper;
import com.ralnotra.androidsdk.ordering.network.internal.BasketAPIUtil;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartOffer;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartPromotion;
import com.ralnotra.androidsdk.ordering.network.model.basket.ProductSet;
import com.ralnotra.androidsdk.ordering.util.CloneUtil;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class CartRequest extends RootObject {

    private static final String TAG = "CartRequest";

    // OrderView
    @SerializedName("orderView")
    private OrderView mOrderView;
    // Options
    @SerializedName("options")
    private List<String> mOptions;
    // Operation mode
    @SerializedName("operationMode")
    private int mOperationMode;

    @SerializedName("validationType")
    private int mValidationType;

    @NonNull
    public static CartRequest createFrom(@NonNull Cart cart, @NonNull Cart cartSetting, @NonNull String transactionId) {
        // The metric starts before the null check, so a null cart makes requireNonNull throw and
        // the method exits before endMetric; only cart is checked here.
        TimeProfileMetric metric = TelemetryManager.getInstance().startMetric(TAG, "createFrom", transactionId, "RequestTransformer");
        McDHelper.requireNonNull(cart, "Cart cannot be null");
        CartRequest request = new CartRequest();
        request.mOrderView = getOrderView(cart, cartSetting);
        // Options, operation mode and validation type come only from cartSetting, never from cart.
        request.mOptions = cartSetting.getOptions();
        request.mOperationMode = cartSetting.getOperationMode();
        request.mValidationType = cartSetting.getValidationType();
        TelemetryManager.getInstance().endMetric(metric);
        return request;
    }

    @SuppressLint("CheckResult")
    @NonNull
    private static OrderView getOrderView(@NonNull Cart cart, @NonNull Cart cartSetting) {
        OrderView orderView = new OrderView();
        orderView.setStoreId(cartSetting.getStoreId());
        orderView.setPriceType(cartSetting.getPriceType());
        orderView.setTpOrder(cartSetting.isTpOrder());
        List<CartPromotion> products = cart.getCartPromotions();
        RealmList<CartProduct> cartProducts = CloneUtil.createCartProductsFrom(cart.getCartProducts());
        // The promotion loop runs only when EmptyChecker reports the list non-empty; otherwise the
        // product list holds just the cart's own products.
        if (EmptyChecker.isNotEmpty(products)) {
            for (CartPromotion promotion : products) {
                for (ProductSet productSet : promotion.getProductSets()) {
                    BasketAPIUtil.addProductSet(cartProducts, productSet);
                }
            }
        }
        orderView.setProducts(cartProducts);
        orderView.setNickName(cartSetting.getNickName());
        orderView.setStoreId(cartSetting.getStoreId());
        // Without a delivery on cartSetting, setDelivery is not called and the view keeps the
        // value OrderView starts with.
        if (cartSetting.getDelivery() != null) {
            orderView.setDelivery(CloneUtil.createCartDeliveryFrom(cartSetting.getDelivery()));
        }
        // Each offer becomes one PromotionView with its id, type, name and product sets from
        // CloneUtil; with no offers the empty list is still set on the view.
        List<PromotionView> promotionViews = new ArrayList<>(1);
        for (CartOffer offer : cart.getCartOffers()) {
            PromotionView view = new PromotionView();
            view.setId(offer.getOfferId());
            view.setType(offer.getType());
            view.setProductSets(CloneUtil.createProductSetFrom(offer.getProductSets()));
            view.setName(offer.getName());
            promotionViews.add(view);
        }
        orderView.setFulfillmentType(cartSetting.getFulfillmentType());
        orderView.setPromotionListView(promotionViews);
        return orderView;
    }

    /**
     * These getters serve tests and code in the same library group; nothing changes the fields
     * after createFrom fills them.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @VisibleForTesting
    public int getOperationMode() {
        return mOperationMode;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @VisibleForTesting
    public int getValidationType() {
        return mValidationType;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @VisibleForTesting
    public OrderView getOrderView() {
        return mOrderView;
    }
}
