/*
 * Base RecyclerView holder that keeps the page item it is bound to and routes each lifecycle call
 * through a telemetry step. Each public method builds a join point from a static description made
 * once in the companion. It then calls a companion advice helper, which runs the real body and
 * afterwards reports the execution to the telemetry manager when one is available. bind stores the
 * item, unbind clears it, getItem returns it, refresh re-runs bind with the stored item, and
 * adjustMargins zeroes the offsets. Subclasses that override bind or unbind must call super so the
 * stored item stays in step.
 */
package com.ralnotra.app.campaigns.ui.holder

import android.graphics.Rect
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.app.aop.AspectLogging
import com.ralnotra.app.campaigns.ui.item.PageItemBase
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.reflect.Factory

abstract class ViewHolder<T : PageItemBase>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Public as a plain field, so code that reads or writes item directly skips the telemetry step
     * that getItem, bind and unbind add.
     */
    @JvmField
    var item: T? = null

    /**
     * @return the item that was bound via bind, or null if this item is unbound
     */
    @Suppress("UNCHECKED_CAST")
    open fun getItem(): T?  {
        // The join point carries this holder as both this and target and has no arguments; the
        // cast below relies on the object from Factory.makeJP also being a ProceedingJoinPoint,
        // else it throws ClassCastException.
        val localJoinPoint: JoinPoint = Factory.makeJP(getItemPoint, this, this)
        // The helper returns Any?, so the unchecked cast back to T? holds only while item is set
        // through bind with a T.
        return getItemAroundBody1Advice(this, localJoinPoint, AspectLogging.aspectOf(), localJoinPoint as ProceedingJoinPoint) as T?
    }

    /**
     * Binds the given item to this view holder
     */
    @CallSuper
    open fun bind(item: T)  {
        // item is passed into the join point so telemetry sees the bound argument.
        val localJoinPoint: JoinPoint = Factory.makeJP(bindPoint, this, this, item)
        bindAroundBody3Advice(this, item, localJoinPoint, AspectLogging.aspectOf(), localJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Subclasses must call super, since this is what sets item back to null; a later refresh then
     * does nothing.
     */
    @CallSuper
    open fun unbind()  {
        val localJoinPoint: JoinPoint = Factory.makeJP(unbindPoint, this, this)
        unbindAroundBody5Advice(this, localJoinPoint, AspectLogging.aspectOf(), localJoinPoint as ProceedingJoinPoint)
    }

    /**
     * The base version ignores the view, parent and neighbouring items and gives every side zero,
     * so only subclasses that override this add spacing.
     */
    open fun adjustMargins(outRect: Rect, view: View, parent: RecyclerView, previousItem: PageItemBase?, nextItem: PageItemBase?) {
        // The five arguments are packed into one array in declaration order, matching the
        // parameter list described in adjustMarginsPoint.
        val localJoinPoint: JoinPoint = Factory.makeJP(adjustMarginsPoint, this, this, arrayOf<Any?>(outRect, view, parent, previousItem, nextItem))
        adjustMarginsAroundBody7Advice(this, outRect, view, parent, previousItem, nextItem, localJoinPoint, AspectLogging.aspectOf(), localJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Called when the underlying PageItem has changed, and the ViewHolder should update its UI to reflect this change
     */
    open fun refresh()  {
        // refresh ends up calling bind again, so one refresh on a bound holder produces two
        // telemetry records, one for the nested bind and one for refresh.
        val localJoinPoint: JoinPoint = Factory.makeJP(refreshPoint, this, this)
        refreshAroundBody9Advice(this, localJoinPoint, AspectLogging.aspectOf(), localJoinPoint as ProceedingJoinPoint)
    }

    /**
     * Shared by all holders: the static join point parts are built once when the companion is
     * first loaded and are read by every call after that.
     */
    companion object {

        //region Factory
        private lateinit var adjustMarginsPoint: JoinPoint.StaticPart
        private lateinit var bindPoint: JoinPoint.StaticPart
        private lateinit var getItemPoint: JoinPoint.StaticPart
        private lateinit var refreshPoint: JoinPoint.StaticPart
        private lateinit var unbindPoint: JoinPoint.StaticPart
         //endregion

        init {
            // Must run before any instance method reads a part; reading a lateinit part before it
            // is set throws UninitializedPropertyAccessException.
            preClinit()
        }

        // Builds the join point descriptions for the woven methods
        private fun preClinit() {
            val factory = Factory("ViewHolder.java", ViewHolder::class.java)
            getItemPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getItem", "com.ralnotra.app.campaigns.ui.holder.ViewHolder", "", "", "",
                    "com.ralnotra.app.campaigns.ui.item.PageItemBase"), 23)
            bindPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "bind", "com.ralnotra.app.campaigns.ui.holder.ViewHolder",
                    "com.ralnotra.app.campaigns.ui.item.PageItemBase", "item", "", "void"), 28)
            unbindPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "unbind", "com.ralnotra.app.campaigns.ui.holder.ViewHolder", "", "", "", "void"), 33)
            // Parameter types and names are colon-separated lists in matching order, so
            // adjustMargins lists five types against the five names outRect, view, parent,
            // previousItem and nextItem.
            adjustMarginsPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "adjustMargins", "com.ralnotra.app.campaigns.ui.holder.ViewHolder",
                    "android.graphics.Rect:android.view.View:androidx.recyclerview.widget.RecyclerView:com.ralnotra.app.campaigns.ui.item.PageItemBase:com.ralnotra.app.campaigns.ui.item.PageItemBase",
                    "outRect:view:parent:previousItem:nextItem", "", "void"), 37)
            refreshPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "refresh", "com.ralnotra.app.campaigns.ui.holder.ViewHolder", "", "", "", "void"), 41)
        }

        @Suppress("UNCHECKED_CAST")
        private fun <T : PageItemBase>getItemAroundBody0(viewHolder: ViewHolder<T>, jp: JoinPoint): PageItemBase? = viewHolder.item

        @Suppress("UNCHECKED_CAST")
        private fun <T : PageItemBase>getItemAroundBody1Advice(viewHolder: ViewHolder<T>, joinPoint: JoinPoint, aspect: AspectLogging, joinPointObject: ProceedingJoinPoint): Any? {
            // The body runs first and its value is both logged and returned, so telemetry records
            // the same item the caller receives, null when unbound.
            val value = getItemAroundBody0(viewHolder, joinPointObject)
            val manager = McDTelemetryManager.Companion.getInstance()
            // When there is no telemetry manager instance the log is skipped and the value is
            // still returned.
            manager?.logMethodExecution(joinPointObject, 0, 0, value)
            return value
        }

        private fun <T : PageItemBase>bindAroundBody2(viewHolder: ViewHolder<T>, item: T, jp: JoinPoint) {
            // Replaces any earlier item without unbinding it first.
            viewHolder.item = item
        }

        private fun <T : PageItemBase>bindAroundBody3Advice(viewHolder: ViewHolder<T>, item: T, joinPoint: JoinPoint, aspect: AspectLogging, joinPointObject: ProceedingJoinPoint): Any? {
            bindAroundBody2(viewHolder, item, joinPointObject)
            val manager = McDTelemetryManager.Companion.getInstance()
            // bind returns nothing, so null is both logged as the result and returned.
            manager?.logMethodExecution(joinPointObject, 0, 0, null)
            return null
        }

        private fun <T : PageItemBase>unbindAroundBody4(viewHolder: ViewHolder<T>, jp: JoinPoint) {
            // After this getItem returns null and refresh becomes a no-op until the next bind.
            viewHolder.item = null
        }

        private fun <T : PageItemBase>unbindAroundBody5Advice(viewHolder: ViewHolder<T>, joinPoint: JoinPoint, aspect: AspectLogging, joinPointObject: ProceedingJoinPoint): Any? {
            unbindAroundBody4(viewHolder, joinPointObject)
            val manager = McDTelemetryManager.Companion.getInstance()
            manager?.logMethodExecution(joinPointObject, 0, 0, null)
            return null
        }

        private fun <T : ViewHolder<*>>adjustMarginsAroundBody6(holder: T, outRect: Rect, view: View, parent: RecyclerView, previousItem: PageItemBase?, nextItem: PageItemBase?, jp: JoinPoint) {
            // Writes into the caller's Rect, overwriting whatever left, top, right and bottom
            // values it held.
            outRect.set(0, 0, 0, 0)
        }

        private fun <T : ViewHolder<*>>adjustMarginsAroundBody7Advice(holder: T, outRect: Rect, view: View, parent: RecyclerView, previousItem: PageItemBase?, nextItem: PageItemBase?, joinPoint: JoinPoint, aspect: AspectLogging, joinPointObject: ProceedingJoinPoint): Any? {
            adjustMarginsAroundBody6(holder, outRect, view, parent, previousItem, nextItem, joinPointObject)
            val manager = McDTelemetryManager.Companion.getInstance()
            manager?.logMethodExecution(joinPointObject, 0, 0, null)
            return null
        }

        private fun <T : PageItemBase>refreshAroundBody8(viewHolder: ViewHolder<T>, jp: JoinPoint) {
            // Nothing happens when unbound; otherwise the overridable bind runs, so a subclass
            // override redraws its views from the same item.
            viewHolder.item?.let {
                viewHolder.bind(it)
            }
        }

        private fun <T : PageItemBase>refreshAroundBody9Advice(viewHolder: ViewHolder<T>, joinPoint: JoinPoint, aspect: AspectLogging, joinPointObject: ProceedingJoinPoint): Any? {
            refreshAroundBody8(viewHolder, joinPointObject)
            val manager = McDTelemetryManager.Companion.getInstance()
            // Logged after the nested bind has already logged its own record.
            manager?.logMethodExecution(joinPointObject, 0, 0, null)
            return null
        }
    }
}
