/*
 * Builds a tutorial page from the header, body and image name that newInstance stores in the
 * fragment's arguments, where they survive the fragment being recreated. onCreateView sets
 * rootView first, which makes isLoaded true, and then fills the two text views from the arguments.
 * getContentDescriptionForPage joins those texts. Only the page with index 0 calls the host's
 * onSetTextCompletion, and only when the activity implements TutorialActivityCallback.
 */
package com.ralnotra.mcdcoreapp.tutorial.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.interfaces.TutorialActivityCallback
import com.ralnotra.mcdcoreapp.tutorial.model.TutorialScreen
import com.ralnotra.mcdcoreapp.tutorial.util.TutorialUtil

/**
 * A tutorial page of the configuration: its image, header and text. The host is told when the
 * first page has set its texts.
 */
class SimpleTutorialFragment : TutorialBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tutorial_simple, container, false)
        rootView = view
        mHeaderTextView = view.findViewById(R.id.tutorialHeaderLabel)
        mSubHeader = view.findViewById(R.id.tutorialSubHeaderLabel)
        // requireArguments throws for a fragment made without newInstance's bundle. A missing
        // header or body shows as empty text, and a missing image name clears the image.
        val arguments = requireArguments()
        mHeaderTextView.text = arguments.getString(HEADER).orEmpty()
        mSubHeader.text = arguments.getString(BODY).orEmpty()
        TutorialUtil.loadResizeImage(view.findViewById<ImageView>(R.id.tutorial_image), arguments.getString(IMAGE))
        val host = activity
        if (arguments.getInt(INDEX) == 0 && host is TutorialActivityCallback) {
            host.onSetTextCompletion(true)
        }
        return view
    }

    override fun getContentDescriptionForPage(): String {
        // Before onCreateView the lateinit text views are unset and reading them would throw, so
        // an unloaded page returns an empty string. After onDestroyView it also returns empty,
        // because rootView is cleared there.
        if (!isLoaded()) {
            return ""
        }
        // Each text is trimmed and the two are joined by one space, e.g. header " Deals " and body
        // "Save more " give "Deals Save more".
        return mHeaderTextView.text.toString().trim() + " " + mSubHeader.text.toString().trim()
    }

    companion object {
        private const val TOTAL = "TUTORIAL_TOTAL"
        private const val INDEX = "TUTORIAL_INDEX"
        private const val HEADER = "TUTORIAL_HEADER"
        private const val BODY = "TUTORIAL_BODY"
        private const val IMAGE = "TUTORIAL_IMAGE"

        /** The page at index (from 0) of total pages, showing the screen. */
        @JvmStatic
        fun newInstance(total: Int, index: Int, screen: TutorialScreen): SimpleTutorialFragment {
            // Each value goes into the arguments bundle rather than a field, so onCreateView reads
            // it back from there.
            val fragment = SimpleTutorialFragment()
            val arguments = Bundle()
            arguments.putInt(TOTAL, total)
            arguments.putInt(INDEX, index)
            arguments.putString(HEADER, screen.header)
            arguments.putString(BODY, screen.body)
            arguments.putString(IMAGE, screen.image)
            fragment.arguments = arguments
            return fragment
        }
    }
}
