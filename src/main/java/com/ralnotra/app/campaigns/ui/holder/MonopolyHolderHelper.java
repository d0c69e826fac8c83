/*
 * Final class with no fields, constructors or methods declared.
 */
package com.ralnotra.app.campaigns.ui.holder;

public final class MonopolyHolderHelper {
}
