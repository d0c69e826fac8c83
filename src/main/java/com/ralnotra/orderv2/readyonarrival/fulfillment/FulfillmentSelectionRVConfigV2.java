/*
 * Carries a RecyclerView's adapter, item animator and layout manager as bindable properties. It
 * applies them to a RecyclerView through the recyclerViewConfig binding adapter. Each setter
 * stores its value and then raises the matching BR property change.
 */
package com.ralnotra.orderv2.readyonarrival.fulfillment;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotra.orderv2.BR;

public class FulfillmentSelectionRVConfigV2 extends BaseObservable {
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public RecyclerView.ItemAnimator itemAnimator;
    public RecyclerView.LayoutManager layoutManager;

    @BindingAdapter({"recyclerViewConfig"})
    public static void bindRecyclerView(RecyclerView recyclerView, FulfillmentSelectionRVConfigV2 fulfillmentSelectionRVConfigV2) {
        // Values are read through the getters and passed on as they are, so a field still null
        // clears that part of the RecyclerView.
        recyclerView.setLayoutManager(fulfillmentSelectionRVConfigV2.getLayoutManager());
        // Tells RecyclerView that adapter changes may change its size, so it measures itself again
        // instead of assuming a fixed size.
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(fulfillmentSelectionRVConfigV2.getItemAnimator());
        recyclerView.setAdapter(fulfillmentSelectionRVConfigV2.getAdapter());
    }

    @Bindable
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return this.adapter;
    }

    @Bindable
    public RecyclerView.ItemAnimator getItemAnimator() {
        return this.itemAnimator;
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
        notifyPropertyChanged(BR.adapter);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
        notifyPropertyChanged(BR.itemAnimator);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyPropertyChanged(BR.layoutManager);
    }
}
