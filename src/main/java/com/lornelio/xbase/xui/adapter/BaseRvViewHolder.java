/*
 * Row holder that caches child views by id and forwards clicks to the listeners held by its
 * BaseRvAdapter: item clicks report the whole row, child clicks report the clicked view, both with
 * the current adapter position.
 */
package com.lornelio.xbase.xui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRvViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  /**
   * Lookup cache keyed by view id; only views that were found are stored, so a missing id is
   * searched again on every call.
   */
  private SparseArray<View> views = new SparseArray<View>();
  private BaseRvAdapter adapter;

  public BaseRvViewHolder(View itemView, BaseRvAdapter adapter) {
    super(itemView);
    this.adapter = adapter;
    initItemClick();
  }

  /**
   * Runs once from the constructor, so a listener set on the adapter later does not reach holders
   * that already exist.
   */
  private void initItemClick() {
    if (adapter.getOnItemClickListener() != null) {
      itemView.setOnClickListener(view -> performItemClick(view));
    }
  }

  /**
   * Item click for a listener shared by many views that dispatches by number
   * (app.mapui.ClickDispatcher).
   */
  public static void dispatchItemClick(BaseRvViewHolder holder, View view) {
    holder.performItemClick(view);
  }

  /**
   * Needs a non-null item click listener; it reports itemView rather than the clicked view and
   * passes the position without the -1 check that onClick makes.
   */
  private void performItemClick(View view) {
    int adapterPosition = getAdapterPosition();
    adapter.getOnItemClickListener().onItemClick(adapter, itemView, adapterPosition);
  }

  public final <T extends View> T findViewById(int viewId) {
    View view = views.get(viewId);
    if (null == view) {
      view = itemView.findViewById(viewId);
      if (null != view) {
        views.put(viewId, view);
      }
    }
    // Unchecked cast: the caller's type must match the actual view, or a ClassCastException
    // follows at the assignment.
    return (T) view;
  }

  @Override
  public void onClick(View v) {
    if (adapter.getOnItemChildClickListener() != null) {
      int adapterPosition = getAdapterPosition();
      if (adapterPosition > -1) {
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, adapterPosition);
      }
    }
  }

  /**
   * Each id must exist in the row; clicks on those views go to onClick.
   */
  public void setOnClick(int... viewIds) {
    for (int viewId : viewIds) {
      findViewById(viewId).setOnClickListener(this);
    }
  }

  public void setText(int viewId, CharSequence text) {
    View view = findViewById(viewId);
    ((TextView) view).setText(text);
  }
}
