/*
 * Shows a paged list of public lessons fetched from the server, and lets the user open a lesson's
 * details or book it from the list. getPublicClassList requests page pageNum with OFF_SET rows and
 * appends each page to dataAllList, which is then copied whole into MyRecyclerAdapter;
 * pull-to-refresh and the retry button reset pageNum to 1 and clear the lists first, while
 * load-more only increments pageNum. The fragment registers with EventBus in initHead and
 * unregisters in onDestroy, so onMessage can mark a lesson booked from the details screen by the
 * index it was opened with. Each row works out its state from the lesson's times, lessonState and
 * isOrder, and booking either checks the user's class hours first (internalType 1) or posts the
 * booking straight away (internalType 2).
 */
package com.kk.alvilio.activity.main;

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
import com.kk.http.event.EventPublicClass;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.publicclass.PublicClassDetailsActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.CustomDialog;
import com.kk.alvilio.view.ScaleImageView;
import com.alvilio.baselibs.model.bean.GetPublicClassListGsonBean;
import com.alvilio.baselibs.model.bean.PublicLessonListBean;
import com.alvilio.baselibs.model.bean.StringGsonBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.enums.LessonType;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.utils.WindowsConroller;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicClassFragment extends BaseFragment {

    private LinearLayoutManager layoutManager;
    /**
     * Created in initRecyclerView. Both the list response handler and onMessage rebuild or redraw
     * rows through it, so initContent must run before any data arrives.
     */
    private MyRecyclerAdapter adapter;
    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.layout_no_subject_empty)
    RelativeLayout emptyLayout;
    @BindView(R.id.text_no_subject_content)
    TextView contentView;
    @BindView(R.id.xrv_android)
    XRecyclerView recyclerView;
    /**
     * 1-based page number sent with each list request. Refresh and retry set it back to 1 and
     * load-more increments it before the request is sent.
     */
    private int pageNum = 1;
    @BindView(R.id.layout_404)
    LinearLayout layout_404;
    @BindView(R.id.text_refresh)
    TextView refreshTextView;
    /**
     * Page size sent with pageNum to HttpRequestFormer.getPublicClassList. The third argument
     * there is always 0.
     */
    private static final int OFF_SET = 10;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout toolBarContainer;
    @BindView(R.id.layout_content)
    ViewGroup contentLayout;
    /**
     * Every lesson received since the last reset, in arrival order. The adapter only ever holds
     * TYPE_NORMAL items copied from this list, so index i here is adapter position i, which
     * onMessage depends on.
     */
    private List<PublicLessonListBean> dataAllList = new ArrayList<>();
    /**
     * Holds only the latest page. It is replaced by the response's list, which may be null, so the
     * clears elsewhere check for null first.
     */
    private List<PublicLessonListBean> dataList = new ArrayList<>();

    /**
     * Replaced by a new dialog each time checkUserHaveClassTime finds unused public-class hours.
     */
    private CustomDialog customDialog;

    public PublicClassFragment() {
        super(R.layout.fragment_public_class);
    }

    @Override
    protected void initHead() {
        // Registration here is paired with unregister in onDestroy. Without that pairing, EventBus
        // would keep a reference to a destroyed fragment and keep calling onMessage on it.
        EventBus.getDefault().register(this);
        centerView.setText(ResourceUtil.getString(R.string.good_public_class));
        contentView.setText(ResourceUtil.getString(R.string.no_good_public_class));
    }

    @Override
    protected void initContent() {
        // The adapter must exist before any request can finish, because the response handler calls
        // adapter methods directly.
        initRecyclerView();
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Retry hides the error layout, drops all loaded data and starts again from page
                // 1. The request is sent only when the cached user id is non-zero.
                layout_404.setVisibility(View.GONE);
                dataAllList.clear();
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getPublicClassList();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void initRecyclerView() {
        // Uses the application context, so the layout manager holds no reference to the activity.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Clearing before the request means the response is appended to an empty list, so
                // a refresh never shows old rows twice.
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
                // The response for the next page is added to what is already in dataAllList, and
                // the adapter is then rebuilt from the whole list.
                pageNum++;
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    getPublicClassList();
                }
            }
        });

        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only ever shows the empty layout. Hiding it happens in getPublicClassList just before each
     * request is sent.
     */
    private void setEmptyView(boolean visable) {
        if (visable) {
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    //获取 公开课列表
    private void getPublicClassList() {
        // With no network, no request is made. The spinner is stopped and the error layout
        // replaces the content until the user taps retry.
        if (NetUtils.getNetworkState(getActivity()) == Util.NET_TYPE_NONE) {
            recyclerView.refreshComplete();
            layout_404.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {

            layout_404.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // The request goes out only for a non-zero user id. The empty layout is hidden first
            // so an earlier empty state does not cover new results.
            if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                emptyLayout.setVisibility(View.GONE);
                // Sends page pageNum with OFF_SET rows. Either the onSuccess callback or one of
                // the two error callbacks below stops the refresh indicator.
                OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer
                        .getPublicClassList(pageNum, OFF_SET, 0), new ModelCallBack<GetPublicClassListGsonBean>() {
                    @Override
                    public void onSuccess(GetPublicClassListGsonBean response) {
                        // The refresh indicator is stopped whatever the response holds.
                        recyclerView.refreshComplete();
                        // Only a tag code equal to this literal updates the list. Any other code
                        // leaves the rows and layouts as they were.
                        if (TextUtils.equals("00000000", response.getTagCode())) {
                            dataList = response.getPublicLessonList();
                            if (dataList != null) {
                                if (dataList.size() > 0) {
                                    dataAllList.addAll(dataList);
                                    // Stops load-more once everything has arrived. For example,
                                    // with totalCount 23 and pages of 10, after page 3 dataAllList
                                    // holds 23 rows, 23 >= 23, so noMoreLoading is called.
                                    if (dataAllList.size() >= response.getTotalCount()) {
                                        recyclerView.noMoreLoading();
                                    }
                                    // initData(false) empties the adapter without adding a footer,
                                    // and appendData then re-adds all of dataAllList. Each page
                                    // therefore rebuilds the full list rather than appending only
                                    // the new rows.
                                    adapter.initData(false);
                                    adapter.appendData(dataAllList);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {//全部课程都没有
                                    // A page with zero lessons shows the empty layout.
                                    setEmptyView(true);
                                }
                            } else if(dataAllList == null || dataAllList.size() <= 0){//dataAllList如果有数据  再下拉刷新非法也不走这里设置布局
                                setEmptyView(true);
                            }
                        } else if ("10010104".equals(response.getTagCode())) {
                        }
                    }

                    @Override
                    public void onFailure() {
                        recyclerView.refreshComplete();
                        layout_404.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        recyclerView.refreshComplete();
                        layout_404.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                    }
                });
            }
        }

    }

    @Override
    protected void initLogic() {
        // First load, using pageNum 1 as the field was initialised.
        getPublicClassList();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Turns the level number into decimal text, for example 3 becomes "3".
     */
    private String getLevelString(int cLevel) {
        return cLevel + "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initHead.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery runs the handler on the UI thread, which the adapter update below requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventPublicClass messageBean) {
        // EVENT_APPOINT_PUBLIC_CLASS with success marks a lesson as booked. The event's index is
        // used directly as an index into dataAllList, so it has to be the adapter position sent as
        // the "index" extra when the details screen was opened, and it must be in range.
        if(messageBean.getCode() == EventBusConfig.EVENT_APPOINT_PUBLIC_CLASS) {
            if(messageBean.isSuccess()) {
                //立即预约 成功回调
                dataAllList.get(messageBean.getIndex()).setIsOrder(1);
                // Adds one to the local order count so the row's counter rises without a refetch,
                // for example 5 becomes 6.
                dataAllList.get(messageBean.getIndex()).setOrderNum(dataAllList.get(messageBean.getIndex()).getOrderNum() + 1);
                // Redraws every row; the bound row then sees isOrder 1 and shows the booked state.
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //Android Kitkat及以上可以设置透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Pads the toolbar down by the status bar height so its contents sit below the status
            // bar.
            int top = WindowsConroller.getStatusBarHeight(getActivity());
            toolBarContainer.setPadding(0, top, 0, 0);
        }

    }

    /**
     * Holds a flat list of MyItemInfo entries, each tagged with a view type. Only TYPE_NORMAL
     * entries get an inflated row and a bound lesson.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Pairs a view type with its lesson. The lesson is null for footer and empty markers.
         */
        public class MyItemInfo {
            int type;
            PublicLessonListBean orderLessonListBean;

            public MyItemInfo(int _type, PublicLessonListBean _orderLessonListBean) {
                type = _type;
                orderLessonListBean = _orderLessonListBean;
            }
        }

        /**
         * Distinct values returned by getItemViewType and used to choose the holder in
         * onCreateViewHolder.
         */
        private final int TYPE_HEADER = 0x00001000; //头部
        private final int TYPE_NORMAL = 0x00002000; //数据
        private final int TYPE_FOOTER = 0x00003000; //尾部
        private final int TYPE_EMPTY = 0x00004000;  //空数据,用于沾满屏幕的一些显示
        private boolean needFooter = false;         //是否需要更多的尾部
        private boolean hasFooter = false;          //是否有更多的尾部
        private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

        public MyRecyclerAdapter() {

        }

        /**
         * 初始化数据
         * 用新的数据覆盖原有数据
         *
         * @param _hasFooter 是否需要更多的尾部
         */
        public void initData(boolean _hasFooter) {
            // Records whether later appends should end with a footer, then removes every item. The
            // old count is read before clearing so the removal notice covers the right range.
            needFooter = _hasFooter;
            hasFooter = false;

            int ori_count = itemInfos.size();
            itemInfos.clear();
            notifyItemRangeRemoved(0, ori_count);
        }

        /**
         * 将集合数据追加到列表后面
         */
        public void appendData(List<PublicLessonListBean> orderLessonListBeans) {
            // If a footer is present it is taken off first, so new rows go before it and it is put
            // back at the end.
            int ori_count = itemInfos.size();

            //如果存在更多的尾部，则先把旧的尾部移除，插入数据后再将其放回
            if (hasFooter) {
                itemInfos.remove(ori_count - 1);
                notifyItemRemoved(ori_count - 1);

                ori_count--;
            }

            // Adds one TYPE_NORMAL entry per lesson, in the given order.
            int size = orderLessonListBeans.size();
            for (int i = 0; i < size; i++) {
                itemInfos.add(new MyItemInfo(TYPE_NORMAL, orderLessonListBeans.get(i)));
            }
            notifyItemRangeInserted(ori_count + 1, size);  //+1代表多了一个头部

            // The fragment always calls initData(false), so in this screen no footer is ever
            // appended.
            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
                notifyItemInserted(itemInfos.size() - 1);

                hasFooter = true;
            }
        }

        /**
         * 移除尾部
         */
        public void removeFooter() {
            // Removes the last item, whatever its type, and needs at least one item; on an empty
            // list the index would be -1.
            int ori_count = itemInfos.size();
            itemInfos.remove(ori_count - 1);
            notifyItemRemoved(ori_count - 1);
        }

        /**
         * 添加空数据标记
         */
        public void appendEmptyView() {
            // Moves any footer out of the way, then appends a single TYPE_EMPTY marker at the end.
            int ori_count = itemInfos.size();

            //如果原来存在尾部，先移除后面再添加回来
            if (hasFooter) {
                itemInfos.remove(ori_count - 1);
                notifyItemRemoved(ori_count - 1);

                ori_count--;
            }

            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemRangeInserted(ori_count, 1);
        }

        @Override
        public int getItemViewType(int position) {
            // The stored type decides which holder is created and how it is bound.
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Only TYPE_NORMAL inflates a row; the other types leave holder as null.
            RecyclerView.ViewHolder holder = null;

            switch (viewType) {
                case TYPE_HEADER: {
                    break;
                }
                case TYPE_NORMAL: {
                    View view = inflater.inflate(R.layout.layout_public_class_item, parent, false);
                    holder = new NormalViewHolder(view);
                    break;
                }
                case TYPE_FOOTER: {
                    break;
                }
                case TYPE_EMPTY: {
                    break;
                }
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // Switches on the holder's own type, which RecyclerView took from getItemViewType when
            // the holder was created.
            switch (viewHolder.getItemViewType()) {
                case TYPE_HEADER: {

                    break;
                }
                case TYPE_NORMAL: {
                    NormalViewHolder normalViewHolder = (NormalViewHolder) viewHolder;
                    // The adapter position is kept in the holder and later sent to the details
                    // screen as "index".
                    normalViewHolder.setContent(itemInfos.get(position).orderLessonListBean, position);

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
         * Caches the row's views and remembers the lesson and position of its latest bind. The
         * click listeners read those fields when clicked, so they act on whatever lesson the
         * recycled holder currently shows.
         */
        private class NormalViewHolder extends RecyclerView.ViewHolder {

            private TextView dateTextView;             //时间
            private TextView accountTextView;           //参加人数
            private ImageView accountImageView;         //参加人数ImageView
            private TextView titleTextView;            //课程标题
            private TextView descTextView1;            //课程描述1
            private TextView descTextView2;            //课程描述2
            private TextView appointTextView;          //预约按钮
            private TextView stateTextView;            //状态
            private ScaleImageView contentImageView;
            private PublicLessonListBean orderLessonListBean;
            private int index;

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
                // One item listener per holder, created once. It reads the lesson at click time,
                // so rebinding does not need a new listener.
                itemView.setOnClickListener(new OnItemClickListener());

            }

            public void setContent(PublicLessonListBean _orderLessonListBean, int position) {
                orderLessonListBean = _orderLessonListBean;
                index = position;
                // A negative begin time leaves the date blank. Otherwise the text is month-day,
                // then weekday, then a space and hour:minute, all from the same timestamp.
                if(orderLessonListBean.getBeginTime()>=0){
                    dateTextView.setText(DateUtils.getLongToDateMMdd(orderLessonListBean.getBeginTime()) + DateUtils.getWeekOfDate(new Date(orderLessonListBean.getBeginTime()))+ " " + DateUtils.getLongToDateHHMM(orderLessonListBean.getBeginTime()));
                }else{
                    dateTextView.setText("");
                }
                // The order count followed by the participate text; onMessage and appointLesson
                // both raise this count locally.
                accountTextView.setText(orderLessonListBean.getOrderNum() + ResourceUtil.getString(R.string.participate_in));
                if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getLessonName() != null) {
                    titleTextView.setText(_orderLessonListBean.getLessonInfo().getLessonName());
                } else {
                    titleTextView.setText("");
                }

                // Hidden on every bind so a recycled holder does not keep another lesson's tag.
                // Only publishType 2 with lessonType 2 shows it again.
                descTextView1.setVisibility(View.GONE);
                switch (orderLessonListBean.getPublishType()) {
                    case 2:
                        if (_orderLessonListBean.getLessonInfo() != null && _orderLessonListBean.getLessonInfo().getLessonType() == 2) {
                            descTextView1.setVisibility(View.VISIBLE);
                            // internalType 1 gets the boutique style; any other internalType gets
                            // the open-class style.
                            if (orderLessonListBean.getLessonInfo().getInternalType() == 1) {
                                // setBackground exists from API 16; older devices use
                                // setBackgroundDrawable.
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
                    default:
                        break;
                }
                if (orderLessonListBean.getLessonInfo() != null) {
                    // Both levels must be above 0. Equal levels show a single value, such as
                    // fit_level text plus "3"; different levels show a range, such as "2~5". If
                    // either level is 0, the line is hidden.
                    if (orderLessonListBean.getLessonInfo().getMaxLevel() > 0 && orderLessonListBean.getLessonInfo().getMinLevel() > 0) {
                        if (orderLessonListBean.getLessonInfo().getMaxLevel() == orderLessonListBean.getLessonInfo().getMinLevel()) {

                            descTextView2.setVisibility(View.VISIBLE);
                            descTextView2.setText(ResourceUtil.getString(R.string.fit_level) + getLevelString(_orderLessonListBean.getLessonInfo().getMinLevel()));
                        } else {
                            descTextView2.setVisibility(View.VISIBLE);
                            descTextView2.setText(ResourceUtil.getString(R.string.fit_level) + getLevelString(_orderLessonListBean
                                    .getLessonInfo().getMinLevel()) + "~" + getLevelString(_orderLessonListBean.getLessonInfo().getMaxLevel()));
                        }
                    } else {
                        descTextView2.setVisibility(View.GONE);
                        descTextView2.setText("");
                    }
                } else {
                    descTextView2.setVisibility(View.GONE);
                    descTextView2.setText("");
                }

                //课程过期
                if (DateUtils.compareIgnoreSecond(new Date(System.currentTimeMillis()), new Date
                        (orderLessonListBean.getEndTime())) > 0) {
                    // First check: the current time is past the end time, compared ignoring
                    // seconds. The row shows the over text in gray with the appoint button hidden,
                    // and no later branch is tried.
                    stateTextView.setText(ResourceUtil.getString(R.string.over));
                    stateTextView.setVisibility(View.VISIBLE);
                    appointTextView.setVisibility(View.GONE);

                    stateTextView.setTextColor(ResourceUtil.getColor(R.color.font_gray6));
                    accountTextView.setTextColor(ResourceUtil.getColor(R.color.font_gray6));
                    accountImageView.setImageResource(R.drawable.public_class_account_gray);
                    appointTextView.setEnabled(true);
                }
                //判断是否开课 后15分钟可以点击
                else if (DateUtils.getAdd1515MinsBoolean(orderLessonListBean.getBeginTime(), System.currentTimeMillis()) &&
                        orderLessonListBean.getLessonState() != 2
                        && orderLessonListBean.getLessonState() != 1) {
                    //已预约
                    if (orderLessonListBean.getIsOrder() == 1) {
                        // Booked and in the getAdd1515MinsBoolean window with lessonState neither
                        // 1 nor 2: the booked text replaces the button.
                        appointTextView.setEnabled(true);
                        stateTextView.setText(ResourceUtil.getString(R.string.appoint_success));
                        appointTextView.setVisibility(View.GONE);
                        stateTextView.setVisibility(View.VISIBLE);
                    } else {//没有预约
                        // Not booked in that window: the button is shown with the bg_ffb398
                        // background but disabled, so taps never reach OnAppointClickListener.
                        appointTextView.setVisibility(View.VISIBLE);
                        appointTextView.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffb398_corner_28));
                        appointTextView.setEnabled(false);
                        stateTextView.setVisibility(View.GONE);
                    }
                } else {//当前时间在课程开始前 和开始后的15分钟内
                    //课程状态 上课中
                    if (orderLessonListBean.getLessonState() == 1) {
                        // lessonState 1 shows the in-class text in the base color with the red
                        // account icon.
                        stateTextView.setText(ResourceUtil.getString(R.string.having_class_2));
                        stateTextView.setVisibility(View.VISIBLE);
                        appointTextView.setVisibility(View.GONE);
                        stateTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        accountTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        accountImageView.setImageResource(R.drawable.public_class_account_red_enroll);
                        appointTextView.setEnabled(true);
                    }
                    //课程状态 结束
                    else if (orderLessonListBean.getLessonState() == 2) {
                        // lessonState 2 shows the over text in gray, the same look as the expired
                        // branch.
                        stateTextView.setText(ResourceUtil.getString(R.string.over));
                        stateTextView.setVisibility(View.VISIBLE);
                        appointTextView.setVisibility(View.GONE);
                        stateTextView.setTextColor(getResources().getColor(R.color.font_gray6));
                        accountTextView.setTextColor(getResources().getColor(R.color.font_gray6));
                        accountImageView.setImageResource(R.drawable.public_class_account_gray);
                        appointTextView.setEnabled(true);
                    }
                    // 正常状态 没有开始
                    else {
                        // Any other state counts as not started yet: base colors, then the booked
                        // text or an enabled appoint button depending on isOrder.
                        accountImageView.setImageResource(R.drawable.public_class_account_red_enroll);
                        stateTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        accountTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                        //是否预约
                        if (orderLessonListBean.getIsOrder() == 1) {
                            appointTextView.setEnabled(true);
                            stateTextView.setText(ResourceUtil.getString(R.string.appoint_success));
                            appointTextView.setVisibility(View.GONE);
                            stateTextView.setVisibility(View.VISIBLE);
                        }
                        //没有预约
                        else {
                            // The only branch that shows an enabled, visible appoint button, and
                            // so the only way to reach the booking flow from the list.
                            appointTextView.setEnabled(true);
                            stateTextView.setVisibility(View.GONE);
                            appointTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Loads the lesson image with Glide, caching the original downloaded data on disk.
                // A missing lesson info or a missing URL falls back to the default drawable.
                if (_orderLessonListBean.getLessonInfo() != null) {
                    if(orderLessonListBean.getLessonInfo().getLessonUrl() != null) {
                        Glide.with(getActivity())
                                .load(orderLessonListBean.getLessonInfo().getLessonUrl())
                                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                .into(contentImageView);
                    } else {
                        contentImageView.setImageResource(R.drawable.unite_item_default);
                    }
                } else {
                    contentImageView.setImageResource(R.drawable.unite_item_default);
                }
                // A new listener is set on each bind. It reads the holder's current lesson when
                // clicked.
                appointTextView.setOnClickListener(new OnAppointClickListener());
            }

            @NBSInstrumented
            private class OnItemClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The details screen gets the period id as "publicclass" and the adapter
                    // position as "index". onMessage uses that same index to find the row in
                    // dataAllList.
                    Intent intent = new Intent(getActivity(), PublicClassDetailsActivity.class);
                    intent.putExtra("publicclass", orderLessonListBean.getPeriodId());
                    intent.putExtra("index", index);
                    startActivity(intent);
                    // Records a custom analytics event for opening details; the label is a single
                    // space.
                    StatService.trackCustomEvent(getActivity(), "assist_detail", " ");
                    NBSActionInstrumentation.onClickEventExit();
                }

            }

            /**
             * 点击 立即预约 按钮
             */
            @NBSInstrumented
            private class OnAppointClickListener implements View.OnClickListener {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    //判断是否还有预约名额
                    if (orderLessonListBean.getOrderNum() == orderLessonListBean.getMaxNum() || orderLessonListBean.getState() == 2) {
                        Util.showToast(getActivity(), ResourceUtil.getString(R.string.appoint_full), Toast.LENGTH_SHORT);
                    } else {
                        // internalType 1 first checks the user's public-class hours, and
                        // internalType 2 books at once. Any other type, or missing lesson info,
                        // does nothing.
                        if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getInternalType() == 1) {
                            checkUserHaveClassTime();
                        } else if (orderLessonListBean.getLessonInfo() != null && orderLessonListBean.getLessonInfo().getInternalType() == 2) {
                            appointLesson();
                        }
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            }


            private void checkUserHaveClassTime() {
                // Reads the cached user's period list. It stays an empty list when the user has no
                // student info.
                List<UserInfoBean.StudentInfo.PeriodInfoList> list = new ArrayList<UserInfoBean.StudentInfo.PeriodInfoList>();
                if (CommCache.getInstance().getUserInfo().getStudentInfo() != null) {
                    list = CommCache.getInstance().getUserInfo().getStudentInfo().getPeriodInfoList();
                }
                if (list != null && list.size() > 0) {
                    boolean publishClassTime = false;
                    // Visits every entry without stopping. Each entry whose periodType equals the
                    // PUBLISH tag builds and shows its own dialog when it has hours left, or shows
                    // the no-time toast when it has none.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getPeriodType() == LessonType.PUBLISH.getTag()) {
                            publishClassTime = true;
                            UserInfoBean.StudentInfo.PeriodInfoList.PeriodInfo periodInfoBean =
                                    list.get(i).getPeriodInfo();
                            if (periodInfoBean != null) {

                                // With hours left, the dialog's right button books the lesson and
                                // then dismisses; the left button only dismisses.
                                if(periodInfoBean.getVaildPreviwPeriods() > 0) {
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
                                    Util.showToast(getActivity(), ResourceUtil.getString(R
                                            .string.public_class_no_time), Toast
                                            .LENGTH_SHORT);
                                }
                            }
                        }
                    }
                    // Reached when no entry had the PUBLISH type. A matching entry with null
                    // period info sets the flag, but no message is shown for it.
                    if (!publishClassTime) {
                        Util.showToast(getActivity(), ResourceUtil.getString(R
                                .string.public_class_no_time), Toast
                                .LENGTH_SHORT);
                    }
                } else {
                    // An empty or null period list means the user has no public-class hours.
                    Util.showToast(getActivity(), ResourceUtil.getString(R
                            .string.public_class_no_time), Toast
                            .LENGTH_SHORT);
                }
            }

            private void appointLesson() {
                // Posts a booking for this one period id, wrapped in an array, with 1 as the
                // second argument.
                OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer
                                .appointLesson(new int[]{orderLessonListBean.getPeriodId()}, 1),
                        new ModelCallBack<StringGsonBean>() {
                            @Override
                            public void onSuccess(StringGsonBean response) {
                                // On a matching tag code: record the event, show a toast, mark the
                                // lesson booked and add one to its count locally, then redraw. Any
                                // other code is ignored.
                                if (TextUtils.equals("00000000", response
                                        .getTagCode())) {
                                    StatService.trackCustomEvent(getActivity(), "assist_sign_up"," ");
                                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.appoint_success_to), Toast.LENGTH_SHORT);
                                    orderLessonListBean.setIsOrder(1);
                                    int num = orderLessonListBean.getOrderNum();
                                    orderLessonListBean.setOrderNum(num + 1);
                                    notifyDataSetChanged();
                                }
                            }

                            // Both failure paths only show the no-network toast. The row is left
                            // unchanged, so the user can tap the button again.
                            @Override
                            public void onFailure() {
                                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                            }
                        });
            }
        }

        private class EmptyItemHolder extends RecyclerView.ViewHolder {

            public EmptyItemHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
