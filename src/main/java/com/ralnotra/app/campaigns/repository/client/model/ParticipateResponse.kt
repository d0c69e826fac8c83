/*
 * Reports participation through a private flag that starts false.
 */
package com.ralnotra.app.campaigns.repository.client.model

class ParticipateResponse : Participateable {

    private var participated = false

    override fun hasParticipated(): Boolean {
        return participated
    }
}
