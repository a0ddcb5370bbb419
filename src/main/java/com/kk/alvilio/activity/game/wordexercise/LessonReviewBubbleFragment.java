/*
 * Runs a word quiz one word at a time. initContent shows the word's picture and Chinese text and
 * fills up to four DragViewGroup bubbles with the word and other words from the lesson, and
 * playWord plays its audio. A tap on a bubble goes to popBubble, which either records a wrong
 * choice or locks the word, adds its score and schedules nextWord 1.2 seconds later. nextWord
 * loops back through initContent until the list ends, then reports the integer average to
 * GameActivity and posts the finish event.
 */
package com.kk.alvilio.activity.game.wordexercise;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.event.EventGame;
import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.DragViewGroup;
import com.kk.alvilio.view.MultiShapeView;
import com.kk.http.event.EventBusConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

/**
 * 戳泡泡: a picture and its Chinese meaning show, and up to four bubbles carry words; the child
 * pops the bubble of the right word (the bubbles can be pushed around). A word starts at 100 and
 * loses 25 for each wrong bubble; the game scores the average and then goes on by itself.
 */
public class LessonReviewBubbleFragment extends BaseFragment {

    @BindView(R.id.layout_animation)
    RelativeLayout layoutAnimation;
    @BindView(R.id.dragviewgroup_5)
    DragViewGroup dragviewgroup5;
    @BindView(R.id.dragviewgroup_4)
    DragViewGroup dragviewgroup4;
    @BindView(R.id.dragviewgroup_3)
    DragViewGroup dragviewgroup3;
    @BindView(R.id.dragviewgroup_2)
    DragViewGroup dragviewgroup2;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_pop)
    ImageView imgPop;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_chinese)
    TextView tvChinese;
    @BindView(R.id.img_picture)
    MultiShapeView imgPicture;
    @BindView(R.id.img_success)
    ImageView imgSuccess;
    @BindView(R.id.layout_content)
    RelativeLayout contentLayout;

    private List<RePreViewBean.DataBean.LessonWordDataListBean> words;
    private int wordIndex;
    /**
     * Points for the current word, reset to 100 in initContent and lowered by each wrong bubble;
     * only the value at the moment of the right answer reaches scoreSum.
     */
    private int wordScore;
    private int scoreSum;
    /**
     * Set by the right answer and cleared in initContent, so taps during the 1.2-second pause are
     * ignored.
     */
    private boolean answered;
    private Handler handler = new Handler();

    public LessonReviewBubbleFragment() {
        super(R.layout.fragment_lesson_review_bubble);
    }

    @Override
    protected void initHead() {
        RePreViewBean bean = (RePreViewBean) getArguments().getSerializable("word");
        words = bean.getData().getLessonWordDataList();
        progressbar.setMax(words.size());
        progressbar.setProgress(0);
    }

    @Override
    protected void initContent() {
        // Resets the word's score and flag, and hides the success views left over from the
        // previous word.
        RePreViewBean.DataBean.LessonWordDataListBean word = words.get(wordIndex);
        wordScore = 100;
        answered = false;
        layoutAnimation.setVisibility(View.GONE);
        imgPop.setVisibility(View.GONE);
        imgSuccess.setVisibility(View.GONE);
        tvChinese.setText(word.getChinese());
        Glide.with(getActivity()).load(word.getPicture()).into(imgPicture);

        // The right word and up to three others, in random bubbles.
        List<String> choices = new ArrayList<>();
        // The right word goes in first, and the other words follow in list order, skipping exact
        // duplicates, until there are four. With six words and wordIndex 4, the choices before
        // shuffling are words 4, 0, 1 and 2.
        choices.add(word.getWord());
        for (RePreViewBean.DataBean.LessonWordDataListBean other : words) {
            if (choices.size() < 4 && !choices.contains(other.getWord())) {
                choices.add(other.getWord());
            }
        }
        Collections.shuffle(choices);
        // Only the first choices.size() groups get a bubble and the rest are hidden, so a two-word
        // lesson shows two bubbles.
        DragViewGroup[] groups = {dragviewgroup2, dragviewgroup3, dragviewgroup4, dragviewgroup5};
        for (int i = 0; i < groups.length; i++) {
            // Old bubbles are cleared first because the same groups are reused for every word.
            groups[i].removeAllViews();
            if (i < choices.size()) {
                groups[i].setVisibility(View.VISIBLE);
                groups[i].addView(createBubble(choices.get(i)));
            } else {
                groups[i].setVisibility(View.GONE);
            }
        }
    }

    private TextView createBubble(final String text) {
        TextView bubble = new TextView(getActivity());
        bubble.setText(text);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextSize(20);
        bubble.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bubble.setTextColor(getResources().getColor(R.color.color_803FB0));
        bubble.setBackgroundResource(R.drawable.bg_white_corner_25);
        bubble.setPadding(Util.dip2px(20), 0, Util.dip2px(20), 0);
        // FrameLayout params with CENTER gravity put the bubble in the middle of its group; its
        // height is 51dp converted to pixels.
        bubble.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, Util.dip2px(51), Gravity.CENTER));
        bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener captures its own bubble's text, so the check needs no lookup of
                // which group was tapped.
                popBubble(v, text);
            }
        });
        return bubble;
    }

    @Override
    protected void initLogic() {
        playWord();
    }

    @Override
    protected void initListener() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        imgPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture replays the word.
                playWord();
            }
        });
    }

    private void playWord() {
        if (getActivity() instanceof GameActivity) {
            ((GameActivity) getActivity()).playWord(words.get(wordIndex).getPronounce(), null);
        }
    }

    /**
     * The right bubble pops and the next word follows; a wrong one fades and costs 25 points.
     */
    private void popBubble(View bubble, String text) {
        // A disabled bubble has already been judged wrong, so a second tap on it costs nothing.
        if (answered || !bubble.isEnabled()) {
            return;
        }
        // Case is ignored, so a bubble reading "Apple" counts for the word "apple".
        if (text.equalsIgnoreCase(words.get(wordIndex).getWord())) {
            answered = true;
            bubble.setVisibility(View.INVISIBLE);
            imgPop.setVisibility(View.VISIBLE);
            imgSuccess.setVisibility(View.VISIBLE);
            layoutAnimation.setVisibility(View.VISIBLE);
            // Example: two wrong bubbles and then the right one add 100 - 25 - 25 = 50.
            scoreSum += wordScore;
            progressbar.setProgress(wordIndex + 1);
            playWord();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextWord();
                }
            }, 1200);
        } else {
            // Any wrong tap clears the shared GameActivity.isAllRight flag.
            GameActivity.isAllRight = false;
            // There are at most three wrong bubbles, and each is disabled after its tap, so the
            // lowest score a word can get is 25.
            wordScore = Math.max(0, wordScore - 25);
            bubble.setEnabled(false);
            bubble.setAlpha(0.4f);
        }
    }

    private void nextWord() {
        wordIndex++;
        // Scores of 100, 75 and 50 for three words average to 225 / 3 = 75 by integer division.
        if (wordIndex < words.size()) {
            initContent();
            playWord();
        } else {
            if (getActivity() instanceof GameActivity) {
                ((GameActivity) getActivity()).addGameScore(scoreSum / words.size());
            }
            EventBus.getDefault().post(new EventGame(EventBusConfig.EVENT_REVIEW_FINISH, true));
        }
    }

    @Override
    public void onDestroyView() {
        // Drops a pending nextWord so it cannot rebuild bubbles on a destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
