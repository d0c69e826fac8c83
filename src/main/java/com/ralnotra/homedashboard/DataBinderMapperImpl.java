/*
 * Lets Android data binding build binding objects for this module's twenty layouts, and translate
 * layout tags and variable ids into resource ids and names. A layout resource id is first mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 20. The root view's tag is then
 * compared with the one string expected for that layout before the matching BindingImpl is
 * constructed. Layout ids that are not in the lookup yield null, and collectDependencies lists
 * five other mappers. getLayoutId and convertBrIdToString read two nested static tables whose tag
 * strings and names must stay in step with the switch and with BR.
 */
package com.ralnotra.homedashboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.homedashboard.databinding.DealForTodayItemLoyBindingImpl;
import com.ralnotra.homedashboard.databinding.DealViewallItemLoyBindingImpl;
import com.ralnotra.homedashboard.databinding.FlexFragmentHomeDashboardDeliveryErrorTileBindingImpl;
import com.ralnotra.homedashboard.databinding.FlexOrderCancelledStatusTileBindingImpl;
import com.ralnotra.homedashboard.databinding.FlexOrderDeliveredStatusTileBindingImpl;
import com.ralnotra.homedashboard.databinding.FlexOrderInProgressStatusTileBindingImpl;
import com.ralnotra.homedashboard.databinding.FlexOrderOnWayStatusTileBindingImpl;
import com.ralnotra.homedashboard.databinding.FlexPreparingOrderStatusTileBindingImpl;
import com.ralnotra.homedashboard.databinding.FragmentHomeDashboardCurbsideOrderHeroBindingImpl;
import com.ralnotra.homedashboard.databinding.FragmentHomeDashboardDeliveryErrorBindingImpl;
import com.ralnotra.homedashboard.databinding.FragmentHomeOptinCheckoutBindingImpl;
import com.ralnotra.homedashboard.databinding.FragmentOalOrderHeroBindingImpl;
import com.ralnotra.homedashboard.databinding.HomeDealAdapterLoyBindingImpl;
import com.ralnotra.homedashboard.databinding.LayoutBonusTileFragmentBindingImpl;
import com.ralnotra.homedashboard.databinding.OneAppHomeDeliveryFragmentBindingImpl;
import com.ralnotra.homedashboard.databinding.OrderCancelledStatusCardBindingImpl;
import com.ralnotra.homedashboard.databinding.OrderDeliveredStatusCardBindingImpl;
import com.ralnotra.homedashboard.databinding.OrderInProgressStatusCardBindingImpl;
import com.ralnotra.homedashboard.databinding.OrderOnWayStatusCardBindingImpl;
import com.ralnotra.homedashboard.databinding.PreparingOrderStatusCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Builds a new list of five mappers on every call. Because both getDataBinder methods return
     * null for layouts outside this module, callers can try these mappers for such layouts.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        // The first entry is the base-adapters mapper from the androidx data binding library; the
        // other four come from com.ralnotra packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ralnotra.mcdcoreapp.DataBinderMapperImpl());
        result.add(new com.ralnotra.mcduikit.DataBinderMapperImpl());
        result.add(new com.ralnotra.order.DataBinderMapperImpl());
        result.add(new com.ralnotra.orderv2.DataBinderMapperImpl());
        return result;
    }

    /**
     * The local layout numbers run from 1 to 20 with no gaps, following the alphabetical order of
     * the layout names. 0 is left unused because SparseIntArray.get returns 0 for a key it lacks,
     * and getDataBinder reads 0 as a layout from another module.
     */
    private static final int LAYOUT_DEALFORTODAYITEMLOY = 1;

    private static final int LAYOUT_DEALVIEWALLITEMLOY = 2;

    private static final int LAYOUT_FLEXFRAGMENTHOMEDASHBOARDDELIVERYERRORTILE = 3;

    private static final int LAYOUT_FLEXORDERCANCELLEDSTATUSTILE = 4;

    private static final int LAYOUT_FLEXORDERDELIVEREDSTATUSTILE = 5;

    private static final int LAYOUT_FLEXORDERINPROGRESSSTATUSTILE = 6;

    private static final int LAYOUT_FLEXORDERONWAYSTATUSTILE = 7;

    private static final int LAYOUT_FLEXPREPARINGORDERSTATUSTILE = 8;

    private static final int LAYOUT_FRAGMENTHOMEDASHBOARDCURBSIDEORDERHERO = 9;

    private static final int LAYOUT_FRAGMENTHOMEDASHBOARDDELIVERYERROR = 10;

    private static final int LAYOUT_FRAGMENTHOMEOPTINCHECKOUT = 11;

    private static final int LAYOUT_FRAGMENTOALORDERHERO = 12;

    private static final int LAYOUT_HOMEDEALADAPTERLOY = 13;

    private static final int LAYOUT_LAYOUTBONUSTILEFRAGMENT = 14;

    private static final int LAYOUT_ONEAPPHOMEDELIVERYFRAGMENT = 15;

    private static final int LAYOUT_ORDERCANCELLEDSTATUSCARD = 16;

    private static final int LAYOUT_ORDERDELIVEREDSTATUSCARD = 17;

    private static final int LAYOUT_ORDERINPROGRESSSTATUSCARD = 18;

    private static final int LAYOUT_ORDERONWAYSTATUSCARD = 19;

    private static final int LAYOUT_PREPARINGORDERSTATUSCARD = 20;

    /**
     * Maps R.layout resource ids to the local numbers above. Its capacity of 20 equals its number
     * of entries, and the static block fills it once, when the class loads.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Adding a layout to this module takes a put here, a constant above, a case in
        // getDataBinder and a tag entry in InnerLayoutIdLookup; if any of these is missing, the
        // layout's binding is never built.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deal_for_today_item_loy, LAYOUT_DEALFORTODAYITEMLOY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.deal_viewall_item_loy, LAYOUT_DEALVIEWALLITEMLOY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_fragment_home_dashboard_delivery_error_tile, LAYOUT_FLEXFRAGMENTHOMEDASHBOARDDELIVERYERRORTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_order_cancelled_status_tile, LAYOUT_FLEXORDERCANCELLEDSTATUSTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_order_delivered_status_tile, LAYOUT_FLEXORDERDELIVEREDSTATUSTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_order_in_progress_status_tile, LAYOUT_FLEXORDERINPROGRESSSTATUSTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_order_on_way_status_tile, LAYOUT_FLEXORDERONWAYSTATUSTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_preparing_order_status_tile, LAYOUT_FLEXPREPARINGORDERSTATUSTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_dashboard_curbside_order_hero, LAYOUT_FRAGMENTHOMEDASHBOARDCURBSIDEORDERHERO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_dashboard_delivery_error, LAYOUT_FRAGMENTHOMEDASHBOARDDELIVERYERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_optin_checkout, LAYOUT_FRAGMENTHOMEOPTINCHECKOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oal_order_hero, LAYOUT_FRAGMENTOALORDERHERO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_deal_adapter_loy, LAYOUT_HOMEDEALADAPTERLOY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bonus_tile_fragment, LAYOUT_LAYOUTBONUSTILEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.one_app_home_delivery_fragment, LAYOUT_ONEAPPHOMEDELIVERYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_cancelled_status_card, LAYOUT_ORDERCANCELLEDSTATUSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_delivered_status_card, LAYOUT_ORDERDELIVEREDSTATUSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_in_progress_status_card, LAYOUT_ORDERINPROGRESSSTATUSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_on_way_status_card, LAYOUT_ORDERONWAYSTATUSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preparing_order_status_card, LAYOUT_PREPARINGORDERSTATUSCARD);
    }

    /**
     * Returns the binding for a single root view. It returns null when layoutId is not one of this
     * module's layouts, and throws when the view's tag is missing or does not match.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.order_on_way_status_card looks up as 19. That selects the case
        // expecting the tag layout/order_on_way_status_card_0, which builds
        // OrderOnWayStatusCardBindingImpl.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A result of 0 means the id was not found, so every check is skipped and the method
        // returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, a root view without a tag counts as an error, not a miss, so the
            // call throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value from 1 to 20 that the lookup can return has a case here. A positive
            // value without a case would drop through to the final null return.
            switch(localizedLayoutId) {
                case  LAYOUT_DEALFORTODAYITEMLOY: {
                    // Because equals is called on the literal, any tag that is not exactly this
                    // String fails the match and reaches the IllegalArgumentException below. That
                    // covers a tag for another layout or a non-String tag, and the exception
                    // message includes the tag received.
                    if ("layout/deal_for_today_item_loy_0".equals(tag)) {
                        return new DealForTodayItemLoyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for deal_for_today_item_loy is invalid. Received: " + tag);
                }
                case  LAYOUT_DEALVIEWALLITEMLOY: {
                    if ("layout/deal_viewall_item_loy_0".equals(tag)) {
                        return new DealViewallItemLoyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for deal_viewall_item_loy is invalid. Received: " + tag);
                }
                case  LAYOUT_FLEXFRAGMENTHOMEDASHBOARDDELIVERYERRORTILE: {
                    if ("layout/flex_fragment_home_dashboard_delivery_error_tile_0".equals(tag)) {
                        return new FlexFragmentHomeDashboardDeliveryErrorTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_fragment_home_dashboard_delivery_error_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_FLEXORDERCANCELLEDSTATUSTILE: {
                    if ("layout/flex_order_cancelled_status_tile_0".equals(tag)) {
                        return new FlexOrderCancelledStatusTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_order_cancelled_status_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_FLEXORDERDELIVEREDSTATUSTILE: {
                    if ("layout/flex_order_delivered_status_tile_0".equals(tag)) {
                        return new FlexOrderDeliveredStatusTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_order_delivered_status_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_FLEXORDERINPROGRESSSTATUSTILE: {
                    if ("layout/flex_order_in_progress_status_tile_0".equals(tag)) {
                        return new FlexOrderInProgressStatusTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_order_in_progress_status_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_FLEXORDERONWAYSTATUSTILE: {
                    if ("layout/flex_order_on_way_status_tile_0".equals(tag)) {
                        return new FlexOrderOnWayStatusTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_order_on_way_status_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_FLEXPREPARINGORDERSTATUSTILE: {
                    if ("layout/flex_preparing_order_status_tile_0".equals(tag)) {
                        return new FlexPreparingOrderStatusTileBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for flex_preparing_order_status_tile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEDASHBOARDCURBSIDEORDERHERO: {
                    if ("layout/fragment_home_dashboard_curbside_order_hero_0".equals(tag)) {
                        return new FragmentHomeDashboardCurbsideOrderHeroBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_dashboard_curbside_order_hero is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEDASHBOARDDELIVERYERROR: {
                    if ("layout/fragment_home_dashboard_delivery_error_0".equals(tag)) {
                        return new FragmentHomeDashboardDeliveryErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_dashboard_delivery_error is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOMEOPTINCHECKOUT: {
                    if ("layout/fragment_home_optin_checkout_0".equals(tag)) {
                        return new FragmentHomeOptinCheckoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home_optin_checkout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTOALORDERHERO: {
                    if ("layout/fragment_oal_order_hero_0".equals(tag)) {
                        return new FragmentOalOrderHeroBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_oal_order_hero is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEDEALADAPTERLOY: {
                    if ("layout/home_deal_adapter_loy_0".equals(tag)) {
                        return new HomeDealAdapterLoyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_deal_adapter_loy is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBONUSTILEFRAGMENT: {
                    if ("layout/layout_bonus_tile_fragment_0".equals(tag)) {
                        return new LayoutBonusTileFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bonus_tile_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ONEAPPHOMEDELIVERYFRAGMENT: {
                    if ("layout/one_app_home_delivery_fragment_0".equals(tag)) {
                        return new OneAppHomeDeliveryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for one_app_home_delivery_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERCANCELLEDSTATUSCARD: {
                    if ("layout/order_cancelled_status_card_0".equals(tag)) {
                        return new OrderCancelledStatusCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_cancelled_status_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERDELIVEREDSTATUSCARD: {
                    if ("layout/order_delivered_status_card_0".equals(tag)) {
                        return new OrderDeliveredStatusCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_delivered_status_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERINPROGRESSSTATUSCARD: {
                    if ("layout/order_in_progress_status_card_0".equals(tag)) {
                        return new OrderInProgressStatusCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_in_progress_status_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ORDERONWAYSTATUSCARD: {
                    if ("layout/order_on_way_status_card_0".equals(tag)) {
                        return new OrderOnWayStatusCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_on_way_status_card is invalid. Received: " + tag);
                }
                case  LAYOUT_PREPARINGORDERSTATUSCARD: {
                    if ("layout/preparing_order_status_card_0".equals(tag)) {
                        return new PreparingOrderStatusCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preparing_order_status_card is invalid. Received: " + tag);
                }
            }
        }
        // This return is reached only when the lookup gave 0, because every case above either
        // returns a binding or throws.
        return null;
    }

    /**
     * This multi-view variant returns null whenever it does not throw, so this mapper builds no
     * binding from several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which keeps that index in
        // range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a known layout, a missing tag throws just
            // as it does in the single-view method.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // A known layout whose first view has a tag also ends here, with null.
        return null;
    }

    /**
     * Looks up the R.layout id for a root-view tag string, giving 0 for a null or unknown tag. For
     * example, layout/home_deal_adapter_loy_0 gives R.layout.home_deal_adapter_loy.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Testing for null before unboxing stops a missing key from throwing a
        // NullPointerException when the Integer is converted to int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a binding id, or null for any id outside 0 to 57, since
     * SparseArray.get yields null for a missing key. For example, 56 gives clickHandler, the value
     * BR.clickHandler holds.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Tag-to-layout table read by getLayoutId. Its 20 keys are exactly the tag strings the switch
     * in getDataBinder accepts, so a tag changed in one place must be changed in the other.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            // The values are R.layout resource ids, not the local numbers from 1 to 20, so a
            // result of getLayoutId can be fed back into INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/deal_for_today_item_loy_0", R.layout.deal_for_today_item_loy);
            sKeys.put("layout/deal_viewall_item_loy_0", R.layout.deal_viewall_item_loy);
            sKeys.put("layout/flex_fragment_home_dashboard_delivery_error_tile_0", R.layout.flex_fragment_home_dashboard_delivery_error_tile);
            sKeys.put("layout/flex_order_cancelled_status_tile_0", R.layout.flex_order_cancelled_status_tile);
            sKeys.put("layout/flex_order_delivered_status_tile_0", R.layout.flex_order_delivered_status_tile);
            sKeys.put("layout/flex_order_in_progress_status_tile_0", R.layout.flex_order_in_progress_status_tile);
            sKeys.put("layout/flex_order_on_way_status_tile_0", R.layout.flex_order_on_way_status_tile);
            sKeys.put("layout/flex_preparing_order_status_tile_0", R.layout.flex_preparing_order_status_tile);
            sKeys.put("layout/fragment_home_dashboard_curbside_order_hero_0", R.layout.fragment_home_dashboard_curbside_order_hero);
            sKeys.put("layout/fragment_home_dashboard_delivery_error_0", R.layout.fragment_home_dashboard_delivery_error);
            sKeys.put("layout/fragment_home_optin_checkout_0", R.layout.fragment_home_optin_checkout);
            sKeys.put("layout/fragment_oal_order_hero_0", R.layout.fragment_oal_order_hero);
            sKeys.put("layout/home_deal_adapter_loy_0", R.layout.home_deal_adapter_loy);
            sKeys.put("layout/layout_bonus_tile_fragment_0", R.layout.layout_bonus_tile_fragment);
            sKeys.put("layout/one_app_home_delivery_fragment_0", R.layout.one_app_home_delivery_fragment);
            sKeys.put("layout/order_cancelled_status_card_0", R.layout.order_cancelled_status_card);
            sKeys.put("layout/order_delivered_status_card_0", R.layout.order_delivered_status_card);
            sKeys.put("layout/order_in_progress_status_card_0", R.layout.order_in_progress_status_card);
            sKeys.put("layout/order_on_way_status_card_0", R.layout.order_on_way_status_card);
            sKeys.put("layout/preparing_order_status_card_0", R.layout.preparing_order_status_card);
        }
    }

    /**
     * Binding-id-to-name table read by convertBrIdToString. The six ids declared in this package's
     * BR class map here to their own field names.
     */
    public static class InnerBrLookup {
        /**
         * Sized 58 for ids 0 through 57, with no gaps.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(58);

        static {
            // SparseArray keeps its keys sorted whatever the insertion order, so putting 1 before
            // 0 does not change lookups.
            sKeys.put(1, "OrderPDPModel");
            // Id 0 is _all. Ids 1 to 55 follow the character-code order of their names, which puts
            // OrderPDPModel at 1 ahead of every lowercase name.
            sKeys.put(0, "_all");
            sKeys.put(2, "accesibilityAbbreviationView");
            sKeys.put(3, "accesibilityNameView");
            sKeys.put(4, "accesibilityView");
            sKeys.put(5, "accessibilityView");
            sKeys.put(6, "adapter");
            sKeys.put(7, "availablePODItem");
            sKeys.put(8, "bonusTileDetailsViewModel");
            sKeys.put(9, "callback");
            sKeys.put(10, "callbacks");
            sKeys.put(11, "cartProduct");
            sKeys.put(12, "categoryTitle");
            sKeys.put(13, "choiceIndex");
            sKeys.put(14, "choiceType");
            sKeys.put(15, "deliveryVM");
            sKeys.put(16, "dimensionAbbreviation");
            sKeys.put(17, "dimensionName");
            sKeys.put(18, "dimensionNameValue");
            sKeys.put(19, "fulFillmentSelectionVM");
            sKeys.put(20, "handler");
            sKeys.put(21, "isDimensionProductOutage");
            sKeys.put(22, "isItemFocused");
            sKeys.put(23, "isOnOutage");
            sKeys.put(24, "isProductOutage");
            sKeys.put(25, "itemAnimator");
            sKeys.put(26, "itemDecoration");
            sKeys.put(27, "layoutManager");
            sKeys.put(28, "listener");
            sKeys.put(29, "loyaltyOptInViewModel");
            sKeys.put(30, "orderCancellationClickListener");
            sKeys.put(31, "orderPLPViewModel");
            sKeys.put(32, "pODSelectionMade");
            sKeys.put(33, "pdpChoiceViewModelv2");
            sKeys.put(34, "pdpFragment");
            sKeys.put(35, "pdpMealFragmentv2");
            sKeys.put(36, "pdpMealViewModel");
            sKeys.put(37, "pdpMealViewModelv2");
            sKeys.put(38, "pdpViewModel");
            sKeys.put(39, "pickupVM");
            sKeys.put(40, "placeItemVM");
            sKeys.put(41, "plpViewModel");
            sKeys.put(42, "position");
            sKeys.put(43, "product");
            sKeys.put(44, "quantity");
            sKeys.put(45, "rootFragment");
            sKeys.put(46, "rootMealFragment");
            sKeys.put(47, "rootMealViewModel");
            sKeys.put(48, "rootPdpViewModel");
            sKeys.put(49, "shimmerImageView");
            sKeys.put(50, "shimmerImageViewPDP");
            sKeys.put(51, "showCustomize");
            sKeys.put(52, "summaryModel");
            sKeys.put(53, "uberEtaFeeVm");
            sKeys.put(54, "unavailablePODItem");
            sKeys.put(55, "viewModel");
            // clickHandler and fragment come after viewModel, outside that order. Their ids, 56
            // and 57, must keep matching BR.clickHandler and BR.fragment.
            sKeys.put(56, "clickHandler");
            sKeys.put(57, "fragment");
        }
    }
}
