/*
 * Each panel hands out a single root View through getView.
 */
package com.lornelio.xbase.sort.view;

import android.view.View;

/**
 * A panel of screening choices shown under a sort menu tab.
 */
public interface IScreenView {
    View getView();
}
