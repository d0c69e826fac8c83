/*
 * Loads a socialLoginChannels list into the shared configuration and checks what AppCoreUtils
 * reads from it; tearDown loads an empty list, so later tests see no channels.
 */
package com.ralnotra.mcdcoreapp.common.util

import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The sign-in screens' social buttons: the channels that the configuration lists, found by id for logout. */
class SocialLoginChannelsTest {

    @After
    fun tearDown() = AppConfigurationManager.getConfiguration()
        .loadConfiguration("""{"login":{"socialLoginChannels":[]}}""")

    @Test
    fun theConfiguredChannelsAreListedInOrderAndFoundByTheirId() {
        // Two channels in this order; only channel 1 has a wrapper.
        AppConfigurationManager.getConfiguration().loadConfiguration("""{"login":{"socialLoginChannels":[
            {"channelId":1,"channelName":"GooglePlus","imageKey":"google_plus","wrapper":"a.GoogleAuth"},
            {"channelId":2,"channelName":"Facebook","imageKey":"facebook"}]}}""")

        assertEquals(listOf("GooglePlus", "Facebook"), AppCoreUtils.getSocialLoginChannels().map { it.channelName })
        // getSocialChannel returns the channel's wrapper. Id 2 has no wrapper, so it gives null,
        // and id 3 is not listed, so getSocialConfig gives null.
        assertEquals("a.GoogleAuth", AppCoreUtils.getSocialChannel(1))
        assertNull(AppCoreUtils.getSocialChannel(2))
        assertNull(AppCoreUtils.getSocialConfig(3))
    }
}
