/*
 * Gives Gson the full generic type List<CheckInDataModel>, so JSON can be read back as that list.
 */
package com.ralnotra.mcdcoreapp.cache

import com.google.gson.reflect.TypeToken
import com.ralnotra.mcdcoreapp.model.CheckInDataModel

internal class CheckInListToken : TypeToken<List<CheckInDataModel>>()
