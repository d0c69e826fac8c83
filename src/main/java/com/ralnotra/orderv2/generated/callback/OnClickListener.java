/*
 * Adapts an item-click callback to View.OnClickListener: each instance pairs a Listener with a
 * fixed position and forwards every click to onItemClick with that position and the clicked view.
 */
package com.ralnotra.orderv2.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }
    public interface Listener {
        void onItemClick(int position, View view);
    }
}
