/*
 * Shows the user's trade list for one status, fetched over OkHttpUtils. Each row shows a picture,
 * a type badge, a date, a name and a copyable delivery number. initContent reads the status given
 * to newInstance, builds the RecyclerView and starts the first request. Pull-to-refresh clears the
 * accumulated lists and requests again when a user id is set. Each successful response rebuilds
 * the adapter's rows from dataAllList, while empty or failed responses reveal the empty or error
 * layouts. The @BindView fields must be bound before initHead and initContent run, since both
 * touch them directly.
 */
package com.kk.alvilio.activity.my.pack;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.MyTradeListBean;
import com.alvilio.baselibs.utils.CopyBoard;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

import okhttp3.Call;

public class MyPackageFragment extends BaseFragment {

    @BindView(R.id.layout_classdetails)
    RelativeLayout classDetailsLayout;

    @BindView(R.id.xrv_android)
    XRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MyRecyclerAdapter adapter;
    @BindView(R.id.layout_404)
    LinearLayout errorLayout;
    @BindView(R.id.text_error)
    TextView errorView;
    @BindView(R.id.text_error_content)
    TextView errorContentView;
    @BindView(R.id.image_no_subject)
    ImageView emptyView;
    @BindView(R.id.text_no_subject_content)
    TextView contentView;
    @BindView(R.id.layout_no_subject_empty)
    LinearLayout emptyLayout;

    /**
     * Empty until initContent copies the argument, after which it is the filter passed to
     * HttpRequestFormer.getTradeList on every request.
     */
    private String status = "";
    private static final String KEY_STATUS = "status";

    /**
     * dataList is replaced by each successful response's data and can become null. dataAllList
     * accumulates across loads and is what the adapter displays, so a refresh must clear it or the
     * rows would repeat.
     */
    private ArrayList<MyTradeListBean.DataBean> dataList = new ArrayList<>();
    private ArrayList<MyTradeListBean.DataBean> dataAllList = new ArrayList<>();

    /**
     * The base class is handed fragment_list, which provides every view bound in this class,
     * including the unused class-details header.
     */
    public MyPackageFragment() {
        super(R.layout.fragment_list);
    }


    /**
     * The status travels in the arguments Bundle because the system restores arguments, but not
     * fields, when it recreates the fragment.
     */
    public static MyPackageFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(KEY_STATUS, status);
        MyPackageFragment fragment = new MyPackageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initHead() {

        emptyView.setImageResource(R.drawable.ranking_icon_empty);
        contentView.setText(ResourceUtil.getString(R.string.my_address_empty));

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void initContent() {

        // This requires creation through newInstance: with no arguments Bundle set, getArguments()
        // returns null.
        status = getArguments().getString(KEY_STATUS);

        classDetailsLayout.setVisibility(View.GONE);

        initRecyclerView();

        // The first load is sent without the user-id check that refresh and load-more perform.
        getNewsList();

    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both lists are emptied before the request so the new response does not stack
                // onto the old rows. The null check is needed because a response with no data
                // leaves dataList null.
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                // A user id of 0 counts as signed out: no request is sent, the spinner is stopped,
                // and the adapter is emptied so stale rows disappear.
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getNewsList();
                } else {
                    recyclerView.refreshComplete();
                    adapter.initData(false);
                }

            }

