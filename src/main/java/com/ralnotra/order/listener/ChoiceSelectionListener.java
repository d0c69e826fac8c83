package com.ralnotra.order.listener;

import com.ralnotra.order.util.SingleChoiceBuilder;

/**
 * Listener for getting notified about the selection state of the {@link ProductChoiceView}
 */
public interface ChoiceSelectionListener {

    /**
     * Callback method for when the selection has been built.
     *
     * @param choice represents the built {@link ProductChoiceView}
     */
    void onChoiceBuilt(SingleChoiceBuilder choice);

    /**
     * Callback method for when the selection has been changed.
     *
     * @param choice represents the changed {@link ProductChoiceView}
     */
    void onChoiceChanged(SingleChoiceBuilder choice);

    /**
     * Callback method for when the selection has been toggled.
     */
    void onChoiceToggled(boolean expand);
}
