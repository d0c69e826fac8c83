/*
 * Donation listener bound to one view holder. It passes each change of option and amount to that
 * holder, so the holder gets donation updates without implementing the listener itself.
 */
package com.ralnotra.app.campaigns.ui.holder;

import com.ralnotra.app.campaigns.ui.view.MonopolyDonation;

public final class MonopolyDonationListenerAdapter implements MonopolyDonation.MonopolyDonationListener {
    public final MonopolyDonationViewHolder viewHolder;

    public MonopolyDonationListenerAdapter(MonopolyDonationViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    // Forwards donation changes to the view holder.
    @Override
    public final void onDonationChanged(MonopolyDonation.Companion.Options option, double amount) {
        // The holder is passed in explicitly because handleDonationChanged is called as a static
        // method.
        MonopolyDonationViewHolder.handleDonationChanged(viewHolder, option, amount);
    }
}
