/*
 * Declares the ordering module on top of McdModuleInteractor's screen launching: the cart with its
 * products and offers, checked-out and recent orders, catalog and outage data per restaurant,
 * delivery and pickup fulfilment, line items of picked-up orders, favourites, and price, energy
 * and disclaimer texts of products. Calls that reach storage or the network return RxJava Singles
 * or one Flowable, so callers subscribe for the result or error; others answer through
 * McDAsyncListener, McDListener or McDObserver callbacks. Many setter and getter pairs hold module
 * state between screens, and isCurbsideModeEnable is the only member with a body here.
 */
package com.ralnotra.mcdcoreapp.helper.interfaces;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.core.network.factory.RootStorage;
import com.ralnotra.androidsdk.core.observer.McDObserver;
import com.ralnotra.androidsdk.ordering.network.model.basket.Cart;
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;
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
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuCategory;
import com.ralnotra.androidsdk.ordering.network.model.catalog.MenuType;
import com.ralnotra.androidsdk.ordering.network.model.catalog.Product;
import com.ralnotra.androidsdk.ordering.network.model.catalog.RecipeItem;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderFulfilmentInfo;
import com.ralnotra.androidsdk.ordering.network.model.request.OrderRequestInfo;
import com.ralnotra.androidsdk.restaurant.network.model.RestaurantService;
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar;
import com.ralnotra.common.interactor.AppConfiguration;
import com.ralnotra.mcdcoreapp.common.AppCoreConstants;
import com.ralnotra.mcdcoreapp.common.interfaces.FulfillmentSelection;
import com.ralnotra.mcdcoreapp.listeners.McDAsyncListener;
import com.ralnotra.mcdcoreapp.listeners.McDListener;
import com.ralnotra.mcdcoreapp.model.CheckInDataModel;
import com.ralnotra.multiplatform.models.LightProduct;
import com.ralnotra.order.util.AuthenticationResponse;
import com.ralnotra.order.util.AvailablePaymentModels;
import com.ralnotra.order.util.CheckedOutOrder;
import com.ralnotra.order.util.Drink;
import com.ralnotra.order.util.DriverLocationInfo;
import com.ralnotra.order.util.FeeModifier;
import com.ralnotra.order.util.FoodMenuItem;
import com.ralnotra.order.util.MenuSubCategory;
import com.ralnotra.order.util.OrderDiscount;
import com.ralnotra.order.util.OrderLineItem;
import com.ralnotra.order.util.PaymentCardCharge;
import com.ralnotra.order.util.ProductLocalDataSource;
import com.ralnotra.order.util.RewardedProduct;
import com.ralnotra.order.util.SummaryItem;
import com.ralnotra.order.util.TimeSlot;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.android.gms.maps.model.LatLng;
import com.ralnotra.mcdcoreapp.common.model.DealProductSet;
import com.ralnotra.mcdcoreapp.common.model.EnergyTextValue;
import com.ralnotra.mcdcoreapp.common.model.PriceCalorieViewModel;
import com.ralnotra.mcdcoreapp.model.DeliveryStatusInfo;
import com.ralnotra.mcdcoreapp.order.model.PriceEnergyDisclaimerInfo;

/**
 * The ordering module and its screens.
 */
public abstract class OrderModuleInteractor extends McdModuleInteractor {

    public abstract boolean isFoundationalCheckIn();

    /** Curbside mode is a configuration that is off unless an ordering module turns it on. */
    public boolean isCurbsideModeEnable() {
        // Being concrete, it needs no override in a module that leaves curbside out; callers then
        // always get false.
        return false;
    }

    /**
     * filterAllProducts and filterProducts both map a Product list to a Product list;
     * filterAllProductsV2 and lightFilterProducts do the same for LightProduct lists.
     */
    public abstract List<Product> filterAllProducts(List<Product> products);

    public abstract List<Product> filterProducts(List<Product> products);

    public abstract List<LightProduct> filterAllProductsV2(List<LightProduct> lightProducts);

