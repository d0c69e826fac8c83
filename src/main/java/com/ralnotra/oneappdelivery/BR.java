package com.ralnotra.oneappdelivery;

/**
 * The one-app delivery module's binding variable ids; each equals its key in
 * DataBinderMapperImpl.InnerBrLookup, for example 1 is callbacks.
 */
public class BR {
    public static final int _all = 0;

    public static final int callbacks = 1;

    public static final int clickHandler = 5;

    public static final int deliveryOptionListener = 2;

    public static final int deliveryTipPickupListener = 3;

    public static final int handler = 8;

    public static final int handlers = 6;

    public static final int reviewAndPayVM = 4;

    public static final int viewModel = 7;
}
