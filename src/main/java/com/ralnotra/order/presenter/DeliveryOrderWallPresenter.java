package com.ralnotra.order.presenter;

/** The delivery part of the order wall's presenter. */
public interface DeliveryOrderWallPresenter {

    /** Starts the delivery wall over (the order wall calls it when the point of delivery changed). */
    void reset();
}
