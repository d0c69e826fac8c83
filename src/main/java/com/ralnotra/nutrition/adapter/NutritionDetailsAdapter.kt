/*
 * Binds a list of Nutrient records into list rows through the standard BaseAdapter contract, with
 * each row showing a nutrient name and a formatted value text. Two id lists read once from
 * configuration at construction can hide the value or the percent part for matching nutrients,
 * while the zero-value flag is read again on every showZeroNutrition call. getView reuses rows
 * through a ViewHolder stored in the view tag, then follows one of two formatting paths chosen by
 * the row-based layout setting. Most branches then rebuild the row's accessibility description
 * from the text just set.
 */
package com.ralnotra.nutrition.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralnotra.androidsdk.nutrition.network.model.Nutrient
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper
import com.ralnotra.mcdcoreapp.common.services.AppConfigurationManager
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.helpers.BaseNutritionHelper

class NutritionDetailsAdapter(mContext: Context, mNutrientsList: List<Nutrient>) : BaseAdapter() {
    private var context: Context
    private val nutrients: List<Nutrient>
    /**
     * If either list is null, the checks at 91 and 101 compare null with false and take the else
     * branch, so the value or the percent is treated as blocked.
     */
    internal var blockedValueIds: List<Double>?
    internal var blockedPercentIds: List<Double>?

    init {
        this.context = mContext
        this.nutrients = mNutrientsList
        @Suppress("UNCHECKED_CAST")
        blockedValueIds = AppConfigurationManager.getConfiguration()
                .getValueForKey("user_interface_build.nutrition.blockedValueIds") as List<Double>?
        @Suppress("UNCHECKED_CAST")
        blockedPercentIds = AppConfigurationManager.getConfiguration()
                .getValueForKey("user_interface_build.nutrition.blockedPercentIds") as List<Double>?
    }

    override fun getCount(): Int {
        return nutrients.size
    }

    override fun getItem(position: Int): Nutrient {
        return nutrients[position]
    }

