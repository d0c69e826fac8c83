package com.ralnotra.restaurant.view;

/**
 * The multi-store check-in screen as its presenter sees it.
 */
public interface OrderMultiStoreListSelectionView {

    void showProgress(String msg);

    void hideProgress();
}
