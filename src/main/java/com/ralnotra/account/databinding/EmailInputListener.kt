/*
 * Pushes text the user types in the email field back into the login view model. When the field's
 * text changes, onChange reads the current string from the binding's emailInputRegistration view
 * and writes it to the view model's email LiveData. The binding attaches this listener as a text
 * watcher on its first full binding pass. Each call is wrapped in a join point and handed to the
 * binding's proceedAndLog helper, so the companion must build its static part before the first
 * change arrives.
 */
package com.ralnotra.account.databinding

import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

internal class EmailInputListener : InverseBindingListener {
    val binding: FragmentRegistrationFormVerificationBindingImpl

    constructor(binding: FragmentRegistrationFormVerificationBindingImpl) {
        this.binding = binding
    }

    private fun onChangeImpl() {
        val fragmentRegistrationFormVerificationBindingImpl = this.binding
        val textString = TextViewBindingAdapter.getTextString(fragmentRegistrationFormVerificationBindingImpl.emailInputRegistration)
        val logInViewModel = fragmentRegistrationFormVerificationBindingImpl.logInViewModel
        // Nothing is written when no view model is bound or it has no email LiveData, so typed
        // text is simply dropped until one is set.
        if (logInViewModel != null) {
            val mutableLiveData = logInViewModel.email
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
         * This is assigned once by the companion's init block, and onChange reads it for every
         * join point it builds.
         */
        lateinit var onChangeStaticPart: JoinPoint.StaticPart

        init {
            initStaticParts()
        }

        @JvmStatic
        fun initStaticParts() {
            val factory = Factory("FragmentRegistrationFormVerificationBindingImpl.java", EmailInputListener::class.java)
            onChangeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onChange",
                    "com.ralnotra.account.databinding.FragmentRegistrationFormVerificationBindingImpl\$1", "", "", "",
                    "void"), 45)
        }
    }
}
