/*
 * Shows a paged, pull-to-refresh list of public lessons and lets the signed-in user book one. The
 * first load, pull refresh, load-more and the retry button all go through getPublicClassList; the
 * refresh and retry paths reset pageNum to 1 and clear both lists, and all three listener paths
 * call it only while the cached user id is nonzero. MyRecyclerAdapter keeps its own row list of
 * MyItemInfo, and NormalViewHolder fills each lesson row with its time, count, tags, level range
 * and booking state. Tapping the booking text first requires an email or phone on the cached user,
 * then checks capacity and either confirms against the user's period balance or books at once. A
 * successful booking, whether made here or reported through EventBus, marks the lesson booked,
 * adds one to its count and redraws the whole list.
 */
package com.kk.alvilio.activity.main.index;

import android.content.Intent;
import android.os.Build;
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
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventMainTo2Bean;
import com.kk.http.event.EventPublicClass;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.invite.GrowthSystemInviteActivity;
import com.kk.alvilio.activity.main.dialog.BindCallBackListener;
import com.kk.alvilio.activity.main.dialog.BindPhoneDialog;
import com.kk.alvilio.activity.main.dialog.DeleteAccountDialog;
import com.kk.alvilio.activity.main.dialog.SelectAccountDialog;
import com.kk.alvilio.activity.publicclass.PublicClassDetailsActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.CustomDialog;
import com.kk.alvilio.view.ScaleImageView;
import com.kk.alvilio.wxapi.WeChatSubscreibeMessageActivity;
import com.alvilio.baselibs.model.bean.AppointLessonBean;
import com.alvilio.baselibs.model.bean.PublicLessonListBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.enums.LessonType;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.WindowsConroller;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides the initHead, initContent and initLogic hooks, and hands its layout id to BaseActivity
 * through the constructor.
 */
public class AssistClassActivity extends BaseActivity {
    @BindView(value = R.id.text_toolbar_back)
    TextView backView;
    @BindView(value = R.id.text_toolbar_center)
    TextView centerView;
    @BindView(value = R.id.layout_content)
    ViewGroup contentLayout;
    @BindView(value = R.id.xrv_android)
    XRecyclerView recyclerView;
    @BindView(value = R.id.text_refresh)
    TextView refreshTextView;
    @BindView(value = R.id.layout_404)
    LinearLayout layoutError;
    @BindView(R.id.text_no_subject_content)
    TextView contentView;
    @BindView(R.id.layout_no_subject_empty)
    RelativeLayout emptyLayout;
    /**
     * Created once in initRecyclerView, and later used by appointLesson and onMessage to redraw,
     * so those paths rely on initRecyclerView having run first.
     */
    private MyRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page to ask for next. It starts at 1, goes back to 1 on refresh or retry, and grows by one
     * per load-more; for example, two load-mores after a refresh leave it at 3.
     */
    private int pageNum = 1;
    private static final int OFF_SET = 10;
    /**
     * Cleared on every refresh and retry. onMessage looks items up here by the event's index, so
     * that index must be below the current size or get throws IndexOutOfBoundsException.
     */
    private List<PublicLessonListBean> dataAllList = new ArrayList<>();
    private List<PublicLessonListBean> dataList = new ArrayList<>();
    /**
     * Holds the last confirm dialog built by checkUserHaveClassTime. Each new confirmation
     * replaces it.
     */
    private CustomDialog customDialog;
    /**
     * These dialog fields keep the last dialog of each kind, so a new click can see one still
     * showing and skip building a second.
     */
    private BindPhoneDialog bindPhoneDialog;
    private DeleteAccountDialog deleteAccountDialog;
    private SelectAccountDialog selectAccountDialog;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout toolBarContainer;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initHead() {
        // Uses the toolbar container as the title bar, leaves the navigation bar alone and makes
        // the bar transparent. init() closes the chain and applies the settings, so any further
        // option must come before it.
        immersionBar.titleBar(toolBarContainer).navigationBarEnable(false).barColor(R.color.transparent).init();
        WindowsConroller.setTranslucentWindows(this);
        centerView.setText(ResourceUtil.getString(R.string.good_public_class));
        contentView.setText(ResourceUtil.getString(R.string.no_good_public_class));
        // The back text is hidden by default in the shared toolbar layout only as far as this call
        // shows; here it is made visible and simply finishes the screen.
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click handler body sits between onClickEventEnter and onClickEventExit.
                // Each early return below calls the exit first, so the pair always stays matched.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initContent() {
        initRecyclerView();
        // Retry after a load error hides the error layout and repeats the same reset as a pull
        // refresh.
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                layoutError.setVisibility(View.GONE);
                dataAllList.clear();
                if (dataList != null)
                    dataList.clear();
                pageNum = 1;

                // With a cached user id of 0 the lists stay cleared and no request is made, so the
                // screen stays empty until a signed-in retry.
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getPublicClassList();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initRecyclerView() {
        // Vertical list built on the application context, not the activity.
        layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置上拉监听,自动加载更多
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh throws away every loaded item and restarts paging from page 1 before
                // asking again.
                dataAllList.clear();
                if (dataList != null)
                    dataList.clear();
                pageNum = 1;
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getPublicClassList();
                }
            }

