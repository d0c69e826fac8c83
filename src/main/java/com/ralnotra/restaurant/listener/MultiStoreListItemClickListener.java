/*
 * Callbacks from the multi-store list, each carrying the row position and its Restaurant; two
 * variants add the clicked View or the adapter's MultiStoreViewHolder for that row.
 */
package com.ralnotra.restaurant.listener;

import android.view.View;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.restaurant.adapter.MultiStoreListAdapter;

public interface MultiStoreListItemClickListener {
    void onStoreItemViewClick(View view, int position, Restaurant store);

    void onStoreItemClick(int position, Restaurant store, MultiStoreListAdapter.MultiStoreViewHolder viewHolder);

    void onStoreSelected(int position, Restaurant store);
}
