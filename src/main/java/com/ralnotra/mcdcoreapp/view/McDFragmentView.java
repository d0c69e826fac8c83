package com.ralnotra.mcdcoreapp.view;

/**
 * The view side of a fragment's presenter: each fragment's view interface extends it with what
 * its presenter shows.
 */
public interface McDFragmentView {
}
