/*
 * Declares a final class with no members, so it holds no state and cannot be subclassed.
 */
package com.ralnotra.order.fragment;

public final class FragmentStateHolder {
}
