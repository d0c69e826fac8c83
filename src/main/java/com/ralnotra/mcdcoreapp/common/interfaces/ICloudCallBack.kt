package com.ralnotra.mcdcoreapp.common.interfaces

/**
 * Handed to the cloud push sign-in and event calls by their callers.
 */
interface ICloudCallBack
