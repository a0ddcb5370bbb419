/*
 * Shows a paged list of lesson-period records for the current user, with a summary header, inside
 * a pull-to-refresh list. The query type and lesson type come in as arguments. getPeriodList
 * fetches one page at a time and adds it to dataAllList, then rebuilds the adapter from that whole
 * list. Refresh, the retry button and a class-details event all reset paging to page 1 before
 * fetching again, while load-more only advances the page number. The adapter puts one header entry
 * at position 0, ahead of one row per record; tapping a row opens DetailsActivity with that
 * record.
 */
package com.kk.alvilio.activity.classdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetClassGsonBean;
import com.alvilio.baselibs.model.event.EventClassDetails;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on the default EventBus in initHead and unregisters in onDestroy, so onMessage
 * can only fire between those two calls.
 */
public class ClassDetailsFragment extends BaseFragment {

    /**
     * Bundle keys used by newInstance and read back in initHead.
     */
    private static final String KEY_STATUS = "queryType";
    private static final String KEY_TAG = "lessonType";
    private MyRecyclerAdapter adapter;
    /**
     * Page size and 1-based page number sent with each request; pageNum is reset to 1 on every
     * reload path and incremented on load-more.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the arguments; "0" selects the summary layout and the TYPE_HEADER header entry,
     * and any other value selects the empty header.
     */
    private String queryType = "";
    /**
     * dataList holds only the most recent page, while dataAllList keeps every page received since
     * the last reset and is what the adapter shows.
     */
    private List<GetClassGsonBean.DataBean.ApplyPeriodListBean> dataList = new ArrayList<>();
    private List<GetClassGsonBean.DataBean.ApplyPeriodListBean> dataAllList = new ArrayList<>();
    /**
     * Summary counts from the latest successful response, read by both the fragment's own summary
     * views and the adapter's header row.
     */
    private GetClassGsonBean.DataBean.StudentPeriodBean studentPeriodBean;
    /**
     * The views below belong to the fragment layout, outside the list: the summary block, the
     * empty-state block, the list itself and the no-network block with its retry text.
     */
    @BindView(R.id.layout_classdetails) RelativeLayout classDetailsLayout;
    @BindView(R.id.text_class_details_header_keshi) TextView emptykeshiTextView;
    @BindView(R.id.text_class_details_header_mianze) TextView emptymianzeTextView;
    @BindView(R.id.image_no_subject) ImageView emptyImageView;
    @BindView(R.id.layout_class_details_mianze) LinearLayout emptymianzeLayout;
    @BindView(R.id.layout_no_subject_empty) LinearLayout emptyLayout;
    @BindView(R.id.text_no_subject_content) TextView emptyTextView;
    @BindView(R.id.xrv_android) XRecyclerView recyclerView;
    @BindView(R.id.layout_404) LinearLayout layout404;
    @BindView(R.id.text_refresh) TextView refreshTextView;
    /**
     * Starts at 1 until initHead replaces it with the argument; onMessage can change it later, and
     * it is sent with each request.
     */
    private int lessonType = 1;

    /**
     * Hands the layout resource to BaseFragment, which inflates it.
     */
    public ClassDetailsFragment() {
        super(R.layout.fragment_list);
    }

    /**
     * Stores both values in the arguments Bundle so that initHead can read them back.
     */
    public static ClassDetailsFragment newInstance(String queryType,int lessonType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_STATUS, queryType);
        bundle.putInt(KEY_TAG, lessonType);
        ClassDetailsFragment fragment = new ClassDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initHead() {
        // Expects arguments set by newInstance, since the Bundle is read with no null check.
        Bundle bundle = getArguments();
        queryType = bundle.getString(KEY_STATUS);
        lessonType = bundle.getInt(KEY_TAG);
        EventBus.getDefault().register(this);

        // The summary layout is shown only for queryType "0". That value also picks TYPE_HEADER
        // over TYPE_HEADER_EMPTY in the adapter.
        if ("0".equals(queryType)) {
            classDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            classDetailsLayout.setVisibility(View.GONE);
        }

        // The empty-state text and image are set once here; later code only toggles emptyLayout's
        // visibility.
        emptyTextView.setText(ResourceUtil.getString(R.string.no_course));
        emptyImageView.setImageResource(R.drawable.unite_empty_order);
    }

