package com.kk.alvilio.activity.game;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alvilio.baselibs.model.bean.FeedbackGsonBean;
import com.alvilio.baselibs.model.bean.GetNextLessonGsonBean;
import com.alvilio.baselibs.model.bean.GetShareInfoGsonBean;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.alvilio.baselibs.model.event.EventClassFragment;
import com.alvilio.baselibs.model.event.EventGame;
import com.alvilio.baselibs.model.event.EventPlaybackFragment;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.classroom.ClassOverDialog;
import com.kk.alvilio.activity.game.choice.ChoiceQuestionFragment;
import com.kk.alvilio.activity.game.gold.GoldMiningFragment;
import com.kk.alvilio.activity.game.maze.MazeFragment;
import com.kk.alvilio.activity.game.readsentences.ReadSentencesFragment;
import com.kk.alvilio.activity.game.readword.ReadWordsFragment;
import com.kk.alvilio.activity.game.video.WatchVideoFragment;
import com.kk.alvilio.activity.game.wordexercise.LessonReorganizationSentencesFragment;
import com.kk.alvilio.activity.game.wordexercise.LessonReviewBubbleFragment;
import com.kk.alvilio.activity.game.wordexercise.LessonReviewFlopFragment;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.StorageUtil;
import com.kk.alvilio.utils.Util;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 课前预习(learn_type 100)和课后复习(101)的游戏. The games named by the word data's typeList run
 * one after the other in layout_content, each posting EventGame EVENT_REVIEW_FINISH when it is
 * done. After the last one the stars are reported with pointFeedback and ClassOverDialog shows
 * the result.
 * Started by ClassFragment and PlaybackFragment with the extras word (RePreViewBean), unitId,
 * index (the row of the caller's list), learn_type and shareType.
 */
public class GameActivity extends BaseActivity {

    public static final int PREVIEW = 100;
    public static final int REVIEW = 101;

    /** typeList values: which game plays which part of the word data. */
    public static final int GAME_READ_WORDS = 1;
    public static final int GAME_READ_SENTENCES = 2;
    public static final int GAME_CHOICE_QUESTION = 3;
    public static final int GAME_REORGANIZE_SENTENCES = 4;
    public static final int GAME_BUBBLE = 5;
    public static final int GAME_FLOP = 6;
    public static final int GAME_GOLD_MINING = 7;
    public static final int GAME_MAZE = 8;
    public static final int GAME_WATCH_VIDEO = 9;

    /**
     * The score of the set, 0 to 100: the average of the scored games, or 100 when the set is
     * finished without any (ScoreClickListener). Static, so the game views and listeners see it.
     */
    public static int allScore;
    /**
     * Cleared by the games and game views on any wrong answer; only a set without one can earn
     * three stars.
     */
    public static boolean isAllRight = true;

    @BindView(R.id.layout_content)
    FrameLayout contentLayout;
    @BindView(R.id.layout_game_finish)
    RelativeLayout finishLayout;

    public int unitId;
    public int gameType;
    private int index;
    private int shareType;
    private RePreViewBean wordBean;
    private List<Integer> games = new ArrayList<>();
    private int gameIndex = -1;
    private int scoreSum;
    private int scoredGames;
    private MediaPlayer mediaPlayer;
    private Handler handler = new Handler();
    private ClassOverDialog classOverDialog;

    public GameActivity() {
        super(R.layout.activity_game);
    }

    @Override
    protected void initExtra() {
        Intent intent = getIntent();
        wordBean = (RePreViewBean) intent.getSerializableExtra("word");
        unitId = intent.getIntExtra("unitId", 0);
        index = intent.getIntExtra("index", 0);
        gameType = intent.getIntExtra("learn_type", PREVIEW);
        shareType = intent.getIntExtra("shareType", 1);
    }

    @Override
    protected void initData() {
        allScore = 0;
        isAllRight = true;
        games.clear();
        if (wordBean != null && wordBean.getData() != null && wordBean.getData().getTypeList() != null) {
            for (Integer type : wordBean.getData().getTypeList()) {
                // A type this screen has no game for, or whose material is missing, is skipped.
                if (type != null && hasMaterial(type)) {
                    games.add(type);
                }
            }
        }
    }

    /**
     * Word data without a game this screen can play leaves nothing to do.
     */
    @Override
    protected void initLogic() {
        if (games.isEmpty()) {
            Util.showToast(this, R.string.request_error2);
            finish();
            return;
        }
        showNextGame();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventGame event) {
        if (event.getCode() == EventBusConfig.EVENT_REVIEW_FINISH && event.isSuccess()) {
            showNextGame();
        }
    }

    private boolean hasMaterial(int type) {
        RePreViewBean.DataBean data = wordBean.getData();
        switch (type) {
            case GAME_READ_WORDS:
            case GAME_BUBBLE:
            case GAME_FLOP:
            case GAME_GOLD_MINING:
            case GAME_MAZE:
                return data.getLessonWordDataList() != null && data.getLessonWordDataList().size() > 0;
            case GAME_READ_SENTENCES:
                return data.getLessonExampleList() != null && data.getLessonExampleList().size() > 0;
            case GAME_CHOICE_QUESTION:
                return data.getLessonExampleAnswerList() != null && data.getLessonExampleAnswerList().size() > 0;
            case GAME_REORGANIZE_SENTENCES:
                return data.getLessonExampleRegroup() != null && data.getLessonExampleRegroup().size() > 0;
            case GAME_WATCH_VIDEO:
                return !TextUtils.isEmpty(data.getVideoUrl());
            default:
                return false;
        }
    }

    private Fragment createGame(int type) {
        switch (type) {
            case GAME_READ_WORDS:
                return new ReadWordsFragment();
            case GAME_READ_SENTENCES:
                return new ReadSentencesFragment();
            case GAME_CHOICE_QUESTION:
                return new ChoiceQuestionFragment();
            case GAME_REORGANIZE_SENTENCES:
                return new LessonReorganizationSentencesFragment();
            case GAME_BUBBLE:
                return new LessonReviewBubbleFragment();
            case GAME_FLOP:
                return new LessonReviewFlopFragment();
            case GAME_GOLD_MINING:
                return new GoldMiningFragment();
            case GAME_WATCH_VIDEO:
                return new WatchVideoFragment();
            default:
                return new MazeFragment();
        }
    }

    private void showNextGame() {
        stopWord();
        gameIndex++;
        if (gameIndex < games.size()) {
            Fragment fragment = createGame(games.get(gameIndex));
            Bundle bundle = new Bundle();
            bundle.putSerializable("word", wordBean);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commitAllowingStateLoss();
        } else {
            finishGames();
        }
    }

    /**
     * A set with a scored game reports its stars at once. A set of only listening and reading
     * games counts as done in full: its finish page reports through ScoreClickListener.
     */
    private void finishGames() {
        if (scoredGames == 0) {
            finishLayout.setVisibility(View.VISIBLE);
            finishLayout.setOnClickListener(new ScoreClickListener(this));
        } else {
            pointFeedback(getStarNums(), unitId, gameType);
        }
    }

    /**
     * Called by a scored game when it ends, with its score from 0 to 100.
     */
    public void addGameScore(int score) {
        scoreSum += Math.max(0, Math.min(100, score));
        scoredGames++;
        allScore = scoreSum / scoredGames;
    }

    /**
     * Three stars need a score of 90 or more without any wrong answer, two a score of 60, one any
     * score above 0.
     */
    public int getStarNums() {
        if (allScore >= 90 && isAllRight) {
            return 3;
        } else if (allScore >= 60) {
            return 2;
        } else if (allScore > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Reports the stars of this unit and learn type; the answer's addPoint goes to the summary.
     * A failed report is told by a toast and closes the screen.
     */
    public void pointFeedback(final int stars, final int unitId, final int gameType) {
        finishLayout.setOnClickListener(null);
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.newPointFeedback(stars, unitId, gameType), new ModelCallBack<FeedbackGsonBean>() {
            @Override
            public void onSuccess(FeedbackGsonBean response) {
                if (isFinishing()) {
                    return;
                }
                if (response != null && "00000000".equals(response.getCode()) && response.getData() != null) {
                    postFinished();
                    if (gameType == REVIEW) {
                        getNextLesson(response, stars);
                    } else {
                        showClassOver(response, stars, null);
                    }
                } else {
                    Util.showToast(GameActivity.this, R.string.request_error2);
                    finish();
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(GameActivity.this, R.string.net_not_work);
                finish();
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(GameActivity.this, R.string.net_not_work);
                finish();
            }
        });
    }

    /**
     * Tells the list that started the games that this row is done: EVENT_PREVIEW_REFRESH to the
     * timetable (the row travels as periodId), EVENT_REVIEW_REFRESH to the finished lessons. Games
     * started without a row (the learning map) tell no list.
     */
    private void postFinished() {
        if (!getIntent().hasExtra("index")) {
            return;
        }
        if (gameType == PREVIEW) {
            EventClassFragment event = new EventClassFragment(EventBusConfig.EVENT_PREVIEW_REFRESH, true);
            event.setPeriodId(index);
            EventBus.getDefault().post(event);
        } else if (gameType == REVIEW) {
            EventBus.getDefault().post(new EventPlaybackFragment(EventBusConfig.EVENT_REVIEW_REFRESH, true, index, unitId));
        }
    }

    /**
     * The review summary shows the next-lesson area by the code of this answer; when it cannot be
     * had, the area keeps its layout state.
     */
    private void getNextLesson(final FeedbackGsonBean feedback, final int stars) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getNextLesson(unitId), new ModelCallBack<GetNextLessonGsonBean>() {
            @Override
            public void onSuccess(GetNextLessonGsonBean response) {
                showClassOver(feedback, stars, response != null ? response : new GetNextLessonGsonBean());
            }

            @Override
            public void onFailure() {
                showClassOver(feedback, stars, new GetNextLessonGsonBean());
            }

            @Override
            public void onError(Call call, Exception e) {
                showClassOver(feedback, stars, new GetNextLessonGsonBean());
            }
        });
    }

    private void showClassOver(FeedbackGsonBean feedback, int stars, GetNextLessonGsonBean nextLesson) {
        if (isFinishing()) {
            return;
        }
        classOverDialog = new ClassOverDialog(this, R.style.Theme_fullScreenDialog, allScore, feedback, stars, "", gameType, nextLesson);
        classOverDialog.setOnClassOverDialogListener(new ClassOverDialog.ClassOverDialogListener() {
            @Override
            public void clickNext() {
                classOverDialog.dismiss();
                finish();
            }

            @Override
            public void clickShare() {
                share();
            }

            @Override
            public void clickExit() {
                finish();
            }
        });
        classOverDialog.show();
    }

    /**
     * Shares the learner's share page (by shareType) to WeChat moments, then closes the screen.
     */
    private void share() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getShareInfo(shareType), new ModelCallBack<GetShareInfoGsonBean>() {
            @Override
            public void onSuccess(GetShareInfoGsonBean response) {
                if (response == null || response.getData() == null || TextUtils.isEmpty(response.getData().getShareAddr())) {
                    Util.showToast(GameActivity.this, R.string.share_error);
                    finish();
                    return;
                }
                UMWeb web = new UMWeb(response.getData().getShareAddr());
                web.setTitle(getString(R.string.game_share_title));
                ShareManager.getInstance().share(GameActivity.this, web, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        finish();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        Toast.makeText(GameActivity.this, R.string.share_error, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        Toast.makeText(GameActivity.this, R.string.share_cancle, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void onFailure() {
                Util.showToast(GameActivity.this, R.string.net_not_work);
                finish();
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(GameActivity.this, R.string.net_not_work);
                finish();
            }
        });
    }

    /**
     * Plays the downloaded audio of a pronounce address (the word cache that ClassFragment and
     * PlaybackFragment fill before starting the games).
     */
    public void playWord(String pronounce, MediaPlayer.OnCompletionListener listener) {
        playFile(TextUtils.isEmpty(pronounce) ? null : Util.getWordCacheDir(this) + StorageUtil.getFileNameFromString(pronounce), listener);
    }

    /**
     * Plays one audio file with the platform player, stopping the one before. listener runs when
     * it ends, or right away (posted) when the file cannot be played, so a game never waits on a
     * missing file.
     */
    public void playFile(String path, final MediaPlayer.OnCompletionListener listener) {
        stopWord();
        if (path != null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setOnCompletionListener(listener);
                mediaPlayer.prepare();
                mediaPlayer.start();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                stopWord();
            }
        }
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        listener.onCompletion(null);
                    }
                }
            });
        }
    }

    public void stopWord() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopWord();
        handler.removeCallbacksAndMessages(null);
        if (classOverDialog != null && classOverDialog.isShowing()) {
            classOverDialog.dismiss();
        }
        super.onDestroy();
    }
}
