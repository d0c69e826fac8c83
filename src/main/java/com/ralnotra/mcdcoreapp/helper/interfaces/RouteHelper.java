package com.ralnotra.mcdcoreapp.helper.interfaces;

/**
 * Routes of the delivery flow.
 */
public interface RouteHelper {
}
