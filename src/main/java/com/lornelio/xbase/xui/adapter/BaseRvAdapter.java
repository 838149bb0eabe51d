/*
 * Feeds a RecyclerView from an IDataView: item count, view types, layout ids and binding are all
 * delegated to it, while the adapter itself only inflates rows and creates BaseRvViewHolder
 * instances. The item and child click listeners are stored here and read by each holder, so a
 * holder can call back with this adapter and the row position.
 */
package com.lornelio.xbase.xui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRvAdapter extends RecyclerView.Adapter<BaseRvViewHolder> {
  private OnItemClickListener onItemClickListener;
  private OnItemChildClickListener onItemChildClickListener;
  private IDataView dataView;
  private Context context;

  /**
   * The context is used only to get a LayoutInflater for new rows.
   */
  public BaseRvAdapter(Context context, IDataView dataView) {
    this.context = context;
    this.dataView = dataView;
  }

  @Override
  public int getItemViewType(int position) {
    return dataView.getItemViewType(position);
  }

  public OnItemChildClickListener getOnItemChildClickListener() {
    return onItemChildClickListener;
  }

  public OnItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
    this.onItemChildClickListener = onItemChildClickListener;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public int getItemCount() {
    return dataView.getItemCount();
  }

  @Override
  public void onBindViewHolder(@NonNull BaseRvViewHolder holder, int position) {
    dataView.onBindViewHolder(holder, position);
  }

  @NonNull
  @Override
  public BaseRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The view type from getItemViewType is turned into a layout id by the data view; attachToRoot
    // is false because RecyclerView adds the row itself.
    View itemView = LayoutInflater.from(context).inflate(dataView.getItemLayoutId(viewType), parent, false);
    // The holder reads the click listeners from this adapter when it is built, so set the item
    // click listener before rows are created.
    return new BaseRvViewHolder(itemView, this);
  }

  /**
   * Supplies every per-row decision; getItemLayoutId receives a view type, not a position.
   */
  public interface IDataView {
    void onBindViewHolder(@NonNull BaseRvViewHolder holder, int position);

    int getItemLayoutId(int viewType);

    int getItemCount();

    int getItemViewType(int position);
  }

  public interface OnItemChildClickListener {
    void onItemChildClick(RecyclerView.Adapter adapter, View view, int postion);
  }

  public interface OnItemClickListener {
    void onItemClick(RecyclerView.Adapter adapter, View view, int postion);
  }

}
