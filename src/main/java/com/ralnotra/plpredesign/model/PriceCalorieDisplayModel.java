package com.ralnotra.plpredesign.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The price and energy texts that a product list row shows, filled once the price/energy
 * disclaimer info of its product is loaded.
 */
public class PriceCalorieDisplayModel {
    public final ObservableField<String> priceText = new ObservableField<>();
    public final ObservableField<String> calorieInfoText = new ObservableField<>();
    public final ObservableField<String> priceCalorieInfoText = new ObservableField<>();
    public final ObservableField<String> combinedPriceCalorieInfoTextDescription = new ObservableField<>();
    public final ObservableField<String> mealPriceAndCalorieText = new ObservableField<>();
    public final ObservableBoolean isVariationAvailable = new ObservableBoolean(false);

    public ObservableBoolean getIsVariationAvailable() {
        return isVariationAvailable;
    }
}
