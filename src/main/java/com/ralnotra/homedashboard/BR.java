/*
 * Integer ids for data-binding variables; each value matches the entry of the same name in
 * DataBinderMapperImpl.InnerBrLookup.
 */
package com.ralnotra.homedashboard;

public class BR {
    public static final int choiceType = 14;

    public static final int clickHandler = 56;

    public static final int dimensionName = 17;

    public static final int fragment = 57;

    public static final int rootMealViewModel = 47;

    public static final int viewModel = 55;
}
