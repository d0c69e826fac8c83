/*
 * Shows a list of AvailablePOD entries as RecyclerView rows of three kinds: open and enabled pods
 * get a selectable row, and the rest get an unavailable row or a title row. Selection state lives
 * in the adapter and is shared by every row holder: selectedPosition, lastClickTime and
 * animationPlayed. A tap on a selectable row records its position, rebinds all rows through
 * notifyDataSetChanged, calls the listener and plays a Lottie animation. That animation clears the
 * row's image background 1500 ms after it starts. The pod previously chosen is restored on bind
 * from the cached "previous_selected_pod" number, and taps select nothing until
 * setItemClickListener has supplied a listener.
 */
package com.ralnotra.orderv2.readyonarrival.fulfillment.view;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.util.McDUtils;
import com.ralnotra.mcdcoreapp.common.model.DataSourceHelper;
import com.ralnotra.mcdcoreapp.common.util.AccessibilityUtil;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtils;
import com.ralnotra.mcdcoreapp.common.util.AppCoreUtilsExtended;
import com.ralnotra.mcdcoreapp.common.util.RoaConfigHelper;
import com.ralnotra.mcduikit.widget.CustomTypefaceSpan;
import com.ralnotra.order.model.AvailablePOD;
import com.ralnotra.orderv2.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FulfillmentSelectionRVAdapterV2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list reference passed to the constructor is kept as is, so its order defines adapter
     * positions and its size is the item count.
     */
    public final List<AvailablePOD> podList;

    /**
     * Adapter position of the selected row; -1 means none, and updatePodSelected treats -1 as
     * "nothing selected".
     */
    public int selectedPosition = -1;

    /**
     * Data-binding variable id under which each selectable row's pod is set.
     */
    public final int fulfillmentType;

    /**
     * Data-binding variable id under which each unavailable row's pod is set.
     */
    public final int fulfillmentMode;

    /**
     * Elapsed-realtime milliseconds of the last accepted tap, shared by all rows so that one
     * debounce covers the whole list.
     */
    public long lastClickTime = 0;

    public OnItemClickListener<AvailablePOD> itemClickListener;

    /**
     * Becomes true after the first selection animation; from then on bind no longer paints the
     * selected background for the cached pod.
     */
    public boolean animationPlayed = false;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 1 selectable, 2 unavailable title, 3 unavailable
        // pod; any other value falls back to the selectable layout.
        if (viewType == 1) {
            return new PODAvailableListHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pod_selection_list_item_v2, parent, false));
        } else if (viewType == 2) {
            return new PODUnavailableErrorHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_unavailble_error_title_v2, parent, false));
        } else if (viewType == 3) {
            return new PODUnavailableListHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pod_unavailable_list_item_v2, parent, false));
        } else {
            return new PODAvailableListHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pod_selection_list_item_v2, parent, false));
        }
    }

    public FulfillmentSelectionRVAdapterV2(int fulfillmentType,
                                           int fulfillmentMode,
                                           List<AvailablePOD> podList) {
        this.fulfillmentType = fulfillmentType;
        this.fulfillmentMode = fulfillmentMode;
        this.podList = podList;
    }

    @BindingAdapter({"layoutClickable"})
    public static void setLayoutClickable(RelativeLayout relativeLayout, Boolean isEnabled) {
        if (Boolean.TRUE.equals(isEnabled)) {
            relativeLayout.setClickable(false);
        }
    }

    @BindingAdapter({"speedeeTypeface"})
    public static void setSpeedeeTypeface(TextView textView, Boolean isBold) {
        // The 18sp size is applied in every case, whichever font is chosen below.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Null is treated like false, so the regular font asset is loaded.
        if (Boolean.TRUE.equals(isBold)) {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(),
                    "fonts/" + textView.getContext().getString(R.string.mcd_font_speedee_bold)));
        } else {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(),
                    "fonts/" + textView.getContext().getString(R.string.mcd_font_speedee_regular)));
        }
    }

    @Override
    public int getItemCount() {
        return podList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Type 1 needs the pod to be open and not disabled; type 2 is only reached when that fails
        // and the title flag is set.
        if (podList.get(position).getIsOpen() && !podList.get(position).isPodDisabled()) {
            return 1;
        } else if (podList.get(position).isCurrentUnavailableTitleVisible()) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A row that is not open and enabled and whose unavailable title is visible gets view
        // type 2. No branch here matches it, so the error holder is never bound.
        if (podList.get(position).getIsOpen() && !podList.get(position).isPodDisabled()) {
            ((PODAvailableListHolder) holder).bind(podList.get(position));
        } else if (podList.get(position).getIsOpen() && podList.get(position).isPodDisabled()
                && !podList.get(position).isCurrentUnavailableTitleVisible()) {
            ((PODUnavailableListHolder) holder).bind(podList.get(position));
        } else if (!podList.get(position).getIsOpen()
                && !podList.get(position).isCurrentUnavailableTitleVisible()) {
            ((PODUnavailableListHolder) holder).bind(podList.get(position));
        }
    }

    public class PODAvailableListHolder extends RecyclerView.ViewHolder {

        private final TextView mOrderLaneNew;

        public final ViewDataBinding binding;

        public final LottieAnimationView animationView;

        public final RelativeLayout imageLayout;

        public final RelativeLayout listParentLayout;

        public PODAvailableListHolder(View convertView) {
            super(convertView);
            this.binding = DataBindingUtil.bind(convertView);
            this.animationView = binding.getRoot().findViewById(R.id.fulfilmentSelectorPodAnimationView);
            this.imageLayout = binding.getRoot().findViewById(R.id.fulfilmentSelectorPodImageLayout);
            this.listParentLayout = binding.getRoot().findViewById(R.id.fulfilmentSelectorPodListParentLayout);
            mOrderLaneNew = binding.getRoot().findViewById(R.id.fulfilmentSelectorNewPodTextView);
        }

        /**
         * Checks the cached pod number first so a returning user sees the earlier choice
         * highlighted. Selection is then recomputed from selectedPosition, and after that the
         * click handler and binding are attached.
         */
        public void bind(AvailablePOD pod) {
            if (DataSourceHelper.getLocalCacheManagerDataSource().getInt(
                    "previous_selected_pod", -1) == pod.getPodNumber()
            ) {
                // Adopting the cached pod as selected means a later tap on this same row does not
                // pass the position check in onPodClicked.
                selectedPosition = getAdapterPosition();
                if (!animationPlayed) {
                    imageLayout.setBackgroundResource(R.drawable.ic_new_pod_item_selected);
                }
                // Builds the spoken label from the title, the description, the 1-based position,
                // the off_text string and the total; for the third of five rows the text ends in
                // "3", then off_text, then "5".
                listParentLayout.setContentDescription(McDUtils.getString(R.string.selected)
                        + " " + pod.getTitle() + pod.getDescription()
                        + (getAdapterPosition() + 1) + McDUtils.getString(R.string.off_text) + podList.size());
            } else {
                listParentLayout.setContentDescription(pod.getTitle() + pod.getDescription()
                        + (getAdapterPosition() + 1) + McDUtils.getString(R.string.off_text) + podList.size());
            }
            // Pod number 6 shows the "new" label only while the remote flag from RoaConfigHelper
            // is on.
            if (pod.getPodNumber() == 6 && RoaConfigHelper.isOALNewLabelEnabled()) {
                mOrderLaneNew.setVisibility(View.VISIBLE);
            } else {
                mOrderLaneNew.setVisibility(View.GONE);
            }
            updatePodSelected(pod, getAdapterPosition());
            // Rows other than the selected one hide the animation and reset to the unselected
            // image, which clears leftovers on recycled views.
            if (!pod.isPodSelected()) {
                animationView.setVisibility(View.GONE);
                imageLayout.setBackgroundResource(R.drawable.ic_new_pod_item_unselected);
            }
            binding.getRoot().setOnClickListener(v -> onPodClicked(pod, v));
            binding.setVariable(fulfillmentType, pod);
            // Executing now makes the bound values appear in this frame instead of on the next
            // binding pass.
            binding.executePendingBindings();
        }

        private void onPodClicked(final AvailablePOD pod, final View v) {
            final long currentTime = SystemClock.elapsedRealtime();
            // elapsedRealtime is in milliseconds; a tap judged too close to lastClickTime (1800 is
            // passed to the check) is dropped before any state changes.
            if (AppCoreUtilsExtended.isRecentlyClicked(currentTime, lastClickTime, 1800)) {
                return;
            }
            AccessibilityUtil.setImportantForAccessibilityYes(listParentLayout);
            AccessibilityUtil.requestFocusIfAccessibilitySettingEnabled(listParentLayout, null);
            // The timestamp is stored even when no listener is set, so taps are debounced in
            // either case.
            listParentLayout.setClickable(false);
            lastClickTime = currentTime;
            if (itemClickListener != null) {
                // Tapping the row that is already selected does nothing beyond the accessibility
                // focus above.
                if (selectedPosition != getAdapterPosition()) {
                    selectedPosition = getAdapterPosition();
                    // The full rebind lets updatePodSelected mark only this position as selected
                    // and reset every other row.
                    notifyDataSetChanged();
                    itemClickListener.onItemClick(pod);
                    animationView.setVisibility(View.VISIBLE);
                    // Earlier listeners are removed so repeated selections on a reused view do not
                    // stack several clearBackground posts.
                    animationView.removeAllAnimatorListeners();
                    animationView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Posting to the main looper keeps the background change on the UI
                            // thread; it runs 1500 ms after the animation starts.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(this::clearBackground, 1500);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            McDLog.n("Un-used Method");
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            McDLog.n("Un-used Method");
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            McDLog.n("Un-used Method");
                        }

                        private void clearBackground() {
                            // Resource id 0 removes the background, so the played animation
                            // replaces the selected image.
                            imageLayout.setBackgroundResource(0);
                        }
                    });
                    animationView.playAnimation();
                    animationPlayed = true;
                }
            }
        }

        public final void updatePodSelected(final AvailablePOD pod, final int position) {
            // A pod is marked selected only when a selection exists and its position matches;
            // every other pod is marked unselected, which keeps one pod flagged at most.
            if (selectedPosition != -1 && selectedPosition == position) {
                pod.setPodSelected(true);
            } else {
                pod.setPodSelected(false);
            }
        }
    }

    public static class PODUnavailableErrorHolder extends RecyclerView.ViewHolder {

        public PODUnavailableErrorHolder(View convertView) {
            super(convertView);
        }
    }

    public class PODUnavailableListHolder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;

        private final TextView mTvPodClosed;

        private final TextView mTvPodUnavailableError;

        private final TextView mPodHours;

        public final LinearLayout closeLayout;

        public final LinearLayout closeDescLayout;

        public PODUnavailableListHolder(View convertView) {
            super(convertView);
            this.binding = DataBindingUtil.bind(convertView);
            this.closeLayout = binding.getRoot().findViewById(R.id.fulfilmentSelectorPodCloseLayout);
            this.closeDescLayout = binding.getRoot().findViewById(
                    R.id.fulfilmentSelectorPodCloseDescLayout);
            this.mTvPodClosed = binding.getRoot().findViewById(R.id.fulfilmentSelectorPodCloseTextView);
            this.mPodHours = binding.getRoot().findViewById(R.id.fulfilmentSelectorPodCloseHourTextView);
            this.mTvPodUnavailableError = binding.getRoot().findViewById(
                    R.id.fulfilmentSelectorPodUnavailableTextView);
        }

        public void bind(AvailablePOD pod) {
            // Pods whose number is in the failed switch list show the description layout instead
            // of the closed layout.
            if (AppCoreUtils.getFailedPodSWitchPodNumberList().contains(pod.getPodNumber())) {
                closeLayout.setVisibility(View.GONE);
                closeDescLayout.setVisibility(View.VISIBLE);
            } else {
                closeLayout.setVisibility(View.VISIBLE);
                closeDescLayout.setVisibility(View.GONE);
            }
            binding.setVariable(fulfillmentMode, pod);
            // Styling runs after the visibility toggles above so that, for a disabled pod 6, its
            // hiding of closeDescLayout is the one that lasts.
            applyUnavailableStyle(pod);
            binding.executePendingBindings();
        }

        public final void applyUnavailableStyle(final AvailablePOD pod) {
            // Only a disabled pod numbered 6 is restyled; other pods keep the views set in bind.
            if (pod.isPodDisabled()
                    && pod.getPodNumber() == 6) {
                closeDescLayout.setVisibility(View.GONE);
                mTvPodClosed.setVisibility(View.GONE);
                mPodHours.setVisibility(View.GONE);
                final Typeface boldFont = Typeface.createFromAsset(
                        mTvPodUnavailableError.getContext().getAssets(),
                        mTvPodUnavailableError.getContext().getString(R.string.mcd_font_speedee_bold_path));
                final String podOrderString
                        = mTvPodUnavailableError.getContext().getString(R.string.pod_order_unavailable);
                // The bold span ends one character before the end of the first string; if that
                // string had 10 characters, indices 0 to 8 would be bold.
                final int boldEndIndex = podOrderString.length() - 1;
                final String textToDisplay = podOrderString
                        + mTvPodUnavailableError.getContext().getString(R.string.pod_order_unavailable_description);
                final SpannableString spannableString = new SpannableString(textToDisplay);
                // INCLUSIVE_INCLUSIVE lets the span grow if text is inserted at either of its
                // edges.
                spannableString.setSpan(new CustomTypefaceSpan("", boldFont),
                        0, boldEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mTvPodUnavailableError.setText(spannableString);
            }
        }
    }

    public void setItemClickListener(final OnItemClickListener<AvailablePOD> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The type parameter named AvailablePOD is a type variable, not the model class; the adapter
     * fixes it to the model class through its field type.
     */
    public interface OnItemClickListener<AvailablePOD> {
        void onItemClick(AvailablePOD model);
    }
}