    public abstract List<LightProduct> lightFilterProducts(List<LightProduct> products);

    public abstract long getAddedToOrderFadeOutTime();

    public abstract void getAndSavePaymentMethods();

    /**
     * getAnyCategoryById and getMenuCategoryById share this shape: an int id in, a Single of
     * MenuCategory out.
     */
    public abstract Single<MenuCategory> getAnyCategoryById(int categoryId);

    public abstract int getCartStatus();

    public abstract ArrayList<Integer> getCategoryExcludedList();

    public abstract String getCategoryName(MenuCategory category);

    public abstract String getCheckedOutOrderId();

    /**
     * getCheckedOutOrder and getCheckedOutOrderNewIfExpired both emit an Order through a Single,
     * while getCheckedOutOrderId answers synchronously.
     */
    public abstract Single<Order> getCheckedOutOrder();

    public abstract Single<Order> getCheckedOutOrderNewIfExpired();

    public abstract Single<CartProduct> getCompleteCartProduct(CartProduct cartProduct);

    /**
     * Overload of the method above that adds a flag and a quantity; both emit the completed
     * CartProduct through a Single.
     */
    public abstract Single<CartProduct> getCompleteCartProduct(CartProduct cartProduct, boolean flag, int quantity);

    public abstract Single<Order> getCompleteOrder();

    /**
     * Four members yield the cart: this and getCurrentCartResponse as Singles, getCurrentCart and
     * getCurrentCartFromHelper synchronously.
     */
    public abstract Single<Cart> getCurrentCartFromStorage();

    public abstract Cart getCurrentCart();

    public abstract Single<Cart> getCurrentCartResponse();

    public abstract StoreMenuTypeCalendar getCurrentMenuTypeCalendarItem(Restaurant restaurant);

    public abstract int getCurrentPODType();

    /**
     * Returns a boxed Long, so the id can be null, unlike the int of getCartStoreId.
     */
    public abstract Long getCurrentRestaurantId();

    public abstract Restaurant getCurrentRestaurant();

    public abstract View getDealSummaryTaxDisclaimerView(ViewGroup group);

    public abstract int getDefaultQuantity(RecipeItem item);

    public abstract String getDeliveryCheckoutDeepLink();

    public abstract String getDeliveryOrderDeepLink();

    /**
     * getOrderBasketFragment and getOrderBasketLightFragment each hand back a Fragment for the
     * caller to show.
     */
    public abstract Fragment getOrderBasketFragment();

    /**
     * The pickup and delivery switch of a deal's order, kept with the given fragment.
     */
    public abstract FulfillmentSelection getFulfillmentSelectionViewModel(Fragment fragment);

    public abstract void addIngredientsForComboProducts(FoodMenuItem foodMenuItem);

    public abstract int getTotalBagCount();

    public abstract boolean isBagfeeNeeded();

    /**
     * getPodErrorList and setPodErrorList read and write an ArrayList of strings.
     */
    public abstract ArrayList<String> getPodErrorList();

    public abstract void setPodErrorList(ArrayList<String> podErrorList);

    /**
     * Reports completion through an McDAsyncListener of String rather than a return value.
     */
    public abstract void clearAllCart(McDAsyncListener<String> cb);

    public abstract void setCurrentCarouselPosition(int carouselPosition);

    public abstract void addOrderProductsToCart(Order order, Map<String, Product> availableProductHashMap, boolean isReOrder);

    public abstract Fragment getOrderBasketLightFragment();

    public abstract int getTotalEnergyFromOrder(Order mOrder);

    public abstract List<SummaryItem> showCalorieInfoForECF(List<SummaryItem> summaryItemsList, SummaryItem summaryItem);

    /**
     * Takes a starting amount and a list of charge models of any element type and returns a
     * double.
     */
    public abstract double getTotalDueAmounts(double mTotalDueFinalAmount, List<?> chargeModels);

    public abstract void notifyDataSetChanged();

