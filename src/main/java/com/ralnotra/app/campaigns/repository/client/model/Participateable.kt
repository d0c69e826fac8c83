package com.ralnotra.app.campaigns.repository.client.model

/**
 * A participation answer: whether the user takes part in the campaign form.
 */
interface Participateable {
    fun hasParticipated(): Boolean
}
