/*
 * View contract for the order wall fragment, combining OrderBaseFulfillmentFragmentView and
 * RecentOrderView with its own callbacks for loading, errors, lists, footer, status, breadcrumbs,
 * deals and menus. Category data comes as an optional McdDealCategory plus a non-null list of
 * McdMenuCategory. Errors come as an McDException with showAlert and isFatal flags. Boolean
 * queries such as isViewActive and isFragmentLoaded let callers check state first.
 */
package com.ralnotra.order.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotra.androidsdk.core.McDException;
import com.ralnotra.androidsdk.restaurant.network.model.StoreMenuTypeCalendar;
import com.ralnotra.mcdcoreapp.order.model.StoreStatusInfo;
import com.ralnotra.mcduikit.widget.util.AlertType;
import com.ralnotra.order.fragment.OrderBaseFulfillmentFragmentView;
import com.ralnotra.order.model.DeliveryBreadCrumbInfo;
import com.ralnotra.order.model.McdDealCategory;
import com.ralnotra.plpredesign.model.McdMenuCategory;

import java.util.List;

/*UI interaction for all the deals listing*/
public interface OrderFragmentView extends OrderBaseFulfillmentFragmentView, RecentOrderView {

    void setFragmentEnabled(boolean enabled);

    /**
     * Takes seven arguments; the last is typed AlertType although it is named
     * confirmationCallback, and alert and loading are independent flags.
     */
    void showFragmentAlert(String title, int iconRes, String message, boolean alert, boolean loading, String errorCode, AlertType confirmationCallback);

    void showFragmentEmpty();

    int getFragmentCount();

    void setFragmentVisible(boolean visible);

    void showFragmentSwap();

    boolean isFragmentVisible();

    void hideFragmentFooter();

    String getFragmentTitle();

    void showFragmentLoading();

    void hideFragmentLoading();

    void showFragmentBreadCrumb(DeliveryBreadCrumbInfo breadCrumbInfo);

    void clearFragmentList();

    void hideFragmentStatus();

    void showFragmentRetry();

    void showFragmentFooter();

    void showFragmentStatus(StoreStatusInfo statusInfo);

    void showDealCategory(McdDealCategory category);

    void showFragmentMessage(String offerMessage, String confirmText, String pageTitle);

    /**
     * dealCategory may be null but menus must not be, so a caller with no menus passes an empty
     * list.
     */
    void showDealMenu(@Nullable McdDealCategory dealCategory, @NonNull List<McdMenuCategory> menus);

    void showFragmentException(McDException exception);

    void showMenuCalendar(StoreMenuTypeCalendar menuTypeCalendar);

    void showFragmentTitle(String title);

    void setFragmentRefreshing(boolean refreshing);

    void setDealsVisible(boolean visible);

    void setMenuVisible(boolean visible);

    void setRecentOrdersVisible(boolean visible);

    boolean isFragmentLoaded();

    boolean isDealsEnabled();

    String getMenuTitle();

    String getDealsTitle();

    String getFragmentSubtitle();

    String getSelectedCategoryName();

    String getFragmentTag();

    void showFragmentError(@NonNull McDException exception, boolean showAlert, boolean isFatal);

    /**
     * Redeclares clearRecentOrders from RecentOrderView with the same signature, so one
     * implementation serves both interfaces.
     */
    @Override
    void clearRecentOrders();

    // What the order wall presenter's observers (presenter/OrderWall*Observer) tell the view.

    boolean isViewActive();

    void clearCategories();

    /**
     * Same shape as showDealMenu: an optional deal category and a non-null list.
     */
    void showCategories(@Nullable McdDealCategory dealCategory, @NonNull List<McdMenuCategory> categories);

    void hideLoading();

    void setCartLoading(boolean loading);

    /**
     * Cart, deals and ETA fee each have their own loading setter, so each section's loading state
     * is set separately.
     */
    void setDealsLoading(boolean loading);

    void setEtaFeeLoading(boolean loading);

    void showFulfillmentError(@Nullable McDException exception);

    void showEtaFee();

    void showError(@NonNull McDException exception, boolean showAlert, boolean isFatal);

}
