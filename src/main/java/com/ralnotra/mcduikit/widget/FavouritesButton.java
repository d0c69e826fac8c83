package com.ralnotra.mcduikit.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralnotra.mcduikit.R;
import com.ralnotra.mcduikit.widget.animation.favourites.listener.OnFavouriteListener;

/**
 * A heart that marks something as a favourite. A tap switches it between liked and unliked (with a
 * short bounce) and tells the listeners; {@link #setLiked} and {@link #reset} change it without
 * telling them, and {@link #revertLikeState} takes the last tap back (e.g. when saving failed).
 */
public class FavouritesButton extends AppCompatImageView implements View.OnClickListener {

    /** Told of each tap with the state the tap led to. */
    public interface OnLikeListener {
        void liked(FavouritesButton favouritesButton);

        void unLiked(FavouritesButton favouritesButton);
    }

    private boolean liked;
    private boolean likedBeforeLastTap;
    private OnLikeListener onLikeListener;
    private OnFavouriteListener onFavouriteListener;
    private AnimatorSet bounceAnimator;

    public FavouritesButton(Context context) {
        this(context, null);
    }

    public FavouritesButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FavouritesButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
        showState();
    }

    public boolean isLiked() {
        return liked;
    }

    /** Shows the given state (null: not liked) without telling the listeners. */
    public void setLiked(Boolean liked) {
        this.liked = liked != null && liked;
        showState();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        onLikeListener = listener;
    }

    public void setOnLikeListener(OnFavouriteListener listener) {
        onFavouriteListener = listener;
    }

    /** Undoes the last tap's change of state, without telling the listeners. */
    public void revertLikeState() {
        liked = likedBeforeLastTap;
        showState();
    }

    /** Back to not liked, with no animation left running. */
    public void reset() {
        animate().cancel();
        if (bounceAnimator != null) {
            bounceAnimator.cancel();
        }
        setScaleX(1f);
        setScaleY(1f);
        liked = false;
        likedBeforeLastTap = false;
        showState();
    }

    @Override
    public void onClick(View view) {
        if (!isEnabled()) {
            return;
        }
        likedBeforeLastTap = liked;
        liked = !liked;
        showState();
        bounce();
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
        if (onFavouriteListener != null) {
            onFavouriteListener.onFavouriteClicked(this);
        }
    }

    private void showState() {
        setImageResource(liked ? R.drawable.mcduikit_favourite_on : R.drawable.mcduikit_favourite_off);
        setSelected(liked);
    }

    private void bounce() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.2f, 1f));
        set.setDuration(300);
        bounceAnimator = set;
        set.start();
    }
}
