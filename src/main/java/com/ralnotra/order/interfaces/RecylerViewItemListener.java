package com.ralnotra.order.interfaces;

import android.view.View;

/**
 * Interface for listening to item clicks in a recycler view
 */
public interface RecylerViewItemListener {

    /**
     * Call back method for the click of item in recycler view
     *
     * @param view The view which is clicked
     */
    public void onItemClick(View view);

}
