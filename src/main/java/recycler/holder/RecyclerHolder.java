/*
 * A ViewHolder that only wraps the item view and carries a recyclerView field the constructor
 * leaves null.
 */
package recycler.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基本holder
 */
public final class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public RecyclerHolder(View itemView) {
        super(itemView);
    }

}
