/*
 * Builds this fragment through several factory overloads that all go through create, which puts
 * the page's address and four display flags into the argument bundle under fixed keys. The
 * overloads differ only in which flags the caller sets; any flag not passed is stored as false.
 */
package com.ralnotra.mcdcoreapp.common.fragment

import android.os.Bundle

/**
 * A web page of the app's own site shown without the site's header and footer (the web fragment
 * hides them once each page has loaded): terms, privacy and the other legal pages. The flags are
 * those of McDWebFragment: the cross, the back button, the arch icon and the bottom navigation.
 */
class McDWebFragmentHideHeaderFooter : McDWebFragment() {

    companion object {

        /**
         * With only an address, every flag is stored as false.
         */
        @JvmStatic
        fun newInstance(url: Any?): McDWebFragmentHideHeaderFooter =
            create(url, hideCross = false, showBackButton = false, showArchUsIcon = false, hideBottomNavigation = false)

        @JvmStatic
        fun newInstance(url: Any?, hideCross: Boolean, showBackButton: Boolean): McDWebFragmentHideHeaderFooter =
            create(url, hideCross, showBackButton, showArchUsIcon = false, hideBottomNavigation = false)

        @JvmStatic
        fun newInstance(url: Any?, hideCross: Boolean, showBackButton: Boolean, hideBottomNavigation: Boolean): McDWebFragmentHideHeaderFooter =
            create(url, hideCross, showBackButton, showArchUsIcon = false, hideBottomNavigation = hideBottomNavigation)

        /**
         * Takes the arch-icon flag first and the address last, unlike the other overloads; the
         * four Booleans sit next to each other, so swapped arguments still compile.
         */
        @JvmStatic
        fun newInstance(showArchUsIcon: Boolean, hideCross: Boolean, showBackButton: Boolean, hideBottomNavigation: Boolean,
                        url: Any?): McDWebFragmentHideHeaderFooter =
            create(url, hideCross, showBackButton, showArchUsIcon, hideBottomNavigation)

        @JvmStatic
        fun newInstance(showArchUsIcon: Boolean, hideCross: Boolean, showBackButton: Boolean, hideBottomNavigation: Boolean,
                        url: Any?, sendTermsConditions: Boolean): McDWebFragmentHideHeaderFooter {
            // requireArguments cannot fail here because create always attaches a bundle; the terms
            // flag is added to that same bundle.
            val fragment = create(url, hideCross, showBackButton, showArchUsIcon, hideBottomNavigation)
            fragment.requireArguments().putBoolean("should_send_terms_conditions", sendTermsConditions)
            return fragment
        }

        /**
         * Stores the same values as the three-flag newInstance overload.
         */
        @JvmStatic
        fun newInstanceForUrl(url: Any?, hideCross: Boolean, showBackButton: Boolean, hideBottomNavigation: Boolean): McDWebFragmentHideHeaderFooter =
            create(url, hideCross, showBackButton, showArchUsIcon = false, hideBottomNavigation = hideBottomNavigation)

        private fun create(url: Any?, hideCross: Boolean, showBackButton: Boolean, showArchUsIcon: Boolean,
                           hideBottomNavigation: Boolean): McDWebFragmentHideHeaderFooter {
            val fragment = McDWebFragmentHideHeaderFooter()
            fragment.arguments = Bundle().apply {
                // Any object is stored as its toString form, so a Uri becomes its string; a null
                // address is stored as null under "URL".
                putString("URL", url?.toString())
                putBoolean("should_hide_cross", hideCross)
                putBoolean("should_show_back_button", showBackButton)
                putBoolean("show_icon_arch_us", showArchUsIcon)
                putBoolean("should_hide_bottom_navigation", hideBottomNavigation)
            }
            return fragment
        }
    }
}
