package com.daltaro.guoling.tools;

/**
 * Base of click listeners that ignore a second tap within the debounce time.
 */
public abstract class GestureHost extends DebouncedClickListener {
}
