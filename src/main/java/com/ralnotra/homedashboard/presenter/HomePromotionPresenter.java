/*
 * Declares the contract for a presenter that loads, holds, compares, replaces and releases a list
 * of Promotion values.
 */
package com.ralnotra.homedashboard.presenter;

import com.ralnotra.homedashboard.model.Promotion;

import java.util.List;

public interface HomePromotionPresenter {

    boolean hasChanged(List<Promotion> oldValues, List<Promotion> newValues);

    void load();

    List<Promotion> getPromotions();

    void cleanUp();

    void setPromotions(List<Promotion> promotions);
}