    /**
     * getOrderInfoNewOrderIfExpired, getOrderInfo, getRecentCompletedOrder and getRecentOrders
     * return Single<?>, so the element type is left open and callers cast what they receive.
     */
    public abstract Single<?> getOrderInfoNewOrderIfExpired();

    public abstract Single<?> getOrderInfo();

    /**
     * The QR code comes back as a String through the listener; the sibling below does the same for
     * an order id instead of a store id.
     */
    public abstract void getQRCodeForStoreID(Context context, long storeID, McDAsyncListener<String> scanQRCodeListener);

    public abstract void getQRCodeForOrderID(Context context, String orderId, McDAsyncListener<String> scanQRCodeListener);

    /**
     * The only Flowable here, so it may emit more than one value for the one product id.
     */
    public abstract Flowable<?> getProducts(int productId);

    public abstract Single<OrderStatus> getOrderStatus(String orderId);

    public abstract boolean isOrderLive(Order order);

    public abstract List<String> getOptions();

    public abstract String getOrderedItemsPrice(double price);

    public abstract boolean isDineInOrder();

    public abstract int getOperationMode();

    public abstract int getPriceType();

    public abstract void setProductVariants(Product product);

    public abstract String getProductUnit(String productCode);

    public abstract String getRecentOrderNameOrderWall(String orderId, List<CartProduct> cartProducts, Context context, boolean addDot);

    public abstract ProductLocalDataSource getProductLocalDataSource();

    public abstract void addProductsQuantity(FoodMenuItem mFoodMenuItem, int virtualProductQuantity, double multiplier);

    public abstract boolean areSubProductsForComboOrMealAvailable(FoodMenuItem foodMenuItem, HashMap<String, Object> availableProducts);

    public abstract boolean isAddToCartButtonDisabled();

    public abstract Single<?> getRecentCompletedOrder();

    public abstract Single<?> getRecentOrders(int limit);

    public abstract boolean isModifyProductAvailable(CartProduct cartProduct);

    public abstract boolean isROAOrderPending();

    public abstract boolean isRoaOrderInKitchen();

    public abstract void getRoaReleaseOrderHelper();

    public abstract void handleDeliveryCheckedOutOrderResponse(McDBaseActivity activity, Cart cart, McDException mcDException);

    /**
     * Takes the rewarded products with the delivery flag, the delivery provider's name and a
     * double total.
     */
    public abstract void addECFReward(ArrayList<RewardedProduct> rewardedProductList, boolean isDeliveryOrder, String deliveryProviderName, double totalAmount);

    public abstract void resetToInitialState(ArrayList<String> finalBasketErrorList, boolean creatingTicket, boolean hasFeeDisclaimerInfo, AvailablePaymentModels pickedPaymentToView, boolean changeOrderStateToSummary);

    /**
     * Reads a store id out of the given Intent as a long.
     */
    public abstract long getStoreIDFromIntent(Intent intent);

    /**
     * Takes the ids as an int array and emits a list of Products through the Single.
     */
    public abstract Single<List<Product>> getProductsByIds(int[] discountedRewardIds);

    /**
     * Reduces an array of int flags to a single int.
     */
    public abstract int determineErrorScreenRedirection(int[] redirectionFlagList);

    public abstract Single<Product> getProductDetails(int id);

    public abstract String determineScreenBasedOnResponseCode(String responseCode);

    /**
     * Emits the Cart together with its CartInfo as an androidx Pair.
     */
    public abstract Single<Pair<Cart, CartInfo>> validateCart();

    /**
     * The cart mutations from here to addOfferToCart each take one product, offer or id list and
     * emit a Boolean through a Single.
     */
    public abstract Single<Boolean> addNoBagProductToCart(CartProduct it);

    public abstract Single<Boolean> addProductToCart(CartProduct product);

    public abstract Single<Boolean> deleteProductFromCart(CartProduct products);

    public abstract Single<Boolean> deleteProductByProductIdsFromCart(List<Long> productIds);

