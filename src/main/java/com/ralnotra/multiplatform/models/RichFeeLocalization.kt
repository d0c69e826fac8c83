/*
 * Holds optional localized fee text: a title, a list of names, custom text and info.
 */
package com.ralnotra.multiplatform.models

data class RichFeeLocalization(var title: String? = null,
                               var names: List<String> = emptyList(),
                               var custom: String? = null,
                               var info: String? = null)
