package com.ralnotra.order.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The binding of a layout included in the ready-on-arrival order total summary. */
public abstract class MessageBannerRoaOrderSummaryBinding extends ViewDataBinding {

  protected MessageBannerRoaOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
