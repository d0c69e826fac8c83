/*
 * Feeds a grid through BaseAdapter with one cell per map in socialNetworks. In each map, the
 * "title" value names a string resource and the "name" value picks an icon. getView inflates a
 * cell or reuses one, fills its text from getLocalizedTitle and its icon from populateSocialIcon,
 * and shows or hides its separator line by position parity. Each method builds a join point from a
 * companion static part, runs the matching Body through a Logged function, and reports the join
 * point and result to GTManager when one exists. The companion init block sets the static parts
 * once.
 */
package com.ralnotra.mcdcoreapp.about.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralnotra.aop.AspectLogging
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdglobaltelemetry.GTManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * socialNetworks may be null. getCount then reports 0, so a grid using this adapter requests no
 * positions.
 */
class AboutSocialGridAdapter(val context: Context, val socialNetworks: List<Map<String, Any>>?) : BaseAdapter() {

    override fun getCount(): Int {
        val joinPoint = Factory.makeJP(countPart, this, this)
        // countLogged returns the count boxed for telemetry, and it is unboxed here to the Int
        // BaseAdapter expects.
        return Conversions.intValue(countLogged(this, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    override fun getItem(position: Int): Any {
        val joinPoint = Factory.makeJP(itemPart, this, this, Conversions.intObject(position))
        // The result is the raw map stored at that position, typed as Any.
        return itemLogged(this, position, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    override fun getItemId(position: Int): Long {
        val joinPoint = Factory.makeJP(itemIdPart, this, this, Conversions.intObject(position))
        // itemIdBody returns the position itself, so an id follows the list order and does not
        // stay with a particular map.
        return Conversions.longValue(itemIdLogged(this, position, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint))
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The three arguments go in an array because the shorter makeJP forms take at most two
        // arguments.
        val joinPoint = Factory.makeJP(viewPart, this, this, arrayOf<Any?>(Conversions.intObject(position), convertView, parent))
        return viewLogged(this, position, convertView, parent, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as View
    }

    /**
     * The title is resolved on every getView call and is not cached.
     */
    fun getLocalizedTitle(position: Int): String {
        val joinPoint = Factory.makeJP(localizedTitlePart, this, this, Conversions.intObject(position))
        return localizedTitleLogged(this, position, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint) as String
    }

    fun populateSocialIcon(position: Int, img: ImageView?) {
        val joinPoint = Factory.makeJP(socialIconPart, this, this, Conversions.intObject(position), img)
        socialIconLogged(this, position, img, joinPoint, AspectLogging.aspectOf(), joinPoint as ProceedingJoinPoint)
    }

    /**
     * Stored on each inflated cell as its tag, so a reused cell skips the three findViewById
     * lookups.
     */
    class SocialNetworkViewHolder {
        @JvmField
        var socialNetworkName: TextView? = null
        @JvmField
        var socialNetworkImage: ImageView? = null
        @JvmField
        var separatorLine: View? = null
    }

    companion object {
        lateinit var countPart: JoinPoint.StaticPart
        lateinit var itemPart: JoinPoint.StaticPart
        lateinit var itemIdPart: JoinPoint.StaticPart
        lateinit var viewPart: JoinPoint.StaticPart
        lateinit var localizedTitlePart: JoinPoint.StaticPart
        lateinit var socialIconPart: JoinPoint.StaticPart

        init {
            initJoinPointParts()
        }

        @JvmStatic
        fun initJoinPointParts() {
            val factory = Factory("AboutSocialGridAdapter.java", AboutSocialGridAdapter::class.java)
            countPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCount", "com.ralnotra.mcdcoreapp.about.adapter.AboutSocialGridAdapter", "", "", "",
                            "int"), 35)
            itemPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getItem", "com.ralnotra.mcdcoreapp.about.adapter.AboutSocialGridAdapter", "int",
                            "position", "", "java.lang.Object"), 40)
            itemIdPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getItemId", "com.ralnotra.mcdcoreapp.about.adapter.AboutSocialGridAdapter", "int",
                            "position", "", "long"), 45)
            viewPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getView", "com.ralnotra.mcdcoreapp.about.adapter.AboutSocialGridAdapter",
                            "int:android.view.View:android.view.ViewGroup", "position:convertView:parent", "", "android.view.View"),
                    52)
            localizedTitlePart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "getLocalizedTitle", "com.ralnotra.mcdcoreapp.about.adapter.AboutSocialGridAdapter",
                            "int", "position", "", "java.lang.String"), 80)
            socialIconPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "populateSocialIcon", "com.ralnotra.mcdcoreapp.about.adapter.AboutSocialGridAdapter",
                            "int:android.widget.ImageView", "position:img", "", "void"), 85)
        }

        @JvmStatic
        fun countBody(adapter: AboutSocialGridAdapter, point: JoinPoint): Int {
            // The !! on the next line depends on AppCoreUtils.isEmpty reporting a null list as
            // empty. For example, a list of 4 maps gives a count of 4, and an empty or null list
            // gives 0.
            return if (!AppCoreUtils.isEmpty(adapter.socialNetworks)) {
                adapter.socialNetworks!!.size
            } else {
                0
            }
        }

        /**
         * Runs the method body and reports its execution to telemetry
         */
        @JvmStatic
        fun countLogged(adapter: AboutSocialGridAdapter, point: JoinPoint, logging: AspectLogging,
                        joinPoint: ProceedingJoinPoint): Any? {
            // The count is boxed once, so the same object is logged and returned.
            val result = Conversions.intObject(countBody(adapter, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun itemIdBody(adapter: AboutSocialGridAdapter, position: Int, point: JoinPoint): Long {
            // For example, position 4 gives id 4L.
            return position.toLong()
        }

        @JvmStatic
        fun itemIdLogged(adapter: AboutSocialGridAdapter, position: Int, point: JoinPoint, logging: AspectLogging,
                         joinPoint: ProceedingJoinPoint): Any? {
            val result = Conversions.longObject(itemIdBody(adapter, position, joinPoint))
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun itemBody(adapter: AboutSocialGridAdapter, position: Int, point: JoinPoint): Any {
            // Requires a non-null list and 0 <= position < size; otherwise the !! or the index
            // lookup throws.
            return adapter.socialNetworks!![position]
        }

        @JvmStatic
        fun itemLogged(adapter: AboutSocialGridAdapter, position: Int, point: JoinPoint, logging: AspectLogging,
                       joinPoint: ProceedingJoinPoint): Any {
            val result = itemBody(adapter, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun localizedTitleBody(adapter: AboutSocialGridAdapter, position: Int, point: JoinPoint): String {
            // The "title" value becomes text through toString and is looked up by that name as a
            // string resource in the app package. If no such resource exists, getIdentifier
            // returns 0 and getString then throws Resources.NotFoundException.
            val titleIdentifier = adapter.socialNetworks!![position]["title"].toString()
            val resources = adapter.context.resources
            val identifier = resources.getIdentifier(titleIdentifier, "string", adapter.context.packageName)
            return adapter.context.getString(identifier)
        }

        @JvmStatic
        fun localizedTitleLogged(adapter: AboutSocialGridAdapter, position: Int, point: JoinPoint, logging: AspectLogging,
                                 joinPoint: ProceedingJoinPoint): Any? {
            val result = localizedTitleBody(adapter, position, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun viewBody(adapter: AboutSocialGridAdapter, position: Int, convertView: View?, parent: ViewGroup?,
                     point: JoinPoint): View {
            // A fresh cell gets a new holder stored in its tag. A reused cell must carry a
            // SocialNetworkViewHolder tag from this adapter, or the cast in the else branch
            // throws.
            var viewHolder: SocialNetworkViewHolder? = null
            var convertView = convertView
            if (convertView == null) {
                val inflator = adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflating against parent with attachToRoot set to false gives the cell the
                // parent's layout params without adding it. The grid adds the returned view
                // itself.
                convertView = inflator.inflate(R.layout.grid_element, parent, false)
                viewHolder = SocialNetworkViewHolder()
                viewHolder.socialNetworkName = convertView.findViewById(R.id.grid_text)
                viewHolder.socialNetworkImage = convertView.findViewById(R.id.grid_image)
                viewHolder.separatorLine = convertView.findViewById(R.id.separatorLine)
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as SocialNetworkViewHolder
            }
            // Text and icon are set on every call, including for reused cells, so nothing from a
            // cell's previous position remains.
            viewHolder!!.socialNetworkName!!.text = adapter.getLocalizedTitle(position)
            adapter.populateSocialIcon(position, viewHolder.socialNetworkImage)
            // The separator line is shown only for items at even positions
            val number = position % 2
            if (number == 0) {
                viewHolder.separatorLine!!.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the line's space, unlike GONE, so odd and even cells keep the
                // same height. For example, position 3 gives 3 % 2 = 1, which hides the line.
                viewHolder.separatorLine!!.visibility = View.INVISIBLE
            }
            return convertView!!
        }

        @JvmStatic
        fun viewLogged(adapter: AboutSocialGridAdapter, position: Int, convertView: View?, parent: ViewGroup?,
                       point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            val result = viewBody(adapter, position, convertView, parent, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        @JvmStatic
        fun socialIconBody(adapter: AboutSocialGridAdapter, position: Int, img: ImageView?, point: JoinPoint) {
            // id holds the chosen Drawable, not a resource id. It stays null when no listed name
            // matches.
            var id: Drawable? = null
            // The "name" value must be a String or the cast throws. A name not listed here clears
            // the ImageView.
            when (adapter.socialNetworks!![position]["name"] as String) {
                "facebook" -> id = ContextCompat.getDrawable(adapter.context, R.drawable.about_facebook)
                "snapchat" -> id = ContextCompat.getDrawable(adapter.context, R.drawable.about_snapchat)
                "weibo" -> id = ContextCompat.getDrawable(adapter.context, R.drawable.about_weibo)
                "instagram" -> id = ContextCompat.getDrawable(adapter.context, R.drawable.about_instagram)
                "twitter" -> id = ContextCompat.getDrawable(adapter.context, R.drawable.about_twitter)
                "youtube" -> id = ContextCompat.getDrawable(adapter.context, R.drawable.about_youtube)
                "googleplus" -> id = ContextCompat.getDrawable(adapter.context, R.drawable.about_googleplus)
            }
            // When a drawable is found, img must be non-null for the !! to pass. A null img is
            // accepted only when no drawable was found, because then the safe call does nothing.
            if (id != null) {
                img!!.setImageDrawable(id)
            } else {
                img?.setImageDrawable(null)
            }
        }

        @JvmStatic
        fun socialIconLogged(adapter: AboutSocialGridAdapter, position: Int, img: ImageView?, point: JoinPoint,
                             logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any? {
            // null is logged and returned because populateSocialIcon has no result.
            socialIconBody(adapter, position, img, joinPoint)
            val manager: GTManager? = McDTelemetryManager.Companion.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, null)
            return null
        }
    }
}
