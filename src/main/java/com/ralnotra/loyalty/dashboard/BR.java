package com.ralnotra.loyalty.dashboard;

/**
 * Each id must equal its key in DataBinderMapperImpl.InnerBrLookup, for example 37 is fragment.
 */
public class BR {
    public static final int _all = 0;

    public static final int fragment = 37;

    public static final int viewModel = 103;

    /** Not in DataBinderMapperImpl.InnerBrLookup (the intro screen's view model variable). */
    public static final int vm = 105;
}
