/*
 * Puts an XRecyclerView of 50-pixel rows into a 300-pixel-high activity and counts the onLoadMore
 * calls it makes while the test scrolls to the last row. The one test walks a whole paging cycle.
 * Reaching the end gives one call, and there is none while that page is pending. After
 * noMoreLoading there is none either, and after reset there is one again.
 */
package com.alvilio.baselibs.xrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Paging as ClassFragment and PlaybackFragment drive it: load more at the end until noMoreLoading. */
@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewTest {

    /**
     * getItemCount reads rows, so raising it and notifying the adapter grows the list. 20 rows of
     * 50 pixels make 1000 pixels, more than the 300-pixel view, so the end starts off screen.
     */
    private int rows = 20;
    private int loadMoreCalls = 0;

    @Test
    public void reportsLoadMoreAtTheEndUntilNoMore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final XRecyclerView recyclerView = new XRecyclerView(activity);
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(300, 300));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(300, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        // Runs the pending main looper work so that the list is laid out before the first scroll.
        shadowOf(Looper.getMainLooper()).idle();

        scrollToEnd(recyclerView);
        assertEquals(1, loadMoreCalls);
        // stopping at the end again while the page loads asks for nothing
        scrollToEnd(recyclerView);
        assertEquals(1, loadMoreCalls);

        rows = 30;
        adapter.notifyDataSetChanged();
        // The page load is ended and noMoreLoading is set before the scroll, so reaching the end
        // of the 30 rows must ask for nothing.
        recyclerView.refreshComplete();
        recyclerView.noMoreLoading();
        scrollToEnd(recyclerView);
        assertEquals(1, loadMoreCalls);

        // After reset, reaching the end calls onLoadMore again, which takes the count to 2.
        recyclerView.reset();
        scrollToEnd(recyclerView);
        assertEquals(2, loadMoreCalls);
    }

    private void scrollToEnd(RecyclerView recyclerView) {
        // Going back to the top first makes each call a fresh scroll into the end. Three seconds
        // of looper time let each smooth scroll run out.
        recyclerView.smoothScrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The target comes from the layout manager's item count rather than from rows, so it is
        // the last position the list itself holds.
        recyclerView.smoothScrollToPosition(recyclerView.getLayoutManager().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
