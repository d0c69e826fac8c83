/*
 * View contract for a help center: show or hide it, set a title or message, and render details
 * from a HelpCenterViewModel with a Restaurant.
 */
package com.ralnotra.order.view;

import com.ralnotra.androidsdk.restaurant.network.model.Restaurant;
import com.ralnotra.order.model.HelpCenterViewModel;

public interface HelpCenterView {
    void showHelpCenter();

    void showHelpDetails(HelpCenterViewModel helpCenterViewModel, Restaurant restaurant);

    void showTitle(String title);

    void showMessage(String message);

    void hideHelpCenter();
}
