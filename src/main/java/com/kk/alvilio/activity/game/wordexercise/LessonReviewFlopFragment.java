/*
 * Runs a pairing game. initHead keeps at most the first five words, initContent lays out their
 * pictures in list order and their words in shuffled order, and addCard records each card in the
 * parallel lists cards and cardWords. A single clockRunnable drives two phases through tick: first
 * a count-down with the cards locked under the blur cover, then a game clock. selectCard takes
 * taps in pairs and counts matches and mistakes. finishGame is reached by the last match or by the
 * clock running out; it computes the score once and posts the finish event a second later.
 */
package com.kk.alvilio.activity.game.wordexercise;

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
import com.kk.http.event.EventBusConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

/**
 * 翻牌配对: up to five picture cards and five word cards; after a three-second count-down the
 * child pairs each picture with its word against a 60-second clock. The score is the share of
 * pairs found, less 10 for each wrong pair (not below 0).
 */
public class LessonReviewFlopFragment extends BaseFragment {

    /**
     * Seconds of the locked phase before the cards can be tapped.
     */
    private static final int COUNT_DOWN = 3;
    /**
     * Seconds the child has to pair the cards once they unlock.
     */
    private static final int TIME_LIMIT = 60;

    @BindView(R.id.card_root_layout)
    RelativeLayout card_root_layout;
    @BindView(R.id.layout_card_pic_1)
    RelativeLayout layoutCardPic1;
    @BindView(R.id.layout_card_pic_2)
    RelativeLayout layoutCardPic2;
    @BindView(R.id.layout_card_pic_3)
    RelativeLayout layoutCardPic3;
    @BindView(R.id.layout_card_pic_4)
    RelativeLayout layoutCardPic4;
    @BindView(R.id.layout_card_pic_5)
    RelativeLayout layoutCardPic5;
    @BindView(R.id.layout_card_word_1)
    RelativeLayout layoutCardWord1;
    @BindView(R.id.layout_card_word_2)
    RelativeLayout layoutCardWord2;
    @BindView(R.id.layout_card_word_3)
    RelativeLayout layoutCardWord3;
    @BindView(R.id.layout_card_word_4)
    RelativeLayout layoutCardWord4;
    @BindView(R.id.layout_card_word_5)
    RelativeLayout layoutCardWord5;
    @BindView(R.id.layout_blur_bg)
    RelativeLayout layoutBlurBg;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_count_down)
    ImageView imgCountDown;
    @BindView(R.id.layout_clock)
    FrameLayout layoutClock;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.view_recize)
    View view_recize;
    @BindView(R.id.layout_content)
    RelativeLayout contentLayout;

    private List<RePreViewBean.DataBean.LessonWordDataListBean> words = new ArrayList<>();
    /** The cards on the table and, at the same position, the word each stands for. */
    private List<View> cards = new ArrayList<>();
    /**
     * A picture card and the word card for the same word hold equal strings, and those strings are
     * what selectCard compares.
     */
    private List<String> cardWords = new ArrayList<>();
    /**
     * First card of a pair, or null when no card is marked.
     */
    private View selectedCard;
    /**
     * Pairs found and wrong pairs so far; both feed the score in finishGame.
     */
    private int matched;
    private int mistakes;
    /**
     * Shared by both clock phases: count-down seconds while the blur cover shows, game seconds
     * after that.
     */
    private int secondsLeft;
    /**
     * Set once, by finishGame; after it, taps and repeated finishes are ignored.
     */
    private boolean finished;
    private Handler handler = new Handler();
    /**
     * A single runnable is reused so that finishGame can cancel whichever tick is pending with
     * removeCallbacks.
     */
    private Runnable clockRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public LessonReviewFlopFragment() {
        super(R.layout.fragment_lesson_review_flop);
    }

    @Override
    protected void initHead() {
        RePreViewBean bean = (RePreViewBean) getArguments().getSerializable("word");
        for (RePreViewBean.DataBean.LessonWordDataListBean word : bean.getData().getLessonWordDataList()) {
            // Only the first five words of the lesson are used, one per picture slot and word
            // slot.
            if (words.size() < 5) {
                words.add(word);
            }
        }
        progressbar.setMax(words.size());
        progressbar.setProgress(0);
    }

    @Override
    protected void initContent() {
        RelativeLayout[] pics = {layoutCardPic1, layoutCardPic2, layoutCardPic3, layoutCardPic4, layoutCardPic5};
        RelativeLayout[] wordCards = {layoutCardWord1, layoutCardWord2, layoutCardWord3, layoutCardWord4, layoutCardWord5};
        List<RePreViewBean.DataBean.LessonWordDataListBean> shuffled = new ArrayList<>(words);
        // Word cards take their words from a shuffled copy, so word slot i need not hold the word
        // of picture slot i.
        Collections.shuffle(shuffled);
        for (int i = 0; i < pics.length; i++) {
            pics[i].removeAllViews();
            wordCards[i].removeAllViews();
            // Slots beyond the word count are hidden; with three words, slots 4 and 5 are gone on
            // both sides.
            if (i < words.size()) {
                ImageView picture = new ImageView(getActivity());
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                pics[i].addView(picture, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                Glide.with(getActivity()).load(words.get(i).getPicture()).into(picture);
                // Each picture card carries its own word, which is used only for matching.
                addCard(pics[i], words.get(i).getWord());

                TextView text = new TextView(getActivity());
                text.setText(shuffled.get(i).getWord());
                text.setTextSize(18);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(getResources().getColor(R.color.font_black));
                wordCards[i].addView(text, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // The string stored for a word card is the word it shows, taken from the shuffled
                // copy.
                addCard(wordCards[i], shuffled.get(i).getWord());
            } else {
                pics[i].setVisibility(View.GONE);
                wordCards[i].setVisibility(View.GONE);
            }
        }
    }

    private void addCard(View card, String word) {
        card.setVisibility(View.VISIBLE);
        // A disabled card delivers no clicks, which keeps the table locked until tick enables it.
        card.setEnabled(false);
        cards.add(card);
        cardWords.add(word);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCard(v);
            }
        });
    }

    /**
     * The cards stay locked under the blurred cover while the count-down runs.
     */
    @Override
    protected void initLogic() {
        // The visible blur cover also marks the count-down phase for tick.
        layoutBlurBg.setVisibility(View.VISIBLE);
        imgCountDown.setVisibility(View.VISIBLE);
        secondsLeft = COUNT_DOWN;
        tvTime.setText(String.valueOf(secondsLeft));
        handler.postDelayed(clockRunnable, 1000);
    }

    @Override
    protected void initListener() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void tick() {
        secondsLeft--;
        // Count-down phase: with 3, the label reads 3, then 2 and 1; on the third tick the cover
        // goes, the cards unlock and the clock restarts at 60.
        if (layoutBlurBg.getVisibility() == View.VISIBLE) {
            if (secondsLeft > 0) {
                tvTime.setText(String.valueOf(secondsLeft));
            } else {
                layoutBlurBg.setVisibility(View.GONE);
                imgCountDown.setVisibility(View.GONE);
                for (View card : cards) {
                    card.setEnabled(true);
                }
                secondsLeft = TIME_LIMIT;
                tvTime.setText(String.valueOf(secondsLeft));
            }
            // The tick that ends the count-down also re-posts, so the game clock starts without a
            // gap.
            handler.postDelayed(clockRunnable, 1000);
            return;
        }
        // Game phase: 60 reaches 0 after 60 ticks, and the game then ends with whatever has been
        // matched.
        tvTime.setText(String.valueOf(secondsLeft));
        if (secondsLeft <= 0) {
            finishGame();
        } else {
            handler.postDelayed(clockRunnable, 1000);
        }
    }

    /**
     * The first card of a pair is marked; the second one must be of the other kind. A right pair
     * leaves the table, a wrong one is a mistake.
     */
    private void selectCard(View card) {
        if (finished) {
            return;
        }
        // The first tap marks a card by dimming it.
        if (selectedCard == null) {
            selectedCard = card;
            card.setAlpha(0.6f);
            return;
        }
        // Tapping the marked card again unmarks it without counting a mistake.
        if (selectedCard == card) {
            card.setAlpha(1f);
            selectedCard = null;
            return;
        }
        // bothPictures is true when the two cards are of the same kind, two pictures or two words,
        // and such a pair is always counted as wrong.
        boolean bothPictures = isPicture(selectedCard) == isPicture(card);
        String first = cardWords.get(cards.indexOf(selectedCard));
        String second = cardWords.get(cards.indexOf(card));
        selectedCard.setAlpha(1f);
        // The comparison ignores case. Matched cards go INVISIBLE, so the cards around them keep
        // their places.
        if (!bothPictures && first.equalsIgnoreCase(second)) {
            selectedCard.setVisibility(View.INVISIBLE);
            card.setVisibility(View.INVISIBLE);
            matched++;
            progressbar.setProgress(matched);
            if (getActivity() instanceof GameActivity) {
                ((GameActivity) getActivity()).playWord(pronounceOf(second), null);
            }
            // Finding every pair ends the game before the clock runs out.
            if (matched == words.size()) {
                finishGame();
            }
        } else {
            // A wrong pair costs 10 points at the end and clears the shared
            // GameActivity.isAllRight flag.
            GameActivity.isAllRight = false;
            mistakes++;
        }
        selectedCard = null;
    }

    private boolean isPicture(View card) {
        // The picture cards are exactly the five picture slots, and any other card is a word card.
        return card == layoutCardPic1 || card == layoutCardPic2 || card == layoutCardPic3 || card == layoutCardPic4 || card == layoutCardPic5;
    }

    private String pronounceOf(String word) {
        for (RePreViewBean.DataBean.LessonWordDataListBean bean : words) {
            if (bean.getWord().equalsIgnoreCase(word)) {
                return bean.getPronounce();
            }
        }
        // Null when no word matches.
        return null;
    }

    private void finishGame() {
        // Both the last match and the clock can lead here; only the first call counts.
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(clockRunnable);
        // Running out of time with pairs left also clears isAllRight.
        if (matched < words.size()) {
            GameActivity.isAllRight = false;
        }
        // Example: 5 words with 3 pairs and 2 mistakes give 3 * 100 / 5 - 20 = 40, while 1 pair
        // and 3 mistakes give 20 - 30, which is held at 0. The division is integer, so 2 of 3
        // pairs give 66.
        int score = Math.max(0, matched * 100 / words.size() - mistakes * 10);
        if (getActivity() instanceof GameActivity) {
            ((GameActivity) getActivity()).addGameScore(score);
        }
        // The finish event waits one second; onDestroyView drops it if the view goes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventGame(EventBusConfig.EVENT_REVIEW_FINISH, true));
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
