package app.gridlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 文 件 名: RecyclerViewHolder
 * 功    能: recyclerView 的 ViewHolder
 */
public final class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Left null by the constructor; callers assign it after inflation.
     */
    public RecyclerView recyclerView;

    public RecyclerViewHolder(View view) {
        super(view);
    }
}
