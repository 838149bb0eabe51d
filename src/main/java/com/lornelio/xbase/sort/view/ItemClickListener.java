/*
 * A single callback serves every panel, and screenId tells the panels apart.
 */
package com.lornelio.xbase.sort.view;

/**
 * Choice made in a screen panel: the panel's id (-1 when none), the chosen position and its text.
 */
public interface ItemClickListener {
    void onItemClick(int screenId, int position, String value);
}