    /**
     * The row id is just the position, so ids are not stable when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var newConvertView = convertView
        var holder: ViewHolder? = null
        if (newConvertView != null) {
            // A recycled row must carry the ViewHolder tag set below, or this cast throws.
            holder = newConvertView.tag as ViewHolder
        } else {
            val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // attachToRoot is false because the AdapterView attaches the returned row itself.
            newConvertView = inflater.inflate(R.layout.standard_nutrients_inflater,
                    parent, false)
            holder = ViewHolder()
            holder.parentLayout = newConvertView?.findViewById(R.id.parent_nutrient_layout)
            holder.standardNutrientName = newConvertView?.findViewById(R.id.standard_nutrient_name)
            holder.standardNutrientValue = newConvertView?.findViewById(R.id.standard_nutrient_value)
            newConvertView?.tag = holder
            checkNotNull(newConvertView)
        }
        val nutrient = nutrients[position]
        holder?.standardNutrientName?.text = nutrient.name
        var unit = if (TextUtils.isEmpty(nutrient.unit))
            ""
        else
            nutrient.unit
        val useCals = AppCoreUtils.rowBasedNutritionPageLayout()
        if (useCals) {
            // In the row layout, Calories always shows the unit "Cals", whatever nutrient.unit
            // holds.
            if (nutrient.name.equals("Calories", ignoreCase = true)) {
                unit = "Cals"
            }
            var dailyPercent = ""
            if (nutrient.adultDailyValue != null && nutrient.adultDailyValue != "-") {
                // adultDailyValue is parsed as an Integer, so any text other than null or "-" must
                // be numeric or this throws NumberFormatException.
                if (showZeroNutrition() || Integer.valueOf(nutrient.adultDailyValue)!! > 0) {
                    dailyPercent = nutrient.adultDailyValue + BaseNutritionHelper.getDailyValueSuffix()
                }
            }
            // Without the zero flag, a value of "0" skips this branch and falls through to the
            // branches below.
            if (nutrient.value != null && (showZeroNutrition() || nutrient.value!!.toDouble() > 0)) {
                var number: Number = nutrient.value!!.toDouble()
                // When zero values are shown, whole numbers are displayed without a decimal part.
                if (showZeroNutrition()) {
                    val isWholeNumber = !(nutrient.value!!.contains("."))
                    // With the zero flag set, "5" becomes Int 5 and "5.5" stays 5.5. Without the
                    // flag the value stays a Double, so "5" prints as "5.0 g".
                    number = if (isWholeNumber) number.toInt() else number.toDouble()
                }
                val nutritionValue: String
                // The id is converted to Double so that it matches the Double elements of the
                // configuration list, for example id 12 against 12.0.
                if (blockedValueIds?.contains(java.lang.Double.valueOf(nutrient.id.toDouble())) == false) {
                    nutritionValue = if (showZeroNutrition()) {
                        number.toString() + unit
                    } else {
                        number.toString() + " " + unit
                    }
                } else {
                    nutritionValue = ""
                }
                var nutritionDailyWithPercent = dailyPercent
                if (blockedPercentIds?.contains(java.lang.Double.valueOf(nutrient.id.toDouble())) == false) {
                    // When the value is blocked and the zero flag is on, this is skipped and the
                    // row shows the percent alone. Otherwise the text is the value followed by the
                    // percent in parentheses, or the value alone when there is no percent.
                    if (nutritionValue != ""
                            || !showZeroNutrition()) {
                        if (!TextUtils.isEmpty(dailyPercent))
                            nutritionDailyWithPercent = nutritionValue + " (" +
                                    dailyPercent + ")"
                        else nutritionDailyWithPercent = nutritionValue
                    }
                } else {
                    // When the percent is blocked, only the value text is shown.
                    nutritionDailyWithPercent = nutritionValue
                }
                holder?.standardNutrientValue?.text = nutritionDailyWithPercent
                if (holder != null) {
                    setContentDescription(holder)
                }
            } else if (nutrient.name != null && nutrient.name
                            .equals("Serving Size", ignoreCase = true)) {
                if (null != holder) {
                    // For Serving Size, the unit field itself is shown as the value text.
                    holder.standardNutrientValue?.text = unit
                }
                if (holder != null) {
                    setContentDescription(holder)
                }
            } else if (nutrient.name != null && !TextUtils
                            .isEmpty(dailyPercent)) {
                holder?.standardNutrientValue?.text = dailyPercent
            } else {
                holder?.standardNutrientValue?.text = ""
                if (holder != null) {
                    setContentDescription(holder)
                }
            }
        } else {
            if (nutrient.value != null) {
                // In the other layout, the raw value string is joined directly to the unit with no
                // space, and the blocked lists, the percent and the zero flag are all ignored.
                val nutritionValue = nutrient.value + unit
                holder?.standardNutrientValue?.text = nutritionValue
                if (holder != null) {
                    setContentDescription(holder)
                }
            } else if (nutrient.name != null && nutrient.name
                            .equals("Serving Size", ignoreCase = true)) {
                if (null != holder) {
                    holder.standardNutrientValue?.text = unit
                }
                if (holder != null) {
                    setContentDescription(holder)
                }
            } else {
                holder?.standardNutrientValue?.text = ""
                if (holder != null) {
                    setContentDescription(holder)
                }
            }
        }

        return newConvertView
    }

    fun setContentDescription(viewHolder: ViewHolder) {
        val parentLayout = viewHolder.parentLayout
        if (parentLayout != null) {
            // The description is the name, a space, and the value text after the order module
            // interactor's getProductUnit transformation. The value view is force-unwrapped, so a
            // holder without it throws here.
            parentLayout.contentDescription = viewHolder.standardNutrientName?.text
                    .toString() + " " + DataSourceHelper.getOrderModuleInteractor()
                    .getProductUnit(viewHolder.standardNutrientValue!!
                            .text.toString())
        }
    }

    /**
     * The flag is read from configuration on each call, so one getView can read it several times.
     */
    fun showZeroNutrition(): Boolean {
        return AppConfigurationManager.getConfiguration()
                .getBooleanForKey("user_interface.nutritionZeroGramValues")
    }

    /**
     * The holder fields are nullable because getView assigns them from findViewById on the
     * inflated row.
     */
    class ViewHolder {

        var parentLayout: RelativeLayout? = null

        var standardNutrientName: TextView? = null

        var standardNutrientValue: TextView? = null
    }
}
