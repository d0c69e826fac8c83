package com.ralnotra.mcdcoreapp.presenter;

import com.ralnotra.mcdcoreapp.view.BaseView;

/**
 * The base of a screen's presenter: the view it shows its results on, once attached.
 */
public abstract class BasePresenter<V extends BaseView> {

    private BaseView view;
    private boolean viewAttached;

    public void attachView(BaseView view) {
        this.view = view;
    }

    public BaseView getView() {
        return view;
    }

    public void setViewAttached(boolean viewAttached) {
        this.viewAttached = viewAttached;
    }
}
