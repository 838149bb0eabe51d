/*
 * Keeps the join screen's tab bar in step with the refresh layout's footer. Of all the
 * multi-listener callbacks, only footer movement is acted on: it repositions the activity's tab
 * layout. Every other callback is left empty.
 */
package com.daltaro.guoling.module.Join;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * footer 移动时同步更新导航栏的位置
 */
public final class JoinFooterListener extends SimpleMultiListener {

	/**
	 * Shared with the activity. Its loaded flag, pageSize and tabLayout are read on each footer
	 * move.
	 */
	public final JoinActivity activity;

	public JoinFooterListener(JoinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
	}

	@Override
	public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

	}

	@Override
	public void onFooterReleased(RefreshFooter footer, int headerHeight, int extendHeight) {

	}

	@Override
	public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
	}

	@Override
	public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
	}

	@Override
	public void onHeaderFinish(RefreshHeader header, boolean success) {

	}

	@Override
	public void onFooterStartAnimator(RefreshFooter footer, int headerHeight, int maxDragHeight) {
	}

	@Override
	public void onFooterFinish(RefreshFooter footer, boolean success) {

	}

	@Override
	public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
		// Skips a zero offset and any move before the activity is loaded. Otherwise the tab bar's
		// Y is pageSize plus the footer offset. For example, pageSize 800 and offset 120 put the
		// bar at y 920.
		if (offset != 0 && activity.loaded)
			activity.tabLayout.setY(activity.pageSize + offset);
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
	}
}