    public abstract Single<Boolean> addOfferToCart(CartOffer offer);

    /**
     * The CartOffer arrives through the Single, so the conversion can run asynchronously.
     */
    public abstract Single<CartOffer> convertOfferInfoToCartOffer(OfferInfo offerInfo);

    public abstract Single<Order> completeOrder(OrderFulfilmentInfo orderFullFilmentInfo);

    /**
     * Takes the storage, an int type and count, product ids and a force flag, and emits a Boolean.
     */
    public abstract Single<Boolean> editOrder(RootStorage storage, int type, int count, List<Long> productIds, boolean forceUpdate);

    public abstract void clearCacheForRecentOrdersAfterCheckIn();

    /**
     * Overloaded further down by clearCacheData(boolean).
     */
    public abstract void clearCacheData();

    public abstract void cleanUp();

    public abstract void clearOrder();

    public abstract String formatQuantity(double quantity);

    public abstract boolean checkNonFoodTypeCostExclusive(CartProduct product);

    public abstract boolean checkFragmentType(Fragment fragment, int identifier);

    public abstract List<CartProduct> getSubProductsWithDefaultQuantities(CartProduct cartProduct);

    public abstract int getChoiceDefaultQuantity(CartProduct cartProduct, String choiceIdentifier, int quantity);

    public abstract boolean checkIfCvvNeeded();

    public abstract void clearPromotionBasketInfo();

    /**
     * These three take an McDObserver of Boolean in place of a return value; the second
     * completeROAKitchenOrderForCounter also takes the CheckedOutOrder.
     */
    public abstract void cancelOrder(McDObserver<Boolean> observer);

    public abstract void completeROAKitchenOrderForCounter(McDObserver<Boolean> observer);

    public abstract void completeROAKitchenOrderForCounter(CheckedOutOrder checkedOutOrder, McDObserver<Boolean> observer);

    public abstract List<Integer> getEta();

    public abstract boolean isCostExclusive(List<FeeModifier> productFeeModifiers);

    public abstract boolean checkIfCouponIsValid(String couponCode, List<OrderDiscount> availableOrderDiscounts);

    public abstract boolean checkNonFoodTypeTonsRestrictions(double tons);

    /**
     * Overloaded: this form takes a schedule flag and the current offers, the later form a
     * delivery flag, product names and pairings; both emit a Boolean.
     */
    public abstract Single<Boolean> fetchRestaurantCatalog(long restaurantId, boolean shouldApplySchedule, List<Map<String, ?>> currentOffers);

    public abstract Single<Boolean> updateRestaurantCatalog(long storeId);

    /**
     * The outage updates take a store id and code list, and fetchAndUpdateOutageProductCodes takes
     * only the store id; each emits a Boolean.
     */
    public abstract Single<Boolean> updateOutageCode(long storeId, List<String> outageCodes);

    public abstract Single<Boolean> updateOutageProductCodes(long storeId, List<String> outageCodes);

    public abstract Single<Boolean> fetchAndUpdateOutageProductCodes(long storeId);

    public abstract void clearFavouriteProductList();

    /**
     * Overloaded further down by a form with no arguments.
     */
    public abstract void updateFavouriteProductList(List<CartProduct> products);

    public abstract void addProductToLocalFavorite(CartProduct selectedItem, String from);

    public abstract Single<String> fetchDeliveryOrderStatus();

    public abstract void deleteRecentCachedDeliveryOrder();

    public abstract void clearDeliveryPartnerAuthData(Activity activity);

    /**
     * Returns an androidx Pair of an Integer and a list of strings, computed from the names, the
     * special-product flag, the quantity bounds and an int status.
     */
    public abstract Pair<Integer, List<String>> deleteBsxOOccBundleAndFreeItem(List<String> productName, boolean isSpecialProduct, int initialQty, int minOrderQty, int maxOrderQty, int orderStatus);

    /**
     * getCategoryProducts and getPreviousCategoryProducts both look up a MenuSubCategory by int
     * index.
     */
    public abstract MenuSubCategory getCategoryProducts(int index);

