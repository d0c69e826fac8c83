package com.ralnotra.order.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of a layout included in the order meal details screen. */
public abstract class OrderPdpMealBottomLayoutBinding extends ViewDataBinding {

  protected OrderPdpMealBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
