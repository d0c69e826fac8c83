/*
 * A campaign request carrying a form id and a nested Data holding one id. Both fields are set only
 * through the constructors and have no getters.
 */
package com.ralnotra.app.campaigns.ar.model;

import com.ralnotra.app.campaigns.campaignnetworking.CampaignRequest;

public class FoundARObjectRequest extends CampaignRequest {
    private Data data;
    private String formId;

    public FoundARObjectRequest(String formId, Data data) {
        this.data = data;
        this.formId = formId;
    }

    public static class Data {
        private String id;

        public Data(String id) {
            this.id = id;
        }
    }
}
