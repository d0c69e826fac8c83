package com.ralnotra.mcdcoreapp.cache

import com.google.gson.reflect.TypeToken
import java.util.Date
import java.util.HashMap

/**
 * These are used by Gson to map data.
 */

internal class DateMapToken(val manager: LocalCacheManager) : TypeToken<HashMap<String?, Date?>?>() {
}
