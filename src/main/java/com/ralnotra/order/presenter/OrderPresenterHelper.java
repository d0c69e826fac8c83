/*
 * Declares a final class with no members, so it can't be subclassed and adds nothing to call.
 */
package com.ralnotra.order.presenter;

public final class OrderPresenterHelper {
}
