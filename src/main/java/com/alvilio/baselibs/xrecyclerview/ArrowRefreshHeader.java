/*
 * Keeps a header row whose height follows the pull on the list and whose text and spinner show the
 * refresh state. onMove grows or shrinks the height and switches between normal and
 * release-to-refresh at a 50 dp threshold. releaseAction either starts a refresh and holds the
 * header at 50 dp, or collapses it. refreshComplate collapses it and returns to normal. The height
 * lives in the row's RecyclerView.LayoutParams, which getVisiableHeight reads back. onMove and
 * releaseAction compare states with <= and <, so they depend on the numeric order of the
 * BaseRefreshHeader constants.
 */
package com.alvilio.baselibs.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvilio.baselibs.R;

/**
 * 下拉刷新头部: first row of an XRecyclerView. It is 0 px high until the list is pulled down; past
 * its full height a release starts the refresh, which keeps it open until refreshComplate.
 */
class ArrowRefreshHeader extends LinearLayout implements BaseRefreshHeader {

    private final int measuredHeight;
    private final TextView statusText;
    private final ProgressBar progressBar;
    private int state = STATE_NORMAL;

    ArrowRefreshHeader(Context context) {
        super(context);
        // 50 dp in px, e.g. 150 at density 3, used both as the open height and as the release
        // threshold.
        measuredHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        statusText = new TextView(context);
        // The spinner is a square half as tall as the open header.
        addView(progressBar, new LayoutParams(measuredHeight / 2, measuredHeight / 2));
        addView(statusText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A starting height of 0 keeps the row invisible until it is pulled.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    int getState() {
        return state;
    }

    private void setState(int state) {
        this.state = state;
        progressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                statusText.setText(R.string.xrecyclerview_release_to_refresh);
                break;
            case STATE_REFRESHING:
                statusText.setText(R.string.xrecyclerview_refreshing);
                break;
            case STATE_DONE:
                statusText.setText(R.string.xrecyclerview_refresh_done);
                break;
            default:
                statusText.setText(R.string.xrecyclerview_pull_to_refresh);
                break;
        }
    }

    private void setVisiableHeight(int height) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) getLayoutParams();
        // Clamped at 0 so an upward drag can't store a negative height; -1 and -2 are the
        // MATCH_PARENT and WRAP_CONTENT values.
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    @Override
    public int getVisiableHeight() {
        return getLayoutParams().height;
    }

    @Override
    public void onMove(float moveY) {
        // Upward moves are ignored while closed, so ordinary scrolling leaves the header alone.
        // Example: at height 0, moveY -10 does nothing; at height 30, it gives 20.
        if (getVisiableHeight() > 0 || moveY > 0) {
            setVisiableHeight(getVisiableHeight() + (int) moveY);
            // While refreshing or done, dragging still changes the height but not the state or its
            // text.
            if (state <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisiableHeight() > measuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        // Example with measuredHeight 150: released at 160 while normal, it starts refreshing and
        // returns true; at 140 it closes and returns false. A release during a refresh returns
        // false and snaps back to 150.
        if (getVisiableHeight() > measuredHeight && state < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        // while refreshing the header stays open at its full height, otherwise it closes
        setVisiableHeight(state == STATE_REFRESHING ? measuredHeight : 0);
        return isOnRefresh;
    }

    @Override
    public void refreshComplate() {
        // The done text is at once replaced by the normal one, so the header ends closed in the
        // normal state.
        setState(STATE_DONE);
        setVisiableHeight(0);
        setState(STATE_NORMAL);
    }
}