            @Override
            public void onLoadMore() {
                // The page counter grows before the user check, so with user id 0 each load-more
                // still advances it although nothing is requested.
                pageNum++;
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getPublicClassList();
                }
            }
        });
        // The adapter starts with no rows; rows appear only through initData, appendData and
        // appendEmptyView.
        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Passing true shows the empty layout. Passing false leaves its visibility as it was.
     */
    private void setEmptyView(boolean show) {
        if (show) {
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initLogic() {
        // Unlike the refresh, load-more and retry paths, the first load makes no user-id check.
        getPublicClassList();
    }

    private String getLevelString(int level) {
        // Gives the level as its decimal digits, for example 3 becomes "3".
        return level + "";
    }

    /**
     * itemInfos is the only source for the row count and for each row's view type. At most one
     * footer is kept, always as the last row: hasFooter records whether it is there, and
     * needFooter decides whether appendData adds one.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View-type codes stored in MyItemInfo and returned by getItemViewType; onCreateViewHolder
         * and onBindViewHolder switch on them.
         */
        private static final int TYPE_HEADER = 0x1000;
        private static final int TYPE_NORMAL = 0X2000;;
        private static final int TYPE_FOOTER = 0X3000;
        private static final int TYPE_EMPTY = 0X4000;

        private boolean needFooter = false;
        private boolean hasFooter = false;
        private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

        /**
         * The old size is read before clearing so the removal notice covers every old row; for
         * example, 11 rows give notifyItemRangeRemoved(0, 11). The footer choice made here holds
         * for every later appendData until the next initData.
         */
        public void initData(boolean needFooter) {
            this.needFooter = needFooter;
            hasFooter = false;
            int len = itemInfos.size();
            itemInfos.clear();
            this.notifyItemRangeRemoved(0, len);
        }

        /**
         * An existing footer is removed first so new lessons follow the last lesson, then a footer
         * is put back if needFooter is set. For example, 10 lessons plus a footer (11 rows) and 10
         * new lessons: the footer goes (len 10), lessons fill indices 10 to 19, and the footer
         * lands at 20, leaving 21 rows.
         */
        public void appendData(List<PublicLessonListBean> orderLessonListBeans) {
            int len = itemInfos.size();
            //去掉原来的footer
            if (hasFooter) {
                itemInfos.remove(len - 1);
                notifyItemRemoved(len - 1);
                len -= 1;
            }
            //加上所有的data
            int size = orderLessonListBeans.size();
            for (int i = 0; i < size; i++) {
                itemInfos.add(new MyItemInfo(TYPE_NORMAL, orderLessonListBeans.get(i)));
            }
            notifyItemRangeInserted(len + 1, size);
            //加上footer
            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
                notifyItemInserted(itemInfos.size() - 1);
                hasFooter = true;
            }
        }

        /**
         * Removes the last row whatever its type. At least one row must be present, since an empty
         * list gives index -1 and remove throws.
         */
        public void removeFooter() {
            int last = itemInfos.size() - 1;
            itemInfos.remove(last);
            notifyItemRemoved(last);
        }

        /**
         * Puts a single empty-row marker after the existing lessons, dropping the footer first if
         * there is one. For example, 5 lessons plus a footer leave the marker at index 5.
         */
        public void appendEmptyView() {
            int len = itemInfos.size();
            //去掉原来的footer
            if (hasFooter) {
                itemInfos.remove(len - 1);
                notifyItemRemoved(len - 1);
                len -= 1;
            }
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemRangeInserted(len, 1);
        }

        @Override
        public int getItemViewType(int position) {
            // The row type comes straight from itemInfos, so a position outside the list throws.
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_HEADER: {
                    return null;
                }
                // Only lesson rows inflate a view, using the public class item layout without
                // attaching it to the parent.
                case TYPE_NORMAL: {
                    //实例化展示的view
                    View v = inflater.inflate(R.layout.layout_public_class_item, parent, false);
                    //实例化viewholder
                    return new NormalViewHolder(v);
                }
                case TYPE_FOOTER: {
                    return null;
                }
                case TYPE_EMPTY: {
                    return null;
                }
                default:
                    return null;

            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The switch uses the holder's own view type, and only lesson rows are bound, getting
            // their bean and adapter position.
            int type = holder.getItemViewType();
            switch (type) {
                case TYPE_HEADER: {
                    break;
                }
                case TYPE_NORMAL: {
                    NormalViewHolder viewHolder = (NormalViewHolder) holder;
                    //传入相应的参数
                    viewHolder.setContent(itemInfos.get(position).orderLessonListBean, position);
                    break;
                }
                case TYPE_FOOTER: {
                    break;
                }
                case TYPE_EMPTY: {
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return itemInfos.size();
        }


        /**
         * Looks up the item's views once in the constructor. setContent runs on every bind and
         * stores the bean and position that the click listeners read when tapped.
         */
        private class NormalViewHolder extends RecyclerView.ViewHolder {
            /**
             * Inside this holder these names hide the adapter's view-type constants of the same
             * names. They are compared with the lesson's publish type, where only TYPE_PUBLIC (2)
             * is used.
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
            /**
             * Set from itemInfos on each bind without copying, so changes made by appointLesson
             * appear in the adapter's data after notifyDataSetChanged.
             */
            private PublicLessonListBean orderLessonListBean;
            /**
             * Adapter position at bind time; the item click sends it to the details screen as
             * "index".
             */
            private int index;

            private ScaleImageView contentImageView;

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
                // One listener per holder. It reads orderLessonListBean and index when tapped, so
                // a recycled holder opens whichever lesson it currently shows.
                itemView.setOnClickListener(new OnItemClickListener());

            }

            public void setContent(PublicLessonListBean orderLessonListBean, int index) {
                this.orderLessonListBean = orderLessonListBean;
                this.index = index;
                // A negative begin time clears the date text, while zero and above show the three
                // DateUtils outputs joined together, with a space before the last.
                if (orderLessonListBean.getBeginTime() >= 0) {
                    dateTextView.setText(DateUtils.getLongToDateMMdd(orderLessonListBean.getBeginTime()) + DateUtils.getWeekOfDate(new Date(orderLessonListBean.getBeginTime())) + " " + DateUtils.getLongToDateHHMM(orderLessonListBean.getBeginTime()));
                } else {
                    dateTextView.setText("");
                }
                // Count text is the number followed by the participate string, for example 12
                // gives "12" plus R.string.participate_in.
                accountTextView.setText(orderLessonListBean.getOrderNum() + ResourceUtil.getString(R.string.participate_in));
                // The title is cleared when lesson info or its name is missing, so a recycled row
                // never keeps the previous lesson's title.
                if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getLessonName() != null) {
                    titleTextView.setText(orderLessonListBean.getLessonInfo().getLessonName());
                } else {
                    titleTextView.setText("");
                }
                // The first tag starts hidden. Only publish type 2 can show it. Within it, lesson
                // type 2 shows the tag: internal type 1 gets the boutique style and any other
                // value gets the open-class style.
                descTextView1.setVisibility(View.GONE);
                switch (orderLessonListBean.getPublishType()) {
                    case TYPE_PUBLIC: {
                        if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getLessonType() == 2) {
                            descTextView1.setVisibility(View.VISIBLE);
                            if (orderLessonListBean.getLessonInfo().getInternalType() == 1) {
                                // setBackground exists from API 16 (JELLY_BEAN); older devices go
                                // through setBackgroundDrawable with the same drawable.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    descTextView1.setBackground(getResources().getDrawable(R.drawable.bg_white_corner_11_stroke_1_c584ff));
                                } else {
                                    descTextView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_corner_11_stroke_1_c584ff));
                                }
                                descTextView1.setTextColor(getResources().getColor(R.color.C584FF));
                                descTextView1.setText(getString(R.string.boutique_class));
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    descTextView1.setBackground(getResources().getDrawable(R.drawable.bg_gray_corner_12));
                                } else {
                                    descTextView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_gray_corner_12));
                                }
                                descTextView1.setTextColor(getResources().getColor(R.color.B3C2FF));
                                descTextView1.setText(getString(R.string.open_class));
                            }
                        }
                        break;
                    }
                }
                if (orderLessonListBean.getLessonInfo() != null) {
                    // The level range shows only when both bounds are positive. For example, min 4
                    // and max 4 give the level text plus "4", and min 2 with max 5 give "2~5";
                    // otherwise the view is hidden and its text cleared.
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

                // The booking state comes from the first matching branch in this order: the
                // compareIgnoreSecond(now, end) result is positive, then
                // getAdd1515MinsBoolean(begin, now) is true while lessonState is neither 1 nor 2,
                // then lessonState 1, then lessonState 2, then the rest. The first branch shows
                // R.string.over in gray with the gray account icon and hides the booking text.
                if (DateUtils.compareIgnoreSecond(new Date(System.currentTimeMillis()), new Date(orderLessonListBean.getEndTime())) > 0) {
                    stateTextView.setText(ResourceUtil.getString(R.string.over));
                    stateTextView.setVisibility(View.VISIBLE);
                    appointTextView.setVisibility(View.GONE);
                    stateTextView.setTextColor(ResourceUtil.getColor(R.color.font_gray6));
                    accountTextView.setTextColor(ResourceUtil.getColor(R.color.font_gray6));
                    accountImageView.setImageResource(R.drawable.public_class_account_gray);
                    appointTextView.setEnabled(true);
                } else if (DateUtils.getAdd1515MinsBoolean(orderLessonListBean.getBeginTime(), System.currentTimeMillis()) && orderLessonListBean.getLessonState() != 2 && orderLessonListBean.getLessonState() != 1) {
                    if (orderLessonListBean.getIsOrder() == 1) {
                        appointTextView.setEnabled(true);
                        stateTextView.setText(ResourceUtil.getString(R.string.appoint_success));
                        appointTextView.setVisibility(View.GONE);
                        stateTextView.setVisibility(View.VISIBLE);
                    } else {
                        appointTextView.setVisibility(View.VISIBLE);
                        appointTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffb398_corner_28));
                        appointTextView.setEnabled(false);
                        stateTextView.setVisibility(View.GONE);
                    }

                } else if (orderLessonListBean.getLessonState() == 1) {
                    // lessonState 1 shows the having-class text and the lesson count in the base
                    // color with the red account icon, and hides the booking text.
                    stateTextView.setText(ResourceUtil.getString(R.string.having_class_2));
                    stateTextView.setVisibility(View.VISIBLE);
                    appointTextView.setVisibility(View.GONE);
                    stateTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                    accountTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                    accountImageView.setImageResource(R.drawable.public_class_account_red_enroll);
                    appointTextView.setEnabled(true);
                } else if (orderLessonListBean.getLessonState() == 2) {
                    stateTextView.setText(ResourceUtil.getString(R.string.over));
                    stateTextView.setVisibility(View.VISIBLE);
                    appointTextView.setVisibility(View.GONE);
                    stateTextView.setTextColor(getResources().getColor(R.color.font_gray6));
                    accountTextView.setTextColor(getResources().getColor(R.color.font_gray6));
                    accountImageView.setImageResource(R.drawable.public_class_account_gray);
                    appointTextView.setEnabled(true);
                } else {
                    accountImageView.setImageResource(R.drawable.public_class_account_red_enroll);
                    stateTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                    accountTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                    if (orderLessonListBean.getIsOrder() == 1) {
                        appointTextView.setEnabled(true);
                        stateTextView.setText(ResourceUtil.getString(R.string.appoint_success));
                        appointTextView.setVisibility(View.GONE);
                        stateTextView.setVisibility(View.VISIBLE);
                    } else {
                        appointTextView.setEnabled(true);
                        stateTextView.setVisibility(View.GONE);
                        appointTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getLessonUrl() != null) {
                    // Glide loads the lesson image and keeps the source data in its disk cache.
                    // Without a lesson url the default item drawable is shown.
                    Glide.with(AssistClassActivity.this).load(orderLessonListBean.getLessonInfo().getLessonUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(contentImageView);
                } else {
                    contentImageView.setImageResource(R.drawable.unite_item_default);
                }
                // A fresh listener on every bind; it reads the holder's fields at click time.
                appointTextView.setOnClickListener(new OnAppointClickListener());
            }

            /**
             * Starting from an empty list means missing student info ends in the no-time toast.
             */
            private void checkUserHaveClassTime() {
                List<UserInfoBean.StudentInfo.PeriodInfoList> periodInfoLists = new ArrayList<>();
                if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                    periodInfoLists = CommCache.getInstance().getUserInfo().getStudentInfo().getPeriodInfoList();
                }
                boolean isHavePeriod = false;
                // Each entry whose period type equals LessonType.PUBLISH's tag is handled on its
                // own. A positive valid count opens the confirm dialog and zero or less shows the
                // no-time toast. A matching entry with null period info shows nothing, and no
                // toast follows because isHavePeriod is already true. A null or empty list, or one
                // with no matching entry, gives the no-time toast.
                if (periodInfoLists != null && periodInfoLists.size() > 0) {
                    for (int i = 0; i < periodInfoLists.size(); i++) {
                        if (periodInfoLists.get(i).getPeriodType() == LessonType.PUBLISH.getTag()) {
                            isHavePeriod = true;
                            UserInfoBean.StudentInfo.PeriodInfoList.PeriodInfo periodInfo = periodInfoLists.get(i).getPeriodInfo();
                            if (periodInfo != null) {
                                if (periodInfo.getVaildPreviwPeriods() > 0) {
                                    customDialog = new CustomDialog(AssistClassActivity.this);
                                    customDialog.setCanceledOnTouchOutside(true);
                                    customDialog.setCancelable(true);
                                    customDialog.setTitleText(ResourceUtil.getString(R.string.appoint_desc1));
                                    customDialog.setLeftText(ResourceUtil.getString(R.string.think_again));
                                    customDialog.setLeftTextColor(ResourceUtil.getColor(R.color.base));
                                    customDialog.setRightText(ResourceUtil.getString(R.string.appoint));
                                    customDialog.setRightTextColor(ResourceUtil.getColor(R.color.base));
                                    // The right button books and then dismisses. The left button,
                                    // a tap outside and back only close the dialog.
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
                                    Util.showToast(AssistClassActivity.this, ResourceUtil.getString(R.string.public_class_no_time), Toast.LENGTH_SHORT);
                                }
                            }
                        }
                    }
                    if (!isHavePeriod) {
                        Util.showToast(AssistClassActivity.this, ResourceUtil.getString(R.string.public_class_no_time), Toast.LENGTH_SHORT);
                    }
                } else {
                    Util.showToast(AssistClassActivity.this, ResourceUtil.getString(R.string.public_class_no_time), Toast.LENGTH_SHORT);
                }
            }

            private void appointLesson() {
                int[] periodIds;
                periodIds = new int[1];
                // Exactly one period id is sent, the one of the lesson bound to this holder when
                // the button was tapped.
                periodIds[0] = orderLessonListBean.getPeriodId();

                // The request goes out through OkHttpUtils, and the result arrives in one of the
                // three callbacks below.
                OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.appointLesson(periodIds, 1), new ModelCallBack<AppointLessonBean>() {
                    @Override
                    public void onSuccess(AppointLessonBean appointLessonBean) {
                        // Only this exact code counts as success. Any other code gets the same
                        // error toast as onError, while onFailure shows the network toast instead.
                        if (TextUtils.equals("00000000", appointLessonBean.getCode())) {
                            StatService.trackCustomEvent(AssistClassActivity.this, "assist_sign_up", " ");
                            Util.showToast(AssistClassActivity.this, ResourceUtil.getString(R.string.appoint_success_to), Toast.LENGTH_SHORT);
                            // Updates the bound bean in place, marking it booked and raising the
                            // count by one (7 becomes 8). The full redraw then rebinds every row,
                            // so this one takes the booked look.
                            orderLessonListBean.setIsOrder(1);
                            int i = orderLessonListBean.getOrderNum();
                            orderLessonListBean.setOrderNum(i + 1);
                            adapter.notifyDataSetChanged();
                            // When followWeChat is 1, the subscribe-message screen opens after a
                            // successful booking.
                            if (appointLessonBean.getCommon().getFollowWeChat() == 1) {
                                Intent intent = new Intent(AssistClassActivity.this, WeChatSubscreibeMessageActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            Util.showToast(R.string.appoint_public_lesson_error);
                        }
                    }

                    @Override
                    public void onFailure() {
                        Util.showToast(AssistClassActivity.this, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Util.showToast(R.string.appoint_public_lesson_error);
                    }
                });

            }

            /**
             * Checks run in order: a bound email or phone, then capacity, then the lesson's
             * internal type. The NBS exit is called before every return.
             */
            @NBSInstrumented
            private class OnAppointClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // With both email and phone empty, the bind dialog opens instead of booking.
                    // If that dialog is already showing, the click does nothing.
                    if (TextUtils.isEmpty(CommCache.getUserInfo().getEmail())  &&
                            TextUtils.isEmpty(CommCache.getUserInfo().getPhoneNum()) ) {
                         if(bindPhoneDialog != null && bindPhoneDialog.isShowing()){
                             NBSActionInstrumentation.onClickEventExit();
                             return;
                         }
                         bindPhoneDialog = new BindPhoneDialog(AssistClassActivity.this, R.style.Theme_Dialog_From_Bottom, 2);
                         bindPhoneDialog.setBindCallBackListener(new BindCallBackListener() {
                             @Override
                             public void goLogin() {
                                 // Sign-out sequence, also used by the delete and select success
                                 // callbacks: close the invite screen, drop the WeChat
                                 // authorization through UMShareAPI, store -1 under
                                 // "growth_bb_Profession", post the main login event and finish
                                 // this screen.
                                 MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                 UMShareAPI.get(AssistClassActivity.this).deleteOauth(AssistClassActivity.this, SHARE_MEDIA.WEIXIN, null);
                                 CommCache.commitInteger("growth_bb_Profession", -1);
                                 EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                 finish();
                             }

                             @Override
                             public void weChatLoginNext(String verifyCode, String phoneNum, boolean isDeleteAccount) {
                                 // isDeleteAccount picks the delete dialog, otherwise the select
                                 // dialog is used. Either is skipped while already showing, gets
                                 // the verify code and phone, and is set to 290dp wide after
                                 // show().
                                 if (isDeleteAccount) {
                                     if (deleteAccountDialog != null && deleteAccountDialog.isShowing()) {
                                         return;
                                     }
                                     deleteAccountDialog = new DeleteAccountDialog(AssistClassActivity.this, R.style.Theme_Dialog_From_Bottom, new DeleteAccountDialog.DeleteSuccessCallBack() {
                                         @Override
                                         public void onDeleteSuccess() {
                                             MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                             UMShareAPI.get(AssistClassActivity.this).deleteOauth(AssistClassActivity.this, SHARE_MEDIA.WEIXIN, null);
                                             CommCache.commitInteger("growth_bb_Profession", -1);
                                             EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                             finish();
                                         }

                                         @Override
                                         public void needRefreshState() {

                                         }
                                     });
                                     deleteAccountDialog.setData(verifyCode, phoneNum, "", "");
                                     deleteAccountDialog.show();
                                     Util.setDialogWidth(deleteAccountDialog, Util.dip2px(290f));
                                 } else {
                                     if (selectAccountDialog != null && selectAccountDialog.isShowing()) {
                                         return;
                                     }
                                     selectAccountDialog = new SelectAccountDialog(AssistClassActivity.this, R.style.Theme_Dialog_From_Bottom, new SelectAccountDialog.SelectCallBack() {
                                         @Override
                                         public void onSelectSuccess() {
                                             MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                             UMShareAPI.get(AssistClassActivity.this).deleteOauth(AssistClassActivity.this, SHARE_MEDIA.WEIXIN, null);
                                             CommCache.commitInteger("growth_bb_Profession", -1);
                                             EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                             finish();
                                         }

                                         @Override
                                         public void needRefreshState() {

                                         }
                                     });
                                     selectAccountDialog.setData(verifyCode, phoneNum, "", "");
                                     selectAccountDialog.show();
                                     Util.setDialogWidth(selectAccountDialog, Util.dip2px(290f));
                                 }
                             }

                             @Override
                             public void phoneLoginNext(String phoneNum, String token, boolean isExist) {

                             }
                         });
                         bindPhoneDialog.show();
                         NBSActionInstrumentation.onClickEventExit();
                         return;
                    }
                    // Full means the count equals the maximum exactly, or state is 2. For example,
                    // max 20 with 20 booked gives the full toast.
                    if (orderLessonListBean.getOrderNum() == orderLessonListBean.getMaxNum() || orderLessonListBean.getState() == 2) {
                        Util.showToast(AssistClassActivity.this, ResourceUtil.getString(R.string.appoint_full), Toast.LENGTH_SHORT);
                    } else {
                        // Internal type 1 goes through the period-balance check and confirm
                        // dialog, and type 2 books at once. Any other value, or missing lesson
                        // info, does nothing.
                        if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getInternalType() == 1) {
                            //检查精品课时间
                            checkUserHaveClassTime();
                        } else if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getInternalType() == 2) {
                            appointLesson();
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }

            /**
             * Opens the details screen with the period id under "publicclass" and the bound
             * position under "index", then records the "assist_detail" event.
             */
            @NBSInstrumented
            private class OnItemClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    Intent intent = new Intent(AssistClassActivity.this, PublicClassDetailsActivity.class);
                    intent.putExtra("publicclass", orderLessonListBean.getPeriodId());
                    intent.putExtra("index", index);
                    startActivity(intent);
                    StatService.trackCustomEvent(AssistClassActivity.this, "assist_detail", " ");
                    NBSActionInstrumentation.onClickEventExit();
                }
            }
        }

        private class EmptyItemHolder extends RecyclerView.ViewHolder {

            public EmptyItemHolder(View itemView) {
                super(itemView);

            }
        }

        /**
         * One adapter row: a view-type code plus its lesson. The lesson is null for footer and
         * empty rows.
         */
        public class MyItemInfo {
            int type;
            PublicLessonListBean orderLessonListBean;

            public MyItemInfo(int type, PublicLessonListBean orderLessonListBean) {
                this.type = type;
                this.orderLessonListBean = orderLessonListBean;
            }
        }
    }

    public AssistClassActivity() {
        // Hands the public class layout to BaseActivity.
        super(R.layout.fragment_public_class);
    }

    private void getPublicClassList() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Booking result from another screen. Only EVENT_APPOINT_PUBLIC_CLASS with success is applied,
     * and it updates the item the same way a local booking does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventPublicClass eventPublicClass) {
        if (eventPublicClass.getCode() == EventBusConfig.EVENT_APPOINT_PUBLIC_CLASS) {
            if (eventPublicClass.isSuccess()) {
                // The event's index is used directly on dataAllList. For example, index 3 with a
                // count of 5 becomes booked with 6; an index past the list's end throws.
                dataAllList.get(eventPublicClass.getIndex()).setIsOrder(1);
                dataAllList.get(eventPublicClass.getIndex()).setOrderNum(dataAllList.get(eventPublicClass.getIndex()).getOrderNum() + 1);
                // Rebinds every visible row so the changed item shows its new state.
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
