/*
 * Runs FlexDataConsentViewModel.markPolicyAccepted on a customer's policy list. An existing type
 * "5" policy is set to accepted with isExpired "N" and other policies are left as they are. When
 * none is listed, a type "5" policy is appended, accepted, with isExpired left null.
 */
package com.ralnotra.orderv2.viewmodel

import com.ralnotra.androidsdk.account.network.model.AcceptancePolicy
import com.ralnotra.androidsdk.account.network.model.CustomerPolicy
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Allowing data sharing records acceptance of the type "5" policy on the guest's policy list.
 */
class FlexDataConsentViewModelTest {

    /**
     * Each test policy starts as not accepted, "N", so a change to "Y" can only come from the call
     * under test.
     */
    private fun policy(type: String) = AcceptancePolicy().apply { this.type = type; acceptanceInd = "N" }

    @Test
    fun allowMarksTheExistingType5PolicyAcceptedAndLeavesOthers() {
        val customerPolicy = CustomerPolicy().apply { policies = RealmList(policy("3"), policy("5")) }

        FlexDataConsentViewModel().markPolicyAccepted(customerPolicy)

        assertEquals(2, customerPolicy.policies.size)
        assertEquals("N", customerPolicy.policies[0]!!.acceptanceInd)
        assertEquals("Y", customerPolicy.policies[1]!!.acceptanceInd)
        assertEquals("N", customerPolicy.policies[1]!!.isExpired())
    }

    @Test
    fun allowAppendsAnAcceptedType5PolicyWhenNoneIsListed() {
        val customerPolicy = CustomerPolicy().apply { policies = RealmList(policy("3")) }

        FlexDataConsentViewModel().markPolicyAccepted(customerPolicy)

        assertEquals(2, customerPolicy.policies.size)
        val added = customerPolicy.policies[1]!!
        assertEquals("5", added.type)
        assertEquals("Y", added.acceptanceInd)
        assertNull(added.isExpired())
    }
}
