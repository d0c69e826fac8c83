package com.ralnotra.order.fragment;

import android.content.DialogInterface;

import com.ralnotra.mcdcoreapp.common.fragment.McDBaseFragment;
import com.ralnotra.order.listener.DealSummaryAdapterListener;

/**
 * The deal summary screen: it shows the summary (DealSummaryView) and takes the changes made in the
 * summary list (DealSummaryAdapterListener).
 */
public abstract class DealsSummaryFragment extends McDBaseFragment implements DealSummaryView, DealSummaryAdapterListener {

    /**
     * Run when the user confirms the deal / product update dialog.
     */
    public interface UpdateDialogPositiveClickListener extends DialogInterface.OnClickListener {
    }
}
