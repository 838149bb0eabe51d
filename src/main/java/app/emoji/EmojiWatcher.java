/*
 * Listener that does all its work in onTextChanged; the before and after callbacks are empty.
 */
package app.emoji;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Turns emoji typed into an EditText into emoji spans as the text changes, once EmojiCompat has
 * loaded; deletions and texts without spans are left alone.
 */
public final class EmojiWatcher implements TextWatcher {
    private final EditText editText;

    public EmojiWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int after) {
        // before > after means characters were removed, so there is nothing new to scan. Text that
        // is not Spannable cannot hold spans, and layout previews skip the work.
        if (editText.isInEditMode() || before > after || !(s instanceof Spannable)) {
            return;
        }
        // Both checks are needed: get() throws when EmojiCompat was never configured, and process
        // requires the emoji data to have finished loading.
        if (!EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return;
        }
        // Only the changed range start..start+after is scanned, and Integer.MAX_VALUE puts no cap
        // on how many emoji in it are replaced.
        EmojiCompat.get().process(s, start, start + after, Integer.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_DEFAULT);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
