// Stand-in for CustomActivityOnCrash's DefaultErrorActivity (cat.ereza, not served): the screen shown
// after a crash, with a short message and a button that closes it. a is the library's (obfuscated)
// static field the app reads.
package cat.ereza.customactivityoncrash.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows only a message and a Close button. The library's own screen can also offer restart and
 * error details.
 */
public class DefaultErrorActivity extends AppCompatActivity {
    public static int a;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText("An unexpected error occurred.");
        layout.addView(message);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(close);
        setContentView(layout);
    }
}
