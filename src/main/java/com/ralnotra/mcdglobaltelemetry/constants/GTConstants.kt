package com.ralnotra.mcdglobaltelemetry.constants

object GTConstants {

    /** Where a value reference takes its base object from. */
    enum class FetchFrom {
        APP_METHOD, NONE, RETURN, TEMP, PARAM, CLASS_METHOD, OUTER_CLASS_METHOD, SUPER_CLASS_METHOD,
        CLASS_PROPERTY, OUTER_CLASS_PROPERTY, SUPER_CLASS_PROPERTY, GLOBAL;

        companion object {
            fun names(): List<String> = values().map { it.name }
        }
    }

    /** How the rest of a value reference is read: S serialised JSON, R reflection, E expression. */
    enum class FetchType {
        S, R, E;

        companion object {
            fun names(): List<String> = values().map { it.name }
        }
    }
}
