/*
 * Plays GameActivity's preview and review games end to end under Robolectric. setUp logs in
 * through TestBackend, grants RECORD_AUDIO for the reading games and registers this instance on
 * EventBus; tearDown unregisters it and closes every activity started. Each test fetches a
 * lesson's word set with words, may trim its game type list to a single game, and launches it with
 * start, which records the controller in screens. Tests then find the showing fragment with
 * current, click views picked out by their text, and advance time with idle. Results are read from
 * the static allScore and isAllRight, from getStarNums, from the summary dialog and from the
 * posted events.
 */
package com.kk.alvilio.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.event.EventClassFragment;
import com.alvilio.baselibs.model.event.EventPlaybackFragment;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.game.choice.ChoiceQuestionFragment;
import com.kk.alvilio.activity.game.gold.GoldMiningFragment;
import com.kk.alvilio.activity.game.maze.MazeFragment;
import com.kk.alvilio.activity.game.readsentences.ReadSentencesFragment;
import com.kk.alvilio.activity.game.readword.ReadWordsFragment;
import com.kk.alvilio.activity.game.video.WatchVideoFragment;
import com.kk.alvilio.activity.game.wordexercise.LessonReorganizationSentencesFragment;
import com.kk.alvilio.activity.game.wordexercise.LessonReviewBubbleFragment;
import com.kk.alvilio.activity.game.wordexercise.LessonReviewFlopFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The word games of the preview and the review: GameActivity started as ClassFragment and
 * PlaybackFragment start it, with the words the backend stand-in gives for lesson 1001.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Collects both event types in posting order; only() fails unless exactly one arrived.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Holds every controller that start creates, so tearDown can close them all and no activity
     * outlives its test.
     */
    private final List<ActivityController<GameActivity>> screens = new ArrayList<>();
    private Application app;

    @Subscribe
    public void onEvent(EventClassFragment event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(EventPlaybackFragment event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestBackend.logIn(app);
        // Granted up front so the reading games can use the microphone without being refused.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TestBackend.closeScreens(screens);
    }

    @Test
    public void previewShowsTheLessonWordsToReadAfterTheTeacher() {
        // Learn type 100 is used by every preview test here. Index 2 comes back as period id 2 in
        // the event of the full-set test.
        GameActivity game = start(words(1001, 100), 100, 2);

        ReadWordsFragment reading = current(game, ReadWordsFragment.class);
        ViewGroup cards = reading.getView().findViewById(R.id.cards);
        // Lesson 1001 has three words with one card each. Reading a word removes a card, as the
        // count of 2 after readOne shows.
        assertEquals(3, cards.getChildCount());
        assertEquals("hello", text(cards.getChildAt(2), R.id.text_imagecard_word));
        assertEquals(View.VISIBLE, reading.getView().findViewById(R.id.layout_preview_read).getVisibility());

        readOne(reading.getView());
        assertEquals(2, cards.getChildCount());
        assertEquals("hi", text(cards.getChildAt(1), R.id.text_imagecard_word));
        // The progress bar counts words read, so one reading moves it to 1.
        assertEquals(1, ((ProgressBar) reading.getView().findViewById(R.id.progressbar_preview)).getProgress());
    }

    /** Leaving the game once a recording has stopped but before it has played back. */
    @Test
    public void leavingRightAfterARecordingStoppedClosesTheGame() throws Exception {
        GameActivity game = start(words(1001, 100), 100, 2);
        View reading = current(game, ReadWordsFragment.class).getView();
        reading.findViewById(R.id.image_read).performClick();
        // the recorder starts on its own thread
        Thread.sleep(200);
        // After the 200 ms sleep, 2.9 seconds leaves the three-second recording just short of its
        // end. The stop is then reached one task at a time below.
        idle(2900);
        View recording = reading.findViewById(R.id.layout_s_say_bg_anim);
        // Runs main-looper tasks one by one, at most 100, and stops as soon as the recording
        // animation hides, before any further queued work runs.
        for (int task = 0; task < 100 && recording.getVisibility() == View.VISIBLE; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(recording.getVisibility() != View.VISIBLE);
        // Pausing, stopping and destroying at that moment must finish without throwing and leave
        // the activity destroyed.
        screens.get(0).pause().stop().destroy();
        assertTrue(game.isDestroyed());
    }

    @Test
    public void reviewStartsWithTheBubblesOfTheLessonWords() {
        // Review type 101 with index 0 starts with the bubble game.
        GameActivity game = start(words(1001, 101), 101, 0);

        LessonReviewBubbleFragment bubbles = current(game, LessonReviewBubbleFragment.class);
        View root = bubbles.getView();
        // The prompt names the word to pick, so the bubble reading "hello" is the right one and
        // "bye" is wrong.
        assertEquals("你好", text(root, R.id.tv_chinese));
        TextView right = bubble(root, "hello");
        TextView wrong = bubble(root, "bye");
        assertNotNull(right);

        // A wrong tap disables that bubble and clears the static isAllRight flag; a right tap
        // moves progress to 1.
        wrong.performClick();
        assertFalse(wrong.isEnabled());
        assertFalse(GameActivity.isAllRight);
        right.performClick();
        assertEquals(1, ((ProgressBar) root.findViewById(R.id.progressbar)).getProgress());
    }

    @Test
    public void aPreviewSetPlayedThroughReportsThreeStarsAndMarksTheTimetableRow() {
        // Plays the whole preview set in the order current checks: words, sentences, choice
        // questions, sentence ordering and the video, each ended with its finish button.
        GameActivity game = start(words(1001, 100), 100, 2);

        View reading = current(game, ReadWordsFragment.class).getView();
        for (int i = 0; i < 3; i++) {
            readOne(reading);
        }
        reading.findViewById(R.id.layout_finish).performClick();
        // A short idle after each finish lets the fragment change commit before current looks up
        // the next game.
        idle(100);
        View sentences = current(game, ReadSentencesFragment.class).getView();
        for (int i = 0; i < 3; i++) {
            readOne(sentences);
        }
        sentences.findViewById(R.id.layout_finish).performClick();
        idle(100);

        ChoiceQuestionFragment choice = current(game, ChoiceQuestionFragment.class);
        for (String word : new String[]{"hello", "hi", "bye"}) {
            choiceItem(choice.getView(), word).performClick();
            // 1.1 seconds lets the answer feedback pass and the next question load.
            idle(1100);
        }
        choice.getView().findViewById(R.id.layout_finish).performClick();
        idle(100);

        LessonReorganizationSentencesFragment order = current(game, LessonReorganizationSentencesFragment.class);
        for (String last : new String[]{"hello", "hi", "bye"}) {
            for (String word : new String[]{"I", "can", "see", "the", last}) {
                wordTile(order.getView(), word).performClick();
                idle(400);
            }
            assertEquals("I can see the " + last, text(order.getView(), R.id.tv_result_5));
            idle(1600);
        }
        View video = current(game, WatchVideoFragment.class).getView();
        idle(400);
        // Robolectric does not play media, so the test fires the completion listener itself to
        // mark the video as watched.
        shadowOf((VideoView) video.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        video.findViewById(R.id.layout_finish).performClick();

        // The summary dialog appears only after the score report returns, so the test waits until
        // the latest dialog is showing.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog summary = ShadowDialog.getLatestDialog();
        // With every answer right, the score is 100 and there are three stars; the single event
        // carries code 3018 and the index 2 passed to start as its period id.
        assertEquals("100", text(summary.findViewById(R.id.text_class_over_all_point)));
        assertEquals(3, game.getStarNums());
        EventClassFragment done = only(EventClassFragment.class);
        assertEquals(3018, done.getCode());
        assertEquals(2, done.getPeriodId());

        summary.findViewById(R.id.image_close).performClick();
        assertTrue(game.isFinishing());
    }

    /** The stand-in gives a first full set of lesson 1001 its three stars as points. */
    @Test
    public void closingTheSummaryAtOnceKeepsTheEarnedPoints() {
        RePreViewBean words = words(1001, 100);
        // Keeping only GAME_WATCH_VIDEO in the type list makes the set a single video game.
        words.getData().getTypeList().retainAll(java.util.Collections.singletonList(GameActivity.GAME_WATCH_VIDEO));
        GameActivity game = start(words, 100, 0);
        // Points are read before play, so the assert checks the increase rather than a total.
        int before = CommCache.getUserInfo().getStudentInfo().getPoint();
        View video = current(game, WatchVideoFragment.class).getView();
        idle(400);
        shadowOf((VideoView) video.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        video.findViewById(R.id.layout_finish).performClick();
        idle(100);
        // After the last game, layout_game_finish on the finish page opens the summary.
        game.findViewById(R.id.layout_game_finish).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().findViewById(R.id.image_close).performClick();
        // Closing the summary at once still leaves three points added to the cached student info.
        assertEquals(before + 3, CommCache.getUserInfo().getStudentInfo().getPoint());
    }

    @Test
    public void theVideoPlaysAndATapShowsTheBarForThreeSeconds() {
        RePreViewBean words = words(1001, 100);
        words.getData().getTypeList().retainAll(java.util.Collections.singletonList(GameActivity.GAME_WATCH_VIDEO));
        GameActivity game = start(words, 100, 0);

        View root = current(game, WatchVideoFragment.class).getView();
        idle(400);
        VideoView player = root.findViewById(R.id.video_view);
        // Robolectric records the path handed to VideoView, so the lesson video can be checked
        // without playing it.
        assertTrue(shadowOf(player).getVideoPath().endsWith("/video/lesson-1001.mp4"));
        View bar = root.findViewById(R.id.layout_playback_seekbar);
        // A tap shows the seek bar; after 3.1 seconds, past the three-second timeout, it is
        // INVISIBLE again.
        root.findViewById(R.id.layout_zoom_playback_click).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        idle(3100);
        assertEquals(View.INVISIBLE, bar.getVisibility());

        // a video that cannot be played still lets the child go on
        shadowOf(player).getOnErrorListener().onError(null, 1, 0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_finish).getVisibility());
    }

    @Test
    public void aSetOfOnlyReadingIsFinishedWithFullMarksThroughTheFinishPage() {
        RePreViewBean words = words(1001, 100);
        // With only sentence reading left, finishing it lands on the finish page rather than on
        // another game.
        words.getData().getTypeList().retainAll(java.util.Collections.singletonList(GameActivity.GAME_READ_SENTENCES));
        GameActivity game = start(words, 100, 0);

        View sentences = current(game, ReadSentencesFragment.class).getView();
        for (int i = 0; i < 3; i++) {
            readOne(sentences);
        }
        sentences.findViewById(R.id.layout_finish).performClick();
        idle(100);
        View finish = game.findViewById(R.id.layout_game_finish);
        assertEquals(View.VISIBLE, finish.getVisibility());

        finish.performClick();
        // allScore already holds 100 when the finish page is tapped, before the summary dialog
        // shows the same value.
        assertEquals(100, GameActivity.allScore);
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("100", text(ShadowDialog.getLatestDialog().findViewById(R.id.text_class_over_all_point)));
    }

    @Test
    public void theReviewSummaryShowsTheRankingAndTheNextLesson() {
        RePreViewBean words = words(1002, 101);
        words.getData().getTypeList().retainAll(java.util.Collections.singletonList(GameActivity.GAME_MAZE));
        // Review of lesson 1002 with only the maze game; index 4 comes back in the
        // EventPlaybackFragment.
        GameActivity game = start(words, 101, 4);

        View maze = current(game, MazeFragment.class).getView();
        ProgressBar progress = maze.findViewById(R.id.progressbar);
        for (int i = 0; i < 3; i++) {
            // one of the two pictures is the word heard; the wrong one fades
            maze.findViewById(R.id.layout_review_1_word1).performClick();
            // If progress did not move, word1 was the wrong picture: it fades to alpha 0.4 and
            // word2 is tapped instead. Either way, each round moves progress up by one.
            if (progress.getProgress() == i) {
                assertEquals(0.4f, maze.findViewById(R.id.layout_review_1_word1).getAlpha(), 0.01f);
                maze.findViewById(R.id.layout_review_1_word2).performClick();
            }
            assertEquals(i + 1, progress.getProgress());
            idle(1100);
        }
        maze.findViewById(R.id.layout_finish).performClick();

        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog summary = ShadowDialog.getLatestDialog();
        // The ranking list in the summary fills asynchronously, so the test waits for its first
        // row before checking the next-lesson button.
        TestBackend.idleUntil(() -> ((ViewGroup) summary.findViewById(R.id.recyclerview)).getChildCount() > 0);
        assertEquals(View.VISIBLE, summary.findViewById(R.id.layout_next).getVisibility());
        EventPlaybackFragment done = only(EventPlaybackFragment.class);
        assertEquals(3019, done.getCode());
        assertEquals(4, done.getIndex());
    }

    @Test
    public void wrongAnswersCostPointsAndTheThirdStar() {
        RePreViewBean words = words(1001, 101);
        words.getData().getTypeList().retainAll(java.util.Collections.singletonList(GameActivity.GAME_GOLD_MINING));
        GameActivity game = start(words, 101, 0);

        GoldMiningFragment gold = current(game, GoldMiningFragment.class);
        String[] answers = {"hello", "hi", "bye"};
        for (int i = 0; i < 3; i++) {
            // Only in the first round is a wrong stone tapped before the right one; answers[(0 +
            // 1) % 3] is "hi".
            if (i == 0) {
                stone(gold.getView(), answers[(i + 1) % 3]).performClick();
            }
            stone(gold.getView(), answers[i]).performClick();
            idle(1100);
        }
        // (75 + 100 + 100) / 3
        assertEquals(91, GameActivity.allScore);
        // One mistake clears isAllRight, and 91 earns two stars, not three.
        assertFalse(GameActivity.isAllRight);
        assertEquals(2, game.getStarNums());
    }

    @Test
    public void starsFollowTheScore() {
        GameActivity game = start(words(1001, 100), 100, 0);
        // allScore is the integer mean of the scores added: (100 + 50) / 2 = 75 gives two stars,
        // and adding 0 makes (100 + 50 + 0) / 3 = 50, one star.
        game.addGameScore(100);
        game.addGameScore(50);
        assertEquals(75, GameActivity.allScore);
        assertEquals(2, game.getStarNums());
        game.addGameScore(0);
        assertEquals(50, GameActivity.allScore);
        assertEquals(1, game.getStarNums());
    }

    @Test
    public void flopCardsPairPicturesWithWordsAgainstTheClock() {
        RePreViewBean words = words(1001, 101);
        words.getData().getTypeList().retainAll(java.util.Collections.singletonList(GameActivity.GAME_FLOP));
        GameActivity game = start(words, 101, 0);

        View root = current(game, LessonReviewFlopFragment.class).getView();
        // Cards start disabled; after 3.1 seconds they become clickable and the clock reads 60.
        View picture = root.findViewById(R.id.layout_card_pic_1);
        assertFalse(picture.isEnabled());
        idle(3100);
        assertTrue(picture.isEnabled());
        assertEquals("60", text(root, R.id.tv_time));

        // two pictures are no pair
        picture.performClick();
        root.findViewById(R.id.layout_card_pic_2).performClick();
        assertFalse(GameActivity.isAllRight);
        // Tapping the first picture again and then the "hello" word card makes a pair, and the
        // matched picture hides.
        picture.performClick();
        wordCard(root, "hello").performClick();
        assertEquals(View.INVISIBLE, picture.getVisibility());

        // the clock ends the game with one pair of three: 33 less 10
        idle(61000);
        // Idling 61 seconds runs the 60-second clock down to 0, which ends the game and fixes the
        // score.
        assertEquals("0", text(root, R.id.tv_time));
        assertEquals(23, GameActivity.allScore);
    }

    @Test
    public void wordsWithoutAnyGameCloseTheScreen() {
        RePreViewBean words = words(1001, 100);
        // An empty type list leaves nothing to play: the screen finishes at once and shows the
        // request_error2 toast.
        words.getData().getTypeList().clear();
        GameActivity game = start(words, 100, 0);
        assertTrue(game.isFinishing());
        assertEquals(app.getString(R.string.request_error2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedReportIsToldAndClosesTheScreen() {
        GameActivity game = start(words(1001, 100), 100, 0);
        // a lesson the server does not know
        game.pointFeedback(3, 999, 100);
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.request_error2), ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());
    }

    // ---- helpers ----------------------------------------------------------------------------

    private <T> T only(Class<T> type) {
        // Fails unless exactly one event was posted, then casts it to the expected class.
        assertEquals(1, events.size());
        return type.cast(events.get(0));
    }

    /**
     * Fetches the word set through the app's HTTP client and idles until onSuccess stores it.
     * onFailure does nothing, so a failed fetch never satisfies the wait.
     */
    private RePreViewBean words(int lessonId, int type) {
        final AtomicReference<RePreViewBean> result = new AtomicReference<>();
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getPreList(lessonId, type), new ModelCallBack<RePreViewBean>() {
            @Override
            public void onSuccess(RePreViewBean model) {
                result.set(model);
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.idleUntil(() -> result.get() != null);
        return result.get();
    }

    /**
     * Puts the word set and its options in the launch Intent, builds the activity to the resumed
     * state and records the controller for tearDown. The 100 ms idle lets the first game fragment
     * be added before the test looks it up.
     */
    private GameActivity start(RePreViewBean words, int learnType, int index) {
        Intent intent = new Intent(app, GameActivity.class);
        intent.putExtra("word", words);
        // A word set without data gets unitId 0 instead of failing inside lessonOf.
        intent.putExtra("unitId", words.getData() != null ? lessonOf(words) : 0);
        intent.putExtra("index", index);
        intent.putExtra("learn_type", learnType);
        intent.putExtra("shareType", 1);
        ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class, intent).setup();
        screens.add(screen);
        idle(100);
        return screen.get();
    }

    /**
     * Only two lessons are told apart: any set whose first word is not "hello" counts as 1002.
     */
    private int lessonOf(RePreViewBean words) {
        // the backend's picture names carry the word; lesson 1001 is hello/hi/bye, 1002 red/blue/green
        return words.getData().getLessonWordDataList().get(0).getWord().equals("hello") ? 1001 : 1002;
    }

    /**
     * Advances the main looper clock by the given time and runs every task due within it, which is
     * how the tests get past animation delays and timers.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T current(GameActivity game, Class<T> type) {
        Fragment fragment = game.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        assertNotNull(fragment);
        assertEquals(type, fragment.getClass());
        return (T) fragment;
    }

    /** The microphone, three seconds of reading, the recording played back. */
    private static void readOne(View root) {
        root.findViewById(R.id.image_read).performClick();
        try {
            // the recorder starts on its own thread
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // Wraps the interrupt so that the helper needs no throws clause.
            throw new AssertionError(e);
        }
        // 3.1 seconds lets the three-second recording end; the extra 100 ms runs the work posted
        // after it.
        idle(3100);
        idle(100);
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Checks the first child of each of four drag groups and returns null when none shows the
     * word, so a test can assert that a bubble exists.
     */
    private static TextView bubble(View root, String word) {
        for (int id : new int[]{R.id.dragviewgroup_2, R.id.dragviewgroup_3, R.id.dragviewgroup_4, R.id.dragviewgroup_5}) {
            ViewGroup group = root.findViewById(id);
            if (group.getChildCount() > 0 && text(group.getChildAt(0)).equals(word)) {
                return (TextView) group.getChildAt(0);
            }
        }
        return null;
    }

    /**
     * Matches the word against the three answer texts and returns the clickable item at the same
     * position.
     */
    private static View choiceItem(View root, String word) {
        int[] items = {R.id.layout_item1, R.id.layout_item2, R.id.layout_item3};
        int[] texts = {R.id.text1, R.id.text2, R.id.text3};
        for (int i = 0; i < 3; i++) {
            if (text(root, texts[i]).equals(word)) {
                return root.findViewById(items[i]);
            }
        }
        throw new AssertionError("no answer " + word);
    }

    /**
     * Starts at index 1, so the first child of dragviewgroup_5 is never matched, and hidden tiles
     * are skipped.
     */
    private static View wordTile(View root, String word) {
        ViewGroup group = root.findViewById(R.id.dragviewgroup_5);
        for (int i = 1; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && text(child).equals(word)) {
                return child;
            }
        }
        throw new AssertionError("no word " + word);
    }

    /**
     * Scans the five stone slots and returns the visible one whose text matches; a hidden slot is
     * skipped even if its text matches.
     */
    private static View stone(View root, String word) {
        int[] slots = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5};
        int[] texts = {R.id.text_stone1, R.id.text_stone2, R.id.text_stone3, R.id.text_stone4, R.id.text_stone5};
        for (int i = 0; i < slots.length; i++) {
            if (root.findViewById(slots[i]).getVisibility() == View.VISIBLE && text(root, texts[i]).equals(word)) {
                return root.findViewById(slots[i]);
            }
        }
        throw new AssertionError("no stone " + word);
    }

    /**
     * Each word card's first child holds its text; a word on no card fails the test with an
     * AssertionError.
     */
    private static View wordCard(View root, String word) {
        int[] cards = {R.id.layout_card_word_1, R.id.layout_card_word_2, R.id.layout_card_word_3};
        for (int id : cards) {
            ViewGroup card = root.findViewById(id);
            if (text(card.getChildAt(0)).equals(word)) {
                return card;
            }
        }
        throw new AssertionError("no card " + word);
    }
}
