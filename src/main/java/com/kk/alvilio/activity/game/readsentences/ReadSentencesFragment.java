/*
 * Runs a listen-and-repeat loop over the lesson's example sentences in a plain support Fragment
 * that caches its inflated view. teacherSay plays the sentence at sentenceIndex through
 * GameActivity, and TeacherDoneListener then reveals the read controls. startRead starts a
 * recording and CountDownRunnable, which ticks each second and calls stopRead at zero. stopRead
 * plays the recording back, and StudentDoneListener calls nextSentence when that playback ends.
 * The reading flag is shared by every step: it blocks replays and new recordings from the start of
 * a recording until nextSentence clears it.
 */
package com.kk.alvilio.activity.game.readsentences;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvilio.baselibs.cardview.StackCardsView;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.event.EventGame;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.record.AudioMediaRecorder;
import com.kk.http.event.EventBusConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 句子跟读: the sentence cards lie in a pile; the teacher's audio of the top sentence plays, the
 * child taps the microphone and reads it for three seconds, hears the recording back, and the next
 * card comes up. Reading is not scored. The setup runs once the view is laid out
 * (the runnable posted in onCreateView).
 */
public class ReadSentencesFragment extends Fragment {

    /**
     * Length of each recording, counted in one-second countdown ticks.
     */
    private static final int READ_SECONDS = 3;
    /**
     * Request code passed with the microphone permission request.
     */
    private static final int PERMISSION_RECORD = 201;

    @BindView(R.id.cards)
    StackCardsView cardsView;
    @BindView(R.id.layout_preview_sound)
    LinearLayout teacherSayLayout;
    @BindView(R.id.layout_preview_student)
    RelativeLayout studentSayLayout;
    @BindView(R.id.layout_preview_point)
    LinearLayout pointLayout;
    @BindView(R.id.image_preview_t_say)
    ImageView tSayView;
    @BindView(R.id.image_preview_s_say)
    ImageView sSayView;
    @BindView(R.id.text_preview_score)
    TextView scoreView;
    @BindView(R.id.image_read)
    ImageView readView;
    @BindView(R.id.image_preview_close)
    ImageView closeView;
    @BindView(R.id.image_preview_sound)
    ImageView soundView;
    @BindView(R.id.layout_preview_read)
    RelativeLayout readLayout;
    @BindView(R.id.progressbar_preview)
    ProgressBar progressBar;
    @BindView(R.id.layout_preview_t_say)
    RelativeLayout tSayLayout;
    @BindView(R.id.image_preview_state)
    ImageView stateImageView;
    @BindView(R.id.student_logo)
    CircleImageView circleImageView;
    @BindView(R.id.layout_preview_1)
    RelativeLayout read1sLayout;
    @BindView(R.id.layout_finish)
    RelativeLayout finishLayout;
    @BindView(R.id.image_circle_1)
    ImageView circleView1;
    @BindView(R.id.image_circle_2)
    ImageView circleView2;
    @BindView(R.id.layout_s_say_bg)
    RelativeLayout studentSayBgLayout;
    @BindView(R.id.layout_s_say_bg_anim)
    RelativeLayout animLayout;
    @BindView(R.id.text_preview_time_task)
    TextView timeTextView;
    @BindView(R.id.layout_preview_maikefeng)
    LinearLayout maikefengLayout;
    @BindView(R.id.layout_preview_defeat)
    RelativeLayout defeatLayout;

