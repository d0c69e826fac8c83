package com.ralnotra.order.util

import android.content.Context
import com.ralnotra.mcdcoreapp.common.ApplicationContext

/**
 * What the order library reads from the app that hosts it.
 */
class CallingLibraryConnector {

    fun getApplicationContext(): Context = ApplicationContext.getAppContext()
}
