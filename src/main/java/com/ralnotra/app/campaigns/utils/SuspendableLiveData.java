package com.ralnotra.app.campaigns.utils;

import androidx.lifecycle.MutableLiveData;

/**
 * LiveData whose values can be held back: while the flow is suspended a set value is kept and not
 * delivered; resuming delivers the last value kept.
 */
public class SuspendableLiveData<T> extends MutableLiveData<T> {

    private boolean suspended;
    private boolean pending;
    private T pendingValue;

    @Override
    public void setValue(T value) {
        if (suspended) {
            pendingValue = value;
            pending = true;
            return;
        }
        super.setValue(value);
    }

    public void suspendDataFlow() {
        suspended = true;
    }

    public void resumeDataFlow() {
        suspended = false;
        if (pending) {
            pending = false;
            T value = pendingValue;
            pendingValue = null;
            super.setValue(value);
        }
    }
}
