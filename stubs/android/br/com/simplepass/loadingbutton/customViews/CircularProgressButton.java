// Stand-in for the loading-button library's CircularProgressButton: a button with a busy state.
package br.com.simplepass.loadingbutton.customViews;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {
    private boolean animating;
    private CharSequence savedText;
    private boolean savedEnabled;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Enters the busy state: disabled, its text kept aside and "…" shown. */
    public void startAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        savedText = getText();
        savedEnabled = isEnabled();
        setEnabled(false);
        setText("\u2026");
    }

    /** Leaves the busy state, restoring the text and enabled state; does nothing when idle. */
    public void revertAnimation() {
        if (!animating) {
            return;
        }
        animating = false;
        setText(savedText);
        setEnabled(savedEnabled);
        savedText = null;
    }

    /** Releases the busy state's saved text; safe whether or not it ever animated. */
    public void dispose() {
        animating = false;
        savedText = null;
    }
}
