/*
 * Looks up the three row views once, in the constructor, so binding code reads them from fields.
 * The ids come from the ExoPlayer UI library's resources.
 */
package control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/**
 * One row of the player's settings list (exo_styled_settings_list_item): icon, title and
 * subtitle.
 */
public final class ControlItemHolder extends RecyclerView.ViewHolder {
    /**
     * Stored for whoever binds the row; the holder itself never calls it.
     */
    public final StyledPlayerControlView controlView;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;

    public ControlItemHolder(StyledPlayerControlView controlView, View itemView) {
        super(itemView);
        this.controlView = controlView;
        // findViewById returns null when the row layout lacks an id, so a different layout leaves
        // that field null.
        this.title = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_main_text);
        this.subtitle = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_sub_text);
        this.icon = itemView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_icon);
    }
}
