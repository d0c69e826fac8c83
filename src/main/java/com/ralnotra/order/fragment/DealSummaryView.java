/*
 * Declares three void, no-argument calls that ask an implementing view to refresh or clear its
 * summary.
 */
package com.ralnotra.order.fragment;

public interface DealSummaryView {
    void notifyDataChanged();

    void updateSummary();

    public void clearSummary();
}
