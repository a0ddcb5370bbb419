/*
 * Shows a paged list of news items for one status value, fetched from the server and opened in a
 * web page on tap. initContent reads the status from the arguments that newInstance sets, builds
 * the list and asks for page 0. Pull-to-refresh resets the lists and the page index, and load-more
 * moves the index on; both then go through getNewsList. Each successful page is added to
 * dataAllList, and the adapter is rebuilt from that whole list, while a failure moves pageNum back
 * by one. The adapter keeps its own list of typed rows, and a tap on a news row starts WebActivity
 * and records a tracking event chosen by status.
 */
package com.kk.alvilio.activity.main.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetMileNewsGsonBean;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;

import java.util.ArrayList;

public class MileDynamicFragment extends BaseFragment {
    /**
     * Bundle key shared by newInstance, which writes the status, and initContent, which reads it
     * back.
     */
    private static final String KEY_STATUS = "status";

    /**
     * Sent with every news request, and checked on item clicks to pick the tracking event: "1" and
     * "2" each have an event, other values have none.
     */
    private String status = "";

    @BindView(R.id.recycle_view)
    XRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Zero-based page index sent with each request together with pageSize.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    /**
     * Items of the most recent response. Each successful page replaces it, and a refresh clears
     * it.
     */
    private ArrayList<GetMileNewsGsonBean.NewsListBean> dataList = new ArrayList<>();
    /**
     * Every item received since the last refresh, in page order. The adapter is always redrawn
     * from this list.
     */
    private ArrayList<GetMileNewsGsonBean.NewsListBean> dataAllList = new ArrayList<>();
    private MyRecyclerAdapter adapter;

    public MileDynamicFragment() {
        super(R.layout.fragment_mile_dynamic);
    }

    /**
     * Keeps status in the arguments bundle, which the system restores when it re-creates the
     * fragment.
     */
    public static MileDynamicFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(KEY_STATUS, status);
        MileDynamicFragment fragment = new MileDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initHead() {
    }

    @Override
    protected void initContent() {
        // Expects the fragment to come from newInstance. With the bare constructor, getArguments()
        // returns null and this line throws.
        status = getArguments().getString(KEY_STATUS);
        // The adapter must exist before getNewsList runs, because its callback writes into the
        // adapter.
        initRecyclerView();
        getNewsList();
    }

