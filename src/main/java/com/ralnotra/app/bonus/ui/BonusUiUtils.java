/*
 * A final class with no members, so it cannot be subclassed.
 */
package com.ralnotra.app.bonus.ui;

public final class BonusUiUtils {
}
