/*
 * Binds the views of one restaurant row in a RecyclerView list and gives other classes access to
 * them through getters that report each access to telemetry. The constructor looks up six child
 * views once, by id, from the row view. Each public getter builds a join point from a static part
 * prepared in the companion and hands it to a matching log function. That function reads the field
 * through a load function, passes the join point and the value to GTManager.trackExecution when a
 * manager is available, and returns the value for the getter to cast back.
 */
package com.ralnotra.offer.restaurantpicker.view.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

/**
 * findViewById runs once per holder, in the property initialisers, so every getter returns the
 * same view object for the holder's lifetime. If an id is missing from the row layout, assigning
 * the lookup to a non-null property makes construction fail.
 */
class RestaurantFilterListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    val mStoreItemLayout: ConstraintLayout = itemView.findViewById(R.id.restaurantPickerStoreDetails)
    /**
     * These five views are private, so Kotlin generates no getters for them. The hand-written
     * getMTextView… functions below are how other classes reach them.
     */
    private val mTextViewStoreAddress: McDTextView = itemView.findViewById(R.id.restaurantPickerStoreAddress)
    private val mTextViewStoreCity: McDTextView = itemView.findViewById(R.id.restaurantPickerStoreCity)
    private val mTextViewStoreDistance: McDTextView = itemView.findViewById(R.id.restaurantPickerStoreDistance)
    private val mTextViewStoreTime: McDTextView = itemView.findViewById(R.id.restaurantPickerStoreOpeningHours)
    private val mTextViewSelectStore: McDTextView = itemView.findViewById(R.id.restaurantPickerSelectStoreButton)
    /**
     * Holds one static join point part per getter. Each part stays null until initJoinPoints
     * assigns it.
     */
    companion object {
        @JvmField
        var getMStoreItemLayoutJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMTextViewStoreAddressJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMTextViewStoreCityJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMTextViewStoreDistanceJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMTextViewStoreTimeJoinPoint: JoinPoint.StaticPart? = null
        @JvmField
        var getMTextViewSelectStoreJoinPoint: JoinPoint.StaticPart? = null

        // Runs once, when the companion is initialised, so all six parts are assigned before any
        // getter reads them.
        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            // One factory describes all six getters. Each static part records the getter's name,
            // declaring class, empty parameter list and return type, and the join points built
            // from it carry that description to trackExecution.
            val factory = Factory("RestaurantFilterListViewHolder.kt", RestaurantFilterListViewHolder::class.java)
            getMStoreItemLayoutJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getMStoreItemLayout", "com.ralnotra.offer.restaurantpicker.view.viewholder.RestaurantFilterListViewHolder", "", "", "", "androidx.constraintlayout.widget.ConstraintLayout"), 15)
            getMTextViewStoreAddressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getMTextViewStoreAddress", "com.ralnotra.offer.restaurantpicker.view.viewholder.RestaurantFilterListViewHolder", "", "", "", "com.ralnotra.mcduikit.widget.McDTextView"), 16)
            getMTextViewStoreCityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getMTextViewStoreCity", "com.ralnotra.offer.restaurantpicker.view.viewholder.RestaurantFilterListViewHolder", "", "", "", "com.ralnotra.mcduikit.widget.McDTextView"), 17)
            getMTextViewStoreDistanceJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getMTextViewStoreDistance", "com.ralnotra.offer.restaurantpicker.view.viewholder.RestaurantFilterListViewHolder", "", "", "", "com.ralnotra.mcduikit.widget.McDTextView"), 18)
            getMTextViewStoreTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getMTextViewStoreTime", "com.ralnotra.offer.restaurantpicker.view.viewholder.RestaurantFilterListViewHolder", "", "", "", "com.ralnotra.mcduikit.widget.McDTextView"), 19)
            getMTextViewSelectStoreJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "getMTextViewSelectStore", "com.ralnotra.offer.restaurantpicker.view.viewholder.RestaurantFilterListViewHolder", "", "", "", "com.ralnotra.mcduikit.widget.McDTextView"), 20)
        }

        // Plain field read with no telemetry of its own. The log function below wraps it.
        @JvmStatic
        fun loadStoreDistance(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, joinPoint: JoinPoint): McDTextView {
            return restaurantFilterListViewHolder.mTextViewStoreDistance
        }

        // Around advice: runs the getter body and reports the join point to telemetry.
        @JvmStatic
        fun logStoreDistance(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val view = loadStoreDistance(restaurantFilterListViewHolder, joinPoint)
            // Telemetry is optional. When getGTManager() returns null the view is still returned,
            // so the caller gets the same result either way.
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                // Tracking runs after the field is read, so the reported result is the same view
                // object the caller receives.
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            // Returned as Any. getMTextViewStoreDistance casts it back to McDTextView, which holds
            // because loadStoreDistance is typed to return one.
            return view
        }

        @JvmStatic
        fun loadStoreTime(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, joinPoint: JoinPoint): McDTextView
        {
            return restaurantFilterListViewHolder.mTextViewStoreTime
        }

        @JvmStatic
        fun logStoreTime(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val view = loadStoreTime(restaurantFilterListViewHolder, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        @JvmStatic
        fun loadStoreItemLayout(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, joinPoint: JoinPoint): ConstraintLayout {
            return restaurantFilterListViewHolder.mStoreItemLayout
        }

        @JvmStatic
        fun logStoreItemLayout(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val layout = loadStoreItemLayout(restaurantFilterListViewHolder, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, layout)
            }
            return layout
        }

        @JvmStatic
        fun loadSelectStore(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, joinPoint: JoinPoint): McDTextView
        {
            return restaurantFilterListViewHolder.mTextViewSelectStore
        }

        @JvmStatic
        fun logSelectStore(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val view = loadSelectStore(restaurantFilterListViewHolder, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        @JvmStatic
        fun loadStoreAddress(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, joinPoint: JoinPoint): McDTextView
        {
            return restaurantFilterListViewHolder.mTextViewStoreAddress
        }

        @JvmStatic
        fun logStoreAddress(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val view = loadStoreAddress(restaurantFilterListViewHolder, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }

        @JvmStatic
        fun loadStoreCity(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, joinPoint: JoinPoint): McDTextView
        {
            return restaurantFilterListViewHolder.mTextViewStoreCity
        }

        @JvmStatic
        fun logStoreCity(restaurantFilterListViewHolder: RestaurantFilterListViewHolder, point: JoinPoint, logging: AspectLogging, joinPoint: ProceedingJoinPoint): Any {
            val view = loadStoreCity(restaurantFilterListViewHolder, joinPoint)
            val manager: GTManager? = McDTelemetryManager.instance.getGTManager()
            if (manager != null) {
                manager.trackExecution(joinPoint, 0L, 0L, view)
            }
            return view
        }
    }


    /**
     * Builds a fresh join point on every call, with this as both the executing object and the
     * target and no arguments, then delegates to logStoreDistance.
     */
    fun getMTextViewStoreDistance(): McDTextView {
        val joinPointMakeJP = Factory.makeJP(getMTextViewStoreDistanceJoinPoint, this, this)
        return logStoreDistance(this, joinPointMakeJP, AspectLogging.aspectOf(), joinPointMakeJP as ProceedingJoinPoint) as McDTextView
    }

    /**
     * Same pattern as getMTextViewStoreDistance, using the opening-hours static part.
     */
    fun getMTextViewStoreTime(): McDTextView
     {
        val joinPointMakeJP = Factory.makeJP(getMTextViewStoreTimeJoinPoint, this, this)
        return logStoreTime(this, joinPointMakeJP, AspectLogging.aspectOf(), joinPointMakeJP as ProceedingJoinPoint) as McDTextView
    }


    /**
     * Same pattern, using the layout's static part and casting the result to ConstraintLayout.
     */
    fun getMStoreItemLayout(): ConstraintLayout {
        val joinPointMakeJP = Factory.makeJP(getMStoreItemLayoutJoinPoint, this, this)
        return logStoreItemLayout(this, joinPointMakeJP, AspectLogging.aspectOf(), joinPointMakeJP as ProceedingJoinPoint) as ConstraintLayout
    }

    /**
     * Same pattern, using the select-store static part.
     */
    fun getMTextViewSelectStore(): McDTextView
     {
        val joinPointMakeJP = Factory.makeJP(getMTextViewSelectStoreJoinPoint, this, this)
        return logSelectStore(this, joinPointMakeJP, AspectLogging.aspectOf(), joinPointMakeJP as ProceedingJoinPoint) as McDTextView
    }


    /**
     * Same pattern, using the address static part.
     */
    fun getMTextViewStoreAddress(): McDTextView {
        val joinPointMakeJP = Factory.makeJP(getMTextViewStoreAddressJoinPoint, this, this)
        return logStoreAddress(this, joinPointMakeJP, AspectLogging.aspectOf(), joinPointMakeJP as ProceedingJoinPoint) as McDTextView
    }

    /**
     * Same pattern, using the city static part.
     */
    fun getMTextViewStoreCity(): McDTextView
     {
        val joinPointMakeJP = Factory.makeJP(getMTextViewStoreCityJoinPoint, this, this)
        return logStoreCity(this, joinPointMakeJP, AspectLogging.aspectOf(), joinPointMakeJP as ProceedingJoinPoint) as McDTextView
    }
}