    public abstract MenuSubCategory getPreviousCategoryProducts(int index);

    public abstract void addProductToCartFromDelivery(CartProduct product);

    public abstract void onPickedFromAddressProvider(int pickerSource);

    public abstract String getClosestStoreTime(String DDPData);

    /**
     * getCartStoreId returns an int, while setSelectedStore and setLastStoreIdSelected take a
     * boxed Integer.
     */
    public abstract int getCartStoreId();

    public abstract void setSelectedStore(Integer cartStoreId);

    public abstract void setLastStoreIdSelected(Integer cartStoreId);

    public abstract PaymentCardCharge getCartCard1(CheckedOutOrder checkedOutOrder, PaymentCardCharge paymentCard);

    /**
     * setMyFoodOrderLineItemsList and getMyFoodOrderLineItemsList write and read a list of Orders.
     */
    public abstract void setMyFoodOrderLineItemsList(List<Order> myFoodOrders);

    public abstract List<Order> getMyFoodOrderLineItemsList();

    /**
     * setRemovedOrderLineItem pairs with getRemovedOrderLineItem;
     * getRemovedOrderLineItemFromHelper returns the same element type.
     */
    public abstract void setRemovedOrderLineItem(List<OrderLineItem> pickedUpOrders);

    public abstract List<OrderLineItem> getRemovedOrderLineItem();

    /**
     * addLineItemToPickedUpOrdersList, clearMyFoodPickupLineItems, getMyFoodPickupLineItems and
     * setPickedUpOrdersInHelper all work on OrderLineItem values.
     */
    public abstract void addLineItemToPickedUpOrdersList(OrderLineItem lineItem);

    public abstract void clearMyFoodPickupLineItems();

    public abstract List<OrderLineItem> getMyFoodPickupLineItems();

    public abstract void setPickedUpOrdersInHelper(List<OrderLineItem> pickedUpOrders);

    public abstract DriverLocationInfo getDriverLocationInfo();

    /**
     * getLineItemStartIndex and getLineItemEndIndex each return an int index.
     */
    public abstract int getLineItemStartIndex();

    public abstract int getLineItemEndIndex();

    public abstract void onTrackOrderBottomSheetDismissed();

    public abstract boolean isDeviceAuthorized(String retailStoreId);

    /**
     * setEditOrderNumber and getEditOrderNumber write and read one String.
     */
    public abstract void setEditOrderNumber(String editOrderNumber);

    public abstract String getEditOrderNumber();

    public abstract boolean isAuthenticated();

    public abstract void handleAuthenticationResponse(Context context, AuthenticationResponse response);

    /**
     * Takes an ArrayList and returns a List of the same CartProduct element type.
     */
    public abstract List<CartProduct> getCartProductList(ArrayList<CartProduct> arrayList);

    public abstract int getOrderState();

    public abstract boolean isMaxDeliveryRadiusApplied();

    /**
     * Turns a list of time slots into a list of Long values.
     */
    public abstract List<Long> getTimeStampMap(List<TimeSlot> inStoreTimeSlots);

    public abstract Single<CartProduct> convertProductToCartProduct(Product product);

    public abstract int getPromoLevel();

    public abstract void captureDeliveryHomeScreenInfo();

    public abstract String getCheckedOutOrderDisplayTitle(Order order);

    /**
     * A LinkedHashMap keeps its keys in insertion order, so iteration follows the order in which
     * dates were added.
     */
    public abstract java.util.LinkedHashMap<java.util.Date, java.util.List<String>> getMenuSCList();

    public abstract String getMenuSCListCacheTimeForDisplay();

    public abstract Cart getCurrentCartFromHelper();

    public abstract List<OrderLineItem> getRemovedOrderLineItemFromHelper();

    /**
     * Returns a Drink; setComplimentaryMealAdded takes a boolean.
     */
    public abstract Drink getDrink();

    public abstract void setComplimentaryMealAdded(boolean added);

