/*
 * Builds the choice product-details binding from a 24-slot view array holding the root, five
 * included sections and eighteen id-tagged views. Four variables are stored by setters that each
 * set one dirty bit under a lock and request a rebind. executeBindings snapshots and clears the
 * mask, passes the fragment to the bottom section when its bit or the catch-all bit is set, then
 * runs each include's pending bindings. Invalidation, pending checks and the lifecycle owner are
 * forwarded to all five includes by hand, so adding an include needs an entry in each of those
 * methods.
 */
package com.ralnotra.orderv2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ralnotra.orderv2.BR;
import com.ralnotra.orderv2.R;

public class FragmentOrderPdpChoiceV2BindingImpl extends FragmentOrderPdpChoiceV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 24 slots: 0 is the root LinearLayout, 1 to 5 the includes in the order listed, 6 to 23 the
    // ids below; mapBindings gets the same count.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    // The three arrays are parallel: the name, slot index and layout resource at one position
    // describe one include, all placed inside slot 0.
    sIncludes.setIncludes(0,
        new String[] {"layout_outage_row", "layout_outage_block", "skeleton_order_pdp_choice_customization_v2", "order_pdp_choice_bottom_layout_v2", "order_pdp_choice_edit_bottom_layout_v2"},
        new int[] {1, 2, 3, 4, 5},
        new int[] {R.layout.layout_outage_row, R.layout.layout_outage_block, R.layout.skeleton_order_pdp_choice_customization_v2, R.layout.order_pdp_choice_bottom_layout_v2, R.layout.order_pdp_choice_edit_bottom_layout_v2});
    sViewsWithIds = new SparseIntArray();
    // The index for each id must match the cast order in the private constructor.
    sViewsWithIds.put(R.id.content_layout, 6);
    sViewsWithIds.put(R.id.product_image, 7);
    sViewsWithIds.put(R.id.product_name, 8);
    sViewsWithIds.put(R.id.frozen_beef_text, 9);
    sViewsWithIds.put(R.id.favourites_button, 10);
    sViewsWithIds.put(R.id.product_detailss, 11);
    sViewsWithIds.put(R.id.choice_container, 12);
    sViewsWithIds.put(R.id.choice_subheader_layout, 13);
    sViewsWithIds.put(R.id.choice_subheader_name, 14);
    sViewsWithIds.put(R.id.choice_subheader_name_1, 15);
    sViewsWithIds.put(R.id.choice_view_container, 16);
    sViewsWithIds.put(R.id.customization_header, 17);
    sViewsWithIds.put(R.id.customization_detail, 18);
    sViewsWithIds.put(R.id.customize_ingredients, 19);
    sViewsWithIds.put(R.id.nutrition_ingredients, 20);
    sViewsWithIds.put(R.id.quantity_container, 21);
    sViewsWithIds.put(R.id.quantity, 22);
    sViewsWithIds.put(R.id.bottom_image, 23);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentOrderPdpChoiceV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private FragmentOrderPdpChoiceV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is passed to the base class as the number of local observable field slots.
    super(bindingComponent, root, 5
        , (LayoutOutageRowBinding) bindings[1]
        , (LayoutOutageBlockBinding) bindings[2]
        , (SkeletonOrderPdpChoiceCustomizationV2Binding) bindings[3]
        , (OrderPdpChoiceBottomLayoutV2Binding) bindings[4]
        , (OrderPdpChoiceEditBottomLayoutV2Binding) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[9]
        , (com.ralnotra.mcduikit.widget.FavouritesButton) bindings[10]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[14]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[15]
        , (android.widget.ExpandableListView) bindings[16]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[17]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[18]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[19]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        );
    // Each include is registered as a child of this binding, in the same order as the includes
    // list.
    setContainedBinding(this.layoutOutageRow);
    setContainedBinding(this.layoutOutageBlock);
    setContainedBinding(this.imageSection);
    setContainedBinding(this.bottomLayout);
    setContainedBinding(this.bottomEditLayout);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns only the catch-all bit 0x10, replacing earlier bits, then invalidates each include
      // so the next pass rebinds the whole screen.
      mDirtyFlags = 0x10L;
    }
    layoutOutageRow.invalidateAll();
    layoutOutageBlock.invalidateAll();
    imageSection.invalidateAll();
    bottomLayout.invalidateAll();
    bottomEditLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks the includes in order and stops at the first with pending work; false means this mask
    // and all five child states are clear.
    if (layoutOutageRow.hasPendingBindings()) {
      return true;
    }
    if (layoutOutageBlock.hasPendingBindings()) {
      return true;
    }
    if (imageSection.hasPendingBindings()) {
      return true;
    }
    if (bottomLayout.hasPendingBindings()) {
      return true;
    }
    if (bottomEditLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false; a variable declared only in an include must be set on that
    // include's binding directly.
    if (BR.fragment == variableId) {
      setFragment((com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPChoiceViewModel) variable);
    }
    else if (BR.product == variableId) {
      setProduct((com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade) variable);
    }
    else if (BR.contentLayout == variableId) {
      setContentLayout((android.view.View) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment fragment) {
    this.mFragment = fragment;
    synchronized(this) {
      // Bit 0x1, which together with the catch-all 0x10 decides whether bottomLayout receives the
      // fragment.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPChoiceViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Sets bit 0x2, which keeps hasPendingBindings true until the next pass clears the mask.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setProduct(@Nullable com.ralnotra.orderv2.pdpredesign.adapter.facade.PDPDataFacade product) {
    this.mProduct = product;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.product);
    super.requestRebind();
  }

  /**
   * Stores a caller-supplied View in mContentLayout; the contentLayout view field filled from slot
   * 6 stays unchanged.
   */
  public void setContentLayout(@Nullable android.view.View contentLayout) {
    this.mContentLayout = contentLayout;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.contentLayout);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Base call first, then each include gets the same owner so lifecycle-aware data inside them
    // is observed with it.
    super.setLifecycleOwner(lifecycleOwner);
    layoutOutageRow.setLifecycleOwner(lifecycleOwner);
    layoutOutageBlock.setLifecycleOwner(lifecycleOwner);
    imageSection.setLifecycleOwner(lifecycleOwner);
    bottomLayout.setLifecycleOwner(lifecycleOwner);
    bottomEditLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding observes no fields, so every change notification returns false and causes no
    // rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock; changes made afterwards set fresh bits for another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x11 is bits 0x1 and 0x10: after setProduct alone the mask is 0x4, and 0x4 & 0x11 is 0, so
    // bottomLayout keeps its fragment; after setFragment the mask is 0x1 and the fragment, even
    // null, is passed on.
    com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPChoiceFragment fragment = mFragment;
    // batch finished
    if ((dirtyFlags & 0x11L) != 0) {
      // api target 1

      this.bottomLayout.setFragment(fragment);
    }
    // Includes run after this binding's own step, so bottomLayout can apply a fragment it just
    // received within the same pass.
    executeBindingsOn(layoutOutageRow);
    executeBindingsOn(layoutOutageBlock);
    executeBindingsOn(imageSection);
    executeBindingsOn(bottomLayout);
    executeBindingsOn(bottomEditLayout);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): fragment
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): product
  // flag 3 (0x8L): contentLayout
  // flag 4 (0x10L): null
  // flag mapping end
  //end
}
