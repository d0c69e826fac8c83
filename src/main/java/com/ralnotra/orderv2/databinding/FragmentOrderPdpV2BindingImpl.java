/*
 * Concrete binding for the product details layout. On construction it maps the inflated tree into
 * an array of 19 slots and passes them to the parent constructor. It then registers the three
 * included layouts as nested bindings and marks everything dirty. Setting the fragment or view
 * model sets a bit in mDirtyFlags and requests a rebind. executeBindings reads and clears the
 * flags under the instance lock, forwards only the changed variables to the button layout binding,
 * then runs the nested bindings. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the three nested bindings.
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

public class FragmentOrderPdpV2BindingImpl extends FragmentOrderPdpV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root layout, includes three layouts at slots 1, 2 and 18; the three arrays are
    // parallel, so the nth tag, slot and layout resource belong together.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0,
        new String[] {"layout_outage_block", "order_pdp_meal_quantity_selector_layoutv2", "order_pdp_button_layout_v2"},
        new int[] {1, 2, 18},
        new int[] {R.layout.layout_outage_block, R.layout.order_pdp_meal_quantity_selector_layoutv2, R.layout.order_pdp_button_layout_v2});
    // Maps view ids to slots 3 to 17; the constructor casts each slot to its field's type, so a
    // slot moved here must also be moved in the cast list.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_information, 3);
    sViewsWithIds.put(R.id.dimension_recycler_view, 4);
    sViewsWithIds.put(R.id.choice_subheader_layout, 5);
    sViewsWithIds.put(R.id.choice_subheader_name, 6);
    sViewsWithIds.put(R.id.choice_recycler_view, 7);
    sViewsWithIds.put(R.id.customization_header, 8);
    sViewsWithIds.put(R.id.customization_detail, 9);
    sViewsWithIds.put(R.id.customize_ingredients, 10);
    sViewsWithIds.put(R.id.nutrition_ingredient, 11);
    sViewsWithIds.put(R.id.sugar_disclaimer_textview, 12);
    sViewsWithIds.put(R.id.quantity_container, 13);
    sViewsWithIds.put(R.id.minus, 14);
    sViewsWithIds.put(R.id.quantity, 15);
    sViewsWithIds.put(R.id.plus, 16);
    sViewsWithIds.put(R.id.disclaimer_container, 17);
  }

  /**
   * Root layout taken from slot 0; it has no id of its own in the mapping.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentOrderPdpV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the slot count, covering indices 0 to 18 used by the includes and id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentOrderPdpV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indices here must match sIncludes and sViewsWithIds; 2 is the local field count
    // given to the base class.
    super(bindingComponent, root, 2
        , (LayoutOutageBlockBinding) bindings[1]
        , (OrderPdpMealQuantitySelectorLayoutv2Binding) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[8]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[9]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[10]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[11]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (com.ralnotra.mcduikit.widget.McDTextView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (OrderPdpButtonLayoutV2Binding) bindings[18]
        );
    // Makes this binding the container of each included binding, so they take part in this
    // binding's rebind cycle.
    setContainedBinding(this.layoutOutageBlock);
    setContainedBinding(this.makeMeal);
    setContainedBinding(this.orderPdpButtonLayout);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag used to find the root during mapping; setRootTag then stores this binding on
    // root so a later bind call can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets to the bare flag 0x4 with no variable behind it; executeBindings tests 0x4 & 0x5
      // and 0x4 & 0x6, both nonzero, so a full invalidation forwards both variables again.
      mDirtyFlags = 0x4L;
    }
    // Nested bindings have their own flags, so they must be invalidated separately to redraw
    // fully.
    layoutOutageBlock.invalidateAll();
    makeMeal.invalidateAll();
    orderPdpButtonLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked first under the lock; the nested bindings are asked only when this
      // binding has nothing pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutOutageBlock.hasPendingBindings()) {
      return true;
    }
    if (makeMeal.hasPendingBindings()) {
      return true;
    }
    if (orderPdpButtonLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFragment(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment fragment) {
    // The field is read later in executeBindings, not here, so several setter calls before one
    // rebind collapse into a single forwarding.
    this.mFragment = fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the bindable fragment property before the rebind is scheduled.
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public void setViewModel(@Nullable com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutOutageBlock.setLifecycleOwner(lifecycleOwner);
    makeMeal.setLifecycleOwner(lifecycleOwner);
    orderPdpButtonLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so any change callback is ignored and returns
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs afterwards sets a fresh bit and
    // schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnotra.orderv2.pdpredesign.presentation.ui.OrderPDPFragment fragment = mFragment;
    com.ralnotra.orderv2.pdpredesign.presentation.viewmodel.OrderPDPViewModel viewModel = mViewModel;
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
      // api target 1

      this.orderPdpButtonLayout.setFragment(fragment);
    }
    // After only setViewModel the flags are 0x2: 0x2 & 0x5 is zero, so the fragment is skipped,
    // while 0x2 & 0x6 is 0x2, so the view model is forwarded.
    if ((dirtyFlags & 0x6L) != 0) {
      // api target 1

      this.orderPdpButtonLayout.setViewModel(viewModel);
    }
    // Nested bindings run after receiving the new variables, so they apply them in this same pass.
    executeBindingsOn(layoutOutageBlock);
    executeBindingsOn(makeMeal);
    executeBindingsOn(orderPdpButtonLayout);
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag mapping
  // flag 0 (0x1L): fragment
  // flag 1 (0x2L): viewModel
  // flag 2 (0x4L): null
  // flag mapping end
  //end
}