    /**
     * Cached root view: it is non-null after the first onCreateView, so later calls reuse it
     * without inflating or binding again.
     */
    private View view;
    private List<RePreViewBean.DataBean.LessonExampleListBean> sentences;
    private int sentenceIndex;
    private int secondsLeft;
    /**
     * True from the start of a recording until nextSentence; while it is set, teacherSay and
     * startRead return at once and TeacherDoneListener keeps the read controls hidden.
     */
    private boolean reading;
    /**
     * A new recorder is made for each reading; stopRead and onDestroyView stop the one held here.
     */
    private AudioMediaRecorder recorder;
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_read_sentences, container, false);
            ButterKnife.bind(this, view);
            // Runs the fragment's four setup steps together, in one fixed order.
            view.post(new Runnable() {
                @Override
                public void run() {
                    initHead();
                    initContent();
                    // Listeners are attached last, after head, content and logic are initialised.
                    initLogic();
                    initListener();
                }
            });
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    void initHead() {
        // Needs a Serializable RePreViewBean under the "word" argument; a missing bundle or key
        // throws a NullPointerException here.
        RePreViewBean bean = (RePreViewBean) getArguments().getSerializable("word");
        sentences = bean.getData().getLessonExampleList();
        // The bar counts finished sentences out of the list size.
        progressBar.setMax(sentences.size());
        progressBar.setProgress(0);
    }

    /**
     * Builds the pile with the first sentence on top (the last child).
     */
    void initContent() {
        // Clears the old cards so that a repeated call does not stack duplicates.
        cardsView.removeAllViews();
        // Adds cards from the last sentence down to the current one; four sentences at index 0 are
        // added as 3, 2, 1, 0, so that nextSentence can pop the top card as the last child.
        for (int i = sentences.size() - 1; i >= sentenceIndex; i--) {
            cardsView.addView(new SentencesCardItem(getActivity(), sentences.get(i)).getView(null, cardsView));
        }
    }

    void initLogic() {
        teacherSay();
    }

    void initListener() {
        soundView.setOnClickListener(new SoundClickListener());
        readView.setOnClickListener(new ReadClickListener());
        closeView.setOnClickListener(new CloseClickListener());
    }

    /**
     * The teacher reads the top sentence; the microphone shows when the audio has ended.
     */
    private void teacherSay() {
        if (reading) {
            return;
        }
        // Shows the teacher panels and hides the student and read panels until the audio ends.
        tSayLayout.setVisibility(View.VISIBLE);
        teacherSayLayout.setVisibility(View.VISIBLE);
        studentSayLayout.setVisibility(View.GONE);
        readLayout.setVisibility(View.GONE);
        if (getActivity() instanceof GameActivity) {
            ((GameActivity) getActivity()).playWord(sentences.get(sentenceIndex).getPronounce(), new TeacherDoneListener());
        }
    }

    /**
     * Records the child for three seconds; without the microphone permission it asks for it first.
     */
    private void startRead() {
        if (reading) {
            return;
        }
        // Without RECORD_AUDIO this only asks for it and returns, so the child must tap the
        // microphone again after granting it.
        if (!EasyPermissions.hasPermissions(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            EasyPermissions.requestPermissions(getActivity(), ResourceUtil.getString(R.string.rationale_record),
                    PERMISSION_RECORD, Manifest.permission.RECORD_AUDIO);
            return;
        }
        // Set before recording starts, so that repeat taps and replays are refused from this point
        // on.
        reading = true;
        // Stops any teacher audio still playing before the recorder starts.
        if (getActivity() instanceof GameActivity) {
            ((GameActivity) getActivity()).stopWord();
        }
        recorder = new AudioMediaRecorder();
        recorder.recorderStart();
        maikefengLayout.setVisibility(View.GONE);
        studentSayLayout.setVisibility(View.VISIBLE);
        animLayout.setVisibility(View.VISIBLE);
        // The screen shows 3, then 2, then 1; the third tick reaches 0 and calls stopRead, so a
        // recording lasts about three seconds.
        secondsLeft = READ_SECONDS;
        timeTextView.setText(secondsLeft + "s");
        handler.postDelayed(new CountDownRunnable(), 1000);
    }

    /**
     * Stops the recording and plays it back; the next card comes when it has ended.
     */
    private void stopRead() {
        recorder.stop();
        animLayout.setVisibility(View.GONE);
        sSayView.setVisibility(View.VISIBLE);
        // Outside a GameActivity nothing is played back, so StudentDoneListener never fires and
        // nextSentence is never reached.
        if (getActivity() instanceof GameActivity) {
            ((GameActivity) getActivity()).playFile(recorder.getRecordFilePath(), new StudentDoneListener());
        }
    }

    private void nextSentence() {
        // Cleared first so that the teacherSay call below is not refused.
        reading = false;
        if (cardsView.getChildCount() > 0) {
            // Removes the top card, the last child in the order initContent used.
            cardsView.removeViewAt(cardsView.getChildCount() - 1);
        }
        progressBar.setProgress(sentenceIndex + 1);
        // Advances only while another sentence exists, so sentenceIndex stays on the last sentence
        // after the end.
        if (sentenceIndex + 1 < sentences.size()) {
            sentenceIndex++;
            teacherSay();
        } else {
            studentSayLayout.setVisibility(View.GONE);
            readLayout.setVisibility(View.GONE);
            finishLayout.setVisibility(View.VISIBLE);
        }
    }

    void finishActivity() {
        // Marks the end of this game by posting a review-finish EventGame, with the value true, on
        // the default EventBus.
        EventBus.getDefault().post(new EventGame(EventBusConfig.EVENT_REVIEW_FINISH, true));
    }

    @Override
    public void onDestroyView() {
        // Cancels the countdown and stops a recording still in progress, so that neither runs on
        // after the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (reading && recorder != null) {
            recorder.stop();
            reading = false;
        }
        super.onDestroyView();
    }

    class TeacherDoneListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            // Ignores the completion if a recording has started in the meantime or no view has
            // been created.
            if (!reading && view != null) {
                readLayout.setVisibility(View.VISIBLE);
                maikefengLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    class StudentDoneListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            nextSentence();
        }
    }

    /**
     * Reposts itself each second until secondsLeft reaches 0; only onDestroyView cancels it early.
     */
    class CountDownRunnable implements Runnable {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft > 0) {
                timeTextView.setText(secondsLeft + "s");
                handler.postDelayed(this, 1000);
            } else {
                stopRead();
            }
        }
    }

    class SoundClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            teacherSay();
        }
    }

    class ReadClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startRead();
        }
    }

    class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Close ends the hosting activity directly.
            getActivity().finish();
        }
    }
}
