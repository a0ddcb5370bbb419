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

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;

/**
 * 看视频: the lesson's video plays (WatchVideoFragment$1 starts it once the view is up). A tap
 * shows the bottom bar, which hides itself after three seconds ($2, $3). When the video ends, or
 * cannot be played, the finish page moves on to the next game. Watching is not scored.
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
        RePreViewBean bean = (RePreViewBean) getArguments().getSerializable("word");
        videoUrl = bean.getData().getVideoUrl();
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
        handler.postDelayed(new WatchVideoFragment$1(this), 300);
    }

    @Override
    protected void initListener() {
        clickLayout.setOnClickListener(new WatchVideoFragment$3(this, new WatchVideoFragment$2(this)));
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
        progressBar.setProgress(1);
        finishLayout.setVisibility(View.VISIBLE);
    }

    void clickFinishLayout() {
        EventBus.getDefault().post(new EventGame(3013, true));
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        videoView.stopPlayback();
        super.onDestroyView();
    }

    class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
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
            return true;
        }
    }
}
