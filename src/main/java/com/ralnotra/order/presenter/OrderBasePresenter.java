package com.ralnotra.order.presenter;

/** The base of the order screens' presenters. */
public interface OrderBasePresenter {
}
