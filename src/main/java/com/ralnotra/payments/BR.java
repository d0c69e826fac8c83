package com.ralnotra.payments;

/**
 * The payments module's binding variable ids; each equals its key in
 * DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 61;

    public static final int handlers = 62;
}