    // 初始化RecyclerView
    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both lists and the rows are cleared before pageNum goes back to 0, so the first
                // page after a refresh is not appended to old items.
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                adapter.initData(false);
                pageNum = 0;
                // A request goes out only for a non-zero user id. Otherwise the lists stay cleared,
                // nothing is fetched and the pull ends.
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getNewsList();
                } else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onLoadMore() {
                // The page index moves forward only when the request is sent; a failed page is asked
                // for again (see getNewsList).
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    pageNum++;
                    getNewsList();
                } else {
                    recyclerView.refreshComplete();
                }
            }
        });
        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends one request for the current status, pageNum and pageSize. Both callbacks call
     * refreshComplete, so the refresh or load-more spinner stops whatever the outcome.
     */
    private void getNewsList() {
        OkHttpUtils.getInstance().restfulRequest(
                HttpRequestFormer.getNewsList(status, pageNum, pageSize),
                new ModelCallBack<GetMileNewsGsonBean>() {
                    @Override
                    public void onSuccess(GetMileNewsGsonBean getMileNewsGsonBean) {
                        recyclerView.refreshComplete();
                        // Only a non-null response whose tag code equals this fixed string is read
                        // as data. Anything else goes through onFailure, which shows the network
                        // toast and moves pageNum back.
                        if (getMileNewsGsonBean != null && "00000000".equals(getMileNewsGsonBean.getTagCode())) {
                            dataList = getMileNewsGsonBean.getNewsList();
                            // A null list in a successful response leaves the rows and pageNum as
                            // they are.
                            if (dataList != null) {
                                // An empty page leaves the list unchanged.
                                if (dataList.size() > 0) {
                                    dataAllList.addAll(dataList);
                                    // Compares the running total with getCount. Example: with a
                                    // count of 23 and pageSize 10, the pages bring the total to
                                    // 10, 20 and then 23, so the third page switches load-more
                                    // off.
                                    if (dataAllList.size() >= getMileNewsGsonBean.getCount()) {
                                        recyclerView.noMoreLoading();
                                    }
                                    // Empties the adapter and refills it with all of dataAllList,
                                    // not just the new page, so the rows always match dataAllList
                                    // in order. Passing false means no footer row is added.
                                    adapter.initData(false);
                                    adapter.appendData(dataAllList);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                if (dataAllList != null && dataAllList.size() > 0) {
                                }
                            }
                        } else {
                            onFailure();
                        }
                    }

                    // A page that did not arrive is not counted, so the next load-more asks for it
                    // again.
                    @Override
                    public void onFailure() {
                        recyclerView.refreshComplete();
                        // Example: a load-more that raised pageNum to 2 fails, so pageNum drops
                        // back to 1. If the first load or a refresh fails, Math.max keeps it at 0
                        // instead of -1.
                        pageNum = Math.max(0, pageNum - 1);
                        Util.showToast(R.string.net_not_work);
                    }
                }
        );
    }

    /**
     * Adapter over a flat list of typed rows. getItemViewType returns each row's stored type, and
     * only TYPE_NORMAL has a layout and a binding here.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * One row: its view type and, for news rows, the bean to show. Footer and empty rows carry
         * null.
         */
        public class MyItemInfo {
            int type;
            GetMileNewsGsonBean.NewsListBean newsListBean;

            public MyItemInfo(int type, GetMileNewsGsonBean.NewsListBean data) {
                this.type = type;
                this.newsListBean = data;
            }
        }

        /**
         * Distinct values used only as view-type keys shared by getItemViewType,
         * onCreateViewHolder and onBindViewHolder.
         */
        private final int TYPE_HEADER = 0x1000;
        private final int TYPE_NORMAL = 0x2000;
        private final int TYPE_FOOTER = 0x3000;
        private final int TYPE_EMPTY = 0x4000;

        private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

        /**
         * needFooter says whether appendData should end with a footer row. hasFooter says whether
         * the last row is that footer now, so the next append or appendEmptyView removes it first.
         */
        private boolean needFooter = false;
        private boolean hasFooter = false;

        /**
         * Removes every row and reports the removed range so the RecyclerView drops them as well.
         * needFooter decides whether later appends add a footer.
         */
        public void initData(boolean needFooter) {
            this.needFooter = needFooter;
            hasFooter = false;
            int count = itemInfos.size();
            itemInfos.clear();
            notifyItemRangeRemoved(0, count);
        }

        /**
         * Takes out an existing footer first, then adds one TYPE_NORMAL row per bean in list
         * order. A footer goes back on the end only when initData last received true.
         */
        public void appendData(ArrayList<GetMileNewsGsonBean.NewsListBean> list) {
            int count = itemInfos.size();
            if (hasFooter) { // 有footer, 先移除footer
                itemInfos.remove(count - 1);
                notifyItemRemoved(count - 1);
                count = count -1;
            }
            int addCount = list.size();
            for (int i = 0; i < addCount; ++i) {
                itemInfos.add(new MyItemInfo(TYPE_NORMAL, list.get(i)));
            }
            notifyItemRangeInserted(count + 1, addCount);

            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
                notifyItemInserted(itemInfos.size() - 1);
                hasFooter = true;
            }
        }

        /**
         * Removes the last row whatever its type, so the row list must not be empty; on an empty
         * list, remove(-1) throws.
         */
        public void removeFooter() {
            int count = itemInfos.size();
            itemInfos.remove(count - 1);
            notifyItemRemoved(count - 1);
        }

        /**
         * Puts one TYPE_EMPTY row at the end, first removing the footer when hasFooter is set.
         */
        public void appendEmptyView() {
            int count = itemInfos.size();
            if (hasFooter) { // 有footer, 先移除footer
                itemInfos.remove(count - 1);
                notifyItemRemoved(count - 1);
                count = count -1;
            }
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemRangeInserted(count, 1);
        }

        @Override
        public int getItemViewType(int position) {
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            if (viewType == TYPE_HEADER) {
                return null;
            } else if (viewType == TYPE_NORMAL) {
                // attachToRoot is false so the RecyclerView adds the row itself while the row
                // still gets the parent's layout params.
                View view = inflater.inflate(R.layout.layout_news_item, parent, false);
                return new NormalViewHolder(view);
            } else if (viewType == TYPE_FOOTER) {
                return null;
            } else if (viewType == TYPE_EMPTY) {
                return null;
            } else {
                return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The holder's own type decides the cast, so a NormalViewHolder is only ever bound to
            // a TYPE_NORMAL row.
            int viewType = holder.getItemViewType();
            if (viewType == TYPE_HEADER) {

            } else if (viewType == TYPE_NORMAL) {
                ((NormalViewHolder) holder).setContent(itemInfos.get(position).newsListBean);
            } else if (viewType == TYPE_FOOTER) {

            } else if (viewType == TYPE_EMPTY) {

            }
        }

        @Override
        public int getItemCount() {
            return itemInfos.size();
        }

        /**
         * Keeps the bean bound last, so the click listener, created once per holder, opens
         * whichever item the recycled view shows now.
         */
        private class NormalViewHolder extends RecyclerView.ViewHolder {

            private GetMileNewsGsonBean.NewsListBean newsListBean;
            private TextView titleView;
            private ImageView imageView;

            public NormalViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.text_title);
                imageView = (ImageView) itemView.findViewById(R.id.image_content);

                itemView.setOnClickListener(new OnItemClickListener());
            }

            public void setContent(GetMileNewsGsonBean.NewsListBean bean) {
                newsListBean = bean;

                // A null name or poster skips that update, so the view keeps whatever it showed
                // before.
                if (newsListBean.getNewsName() != null) {
                    titleView.setText(newsListBean.getNewsName());
                }

                if (newsListBean.getPoster() != null) {
                    // If the poster fails to load, Glide shows unite_item_default instead.
                    Glide.with(getActivity()).load(newsListBean.getPoster()).error(R.drawable.unite_item_default).into(imageView);
                }
            }

            @NBSInstrumented
            private class OnItemClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    // The NBS enter and exit calls bracket the whole handler body so the
                    // monitoring agent can record the click.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    // Passes the item's name as the page title, its address as the URL, and type
                    // 2.
                    intent.putExtra("INTENT_KEY_HTML_TITLE", newsListBean.getNewsName());
                    intent.putExtra("INTENT_KEY_HTML_URL", newsListBean.getNewsAddr());
                    intent.putExtra("type", 2);
                    startActivity(intent);

                    // Records a custom event for status "1" or "2". Any other status opens the
                    // page without one.
                    if (TextUtils.equals(status, "1")) {
                        StatService.trackCustomEvent(getActivity(), "homepage_interestclassroom_theofficialadvisory", " ");
                    } else if (TextUtils.equals(status, "2")) {
                        StatService.trackCustomEvent(getActivity(), "homepage_interestclassroom_milefunactivities", " ");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }
        }

        private class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);

            }
        }

        private class EmptyItemHolder extends RecyclerView.ViewHolder {

            public EmptyItemHolder(View itemView) {
                super(itemView);
            }
        }
    }

    protected void initListener() {

    }

    protected void initLogic() {

    }
}
