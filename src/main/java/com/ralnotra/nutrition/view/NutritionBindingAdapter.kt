/*
 * Binding adapters that draw the nutrition screens' views straight from their UI models. Most set
 * one property and return early when the model or value is null. The nutrient tab and the
 * ingredient list instead rebuild their child views on each bind, and the nutrient tab also keeps
 * a change callback in the view's tag so that later updates to its rows redraw it. Link texts get
 * clickable spans and LinkMovementMethod so that taps reach the model's listeners.
 */
package com.ralnotra.nutrition.view

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import com.ralnotra.nutrition.R
import com.ralnotra.nutrition.viewmodel.base.BaseViewModel
import com.ralnotra.nutrition.viewmodel.items.ClickableSpanUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionIngredientUIModel
import com.ralnotra.nutrition.viewmodel.items.NutritionRecipeTabsUiModel
import com.ralnotra.nutrition.viewmodel.items.NutritionTabUIModel
import com.ralnotra.nutrition.viewmodel.items.ProductImageUIModel
import com.ralnotra.nutrition.viewmodel.items.UnderlineClickableSpanUiModel
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.ralnotra.nutrition.viewmodel.LayoutMarginsHolderModel

/**
 * The binding adapters of the nutrition layouts. A null value leaves the view as the layout made it.
 */
object NutritionBindingAdapter {

    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden view takes no space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("textColorResource")
    fun setTextColorResource(view: TextView, colorRes: Int?) {
        // The value is a color resource id, resolved against the view's context before it is
        // applied.
        colorRes?.let { view.setTextColor(ContextCompat.getColor(view.context, it)) }
    }

    @JvmStatic
    @BindingAdapter("textStyleResource")
    fun setTextStyleResource(view: TextView, styleRes: Int?) {
        styleRes?.let { TextViewCompat.setTextAppearance(view, it) }
    }

    @JvmStatic
    @BindingAdapter("layoutMargins")
    fun setLayoutMargins(view: View, margins: LayoutMarginsHolderModel?) {
        // A view whose layout params carry no margins is left alone, and so is a view given null
        // margins.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        margins ?: return
        params.marginStart = margins.marginStart
        params.topMargin = margins.marginTop
        params.marginEnd = margins.marginEnd
        params.bottomMargin = margins.marginBottom
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter("backgroundResource")
    fun setBackgroundResource(view: View, resource: Int?) {
        resource?.let { view.setBackgroundResource(it) }
    }

    @JvmStatic
    @BindingAdapter("nutritionTabs")
    fun setNutritionTabs(view: NutritionRecipeTabsView, model: NutritionRecipeTabsUiModel?) {
        view.setModel(model)
    }

    /**
     * The nutrient rows (name, value, share of the reference intake), redrawn when they change.
     */
    @JvmStatic
    @BindingAdapter("nutritionTab")
    fun setNutritionTab(view: FrameLayout, model: NutritionTabUIModel?) {
        model ?: return
        // Rebuilds the whole content each time: the optional text first, then one row per
        // nutrient.
        fun draw() {
            view.removeAllViews()
            val rows = LinearLayout(view.context)
            rows.orientation = LinearLayout.VERTICAL
            model.text?.takeIf { it.isNotEmpty() }?.let { rows.addView(TextView(view.context).apply { text = it }) }
            model.nutrientRows.get().orEmpty().forEach { row ->
                rows.addView(TextView(view.context).apply {
                    // Empty parts are dropped and the rest joined by two spaces, so name Fat,
                    // value 28g and an empty percentage give "Fat  28g".
                    text = listOf(row.name.orEmpty(), row.value, row.percentage).filter { it.isNotEmpty() }.joinToString("  ")
                    if (row.contentDescription.isNotEmpty()) contentDescription = row.contentDescription
                })
            }
            view.addView(rows)
        }
        draw()
        // The tag holds the callback from the previous bind; removing it first keeps repeated
        // binds of the same model from stacking callbacks, so one change redraws once.
        val callback = view.getTag(R.id.tab_content) as? Observable.OnPropertyChangedCallback
        callback?.let { model.nutrientRows.removeOnPropertyChangedCallback(it) }
        val redraw = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = draw()
        }
        // Each later change of nutrientRows reruns draw on this view.
        model.nutrientRows.addOnPropertyChangedCallback(redraw)
        view.setTag(R.id.tab_content, redraw)
    }

