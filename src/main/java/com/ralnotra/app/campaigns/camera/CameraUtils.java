/*
 * A final class with no members, so it cannot be subclassed.
 */
package com.ralnotra.app.campaigns.camera;

public final class CameraUtils {
}
