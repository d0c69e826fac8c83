package com.ralnotra.app.campaigns.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ralnotra.app.campaigns.monopoly.MonopolyJackpot;

import java.util.HashMap;

/**
 * What a jackpot flow keeps across the campaign's pages (scoped to the campaign activity): the
 * jackpot won and the donation chosen for it.
 */
public class JackpotFlowData extends ViewModel {

    /** A part (or all) of the jackpot given away. */
    public static class Donation {
        public double amount;
        public double remainingAmount;
        public boolean isFullDonation;

        public Donation(double amount, double remainingAmount, boolean isFullDonation) {
            this.amount = amount;
            this.remainingAmount = remainingAmount;
            this.isFullDonation = isFullDonation;
        }
    }

    public MonopolyJackpot wonJackpot;

    public Donation donation;

    public static JackpotFlowData of(ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner).get(JackpotFlowData.class);
    }

    public MonopolyJackpot getWonJackpot() {
        return wonJackpot;
    }

    public void setWonJackpot(MonopolyJackpot jackpot) {
        wonJackpot = jackpot;
    }

    /** Forgets the jackpot and the donation. */
    public void reset() {
        wonJackpot = null;
        donation = null;
    }

    /**
     * The fields the confirmation pages fill their texts with: the prize won, the amount donated and
     * the amount kept.
     */
    public HashMap<String, String> addPageVariableFields() {
        HashMap<String, String> fields = new HashMap<>();
        if (wonJackpot != null && wonJackpot.getPrize() != null) {
            fields.put("prize", wonJackpot.getPrize());
        }
        if (donation != null) {
            fields.put("donationAmount", String.valueOf(donation.amount));
            fields.put("remainingAmount", String.valueOf(donation.remainingAmount));
        }
        return fields;
    }
}
