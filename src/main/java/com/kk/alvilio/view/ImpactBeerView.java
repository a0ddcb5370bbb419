/*
 * Runs one round of a word game on a beer-mug card: the card slides in showing a word, the user
 * taps it, and the view judges whether that word matches the expected answer, then plays matching
 * animations and sounds. A round starts with reSetView, which clears images and text and stores
 * the streak count. setViewData follows: it stores the answer and audio name, shows the word and
 * slides the card in. A tap goes through onClick to checkResult, which branches to showRightAmin
 * or showErrorAmin. Each branch chains APNG animations, sound clips and delayed posts, and reports
 * progress through OnViewClickLinstner. destroy drops pending posts and releases both SoundPools.
 */
package com.kk.alvilio.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.utils.StorageUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.apng.ApngDrawable;
import com.alvilio.baselibs.apng.ApngImageLoader;
import com.alvilio.baselibs.apng.assist.ApngListener;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ImpactBeerView extends RelativeLayout implements View.OnClickListener {
    private ImageView imgWave2, imgBeer, imgBeerRight, imgBeerImpactbeer;
    private LinearLayout layoutBeer;
    private Context context;
    private AutoFitTextView tvWord;
    //点击动画结束之后要拼读的词
    private String pronounce;
    private OnViewClickLinstner onViewClickLinstner;
    private SoundPool soundPool;
    /**
     * Streak count stored by reSetView; playRightSound maps it to a praise clip and a callback.
     */
    private int rightCount;
    /**
     * Expected answer; checkResult compares it with the shown word, ignoring case.
     */
    private String rightWord;
    //记录图片原始位置，动画结束后复位
    private PositionXY positionXY;
    private SoundPool soundPoolWord;//播放单词发音
    /**
     * Carries the 500 ms delayed step of the correct-answer sequence; destroy clears its queue so
     * that step does not run after teardown.
     */
    private final Handler handler = new Handler();


    public void setOnViewClickLinstner(OnViewClickLinstner onViewClickLinstner) {
        this.onViewClickLinstner = onViewClickLinstner;
    }

    /**
     * Host callbacks, called from animation and tap handlers: canCountDown after the card slides
     * in, canDoNext after beerHide, and onBeerClick and resultCallBack on a tap. hide is called
     * when a result animation finishes, with this view on success and null on failure. One praise
     * callback is called per correct answer, chosen by rightCount.
     */
    public interface OnViewClickLinstner {

        void onBeerClick();

        void hide(ImpactBeerView impactBeerView);

        void canDoNext();

        void canCountDown();

        void resultCallBack(boolean isRight);

        void callBackGood();

        void callBackGreat();

        void callBackAmazing();

        void callBackExcellent();

        void callBackUnbelievable();
    }

    public ImpactBeerView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public ImpactBeerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The listener stays registered, so positionXY is refreshed on every layout pass; getLeft
        // and getTop ignore translation, so the stored values are the layout position without any
        // slide offset.
        imgBeerRight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                positionXY=new PositionXY(imgBeerRight.getLeft(),imgBeerRight.getTop());
            }
        });
    }

    private class PositionXY {
        private int mDragOriLeft;
        private int mDragOriTop;

        public int getmDragOriLeft() {
            return mDragOriLeft;
        }

        public int getmDragOriTop() {
            return mDragOriTop;
        }

        public PositionXY(int mDragOriLeft, int mDragOriTop) {
            this.mDragOriLeft = mDragOriLeft;
            this.mDragOriTop = mDragOriTop;
        }
    }

    /**
     * Removes only callbacks posted to the handler field, then releases both SoundPools, which
     * also stops any clip still playing.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        if (soundPool != null) {
            soundPool.release();//释放音频资源
        }
        if (soundPoolWord != null) {//专用于播放单词的音频
            soundPoolWord.release();//释放音频资源
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_impactbeer, this);
        imgWave2 = findViewById(R.id.img_wave_2);
        layoutBeer = findViewById(R.id.layout_beer);
        imgBeer = findViewById(R.id.img_beer);
        imgBeerRight = findViewById(R.id.img_beer_right);
        imgBeerImpactbeer = findViewById(R.id.img_beer_impactbeer);
        tvWord = findViewById(R.id.tv_word);
        layoutBeer.setOnClickListener(this);

    }

    /**
     * Animates layoutBeer's translationY from 280 to this view's own translationY over 500 ms, so
     * the card rises from below. The card becomes visible at the start and tappable only at the
     * end, when the host is told it may start counting down.
     */
    public void beerShow() {
        float startY = getTranslationY(); /*起点Y坐标 */

        ObjectAnimator moveIn = ObjectAnimator.ofFloat(layoutBeer, "translationY", 280, startY);
        moveIn.setInterpolator(new LinearInterpolator());
        moveIn.setDuration(500);
        moveIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                imgBeerRight.setVisibility(GONE);
                imgBeerImpactbeer.setVisibility(GONE);
                layoutBeer.setVisibility(VISIBLE);
                imgBeer.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layoutBeer.setEnabled(true);
                onViewClickLinstner.canCountDown();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        moveIn.start();
    }

    /**
     * Reverse slide to translationY 280 in 300 ms. The card is disabled at the start so it cannot
     * be tapped while leaving, hidden at the end, and then the host is told it can move on.
     */
    public void beerHide() {
        float startY = getTranslationY(); /*起点Y坐标 */

        ObjectAnimator moveOut = ObjectAnimator.ofFloat(layoutBeer, "translationY", startY, 280);
        moveOut.setInterpolator(new LinearInterpolator());
        moveOut.setDuration(300);
        moveOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                layoutBeer.setEnabled(false);
                imgBeer.setVisibility(VISIBLE);
                imgBeerRight.setVisibility(GONE);
                imgBeerImpactbeer.setVisibility(GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layoutBeer.setVisibility(GONE);
                onViewClickLinstner.canDoNext();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        moveOut.start();
    }

    public void checkResult() {
        // Judges the displayed word against rightWord regardless of case; a wrong answer also
        // clears the game-wide isAllRight flag before the host hears the result.
        if (tvWord.getText().toString().equalsIgnoreCase(rightWord)) {
                onViewClickLinstner.resultCallBack(true);
            showRightAmin();
        } else {
            GameActivity.isAllRight = false;
                onViewClickLinstner.resultCallBack(false);
            showErrorAmin();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // The host learns of the tap before the result is judged and animated.
            case R.id.layout_beer:
                        onViewClickLinstner.onBeerClick();
                    checkResult();

                break;
            default:
                break;
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Call after reSetView: stores the answer and pronunciation name, shows the candidate word and
     * starts beerShow, which calls canCountDown, so a listener must already be set.
     */
    public void setViewData(RePreViewBean.DataBean.LessonWordDataListBean lessonWordDataListBean, String rightWord, String pronounce) {
        this.rightWord = rightWord;
        this.pronounce = pronounce;
        tvWord.setText(lessonWordDataListBean.getWord());
        beerShow();
    }

    /**
     * Returns the card to its starting look: the plain beer image replaces a possible tear image,
     * and the overlays are hidden with their drawables dropped so old APNG frames do not show next
     * round.
     */
    public void reSetView(int rightCount) {
        this.rightCount = rightCount;
        imgBeer.setImageResource(R.drawable.bg_impact_beer);
        layoutBeer.setVisibility(GONE);
        imgBeerRight.setVisibility(GONE);
        imgBeerImpactbeer.setVisibility(GONE);
        imgBeerRight.setImageDrawable(null);
        imgBeerImpactbeer.setImageDrawable(null);
        tvWord.setText("");
    }

    /**
     * Blocks taps on the card until beerShow enables it again at the end of its slide.
     */
    public void setUnclick() {
        layoutBeer.setEnabled(false);
    }

    /**
     * soundPath is a file path, built in showRightAmin from the word cache directory and a file
     * name derived from pronounce.
     */
    private synchronized void playWordSound(final String soundPath) {
        // A new pool is built on each call; releasing the old one first stops the previous word
        // and frees its resources, so only one word pool exists at a time.
        if (soundPoolWord != null) {
            soundPoolWord.release();//释放音频资源
        }
        // SoundPool.Builder exists from API 21; older versions use the constructor with 3 streams
        // on the music stream.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(3);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPoolWord = builder.build();
        } else {
            /**
             * SoundPool()构造方法已废弃
             */
            soundPoolWord = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }
        // load is asynchronous, so playback waits for the load-complete callback; the arguments
        // play the clip once (loop 0) at normal rate 1 with full volume on both channels.
        final int soundId = soundPoolWord.load(soundPath, 0);
        soundPoolWord.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                //第二个参数时left volumn，第三个参数是right.第四个是priority，优先级
                soundPoolWord.play(soundId, 1, 1, 0, 0, 1);
            }
        });


    }

    /**
     * Success sequence: the impact APNG plays with its sound while the plain beer is hidden. When
     * it ends, playRightSound picks the praise clip and the correct-beer APNG takes over. 500 ms
     * after that finishes, the word audio plays and imgBeerRight and layoutBeer slide down
     * together in 300 ms, with hide receiving this view as the slide begins.
     */
    private void showRightAmin() {
        layoutBeer.setEnabled(false);
        ApngImageLoader.getInstance(context).displayApng("assets://games/beer_impact.png", imgBeerImpactbeer, new ApngImageLoader.ApngConfig(0, true, true), new ApngListener() {
            @Override
            public void onAnimationStart(ApngDrawable drawable) {
                super.onAnimationStart(drawable);
                imgBeerImpactbeer.setVisibility(VISIBLE);
                imgBeerRight.setVisibility(GONE);
                playSound(R.raw.impact_impact);
                imgBeer.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(ApngDrawable drawable) {
                super.onAnimationRepeat(drawable);
            }

            @Override
            public void onAnimationEnd(ApngDrawable drawable) {
                super.onAnimationEnd(drawable);
                playRightSound();
                imgWave2.setVisibility(GONE);
                ApngImageLoader.getInstance(context).displayApng("assets://games/beer_impact_right.png", imgBeerRight, new ApngImageLoader.ApngConfig(0, true, true), new ApngListener() {
                    @Override
                    public void onAnimationStart(ApngDrawable drawable) {
                        super.onAnimationStart(drawable);
                        imgBeerRight.setVisibility(VISIBLE);
                        imgBeerImpactbeer.setVisibility(GONE);
                        imgBeerImpactbeer.setImageDrawable(null);
                    }

                    @Override
                    public void onAnimationRepeat(ApngDrawable drawable) {
                        super.onAnimationRepeat(drawable);
                    }

                    @Override
                    public void onAnimationEnd(ApngDrawable drawable) {
                        super.onAnimationEnd(drawable);
                        imgWave2.setVisibility(VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playWordSound(Util.getWordCacheDir(context) + StorageUtil.getFileNameFromString(pronounce));//播放拼读或者单词
                                float startY = imgBeerRight.getTranslationY();  //起点Y坐标
                                ObjectAnimator rightBeerOut = ObjectAnimator.ofFloat(imgBeerRight, "translationY", startY, 280);
                                rightBeerOut.setInterpolator(new LinearInterpolator());
                                rightBeerOut.setDuration(300);

                                // layoutBeer starts from imgBeerRight's translationY rather than
                                // its own and travels further down, to 380.
                                ObjectAnimator beerLayoutOut = ObjectAnimator.ofFloat(layoutBeer, "translationY", startY, 380);
                                beerLayoutOut.setInterpolator(new LinearInterpolator());
                                beerLayoutOut.setDuration(300);

                                rightBeerOut.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        onViewClickLinstner.hide(ImpactBeerView.this);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        imgBeerRight.setVisibility(GONE);
                                        imgBeerRight.setImageDrawable(null);
                                        // setX and setY with the layout left and top set
                                        // translationX and translationY back to zero, undoing the
                                        // 280 slide so the image starts from its layout position
                                        // next time.
                                        imgBeerRight.setX(positionXY.getmDragOriLeft());
                                        imgBeerRight.setY(positionXY.getmDragOriTop());
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                });

                                rightBeerOut.start();
                                beerLayoutOut.start();
                            }
                        }, 500);
                    }
                });
            }
        });
    }

    /**
     * Failure sequence: the same impact APNG and sound, then the error sound when it ends, and 500
     * ms later the beer image turns into the tear image and hide is called with null.
     */
    private void showErrorAmin() {
        layoutBeer.setEnabled(false);
        ApngImageLoader.getInstance(context).displayApng("assets://games/beer_impact.png", imgBeerImpactbeer, new ApngImageLoader.ApngConfig(0, true, true), new ApngListener() {
            @Override
            public void onAnimationStart(ApngDrawable drawable) {
                super.onAnimationStart(drawable);
                playSound(R.raw.impact_impact);
                imgBeerImpactbeer.setVisibility(VISIBLE);
                imgBeer.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(ApngDrawable drawable) {
                super.onAnimationRepeat(drawable);
            }

            @Override
            public void onAnimationEnd(ApngDrawable drawable) {
                super.onAnimationEnd(drawable);
                playSound(R.raw.impact_error);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imgBeer.setImageResource(R.drawable.beer_tear);
                        onViewClickLinstner.hide(null);
                    }
                }, 500);

            }
        });
    }

    /**
     * Praise clips for the first two correct answers, indexed directly by rightCount 0 and 1.
     */
    private int[] normal_right = new int[]{R.raw.impact_good, R.raw.impact_great};
    /**
     * Clips for later answers, cycled by (rightCount - 2) % 3.
     */
    private int[] normal_right_loop = new int[]{R.raw.impact_amazing, R.raw.impact_excellent, R.raw.impact_unbelievable};

    /**
     * Same pooling as playWordSound but for raw resources; releasing the old pool cuts off any
     * clip still playing, so each new clip replaces the last.
     */
    private synchronized void playSound(final int sourceId) {
        if (soundPool != null) {
            soundPool.release();//释放音频资源
        }
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            SoundPool.Builder builder = new SoundPool.Builder();
            //传入音频数量
            builder.setMaxStreams(3);
            //AudioAttributes是一个封装音频各种属性的方法
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            //加载一个AudioAttributes
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            /**
             * SoundPool()构造方法已废弃
             */
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        }
        final int soundId = soundPool.load(context, sourceId, 0);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId,
                                       int status) {
                //第二个参数时left volumn，第三个参数是right.第四个是priority，优先级
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        });

    }

    /**
     * Worked values: rightCount 0 gives good and 1 gives great; 2, 3 and 4 give amazing, excellent
     * and unbelievable, and 5 restarts the cycle with (5 - 2) % 3 = 0, amazing. The sound and the
     * callback use the same index, so they always match.
     */
    private void playRightSound() {
        if (rightCount <= 1) {
            playSound(normal_right[rightCount]);
            switch (rightCount) {
                case 0:
                    onViewClickLinstner.callBackGood();
                    break;
                case 1:
                    onViewClickLinstner.callBackGreat();
                    break;
            }
        } else {
            playSound(normal_right_loop[(rightCount - 2) % 3]);
            switch ((rightCount - 2) % 3) {
                case 0:
                    onViewClickLinstner.callBackAmazing();
                    break;
                case 1:
                    onViewClickLinstner.callBackExcellent();
                    break;
                case 2:
                    onViewClickLinstner.callBackUnbelievable();
                    break;
            }
        }

    }
}
