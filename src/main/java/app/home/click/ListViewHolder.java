/*
 * Wraps a list item view. The constructor leaves the recyclerView field null, so callers must set
 * it.
 */
package app.home.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public ListViewHolder(View view) {
        super(view);
    }
}
