package com.ralnotra.account.aet.viewmodels

import androidx.lifecycle.ViewModel

/**
 * The view model of the intro carousel screen.
 *
 * @param navigation navigation      : The interface to the navigation actions of IntroCarouselViewModel.
 * @param analytics analytics       : The interface to the analytics actions of IntroCarouselViewModel.
 */
class IntroCarouselViewModel(private val navigation: CarouselNavigation, private val analytics: IntroCarouselAnalytics?) : ViewModel() {

    /**
     * Handles the log in event
     */
    fun onLogInButtonClicked() {
        // Passes true to mark the event as a log in click.
        analytics?.trackLoginButtonCarousel(true)
        // Analytics is recorded before navigating and is skipped when no analytics is given.
        navigation.navigateToLogInScreen()
    }

    /**
     * Handles the create account event
     */
    fun onSignUpButtonClicked() {
        // Sign up takes no click flag, unlike the log in event.
        analytics?.trackSignUpButtonCarousel()
        navigation.navigateToSignUpScreen()
    }

    /**
     * Handles close event when the close icon is clicked
     */
    fun onCloseButtonClicked() {
        // Closing records no analytics event.
        navigation.closeCarouselScreen()
    }

    /**
     * The interface to the navigation actions of IntroCarouselViewModel.
     */
    interface CarouselNavigation {
        /**
         * Navigates to log in screen.
         */
        fun navigateToLogInScreen()

        /**
         * Navigates to sign up screen.
         */
        fun navigateToSignUpScreen()

        /**
         * Closes the carousel screen.
         */
        fun closeCarouselScreen()
    }

    /**
     * The interface to the analytics actions of IntroCarouselViewModel.
     */
    interface IntroCarouselAnalytics {
        /**
         * Tracks the log in button click event on the carousel.
         */
        fun trackLoginButtonCarousel(loginClick: Boolean)

        /**
         * Tracks the sign up button click event on the carousel.
         */
        fun trackSignUpButtonCarousel()
    }

}
