/*
 * Shows the hint text, spinner and success icon of a pull-up load-more footer as the swipe layout
 * calls its hooks. The child views are bound in onFinishInflate and used by every later hook. The
 * pull threshold is read once in the constructor. onMove, onLoadMore and onComplete then switch
 * which of the text, spinner and icon are shown.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.kk.alvilio.R;

// 经典样式的加载更多底部视图
public class ClassicLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private TextView loadMoreText;//加载文本
    private ImageView successIcon;//成功图标
    private ProgressBar progressBar;//进度条
    private int footerHeight;//底部视图高度

    public ClassicLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        footerHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The views are looked up here because children exist only after inflation; if the layout
        // lacks any of these ids, the field stays null and the hooks below fail.
        loadMoreText = (TextView) findViewById(R.id.tvLoadMore);
        successIcon = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }


    @Override
    public void onPrepare() {
        successIcon.setVisibility(View.GONE);
    }


    // 上拉过程中，超过底部视图高度时提示释放加载
    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {

        if (!isComplete) {
            successIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // The pull distance is taken as -y, so with a footerHeight of 100 a y of -120 gives
            // 120 >= 100 and shows the release hint, while -60 keeps the pull hint.
            if (-y >= footerHeight) {
                loadMoreText.setText("释放加载");
            } else {
                loadMoreText.setText("上拉加载");
            }
        }

    }

    @Override
    public void onLoadMore() {
        // Leaves successIcon unchanged; only onPrepare(), onReset() and onMove() hide it.
        loadMoreText.setText("正在加载更多数据...");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        loadMoreText.setText("加载成功");
        progressBar.setVisibility(View.GONE);
        successIcon.setVisibility(View.VISIBLE);
    }


    @Override
    public void onReset() {
        successIcon.setVisibility(View.GONE);
    }


}
