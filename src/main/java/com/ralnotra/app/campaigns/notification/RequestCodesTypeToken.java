/*
 * Gson type token for a map from string keys to integer values, which also holds the campaign
 * reminder given to its constructor.
 */
package com.ralnotra.app.campaigns.notification;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassing TypeToken is what lets Gson read the Map<String, Integer> type argument at runtime.
 */
class RequestCodesTypeToken extends TypeToken<Map<String, Integer>> {
   public final CampaignReminder campaignReminder;

   public RequestCodesTypeToken(CampaignReminder campaignReminder) {
      super();
      this.campaignReminder = campaignReminder;
   }
}