    @JvmStatic
    @BindingAdapter("clearUpView")
    fun clearUpView(view: LinearLayout, event: BaseViewModel.BaseUiEvent.ClearUpView?) {
        // Any ClearUpView event empties the layout; null leaves its children in place.
        if (event != null) {
            view.removeAllViews()
        }
    }

    /**
     * A row per ingredient: its statement, then its allergens.
     */
    @JvmStatic
    @BindingAdapter("ingredients")
    fun setIngredients(view: LinearLayout, ingredients: List<NutritionIngredientUIModel>?) {
        ingredients ?: return
        view.removeAllViews()
        ingredients.forEach { ingredient ->
            if (ingredient.isHeadingVisible && ingredient.heading.isNotEmpty()) {
                // A heading is added only when it is flagged visible and is not empty.
                view.addView(TextView(view.context).apply {
                    text = ingredient.heading
                    contentDescription = ingredient.headingContentDescription
                })
            }
            if (ingredient.isDescriptionVisible) {
                view.addView(TextView(view.context).apply {
                    text = ingredient.description
                    contentDescription = ingredient.descriptionContentDescription
                })
            }
            // The allergen and may-contain lines come after the description, each under its own
            // visibility flag.
            ingredient.allergens?.let { allergens ->
                if (allergens.isAllergensVisible) view.addView(TextView(view.context).apply { text = allergens.allergensText })
                if (allergens.isMayContainVisible) view.addView(TextView(view.context).apply { text = allergens.mayContainText })
            }
        }
    }

    /**
     * The text with its links: a tapped link's address goes to the model's listener.
     */
    @JvmStatic
    @BindingAdapter("clickableSpan")
    fun setClickableSpan(view: TextView, model: ClickableSpanUIModel?) {
        model ?: return
        val text = SpannableString(model.text ?: "")
        // Each URLSpan already in the text is swapped for a ClickableSpan over the same range; a
        // text without such spans gets no links.
        text.getSpans(0, text.length, URLSpan::class.java).forEach { link ->
            val start = text.getSpanStart(link)
            val end = text.getSpanEnd(link)
            text.removeSpan(link)
            text.setSpan(object : ClickableSpan() {
                // The link's URL is handed to the model's listener instead of being opened by the
                // span.
                override fun onClick(widget: View) = model.onClick(link.url)
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = text
        // Without LinkMovementMethod, taps on the spans never reach their onClick.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The disclaimer's clickable part (start..end of it underlined); a tap runs the model's
     * listener.
     */
    @JvmStatic
    @BindingAdapter("underlineClickableSpan")
    fun setUnderlineClickableSpan(view: TextView, model: UnderlineClickableSpanUiModel?) {
        val clickable = model?.clickableText
        // An absent model or an empty text hides the view rather than leaving it as laid out.
        if (clickable.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }
        val text = SpannableString(clickable)
        // Start and end are clamped to the text: with a length of 10, a start of -2 and an end of
        // 15 give the range 0..10.
        text.setSpan(object : ClickableSpan() {
            // The model is non-null here, since a non-empty clickableText came from it.
            override fun onClick(widget: View) = model.onClick()
        }, model.start.coerceIn(0, clickable.length), model.end.coerceIn(0, clickable.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
        view.visibility = View.VISIBLE
    }

    /**
     * No image is fetched here; the image is read out with the model's text.
     */
    @JvmStatic
    @BindingAdapter("productImage")
    fun setProductImage(view: ImageView, model: ProductImageUIModel?) {
        model ?: return
        // Only the description is set; whatever image the view already shows stays as it is.
        view.contentDescription = model.contentDescription
    }

}
