/*
 * Runs a listening quiz over the lesson's example-answer list. initHead reads the list from the
 * "word" argument and sizes the progress bar. initContent fills the three answer rows for the
 * question at questionIndex, and the three selectItem methods pass a row's 0-based index to
 * select. A right pick posts nextQuestion on the handler. nextQuestion either lays out and plays
 * the next question or, after the last one, reports the average score to GameActivity and shows
 * the finish layout. questionScore, scoreSum and answered carry the state between these steps, and
 * onDestroyView cancels a pending step.
 */
package com.kk.alvilio.activity.game.choice;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.app.BaseFragment;

import java.util.List;

import butterknife.BindView;

/**
 * 听音选择: the audio of a sentence plays and the child picks the matching one of three answers.
 * Every question starts at 100 points and loses 50 for each wrong pick; the game scores the
 * average. The finish page moves on to the next game (ChoiceQuestionClickListener).
 */
public class ChoiceQuestionFragment extends BaseFragment {

    @BindView(R.id.layout_item1)
    RelativeLayout itemLayout1;
    @BindView(R.id.layout_item2)
    RelativeLayout itemLayout2;
    @BindView(R.id.layout_item3)
    RelativeLayout itemLayout3;
    @BindView(R.id.text_title)
    TextView titleView;
    @BindView(R.id.text1)
    TextView sentenceView1;
    @BindView(R.id.text2)
    TextView sentenceView2;
    @BindView(R.id.text3)
    TextView sentenceView3;
    @BindView(R.id.layout_finish)
    RelativeLayout finishLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.animation_lottie1)
    LottieAnimationView lottieAnimationView1;
    @BindView(R.id.animation_lottie2)
    LottieAnimationView lottieAnimationView2;
    @BindView(R.id.animation_lottie3)
    LottieAnimationView lottieAnimationView3;

    /**
     * Read once in initHead; initContent, select, playQuestion and nextQuestion all index it by
     * questionIndex, so initHead must run before any of them.
     */
    private List<RePreViewBean.DataBean.LessonExampleAnswerListBean> questions;
    private int questionIndex;
    /**
     * Points the current question can still earn: reset to 100 for each question, lowered by wrong
     * picks, and added to scoreSum on the right pick.
     */
    private int questionScore;
    private int scoreSum;
    /**
     * Set by the right pick so that taps during the one-second wait before nextQuestion are
     * ignored.
     */
    private boolean answered;
    /**
     * Holds the delayed nextQuestion call so that onDestroyView can cancel it.
     */
    private Handler handler = new Handler();

    public ChoiceQuestionFragment() {
        super(R.layout.fragment_choice_question);
    }

    @Override
    protected void initHead() {
        RePreViewBean bean = (RePreViewBean) getArguments().getSerializable("word");
        questions = bean.getData().getLessonExampleAnswerList();
        progressBar.setMax(questions.size());
        progressBar.setProgress(0);
    }

    @Override
    protected void initContent() {
        RePreViewBean.DataBean.LessonExampleAnswerListBean question = questions.get(questionIndex);
        questionScore = 100;
        answered = false;
        // The title shows a 1-based position; the first of four questions passes 1 and 4 to the
        // format string.
        titleView.setText(getString(R.string.choice_question_title, questionIndex + 1, questions.size()));
        RelativeLayout[] items = {itemLayout1, itemLayout2, itemLayout3};
        TextView[] texts = {sentenceView1, sentenceView2, sentenceView3};
        LottieAnimationView[] animations = {lottieAnimationView1, lottieAnimationView2, lottieAnimationView3};
        // Each row is re-enabled and made opaque because a wrong pick on the previous question may
        // have greyed it; rows past the answer count are hidden, so two answers show only rows one
        // and two.
        for (int i = 0; i < items.length; i++) {
            animations[i].setVisibility(View.GONE);
            items[i].setEnabled(true);
            items[i].setAlpha(1f);
            // A null answer list hides all three rows.
            if (question.getAnswerList() != null && i < question.getAnswerList().size()) {
                items[i].setVisibility(View.VISIBLE);
                texts[i].setText(question.getAnswerList().get(i).getWord());
            } else {
                items[i].setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initLogic() {
        playQuestion();
    }

    @Override
    protected void initListener() {
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playQuestion();
            }
        });
        finishLayout.setOnClickListener(new ChoiceQuestionClickListener(this));
    }

    /**
     * Plays the current question's audio through GameActivity and does nothing outside one; a tap
     * on the title replays it.
     */
    private void playQuestion() {
        if (getActivity() instanceof GameActivity) {
            ((GameActivity) getActivity()).playWord(questions.get(questionIndex).getPronounce(), null);
        }
    }

    /**
     * Each row entry point passes its 0-based index together with that row's own layout and
     * animation.
     */
    void selectItem1() {
        select(0, itemLayout1, lottieAnimationView1);
    }

    void selectItem2() {
        select(1, itemLayout2, lottieAnimationView2);
    }

    void selectItem3() {
        select(2, itemLayout3, lottieAnimationView3);
    }

    /**
     * A right pick shows its animation and moves on after a second; a wrong one greys the answer
     * out and costs 50 points (not below 0).
     */
    private void select(int position, RelativeLayout item, LottieAnimationView animation) {
        List<RePreViewBean.DataBean.LessonExampleAnswerListBean.AnswerListBean> answers = questions.get(questionIndex).getAnswerList();
        // Ignores taps after the right answer, taps on a row already greyed by a wrong pick, and
        // any position past the answer list.
        if (answered || !item.isEnabled() || position >= answers.size()) {
            return;
        }
        if (answers.get(position).getIsRight() == 1) {
            answered = true;
            animation.setVisibility(View.VISIBLE);
            scoreSum += questionScore;
            // Progress counts answered questions, so a right pick on the third question sets it to
            // 3.
            progressBar.setProgress(questionIndex + 1);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextQuestion();
                }
            }, 1000);
        } else {
            // Clears the activity-wide flag shared with the other games; nothing in this class
            // sets it back.
            GameActivity.isAllRight = false;
            // Two wrong picks before the right one leave 0, so that question adds nothing to
            // scoreSum.
            questionScore = Math.max(0, questionScore - 50);
            item.setEnabled(false);
            item.setAlpha(0.4f);
        }
    }

    private void nextQuestion() {
        questionIndex++;
        if (questionIndex < questions.size()) {
            initContent();
            playQuestion();
        } else {
            // Pins questionIndex to the last question so that a title tap on the finish screen
            // still replays a valid entry instead of indexing past the list.
            questionIndex = questions.size() - 1;
            // Integer average: scores of 100, 50 and 100 over three questions give 250 / 3 = 83.
            if (getActivity() instanceof GameActivity) {
                ((GameActivity) getActivity()).addGameScore(scoreSum / questions.size());
            }
            finishLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending nextQuestion so that it cannot touch the views after they are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
