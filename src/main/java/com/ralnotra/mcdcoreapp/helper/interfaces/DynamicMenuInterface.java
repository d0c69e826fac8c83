package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * The bottom navigation entries that the configuration adds.
 */
public interface DynamicMenuInterface {
}
