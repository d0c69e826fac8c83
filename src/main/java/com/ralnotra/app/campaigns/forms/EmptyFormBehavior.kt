/*
 * Completes submission at once by notifying the listener, if any.
 */
package com.ralnotra.app.campaigns.forms

class EmptyFormBehavior : SystemFormBehavior {
    override fun submit(submitListener: SubmitListener?) {
        submitListener?.onSubmitDone()
    }
}
