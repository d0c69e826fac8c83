package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The customer's favourite restaurants and items.
 */
public interface AccountFavoriteInteractor {
}
