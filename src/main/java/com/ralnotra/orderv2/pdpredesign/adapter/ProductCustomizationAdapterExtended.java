package com.ralnotra.orderv2.pdpredesign.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnotra.mcdcoreapp.common.ApplicationContext;
import com.ralnotra.mcdcoreapp.common.activity.McDBaseActivity;
import com.ralnotra.mcdcoreapp.common.util.McdAnimatedImageView;
import com.ralnotra.orderv2.R;

/**
 * Base of the product details screen's expandable lists (ProductCustomizationAdapter for the
 * ingredients, SingleproductChoiceAdapter for the choices). Both inflate
 * item_cutomization_ingrediants_v2 into an {@link IngredientsViewHolder} and open or close a row's
 * options grid with the animations below.
 */
public abstract class ProductCustomizationAdapterExtended extends BaseExpandableListAdapter {

    /** The hosting screen; ProductCustomizationAdapter sets it. */
    protected McDBaseActivity mActivity;

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /** Lists whose rows have no children (the choice list) are never asked for one. */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        return convertView != null ? convertView : new View(parent.getContext());
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Looks up the row's views in a freshly inflated item_cutomization_ingrediants_v2.
     */
    protected void initViews(View contentView, IngredientsViewHolder viewHolder) {
        viewHolder.ingredientTile = contentView.findViewById(R.id.customization_ingredient_tile);
        viewHolder.itemContainer = contentView.findViewById(R.id.customization_item_container);
        viewHolder.ingredientLayout = contentView.findViewById(R.id.customization_ingredient_layout);
        viewHolder.ingredientImage = contentView.findViewById(R.id.customization_ingredient_image);
        viewHolder.ingredientName = contentView.findViewById(R.id.customization_ingredient_name);
        viewHolder.energyText = contentView.findViewById(R.id.customization_ingredient_energy);
        viewHolder.outageIcon = contentView.findViewById(R.id.customization_outage_icon);
        viewHolder.outageMessage = contentView.findViewById(R.id.customization_outage_message);
        viewHolder.selectionText = contentView.findViewById(R.id.customization_selection_text);
        viewHolder.priceText = contentView.findViewById(R.id.customization_price_text);
        viewHolder.arrowIcon = contentView.findViewById(R.id.customization_arrow_icon);
        viewHolder.specialRequestLayout = contentView.findViewById(R.id.customization_special_request_layout);
        viewHolder.specialRequestName = contentView.findViewById(R.id.customization_special_request_name);
        viewHolder.specialRequestDetail = contentView.findViewById(R.id.customization_special_request_detail);
        viewHolder.specialRequestCheckBox = contentView.findViewById(R.id.customization_special_request_checkbox);
        viewHolder.outageInfoIcon = contentView.findViewById(R.id.customization_outage_info_icon);
        viewHolder.outageInfoText = contentView.findViewById(R.id.customization_outage_info_text);
        viewHolder.expandContainer = contentView.findViewById(R.id.customization_expand_container);
        viewHolder.ingredientDescription = contentView.findViewById(R.id.customization_ingredient_description);
        viewHolder.optionsGrid = contentView.findViewById(R.id.customization_options_grid);
        viewHolder.showMoreText = contentView.findViewById(R.id.customization_show_more);
        viewHolder.divider = contentView.findViewById(R.id.customization_divider);
    }

    /**
     * The height the row's expanding part (grid or description) needs at the tile's width: the
     * expand animation grows it from this height.
     */
    protected int getExpandedHeight(IngredientsViewHolder viewHolder) {
        View container = viewHolder.expandContainer;
        if (container == null) {
            return 0;
        }
        int width = viewHolder.ingredientTile != null ? viewHolder.ingredientTile.getWidth() : 0;
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return container.getMeasuredHeight();
    }

    /** Fades an opening grid in (a new animation each call, one per view). */
    protected Animation getExpandAnimation() {
        return AnimationUtils.loadAnimation(ApplicationContext.getContext(), R.anim.fade_in);
    }

    /** Fades a closing grid out (a new animation each call, one per view). */
    protected Animation getCollapseAnimation() {
        return AnimationUtils.loadAnimation(ApplicationContext.getContext(), R.anim.fade_out);
    }

    /**
     * Views of one item_cutomization_ingrediants_v2 row. ProductCustomizationAdapter reads the
     * fields; SingleproductChoiceAdapter reads the same views through the getters below.
     */
    public static class IngredientsViewHolder {
        /** The row's position in its group, refreshed on every bind. */
        public int childPosition;
        /** The clickable tile that grows when the row opens. */
        public View ingredientTile;
        public View itemContainer;
        public View ingredientLayout;
        public McdAnimatedImageView ingredientImage;
        public TextView ingredientName;
        public TextView energyText;
        public ImageView outageIcon;
        public TextView outageMessage;
        /** The picked option's label, or the picked quantity of a choice. */
        public TextView selectionText;
        public TextView priceText;
        public ImageView arrowIcon;
        public View specialRequestLayout;
        public TextView specialRequestName;
        public TextView specialRequestDetail;
        public CheckBox specialRequestCheckBox;
        public ImageView outageInfoIcon;
        public TextView outageInfoText;
        /** Holds the description and the options grid; it grows when the row opens. */
        public View expandContainer;
        public TextView ingredientDescription;
        public GridView optionsGrid;
        public TextView showMoreText;
        public View divider;

        public View getContentContainer() {
            return ingredientTile;
        }

        public McdAnimatedImageView getImage() {
            return ingredientImage;
        }

        public TextView getIngredientName() {
            return ingredientName;
        }

        public TextView getCalories() {
            return energyText;
        }

        public ImageView getOutageIcon() {
            return outageIcon;
        }

        public TextView getOutageMessage() {
            return outageMessage;
        }

        public TextView getSelectedQuantity() {
            return selectionText;
        }

        public ImageView getExpandIcon() {
            return arrowIcon;
        }

        public View getGridContainer() {
            return expandContainer;
        }

        public TextView getIngredientDescription() {
            return ingredientDescription;
        }

        public GridView getIngredientGrid() {
            return optionsGrid;
        }

        public TextView getShowMore() {
            return showMoreText;
        }
    }
}
