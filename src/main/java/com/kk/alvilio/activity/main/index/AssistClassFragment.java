/*
 * Shows a paged list of assist public classes from the server, filtered by the status string the
 * fragment was created with, and lets the user open a class or sign up for it. Loads go through
 * getPublicClassList, which adds each filtered page to dataAllList and rebuilds the adapter rows
 * from that whole list. Pull-to-refresh, the retry text and a RESULT_OK from the detail screen all
 * clear both lists and set pageNum back to 1 before reloading; load-more only advances pageNum.
 * Each row's holder decides its date, level, tag and booking state from its DataBean. The sign-up
 * button then runs through a chain of checks: a bound email or phone, a share step for status "2",
 * free places, and remaining class time.
 */
package com.kk.alvilio.activity.main.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventMainTo2Bean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.invite.GrowthSystemInviteActivity;
import com.kk.alvilio.activity.main.dialog.BindCallBackListener;
import com.kk.alvilio.activity.main.dialog.BindPhoneDialog;
import com.kk.alvilio.activity.main.dialog.DeleteAccountDialog;
import com.kk.alvilio.activity.main.dialog.SelectAccountDialog;
import com.kk.alvilio.activity.publicclass.AppointShareDialog;
import com.kk.alvilio.activity.publicclass.PublicClassDetailsActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.CustomDialog;
import com.kk.alvilio.view.ScaleImageView;
import com.kk.alvilio.wxapi.WeChatSubscreibeMessageActivity;
import com.alvilio.baselibs.model.bean.AppointLessonBean;
import com.alvilio.baselibs.model.bean.GetPublicClassListGsonBean;
import com.alvilio.baselibs.model.bean.GetShareInfoGsonBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.enums.LessonType;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.utils.ZxingUtils;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 助教公开课
 */
public class AssistClassFragment extends BaseFragment {
    /**
     * Argument key for the status string. newInstance writes it and initContent reads it back.
     * Every request passes it through Integer.parseInt, so a non-numeric status makes that call
     * throw NumberFormatException.
     */
    private static final String KEY_STATUS = "status";
    /**
     * Page size sent as the second paging argument of each list request. It is also how many rows
     * one load-more call can add before filtering.
     */
    private static final int OFF_SET = 10;//每页获取条目数量
    /**
     * Request code for the detail screen started from a row click. Only a RESULT_OK carrying this
     * code triggers a full reload in onActivityResult.
     */
    private static final int REQUESTCODE_CLASS_DETAIL = 10;

    //上一页传过来的类型
    private String status = "";
    /**
     * One-based page index sent with each request. onRefresh, the retry click and onActivityResult
     * set it back to 1, and onLoadMore raises it by one before requesting.
     */
    private int pageNum = 1;

    @BindView(R.id.xrv_android)
    XRecyclerView recyclerView;
    @BindView(R.id.layout_no_subject_empty)
    RelativeLayout emptyLayout;
    @BindView(R.id.text_no_subject_content)
    TextView contentView;
    /**
     * Holds the list and is always shown or hidden opposite layoutError. onResume also uses its
     * window token to hide the keyboard.
     */
    @BindView(R.id.layout_content)
    ViewGroup contentLayout;
    /**
     * Error layout shown when there is no network or a list request fails. Only the retry click
     * and a request that passes the network check hide it again.
     */
    @BindView(R.id.layout_404)
    LinearLayout layoutError;
    @BindView(R.id.text_refresh)
    TextView refreshTextView;

    /**
     * Dialogs are kept in fields so a repeated click can see whether one is already showing.
     * customDialog is created anew on every class-time check that finds valid periods.
     */
    private CustomDialog customDialog;
    /**
     * Checked on each sign-up click without a bound email or phone. While it is showing, a second
     * click returns without building another.
     */
    private BindPhoneDialog bindPhoneDialog;
    private DeleteAccountDialog deleteAccountDialog;
    private SelectAccountDialog selectAccountDialog;

    private LinearLayoutManager layoutManager;
    private MyRecyclerAdapter adapter;
    /**
     * All filtered rows loaded since the last reset, across pages. The adapter's rows are rebuilt
     * from this list after every successful page, so clearing it is what starts a fresh listing.
     */
    private List<GetPublicClassListGsonBean.DataBean> dataAllList = new ArrayList<>();
    /**
     * Holds only the latest response page and is replaced by bean.getData() on each success. It
     * can therefore be null, which is why every reset path null-checks it before clear().
     */
    private List<GetPublicClassListGsonBean.DataBean> dataList = new ArrayList<>();

    /**
     * Passes the layout resource to BaseFragment, which the bound views are looked up from.
     */
    public AssistClassFragment() {
        super(R.layout.fragment_public_class);
    }

