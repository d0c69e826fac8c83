/*
 * Declares an empty final helper class with no members or behavior.
 */
package com.ralnotra.app.aet.activities;

public final class ActivitiesHelper {
}
