package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The basket (bag) of the ordering flow.
 */
public interface BasketHelperModuleInteractor {
}
