package app.home.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w1;

/**
 * The recyclerView field starts null; callers assign it after construction.
 */
public final class ListViewHolder extends w1 {
    public RecyclerView recyclerView;

    public ListViewHolder(View view) {
        super(view);
    }
}
