/*
 * Returns the fragment given at construction on every invocation.
 */
package com.ralnotra.nutrition.fragment

import androidx.fragment.app.Fragment

class FragmentSource(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment
                = fragment

}
