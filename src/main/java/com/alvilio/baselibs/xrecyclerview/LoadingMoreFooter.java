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
 * 加载更多底部: last row of an XRecyclerView. It shows a spinner while a page loads, a "no more"
 * line once everything is loaded, and takes no space otherwise.
 */
class LoadingMoreFooter extends LinearLayout {

    static final int STATE_HIDDEN = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_NOMORE = 2;

    private final ProgressBar progressBar;
    private final TextView text;

    LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        text = new TextView(context);
        addView(progressBar, new LayoutParams(size, size));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        setState(STATE_HIDDEN);
    }

    void setState(int state) {
        // with both children gone the footer measures 0 px high
        progressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        text.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
        text.setText(state == STATE_LOADING ? R.string.xrecyclerview_loading : R.string.xrecyclerview_no_more);
    }
}
