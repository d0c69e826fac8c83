package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Products of the menu.
 */
public interface ProductHelperInteractor {
}
