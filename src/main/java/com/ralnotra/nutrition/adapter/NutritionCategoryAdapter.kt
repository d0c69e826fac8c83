/*
 * Feeds a RecyclerView with one header row followed by one tile per nutrition category. The init
 * block reads the configured tile colour and accessibility labels once, then turns the incoming
 * list into item models that carry their index, the list size and the click callback. Position 0
 * is view type 0 (header) and every later position is type 1 (tile), so a tile's row is its list
 * index plus one in binding and in getItemPosition.
 */
package com.ralnotra.nutrition.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.androidsdk.nutrition.network.model.NutritionCategory
import com.ralnotra.mcdcoreapp.R
import com.ralnotra.mcdcoreapp.common.ApplicationContext
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils
import com.ralnotra.mcdcoreapp.config.UserInterfaceConfig
import com.ralnotra.nutrition.databinding.ListFoodCategoryBinding
import com.ralnotra.nutrition.databinding.ViewNutritionCategoryHeaderBinding
import com.ralnotra.nutrition.viewmodel.items.NutritionCategoryHeaderModel
import com.ralnotra.nutrition.viewmodel.items.NutritionCategoryItemModel

class NutritionCategoryAdapter(categoryList: List<NutritionCategory?>?,
                               onClick: (NutritionCategoryItemModel) -> Unit) :
  RecyclerView.Adapter<NutritionCategoryAdapter.NutritionCategoryViewHolder>() {

  companion object {
    private const val NUTRITION_MAIN_HEADER_KEYID: String = "nutritionMainHeader"
    private const val NUTRITION_CATEORY_HEADER_KEYID: String = "nutritionCategoriesHeader"
    private const val NUTRITION_TILES_BACKGROUND: String = "nutritionTilesBackground"
  }

  private val itemModels: List<NutritionCategoryItemModel>?
  private val backgroundColor: Int
  private val tilesBackground: String
  private val context: Context
  private val ofTextLabel: String
  private val doubleTapLabel: String

  init {
    // The configured value must be a non-null String, otherwise this cast throws while the adapter
    // is being constructed.
    tilesBackground = UserInterfaceConfig.getSharedInstance().getValueForKey(NUTRITION_TILES_BACKGROUND) as String
    context = ApplicationContext.getAppContext()
    ofTextLabel = context.getString(R.string.acs_of_text)
    doubleTapLabel = context.getString(R.string.double_tap_to_activate)
    backgroundColor = ContextCompat.getColor(context, AppCoreUtils.getResourcesColorId(context, tilesBackground))
    // A null list leaves itemModels null. indexOf finds the first equal element, so duplicate
    // entries share one index; for example, two null entries both get 0.
    val temp = categoryList?.mapTo(ArrayList(categoryList.size)) {
      NutritionCategoryItemModel(it?.name ?: "", it?.thumbnailImageUrl, com.ralnotra.nutrition.R.drawable.archus,
        backgroundColor, it?.id, doubleTapLabel, ofTextLabel, categoryList.indexOf(it),
        categoryList.size, onClick = onClick)
    }
    itemModels = temp
  }

  /**
   * Only one of the two bindings is set, chosen by the constructor used; the other stays null.
   */
  class NutritionCategoryViewHolder : RecyclerView.ViewHolder {

    var headerBinding: ViewNutritionCategoryHeaderBinding? = null

    var categoryBinding: ListFoodCategoryBinding? = null

    constructor(binding: ViewNutritionCategoryHeaderBinding) : super(binding.root) {
      headerBinding = binding
    }

    constructor(binding: ListFoodCategoryBinding) : super(binding.root) {
      categoryBinding = binding
    }
  }

  // One extra row for the header at position 0
  override fun getItemCount(): Int {
    // A null list gives 0 rows, so the header is hidden as well.
    return itemModels?.size?.plus(1) ?: 0
  }

  override fun getItemViewType(position: Int): Int =
    if (position == 0) 0 else 1

  fun getItemPosition(id: Int): Int {
    return itemModels?.let {
      // A missing id gives indexOfFirst -1, and plus one turns that into 0, the header row. An id
      // at index 2 gives row 3, and a null list gives -1.
      it.indexOfFirst {
        it?.categoryId == id
      } + 1
    } ?: -1
  }

  override fun onBindViewHolder(viewHolder: NutritionCategoryViewHolder, position: Int) {
    if (position > 0) {
      // Subtracting one undoes the header offset. A header holder has no categoryBinding, so the
      // safe call skips it.
      viewHolder.categoryBinding?.setItemModel(itemModels?.get(position - 1))
    } else {
      val model = NutritionCategoryHeaderModel(NUTRITION_MAIN_HEADER_KEYID,
        NUTRITION_CATEORY_HEADER_KEYID);
      viewHolder.headerBinding?.setHeaderModel(model)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup,
                                  viewType: Int): NutritionCategoryViewHolder {
    if (viewType == 1) {
      val binding = ListFoodCategoryBinding.inflate(LayoutInflater.from(parent.context),
        parent, false)
      return NutritionCategoryViewHolder(binding)
    } else {
      val binding = ViewNutritionCategoryHeaderBinding.inflate(LayoutInflater.from(parent.context),
        parent, false)
      // Focus is requested only when the header view is created, not each time it is bound.
      AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(binding.categoryHeaderContainer, null)
      return NutritionCategoryViewHolder(binding)
    }
  }
}
