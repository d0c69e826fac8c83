package com.ralnotra.order.view;

import com.ralnotra.androidsdk.core.network.model.HashMapResponse;

/**
 * The product screen as ProductHelperImpl's favourite requests answer it: the progress, the
 * favourite toggle, and a product that changed in the meantime.
 */
public interface ProductHelperView {

    void hideProgress();

    void showErrorMessage(String message);

    void onFavoriteRemoved(HashMapResponse response);

    void onFavoriteRemoveFailed();

    void setFavoriteSelected(boolean selected);

    void updateFavoriteState(boolean isFavorite);

    void updateChangedProductState(boolean changed);
}
