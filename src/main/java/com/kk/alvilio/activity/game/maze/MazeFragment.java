/*
 * Runs a two-way picture choice for each word of the lesson word list. initHead reads the list,
 * and initContent puts the current word's picture on a random side and a different word's picture
 * on the other side. SideClickListener sends each tap on a side to chooseSide. A right choice
 * moves the bear onto that picture and adds the word's points. It then either schedules the next
 * layout or, after the last word, reports the average score and shows the finish layout. A wrong
 * side is marked only by fading its layout, and chooseSide reads that alpha to block a second tap
 * on it.
 */
package com.kk.alvilio.activity.game.maze;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.event.EventGame;
import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.view.MultiShapeView;
import com.kk.http.event.EventBusConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Random;

import butterknife.BindView;

/**
 * 走迷宫: a word is heard (image_play plays it again) and the path forks to two pictures; the bear
 * walks down the one the child taps. A word starts at 100 and loses 50 for the wrong picture; the
 * game scores the average. Each next word is laid out by the runnable that chooseSide posts.
 */
public class MazeFragment extends BaseFragment {

    @BindView(R.id.view_review_1)
    View view1;
    @BindView(R.id.view_review_2)
    View view2;
    @BindView(R.id.view_review_3)
    View view3;
    @BindView(R.id.view_review_4)
    View view4;
    @BindView(R.id.image_review_town)
    ImageView townImageView;
    @BindView(R.id.image_review_bear)
    ImageView bearImageView;
    @BindView(R.id.layout_review)
    RelativeLayout backgroundLayout;
    @BindView(R.id.image_word_1)
    MultiShapeView wordImageView1;
    @BindView(R.id.image_word_2)
    MultiShapeView wordImageView2;
    @BindView(R.id.image_review_1)
    ImageView wordView1;
    @BindView(R.id.image_review_2)
    ImageView wordView2;
    @BindView(R.id.layout_review_1_word1)
    RelativeLayout word1Layout;
    @BindView(R.id.layout_review_1_word2)
    RelativeLayout word2Layout;
    @BindView(R.id.image_play)
    ImageView playView;
    @BindView(R.id.image_close)
    ImageView closeView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.layout_finish)
    RelativeLayout finishLayout;

    private List<RePreViewBean.DataBean.LessonWordDataListBean> words;
    /**
     * Picks both the other word and the side of the right picture in initContent.
     */
    private Random random = new Random();
    /** Which of the two pictures (1 or 2) shows the word heard. */
    private int rightSide;
    private int wordIndex;
    /**
     * Points still open for the current word: set to 100 in initContent and added to scoreSum on
     * the right choice.
     */
    private int wordScore;
    private int scoreSum;
    private boolean answered;
    private Handler handler = new Handler();

    public MazeFragment() {
        super(R.layout.fragment_maze);
    }

    @Override
    protected void initHead() {
        RePreViewBean bean = (RePreViewBean) getArguments().getSerializable("word");
        words = bean.getData().getLessonWordDataList();
        progressBar.setMax(words.size());
        progressBar.setProgress(0);
    }

    /**
     * Lays out the fork for the current word: the right picture on a random side, another word's
     * picture on the other (none when the lesson has one word), and plays the word.
     */
    @Override
    protected void initContent() {
        RePreViewBean.DataBean.LessonWordDataListBean word = words.get(wordIndex);
        wordScore = 100;
        answered = false;
        // Clears the bear's translation from the last word so that it starts at the fork again.
        bearImageView.setTranslationX(0);
        bearImageView.setTranslationY(0);
        townImageView.setVisibility(View.GONE);
        // Alpha also serves as the wrong-pick marker that chooseSide checks, so both sides must be
        // restored for each word.
        word1Layout.setAlpha(1f);
        word2Layout.setAlpha(1f);
        RePreViewBean.DataBean.LessonWordDataListBean other = null;
        if (words.size() > 1) {
            // Draws among the other words evenly by taking one of size-1 indices and stepping over
            // the current one; with four words and wordIndex 2, draws 0, 1 and 2 map to words 0, 1
            // and 3.
            int otherIndex = random.nextInt(words.size() - 1);
            other = words.get(otherIndex >= wordIndex ? otherIndex + 1 : otherIndex);
        }
        // With a single word the right picture always goes on side 1, and side 2 and its path
        // views are hidden.
        rightSide = other == null ? 1 : random.nextInt(2) + 1;
        Glide.with(getActivity()).load(word.getPicture()).into(rightSide == 1 ? wordImageView1 : wordImageView2);
        if (other != null) {
            Glide.with(getActivity()).load(other.getPicture()).into(rightSide == 1 ? wordImageView2 : wordImageView1);
        }
        word2Layout.setVisibility(other == null ? View.GONE : View.VISIBLE);
        view3.setVisibility(other == null ? View.GONE : View.VISIBLE);
        view4.setVisibility(other == null ? View.GONE : View.VISIBLE);
        playWords();
    }

    @Override
    protected void initLogic() {
        // Shows both review images.
        wordView1.setVisibility(View.VISIBLE);
        wordView2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        word1Layout.setOnClickListener(new SideClickListener(1));
        word2Layout.setOnClickListener(new SideClickListener(2));
        closeView.setOnClickListener(new CloseClickListener());
    }

    void playWords() {
        if (getActivity() instanceof GameActivity) {
            ((GameActivity) getActivity()).playWord(words.get(wordIndex).getPronounce(), null);
        }
    }

    /**
     * The bear walks to the right picture and the next word follows after a second; the wrong
     * picture fades and costs 50 points.
     */
    private void chooseSide(int side) {
        RelativeLayout layout = side == 1 ? word1Layout : word2Layout;
        // Ignores taps after the right choice and taps on a side already faded by a wrong pick.
        if (answered || layout.getAlpha() < 1f) {
            return;
        }
        if (side == rightSide) {
            answered = true;
            // The translation is the position difference, which sets the bear's top-left on the
            // layout's top-left; this holds because initContent reset the bear's translation to
            // zero, so getX equals its untranslated position.
            bearImageView.setTranslationX(layout.getX() - bearImageView.getX());
            bearImageView.setTranslationY(layout.getY() - bearImageView.getY());
            townImageView.setVisibility(View.VISIBLE);
            scoreSum += wordScore;
            progressBar.setProgress(wordIndex + 1);
            // wordIndex advances here rather than in the posted runnable, so the check below knows
            // at once whether this was the last word.
            wordIndex++;
            if (wordIndex < words.size()) {
                // Runnable that only calls initContent on this fragment.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initContent();
                    }
                }, 1000);
            } else {
                // Pins wordIndex back to the last word so that playWords still reads a valid entry
                // afterwards.
                wordIndex = words.size() - 1;
                // Integer average: 100, 50 and 100 over three words give 250 / 3 = 83.
                if (getActivity() instanceof GameActivity) {
                    ((GameActivity) getActivity()).addGameScore(scoreSum / words.size());
                }
                finishLayout.setVisibility(View.VISIBLE);
            }
        } else {
            GameActivity.isAllRight = false;
            // Only one wrong side exists, and it is blocked once faded, so each word earns either
            // 100 or 50.
            wordScore = Math.max(0, wordScore - 50);
            layout.setAlpha(0.4f);
        }
    }

    void clickFinish() {
        // Marks the end of this game by posting a review-finish EventGame, with the value true, on
        // the default EventBus.
        EventBus.getDefault().post(new EventGame(EventBusConfig.EVENT_REVIEW_FINISH, true));
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending initContent so that it cannot run after the views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    class SideClickListener implements View.OnClickListener {
        private final int side;

        SideClickListener(int side) {
            this.side = side;
        }

        @Override
        public void onClick(View v) {
            chooseSide(side);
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
