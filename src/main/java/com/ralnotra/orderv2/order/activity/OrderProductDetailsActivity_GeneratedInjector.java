/*
 * Entry point installed in the activity component. Hilt_OrderProductDetailsActivity.inject() casts
 * the component to this type and calls injectActivity to fill the activity's members.
 */
package com.ralnotra.orderv2.order.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OrderProductDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OrderProductDetailsActivity_GeneratedInjector {
  void injectActivity(OrderProductDetailsActivity orderProductDetailsActivity);
}
