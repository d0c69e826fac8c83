/*
 * Sceneform AR fragment that hands itself to an optional listener once its view is created and
 * drops that listener when the view is destroyed.
 */
package com.ralnotra.app.campaigns.ar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.ar.sceneform.ux.ArFragment

class McdARFragment : ArFragment() {

    /**
     * Must be set before onViewCreated runs, or the ready callback is missed. Clearing it in
     * onDestroyView leaves the fragment holding no reference after its view is gone.
     */
    var listener: McdARListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.listener?.onArReady(this)
    }

    companion object {

        @JvmStatic
        fun newInstance(): McdARFragment {
            return McdARFragment()
        }
    }
}
