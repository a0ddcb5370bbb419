// Stand-in for Butter Knife's butterknife.internal.DebouncingOnClickListener (7.x and 8.x).
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener that lets one click through and then ignores every debounced click (on any
 * view) until a re-enable posted to the main thread has run, so a double tap acts once.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    static boolean enabled = true;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
