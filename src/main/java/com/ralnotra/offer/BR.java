package com.ralnotra.offer;

/**
 * The offer module's binding variable ids; each equals its key in
 * DataBinderMapperImpl.InnerBrLookup, for example 15 is detailViewModel.
 */
public class BR {
    public static final int _all = 0;

    public static final int callbacks = 9;

    public static final int detailViewModel = 15;

    public static final int isBonusFlow = 22;

    public static final int isGuestBrowser = 24;
}
