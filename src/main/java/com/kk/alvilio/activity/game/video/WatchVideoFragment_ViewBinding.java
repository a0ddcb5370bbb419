/*
 * Wires a WatchVideoFragment to views of its layout with Butter Knife. The constructor looks up
 * six views by id, stores them in the fragment's fields and attaches a click handler to the finish
 * layout. unbind undoes all of it, and it may run only once per binding.
 */
package com.kk.alvilio.activity.game.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.ijkplayer.IjkVideoView;

public class WatchVideoFragment_ViewBinding implements Unbinder {
    private WatchVideoFragment target;
    /**
     * Kept only so unbind can detach the click listener from the finish layout.
     */
    private View view2131296950;



    @UiThread
    public WatchVideoFragment_ViewBinding(final WatchVideoFragment target, View source) {
        this.target = target;

        // findRequiredView throws, with this description in its message, if the id is absent, so a
        // missing view fails at bind time instead of as a later null.
        View view = Utils.findRequiredView(source, R.id.layout_finish, "field 'finishLayout' and method 'clickFinishLayout'");
        target.finishLayout = Utils.castView(view, R.id.layout_finish, "field 'finishLayout'", RelativeLayout.class);
        this.view2131296950 = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run clickFinishLayout twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickFinishLayout();
            }
        });

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_zoom_playback_click, "field 'clickLayout'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_seekbar, "field 'bottomLayout'", RelativeLayout.class);
        target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchVideoFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.finishLayout = null;
            target.progressBar = null;
            target.videoView = null;
            target.clickLayout = null;
            target.bottomLayout = null;
            target.loadingProgressBar = null;
            // Detaching the listener releases the anonymous handler, which holds the fragment, so
            // the view no longer keeps the fragment reachable.
            this.view2131296950.setOnClickListener(null);
            this.view2131296950 = null;
        }
    }

}
