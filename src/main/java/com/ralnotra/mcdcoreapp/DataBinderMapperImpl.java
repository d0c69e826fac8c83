/*
 * Picks the generated binding class for a view of one of this module's two bound layouts, and maps
 * layout tags and BR ids back for the data-binding runtime. A layout id is first turned into a
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then checked against the tag that
 * layout expects, and only a match builds a binding. Layouts this mapper does not hold are left to
 * the mappers that collectDependencies returns.
 */
package com.ralnotra.mcdcoreapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.mcdcoreapp.databinding.FragmentLoyaltySplashInterrupterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding mapper of the core module: which binding class each of its bound layouts gets.
 * Adding a layout takes a local id, a lookup entry, a switch case and an InnerLayoutIdLookup key.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get gives 0 for a key it does not hold, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTLOYALTYSPLASHINTERRUPTER = 1;

  private static final int LAYOUT_LOYALTYOPTINSHEET = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loyalty_splash_interrupter, LAYOUT_FRAGMENTLOYALTYSPLASHINTERRUPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loyalty_opt_in_sheet, LAYOUT_LOYALTYOPTINSHEET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id this module does not own gives 0 here and falls through to the null at the end.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_FRAGMENTLOYALTYSPLASHINTERRUPTER: {
          // The tag must match exactly, "_0" suffix included, so a view inflated from some other
          // layout fails loudly instead of getting the wrong binding class.
          if ("layout/fragment_loyalty_splash_interrupter_0".equals(tag)) {
            return new FragmentLoyaltySplashInterrupterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_splash_interrupter is invalid. Received: " + tag);
        }
        case LAYOUT_LOYALTYOPTINSHEET: {
          if ("layout/loyalty_opt_in_sheet_0".equals(tag)) {
            return new com.ralnotra.mcdcoreapp.databinding.LoyaltyOptInSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_opt_in_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Turns a tag such as "layout/loyalty_opt_in_sheet_0" back into its R.layout id; an unknown
    // tag gives 0, as a null one does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, "_all", is known; SparseArray.get gives null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base-adapters mapper and the UI kit's mapper answer for the layouts this one returns
    // null for.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnotra.mcduikit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_loyalty_splash_interrupter_0", R.layout.fragment_loyalty_splash_interrupter);
      sKeys.put("layout/loyalty_opt_in_sheet_0", R.layout.loyalty_opt_in_sheet);
    }
  }
}