    /**
     * Factory that stores the status in the fragment's arguments bundle. The platform keeps
     * arguments across fragment re-creation, so initContent can always read the value back.
     */
    public static AssistClassFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(KEY_STATUS, status);
        AssistClassFragment fragment = new AssistClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initHead() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initContent() {
        // Requires arguments set by newInstance. A fragment built with the bare constructor has
        // null arguments, and this line then throws NullPointerException.
        status = getArguments().getString(KEY_STATUS);
        initRecyclerView();

        // Retry handler on the error layout. It hides the error and runs the same reset-and-reload
        // sequence as pull-to-refresh.
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                layoutError.setVisibility(View.GONE);
                // Both lists are emptied before reloading page 1 so the new rows do not pile up
                // behind the old ones in dataAllList.
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                // When the cached user id is 0 no request is sent. The error layout stays hidden,
                // and the list keeps whatever rows the adapter already holds.
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getPublicClassList();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    //恢复时收起软键盘
    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard on every resume, using contentLayout's window token. isActive()
        // is checked first so the hide call is only made when an input method is active.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(contentLayout.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The detail screen is started with REQUESTCODE_CLASS_DETAIL. Any other request code, or a
        // result other than RESULT_OK, leaves the list untouched.
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult :" + requestCode + "," + resultCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_CLASS_DETAIL:
                    dataAllList.clear();
                    if (dataList != null) {
                        dataList.clear();
                    }
                    // Same reset as a pull-to-refresh: page 1, empty lists, then a new request if
                    // the user id is not 0. This lets changes made on the detail screen show up in
                    // the list.
                    pageNum = 1;
                    if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                        getPublicClassList();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void initRecyclerView() {

        // A vertical LinearLayoutManager built on the application context. It is attached before
        // the adapter is set.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // XRecyclerView calls onRefresh on a pull-down and onLoadMore on reaching the end. Both go
        // through getPublicClassList, which calls refreshComplete when it succeeds or finds no
        // network.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh drops every loaded page and starts again from page 1. Without the
                // clear, dataAllList would hold the old rows plus page 1 a second time.
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getPublicClassList();
                }
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request. Each load-more then asks for the
                // next page and appends its filtered rows to dataAllList.
                pageNum += 1;
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getPublicClassList();
                }
            }
        });
        // The adapter starts with no rows. Rows appear only after the first successful page calls
        // initData and appendData.
        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only ever shows the empty layout; a false argument changes nothing. The empty layout is
     * hidden instead at the start of each request in getPublicClassList.
     */
    private void setEmptyView(boolean isShow) {
        if (isShow) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initLogic() {
        // First load when the fragment's logic starts. pageNum is still 1 here, and the user-id
        // check inside getPublicClassList still decides whether a request goes out.
        getPublicClassList();
    }

    private void getPublicClassList() {
        Log.d(">>getPublicClassList");
        // With no network the request is skipped altogether. refreshComplete stops any pull-down
        // spinner, and the error layout replaces the content.
        if (NetUtils.getNetworkState(getActivity()) == Util.NET_TYPE_NONE) {
            recyclerView.refreshComplete();
            layoutError.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            layoutError.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // A cached user id of 0 leaves the content visible but sends nothing. The empty layout
            // is hidden only when a request is actually about to go out.
            if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                emptyLayout.setVisibility(View.GONE);
                // Sends page, page size and the parsed status. The callbacks run after the
                // response and update the views and lists that this fragment owns.
                OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getPublicClassList(pageNum, OFF_SET, Integer.parseInt(status)), new ModelCallBack<GetPublicClassListGsonBean>() {

                    @Override
                    public void onSuccess(GetPublicClassListGsonBean bean) {
                        // Only code "00000000" counts as success. Any other code changes nothing
                        // else on screen.
                        recyclerView.refreshComplete();
                        if (TextUtils.equals("00000000", bean.getCode())) {

                            // Rows without lessonInfo are dropped before anything is shown.
                            // Because of this, every row the adapter binds has a non-null
                            // lessonInfo, which later code relies on. Example: a page of 10 with 2
                            // such rows adds 8.
                            dataList = bean.getData();
                            if (dataList != null) {
                                Iterator<GetPublicClassListGsonBean.DataBean> iterator = dataList.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().getLessonInfo() == null) {
                                        iterator.remove();
                                    }
                                }
                                // A page that is empty after filtering shows the empty layout
                                // only when no earlier page is loaded.
                                if (dataList.size() > 0) {
                                    dataAllList.addAll(dataList);
                                    // Stops load-more once the accumulated count reaches the
                                    // server total. Example: with total 23 and pages of 10, 10 and
                                    // 3 rows, dataAllList reaches 23 after the third page and
                                    // noMoreLoading is called.
                                    if (dataAllList.size() >= bean.getTotal()) {
                                        recyclerView.noMoreLoading();
                                    }
                                    //有数据，初始化adapter
                                    adapter.initData(false);
                                    adapter.appendData(dataAllList);
                                    Log.d("appendData:" + String.valueOf(dataAllList));
                                    if (adapter != null) {
                                        // A full notifyDataSetChanged follows the range
                                        // notifications from initData and appendData, so the
                                        // RecyclerView rebinds every row from the new itemInfos.
                                        adapter.notifyDataSetChanged();
                                    }
                                } else if (dataAllList.size() <= 0) {
                                    setEmptyView(true);
                                }
                            } else {
                                // A null data list from the server is treated like an empty page.
                                // The empty layout appears only when nothing has been loaded
                                // before.
                                if (dataAllList == null || dataAllList.size() <= 0) {
                                    setEmptyView(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        // A failed request swaps the content for the error layout and shows the
                        // network toast. The lists and pageNum are left as they were.
                        layoutError.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A transport error is handled the same way as onFailure: error layout,
                        // hidden content and the network toast.
                        layoutError.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }
                });
            }
        }


    }

    /**
     * Turns a level number into its decimal text, which is appended after the fit_level string in
     * the level label.
     */
    private String getLevelString(int level) {
        return level + "";
    }

    /**
     * Adapter whose rows live in itemInfos, each tagged with a view type. The fragment only ever
     * adds TYPE_NORMAL rows through appendData with needFooter false.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The view-type values live only in this adapter. They are separate from the lesson-type
         * constants of the same names declared inside NormalViewHolder.
         */
        private static final int TYPE_HEADER = 0x1000;
        private static final int TYPE_NORMAL = 0x2000;
        private static final int TYPE_FOOTER = 0x3000;
        private static final int TYPE_EMPTY = 0x4000;

        /**
         * needFooter asks appendData to end the rows with a footer. hasFooter records that the
         * last row currently is that footer, so the next append or empty row removes it first.
         */
        private boolean needFooter = false;
        private boolean hasFooter = false;

        /**
         * Backing list for positions. getItemCount, getItemViewType and onBindViewHolder all read
         * it by the same index.
         */
        private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

        /**
         * Clears every row and reports the removed range to the RecyclerView. It also sets the
         * footer mode for the next appendData call.
         */
        public void initData(boolean needFooter) {
            this.needFooter = needFooter;
            hasFooter = false;
            int lastPos = itemInfos.size();
            itemInfos.clear();
            this.notifyItemRangeRemoved(0, lastPos);
        }

        public void appendData(List<GetPublicClassListGsonBean.DataBean> list) {
            // Appends a data list after removing a trailing footer. Example: 3 data rows plus a
            // footer gives lastPos 4; the footer at index 3 is removed, lastPos drops to 3, and
            // the new rows start at index 3.
            int lastPos = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(lastPos - 1);
                this.notifyItemRemoved(lastPos - 1);
                lastPos--;
            }
            int dataCount = list.size();
            for (int i = 0; i < dataCount; i++) {
                itemInfos.add(new MyItemInfo(TYPE_NORMAL, list.get(i)));
            }
            this.notifyItemRangeInserted(lastPos + 1, dataCount);
            // When a footer is wanted it is appended after the data rows. hasFooter is set so the
            // next append removes it first.
            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
                this.notifyItemInserted(itemInfos.size() - 1);
                hasFooter = true;
            }
        }

        /**
         * 删除FOOTER
         */
        public void removeFooter() {
            // Removes the last row of itemInfos, whichever type it holds, and reports that single
            // removal. On an empty list, remove(-1) throws IndexOutOfBoundsException.
            int lastPos = itemInfos.size();
            itemInfos.remove(lastPos - 1);
            this.notifyItemRemoved(lastPos - 1);
        }

        public void appendEmptyView() {
            // Adds one TYPE_EMPTY row at the end, after first removing a trailing footer the same
            // way appendData does.
            int lastPos = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(lastPos - 1);
                this.notifyItemRemoved(lastPos - 1);
                lastPos--;
            }
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            this.notifyItemRangeInserted(lastPos, 1);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type comes from the stored MyItemInfo, so each row's kind is fixed when it
            // is appended.
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView;
            // Only TYPE_NORMAL inflates a layout and returns a holder. Every other type returns
            // null from this method.
            switch (viewType) {
                case TYPE_HEADER:
                    return null;
                case TYPE_NORMAL:
                    itemView = inflater.inflate(R.layout.layout_public_class_item, parent, false);
                    return new MyRecyclerAdapter.NormalViewHolder(itemView);
                case TYPE_FOOTER:
                    return null;
                case TYPE_EMPTY:
                    return null;
                default:
                    return null;

            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only normal rows bind data. The adapter position is passed as the index that the row
            // click later sends to the detail screen.
            switch (holder.getItemViewType()) {
                case TYPE_HEADER:
                    break;
                case TYPE_NORMAL:
                    MyRecyclerAdapter.NormalViewHolder nHolder = (MyRecyclerAdapter.NormalViewHolder) holder;
                    nHolder.setContent(itemInfos.get(position).orderLessonListBean, position);
                    break;
                case TYPE_FOOTER:
                    break;
                case TYPE_EMPTY:
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return itemInfos.size();
        }

        private class EmptyItemHolder extends RecyclerView.ViewHolder {

            public EmptyItemHolder(View itemView) {
                super(itemView);
            }
        }

        @NBSInstrumented
        private class NormalViewHolder extends RecyclerView.ViewHolder {
            /**
             * Lesson-type values compared with lessonType and internalType. Inside this class they
             * hide the adapter's constants, so TYPE_NORMAL here is 1 and TYPE_PUBLIC is 2.
             */
            private static final int TYPE_NORMAL = 1;
            private static final int TYPE_PUBLIC = 2;
            private static final int TYPE_DEBUG = 3;
            private static final int TYPE_AUDITION = 4;

            private TextView dateTextView;
            private TextView accountTextView;
            private ImageView accountImageView;
            private TextView titleTextView;
            private TextView descTextView1;
            private TextView descTextView2;
            private TextView appointTextView;
            private TextView stateTextView;
            private ScaleImageView contentImageView;
            /**
             * Adapter position at the last bind. It is sent as the "index" extra when the row
             * opens the detail screen.
             */
            private int index;
            /**
             * Bean of the row bound last. When a view is recycled this is replaced, so later
             * clicks and shares act on the new row.
             */
            private GetPublicClassListGsonBean.DataBean orderLessonListBean;

            /**
             * Cached share image for this row. It is cleared on each bind, so a recycled holder
             * never shares an earlier row's poster.
             */
            private UMImage umImg;

            public NormalViewHolder(View itemView) {
                super(itemView);

                dateTextView = (TextView) itemView.findViewById(R.id.text_public_class_item_time);
                accountTextView = (TextView) itemView.findViewById(R.id.text_layout_public_class_item_account);
                accountImageView = (ImageView) itemView.findViewById(R.id.image_public_class_item_account);
                titleTextView = (TextView) itemView.findViewById(R.id.text_public_class_item_title);
                descTextView1 = (TextView) itemView.findViewById(R.id.text_public_class_item_desc1);
                descTextView2 = (TextView) itemView.findViewById(R.id.text_public_class_item_desc2);
                appointTextView = (TextView) itemView.findViewById(R.id.text_public_class_item_appoint);
                stateTextView = (TextView) itemView.findViewById(R.id.text_public_class_item_state);
                contentImageView = (ScaleImageView) itemView.findViewById(R.id.image_public_class_item_content);

                // One item listener per holder. It reads orderLessonListBean when clicked, so it
                // never needs to be replaced on rebind.
                itemView.setOnClickListener(new OnItemClickListener());
            }

            public void setContent(final GetPublicClassListGsonBean.DataBean orderLessonListBean, int index) {
                this.orderLessonListBean = orderLessonListBean;
                this.index = index;
                umImg = null;
                // A negative begin time leaves the date blank. Otherwise the text is the
                // month-day, the weekday and the hour-minute of the same timestamp, with a space
                // before the time.
                if (orderLessonListBean.getBeginTime() >= 0) {
                    dateTextView.setText(DateUtils.getLongToDateMMdd(orderLessonListBean.getBeginTime()) + DateUtils.getWeekOfDate(new Date(orderLessonListBean.getBeginTime())) + " " + DateUtils.getLongToDateHHMM(orderLessonListBean.getBeginTime()));
                } else {
                    dateTextView.setText("");
                }
                // Sign-up count text: the order number followed by the participate_in string.
                accountTextView.setText(orderLessonListBean.getOrderNum() + ResourceUtil.getString(R.string.participate_in));
                if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getLessonName() != null) {
                    titleTextView.setText(orderLessonListBean.getLessonInfo().getLessonName());
                } else {
                    titleTextView.setText("");
                }

                // The tag starts hidden on every bind. Only publishType 2 with lessonType 2 shows
                // it, so a recycled view never keeps an old tag.
                descTextView1.setVisibility(View.GONE);
                switch (orderLessonListBean.getPublishType()) {
                    case 2:
                        //公开课
                        if (orderLessonListBean.getLessonInfo().getLessonType() == TYPE_PUBLIC) {
                            descTextView1.setVisibility(View.VISIBLE);
                            // internalType 1 gives the boutique style: purple stroke background,
                            // purple text and the boutique_class label. Any other value gives the
                            // grey open_class style.
                            if (orderLessonListBean.getLessonInfo().getInternalType() == 1) {
                                // View.setBackground only exists from API 16 (JELLY_BEAN), so
                                // older devices use the deprecated setBackgroundDrawable with the
                                // same drawable.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    descTextView1.setBackground(getResources().getDrawable(R.drawable.bg_white_corner_11_stroke_1_c584ff));
                                } else {
                                    descTextView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_corner_11_stroke_1_c584ff));
                                }
                                descTextView1.setTextColor(getResources().getColor(R.color.C584FF));
                                descTextView1.setText(getString(R.string.boutique_class));
                            } else {
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    descTextView1.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_12));
                                } else {
                                    descTextView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_corner_12));
                                }
                                descTextView1.setTextColor(getResources().getColor(R.color.B3C2FF));
                                descTextView1.setText(getString(R.string.open_class));
                            }
                        }
                        break;
                    default:
                        break;
                }
                if (orderLessonListBean.getLessonInfo() != null) {
                    // The level label needs both bounds above 0. Example: min 3 and max 3 shows
                    // fit_level + "3"; min 2 and max 4 shows fit_level + "2~4". Otherwise the
                    // label is hidden and emptied.
                    if (orderLessonListBean.getLessonInfo().getMaxLevel() > 0 && orderLessonListBean.getLessonInfo().getMinLevel() > 0) {
                        if (orderLessonListBean.getLessonInfo().getMaxLevel() == orderLessonListBean.getLessonInfo().getMinLevel()) {
                            descTextView2.setVisibility(View.VISIBLE);
                            descTextView2.setText(ResourceUtil.getString(R.string.fit_level) + getLevelString(orderLessonListBean.getLessonInfo().getMinLevel()));
                        } else {
                            descTextView2.setVisibility(View.VISIBLE);
                            descTextView2.setText(ResourceUtil.getString(R.string.fit_level) + getLevelString(orderLessonListBean.getLessonInfo().getMinLevel()) + "~" + getLevelString(orderLessonListBean.getLessonInfo().getMaxLevel()));
                        }
                    } else {
                        descTextView2.setVisibility(View.GONE);
                        descTextView2.setText("");
                    }
                } else {
                    descTextView2.setVisibility(View.GONE);
                    descTextView2.setText("");
                }

                // When the current time, compared with seconds ignored, is after endTime, the row
                // is shown as over with grey text and the button hidden, whatever lessonState
                // says.
                if (DateUtils.compareIgnoreSecond(new Date(System.currentTimeMillis()), new Date(orderLessonListBean.getEndTime())) > 0) {
                    stateTextView.setText(ResourceUtil.getString(R.string.over));
                    stateTextView.setVisibility(View.VISIBLE);
                    appointTextView.setVisibility(View.GONE);
                    stateTextView.setTextColor(ResourceUtil.getColor(R.color.font_gray6));
                    accountTextView.setTextColor(ResourceUtil.getColor(R.color.font_gray6));
                    accountImageView.setImageResource(R.drawable.public_class_account_gray);
                    appointTextView.setEnabled(true);
                } else {
                    Log.d("orderLessonListBean:" + orderLessonListBean.toString());
                    // The result of DateUtils.getAdd1515MinsBoolean for begin time and now picks
                    // this branch, but only when lessonState is neither 1 nor 2. It takes priority
                    // over the in-progress and ended branches below.
                    if (DateUtils.getAdd1515MinsBoolean(orderLessonListBean.getBeginTime(), System.currentTimeMillis())
                            && orderLessonListBean.getLessonState() != 2 && orderLessonListBean.getLessonState() != 1) {
                        // isOrder 1 means already booked: the state label shows appoint_success
                        // and the button is hidden. Otherwise the button shows with the ffb398
                        // background and is disabled.
                        if (orderLessonListBean.getIsOrder() == 1) {
                            appointTextView.setEnabled(true);
                            stateTextView.setText(ResourceUtil.getString(R.string.appoint_success));
                            appointTextView.setVisibility(View.GONE);
                            appointTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_28));
                            stateTextView.setVisibility(View.VISIBLE);
                        } else {
                            appointTextView.setVisibility(View.VISIBLE);
                            appointTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffb398_corner_28));
                            appointTextView.setEnabled(false);
                            stateTextView.setVisibility(View.GONE);
                        }
                    } else if (orderLessonListBean.getLessonState() == 1) {
                        //正在上课
                        stateTextView.setText(ResourceUtil.getString(R.string.having_class_2));
                        stateTextView.setVisibility(View.VISIBLE);
                        appointTextView.setVisibility(View.GONE);
                        stateTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        accountTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        accountImageView.setImageResource(R.drawable.public_class_account_red_enroll);
                        appointTextView.setEnabled(true);
                        appointTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_28));
                    } else if (orderLessonListBean.getLessonState() == 2) {
                        //已结束
                        stateTextView.setText(ResourceUtil.getString(R.string.over));
                        stateTextView.setVisibility(View.VISIBLE);
                        appointTextView.setVisibility(View.GONE);
                        stateTextView.setTextColor(getResources().getColor(R.color.font_gray6));
                        accountTextView.setTextColor(getResources().getColor(R.color.font_gray6));
                        accountImageView.setImageResource(R.drawable.public_class_account_gray);
                        appointTextView.setEnabled(true);
                        appointTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_28));
                    } else {
                        //未开始
                        accountImageView.setImageResource(R.drawable.public_class_account_red_enroll);
                        stateTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        accountTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        if (orderLessonListBean.getIsOrder() == 1) {
                            appointTextView.setEnabled(true);
                            stateTextView.setText(ResourceUtil.getString(R.string.appoint_success));
                            appointTextView.setVisibility(View.GONE);
                            appointTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_28));
                            stateTextView.setVisibility(View.VISIBLE);
                        } else {
                            appointTextView.setEnabled(true);
                            stateTextView.setVisibility(View.GONE);
                            appointTextView.setVisibility(View.VISIBLE);
                            appointTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_28));
                        }
                    }
                }

                // With a lesson image URL, Glide loads it into the row, caching the source data on
                // disk. Without one, the default item drawable is set directly.
                if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getLessonUrl() != null) {
                    Glide.with(AssistClassFragment.this.getActivity())
                            .load(orderLessonListBean.getLessonInfo().getLessonUrl())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(contentImageView);
                } else {
                    contentImageView.setImageResource(R.drawable.unite_item_default);
                }

                // A new appoint listener is set on every bind. Its handler reads the holder's
                // current bean field when clicked.
                appointTextView.setOnClickListener(new OnAppointClickListener());
            }

            @NBSInstrumented
            private class OnAppointClickListener implements View.OnClickListener {
                @Override
                public void onClick(View v) {
                    // Each return path calls onClickEventExit before leaving, so every
                    // instrumentation enter is matched by an exit.
                    NBSActionInstrumentation.onClickEventEnter(v, this);

                    // With both email and phone empty the user is sent to the bind dialog, and no
                    // booking is tried on this click.
                    if (TextUtils.isEmpty(CommCache.getUserInfo().getEmail()) && TextUtils.isEmpty(CommCache.getUserInfo().getPhoneNum())) {
                        if (bindPhoneDialog != null && bindPhoneDialog.isShowing()) {
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        // A new bind dialog is created for each such click and stored so the
                        // isShowing guard above can see it.
                        bindPhoneDialog = new BindPhoneDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, 2);
                        bindPhoneDialog.setBindCallBackListener(new BindCallBackListener() {
                            @Override
                            public void goLogin() {
                                // These four steps close the invite screen, drop the WeChat
                                // authorization, set the cached profession to -1 and post
                                // EventMainTo2Bean(EVENT_MAIN_LOGIN, true). The same steps repeat in
                                // the delete and select callbacks.
                                MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                                CommCache.commitInteger("growth_bb_Profession", -1);
                                EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                            }

                            @Override
                            public void weChatLoginNext(String verifyCode, String phoneNum, boolean isDeleteAccount) {
                                // isDeleteAccount picks the delete-account dialog, otherwise the
                                // select-account dialog. Both are given a 290 dp width after
                                // show().
                                if (isDeleteAccount) {
                                    if (selectAccountDialog != null && selectAccountDialog.isShowing()) {
                                        return;
                                    }
                                    deleteAccountDialog = new DeleteAccountDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, new DeleteAccountDialog.DeleteSuccessCallBack() {
                                        @Override
                                        public void onDeleteSuccess() {
                                            MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                                            CommCache.commitInteger("growth_bb_Profession", -1);
                                            EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                        }

                                        @Override
                                        public void needRefreshState() {
                                        }
                                    });
                                    deleteAccountDialog.setData(verifyCode, phoneNum, "", "");
                                    deleteAccountDialog.show();
                                    Util.setDialogWidth(deleteAccountDialog, Util.dip2px(290));
                                } else {
                                    if (selectAccountDialog != null && selectAccountDialog.isShowing()) {
                                        return;
                                    }
                                    selectAccountDialog = new SelectAccountDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, new SelectAccountDialog.SelectCallBack() {
                                        @Override
                                        public void onSelectSuccess() {
                                            MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                                            CommCache.commitInteger("growth_bb_Profession", -1);
                                            EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                        }

                                        @Override
                                        public void needRefreshState() {

                                        }
                                    });
                                    selectAccountDialog.setData(verifyCode, phoneNum, "", "");
                                    selectAccountDialog.show();
                                    Util.setDialogWidth(selectAccountDialog, Util.dip2px(290));
                                }
                            }

                            @Override
                            public void phoneLoginNext(String weChatName, String headImgUrl, boolean canDel) {

                            }
                        });
                        bindPhoneDialog.show();
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    Log.d("status = " + status);

                    Log.d("usertype:" + CommCache.getUserInfo().getStudentInfo().getUserType());
                    // For status "2" and a student userType of 0 or less, the click only opens the
                    // share dialog. Choosing share there calls appointShare; no booking request is
                    // sent.
                    if ("2".equals(status) && CommCache.getUserInfo().getStudentInfo().getUserType() <= 0) {
                        //需要先分享
                        AppointShareDialog appointShareDialog = new AppointShareDialog(getActivity());
                        appointShareDialog.setShareListener(new AppointShareDialog.ShareListener() {
                            @Override
                            public void onShare() {
                                appointShare();
                            }
                        });
                        appointShareDialog.show();
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // The class must not be full and its state must not be 2. Example: maxNum 30
                    // with orderNum 30 shows the appoint_full toast instead of booking.
                    if (orderLessonListBean.getOrderNum() != orderLessonListBean.getMaxNum() && orderLessonListBean.getState() != 2) {

                        // internalType 1 first checks the user's remaining class time, while
                        // internalType 2 books straight away. Any other internalType does nothing
                        // except close the instrumentation.
                        if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getInternalType() == TYPE_NORMAL) {
                            checkUserHaveClassTime();
                        } else if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getInternalType() == TYPE_PUBLIC) {
                            appointLesson();
                        }
                    } else {
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.appoint_full), Toast.LENGTH_SHORT);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }

            /**
             * Shares the cached image to WeChat Moments. Without one, it builds the image first;
             * the build calls back here with needShowShareDlg true, and umImg is then set, so the
             * second call shares.
             */
            private void appointShare() {
                if (umImg != null) {
                    Log.d("go weixinCircleShare");
                    ShareManager.getInstance().share(getActivity(), "", umImg, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                } else {
                    prepareAppointShareBitmap(true);
                }
            }

            /**
             * Share callbacks. Only a successful result records anything with the server; errors
             * and cancels just show a long toast.
             */
            private UMShareListener shareListener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // Platform codes sent to recordShareTimes: WEIXIN 1, QQ 2, SINA 3,
                    // WEIXIN_CIRCLE 4, QZONE 5. Any other platform records nothing.
                    switch (share_media) {
                        case SINA:
                            recordShareTimes(3);
                            break;
                        case WEIXIN_CIRCLE:
                            recordShareTimes(4);
                            break;
                        case WEIXIN:
                            recordShareTimes(1);
                            break;
                        case QQ:
                            recordShareTimes(2);
                            break;
                        case QZONE:
                            recordShareTimes(5);
                            break;
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    // The error toast appends the throwable's message to the share_error string.
                    Util.showToast(getResources().getString(R.string.share_error) + throwable.getMessage(), Toast.LENGTH_LONG);
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    Util.showToast(getResources().getString(R.string.share_cancle), Toast.LENGTH_LONG);
                }
            };

            /**
             * Builds the URL encoded in the share QR code. internalType 2 uses share type 40054,
             * any other internalType 40053, and a missing lessonInfo leaves 0.
             */
            private String getShareUrl() {
                int shareType = 0;
                if (orderLessonListBean.getLessonInfo() != null) {
                    shareType = orderLessonListBean.getLessonInfo().getInternalType() == 2 ? 40054 : 40053;
                }
                return ApiConfig.getPublicClassShareUrl(orderLessonListBean != null ? orderLessonListBean.getPeriodId() : 0, shareType);
            }


            /**
             * Builds umImg from the lesson poster with a QR code drawn on it. When the poster URL
             * is empty or fails to load, the bundled default image is used, so umImg is set either
             * way once lessonInfo exists.
             */
            private void prepareAppointShareBitmap(final boolean needShowShareDlg) {
                Log.d("prepareShareBitmap");
                if (orderLessonListBean != null && orderLessonListBean.getLessonInfo() != null) {
                    String url = orderLessonListBean.getLessonInfo().getPosterUrl();
                    if (TextUtils.isEmpty(url)) {
                        //背景图不存在，直接生成默认图片
                        prepareDef();
                        if (needShowShareDlg) {
                            appointShare();
                        }
                    } else {
                        // Glide is given the application instance, so the load is tied to the
                        // application's lifecycle rather than the fragment's, and the callback can
                        // still run after the fragment is gone.
                        Glide.with(MyApplication.getApplicationInstance())
                                .load(url)
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        Log.d("prepareShareBitmap , onResourceReady " + resource.getWidth() + "x" + resource.getHeight());
                                        //背景图与二维码组合
                                        int codePosition = orderLessonListBean.getLessonInfo().getCodePosition();
                                        // needCopy false draws the code straight onto the bitmap
                                        // Glide delivered, without copying it first.
                                        umImg = new UMImage(getActivity(), mergeBitmap(resource, codePosition, false));
                                        if (needShowShareDlg) {
                                            appointShare();
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        //获取不到图片，直接生成默认图片
                                        prepareDef();
                                        if (needShowShareDlg) {
                                            appointShare();
                                        }
                                    }
                                });
                    }
                }

            }

            /**
             * 根据背景图尺寸缩放二维码
             *
             * @param photo        背景图
             * @param codePosition 二维码位置
             * @param needCopy     是否在可修改的副本上绘制
             * @return 合成后的图片
             */
            private Bitmap mergeBitmap(Bitmap photo, int codePosition, boolean needCopy) {
                //按1080宽的背景图比例计算二维码坐标
                int left = (int) ((250 * (codePosition - 1) + 90f + 75f) / 1080f * photo.getWidth());
                // The left offset is scaled from a 1080-wide layout in 250 px slots starting at
                // 165. Example: width 1080, codePosition 2 gives left 415; position 1 gives 165.
                // The top sits at 0.8229167 of the height, about 1580 for a 1920-high image.
                int top = (int) (photo.getHeight() * 0.8229167f);
                Log.d("left : " + left + " , top:" + top);
                Bitmap image = null;
                // Canvas needs a mutable bitmap. Resource decoding returns an immutable one by
                // default, so the default images are first copied as mutable ARGB_8888.
                if (needCopy) {
                    image = photo.copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    image = photo;
                }
                Canvas cvs = new Canvas(image);
                // The code side is 250/1080 of the image width, about 250 px on a 1080-wide image,
                // so it keeps the same share of the width at any width.
                int codeWidth = (int) (photo.getWidth() * 0.23148148f);//250;
                // The QR code encodes getShareUrl for this row. It is drawn at the computed corner
                // with no Paint, and the merged image is returned.
                Bitmap bp = ZxingUtils.create2DCode(getShareUrl(), codeWidth, codeWidth);
                cvs.drawBitmap(bp, left, top, null);
                return image;
            }

            /**
             * 当分享页无法获取后台的分享背景图时，使用这默认的
             */
            private void prepareDef() {
                // internalType 2 uses the public-class default image, anything else the boutique
                // one. Both put the code in slot 2 on a mutable copy.
                Bitmap bitmap = orderLessonListBean.getLessonInfo().getInternalType() == TYPE_PUBLIC ? NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.public_class_detail_share_def) : NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.boutique_class_detail_share_def);
                umImg = new UMImage(getActivity(), mergeBitmap(bitmap, 2, true));
            }

            /**
             * Reports one successful share to the server. classType is 8 for internalType 2 and 9
             * otherwise, and the response only writes a log line.
             */
            private void recordShareTimes(int sharePlatform) {
                if (orderLessonListBean == null) {
                    return;
                }
                int classType = orderLessonListBean.getLessonInfo().getInternalType() == 2 ? 8 : 9;
                String url = HttpRequestFormer.getRecordShareTimes(sharePlatform, classType);
                OkHttpUtils.getInstance().postRequest(url, new ModelCallBack<GetShareInfoGsonBean>() {
                    @Override
                    public void onSuccess(GetShareInfoGsonBean bean) {
                        Log.d("recordShareTimes onSuccess");
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                    }
                });
            }

            /**
             * Looks for PUBLISH-type period entries on the cached student. A null or empty list,
             * or no PUBLISH entry at all, shows the public_class_no_time toast.
             */
            private void checkUserHaveClassTime() {
                boolean userHavePublic = false;
                List<UserInfoBean.StudentInfo.PeriodInfoList> studentPeriodList = new ArrayList<>();
                if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                    studentPeriodList = CommCache.getInstance().getUserInfo().getStudentInfo().getPeriodInfoList();
                }
                if (studentPeriodList != null && studentPeriodList.size() > 0) {
                    for (int i = 0; i < studentPeriodList.size(); i++) {
                        // Every PUBLISH entry with a non-null periodInfo shows either a confirm
                        // dialog or the no-time toast, so several matching entries give several
                        // prompts.
                        if (studentPeriodList.get(i).getPeriodType() == LessonType.PUBLISH.getTag()) {
                            UserInfoBean.StudentInfo.PeriodInfoList.PeriodInfo periodInfo = studentPeriodList.get(i).getPeriodInfo();
                            if (periodInfo != null) {
                                // With valid periods left, a confirm dialog opens. Its right
                                // button books through appointLesson and then dismisses; its left
                                // button only dismisses.
                                if (periodInfo.getVaildPreviwPeriods() > 0) {
                                    customDialog = new CustomDialog(getActivity());
                                    customDialog.setCanceledOnTouchOutside(true);
                                    customDialog.setCancelable(true);
                                    customDialog.setTitleText(ResourceUtil.getString(R.string.appoint_desc1));
                                    customDialog.setLeftText(ResourceUtil.getString(R.string.think_again));
                                    customDialog.setLeftTextColor(ResourceUtil.getColor(R.color.base));
                                    customDialog.setRightText(ResourceUtil.getString(R.string.appoint));
                                    customDialog.setRightTextColor(ResourceUtil.getColor(R.color.base));
                                    customDialog.setRightClickListener(new CustomDialog.OnCustomDialogClickListener() {
                                        @Override
                                        public void onClick(CustomDialog dialog) {
                                            appointLesson();
                                            dialog.dismiss();
                                        }
                                    });
                                    customDialog.setLeftClickListener(new CustomDialog.OnCustomDialogClickListener() {
                                        @Override
                                        public void onClick(CustomDialog dialog) {
                                            dialog.dismiss();
                                        }
                                    });
                                    customDialog.show();
                                } else {
                                    String desc = ResourceUtil.getString(R.string.public_class_no_time);
                                    Util.showToast(getActivity(), desc, Toast.LENGTH_SHORT);
                                }
                            }
                            // The flag is set even when periodInfo is null. In that case neither
                            // dialog nor toast appears for the entry, and the toast after the loop
                            // is skipped.
                            userHavePublic = true;
                        }
                    }
                    if (!userHavePublic) {
                        String desc = ResourceUtil.getString(R.string.public_class_no_time);
                        Util.showToast(getActivity(), desc, Toast.LENGTH_SHORT);
                    }
                } else {
                    String desc = ResourceUtil.getString(R.string.public_class_no_time);
                    Util.showToast(getActivity(), desc, Toast.LENGTH_SHORT);
                }
            }

            /**
             * Books this row's period. The request carries a one-element period id array and
             * openClass 1.
             */
            private void appointLesson() {
                int[] periodId = new int[1];
                periodId[0] = orderLessonListBean.getPeriodId();
                int openClass = 1;
                OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.appointLesson(periodId, openClass), new ModelCallBack<AppointLessonBean>() {


                    @Override
                    public void onSuccess(AppointLessonBean bean) {
                        // On success the bean is changed in place. It is the same object held in
                        // dataAllList, so the booked state and the count survive later rebuilds;
                        // notifyDataSetChanged rebinds the rows straight away.
                        if (TextUtils.equals("00000000", bean.getCode())) {
                            StatService.trackCustomEvent(getActivity(), "assist_sign_up", " ");
                            String desc = ResourceUtil.getString(R.string.appoint_success_to);
                            Util.showToast(getActivity(), desc, Toast.LENGTH_SHORT);
                            orderLessonListBean.setIsOrder(1);
                            int orderNum = orderLessonListBean.getOrderNum();
                            orderLessonListBean.setOrderNum(orderNum + 1);
                            MyRecyclerAdapter.this.notifyDataSetChanged();
                            // When the response's common block has followWeChat 1, the
                            // subscribe-message screen opens after the success toast.
                            if (bean.getCommon().getFollowWeChat() == 1) {
                                Intent intent = new Intent(getActivity(), WeChatSubscreibeMessageActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            // Any code other than "00000000" shows the appoint_public_lesson_error
                            // toast, and the row is left unchanged.
                            Util.showToast(R.string.appoint_public_lesson_error);
                        }
                    }

                    @Override
                    public void onFailure() {
                        String desc = ResourceUtil.getString(R.string.net_not_work);
                        Util.showToast(getActivity(), desc, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Util.showToast(R.string.appoint_public_lesson_error);
                    }
                });
            }

            @NBSInstrumented
            private class OnItemClickListener implements View.OnClickListener {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Intent intent = new Intent(getActivity(), PublicClassDetailsActivity.class);
                    intent.putExtra("publicclass", orderLessonListBean.getPeriodId());
                    intent.putExtra("index", index);
                    startActivityForResult(intent, REQUESTCODE_CLASS_DETAIL);
                    StatService.trackCustomEvent(getActivity(), "assist_detail", " ");
                    NBSActionInstrumentation.onClickEventExit();
                }
            }

        }

        /**
         * One adapter row: a view type plus its bean. The bean is null for footer and empty rows,
         * which are never bound with data.
         */
        public class MyItemInfo {
            int type;
            GetPublicClassListGsonBean.DataBean orderLessonListBean;

            public MyItemInfo(int type, GetPublicClassListGsonBean.DataBean orderLessonListBean) {
                this.type = type;
                this.orderLessonListBean = orderLessonListBean;
            }
        }


    }
}