    public abstract String dataForNutrition(CartProduct product, String[] args);

    public abstract void showMessage(String message);

    public abstract void resetQRPlayWithFriendsOrder();

    public abstract void fetchOrderHistory(int channel, int version);

    public abstract void fetchFscDeliveryDetails();

    public abstract String getDisplayTitle();

    public abstract String getDeliveryPartnerDeepLinkURI();

    public abstract String getDeliveryPartnerPackageName();

    public abstract String getDeliveryPartnerPlayStorePackageName();

    /**
     * Overloaded further down by a form that takes a PriceCalorieViewModel instead of a
     * CartProduct.
     */
    public abstract double getDisplayCalories(CartProduct product);

    public abstract String getEyebrowTagForDealType(OfferInfo offerInfo, Context context);

    public abstract CartProduct getFinalSelectedIngredientOrderProduct(CartProduct cartProduct);

    public abstract String getFulfillmentType();

    public abstract Single<List<Order>> getListOfFoundationalCheckInOrders();

    public abstract String getLocalizedMessage(McDException exception);

    public abstract String getLocationNumber(CheckInDataModel checkInDataModel);

    public abstract void getMarketCatalog();

    /**
     * Emits the categories through a Single; refresh is passed through as a flag.
     */
    public abstract Single<List<MenuCategory>> getMenuCategories(boolean refresh);

    public abstract Single<MenuCategory> getMenuCategoryById(int categoryId);

    /**
     * getMenuTypes and getMenuTypesAsync share the same Single<List<MenuType>> return type.
     */
    public abstract Single<List<MenuType>> getMenuTypes();

    public abstract Single<List<MenuType>> getMenuTypesAsync();

    public abstract Single<Boolean> getNearestRestaurantCatalog(Restaurant restaurant);

    /**
     * Returns a long id; includeExpired is passed through as a flag.
     */
    public abstract long getOfferId(boolean includeExpired);

    public abstract double getTotalValue(CartProduct cartProduct, OrderOfferProduct orderOfferProduct);

    public abstract String getTotalizeExceptionMessage();

    public abstract List<RestaurantService> getWeekOpeningHourServices(Restaurant restaurant);

    public abstract boolean handleDeliveryDisabledProducts();

    public abstract void handleROACancellationReleaseErrorResponse(Activity activity, McDException mcDException);

    public abstract void handleROAFulfillmentChangeErrorResponse(Activity activity, McDException mcDException);

    public abstract Single<Boolean> hasRecentOrders();

    public abstract boolean hasValidQuantity();

    public abstract boolean isAddToMobileOrderSupported(String category, List<String> orders);

    public abstract boolean isAllProductsOutage(List<Product> products);

    public abstract boolean isAlreadyShownHalfScreenYourLocationScreen();

    /**
     * Returns a boxed Boolean, so null is a possible answer beside true and false.
     */
    public abstract Boolean isBagOrNoBag(long totalItemCount, AppConfiguration configuration);

    /**
     * isBogoOffer reads OrderOfferProduct lists, isBogoOffers ProductSet lists, and isBogoDeal
     * further down DealProductSet lists.
     */
    public abstract boolean isBogoOffer(List<OrderOfferProduct> offers);

    public abstract boolean isBogoOffers(List<ProductSet> offers);

    public abstract boolean isCartPendingForCheckInAvailable();

    public abstract boolean isCategoryExclusionEnabled();

    public abstract boolean isDeliverEnabled();

    public abstract boolean isDeliveryOrderAvailableAndNotExpired();

    public abstract boolean isDeliveryOrderCheckedOut();

    public abstract boolean isDuplicateProduct(CartProduct newProduct, CartProduct existingProduct);

    public abstract boolean isFulfillmentTypeDelivery();

    public abstract boolean isLocationPermissionEnabled(Context context);

    public abstract boolean isLocationServicesEnabled();

    public abstract boolean isOpenNowFilterEnabled();

    public abstract boolean isOrderCheckinCodeExpired();

