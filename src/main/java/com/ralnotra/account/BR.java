package com.ralnotra.account;

/**
 * Each id must equal its key in DataBinderMapperImpl.InnerBrLookup, for example 32 is logInViewModel.
 */
public class BR {
    public static final int _all = 0;

    public static final int carouselViewModel = 11;
    public static final int checkEmailViewModel = 14;

    public static final int forgotPasswordViewModel = 21;

    public static final int logInViewModel = 32;

    public static final int registrationViewModel = 49;

    public static final int resetPasswordViewModel = 50;

    public static final int viewModel = 61;
}
