/*
 * Wraps a RecyclerView row view and carries a public nested RecyclerView field.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
