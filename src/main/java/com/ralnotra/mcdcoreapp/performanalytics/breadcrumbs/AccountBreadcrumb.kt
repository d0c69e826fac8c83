/*
 * Base for account breadcrumbs that holds their common fields; getLabel joins className and
 * breadcrumbName and prints "null" when className is unset.
 */
package com.ralnotra.mcdcoreapp.performanalytics.breadcrumbs

abstract class AccountBreadcrumb {
    var className: String? = null
    var breadcrumbName: String = ""
    var reason: String = ""
    var errorCode: Int? = null
    var extraData: Map<String, Any>? = null

    fun getLabel(): String {
        return "${this.className}, ${this.breadcrumbName}"
    }

    companion object
}
