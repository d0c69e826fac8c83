package com.ralnotra.order.presenter;

/** The delivery order wall presenter that the order wall's presenter hands out. */
public abstract class DeliveryOrderWallPresenterImpl implements DeliveryOrderWallPresenter {
}
