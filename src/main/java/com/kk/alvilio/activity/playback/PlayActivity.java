/*
 * Plays one video path through IjkVideoView and drives its overlays. loadData wires the prepared,
 * completion and error listeners before setting the path, then starts playback. The prepared
 * callback starts progressRunnable, which polls position and duration every 500 ms onto the seek
 * bar and time text, while a user drag on the seek bar seeks the view. The lifecycle hooks pause
 * in onPause, resume unless the end layer is up, and on destroy clear both callback queues before
 * stopping playback. Subclasses reuse all of this with another layout through the protected
 * constructor.
 */
package com.kk.alvilio.activity.playback;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.ijkplayer.IjkVideoView;

import java.util.Locale;

/**
 * 视频播放. Plays the video at the "record_url" extra full screen, titled with "record_name" when
 * given. A tap shows the head and bottom bars, which hide again after five seconds; at the end
 * the replay/exit layer shows.
 */
public class PlayActivity extends BaseActivity {

    TextView loadingTextView;
    LinearLayout endLayout;
    LinearLayout exitLayout;
    LinearLayout playbackLayout;
    RelativeLayout backLayout;
    TextView titleView;
    IjkVideoView videoView;
    LinearLayout headLayout;
    RelativeLayout bottomLayout;
    FrameLayout bgLayout;
    LinearLayout clickLayout;
    LinearLayout mengcengLayout;

    Handler handler = new Handler();
    /**
     * Starts true because the bars are shown when the screen opens; the hide and toggle code must
     * keep it equal to their visibility.
     */
    boolean isLayoutVisible = true;
    private String recordUrl;
    private SeekBar seekBar;
    private TextView timeView;
    /**
     * Moves the seek bar along with the video. It is posted on the seek bar, not on handler, whose
     * queue a tap clears.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int duration = videoView.getDuration();
            // Before the video is prepared the duration is 0, so nothing is drawn, but the loop
            // keeps polling until the video is ready.
            if (duration > 0) {
                int position = videoView.getCurrentPosition();
                seekBar.setMax(duration);
                seekBar.setProgress(position);
                timeView.setText(formatTime(position) + "/" + formatTime(duration));
            }
            // Reposts itself unconditionally; only the removeCallbacks calls in onPrepared and
            // onDestroy end the loop.
            seekBar.postDelayed(this, 500);
        }
    };

    public PlayActivity() {
        this(R.layout.activity_play);
    }

    /**
     * Lets a subclass such as ZoomPlayActivity keep this behaviour with its own layout.
     */
    protected PlayActivity(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void initExtras() {
        recordUrl = getIntent().getStringExtra("record_url");
        String recordName = getIntent().getStringExtra("record_name");
        // A missing name shows an empty title; titleView must already be bound when this runs.
        titleView.setText(recordName == null ? "" : recordName);
    }

    @Override
    protected void initView() {
        seekBar = (SeekBar) findViewById(R.id.seekbar_playback);
        timeView = (TextView) findViewById(R.id.text_playback_time);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The setProgress in progressRunnable also lands here with fromUser false. Seeking
                // then would jump back to the position just read, so only drags seek.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void initListener() {
        Runnable hideRunnable = new PlayActivityHideRunnable(this);
        clickLayout.setOnClickListener(new PlayActivityToggleClickListener(this, hideRunnable));
        handler.postDelayed(hideRunnable, 5000L);
    }

    @Override
    protected void loadData() {
        // All three listeners are set before setVideoPath so that no callback from preparing is
        // missed.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loadingTextView.setVisibility(View.GONE);
                mengcengLayout.setVisibility(View.GONE);
                // Removing first keeps a second prepare from starting a second loop that would
                // update twice as often.
                seekBar.removeCallbacks(progressRunnable);
                seekBar.post(progressRunnable);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                endLayout.setVisibility(View.VISIBLE);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loadingTextView.setText(R.string.play_defeat);
                loadingTextView.setVisibility(View.VISIBLE);
                // Returning true reports the error to the player as handled.
                return true;
            }
        });
        // With no URL nothing is played: the failure text replaces the loading text, and onResume
        // also skips start.
        if (TextUtils.isEmpty(recordUrl)) {
            loadingTextView.setText(R.string.play_defeat);
            return;
        }
        loadingTextView.setText(R.string.playback_loading);
        videoView.setVideoPath(recordUrl);
        videoView.start();
    }

    /**
     * From the end layer: play the video again from the start.
     */
    void playAgain() {
        endLayout.setVisibility(View.GONE);
        videoView.seekTo(0);
        videoView.start();
    }

    void exitActivity() {
        finish();
    }

    void finishActivity() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A finished video stays at its end layer instead of restarting when the screen returns.
        if (endLayout.getVisibility() != View.VISIBLE && !TextUtils.isEmpty(recordUrl)) {
            videoView.start();
        }
    }

    /**
     * Minutes and seconds, e.g. 75000 ms gives "01:15".
     */
    private static String formatTime(int millis) {
        // Hours fold into minutes: 3725000 ms is 3725 s, giving "62:05".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // Stopped before stopPlayback so that the loop cannot poll a released player.
        seekBar.removeCallbacks(progressRunnable);
        videoView.stopPlayback();
        super.onDestroy();
    }
}
