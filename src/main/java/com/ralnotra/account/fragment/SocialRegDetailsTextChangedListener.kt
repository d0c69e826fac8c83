package com.ralnotra.account.fragment

import com.ralnotra.account.util.AccountHelperExtended

/**
 * Re-checks the social registration form (name and e-mail) on every change of a field.
 */
class SocialRegDetailsTextChangedListener(private val fragment: SocialRegDetailsNewFragment, tag: String) :
        AccountHelperExtended.OnTextChangedListener(tag) {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.doEnablingCheck()
    }
}
