/*
 * Runs a word-recognition game on the lesson's word list as a plain support Fragment that keeps
 * its inflated view. onCreateView inflates and binds the view once and posts the four setup steps;
 * on later calls it only detaches the cached view from its old parent. initContent places the word
 * at wordIndex and up to four other words on five stone slots, and each StoneClickListener sends
 * its slot index to hookStone. A right hook posts NextWordRunnable, whose nextWord either lays out
 * the next word or reports the average score and shows the finish layout. wordScore, scoreSum,
 * answered and choices form the shared state, and onDestroyView cancels a pending step.
 */
package com.kk.alvilio.activity.game.gold;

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
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.event.EventGame;
import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.view.MultiShapeView;
import com.kk.http.event.EventBusConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 挖金子: a picture and its Chinese meaning show above five stones that carry words; the child
 * hooks the stone of the right word. A word starts at 100 and loses 25 for each wrong stone; the
 * game scores the average. The setup runs once the view is laid out (the runnable posted in
 * onCreateView), because the hook is placed by the views' positions.
 */
public class GoldMiningFragment extends Fragment {

    @BindView(R.id.layout_content)
    RelativeLayout contentLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.layout_hook)
    LinearLayout hookLayout;
    @BindView(R.id.image_fpga)
    ImageView fpgaImageView;
    @BindView(R.id.image_rope)
    View ropeImageView;
    @BindView(R.id.view_starting_point)
    View startingPoint;
    @BindView(R.id.image_bear)
    ImageView bearView;
    @BindView(R.id.image_right)
    ImageView rightView;
    @BindView(R.id.layout1)
    RelativeLayout stoneContenLayout1;
    @BindView(R.id.layout2)
    RelativeLayout stoneContenLayout2;
    @BindView(R.id.layout3)
    RelativeLayout stoneContenLayout3;
    @BindView(R.id.layout4)
    RelativeLayout stoneContenLayout4;
    @BindView(R.id.layout5)
    RelativeLayout stoneContenLayout5;
    @BindView(R.id.layout_stone1)
    RelativeLayout stoneLayout1;
    @BindView(R.id.layout_stone2)
    RelativeLayout stoneLayout2;
    @BindView(R.id.layout_stone3)
    RelativeLayout stoneLayout3;
    @BindView(R.id.layout_stone4)
    RelativeLayout stoneLayout4;
    @BindView(R.id.layout_stone5)
    RelativeLayout stoneLayout5;
    @BindView(R.id.view_center1)
    View centerView1;
    @BindView(R.id.view_center2)
    View centerView2;
    @BindView(R.id.view_center3)
    View centerView3;
    @BindView(R.id.view_center4)
    View centerView4;
    @BindView(R.id.view_center5)
    View centerView5;
    @BindView(R.id.text_stone1)
    TextView textView1;
    @BindView(R.id.text_stone2)
    TextView textView2;
    @BindView(R.id.text_stone3)
    TextView textView3;
    @BindView(R.id.text_stone4)
    TextView textView4;
    @BindView(R.id.text_stone5)
    TextView textView5;
    @BindView(R.id.image_stone1)
    ImageView stoneImageView1;
    @BindView(R.id.image_stone2)
    ImageView stoneImageView2;
    @BindView(R.id.image_stone3)
    ImageView stoneImageView3;
    @BindView(R.id.image_stone4)
    ImageView stoneImageView4;
    @BindView(R.id.image_stone5)
    ImageView stoneImageView5;
    @BindView(R.id.image_word)
    MultiShapeView wordImageView;
    @BindView(R.id.text_word)
    TextView wordTextView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.layout_finish)
    RelativeLayout finishLayout;
    @BindView(R.id.view_hook_center)
    View centerHookView;
    @BindView(R.id.layout_hook_content)
    RelativeLayout hookContentLayout;
    @BindView(R.id.image_car)
    ImageView carImageView;
    @BindView(R.id.image_scale_stone)
    ImageView scaleStoneImageView;
    @BindView(R.id.lighting)
    ImageView lightingView;

    /**
     * Cached root view: it is non-null after the first onCreateView, so later calls reuse it
     * without inflating or binding again.
     */
    private View view;
    private List<RePreViewBean.DataBean.LessonWordDataListBean> words;
    /**
     * Filled in initHead; index i of stoneSlots, stoneTexts and choices always refers to the same
     * stone.
     */
    private RelativeLayout[] stoneSlots;
    private TextView[] stoneTexts;
    /**
     * The words currently on the stones, in display order; hookStone compares the tapped slot's
     * entry with the current word.
     */
    private List<String> choices = new ArrayList<>();
    private int wordIndex;
    private int wordScore;
    private int scoreSum;
    private boolean answered;
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_gold_mining, container, false);
            ButterKnife.bind(this, view);
            view.post(new Runnable() {
                /**
                 * Calls initHead, initContent, initLogic and initListener on this fragment, in that
                 * order.
                 */
                @Override
                public void run() {
                    initHead();
                    initContent();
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
        words = bean.getData().getLessonWordDataList();
        stoneSlots = new RelativeLayout[]{stoneContenLayout1, stoneContenLayout2, stoneContenLayout3, stoneContenLayout4, stoneContenLayout5};
        stoneTexts = new TextView[]{textView1, textView2, textView3, textView4, textView5};
        progressBar.setMax(words.size());
        progressBar.setProgress(0);
    }

    /**
     * Lays out one word: its picture and meaning, and the right word with up to four others on
     * the stones in random order.
     */
    void initContent() {
        RePreViewBean.DataBean.LessonWordDataListBean word = words.get(wordIndex);
        wordScore = 100;
        answered = false;
        // Hides the success pictures left over from the previous word.
        rightView.setVisibility(View.GONE);
        lightingView.setVisibility(View.GONE);
        scaleStoneImageView.setVisibility(View.GONE);
        wordTextView.setText(word.getChinese());
        Glide.with(getActivity()).load(word.getPicture()).into(wordImageView);
        choices.clear();
        // The right word is added first, so it is on a stone even when the list holds more than
        // five words.
        choices.add(word.getWord());
        for (RePreViewBean.DataBean.LessonWordDataListBean other : words) {
            // Walks the list from its start and adds distinct words until five are held; contains
            // skips the current word. With words A to G and current word D, the choices are D, A,
            // B, C, E before the shuffle, so the other words always come from the front of the
            // list.
            if (choices.size() < stoneSlots.length && !choices.contains(other.getWord())) {
                choices.add(other.getWord());
            }
        }
        // The shuffle makes the right stone's slot random for each word.
        Collections.shuffle(choices);
        for (int i = 0; i < stoneSlots.length; i++) {
            stoneSlots[i].setAlpha(1f);
            stoneSlots[i].setEnabled(true);
            // With fewer than five distinct words the extra slots are hidden; a three-word lesson
            // shows three stones.
            if (i < choices.size()) {
                stoneSlots[i].setVisibility(View.VISIBLE);
                stoneTexts[i].setText(choices.get(i));
            } else {
                stoneSlots[i].setVisibility(View.GONE);
            }
        }
        // Returns the scroll view to the top for each new word.
        scrollView.scrollTo(0, 0);
    }

    void initLogic() {
        playWord();
    }

    void initListener() {
        // The listeners are installed only once, because initContent reuses the same slots for
        // every word.
        for (int i = 0; i < stoneSlots.length; i++) {
            stoneSlots[i].setOnClickListener(new StoneClickListener(i));
        }
        wordImageView.setOnClickListener(new PlayClickListener());
    }

    private void playWord() {
        if (getActivity() instanceof GameActivity) {
            ((GameActivity) getActivity()).playWord(words.get(wordIndex).getPronounce(), null);
        }
    }

    /**
     * The right stone is pulled up to the cart; a wrong one is greyed out and costs 25 points.
     */
    private void hookStone(int position) {
        RelativeLayout slot = stoneSlots[position];
        // Ignores taps after the right hook and taps on a stone already greyed by a wrong pick.
        if (answered || !slot.isEnabled()) {
            return;
        }
        // Compares the tapped stone's text with the current word, ignoring case.
        if (choices.get(position).equalsIgnoreCase(words.get(wordIndex).getWord())) {
            answered = true;
            // INVISIBLE rather than GONE keeps the slot's space, so the other stones stay where
            // they are.
            slot.setVisibility(View.INVISIBLE);
            scaleStoneImageView.setVisibility(View.VISIBLE);
            rightView.setVisibility(View.VISIBLE);
            lightingView.setVisibility(View.VISIBLE);
            scoreSum += wordScore;
            // Progress counts finished words, so a right hook on word 2 (index 1) sets it to 2.
            progressBar.setProgress(wordIndex + 1);
            playWord();
            handler.postDelayed(new NextWordRunnable(), 1000);
        } else {
            GameActivity.isAllRight = false;
            // Each wrong stone costs 25, so two wrong stones before the right one leave 50 for
            // that word.
            wordScore = Math.max(0, wordScore - 25);
            slot.setEnabled(false);
            slot.setAlpha(0.4f);
        }
    }

    private void nextWord() {
        wordIndex++;
        if (wordIndex < words.size()) {
            initContent();
            initLogic();
        } else {
            // Keeps wordIndex on the last word so that a picture tap on the finish screen still
            // plays a valid entry.
            wordIndex = words.size() - 1;
            // Integer average: 100, 75 and 50 over three words give 225 / 3 = 75.
            if (getActivity() instanceof GameActivity) {
                ((GameActivity) getActivity()).addGameScore(scoreSum / words.size());
            }
            finishLayout.setVisibility(View.VISIBLE);
        }
    }

    void clickFinish() {
        // Marks the end of this game by posting a review-finish EventGame, with the value true, on
        // the default EventBus.
        EventBus.getDefault().post(new EventGame(EventBusConfig.EVENT_REVIEW_FINISH, true));
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending NextWordRunnable so that nextWord cannot run against destroyed views.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Binds one fixed slot index to hookStone, so the click handler does not need to look up which
     * view was tapped.
     */
    class StoneClickListener implements View.OnClickListener {
        private final int position;

        StoneClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            hookStone(position);
        }
    }

    class PlayClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            playWord();
        }
    }

    /**
     * Runs nextWord when the one-second delay after a right hook has passed.
     */
    class NextWordRunnable implements Runnable {
        @Override
        public void run() {
            nextWord();
        }
    }
}
