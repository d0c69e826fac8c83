/*
 * Bumps a poll vote count in Firebase Realtime Database by running a transaction on the campaign's
 * "item<choice>Votes" child, leaving the counting logic to AETPollIncrementManagerHandler.
 */
package com.ralnotra.app.aet.util

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

object AETPollIncrementManager {

    private val TAG: String = AETPollIncrementManager::class.java.simpleName

    @JvmStatic
    fun incrementVote(choice: Int, campaign: String): Boolean {
            makeTransaction(FirebaseDatabase.getInstance().getReference().child(campaign).child("item" + choice + "Votes"))
            // True is returned once the transaction has been started, whatever its outcome.
            return true
    }

    private fun makeTransaction(databaseReference: DatabaseReference) {
        databaseReference.runTransaction(AETPollIncrementManagerHandler())
    }
}
