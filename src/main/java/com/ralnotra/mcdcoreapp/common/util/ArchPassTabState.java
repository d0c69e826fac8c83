package com.ralnotra.mcdcoreapp.common.util;

/**
 * Where the pass (the code screen) is offered: as a bottom navigation tab (DEFAULT), only in the
 * More screen (MORE), or nowhere (NONE). The number is what is stored.
 */
public enum ArchPassTabState {
    NONE(0),
    DEFAULT(1),
    MORE(2);

    private final int value;

    ArchPassTabState(int value) {
        this.value = value;
    }

    public int integerValue() {
        return value;
    }
}