    /**
     * Offline, it shows the no-network block and sends nothing. Online, it shows the list and
     * hides the other blocks, then requests page pageNum of pageSize records for queryType and
     * lessonType and fills the views from the callbacks.
     */
    private void getPeriodList() {
        // a network state of 0 means no connection
        if (NetUtils.getNetworkState(getActivity()) == Util.NET_TYPE_NONE) {
            // Ends any running pull or load-more indicator, so the list does not stay in a loading
            // state when no request is sent.
            recyclerView.refreshComplete();
            recyclerView.setVisibility(View.GONE);
            layout404.setVisibility(View.VISIBLE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            layout404.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
        // A user id of 0 sends no request, but the list has already been made visible by the
        // branch above.
        if (CommCache.getInstance().getUserInfo().getUserId() == 0) {
            return;
        }
        OkHttpUtils.getInstance()
                .restfulRequest(HttpRequestFormer.getUserPeriodAllList(queryType, pageNum, pageSize, lessonType), new ModelCallBack<GetClassGsonBean>() {
                    @Override
                    public void onSuccess(GetClassGsonBean bean) {
                        if (bean.isSuccess()) {
                            // Replaces dataList with this page only; all accumulation happens in
                            // dataAllList below.
                            dataList = bean.getData().getApplyPeriodList();
                            studentPeriodBean = bean.getData().getStudentPeriod();
                            if (studentPeriodBean != null) {
                                emptykeshiTextView.setText("" + studentPeriodBean.getCurPeriods());
                            } else {
                                emptykeshiTextView.setText("");
                            }
                            // The row for the valid free-leave count is shown only for lessonType
                            // -1 or 1, and only when summary data came back; the header row
                            // applies the same rule.
                            if (studentPeriodBean != null && (lessonType == -1 || lessonType == 1)) {
                                emptymianzeLayout.setVisibility(View.VISIBLE);
                                emptymianzeTextView.setText("" + studentPeriodBean.getValidFreeForLeave());
                            } else {
                                emptymianzeLayout.setVisibility(View.GONE);
                                emptymianzeTextView.setText("");
                            }

                            if (dataList != null) {
                                if (dataList.size() > 0) {
                                    recyclerView.refreshComplete();
                                    // Pages pile up in dataAllList. With a total of 23 and a
                                    // pageSize of 10, after page 3 the size is 23, which is >= 23,
                                    // so noMoreLoading stops further load-more calls.
                                    dataAllList.addAll(dataList);
                                    if (dataAllList.size() >= bean.getTotal()) {
                                        recyclerView.noMoreLoading();
                                    }
                                    // Rebuilds the adapter from scratch (header plus every
                                    // accumulated row) rather than adding this page alone, which
                                    // keeps rows from earlier pages in order.
                                    adapter.initData(false);
                                    adapter.appendData(dataAllList);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty page shows the empty layout. showEmptyList clears
                                    // the adapter only when nothing has been loaded, so earlier
                                    // pages stay visible after an empty load-more.
                                    showEmptyList();
                                }
                            } else {
                                // A null record list keeps any rows already shown and only ends
                                // the indicator.
                                if (dataAllList != null && dataAllList.size() > 0) {
                                    recyclerView.refreshComplete();
                                } else {
                                    showEmptyList();
                                }
                            }
                        } else {
                            showEmptyList();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // On failure the indicator is stopped and the list is swapped for the
                        // no-network block, whose retry text reloads from page 1.
                        recyclerView.refreshComplete();

                        recyclerView.setVisibility(View.GONE);
                        layout404.setVisibility(View.VISIBLE);
                        Util.showToast(getActivity(), R.string.net_not_work, Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Handled the same way as onFailure: the indicator stops, the no-network
                        // block shows and a toast appears.
                        recyclerView.refreshComplete();

                        recyclerView.setVisibility(View.GONE);
                        layout404.setVisibility(View.VISIBLE);
                        Util.showToast(getActivity(), R.string.net_not_work, Toast.LENGTH_SHORT);
                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initContent() {
        // The adapter has to exist before the first fetch, because the success callback calls
        // adapter methods without creating one.
        initRecyclerView();
        getPeriodList();
        // The retry text on the no-network block clears both lists and reloads from page 1, as
        // pull-to-refresh does.
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataAllList != null) {
                    dataAllList.clear();
                }
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                if (CommCache.getInstance().getUserInfo().getUserId() == 0) {
                    return;
                }
                getPeriodList();
            }
        });
    }

    @Override
    protected void initLogic() {
    }

    private void initRecyclerView() {
        // Uses the application context for the layout manager and lays the rows out vertically.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (dataAllList != null) {
                    dataAllList.clear();
                }
                if (dataList != null) {
                    dataList.clear();
                }
                pageNum = 1;
                if (CommCache.getInstance().getUserInfo().getUserId() == 0) {
                    return;
                }
                getPeriodList();
            }

            @Override
            public void onLoadMore() {
                // The page number goes up before the user-id check, so with a user id of 0 it
                // still advances even though no request is sent.
                pageNum++;
                if (CommCache.getInstance().getUserInfo().getUserId() == 0) {
                    return;
                }
                getPeriodList();
            }
        });
        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Only shows the empty layout; getPeriodList hides it again when it starts an online request.
     */
    private void setEmptyView(boolean flag) {
        if (flag) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the indicator, resets the adapter to a lone header when nothing has been loaded, then
     * shows the empty layout.
     */
    private void showEmptyList() {
        recyclerView.refreshComplete();
        if (dataAllList == null || dataAllList.isEmpty()) {
            adapter.initData(false);
            adapter.notifyDataSetChanged();
        }
        setEmptyView(true);
    }

    /**
     * Keeps a flat list of typed entries: one header at index 0, then TYPE_NORMAL rows in record
     * order, and optionally a trailing footer or empty entry.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Distinct view-type codes returned by getItemViewType and switched on when creating and
         * binding holders.
         */
        private final int TYPE_HEADER = 0x1000;
        private final int TYPE_NORMAL = 0x2000;
        private final int TYPE_FOOTER = 0x3000;
        private final int TYPE_EMPTY = 0x4000;
        private final int TYPE_HEADER_EMPTY = 0x5000;
        /**
         * needFooter asks appendData to add a footer entry, and hasFooter records that the last
         * entry is one so the next append removes it first.
         */
        private boolean needFooter = false;
        private boolean hasFooter = false;
        private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

        public MyRecyclerAdapter() {
        }

        /**
         * Clears all entries and reports their removal, then adds only the header picked by
         * queryType. Both fragment call sites follow up with notifyDataSetChanged.
         */
        public void initData(boolean needFooter) {
            this.needFooter = needFooter;
            hasFooter = false;
            int oldSize = itemInfos.size();
            itemInfos.clear();
            notifyItemRangeRemoved(0, oldSize);

            if("0".equals(queryType)) {
                itemInfos.add(new MyItemInfo(TYPE_HEADER, null));
            } else {
                itemInfos.add(new MyItemInfo(TYPE_HEADER_EMPTY, null));
            }
        }

        /**
         * Each item becomes a TYPE_NORMAL entry after the current ones. Starting with just the
         * header and 10 items, the list grows to 11 entries; a pending footer is removed first and
         * added back at the end when needFooter is set.
         */
        public void appendData(List<GetClassGsonBean.DataBean.ApplyPeriodListBean> items) {
            int startPosition = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(startPosition - 1);
                notifyItemRemoved(startPosition - 1);
                startPosition--;
            }
            int endPosition = items.size();
            for(int i = 0; i < endPosition; i++) {
                itemInfos.add(new MyItemInfo(TYPE_NORMAL, items.get(i)));
            }
            notifyItemRangeInserted(startPosition + 1, endPosition);

            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
                notifyItemInserted(itemInfos.size() - 1);
                hasFooter = true;
            }
        }

