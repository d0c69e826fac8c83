/*
 * Opens a URL as an ACTION_VIEW intent in the default category, with a KEEP_ACTIVITY_IN_STACK
 * extra set to true. The intent is started from either a Context or a Fragment. A null URL does
 * nothing.
 */
package com.ralnotra.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.ralnotra.mcdcoreapp.performanalytics.PerfAnalyticsInteractor

object DeepLinkUtil {

    @JvmStatic
    fun routeMeTo(context: Context, url: String?) {
        context.let {
            url?.let {
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.addCategory(Intent.CATEGORY_DEFAULT)
                    i.data = Uri.parse(url)
                    i.putExtra("KEEP_ACTIVITY_IN_STACK", true)
                    context.startActivity(i)
                } catch (e: ActivityNotFoundException) {
                    // If no installed activity can handle the URI, the exception is recorded with
                    // no extra data and the call returns normally. Other exceptions from
                    // startActivity are not caught.
                    PerfAnalyticsInteractor.getInstance().recordException(e, null)
                }
            }
        }
    }

    @JvmStatic
    fun routeMeTo(fragment: Fragment, url:String?) {
        fragment.let{
            url?.let{
                try {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.addCategory(Intent.CATEGORY_DEFAULT)
                    i.data = Uri.parse(url)
                    i.putExtra("KEEP_ACTIVITY_IN_STACK", true)
                    fragment.startActivity(i)
                }catch (e: ActivityNotFoundException){
                    PerfAnalyticsInteractor.getInstance().recordException(e, null)
                }
            }
        }
    }
}
