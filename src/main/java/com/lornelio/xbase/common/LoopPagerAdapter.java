/*
 * Adapter for a ViewPager that reports a fixed 100000 pages and maps each page onto a real item
 * index by its offset from the middle page 50000, so paging wraps both ways. Subclasses give the
 * real item count through getSize.
 */
package com.lornelio.xbase.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class LoopPagerAdapter extends PagerAdapter {
	private static int middle = 50000;

	public static int getCount(int position, int count) {
		if (count <= 0) return -1;
		// For example, with position 49998 and count 3, the result is (-2 % 3) = -2, which becomes
		// 1 after adding count. A count of zero or less returns -1.
		int index = (position - middle) % count;
		return index >= 0 ? index : index + count;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public int getMiddle() {
		return middle;
	}

	@Override
	public final int getCount() {
		return middle * 2;
	}

	public int getCount(int position) {
		int count = getSize();
		if (count <= 0) return -1;
		int index = (position - middle) % count;
		return index >= 0 ? index : index + count;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public abstract int getSize();

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
