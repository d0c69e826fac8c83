/*
 * Logged-in user request that adds the form identifier given at construction.
 */
package com.ralnotra.app.campaigns.repository.client.model;

public class ParticipateRequest extends LoggedInUserRequest {
    private String formId;

    public ParticipateRequest(String formId) {
        this.formId = formId;
    }
}
