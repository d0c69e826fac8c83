package com.ralnotra.nutrition;

/**
 * The nutrition module's binding variable ids; each equals its key in
 * DataBinderMapperImpl.InnerBrLookup, for example 61 is viewModel.
 */
public class BR {
    public static final int _all = 0;

    public static final int model = 62;

    public static final int viewModel = 61;
}
