/*
 * Wraps the caller's adapter in WrapAdapter, which puts the refresh header at position 0 and the
 * footer at the last position. onTouchEvent feeds vertical finger moves to the header while the
 * list is at the top and turns a release past the threshold into onRefresh. onScrollStateChanged
 * asks for the next page when scrolling stops with the last row in view. isLoadingData and
 * isNoMore gate load-more, and refreshComplete, noMoreLoading and reset are the calls that clear
 * or set them after each load.
 */
package com.alvilio.baselibs.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter's rows sit between a refresh
 * header (pull down at the top, release to refresh) and a footer; reaching the last row when the
 * list stops scrolling asks the LoadingListener for the next page. refreshComplete ends either
 * load; noMoreLoading stops further pages until the next refresh or reset.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * These two view types are kept for the header and footer; the inner adapter's types pass
     * through unchanged, so it must not use these values.
     */
    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    /**
     * The header follows the finger at a third of its speed.
     */
    private static final float DRAG_RATE = 3;

    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    /**
     * Set when onLoadMore is called and cleared by refreshComplete, noMoreLoading, reset or a
     * refresh, so a second page isn't asked for while one is loading.
     */
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    /**
     * -1 means there is no previous touch point.
     */
    private float lastY = -1;

    /**
     * One header and one footer for the lifetime of the view; each WrapAdapter wraps these same
     * views in its holders.
     */
    private final ArrowRefreshHeader refreshHeader;
    private final LoadingMoreFooter footer;
    private Adapter innerAdapter;
    /**
     * Every change is forwarded as a full notifyDataSetChanged, because wrapper positions are the
     * inner positions shifted by one.
     */
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (wrapAdapter != null) {
                wrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };
    private WrapAdapter wrapAdapter;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        footer = new LoadingMoreFooter(context);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * Ends a refresh or a page load.
     */
    public void refreshComplete() {
        // The header is collapsed only if it was refreshing, so a call after a page load leaves a
        // closed header unchanged.
        if (refreshHeader.getState() == BaseRefreshHeader.STATE_REFRESHING) {
            refreshHeader.refreshComplate();
        }
        isLoadingData = false;
        // After noMoreLoading, the "no more" line stays visible.
        if (!isNoMore) {
            footer.setState(LoadingMoreFooter.STATE_HIDDEN);
        }
    }

    /**
     * Everything is loaded: no further pages are asked for, and the footer says so.
     */
    public void noMoreLoading() {
        isLoadingData = false;
        isNoMore = true;
        footer.setState(LoadingMoreFooter.STATE_NOMORE);
    }

    /**
     * Everything is loaded, without the "no more" line (for lists that show their own end row).
     */
    public void noMoreLoading(int type) {
        // The type argument is not read.
        isLoadingData = false;
        isNoMore = true;
        footer.setState(LoadingMoreFooter.STATE_HIDDEN);
    }

    /**
     * Allows loading pages again, e.g. before the list is filled from its first page.
     */
    public void reset() {
        isLoadingData = false;
        isNoMore = false;
        footer.setState(LoadingMoreFooter.STATE_HIDDEN);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer moves to the new adapter, so the old one's changes no longer refresh this
        // list.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        innerAdapter = adapter;
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A page is asked for only when scrolling has stopped, a listener is set, no load is
        // running, more pages remain, an adapter is set and no refresh is running.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || isNoMore
                || wrapAdapter == null || refreshHeader.getState() == BaseRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the largest of them is
            // used.
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = 0;
            for (int position : last) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            // Other layout managers never trigger load-more.
            return;
        }
        // the last adapter row (just before the footer) is on screen
        if (innerAdapter.getItemCount() > 0 && lastVisible >= wrapAdapter.getItemCount() - 2) {
            isLoadingData = true;
            footer.setState(LoadingMoreFooter.STATE_LOADING);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event after a reset seeds lastY, so no delta is measured from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the delta independent of the list's own scrolling
                // and of the header pushing rows down.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop()) {
                    // Example: a 90 px finger drag grows the header by 30 px.
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisiableHeight() > 0
                            && refreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        // Returning false skips super, so the list doesn't scroll while the header
                        // is being pulled; during a refresh, moves go on to super.
                        return false;
                    }
                }
                break;
            // Extra fingers neither reset lastY nor count as a release.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            // UP, CANCEL and any other action end the gesture; lastY -1 makes the next one start
            // fresh.
            default:
                lastY = -1;
                if (pullRefreshEnabled && isOnTop() && refreshHeader.releaseAction()) {
                    // a refresh starts again from the first page
                    isLoadingData = false;
                    isNoMore = false;
                    footer.setState(LoadingMoreFooter.STATE_HIDDEN);
                    if (loadingListener != null) {
                        loadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** The header is 0 px tall until pulled, so the list is on top while it is laid out at the top edge. */
    private boolean isOnTop() {
        // The header has no parent when its row is not attached, e.g. after it is recycled on
        // scrolling away, and the list then counts as not on top.
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= getPaddingTop();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemCount() {
            // Two extra rows for the header and footer, even when the inner adapter is empty.
            return adapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            // Wrapper position p maps to inner position p - 1.
            return adapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            if (position > 0 && position < getItemCount() - 1) {
                return adapter.getItemId(position - 1);
            }
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(refreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(footer);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The header and footer are not bound; their views are changed directly by the state
            // calls.
            if (position > 0 && position < getItemCount() - 1) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
