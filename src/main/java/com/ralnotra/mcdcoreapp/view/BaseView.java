package com.ralnotra.mcdcoreapp.view;

/**
 * The view side of a screen's presenter: each screen's view interface extends it with what its
 * presenter shows.
 */
public interface BaseView {
}
