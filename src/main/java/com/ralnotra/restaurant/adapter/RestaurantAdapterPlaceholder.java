/*
 * Final class with no members; it holds no state and declares no behavior.
 */
package com.ralnotra.restaurant.adapter;

public final class RestaurantAdapterPlaceholder {
}
