/*
 * View contract for the basket screen, combining BaseView with OneAppErrorHandlerView and
 * declaring many of its callbacks as show/hide pairs or set...Visible toggles. Besides rendering,
 * it exposes boolean queries a caller can branch on, such as readiness, login, emptiness and
 * dirtiness. It also gives access to the current Cart, the delivery error handler and the delivery
 * partner connector, and it has eight getters that return product ids as List<Long>. Cart
 * validation results arrive through onCartValidated and through the observer returned by
 * getCartInfoObserver.
 */
package com.ralnotra.order.view;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.androidsdk.ordering.network.model.basket.CartInfo;
import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.delivery.DeliveryPartnerConnector;
import com.ralnotra.mcdcoreapp.delivery.OneAppDeliveryErrorFlowHandler;
import com.ralnotra.mcdcoreapp.delivery.OneAppErrorHandlerView;
import com.ralnotra.mcdcoreapp.order.model.CartResponse;
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo;
import com.ralnotra.mcdcoreapp.view.BaseView;
import com.ralnotra.mcduikit.widget.util.AlertType;
import com.ralnotra.order.model.DeliveryBreadCrumbInfo;

import java.util.List;

public interface OrderBasketView extends BaseView, OneAppErrorHandlerView{
    void showCheckoutButton();

    void showCouponPrompt();

    void setCouponVisible(boolean visible);

    void showBasketLoading();

    void showBasketEmpty();

    void showBasketTitle(String title);

    void showBasketRetry();

    void showBasketSnackbar();

    void showBasketAlert();

    void setFulfillmentType(@NonNull AppCoreConstants.FulfillmentType fulfillmentType);

    @NonNull
    String getFormattedMessage(@StringRes int resId, boolean imageMessage, @NonNull Object... args);

    void showAddressPrompt();

    void hideAddressPrompt();

    void hidePaymentPrompt();

    void showItemQuantity(int itemCount);

    void hideBasketTips();

    void hideBasketDialog();

    void setNotificationVisible(boolean visible);

    void hideCheckoutButton();

    void showPaymentPrompt();

    void showBasketHeader();

    void showBasketSummary();

    void setBasketEnabled(boolean enabled);

    void showBasketDialog();

    void showTimeSlot();

    void setSwipeRefresh(boolean refresh);

    void showCouponCode(String couponCode);

    void showBreadCrumb(DeliveryBreadCrumbInfo breadCrumbInfo);

    void hideBreadCrumb();

    void updateCartView(@Nullable Cart cart);

    void setAddressVisible(boolean enabled);

    void showAddressInfo(@NonNull String title, @NonNull String subTitle, @NonNull String locationInstruction, boolean showDefaultInstruction);

    void hideDeliveryPrompt();

    void setLoading(boolean isLoading);

    void setDeliveryVisible(boolean visible);

    void hideCartRefresh();

    void setPriceVisible(boolean visible);

    /**
     * The amount is an int rather than a decimal type.
     */
    void showSavingsAmount(int amount);

    void hideBasketHeader();

    void showCartDetails(Cart cart);

    /**
     * Takes the fulfillment type as a raw int, unlike the FulfillmentType enum that
     * setFulfillmentType takes, so the two calls don't share a typed value.
     */
    void showFulfillmentError(int fulfillmentType, String fulfillmentPayload);

    void showBasketNotice(String notice);

    /**
     * message is the int argument and imageMessage the String one.
     */
    void showBasketMessage(int message, String imageMessage);

    void hidePromoError();

    void showCartPreview(Cart cart);

    void showCartBadge(Cart cart);

    void showBasketError();

    void showRetryMessage();

    void showCartResponse(CartResponse cartResponse);

    /**
     * Each emission pairs a Boolean with a CartInfo; the interface does not say what the Boolean
     * means.
     */
    McDObserver<Pair<Boolean, CartInfo>> getCartInfoObserver();

    void showPromoCode(String promoCode);

    boolean isPromoApplied();

    void showPromoError();

    void hideBasketTitle();

    boolean isOfferAvailable();

    void setOfferVisible(boolean visible);

    void hideBasketAlert();

    void showCartSummary(Cart cart);

    void setCheckoutEnabled(boolean enabled);

    void setFooterVisible(boolean visible);

    void setPromoVisible(boolean visible);

    OneAppDeliveryErrorFlowHandler getDeliveryErrorHandler();

    boolean isLoggedIn();

    void showBasketTips();

    void showStoreStatus(StoreStatusInfo statusInfo);

    void showCartTips();

    boolean isBasketReady();

    boolean isCheckoutReady();

    boolean isFulfillmentValid();

    boolean isPaymentValid();

    Cart getCurrentCart();

    void setHeaderVisible(boolean visible);

    /**
     * orderProduct is typed as Object, so implementations must check its runtime type;
     * adapterPosition is an int position.
     */
    void updateBasketItem(Object orderProduct, int adapterPosition);

    DeliveryPartnerConnector getDeliveryPartner();

    void setButtonVisible(boolean visible);

    void showRestaurantStatus(Restaurant restaurant, StoreStatusInfo statusInfo);

    void clearBasketView();

    void showBasketWarning();

    void hideBasketSummary();

    void showBasketOptions();

    void showCartTotal(Cart cart);

    void hideBasketWarning();

    boolean isBasketDirty();

    void hideBasketSnackbar();

    void showCartRefresh();

    /**
     * This and the seven getters that follow each return a List<Long> of ids; the interface says
     * nothing about null, ordering or duplicates.
     */
    List<Long> getBasketProductIds();

    List<Long> getOfferProductIds();

    List<Long> getComboProductIds();

    List<Long> getRemainingProductIds();

    List<Long> getSwapProductIds();

    List<Long> getRemovedProductIds();

    List<Long> getAddedProductIds();

    List<Long> getUnavailableProductIds();

    boolean isBasketEmpty();

    void dismissBasket();

    void setBasketSpinner(boolean loading);

    void dismissBasketError();

    void showCartItems(Cart cart);

    void onCartValidated(@Nullable Pair<Cart, CartInfo> cartInfoPair, @Nullable McDException exception);

    void showRestaurantMessages(Restaurant restaurant, List<String> messages);

    /**
     * Returns nothing, unlike getCurrentCart, which hands back the Cart directly.
     */
    void getCart();

    void hideEmptyView();

    boolean isAlive();

    boolean isBasketOpen();

    /**
     * Takes an Intent with an int request code, the shape of a start-for-result launch.
     */
    void launchActivityWithAnimation(Intent intent, int requestCode);

    void showErrorNotification(@StringRes int messageRes, boolean isImportant, boolean isDismissible, AlertType alertType);

    void showErrorNotification(String message, boolean isImportant, boolean isDismissible, AlertType alertType);

    /**
     * Shows or ends the cart check a restaurant with check-in (ROA) asks for before checkout.
     */
    void setValidatingCart(boolean validating);

    /**
     * Visibility and loading of the suggestive-sell section have separate setters, so a caller can
     * set each one without the other.
     */
    void setSuggestiveSellVisible(boolean visible);

    void setSuggestiveSellLoading(boolean loading);
}
