/*
 * Declares an empty final helper class with no members or behavior.
 */
package com.ralnotra.app.aet.common;

public final class CommonHelper {
}
