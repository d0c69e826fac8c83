package com.ralnotra.mcdcoreapp.common.activity

/**
 * A screen of the ready-on-arrival checkout that fraud detection watches; it is one of the app's
 * screens (McDBaseActivity) like any other.
 */
abstract class McDSiftBaseActivity : McDBaseActivity()
