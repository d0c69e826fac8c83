/*
 * Declares the calls a deal-details presenter must handle: receiving entered codes and errors,
 * binding loaded deals, adding products with offer data to the cart, taking activity results and
 * restoring state. The interface itself imposes no call order; implementations decide how these
 * calls combine.
 */
package com.ralnotra.offer.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.offer.network.model.OfferRedemption;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartProduct;
import com.ralnotra.androidsdk.ordering.network.model.basket.OfferInfo;
import com.ralnotra.androidsdk.ordering.network.model.basket.OrderOfferProduct;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.mcdcoreapp.common.interfaces.FulfillmentSelection;
import com.ralnotra.mcdcoreapp.common.model.Deal;
import com.ralnotra.mcdcoreapp.common.model.DealDetails;
import com.ralnotra.multiplatform.models.LightProduct;

import java.util.List;

public interface DealDetailsPresenter {

    void onCodeEntered(@NonNull String code);

    void handleException(@NonNull McDException exception);

    void showErrorDialog(@NonNull McDException exception);

    void bindDealDetails(@NonNull DealDetails details);

    void onRedemptionSuccess(@NonNull OfferRedemption offerRedemption);

    /**
     * Takes the same trailing offer-product list and offer id as addProductsToCart and differs
     * only in the product type; only the first list is annotated non-null.
     */
    void addLightProductsToCart(@NonNull List<LightProduct> products,
                                List<OrderOfferProduct> orderOfferProducts, String offerId);

    void addProductsToCart(@NonNull List<Product> products,
                           List<OrderOfferProduct> orderOfferProducts, String offerId);

    /**
     * Receives the three standard activity-result values unchanged, so data may be null when the
     * finishing activity set no intent.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);

    boolean isDealDetailsValid(DealDetails dealDetails);

    boolean isDealRedeemable();

    void onDealLoaded(Deal deal);

    boolean isOrderingAvailable();

    void onFulfillmentSelected(FulfillmentSelection fulfillmentSelection);

    boolean canRedeemDeal(Deal deal);

    /**
     * Both this and showMessage accept a nullable message, so implementations must cope with null.
     */
    void showToast(@Nullable String message);

    void showMessage(@Nullable String message);

    void dismissLoading();

    String getDealTitle();

    boolean restoreState(Bundle state);

    void updateItemState(int buttonState, boolean buttonVisible);

    void setSelectedQuantity(int itemTotalQuantity);

    void resetSelection();

    void showDeal(Deal deal);

    void openDealScreen(Context context);

    void onDestroyView();

    void refreshDeal();

    boolean shouldViewExpirationContainer();

	void loadDeal();

	void setLoadingVisible(boolean visible);

    Deal getDeal();

    void onRetryClicked();

	/**
	 * Unlike the two list-based cart methods, adds a single cart product with its offer info, a
	 * cart item id and a quantity.
	 */
	void addCartProductWithOffer(CartProduct cartProduct, OfferInfo offerInfo, String shoppingCartItemId, int quantity);

    String getOfferId();
}
