package com.ralnotra.order.view;

import com.ralnotra.mcdcoreapp.view.BaseView;

/** The base of the order views that a checkout with a 3-D Secure step can come back to. */
public interface OrderThreeDSView extends BaseView {
}
