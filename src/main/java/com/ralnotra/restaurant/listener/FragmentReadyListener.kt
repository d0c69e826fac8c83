package com.ralnotra.restaurant.listener

/**
 * A screen that hosts the restaurant list and map fragments.
 */
interface FragmentReadyListener