        /**
         * Removes whatever entry is currently last, which is the footer when appendData added one.
         */
        public void removeFooter() {
            int position = itemInfos.size();
            itemInfos.remove(position - 1);
            notifyItemRemoved(position - 1);
        }

        /**
         * Like appendData, it drops a pending footer first, then adds a single TYPE_EMPTY entry at
         * the end.
         */
        public void appendEmptyView() {
            int startPosition = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(startPosition - 1);
                notifyItemRemoved(startPosition - 1);
                startPosition--;
            }
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemRangeInserted(startPosition, 1);
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is read straight from the entry at that position, so the entries and
            // the adapter's notifications have to stay in step.
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The two header types use different layouts; normal rows get a NormalViewHolder.
            switch(viewType) {
                case TYPE_HEADER:
                    view = inflater.inflate(R.layout.layout_class_details_header, parent, false);
                    holder = new HeaderViewHolder(view);
                    break;
                case TYPE_NORMAL:
                    view = inflater.inflate(R.layout.layout_class_details_item, parent, false);
                    holder = new NormalViewHolder(view);
                    break;
                case TYPE_FOOTER:
                    break;
                case TYPE_EMPTY:
                    break;

                // Both header types use HeaderViewHolder. Only TYPE_HEADER is filled in
                // onBindViewHolder, so the TYPE_HEADER_EMPTY layout keeps what was inflated.
                case TYPE_HEADER_EMPTY:
                    view = inflater.inflate(R.layout.layout_class_details_header_empty, parent, false);
                    holder = new HeaderViewHolder(view);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = holder.getItemViewType();
            switch(viewType) {
                case TYPE_HEADER:
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
                    headerViewHolder.setContent(itemInfos.get(position).orderLessonListBean);
                    break;
                case TYPE_NORMAL:
                    NormalViewHolder normalViewHolder = (NormalViewHolder)holder;
                    normalViewHolder.setContent(itemInfos.get(position).orderLessonListBean);
                    break;
                case TYPE_FOOTER:
                    break;
                case TYPE_EMPTY:
                    break;
                case TYPE_HEADER_EMPTY:
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return itemInfos.size();
        }

        /**
         * Caches the row's text views and the bound bean; the bean is replaced on every bind, so a
         * recycled holder always refers to its current row.
         */
        private class NormalViewHolder extends RecyclerView.ViewHolder {

            private TextView weekTextView;
            private TextView dateTextView;
            private TextView reasonTextView;
            private TextView nameTextView;
            private TextView contentTextView;
            private TextView awardTextView;

            private GetClassGsonBean.DataBean.ApplyPeriodListBean orderLessonListBean;

            public NormalViewHolder(View itemView) {
                super(itemView);
                weekTextView = (TextView) itemView.findViewById(R.id.text_class_details_item_week);
                dateTextView = (TextView) itemView.findViewById(R.id.text_class_details_item_date);
                reasonTextView = (TextView) itemView.findViewById(R.id.text_class_details_item_reason);
                nameTextView = (TextView) itemView.findViewById(R.id.text_class_details_item_name);
                contentTextView = (TextView) itemView.findViewById(R.id.text_class_details_item_content);
                awardTextView = (TextView) itemView.findViewById(R.id.text_class_details_item_award);

                // One listener per holder reads the bound bean only when clicked, so it follows
                // the holder through recycling.
                itemView.setOnClickListener(new OnItemClickListener());
            }

            public void setContent(GetClassGsonBean.DataBean.ApplyPeriodListBean orderLessonListBean) {
                this.orderLessonListBean = orderLessonListBean;
                // The check description view is hidden entirely when there is no text, not just
                // left blank.
                if (orderLessonListBean.getChackDescribe() != null && orderLessonListBean.getChackDescribe().length() > 0) {
                    contentTextView.setText(orderLessonListBean.getChackDescribe());
                    contentTextView.setVisibility(View.VISIBLE);
                } else {
                    contentTextView.setText("");
                    contentTextView.setVisibility(View.GONE);
                }
                //课程标题
                if (orderLessonListBean.getLessonTitle() != null && orderLessonListBean.getLessonTitle().length() > 0) {
                    nameTextView.setText(orderLessonListBean.getLessonTitle());
                } else {
                    nameTextView.setText("");
                }
                // A period string starting with "0", such as "0.5", gets a leading minus and black
                // text. Any other string shows as it is, green when getApplyPeriods() is above 0
                // and black otherwise. A missing string leaves the view blank and black.
                if (orderLessonListBean.getApplyPeriodStr() != null && orderLessonListBean.getApplyPeriodStr().length() > 0) {
                    if (orderLessonListBean.getApplyPeriodStr().startsWith("0")) {
                        awardTextView.setText("-" + orderLessonListBean.getApplyPeriodStr() + "课时");
                        awardTextView.setTextColor(ResourceUtil.getColor(R.color.font_black));
                    } else {
                        awardTextView.setText(orderLessonListBean.getApplyPeriodStr() + "课时");
                        if (orderLessonListBean.getApplyPeriods() > 0) {
                            awardTextView.setTextColor(ResourceUtil.getColor(R.color.green));
                        } else {
                            awardTextView.setTextColor(ResourceUtil.getColor(R.color.font_black));
                        }
                    }
                } else {
                    awardTextView.setText("");
                    awardTextView.setTextColor(ResourceUtil.getColor(R.color.font_black));
                }


                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The begin time is used as milliseconds since the epoch, as Date(long) expects,
                // and shown as a weekday and a day string.
                weekTextView.setText(DateUtils.getWeekOfDate(new Date(orderLessonListBean.getBeginTime())));
                dateTextView.setText(DateUtils.date2StringByDayNew(new Date(orderLessonListBean.getBeginTime())));
                // The event description is shown as it stands; an empty or null value blanks the
                // view so a recycled row keeps no old text.
                if (orderLessonListBean.getEventDesc() != null && orderLessonListBean.getEventDesc().length() > 0) {
                    reasonTextView.setText(orderLessonListBean.getEventDesc());
                } else {
                    reasonTextView.setText("");
                }
            }

            private class OnItemClickListener implements View.OnClickListener {
                @Override
                public void onClick(View view) {
                    // Passes the tapped record and the current lessonType to DetailsActivity.
                    // Passing the bean through putExtra needs it to be Serializable or Parcelable.
                    Intent intent = new Intent(getActivity(), DetailsActivity.class);
                    intent.putExtra("orderLessonBean", orderLessonListBean);
                    intent.putExtra("lessonType", lessonType);
                    startActivity(intent);
                }
            }
        }

        /**
         * Binds the same summary values as the fragment's own summary views, but inside the list,
         * reading studentPeriodBean and lessonType at bind time.
         */
        private class HeaderViewHolder extends RecyclerView.ViewHolder {

            private TextView keshiTextView;
            private TextView mianzeTextView;
            private LinearLayout mianzeLayout;
            private GetClassGsonBean.DataBean.ApplyPeriodListBean orderLessonListBean;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                mianzeLayout = (LinearLayout) itemView.findViewById(R.id.layout_class_details_mianze);
                keshiTextView = (TextView) itemView.findViewById(R.id.text_class_details_header_keshi);
                mianzeTextView = (TextView) itemView.findViewById(R.id.text_class_details_header_mianze);
            }

            public void setContent(GetClassGsonBean.DataBean.ApplyPeriodListBean orderLessonListBean) {
                this.orderLessonListBean = orderLessonListBean;
                // Shows the current period count when summary data exists, and clears the text
                // otherwise so a rebind leaves nothing stale.
                if (studentPeriodBean != null) {
                    keshiTextView.setText("" + studentPeriodBean.getCurPeriods());
                } else {
                    keshiTextView.setText("");
                }
                if (studentPeriodBean != null && (lessonType == -1 || lessonType == 1)) {
                    mianzeLayout.setVisibility(View.VISIBLE);
                    mianzeTextView.setText("" + studentPeriodBean.getValidFreeForLeave());
                } else {
                    mianzeLayout.setVisibility(View.GONE);
                    mianzeTextView.setText("");
                }
            }
        }

