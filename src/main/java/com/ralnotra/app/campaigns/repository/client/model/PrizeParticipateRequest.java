/*
 * Participation request for a form that also carries the identifier of the chosen prize.
 */
package com.ralnotra.app.campaigns.repository.client.model;

public class PrizeParticipateRequest extends ParticipateRequest {
    private String prizeId;

    public PrizeParticipateRequest(String formId, String prizeId) {
        super(formId);
        this.prizeId = prizeId;
    }
}