    public abstract boolean isOrderInProgress();

    public abstract boolean isOrderWallHeaderFooterRedesignEnabled();

    public abstract boolean isPODErrorExists();

    public abstract boolean isPendingCheckInAvailable();

    public abstract boolean isPendingOrderForCheckinAvailable();

    public abstract boolean isPendingOrderModified();

    public abstract boolean isProductCodeInOutage(Product product);

    public abstract boolean isProductDisabledForPOD(Product cartProduct);

    public abstract boolean isROAOrderCancelled();

    public abstract boolean isROAOrderStatusPending();

    public abstract boolean isReCheckoutDisabledForSameOrder();

    public abstract boolean isShowProductsOutage();

    /**
     * This launcher takes the result code before the Activity and no animation type, unlike the
     * three below.
     */
    public abstract void launchAddressEntryScreen(int resultCode, Activity activity);

    /**
     * The AnimationType is the enum that McdModuleInteractor.getTransition maps to enter and exit
     * animations; null, NONE and any type that method does not list map to none.
     */
    public abstract void launchAddressListScreen(Activity activity, int resultCode, AppCoreConstants.AnimationType animationType);

    public abstract void launchFeeAndETAScreen(Activity activity, int resultCode, AppCoreConstants.AnimationType animationType);

    public abstract void launchUberAddressScreen(Activity activity, int resultCode, AppCoreConstants.AnimationType animationType, String screenName, boolean fromSignIn);

    public abstract boolean openOrderExists();

    public abstract void performOrderStatusSuccessAction(OrderStatus orderStatus);

    public abstract void performTelemetryForStorClosePopup(Restaurant data, String vendor);

    public abstract void resetVariables();

    public abstract void restrictUIIfRequired(Activity activity);

    /**
     * setPODErrorExists pairs with isPODErrorExists.
     */
    public abstract void setPODErrorExists(boolean podErrorExists);

    public abstract boolean shouldShowNutritionInfo();

    public abstract boolean shouldShowNutritionTable();

    public abstract void switchToMultipleChoices(CartProduct cartProduct);

    public abstract void removeBagOrNoBagFromCustomerOrderProduct(List<CartProduct> cartProducts, AppConfiguration configuration);

    public abstract void setSavedOrder();

    public abstract void setCurrentRestaurant(Restaurant currentRestaurant);

    /**
     * Returns a String although it is a setter by name.
     */
    public abstract String setFavNameIfInFavorites(Restaurant restaurant);

    /**
     * setTotalizeExceptionMessage pairs with getTotalizeExceptionMessage.
     */
    public abstract void setTotalizeExceptionMessage(String totalizeErrorMessage);

    public abstract void setIsPendingOrderModified(boolean isPendingOrderForModify);

    /**
     * Returns an Intent, built from the one passed in and the pickup flag, for the caller to use.
     */
    public abstract Intent setIntentForPickUpSetting(Intent intent, boolean isPickUp);

    public abstract void stopPollingForAttendedOrderStatus();

    /**
     * Emits the OrderStatus through a Single; stopPollingForAttendedOrderStatus above is its
     * counterpart.
     */
    public abstract Single<OrderStatus> pollForAttendedOrderStatus();

    public abstract boolean shouldShowErrorOnRecentAndFavorite();

    public abstract void resetFrozenBeefHelper();

    public abstract void resetCartInfo();

    public abstract void resetOrderInfo();

    /**
     * Takes the two image views, an int array of label icons and an int duration.
     */
    public abstract void setAnimationOnOrderImage(ImageView currentImage, ImageView orderImage, int[] labelIconArray, int duration);

    public abstract boolean shouldFilterDaypartProducts();

    public abstract void removeProductFromLocalFavorite(String favoriteId, CartProduct product);

    public abstract void updateFavouriteProductList();

    public abstract void setFromRecentsAndFaves(boolean isFromRecentsAndFaves);

    public abstract void clearCacheData(boolean isClearCache);

