/*
 * A contract for a screen to refresh its UI after resuming and to track a view on back press.
 */
package com.ralnotra.app.campaigns;

public interface ResumableFragment {
    void refreshUiAfterResume();
    void trackViewOnBackPress();
}