            @Override
            public void onLoadMore() {

                // The request carries only the status, with no page or offset, so a load-more
                // fetches the same full list again.
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getNewsList();
                }
            }
        });
        // The adapter exists before getNewsList first runs, so the response callbacks always find
        // it set.
        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }


    private void getNewsList() {

        // There are three outcomes: onSuccess with a parsed bean, onError with an exception, and
        // onFailure with neither. Each stops the refresh indicator first so the header never keeps
        // spinning.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getTradeList(status), new ModelCallBack<MyTradeListBean>() {
            @Override
            public void onSuccess(MyTradeListBean myTradeListBean) {
                recyclerView.refreshComplete();
                // Only a non-null bean whose code equals this fixed string takes the data path.
                // Any other code, or a null bean, shows the error layout instead.
                if (myTradeListBean != null && "00000000".equals(myTradeListBean.getCode())) {

                    errorLayout.setVisibility(View.GONE);

                    dataList = myTradeListBean.getData();

                    if (dataList != null) {
                        if (dataList.size() > 0) {

                            emptyLayout.setVisibility(View.GONE);

                            recyclerView.refreshComplete();

                            // Because refresh cleared dataAllList, in the usual flow it ends up
                            // holding exactly this response's data.
                            dataAllList.addAll(dataList);

                            // The whole list arrives in one response, so further loading is
                            // switched off.
                            recyclerView.noMoreLoading();
                            // Clearing and then re-appending dataAllList rebuilds every row, and
                            // passing false means no footer row is added. notifyDataSetChanged
                            // then redraws everything regardless of the finer range notifications.
                            adapter.initData(false);
                            adapter.appendData(dataAllList);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty result still clears the old rows so the empty layout is not
                            // shown beside a stale list.
                            adapter.initData(false);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.initData(false);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }

                } else {

                    errorLayout.setVisibility(View.VISIBLE);

                    errorView.setText(ResourceUtil.getString(R.string.service_error));
                    // For example, a bean code of E1 is appended directly after the content text,
                    // while a null bean appends nothing.
                    errorContentView.setText(ResourceUtil.getString(R.string.service_error_content)
                            + (myTradeListBean != null ? myTradeListBean.getCode() : ""));
                    Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onError(Call call, Exception ce) {
                recyclerView.refreshComplete();

                errorLayout.setVisibility(View.VISIBLE);

                errorView.setText(ResourceUtil.getString(R.string.service_error));
                // The exception's toString, which is its class name plus its message, follows the
                // content text.
                errorContentView.setText(ResourceUtil.getString(R.string.service_error_content) + ce.toString());
                Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onFailure() {
                // Unlike onError, this path leaves the error layout hidden: only a toast appears
                // and the current list stays on screen.
                recyclerView.refreshComplete();
                Util.showToast(R.string.net_not_work);
            }
        });
    }


    @Override
    protected void initListener() {

    }

    /**
     * Keeps a flat list of typed rows in itemInfos and maps each row type to a view holder. Each
     * mutation method edits itemInfos and then sends the matching range notification, so
     * RecyclerView's animations line up with the list. With initData(false), getNewsList's path
     * produces only TYPE_NORMAL rows, and onCreateViewHolder inflates a holder only for that type.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * getItemViewType returns these codes, and their distinct values keep a separate recycling
         * pool for each row kind.
         */
        private final int TYPE_HEADER = 0x1000;
        private final int TYPE_NORMAL = 0x2000;
        private final int TYPE_FOOTER = 0x3000;
        private final int TYPE_EMPTY = 0x4000;

        /**
         * needFooter asks appendData to end the list with a footer row. hasFooter records that one
         * is present so the next append removes it first.
         */
        private boolean needFooter = false;
        private boolean hasFooter = false;

        public class MyItemInfo {
            int type;
            MyTradeListBean.DataBean dataBean;

            public MyItemInfo(int type, MyTradeListBean.DataBean dataBean) {
                this.type = type;
                this.dataBean = dataBean;
            }
        }

        private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

        public MyRecyclerAdapter() {
        }


        /**
         * Empties the rows and sets the footer policy. The count is read before clear so the
         * notification covers every old row: 5 rows give notifyItemRangeRemoved(0, 5).
         */
        public void initData(boolean needFooter) {
            this.needFooter = needFooter;
            this.hasFooter = false;
            int length = itemInfos.size();
            itemInfos.clear();
            notifyItemRangeRemoved(0, length);
        }

        /**
         * Any footer present is removed first so new rows land before it. Example: 3 data rows
         * plus a footer give size 4; the footer at 3 is removed, leaving originalEndIndex 3.
         * Appending 2 items then inserts range (3, 2), and with needFooter a new footer goes in at
         * index 5.
         */
        public void appendData(ArrayList<MyTradeListBean.DataBean> info) {
            int originalEndIndex = itemInfos.size();
            if (hasFooter) {

                itemInfos.remove(originalEndIndex - 1);
                notifyItemRemoved(originalEndIndex - 1);
                originalEndIndex--;
            }
            int length = info.size();
            for (int i = 0; i < length; i++) {
                itemInfos.add(new MyItemInfo(TYPE_NORMAL, info.get(i)));
            }
            notifyItemRangeInserted(originalEndIndex, length);
            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
                notifyItemInserted(itemInfos.size() - 1);
                this.hasFooter = true;
            }
        }

        /**
         * Requires at least one row, and removes the last row whatever its type.
         */
        public void removeFooter() {
            int index = itemInfos.size();
            itemInfos.remove(index - 1);
            notifyItemRemoved(index - 1);
        }

        /**
         * Swaps a present footer for a single empty-state row at the end.
         */
        public void appendEmptyView() {
            int originalEndIndex = itemInfos.size();
            if (hasFooter) {

                itemInfos.remove(originalEndIndex - 1);
                notifyItemRemoved(originalEndIndex - 1);
                originalEndIndex--;
            }
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemRangeInserted(originalEndIndex, 1);
        }

        @Override
        public int getItemViewType(int position) {
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder result = null;
            switch (viewType) {
                case TYPE_EMPTY:
                    break;
                case TYPE_HEADER:
                    break;
                case TYPE_NORMAL:
                    View normalView = inflater.inflate(R.layout.layout_my_package_item, parent, false);
                    result = new NormalViewHolder(normalView);
                    break;
                case TYPE_FOOTER:
                    break;
            }
            return result;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatch uses the holder's own type, which is the type onCreateViewHolder built it
            // for.
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case TYPE_EMPTY:
                    break;
                case TYPE_HEADER:
                    break;
                case TYPE_NORMAL:
                    ((NormalViewHolder) holder).setContent(itemInfos.get(position).dataBean);
                    break;
                case TYPE_FOOTER:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return itemInfos.size();
        }

        private class NormalViewHolder extends RecyclerView.ViewHolder {

            private TextView typeView;
            private TextView nameView;
            private TextView dateView;
            private MultiShapeView contentView;
            private TextView noView;
            private TextView copyView;
            /**
             * setContent stores the bean here so the copy click acts on the row currently bound to
             * this recycled holder.
             */
            private MyTradeListBean.DataBean dataBean;

            public NormalViewHolder(View itemView) {
                super(itemView);

                typeView = (TextView) itemView.findViewById(R.id.text_type);
                nameView = (TextView) itemView.findViewById(R.id.text_name);
                dateView = (TextView) itemView.findViewById(R.id.text_date);
                contentView = (MultiShapeView) itemView.findViewById(R.id.image_content);
                noView = (TextView) itemView.findViewById(R.id.text_no);
                copyView = (TextView) itemView.findViewById(R.id.text_copy);

                copyView.setOnClickListener(new OnItemClickListener());

            }

            /**
             * Image, type label and name are cleared when the row lacks them, so a recycled
             * holder shows nothing left over from the previous row.
             */
            public void setContent(MyTradeListBean.DataBean dataBean) {

                this.dataBean = dataBean;

                if (dataBean.getPicUrl() != null) {
                    Glide.with(MyPackageFragment.this.getActivity()).load(dataBean.getPicUrl()).into(contentView);
                } else {
                    Glide.with(MyPackageFragment.this.getActivity()).load((String) null).into(contentView);
                }

                // "change" and "lottery" each get their own text, color and background. Any other
                // activityType, including null, gets empty text and no background.
                if (TextUtils.equals(dataBean.getActivityType(), "change")) {
                    typeView.setTextColor(ResourceUtil.getColor(R.color.color_ac64ec));
                    typeView.setText(ResourceUtil.getString(R.string.my_change));
                    typeView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_f1e2ff_10));

                } else if (TextUtils.equals(dataBean.getActivityType(), "lottery")) {
                    typeView.setText(ResourceUtil.getString(R.string.my_lottery));
                    typeView.setTextColor(ResourceUtil.getColor(R.color.base));
                    typeView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffd7ad_10));
                } else {
                    typeView.setText("");
                    typeView.setBackground(null);
                }

                dateView.setText(DateUtils.getDateToString2(dataBean.getOrderTime()));

                if (dataBean.getItemName() != null && dataBean.getItemName().length() > 0) {
                    nameView.setText(dataBean.getItemName());
                } else {
                    nameView.setText("");
                }

                // The tracking line and copy button appear only when both courier and number are
                // non-empty; a company with a null number hides both. The text joins the two parts
                // with two spaces.
                if (dataBean.getDeliveryCompany() != null && dataBean.getDeliveryCompany().length() > 0
                        && dataBean.getDeliveryNum() != null && dataBean.getDeliveryNum().length() > 0) {

                    noView.setVisibility(View.VISIBLE);
                    copyView.setVisibility(View.VISIBLE);

                    noView.setText(dataBean.getDeliveryCompany() + "  " + dataBean.getDeliveryNum());
                } else {
                    noView.setVisibility(View.GONE);
                    copyView.setVisibility(View.GONE);
                }

            }

            @NBSInstrumented
            private class OnItemClickListener implements View.OnClickListener {

                @Override
                public void onClick(View view) {
                    // The enter and exit calls bracket the handler for the instrumentation agent,
                    // so exit comes after the copy and toast.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Only the delivery number is copied, not the company shown beside it.
                    CopyBoard.copy(dataBean.getDeliveryNum(), getActivity());
                    Util.showToast(ResourceUtil.getString(R.string.copy_success));
                    NBSActionInstrumentation.onClickEventExit();
                }
            }
        }

        private class EmptyItemHolder extends RecyclerView.ViewHolder {

            public EmptyItemHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
