/*
 * Empty final holder type with no members, so it cannot be subclassed.
 */
package com.ralnotra.offer.monopolygaming.scanner.ui.camera;

public final class CameraScannerHolder {
}
