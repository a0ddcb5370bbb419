// Stand-in for Butter Knife's butterknife.internal.DebouncingOnClickListener (7.x and 8.x).
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener that lets one click through and then ignores every debounced click (on any
 * view) until a re-enable posted to the main thread has run, so a double tap acts once. A
 * re-enable that was dropped unrun (a test's main looper is cleared when the test ends) does not
 * leave the clicks disabled.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    static boolean enabled = true;

    private static final int ENABLE_AGAIN = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message msg) {
            enabled = true;
            return true;
        }
    });

    @Override
    public final void onClick(View v) {
        if (enabled || !MAIN.hasMessages(ENABLE_AGAIN)) {
            enabled = false;
            MAIN.sendEmptyMessage(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