    public abstract boolean showFavouriteD2BOrdering();

    /**
     * Overload of fetchRestaurantCatalog taking a delivery flag, product names and pairings.
     */
    public abstract Single<Boolean> fetchRestaurantCatalog(long restaurantID, boolean isDelivery, List<String> products, List<Map<String, ?>> pairings);

    public abstract void setRestaurantDayPart(Restaurant restaurant);

    /**
     * Takes the restaurant id and order id and emits a Boolean.
     */
    public abstract Single<Boolean> updateCurrentOrderRestaurantId(long restaurantId, String orderId);

    public abstract void setOrderSentCardUp(boolean orderSentCardUp);

    /**
     * Emits the placed Order together with its OrderInfo as a Pair; the int label and the cvv
     * string go in with the request.
     */
    public abstract Single<Pair<Order, OrderInfo>> placeOrder(OrderRequestInfo orderRequestInfo, int orderLabelEnum, String cvv);

    /**
     * Takes the raw McDListener type, so no type argument is checked for the listener.
     */
    public abstract Single<Boolean> reOrder(RecentOrder recentOrder, McDListener listener);

    public abstract void resetSelectedDayPart();

    public abstract void resetFulfillmentSettings();

    public abstract void resetPriceType();

    public abstract void setActionOnPickup(boolean isActionOnPickup);

    public abstract void switchToPickUpFulfillment(FragmentActivity fragmentActivity);

    /**
     * setPendingOrderForCheckinAvailable pairs with isPendingOrderForCheckinAvailable.
     */
    public abstract void setPendingOrderForCheckinAvailable(boolean availablePendingOrderForCheckIn);

    /**
     * Answers through an McDObserver of Boolean instead of a return value.
     */
    public abstract void retainBasketForROAReleaseError(McDObserver<Boolean> observer);

    public abstract Single<Boolean> switchToDeliveryBasket();

    public abstract void showNotificationOnBasket(boolean showNotification);

    /**
     * Takes the Cart and emits a Boolean through a Single.
     */
    public abstract Single<Boolean> removeRoaBag(Cart cart);

    /** The delivery order in progress, as the delivery module persisted it; null when there is none. */
    public abstract DeliveryStatusInfo getDeliveryStatusInfo();

    /** The price, energy and disclaimer texts of a product, for the product's code. */
    public abstract PriceEnergyDisclaimerInfo getProductDetails(PriceCalorieViewModel model, String productCode, boolean showEnergy);

    /** The length of the price text shown for a product. */
    public abstract int getPriceTextLength(Product productToDisplay, PriceCalorieViewModel priceEnergyViewModel);

    /** What accessibility reads for a reward's price. */
    public abstract String getTextOfAccessibilityForReward(PriceCalorieViewModel model, String displayPriceText, Context context, String dropdownMenuItemName);

    /** The second calorie value shown for a product (a range's upper end). */
    public abstract double getSecondaryDisplayCalories(PriceCalorieViewModel model);

    /** The fee's price, energy and disclaimer texts again once the basket is created. */
    public abstract PriceEnergyDisclaimerInfo restoreFeeAfterCreatingBasket(PriceEnergyDisclaimerInfo feePriceEnergyDisclaimerInfo);

    /** Looks a place up by its id; the listener gets its position. */
    public abstract void getPlaceDetailsById(String placeId, McDAsyncListener<LatLng> listener);

    /** The energy text of a product; the listener gets it. */
    public abstract void getEnergyValue(PriceCalorieViewModel model, McDListener<EnergyTextValue> listener);

    /** Whether a deal's product sets make it a buy-one-get-one deal. */
    public abstract boolean isBogoDeal(List<DealProductSet> deals);

    /** The calories shown for a product. */
    public abstract double getDisplayCalories(PriceCalorieViewModel priceCalorieViewModel);

    /** Keeps the delivery order in progress. */
    public abstract void persistDeliveryStatusInfo(DeliveryStatusInfo deliveryStatusInfo);
}
