/*
 * Campaign response subtype that adds one private dateTransaction string field and declares no
 * accessors for it.
 */
package com.ralnotra.app.campaigns.monopoly;

import com.ralnotra.app.campaigns.campaignnetworking.CampaignResponse;

public class MonopolyPayoutResponse extends CampaignResponse {
    private String dateTransaction;
}
