package com.ralnotra.mcdcoreapp.common.model

/** The markets whose rules differ in the shared screens (compared with AppCoreUtils.getCountryCode()). */
enum class CountryCode {
    AU
}
