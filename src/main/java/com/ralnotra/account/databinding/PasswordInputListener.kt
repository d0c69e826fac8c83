/*
 * Pushes text the user types in the password field back into the login view model. When the field
 * changes, onChange reads the string from the binding's textInput view and writes it to the view
 * model's password LiveData. The binding attaches this listener as a text watcher on its first
 * full binding pass. Each call is wrapped in a join point and run through the binding's
 * proceedAndLog helper, so the companion must build its static part before the first change.
 */
package com.ralnotra.account.databinding

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class PasswordInputListener : InverseBindingListener {
    val binding: FragmentRegistrationFormVerificationBindingImpl

    constructor(binding: FragmentRegistrationFormVerificationBindingImpl) {
        this.binding = binding
    }

    private fun onChangeImpl() {
        val fragmentRegistrationFormVerificationBindingImpl = this.binding
        val textString = TextViewBindingAdapter.getTextString(fragmentRegistrationFormVerificationBindingImpl.textInput)
        val logInViewModel = fragmentRegistrationFormVerificationBindingImpl.logInViewModel
        // With no view model bound, or no password LiveData on it, the typed text is not stored
        // anywhere.
        if (logInViewModel != null) {
            val mutableLiveData = logInViewModel.password
            if (mutableLiveData != null) {
                mutableLiveData.setValue(textString)
            }
        }
    }

    override fun onChange() {
        val joinPoint = Factory.makeJP(onChangeStaticPart, this, this)
        FragmentRegistrationFormVerificationBindingImpl.proceedAndLog(joinPoint) {
            onChangeImpl()
            null
        }
    }

    companion object {
        /**
         * This is assigned once in the companion's init block and read by onChange for every join
         * point.
         */
        lateinit var onChangeStaticPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentRegistrationFormVerificationBindingImpl.java", PasswordInputListener::class.java)
            onChangeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onChange",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl\$2", "", "", "",
                    "void"), 82)
        }
    }
}
