/*
 * Builds a ViewPager with a row of indicator dots laid over its bottom edge, and drives both from
 * one page-change listener. A page change first repaints the dots and is then forwarded to the
 * listener given through setOnPageChangeListener, if there is one. The setters only store
 * settings; start() turns them into a new adapter and a new set of dots, so it has to come after
 * setImages and setBannerStyle. Auto play is the nextPage runnable reposting itself on the
 * main-thread handler, and the playing flag tells stopAutoPlay whether a post is pending.
 */
package com.alvilio.baselibs.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture carousel whose pages are cards: the neighbouring pictures peek in at both sides. The
 * pictures come from setImages and are drawn by the ImageLoader; start() builds the pages. With
 * auto play on, it moves to the next picture every delayTime ms and wraps to the first.
 */
public class CardBanner extends RelativeLayout {

    /**
     * setBannerStyle: no indicator, or one dot per picture.
     */
    public static final int NOT_INDICATOR = 0;
    /**
     * The default style; dots are drawn only when there are at least two pictures.
     */
    public static final int CIRCLE_INDICATOR = 1;
    /**
     * setIndicatorGravity: where the dots sit.
     */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by a copy in setImages, and read directly by the adapter and by nextPage.
     */
    private List<Object> images = new ArrayList<Object>();
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * Auto play is on by default, with a move every 3000 ms.
     */
    private boolean autoPlay = true;
    private int delayTime = 3000;
    private int bannerStyle = CIRCLE_INDICATOR;
    private boolean playing = false;

    /**
     * Moves one page and reposts itself; the modulo wraps, so with 3 pictures page 2 goes to page
     * 0. With 0 or 1 picture the page stays put, but the runnable keeps rescheduling until
     * stopAutoPlay removes it.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public CardBanner(Context context) {
        this(context, null);
    }

    public CardBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Pages may draw into the padding set in onSizeChanged, which is what lets the
        // neighbouring cards show at both sides.
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The dots sit at the bottom, 8 dp above the edge.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = dp(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int dp(int value) {
        // Scales by display density and truncates: 6 dp at density 2.75 is 16.5, giving 16 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // each card takes 86% of the width, the rest shows the neighbours
        int side = w * 7 / 100;
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setPageMargin(dp(8));
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Only stores the flag. False makes later startAutoPlay and start calls schedule nothing, but
     * a play already running continues until stopAutoPlay.
     */
    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Read each time nextPage reposts, so a new value applies from the move after the one already
     * pending.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setIndicatorGravity(int gravity) {
        // Any value other than LEFT and RIGHT centres the dots.
        indicator.setGravity(gravity == LEFT ? Gravity.LEFT : gravity == RIGHT ? Gravity.RIGHT : Gravity.CENTER);
    }

    public void setImages(List<?> images) {
        // Copied so that later changes to the caller's list do not reach the pages.
        this.images = new ArrayList<Object>(images);
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * Builds the pages and the indicator from the images set so far, and starts auto play.
     */
    public void start() {
        // A new adapter each time, so the pages are rebuilt from the current images and image
        // loader.
        viewPager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        // The old dots are removed first. New ones are added, one per picture, only for
        // CIRCLE_INDICATOR with more than one picture; otherwise the row stays empty.
        if (bannerStyle == CIRCLE_INDICATOR && images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                indicator.addView(dot, lp);
            }
        }
        // Lights dot 0 to match the first page; when there are no dots this does nothing.
        updateIndicator(0);
        if (autoPlay) {
            startAutoPlay();
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // The current dot is opaque white and the others are white at half alpha (0x80).
            indicator.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    public void startAutoPlay() {
        if (!autoPlay) {
            return;
        }
        // Removing any pending post first means repeated calls never leave two moves scheduled.
        stopAutoPlay();
        playing = true;
        handler.postDelayed(nextPage, delayTime);
    }

    public void stopAutoPlay() {
        if (playing) {
            handler.removeCallbacks(nextPage);
            playing = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the handler from moving pages after the view leaves the window.
        stopAutoPlay();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The loader may supply its own ImageView; without a loader a plain one is used and
            // left empty.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext())
                    : new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerListener != null) {
                        // Reports the position captured when this page was created.
                        onBannerListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
