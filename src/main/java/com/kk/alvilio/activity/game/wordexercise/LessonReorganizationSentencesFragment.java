/*
 * Runs one sentence at a time through a DragViewRandomGroup. initContent sorts the current
 * sentence's words by their index, maps them to "1", "2" and so on, shuffles them and hands both
 * to the group, and playSentence plays the sentence audio. The group calls resultMsgCallBack once
 * per placed word. When every word is placed, the score is added, a success animation shows and
 * nextSentence follows 1.5 seconds later. After the last sentence the integer average goes to
 * GameActivity and the finish event is posted.
 */
package com.kk.alvilio.activity.game.wordexercise;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.event.EventGame;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.view.DragViewRandomGroup;
import com.kk.http.event.EventBusConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 连词成句: the words of a sentence lie scattered and go into the answer area in their order, by
 * dragging or tapping (DragViewRandomGroup). A sentence scores what the group reports for its
 * last word (100, less 10 for each wrong word); the game scores the average.
 */
public class LessonReorganizationSentencesFragment extends BaseFragment implements DragViewRandomGroup.MoveResultLinstener {

    @BindView(R.id.tv_result_5)
    TextView tvResult;
    @BindView(R.id.layout_animation)
    RelativeLayout layout_animation;
    @BindView(R.id.dragviewgroup_5)
    DragViewRandomGroup dragViewGroup;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.img_success)
    LottieAnimationView imgSuccess;
    @BindView(R.id.layout_content)
    RelativeLayout contentLayout;

    /**
     * The lesson's sentences; sentenceIndex points at the one on screen.
     */
    private List<RePreViewBean.DataBean.LessonExampleRegroupBean> sentences;
    private int sentenceIndex;
    /**
     * Number of words in the current sentence; placed counts how many the group has reported, and
     * the sentence ends when the two are equal.
     */
    private int wordCount;
    private int placed;
    /**
     * Score of the current sentence: reset to 100 for each sentence and overwritten by each
     * report. scoreSum adds one such score per finished sentence.
     */
    private int sentenceScore;
    private int scoreSum;
    private Handler handler = new Handler();

    public LessonReorganizationSentencesFragment() {
        super(R.layout.fragment_lesson_reorganization_sentences);
    }

    @Override
    protected void initHead() {
        RePreViewBean bean = (RePreViewBean) getArguments().getSerializable("word");
        sentences = bean.getData().getLessonExampleRegroup();
        progressbar.setMax(sentences.size());
        progressbar.setProgress(0);
    }

    @Override
    protected void initContent() {
        List<RePreViewBean.DataBean.LessonExampleRegroupBean.WordListBean> words = new ArrayList<>(sentences.get(sentenceIndex).getWordList());
        // The group asks for the words as "1", "2" ... in sentence order.
        Collections.sort(words, new Comparator<RePreViewBean.DataBean.LessonExampleRegroupBean.WordListBean>() {
            @Override
            public int compare(RePreViewBean.DataBean.LessonExampleRegroupBean.WordListBean a, RePreViewBean.DataBean.LessonExampleRegroupBean.WordListBean b) {
                // Ascending by index, so the word with the lowest index becomes key "1".
                return a.getIndex() - b.getIndex();
            }
        });
        // For words with indexes 0, 1 and 2 the map is "1" to the first, "2" to the second and "3"
        // to the third, whatever order the list arrived in.
        Map<String, String> content = new HashMap<>();
        for (int i = 0; i < words.size(); i++) {
            content.put(String.valueOf(i + 1), words.get(i).getWord());
        }
        wordCount = words.size();
        placed = 0;
        sentenceScore = 100;
        tvResult.setText("");
        layout_animation.setVisibility(View.GONE);
        imgSuccess.setVisibility(View.GONE);
        // Shuffled only after the map is built, so the map keeps sentence order while the group
        // lays the words out at random.
        Collections.shuffle(words);
        dragViewGroup.setData(words);
        dragViewGroup.refreshState(this, content, sentenceIndex);
    }

    @Override
    protected void initLogic() {
        playSentence();
    }

    @Override
    protected void initListener() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tvResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSentence();
            }
        });
    }

    private void playSentence() {
        if (getActivity() instanceof GameActivity) {
            ((GameActivity) getActivity()).playWord(sentences.get(sentenceIndex).getPronounce(), null);
        }
    }

    @Override
    public void resultMsgCallBack(String result, int score) {
        // The answer line grows word by word: the first report replaces the empty text, and later
        // ones are appended after a space.
        tvResult.setText(placed == 0 ? result : tvResult.getText() + " " + result);
        placed++;
        sentenceScore = score;
        // Nothing else happens until the last word arrives.
        if (placed < wordCount) {
            return;
        }
        // Example: if the reports for a three-word sentence are 100, 100 and 90, sentenceScore
        // ends at 90, and that is what is added.
        scoreSum += sentenceScore;
        progressbar.setProgress(sentenceIndex + 1);
        layout_animation.setVisibility(View.VISIBLE);
        imgSuccess.setVisibility(View.VISIBLE);
        playSentence();
        // The next sentence follows after 1.5 seconds; onDestroyView drops this callback if the
        // view goes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nextSentence();
            }
        }, 1500);
    }

    @Override
    public void resultErrorCallBack() {
        // The group has already taken the points off and marked the set as not all right.
    }

    private void nextSentence() {
        sentenceIndex++;
        // Each later sentence reuses initContent, which resets the counters, the answer line and
        // the group.
        if (sentenceIndex < sentences.size()) {
            initContent();
            playSentence();
        } else {
            // Integer average over all sentences: scores of 100, 90 and 90 give 280 / 3 = 93.
            if (getActivity() instanceof GameActivity) {
                ((GameActivity) getActivity()).addGameScore(scoreSum / sentences.size());
            }
            EventBus.getDefault().post(new EventGame(EventBusConfig.EVENT_REVIEW_FINISH, true));
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending nextSentence so it never runs after the view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
