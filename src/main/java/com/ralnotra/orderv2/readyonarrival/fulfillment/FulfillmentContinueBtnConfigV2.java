/*
 * Holds an observable selected flag for data binding. Changes are raised on BR.selected so that
 * views bound to getSelected() refresh.
 */
package com.ralnotra.orderv2.readyonarrival.fulfillment;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.ralnotra.orderv2.BR;

public class FulfillmentContinueBtnConfigV2 extends BaseObservable {
    public boolean selected;

    @Bindable
    public boolean getSelected() {
        return this.selected;
    }

    public void select() {
        if (!this.selected) {
            this.selected = true;
            notifyPropertyChanged(BR.selected);
        }
    }

    public void deselect() {
        // Unlike select(), this raises a change even when the flag was already false.
        this.selected = false;
        notifyPropertyChanged(BR.selected);
    }
}
