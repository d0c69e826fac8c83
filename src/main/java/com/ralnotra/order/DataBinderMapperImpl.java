/*
 * Resolves the order module's three binding layouts. getDataBinder turns a layout resource id into
 * a small internal number, checks the inflated root's tag against that layout's expected tag and
 * builds its binding. getLayoutId maps a tag back to the resource id, and convertBrIdToString
 * names a variable id. Any id or tag outside these layouts yields null or 0, and
 * collectDependencies lists the other mappers that can answer for those.
 */
package com.ralnotra.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotra.order.databinding.ActivityDataConsentBindingImpl;
import com.ralnotra.order.databinding.ActivityOrderCancellationBindingImpl;
import com.ralnotra.order.databinding.FragmentRoaOrderConfirmationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The order module's part of the data-binding registry: its binding layouts and their variables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 must
   * mean the layout is not this module's.
   */
  private static final int LAYOUT_ACTIVITYDATACONSENT = 1;

  private static final int LAYOUT_ACTIVITYORDERCANCELLATION = 2;

  private static final int LAYOUT_FRAGMENTROAORDERCONFIRMATION = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_consent, LAYOUT_ACTIVITYDATACONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_cancellation, LAYOUT_ACTIVITYORDERCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_roa_order_confirmation, LAYOUT_FRAGMENTROAORDERCONFIRMATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout of another module looks up as 0, skips to the null at the end, and is
    // left to a dependency's mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root of a known layout without a tag cannot be checked, so it fails at once instead of
      // getting a wrong binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDATACONSENT: {
          // The tag must match exactly; the right layout id with any other tag throws instead of
          // returning null.
          if ("layout/activity_data_consent_0".equals(tag)) {
            return new ActivityDataConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCANCELLATION: {
          if ("layout/activity_order_cancellation_0".equals(tag)) {
            return new ActivityOrderCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROAORDERCONFIRMATION: {
          if ("layout/fragment_roa_order_confirmation_0".equals(tag)) {
            return new FragmentRoaOrderConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_roa_order_confirmation is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Roots given as several views are never bound here. A null or empty array returns null, and a
    // known layout is tag-checked but has no case below, so it also ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same value the internal lookup uses for not found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 6 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper and the UI kit mapper can resolve the layouts and variable ids that
    // this class answers with null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralnotra.mcduikit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys and names mirror the BR constants one for one.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "fragment");
      sKeys.put(3, "availablePOD");
      sKeys.put(4, "adapter");
      sKeys.put(5, "orderPLPViewModel");
      sKeys.put(6, "layoutManager");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Each key is the tag string that getDataBinder demands for that layout, so both lookups
      // agree.
      sKeys.put("layout/activity_data_consent_0", R.layout.activity_data_consent);
      sKeys.put("layout/activity_order_cancellation_0", R.layout.activity_order_cancellation);
      sKeys.put("layout/fragment_roa_order_confirmation_0", R.layout.fragment_roa_order_confirmation);
    }
  }
}
