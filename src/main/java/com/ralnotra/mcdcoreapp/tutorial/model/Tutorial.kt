package com.ralnotra.mcdcoreapp.tutorial.model

/**
 * The tutorial of the configuration (user_interface.tutorial): the pages shown to an existing user
 * and whether they are shown as animated pages.
 */
class Tutorial(
    val existingUserScreens: List<TutorialScreen>,
    private val gifEnabledForExistingUser: Boolean
) {
    fun gifEnabledForExistingUser(): Boolean = gifEnabledForExistingUser
}

/**
 * One tutorial page: its header, its text and the name of the drawable it shows.
 */
class TutorialScreen(val header: String?, val body: String?, val image: String?)