        /**
         * One list entry, pairing a view-type code with its record; the record is null for header,
         * footer and empty entries.
         */
        public class MyItemInfo {
            int type;
            GetClassGsonBean.DataBean.ApplyPeriodListBean orderLessonListBean;

            public MyItemInfo(int type, GetClassGsonBean.DataBean.ApplyPeriodListBean orderLessonListBean) {
                this.type = type;
                this.orderLessonListBean = orderLessonListBean;
            }
        }
    }

    /**
     * Turns an event code and a leave role into display text. Codes 1, 2, 5, 6 and 7 add a role
     * prefix through addUserTypeString, codes 3 and 8 choose a whole string by role, and codes 0
     * and 4 share the same text. For example, eventType 2 with leaveRole 1 gives the student
     * prefix followed by the urgent-leave string. An unknown code gives "".
     */
    public static String getEventString(int eventType, int leaveRole) {
        if (eventType == 0) {
            return ResourceUtil.getString(R.string.class_over);
        } else if (eventType == 1) {
            return addUserTypeString(ResourceUtil.getString(R.string.normal_leave), leaveRole);
        } else if (eventType == 2) {
            return addUserTypeString(ResourceUtil.getString(R.string.urgent_leave), leaveRole);
        } else if (eventType == 3) {
            // Roles other than 1 and 2 give "" for this code, as they do for code 8.
            if (leaveRole == 1) {
                return ResourceUtil.getString(R.string.student_absenteeism);
            } else if (leaveRole == 2) {
                return ResourceUtil.getString(R.string.teacher_absenteeism);
            } else {
                return "";
            }
        } else if (eventType == 4) {
            return ResourceUtil.getString(R.string.class_over);
        } else if (eventType == 5) {
            return addUserTypeString(ResourceUtil.getString(R.string.late), leaveRole);
        } else if (eventType == 6) {
            return addUserTypeString(ResourceUtil.getString(R.string.leave_early), leaveRole);
        } else if (eventType == 7) {
            return addUserTypeString(ResourceUtil.getString(R.string.error), leaveRole);
        } else if (eventType == 8) {
            if (leaveRole == 1) {
                return ResourceUtil.getString(R.string.student_emergency_leave);
            } else if (leaveRole == 2) {
                return ResourceUtil.getString(R.string.teacher_late);
            } else {
                return "";
            }
        } else if (eventType == 9) {
            return ResourceUtil.getString(R.string.buy_meal);
        } else if (eventType == 10) {
            return ResourceUtil.getString(R.string.artificial_lesson);
        } else if (eventType == 11) {
            return ResourceUtil.getString(R.string.system_account);
        } else {
            return "";
        }
    }

    /**
     * Role 1 adds the student prefix and role 2 the teacher prefix; any other role returns "" and
     * drops str entirely.
     */
    private static String addUserTypeString(String str, int leaveRole) {
        if (leaveRole == 1) {
            return ResourceUtil.getString(R.string.student) + str;
        } else if (leaveRole == 2) {
            return ResourceUtil.getString(R.string.teacher) + str;
        } else {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initHead, so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventClassDetails event) {
        // Only a successful EVENT_CLASS_DETAILS switches the lesson type. The list is then
        // reloaded from page 1 with the new type.
        if (event.getCode() == EventBusConfig.EVENT_CLASS_DETAILS && event.isSuccess()) {
            // The event tag becomes the new lessonType used by later requests, by the header's
            // free-leave rule and by the extras passed on row clicks.
            lessonType = event.getTag();
            Log.d("lessonType:" + lessonType);


            if (dataAllList != null) {
                dataAllList.clear();
            }
            if (dataList != null) {
                dataList.clear();
            }
            // Unlike pull-to-refresh and the retry button, this path also calls reset on the list
            // before reloading from page 1.
            recyclerView.reset();
            pageNum = 1;
            if (CommCache.getInstance().getUserInfo().getUserId() == 0) {
                return;
            }
            getPeriodList();
        }
    }


}
