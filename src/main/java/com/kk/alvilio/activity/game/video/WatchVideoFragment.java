/*
 * Plays the lesson video in one of GameActivity's game slots and lets the learner move on
 * afterwards. initHead reads the video address from the "word" argument. initContent shows the
 * loading spinner and hides the bottom bar, and initLogic posts the player start 300 ms later.
 * Completion and error both lead to showFinish. clickFinishLayout posts EVENT_REVIEW_FINISH, which
 * GameActivity's onMessage takes as the cue for the next game. One handler holds both the delayed
 * start and the bar-hiding runnable, so onDestroyView clears both with one call.
 */
package com.kk.alvilio.activity.game.video;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.event.EventGame;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.ijkplayer.IjkVideoView;
import com.kk.http.event.EventBusConfig;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * 看视频: the lesson's video plays (a runnable posted in initLogic starts it once the view is
 * up). A tap shows the bottom bar, which hides itself after three seconds (the listeners of
 * initListener). When the video ends, or cannot be played, the finish page moves on to the next
 * game. Watching is not scored.
 */
public class WatchVideoFragment extends BaseFragment {

    @BindView(R.id.layout_finish)
    RelativeLayout finishLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.video_view)
    IjkVideoView videoView;
    @BindView(R.id.layout_zoom_playback_click)
    LinearLayout clickLayout;
    @BindView(R.id.layout_playback_seekbar)
    RelativeLayout bottomLayout;
    @BindView(R.id.loading)
    ProgressBar loadingProgressBar;

    Handler handler = new Handler();
    boolean isLayoutVisible;
    private String videoUrl;

    public WatchVideoFragment() {
        super(R.layout.fragment_watch_video);
    }

    @Override
    protected void initHead() {
        // GameActivity.showNextGame puts the word data under "word". It only builds this game when
        // hasMaterial found a non-empty video URL, so videoUrl has a value here.
        RePreViewBean bean = (RePreViewBean) getArguments().getSerializable("word");
        videoUrl = bean.getData().getVideoUrl();
        // With max 1, the bar has two states: 0 while watching and 1 once showFinish runs. It does
        // not follow the playback position.
        progressBar.setMax(1);
        progressBar.setProgress(0);
    }

    @Override
    protected void initContent() {
        bottomLayout.setVisibility(View.INVISIBLE);
        isLayoutVisible = false;
        loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initLogic() {
        // The start waits 300 ms so the view is laid out before playback begins; the runnable runs
        // on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initPlayer();
            }
        }, 300);
    }

    @Override
    protected void initListener() {
        Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                bottomLayout.setVisibility(View.INVISIBLE);
                isLayoutVisible = false;
            }
        };
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Clears any pending hide, so a three-second timer from an earlier tap cannot hide
                // a bar that was just shown again.
                handler.removeCallbacksAndMessages(null);
                if (isLayoutVisible) {
                    bottomLayout.setVisibility(View.INVISIBLE);
                    isLayoutVisible = false;
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                    isLayoutVisible = true;
                    handler.postDelayed(hideRunnable, 3000);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        videoView.setOnPreparedListener(new PreparedListener());
        videoView.setOnCompletionListener(new CompletionListener());
        videoView.setOnErrorListener(new ErrorListener());
    }

    void initPlayer() {
        videoView.setVideoPath(videoUrl);
        videoView.start();
    }

    private void showFinish() {
        loadingProgressBar.setVisibility(View.GONE);
        // Progress now equals the max of 1, so the bar shows full when the finish page appears.
        progressBar.setProgress(1);
        finishLayout.setVisibility(View.VISIBLE);
    }

    void clickFinishLayout() {
        EventBus.getDefault().post(new EventGame(EventBusConfig.EVENT_REVIEW_FINISH, true));
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        // The handler is cleared just above, so no posted start or hide runs against a released
        // player or a destroyed view.
        videoView.stopPlayback();
        super.onDestroyView();
    }

    class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Playback was already started in initPlayer, so all that is left here is to hide the
            // spinner.
            loadingProgressBar.setVisibility(View.GONE);
        }
    }

    class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            showFinish();
        }
    }

    class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            showFinish();
            // Returning true marks the error as handled. The finish page still appears, so an
            // unplayable video does not stall the set.
            return true;
        }
    }
}
