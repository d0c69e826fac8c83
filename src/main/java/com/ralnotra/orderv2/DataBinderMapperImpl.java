/*
 * Maps layout ids and view tags to the binding classes for the 34 layouts of this package, and
 * maps binding variable ids back to their names. getDataBinder first translates a layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 34. The switch then picks the
 * matching binding class, and the binding is built only if the view's tag equals that layout's
 * expected tag string. getLayoutId goes the other way, from a tag string back to the layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All three tables are
 * static and filled once when their class is initialised, so every instance shares them and the
 * methods here only read them.
 */
package com.ralnotra.orderv2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.orderv2.databinding.ActivityChooseDeliveryBindingImpl;
import com.ralnotra.orderv2.databinding.CustomProductLayoutV2BindingImpl;
import com.ralnotra.orderv2.databinding.DefaultProductLayoutV2BindingImpl;
import com.ralnotra.orderv2.databinding.FragmentNewPlpV2BindingImpl;
import com.ralnotra.orderv2.databinding.FragmentOrderPdpChoiceV2BindingImpl;
import com.ralnotra.orderv2.databinding.FragmentOrderPdpV2BindingImpl;
import com.ralnotra.orderv2.databinding.FragmentPodSelectionV2BindingImpl;
import com.ralnotra.orderv2.databinding.FragmentProductCustomizationBindingImpl;
import com.ralnotra.orderv2.databinding.FulfillmentSelectorFragmentV2BindingImpl;
import com.ralnotra.orderv2.databinding.ItemCutomizationIngrediantsNewV2BindingImpl;
import com.ralnotra.orderv2.databinding.ItemDimensionV2BindingImpl;
import com.ralnotra.orderv2.databinding.LayoutOutageBlockBindingImpl;
import com.ralnotra.orderv2.databinding.LayoutOutageRowBindingImpl;
import com.ralnotra.orderv2.databinding.OrderPdpButtonLayoutV2BindingImpl;
import com.ralnotra.orderv2.databinding.OrderPdpChoiceBottomLayoutV2BindingImpl;
import com.ralnotra.orderv2.databinding.OrderPdpChoiceEditBottomLayoutV2BindingImpl;
import com.ralnotra.orderv2.databinding.OrderPdpEditBottomLayoutV2BindingImpl;
import com.ralnotra.orderv2.databinding.OrderPdpMealQuantitySelectorLayoutv2BindingImpl;
import com.ralnotra.orderv2.databinding.OrderPlpDefaultItemV2BindingImpl;
import com.ralnotra.orderv2.databinding.PdpEvmCategoryPlaceHolderSkeletonV2BindingImpl;
import com.ralnotra.orderv2.databinding.PdpEvmSkeletonV2BindingImpl;
import com.ralnotra.orderv2.databinding.PlpFooterViewBindingImpl;
import com.ralnotra.orderv2.databinding.PlpHeaderViewV2BindingImpl;
import com.ralnotra.orderv2.databinding.PlpProductItemV2BindingImpl;
import com.ralnotra.orderv2.databinding.PlpSubCategoryFeaturedViewV2BindingImpl;
import com.ralnotra.orderv2.databinding.PlpSubcategoryExpandedTabItemV2BindingImpl;
import com.ralnotra.orderv2.databinding.PlpSubcategoryTitleViewV2BindingImpl;
import com.ralnotra.orderv2.databinding.PodSelectionHorizontalListItemV2BindingImpl;
import com.ralnotra.orderv2.databinding.PodSelectionListItemV2BindingImpl;
import com.ralnotra.orderv2.databinding.PodUnavailableListItemV2BindingImpl;
import com.ralnotra.orderv2.databinding.SinglePdpRowLayoutBindingImpl;
import com.ralnotra.orderv2.databinding.SkeletonOrderPdpChoiceCustomizationV2BindingImpl;
import com.ralnotra.orderv2.databinding.SkeletonOrderPdpSmallGridV2BindingImpl;
import com.ralnotra.orderv2.databinding.ToolbarSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch and a tag entry in
 * InnerLayoutIdLookup. If a layout is added or renamed without updating all four, getDataBinder
 * falls through to null, or getLayoutId returns 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for an unknown
   * key and getDataBinder treats 0 as "not one of this mapper's layouts". Each constant must stay
   * unique and positive.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEDELIVERY = 1;

  private static final int LAYOUT_CUSTOMPRODUCTLAYOUTV2 = 2;

  private static final int LAYOUT_DEFAULTPRODUCTLAYOUTV2 = 3;

  private static final int LAYOUT_FRAGMENTNEWPLPV2 = 4;

  private static final int LAYOUT_FRAGMENTORDERPDPCHOICEV2 = 5;

  private static final int LAYOUT_FRAGMENTORDERPDPV2 = 6;

  private static final int LAYOUT_FRAGMENTPODSELECTIONV2 = 7;

  private static final int LAYOUT_FRAGMENTPRODUCTCUSTOMIZATION = 8;

  private static final int LAYOUT_FULFILLMENTSELECTORFRAGMENTV2 = 9;

  private static final int LAYOUT_ITEMCUTOMIZATIONINGRADIANTSNEWV2 = 10;

  private static final int LAYOUT_ITEMDIMENSIONV2 = 11;

  private static final int LAYOUT_LAYOUTOUTAGEBLOCK = 12;

  private static final int LAYOUT_LAYOUTOUTAGEROW = 13;

  private static final int LAYOUT_ORDERPDPBUTTONLAYOUTV2 = 14;

  private static final int LAYOUT_ORDERPDPCHOICEBOTTOMLAYOUTV2 = 15;

  private static final int LAYOUT_ORDERPDPCHOICEEDITBOTTOMLAYOUTV2 = 16;

  private static final int LAYOUT_ORDERPDPEDITBOTTOMLAYOUTV2 = 17;

  private static final int LAYOUT_ORDERPDPMEALQUANTITYSELECTORLAYOUTV2 = 18;

  private static final int LAYOUT_ORDERPLPDEFAULTITEMV2 = 19;

  private static final int LAYOUT_PDPEVMCATEGORYPLACEHOLDERSKELETONV2 = 20;

  private static final int LAYOUT_PDPEVMSKELETONV2 = 21;

  private static final int LAYOUT_PLPFOOTERVIEW = 22;

  private static final int LAYOUT_PLPHEADERVIEWV2 = 23;

  private static final int LAYOUT_PLPPRODUCTITEMV2 = 24;

  private static final int LAYOUT_PLPSUBCATEGORYFEATUREDVIEWV2 = 25;

  private static final int LAYOUT_PLPSUBCATEGORYEXPANDEDTABITEMV2 = 26;

  private static final int LAYOUT_PLPSUBCATEGORYTITLEVIEWV2 = 27;

  private static final int LAYOUT_PODSELECTIONHORIZONTALLISTITEMV2 = 28;

  private static final int LAYOUT_PODSELECTIONLISTITEMV2 = 29;

  private static final int LAYOUT_PODUNAVAILABLELISTITEMV2 = 30;

  private static final int LAYOUT_SINGLEPDPROWLAYOUT = 31;

  private static final int LAYOUT_SKELETONORDERPDPCHOICECUSTOMIZATIONV2 = 32;

  private static final int LAYOUT_SKELETONORDERPDPSMALLGRIDV2 = 33;

  /**
   * The largest local number, 34, equals the number of layouts and the initial capacity given to
   * both layout lookup tables below.
   */
  private static final int LAYOUT_TOOLBARSEARCH = 34;

  /**
   * Translates an R.layout value into the local number used by the switch in getDataBinder. Being
   * public and static, it is shared by all instances and visible outside the class, and any key
   * missing from it reads back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once at class initialisation, so the table is full before any getDataBinder call on
    // this class. Each line pairs one R.layout constant with its LAYOUT_ number; for example, a
    // lookup of R.layout.activity_choose_delivery yields 1, which selects the first case of the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_delivery, LAYOUT_ACTIVITYCHOOSEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_product_layout_v2, LAYOUT_CUSTOMPRODUCTLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_product_layout_v2, LAYOUT_DEFAULTPRODUCTLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_plp_v2, LAYOUT_FRAGMENTNEWPLPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_pdp_choice_v2, LAYOUT_FRAGMENTORDERPDPCHOICEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_pdp_v2, LAYOUT_FRAGMENTORDERPDPV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pod_selection_v2, LAYOUT_FRAGMENTPODSELECTIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_customization, LAYOUT_FRAGMENTPRODUCTCUSTOMIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fulfillment_selector_fragment_v2, LAYOUT_FULFILLMENTSELECTORFRAGMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cutomization_ingrediants_new_v2, LAYOUT_ITEMCUTOMIZATIONINGRADIANTSNEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dimension_v2, LAYOUT_ITEMDIMENSIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_outage_block, LAYOUT_LAYOUTOUTAGEBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_outage_row, LAYOUT_LAYOUTOUTAGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_pdp_button_layout_v2, LAYOUT_ORDERPDPBUTTONLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_pdp_choice_bottom_layout_v2, LAYOUT_ORDERPDPCHOICEBOTTOMLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_pdp_choice_edit_bottom_layout_v2, LAYOUT_ORDERPDPCHOICEEDITBOTTOMLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_pdp_edit_bottom_layout_v2, LAYOUT_ORDERPDPEDITBOTTOMLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_pdp_meal_quantity_selector_layoutv2, LAYOUT_ORDERPDPMEALQUANTITYSELECTORLAYOUTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_plp_default_item_v2, LAYOUT_ORDERPLPDEFAULTITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_evm_category_place_holder_skeleton_v2, LAYOUT_PDPEVMCATEGORYPLACEHOLDERSKELETONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_evm_skeleton_v2, LAYOUT_PDPEVMSKELETONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_footer_view, LAYOUT_PLPFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_header_view_v2, LAYOUT_PLPHEADERVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_product_item_v2, LAYOUT_PLPPRODUCTITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_sub_category_featured_view_v2, LAYOUT_PLPSUBCATEGORYFEATUREDVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_subcategory_expanded_tab_item_v2, LAYOUT_PLPSUBCATEGORYEXPANDEDTABITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plp_subcategory_title_view_v2, LAYOUT_PLPSUBCATEGORYTITLEVIEWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pod_selection_horizontal_list_item_v2, LAYOUT_PODSELECTIONHORIZONTALLISTITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pod_selection_list_item_v2, LAYOUT_PODSELECTIONLISTITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pod_unavailable_list_item_v2, LAYOUT_PODUNAVAILABLELISTITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_pdp_row_layout, LAYOUT_SINGLEPDPROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_order_pdp_choice_customization_v2, LAYOUT_SKELETONORDERPDPCHOICECUSTOMIZATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skeleton_order_pdp_small_grid_v2, LAYOUT_SKELETONORDERPDPSMALLGRIDV2);
    // The last entry maps to 34, which leaves one key per LAYOUT_ constant above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_search, LAYOUT_TOOLBARSEARCH);
  }

  /**
   * Returns a new list on every call, holding a fresh mapper instance from each of five other
   * packages. The first is the base adapters mapper of the androidx data binding library, and the
   * other four come from sibling packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five additions below, so the list does not need to
    // grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnotra.delivery.DataBinderMapperImpl());
    result.add(new com.ralnotra.mcdcoreapp.DataBinderMapperImpl());
    result.add(new com.ralnotra.mcduikit.DataBinderMapperImpl());
    result.add(new com.ralnotra.order.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For each of the 34 local numbers, the matching case
   * either returns a new binding or throws, so only an unknown layout id leads to a null result.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id absent from the table reads as 0, skips the whole block and ends at return
    // null, while R.layout.toolbar_search reads as 34 and reaches the last case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared in the chosen case. A known layout whose root view
      // carries no tag fails here with a RuntimeException, before any tag comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the literal expected tag rather than on the tag itself, so a tag
      // of another type simply fails the comparison instead of throwing a ClassCastException.
      switch(localizedLayoutId) {
        // For the first layout only the exact string "layout/activity_choose_delivery_0" is
        // accepted; any other value, even another layout's valid tag, falls to the
        // IllegalArgumentException below.
        case  LAYOUT_ACTIVITYCHOOSEDELIVERY: {
          if ("layout/activity_choose_delivery_0".equals(tag)) {
            return new ActivityChooseDeliveryBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout, or
          // with a changed tag, can be told apart from a missing tag, which failed earlier with
          // its own message.
          throw new IllegalArgumentException("The tag for activity_choose_delivery is invalid. Received: " + tag);
        }
        // Every case from here on follows the same pattern: one literal tag, one binding class
        // built with the same component and view, and an IllegalArgumentException naming the
        // layout when the tag differs.
        case  LAYOUT_CUSTOMPRODUCTLAYOUTV2: {
          if ("layout/custom_product_layout_v2_0".equals(tag)) {
            return new CustomProductLayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_product_layout_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTPRODUCTLAYOUTV2: {
          if ("layout/default_product_layout_v2_0".equals(tag)) {
            return new DefaultProductLayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_product_layout_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPLPV2: {
          if ("layout/fragment_new_plp_v2_0".equals(tag)) {
            return new FragmentNewPlpV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_plp_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPDPCHOICEV2: {
          if ("layout/fragment_order_pdp_choice_v2_0".equals(tag)) {
            return new FragmentOrderPdpChoiceV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_pdp_choice_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERPDPV2: {
          if ("layout/fragment_order_pdp_v2_0".equals(tag)) {
            return new FragmentOrderPdpV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_pdp_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODSELECTIONV2: {
          if ("layout/fragment_pod_selection_v2_0".equals(tag)) {
            return new FragmentPodSelectionV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pod_selection_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTCUSTOMIZATION: {
          if ("layout/fragment_product_customization_0".equals(tag)) {
            return new FragmentProductCustomizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_customization is invalid. Received: " + tag);
        }
        case  LAYOUT_FULFILLMENTSELECTORFRAGMENTV2: {
          if ("layout/fulfillment_selector_fragment_v2_0".equals(tag)) {
            return new FulfillmentSelectorFragmentV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fulfillment_selector_fragment_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUTOMIZATIONINGRADIANTSNEWV2: {
          if ("layout/item_cutomization_ingrediants_new_v2_0".equals(tag)) {
            return new ItemCutomizationIngrediantsNewV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cutomization_ingrediants_new_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIMENSIONV2: {
          if ("layout/item_dimension_v2_0".equals(tag)) {
            return new ItemDimensionV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dimension_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOUTAGEBLOCK: {
          if ("layout/layout_outage_block_0".equals(tag)) {
            return new LayoutOutageBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_outage_block is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOUTAGEROW: {
          if ("layout/layout_outage_row_0".equals(tag)) {
            return new LayoutOutageRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_outage_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPDPBUTTONLAYOUTV2: {
          if ("layout/order_pdp_button_layout_v2_0".equals(tag)) {
            return new OrderPdpButtonLayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_pdp_button_layout_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPDPCHOICEBOTTOMLAYOUTV2: {
          if ("layout/order_pdp_choice_bottom_layout_v2_0".equals(tag)) {
            return new OrderPdpChoiceBottomLayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_pdp_choice_bottom_layout_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPDPCHOICEEDITBOTTOMLAYOUTV2: {
          if ("layout/order_pdp_choice_edit_bottom_layout_v2_0".equals(tag)) {
            return new OrderPdpChoiceEditBottomLayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_pdp_choice_edit_bottom_layout_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPDPEDITBOTTOMLAYOUTV2: {
          if ("layout/order_pdp_edit_bottom_layout_v2_0".equals(tag)) {
            return new OrderPdpEditBottomLayoutV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_pdp_edit_bottom_layout_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPDPMEALQUANTITYSELECTORLAYOUTV2: {
          if ("layout/order_pdp_meal_quantity_selector_layoutv2_0".equals(tag)) {
            return new OrderPdpMealQuantitySelectorLayoutv2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_pdp_meal_quantity_selector_layoutv2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPLPDEFAULTITEMV2: {
          if ("layout/order_plp_default_item_v2_0".equals(tag)) {
            return new OrderPlpDefaultItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_plp_default_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PDPEVMCATEGORYPLACEHOLDERSKELETONV2: {
          if ("layout/pdp_evm_category_place_holder_skeleton_v2_0".equals(tag)) {
            return new PdpEvmCategoryPlaceHolderSkeletonV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdp_evm_category_place_holder_skeleton_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PDPEVMSKELETONV2: {
          if ("layout/pdp_evm_skeleton_v2_0".equals(tag)) {
            return new PdpEvmSkeletonV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pdp_evm_skeleton_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PLPFOOTERVIEW: {
          if ("layout/plp_footer_view_0".equals(tag)) {
            return new PlpFooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plp_footer_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PLPHEADERVIEWV2: {
          if ("layout/plp_header_view_v2_0".equals(tag)) {
            return new PlpHeaderViewV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plp_header_view_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PLPPRODUCTITEMV2: {
          if ("layout/plp_product_item_v2_0".equals(tag)) {
            return new PlpProductItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plp_product_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PLPSUBCATEGORYFEATUREDVIEWV2: {
          if ("layout/plp_sub_category_featured_view_v2_0".equals(tag)) {
            return new PlpSubCategoryFeaturedViewV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plp_sub_category_featured_view_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PLPSUBCATEGORYEXPANDEDTABITEMV2: {
          if ("layout/plp_subcategory_expanded_tab_item_v2_0".equals(tag)) {
            return new PlpSubcategoryExpandedTabItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plp_subcategory_expanded_tab_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PLPSUBCATEGORYTITLEVIEWV2: {
          if ("layout/plp_subcategory_title_view_v2_0".equals(tag)) {
            return new PlpSubcategoryTitleViewV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for plp_subcategory_title_view_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PODSELECTIONHORIZONTALLISTITEMV2: {
          if ("layout/pod_selection_horizontal_list_item_v2_0".equals(tag)) {
            return new PodSelectionHorizontalListItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pod_selection_horizontal_list_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PODSELECTIONLISTITEMV2: {
          if ("layout/pod_selection_list_item_v2_0".equals(tag)) {
            return new PodSelectionListItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pod_selection_list_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PODUNAVAILABLELISTITEMV2: {
          if ("layout/pod_unavailable_list_item_v2_0".equals(tag)) {
            return new PodUnavailableListItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pod_unavailable_list_item_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLEPDPROWLAYOUT: {
          if ("layout/single_pdp_row_layout_0".equals(tag)) {
            return new SinglePdpRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_pdp_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONORDERPDPCHOICECUSTOMIZATIONV2: {
          if ("layout/skeleton_order_pdp_choice_customization_v2_0".equals(tag)) {
            return new SkeletonOrderPdpChoiceCustomizationV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_order_pdp_choice_customization_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_SKELETONORDERPDPSMALLGRIDV2: {
          if ("layout/skeleton_order_pdp_small_grid_v2_0".equals(tag)) {
            return new SkeletonOrderPdpSmallGridV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skeleton_order_pdp_small_grid_v2 is invalid. Received: " + tag);
        }
        // Last case, number 34. A new layout needs its own case here with its own tag string;
        // without one, the switch matches nothing and the method returns null for that layout.
        case  LAYOUT_TOOLBARSEARCH: {
          if ("layout/toolbar_search_0".equals(tag)) {
            return new ToolbarSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when its local
    // number has no case in the switch; this mapper then builds no binding for the view.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. In this class it builds no binding: every
   * path either returns null or throws the missing-tag RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: an unknown id gives 0 and goes straight to
    // the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout a missing tag still throws, so
      // the null below is reached either with a tagged first view or with an unknown layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout value, the inverse of the tag checks in
   * getDataBinder. A null tag and any string that is not a key in InnerLayoutIdLookup both give 0,
   * so 0 means "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 at once for a null tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/plp_footer_view_0" gives R.layout.plp_footer_view, while
    // "layout/plp_footer_view_1" is not a key, so the map returns null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so the not-found case is turned
    // into 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name from InnerBrLookup. SparseArray.get returns null for
   * a missing key, so ids with no entry give null; for example, 53 gives "viewModel", 54 gives
   * null and 56 gives "item".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from tag string to layout id, read here only by getLayoutId. Because it is a nested
   * static class, its static block runs on the first use of this class rather than when the outer
   * class is initialised.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 34 entries, one per layout. Each key is the same tag string that the matching case in
     * getDataBinder accepts, so any change to a tag must be made in both places.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Filled once during class initialisation. A duplicated key here would replace the earlier
      // entry, since HashMap.put overwrites the existing value.
      sKeys.put("layout/activity_choose_delivery_0", R.layout.activity_choose_delivery);
      sKeys.put("layout/custom_product_layout_v2_0", R.layout.custom_product_layout_v2);
      sKeys.put("layout/default_product_layout_v2_0", R.layout.default_product_layout_v2);
      sKeys.put("layout/fragment_new_plp_v2_0", R.layout.fragment_new_plp_v2);
      sKeys.put("layout/fragment_order_pdp_choice_v2_0", R.layout.fragment_order_pdp_choice_v2);
      sKeys.put("layout/fragment_order_pdp_v2_0", R.layout.fragment_order_pdp_v2);
      sKeys.put("layout/fragment_pod_selection_v2_0", R.layout.fragment_pod_selection_v2);
      sKeys.put("layout/fragment_product_customization_0", R.layout.fragment_product_customization);
      sKeys.put("layout/fulfillment_selector_fragment_v2_0", R.layout.fulfillment_selector_fragment_v2);
      sKeys.put("layout/item_cutomization_ingrediants_new_v2_0", R.layout.item_cutomization_ingrediants_new_v2);
      sKeys.put("layout/item_dimension_v2_0", R.layout.item_dimension_v2);
      sKeys.put("layout/layout_outage_block_0", R.layout.layout_outage_block);
      sKeys.put("layout/layout_outage_row_0", R.layout.layout_outage_row);
      sKeys.put("layout/order_pdp_button_layout_v2_0", R.layout.order_pdp_button_layout_v2);
      sKeys.put("layout/order_pdp_choice_bottom_layout_v2_0", R.layout.order_pdp_choice_bottom_layout_v2);
      sKeys.put("layout/order_pdp_choice_edit_bottom_layout_v2_0", R.layout.order_pdp_choice_edit_bottom_layout_v2);
      sKeys.put("layout/order_pdp_edit_bottom_layout_v2_0", R.layout.order_pdp_edit_bottom_layout_v2);
      sKeys.put("layout/order_pdp_meal_quantity_selector_layoutv2_0", R.layout.order_pdp_meal_quantity_selector_layoutv2);
      sKeys.put("layout/order_plp_default_item_v2_0", R.layout.order_plp_default_item_v2);
      sKeys.put("layout/pdp_evm_category_place_holder_skeleton_v2_0", R.layout.pdp_evm_category_place_holder_skeleton_v2);
      sKeys.put("layout/pdp_evm_skeleton_v2_0", R.layout.pdp_evm_skeleton_v2);
      sKeys.put("layout/plp_footer_view_0", R.layout.plp_footer_view);
      sKeys.put("layout/plp_header_view_v2_0", R.layout.plp_header_view_v2);
      sKeys.put("layout/plp_product_item_v2_0", R.layout.plp_product_item_v2);
      sKeys.put("layout/plp_sub_category_featured_view_v2_0", R.layout.plp_sub_category_featured_view_v2);
      sKeys.put("layout/plp_subcategory_expanded_tab_item_v2_0", R.layout.plp_subcategory_expanded_tab_item_v2);
      sKeys.put("layout/plp_subcategory_title_view_v2_0", R.layout.plp_subcategory_title_view_v2);
      sKeys.put("layout/pod_selection_horizontal_list_item_v2_0", R.layout.pod_selection_horizontal_list_item_v2);
      sKeys.put("layout/pod_selection_list_item_v2_0", R.layout.pod_selection_list_item_v2);
      sKeys.put("layout/pod_unavailable_list_item_v2_0", R.layout.pod_unavailable_list_item_v2);
      sKeys.put("layout/single_pdp_row_layout_0", R.layout.single_pdp_row_layout);
      sKeys.put("layout/skeleton_order_pdp_choice_customization_v2_0", R.layout.skeleton_order_pdp_choice_customization_v2);
      sKeys.put("layout/skeleton_order_pdp_small_grid_v2_0", R.layout.skeleton_order_pdp_small_grid_v2);
      sKeys.put("layout/toolbar_search_0", R.layout.toolbar_search);
    }
  }

  // Binding variable ids and their names.
  public static class InnerBrLookup {
    /**
     * Keys run from 0 to 53 and then continue at 55 and 56, so 54 has no name and
     * convertBrIdToString returns null for it. The capacity of 54 is only a starting size, and the
     * SparseArray grows to take the two later keys.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(54);

    static {
      // Entries are not inserted in key order (1 comes before 0), but SparseArray keeps its keys
      // sorted whatever the insertion order, so lookups are unaffected.
      sKeys.put(1, "OrderPDPModel");
      // Key 0 is the only name with a leading underscore; every other key from 1 up maps to a
      // single variable name.
      sKeys.put(0, "_all");
      sKeys.put(2, "accesibilityAbbreviationView");
      sKeys.put(3, "accesibilityNameView");
      sKeys.put(4, "accesibilityView");
      sKeys.put(5, "accessibilityView");
      sKeys.put(6, "adapter");
      sKeys.put(7, "availablePODItem");
      sKeys.put(8, "callback");
      sKeys.put(9, "callbacks");
      sKeys.put(10, "cartProduct");
      sKeys.put(11, "categoryTitle");
      sKeys.put(12, "choiceIndex");
      sKeys.put(13, "choiceType");
      sKeys.put(14, "deliveryVM");
      sKeys.put(15, "dimensionAbbreviation");
      sKeys.put(16, "dimensionName");
      sKeys.put(17, "dimensionNameValue");
      sKeys.put(18, "fulFillmentSelectionVM");
      sKeys.put(19, "isDimensionProductOutage");
      sKeys.put(20, "isItemFocused");
      sKeys.put(21, "isOnOutage");
      sKeys.put(22, "isProductOutage");
      sKeys.put(23, "itemAnimator");
      sKeys.put(24, "itemDecoration");
      sKeys.put(25, "layoutManager");
      sKeys.put(26, "listener");
      sKeys.put(27, "loyaltyOptInViewModel");
      sKeys.put(28, "orderCancellationClickListener");
      sKeys.put(29, "orderPLPViewModel");
      sKeys.put(30, "pODSelectionMade");
      sKeys.put(31, "pdpChoiceViewModelv2");
      sKeys.put(32, "pdpFragment");
      sKeys.put(33, "pdpMealFragmentv2");
      sKeys.put(34, "pdpMealViewModel");
      sKeys.put(35, "pdpMealViewModelv2");
      sKeys.put(36, "pdpViewModel");
      sKeys.put(37, "pickupVM");
      sKeys.put(38, "placeItemVM");
      sKeys.put(39, "plpViewModel");
      sKeys.put(40, "position");
      sKeys.put(41, "product");
      sKeys.put(42, "quantity");
      sKeys.put(43, "rootFragment");
      sKeys.put(44, "rootMealFragment");
      sKeys.put(45, "rootMealViewModel");
      sKeys.put(46, "rootPdpViewModel");
      sKeys.put(47, "shimmerImageView");
      sKeys.put(48, "shimmerImageViewPDP");
      sKeys.put(49, "showCustomize");
      sKeys.put(50, "summaryModel");
      sKeys.put(51, "uberEtaFeeVm");
      sKeys.put(52, "unavailablePODItem");
      sKeys.put(53, "viewModel");
      // The last two keys, 55 and 56, lie beyond the gap at 54; any new variable id added here
      // must not reuse an existing key, or its put would replace that name.
      sKeys.put(55, "selected");
      sKeys.put(56, "item");
    }
  }
}
