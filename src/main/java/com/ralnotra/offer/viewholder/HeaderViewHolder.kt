/*
 * Binds the heading row of a deal stack list. setData records a telemetry join point, puts header
 * text from DealStackUtil into one of two text views, then hands the join point to the telemetry
 * manager. The count passed in decides which of the two views is shown; the other is hidden.
 */
package com.ralnotra.offer.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.gtel.McDTelemetryManager
import com.ralnotra.mcdglobaltelemetry.GTManager
import com.ralnotra.mcduikit.widget.McDTextView
import com.ralnotra.offer.R
import com.ralnotra.offer.aop.AspectLogging
import com.ralnotra.offer.model.McdDealStack
import com.ralnotra.offer.util.DealStackUtil
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private lateinit var redeemHeaderText: McDTextView
    private val redeemHeaderTextWrapped: McDTextView

    /**
     * Held so DealStackUtil.getHeaderText can resolve its strings against this row's context.
     */
    var context: Context = view.context

    init {
        redeemHeaderText = view.findViewById(R.id.redeem_header_text)
        redeemHeaderTextWrapped = view.findViewById(R.id.redeemDetailHeadingText)
    }

    fun setData(dealStackItem: McdDealStack, count: Int) {
        // The join point captures this holder, the item and the count boxed as an Integer, tied to
        // the static part built in the companion; it is handed to telemetry only after the header
        // text is applied.
        val joinPoint = Factory.makeJP(setDataPart, this, this, dealStackItem, Conversions.intObject(count)) as ProceedingJoinPoint
        AspectLogging.aspectOf()
        applyHeaderText(dealStackItem, count)
        // Report the finished execution to telemetry
        val manager: GTManager? = McDTelemetryManager.Companion.getGTManager()
        // Logging happens only when a manager is returned; a null manager skips it and the bound
        // text is unaffected.
        manager?.logMethodExecution(joinPoint, 0L, 0L, null)
    }

    fun applyHeaderText(dealStackItem: McdDealStack, count: Int) {
        // Exactly one header view is visible after each call: a count of 1 shows the wrapped
        // heading, and any other count, including 0 or 3, shows the plain one. Both branches set
        // both visibilities, so a recycled holder never keeps the previous row's choice.
        if (count == 1) {
            redeemHeaderText.visibility = View.GONE
            redeemHeaderTextWrapped.visibility = View.VISIBLE
            redeemHeaderTextWrapped.text = DealStackUtil.getHeaderText(dealStackItem, context)
        } else {
            redeemHeaderTextWrapped.visibility = View.GONE
            redeemHeaderText.visibility = View.VISIBLE
            redeemHeaderText.text = DealStackUtil.getHeaderText(dealStackItem, context)

        }
    }

    companion object {
        val setDataPart: JoinPoint.StaticPart

        /**
         * Runs once when the class loads and describes setData's execution signature, with
         * McdDealStack and int parameters and a void return, for the join points made in setData.
         */
        init {
            val factory = Factory("HeaderViewHolder.java", HeaderViewHolder::class.java)
            setDataPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "1", "setData", "com.ralnotra.offer.viewholder.HeaderViewHolder",
                    "com.ralnotra.offer.model.McdDealStack:int", "dealStackItem:count", "", "void"
                ), 47
            )
        }
    }
}
