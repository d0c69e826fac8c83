package com.ralnotra.loyalty.dashboard;

/**
 * Each id must equal its key in DataBinderMapperImpl.InnerBrLookup, for example 37 is fragment.
 */
public class BR {
    public static final int _all = 0;

    /** Not in DataBinderMapperImpl.InnerBrLookup (the hub's arch pass banner: its store text and whether it shows). */
    public static final int archPassData = 118;

    public static final int archPassVisible = 119;

    public static final int isVisible = 51;

    public static final int clickHandler = 22;

    public static final int fragment = 37;

    public static final int pointModuleViewModel = 79;

    public static final int viewModel = 103;

    /** Not in DataBinderMapperImpl.InnerBrLookup (variables of the bonus section and its error card and passive bonus card). */
    public static final int isLoading = 111;

    public static final int loyaltyErrorMessage = 112;

    public static final int bonusErrorMessage = 113;

    public static final int showRetry = 114;

    public static final int hideBonusErrorIcon = 115;

    public static final int bonus = 116;

    public static final int viewHolder = 117;

    /** Not in DataBinderMapperImpl.InnerBrLookup (the intro screen's view model variable). */
    public static final int vm = 105;

    /** Not in DataBinderMapperImpl.InnerBrLookup (the points module's fragment and no-data text variables). */
    public static final int moduleFragment = 106;

    public static final int noDataPointsString = 107;

    /** Not in DataBinderMapperImpl.InnerBrLookup (the points history screen's click listener variable). */
    public static final int clickListener = 108;

    /** The view-all screen's layout manager variable (key 54 in DataBinderMapperImpl.InnerBrLookup). */
    public static final int layoutManager = 54;
}
