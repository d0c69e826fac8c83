package com.ralnotra.mcdcoreapp.listeners;

import androidx.databinding.ObservableList;

/**
 * Hears every change of an observable list as one call: the changed range (a whole-list change
 * is the range from 0 over the list's size, a move the moved range at its old position).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class ObservableMcdListChangeListener extends ObservableList.OnListChangedCallback {

    public abstract void onItemListChanged(ObservableList<?> sender, int positionStart, int itemCount);

    @Override
    public void onChanged(ObservableList sender) {
        onItemListChanged(sender, 0, sender.size());
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        onItemListChanged(sender, positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        onItemListChanged(sender, positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        onItemListChanged(sender, fromPosition, itemCount);
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        onItemListChanged(sender, positionStart, itemCount);
    }
}
