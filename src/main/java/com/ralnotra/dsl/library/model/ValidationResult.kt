/*
 * Lists every outcome Validator returns; typography results also come from single font-weight
 * checks.
 */
package com.ralnotra.dsl.library.model

enum class ValidationResult {
    RESULT_VALID,
    RESULT_VALID_TYPOGRAPHY,
    RESULT_PARTIALLY_VALID_TYPOGRAPHY,
    RESULT_INVALID_TYPOGRAPHY,
    RESULT_NO_VALUE,
    RESULT_WRONG_TYPE,
    RESULT_NEGATIVE_VALUE,
    RESULT_OUT_OF_LIMIT_VALUE
}
