package com.ralnotra.dsl.library.viewmodel

import com.ralnotra.dsl.library.model.DSLInterfaceMode
import com.ralnotra.dsl.library.util.DSLLogger

/**
 * DSL.setup inherits the Light default declared here, because overriding functions cannot
 * redeclare default values.
 */
interface DSLProtocol {
    /**
     * This method should be called as early as possible in an application and only once;
     * further calls are ignored with a warning.
     *
     * @param jsonData json file data containing all tokens
     * @param logger logger receiving debug, warning and error messages, can be null
     * @param interfaceMode mode used for app color interpretation
     */
    fun setup(jsonData: ByteArray?, logger: DSLLogger?, interfaceMode: DSLInterfaceMode = DSLInterfaceMode.Light)
}
