/*
 * Builds a scrolling home page: a list with a banner header, category sections and a footer, under
 * a toolbar that fades from clear to white as the list scrolls. Loading runs as a fixed chain.
 * getBannerListData fetches banner info and fills bannerIndexImageList, then getCategoryList
 * fetches categories and passes both results to MyRecyclerAdapter, calling initData first and
 * appendData second. The adapter keeps one MyItemInfo per row and picks a view holder by its type;
 * the header holder reads the adapter's banner bean and the fragment's cover list when bound. The
 * header also measures the banner to set anchorHeight, which OnScrollColorChangeListener uses with
 * ToolBarBackgroundController to switch the toolbar look. An offline or failed load shows the
 * error layout, and pull to refresh or the refresh text restarts the chain.
 */
package com.kk.alvilio.activity.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.ImmersionBar;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventMainTo2Bean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.growthsystem.GrowthHomeActivity;
import com.kk.alvilio.activity.invite.GrowthSystemInviteActivity;
import com.kk.alvilio.activity.invite.MyAwardActivity;
import com.kk.alvilio.activity.main.dialog.BindCallBackListener;
import com.kk.alvilio.activity.main.dialog.BindPhoneDialog;
import com.kk.alvilio.activity.main.dialog.DeleteAccountDialog;
import com.kk.alvilio.activity.main.dialog.SelectAccountDialog;
import com.kk.alvilio.activity.main.index.AssistClassActivity2;
import com.kk.alvilio.activity.main.index.MileDynamicActivity;
import com.kk.alvilio.activity.main.index.ParentClassActivity;
import com.kk.alvilio.activity.playback.PlayActivity;
import com.kk.alvilio.activity.web.BearClassWebActivity;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.adapter.IndexInformationAdapter;
import com.kk.alvilio.adapter.IndexNewClassAdapter;
import com.kk.alvilio.adapter.IndexParentClassAdapter;
import com.kk.alvilio.adapter.IndexWhyAdapter;
import com.kk.alvilio.adapter.ViewPagerAdapter;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.DeviceUtils;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.apng.ApngDrawable;
import com.alvilio.baselibs.apng.ApngImageLoader;
import com.alvilio.baselibs.apng.assist.ApngListener;
import com.alvilio.baselibs.banner.CardBanner;
import com.alvilio.baselibs.model.bean.GetBannerInfoGsonBean;
import com.alvilio.baselibs.model.bean.GetHomeTipsBean;
import com.alvilio.baselibs.model.bean.GetIndexCategoryListGsonBean;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.utils.DensityUtil;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.utils.WindowsConroller;
import com.alvilio.baselibs.views.DecoratorViewPager;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexFragment1 extends BaseFragment {
    /**
     * These category type strings are compared with getCategoryType in appendData and
     * getCategoryList to choose a row type. A category of any other type, or one with a null or
     * empty content list, gets no row.
     */
    private static final String CATEGORY_TYPE_NEW_LESSON = "lesson";
    private static final String CATEGORY_TYPE_PARENT_CLASS = "child";
    private static final String CATEGORY_TYPE_INFORMATION = "information";
    /**
     * These codes are compared with a banner entry's getResourceType. A video entry shows the play
     * icon and opens the player, an activity entry opens a web page, and the banner click listener
     * has no branch for the image type.
     */
    private static final int RESOURCE_TYPE_JPG =1;
    private static final int RESOURCE_TYPE_ACTIVITY=2;
    private static final int RESOURCE_TYPE_VIDEO=3;

    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout layoutToolBarBackground;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.text_refresh)
    TextView refreshTextView;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerView;
    /**
     * Shown whenever a load cannot run or fails, and hidden again when getBannerListData starts a
     * request with a network present.
     */
    @BindView(R.id.layout_404)
    LinearLayout layoutError;
    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_toolbar)
    View toolbarView;
    /**
     * The scroll offset, in pixels, at which the toolbar turns opaque. The header holder sets it
     * after layout as the banner height minus the toolbar container height. It stays 0 until then,
     * and while it is 0 OnScrollColorChangeListener ignores scrolling.
     */
    private int anchorHeight;
    /**
     * Banner cover URLs in the same order as the banner list, refilled on each successful banner
     * fetch. The header banner shows these images, so a click or page position indexes both this
     * list and getBannerList.
     */
    private List<String> bannerIndexImageList = new ArrayList<>();
    private OnScrollColorChangeListener scrollColorChangeListener;
    private MyRecyclerAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Created and started by each HeaderViewHolder on the phone icon, so it holds the most recent
     * one; onDestroy cancels it.
     */
    private Animation scaleAnimation;
    /**
     * The three dialog fields outlive a single click, so a click while one of them is showing
     * returns early instead of opening a second dialog.
     */
    private SelectAccountDialog selectAccountDialog;
    private DeleteAccountDialog deleteAccountDialog;
    private BindPhoneDialog bindPhoneDialog;

    /**
     * Listeners are set in initLogic and in the view holders, so nothing is registered here.
     */
    @Override
    protected void initListener() {
    }

    /**
     * Shown while the list is at rest and hidden during any scroll; the state listener in
     * initLogic switches it.
     */
    @BindView(R.id.rlGrowth)
    RelativeLayout inviteLayout;

    /**
     * Opens the award page: a web page at the config value awardAddr when it is non-empty,
     * otherwise MyAwardActivity. A null config, or a null, empty or missing awardAddr, also
     * falls back to MyAwardActivity.
     */
    @OnClick(R.id.rlGrowth)
    void enterInviteActivity() {
        // The event is recorded before the config lookup, so it is counted whichever page then
        // opens.
        StatService.trackCustomEvent(this.getActivity(), "Home_Invitation_Entry", " ");
        CommCache.getInstance().getConfigInfo(getActivity(), new CommCache.OnConfigMsgCallBack() {
            @Override
            public void onConfigMsgCallBack(JSONObject msg) {
                if (null != msg) {
                    try {
                        // isNull is true for a missing key as well as a JSON null, and msg.get
                        // throws JSONException on a missing key. This check therefore lets the get
                        // run only when the key exists.
                        if (msg.isNull("awardAddr") || TextUtils.isEmpty((String) msg.get("awardAddr"))) {
                            Intent intent = new Intent(getActivity(), MyAwardActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("INTENT_KEY_HTML_URL", (String) msg.get("awardAddr"));
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Intent intent = new Intent(getActivity(), MyAwardActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MyAwardActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


    public IndexFragment1() {
        super(R.layout.fragment_index2);
    }


    @Override
    protected void initHead() {
        ImmersionBar.setTitleBar(getActivity(), toolbar);
        centerView.setText(ResourceUtil.getString(R.string.index));
        // The toolbar starts with a clear background and its title and divider hidden.
        // ToolBarBackgroundController and the scroll listener reveal them once the list scrolls
        // past anchorHeight.
        centerView.setVisibility(View.GONE);
        toolbarView.setVisibility(View.GONE);
        WindowsConroller.setTranslucentWindows(getActivity());
        layoutToolBarBackground.setBackgroundColor(0);
        // Both helpers are created here because initLogic registers scrollColorChangeListener on
        // the list, and that listener calls toolBarBackgroundController. Both must exist before
        // the list can scroll.
        toolBarBackgroundController = new ToolBarBackgroundController(layoutToolBarBackground);
        scrollColorChangeListener = new OnScrollColorChangeListener();
    }

    @Override
    protected void initContent() {
        // With no network at start, only the error layout is shown and no request is sent.
        // Otherwise the load chain begins with the banner fetch.
        if (NetUtils.getNetworkState(MyApplication.getApplicationInstance())
                == Util.NET_TYPE_NONE) {
            layoutError.setVisibility(View.VISIBLE);
        } else {
            layoutError.setVisibility(View.GONE);
            getBannerListData();
        }


    }

    /**
     * The second step of the load chain; it is called only from a successful banner fetch, with
     * that banner response. On success it rebuilds the adapter rows. A non-success tag, a failure
     * or an error shows the error layout, ends the refresh indicator and shows the network toast.
     */
    private void getCategoryList(GetBannerInfoGsonBean getBannerInfoGsonBean) {
        // The progress bar is hidden before the category request is sent, so it is already gone
        // while this request runs.
        progressBar.setVisibility(View.GONE);
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getIndexCategoryList(), new ModelCallBack<GetIndexCategoryListGsonBean>() {
            @Override
            public void onSuccess(GetIndexCategoryListGsonBean response) {
                // Only a response whose tag code equals the fixed success string is used; any
                // other response is handled like a failure.
                if (response != null && "00000000".equals(response.getTagCode())) {
                    recyclerView.refreshComplete();
                    recyclerView.noMoreLoading(1);
                    // initData clears all rows and adds the header, and appendData then adds
                    // category rows and the footer. The order matters because appendData appends
                    // after whatever rows already exist.
                    adapter.initData(true, getBannerInfoGsonBean, response.getCategoryList());
                    // For user type 0 or below, a placeholder category of type test_class is
                    // inserted before the first information category, or appended if there is
                    // none. For example, [lesson, child, information] gives index 2 and becomes
                    // [lesson, child, test_class, information].
                    if (CommCache.getInstance().getUserInfo().getStudentInfo().getUserType() <= 0) {
                        int index = -1;
                        for (int i = 0; i < response.getCategoryList().size(); i++) {
                            if (TextUtils.equals(response.getCategoryList().get(i).getCategoryType(), CATEGORY_TYPE_INFORMATION)) {
                                index = i;
                                break;
                            }
                        }
                        // The placeholder has only its type set; appendData's test_class branch
                        // adds no row for it.
                        GetIndexCategoryListGsonBean.CategoryListBean categoryListBean = new GetIndexCategoryListGsonBean.CategoryListBean();
                        categoryListBean.setCategoryType("test_class");
                        if (index >= 0) {
                            response.getCategoryList().add(index, categoryListBean);
                        } else {
                            response.getCategoryList().add(categoryListBean);
                        }

                    }
                    // appendData gets the list after any placeholder insertion, so the placeholder
                    // reaches its filter. The full notify that follows rebinds every row,
                    // including the header added by initData.
                    adapter.appendData(response.getCategoryList());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    layoutError.setVisibility(View.VISIBLE);
                    recyclerView.refreshComplete();
                    Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onFailure() {
                layoutError.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                recyclerView.refreshComplete();
                Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onError(Call call, Exception e) {
                layoutError.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                recyclerView.refreshComplete();
                Util.showToast(R.string.net_not_work);
            }
        });
    }

    /**
     * The first step of the load chain, started from initContent, from pull to refresh and from
     * the refresh text. When offline it shows the error layout, hides the progress bar and ends
     * the refresh without sending a request. A successful response passes on to getCategoryList.
     */
    private void getBannerListData() {
        if (NetUtils.getNetworkState(MyApplication.getApplicationInstance())
                == Util.NET_TYPE_NONE) {
            layoutError.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            recyclerView.refreshComplete();
        } else {
            layoutError.setVisibility(View.GONE);
            // The banner response object is passed on to getCategoryList and then stored in the
            // adapter, where the header reads its banner list for clicks and play icons.
            OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getBannerInfo(), new ModelCallBack<GetBannerInfoGsonBean>() {
                @Override
                public void onSuccess(GetBannerInfoGsonBean response) {
                    if (response != null && TextUtils.equals("00000000", response.getTagCode())) {
                        if (response != null) {
                            // The cover list is cleared before refilling, so a refresh does not
                            // keep the covers from an earlier load. A null banner list leaves it
                            // empty, but the chain still goes on to the category request.
                            bannerIndexImageList.clear();

                            if (response.getBannerList() != null) {
                                for (int i = 0; i < response.getBannerList().size(); i++) {
                                    bannerIndexImageList.add(response.getBannerList().get(i).getCoverUrl());
                                }

                            }
                            getCategoryList(response);
                        }
                    } else {
                        // A non-success tag shows the error layout without a toast, unlike
                        // onFailure and onError below.
                        layoutError.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        recyclerView.refreshComplete();
                    }

                }

                @Override
                public void onFailure() {
                    layoutError.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    recyclerView.refreshComplete();
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                }

                @Override
                public void onError(Call call, Exception e) {
                    layoutError.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    recyclerView.refreshComplete();
                    Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                }
            });
        }
    }

    @Override
    protected void initLogic() {
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Pull to refresh restarts the whole chain from the banner fetch. onLoadMore does nothing
        // because every row comes from the single category response.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getBannerListData();
                recyclerView.noMoreLoading(1);
            }

            @Override
            public void onLoadMore() {

            }

        });
        // The refresh text restarts the same chain as pull to refresh, which hides the error
        // layout once a network is present.
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBannerListData();
                recyclerView.noMoreLoading(1);
            }
        });
        // The adapter starts with no rows; rows appear only when the chain reaches initData and
        // appendData.
        adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollColorChangeListener);
        recyclerView.noMoreLoading(1);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state shows the invite layout; dragging and settling both hide it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    inviteLayout.setVisibility(View.VISIBLE);
                } else {
                    inviteLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when no
     * such resource exists, and in that case the height stays 0.
     */
    private int getStatusBarHeight(Context context) {
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // scaleAnimation stays null until a header holder has been created, so the check avoids
        // cancelling nothing.
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding every row on resume runs each holder's setContent again. The header therefore
        // restarts its banner and sends a new tips request each time the fragment resumes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Created in initHead around the toolbar container, and called by OnScrollColorChangeListener
     * when the offset crosses anchorHeight.
     */
    private ToolBarBackgroundController toolBarBackgroundController;

    /**
     * Switches the toolbar between its clear and white states. The constructor clears the
     * container background so the toolbar starts clear.
     */
    public class ToolBarBackgroundController {
        private View layoutToolbar;

        public ToolBarBackgroundController(View viewById) {
            layoutToolbar = viewById;
            viewById.setBackgroundColor(0);
        }

        /**
         * Passing true only hides the title and divider and leaves the background as it is,
         * because the scroll listener sets its alpha. Passing false paints the container opaque
         * white and shows both.
         */
        public void setTransparent(boolean transparent) {
            if (transparent) {
                centerView.setVisibility(View.GONE);
                toolbarView.setVisibility(View.GONE);
            } else {
                layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
                centerView.setVisibility(View.VISIBLE);
                toolbarView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds up each scroll delta into a running offset and compares it with anchorHeight. Crossing
     * the threshold calls setTransparent; below it, the white background fades in with alpha in
     * proportion to the offset.
     */
    private class OnScrollColorChangeListener extends RecyclerView.OnScrollListener {
        /**
         * Starts true to match the clear toolbar that initHead sets up, so the first crossing of
         * anchorHeight is treated as a change.
         */
        private boolean isTrans = true;
        private int ydistance = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // While anchorHeight is 0 nothing happens; this also keeps the division by
            // anchorHeight below from dividing by zero.
            if (anchorHeight != 0) {

                ydistance = ydistance + dy;
                // The toolbar counts as clear while the offset is at or below anchorHeight, so the
                // switch to white happens one pixel past it.
                boolean transparent = ydistance <= anchorHeight;
                if (transparent != isTrans) {
                    isTrans = transparent;
                    toolBarBackgroundController.setTransparent(isTrans);
                } else {
                    // Integer division gives 0 while the offset is below anchorHeight. For
                    // example, with anchorHeight 300 and offset 150, alpha is 0, so the background
                    // is set white with alpha 150 / 300 * 255 = 127. At exactly 300 the division
                    // gives 1 and the background is left as it is.
                    int alpha = ydistance / anchorHeight;
                    if (alpha < 1) {
                        layoutToolBarBackground.setBackgroundColor(getResources().getColor(R.color.white));
                        layoutToolBarBackground.getBackground().setAlpha((int) ((ydistance / (float) (anchorHeight)) * 255));
                    }
                }
                // Within 20 pixels of the top the background is forced fully clear and the title
                // hidden, whatever the branch above did. For example, scrolling back to 10 after
                // passing the anchor first calls setTransparent(true), and then this sets alpha 0.
                if (ydistance < 20) {
                    layoutToolBarBackground.getBackground().setAlpha(0);
                    centerView.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Image loader for the banner. Glide loads each path through the application context with a
     * placeholder image, and the SOURCE strategy caches the original downloaded data.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext()).load(path).placeholder(R.drawable.unite_item_default).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        }
    }

    /**
     * Holds the list rows in order: one header row, then one row for each usable category, then an
     * optional footer. getCategoryList fills it with initData and then appendData, and each row's
     * type chooses its layout and view holder.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The shifts give distinct values: header 4096, footer 12288, empty 16384, new class
         * 20480, parent class 24576, information 28672 and test class 32768. onCreateViewHolder
         * and onBindViewHolder rely on them being distinct.
         */
        private static final int TYPE_HEADER = 4 << 10;// 头部ItemView
        private static final int TYPE_FOOTER = 3 << 12;// 底部ItemView
        private static final int TYPE_EMPTY = 16 << 10;// 空白Item

        private static final int TYPE_NORMAL_NEW_CLASS = 5 << 12;// 正常Item
        private static final int TYPE_NORMAL_PARENT_CLASS = 6 << 12;// 正常Item
        private static final int TYPE_NORMAL_INFORMATION = 7 << 12;
        private static final int TYPE_NORMAL_TEST_CLASS = 8 << 12;
        /**
         * Set by initData and read by the header holder's banner code and by appendData's
         * test_class check, so initData must run before either of them.
         */
        private GetBannerInfoGsonBean getBannerInfoGsonBean;
        /**
         * One entry per row, so a list index equals the adapter position.
         */
        private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();
        /**
         * needFooter is set by initData and decides whether appendData ends with a footer.
         * hasFooter records that the last row is a footer, so the next appendData removes it
         * before adding rows.
         */
        private boolean needFooter = false;
        private boolean hasFooter = false;

        public MyRecyclerAdapter() {
        }

        /**
         * 初始化数据
         *
         * @param data
         */
        public void initData(boolean needFooter, GetBannerInfoGsonBean getBannerInfoGsonBean, ArrayList<GetIndexCategoryListGsonBean.CategoryListBean> data) {
            this.needFooter = needFooter;
            hasFooter = false;
            this.getBannerInfoGsonBean = getBannerInfoGsonBean;
            int size = this.itemInfos.size();
            this.itemInfos.clear();
            notifyItemRangeRemoved(0, size);
            // The header row keeps the whole category list because the header searches it for the
            // advertise category.
            itemInfos.add(new MyItemInfo(TYPE_HEADER, data));
        }

        /**
         * Adds one row for each category of a known type with content, after the current rows.
         * With a footer present, the footer is taken off first and added back at the end, so it
         * stays last.
         */
        public void appendData(ArrayList<GetIndexCategoryListGsonBean.CategoryListBean> list) {
            int positionStart1 = itemInfos.size();

            if (hasFooter) {
                itemInfos.remove(positionStart1 - 1);
                notifyItemRemoved(positionStart1 - 1);
                positionStart1 = positionStart1 - 1;
            }
            int itemCount = list.size();
            for (int i = 0; i < itemCount; i++) {
                // A row is added only for a lesson, child or information category whose content
                // list is non-null and non-empty. For example, [lesson with 3 items, child with 0
                // items, information with 2 items] adds two rows.
                if (TextUtils.equals(list.get(i).getCategoryType(), CATEGORY_TYPE_NEW_LESSON) && list.get(i).getContentList() != null && list.get(i).getContentList().size() > 0) {
                    itemInfos.add(new MyItemInfo(TYPE_NORMAL_NEW_CLASS, list.get(i)));
                } else if (TextUtils.equals(list.get(i).getCategoryType(), CATEGORY_TYPE_PARENT_CLASS) && list.get(i).getContentList() != null && list.get(i).getContentList().size() > 0) {
                    itemInfos.add(new MyItemInfo(TYPE_NORMAL_PARENT_CLASS, list.get(i)));
                } else if (TextUtils.equals(list.get(i).getCategoryType(), CATEGORY_TYPE_INFORMATION) && list.get(i).getContentList() != null && list.get(i).getContentList().size() > 0) {
                    itemInfos.add(new MyItemInfo(TYPE_NORMAL_INFORMATION, list.get(i)));
                } else if (TextUtils.equals(list.get(i).getCategoryType(), "test_class") && getBannerInfoGsonBean.getTeacherList() != null && getBannerInfoGsonBean.getTeacherList().size() > 0) {
                    // the test class card is not added to the list
                }

            }
            notifyItemRangeInserted(positionStart1 + 1, itemCount);

            if (needFooter) {
                // The footer row is built with the list constructor, so its categoryListBean is
                // null. FooterViewHolder only stores that value and shows a fixed image list.
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, list));
                notifyItemInserted(itemInfos.size() - 1);

                hasFooter = true;
            }

        }

        /**
         * Removes the last row, whatever it is. The caller must make sure that row is the footer.
         * An empty row list makes the index -1, and remove then throws IndexOutOfBoundsException.
         * hasFooter is not changed here.
         */
        public void removeFooter() {
            int lastPosition = itemInfos.size() - 1;
            itemInfos.remove(lastPosition);
            notifyItemRemoved(lastPosition);
        }

        /**
         * One row: its type plus either a single category, used by category rows, or the full
         * list, used by the header and footer rows. The field the constructor does not set stays
         * null.
         */
        public class MyItemInfo {
            int type;
            GetIndexCategoryListGsonBean.CategoryListBean categoryListBean;
            ArrayList<GetIndexCategoryListGsonBean.CategoryListBean> categoryListBeans;

            public MyItemInfo(int type, GetIndexCategoryListGsonBean.CategoryListBean categoryListBean) {
                this.type = type;
                this.categoryListBean = categoryListBean;
            }

            public MyItemInfo(int type, ArrayList<GetIndexCategoryListGsonBean.CategoryListBean> categoryListBean) {
                this.type = type;
                this.categoryListBeans = categoryListBean;
            }
        }

        public void appendEmptyView() {
        }

        /**
         * Returns the type stored when the row was added; onCreateViewHolder switches on this
         * value to pick a layout.
         */
        @Override
        public int getItemViewType(int position) {
            return itemInfos.get(position).type;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_HEADER: {
                    View view = inflater.inflate(R.layout.layout_index_header, parent, false);
                    return new HeaderViewHolder(view);
                }
                case TYPE_FOOTER: {
                    View view = inflater.inflate(R.layout.layout_index_footer, parent, false);
                    return new FooterViewHolder(view);
                }
                case TYPE_NORMAL_NEW_CLASS: {
                    View view = inflater.inflate(R.layout.layout_index_item_new_class, parent, false);
                    return new NewClassViewHolder(view);
                }
                case TYPE_NORMAL_PARENT_CLASS: {
                    View view = inflater.inflate(R.layout.layout_index_item_parent_class, parent, false);
                    return new ParentClassViewHolder(view);
                }
                case TYPE_NORMAL_INFORMATION: {
                    View view = inflater.inflate(R.layout.layout_index_item_information, parent, false);
                    return new InformationViewHolder(view);
                }
                case TYPE_NORMAL_TEST_CLASS: {
                    View view = inflater.inflate(R.layout.layout_index_item_test_class, parent, false);
                    return new TestClassViewHolder(view);
                }
                case TYPE_EMPTY: {
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each case casts the holder to match the type it was created for, and passes either
            // the single category or the list, matching the MyItemInfo constructor used for that
            // row type.
            switch (holder.getItemViewType()) {
                case TYPE_HEADER: {
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                    headerViewHolder.setContent(itemInfos.get(position).categoryListBeans);
                    break;
                }
                case TYPE_FOOTER: {
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    footerViewHolder.setContent(itemInfos.get(position).categoryListBean);
                    break;
                }
                case TYPE_NORMAL_NEW_CLASS: {
                    NewClassViewHolder newClassViewHolder = (NewClassViewHolder) holder;

                    newClassViewHolder.setContent(itemInfos.get(position).categoryListBean);
                    break;
                }
                case TYPE_NORMAL_PARENT_CLASS: {
                    ParentClassViewHolder parentClassViewHolder = (ParentClassViewHolder) holder;
                    parentClassViewHolder.setContent(itemInfos.get(position).categoryListBean);
                    break;
                }
                case TYPE_NORMAL_INFORMATION: {
                    InformationViewHolder informationViewHolder = (InformationViewHolder) holder;
                    informationViewHolder.setContent(itemInfos.get(position).categoryListBean);
                    break;
                }
                case TYPE_NORMAL_TEST_CLASS: {
                    TestClassViewHolder testClassViewHolder = (TestClassViewHolder) holder;
                    testClassViewHolder.setContent(itemInfos.get(position).categoryListBean);
                    break;
                }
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

        /**
         * The header row: the banner, shortcut tiles, a tip image, a year report or phone consult
         * area, and a growth entry. The constructor finds the views and measures the banner;
         * setContent fills them and sets click listeners each time the row is bound.
         */
        private class HeaderViewHolder extends RecyclerView.ViewHolder {
            private CardBanner bannerIndex;
            private ImageView playView, phoneView, testClassImageView, yearReportView, homeTipImageView, bearClassImageView;
            private RelativeLayout assistClassLayout, parentClassLayout, mileLayout, phoneLayout, newLayout, growthLayout;
            private GetIndexCategoryListGsonBean.CategoryListBean categoryListBean;
            private TextView descView;
            private TextView titleView;
            private TextView bearClassTextView;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                // The new-item layout and the tip image start hidden; only getTips can later show
                // the tip image.
                newLayout = (RelativeLayout) itemView.findViewById(R.id.layout_new);
                newLayout.setVisibility(View.GONE);
                descView = (TextView) itemView.findViewById(R.id.text_desc);
                bannerIndex = (CardBanner) itemView.findViewById(R.id.banner_index);
                assistClassLayout = (RelativeLayout) itemView.findViewById(R.id.layout_header_assist_class);
                parentClassLayout = (RelativeLayout) itemView.findViewById(R.id.layout_header_parent_class);
                mileLayout = (RelativeLayout) itemView.findViewById(R.id.layout_header_mile);
                testClassImageView = (ImageView) itemView.findViewById(R.id.image_get_test_class);
                playView = (ImageView) itemView.findViewById(R.id.playview);
                phoneLayout = itemView.findViewById(R.id.layout_phone);
                phoneView = itemView.findViewById(R.id.phoneview);
                growthLayout = itemView.findViewById(R.id.layout_header_parent_growth);
                homeTipImageView = itemView.findViewById(R.id.image_mile_home_tip);
                homeTipImageView.setVisibility(View.GONE);
                yearReportView = (ImageView) itemView.findViewById(R.id.year_report);
                bearClassImageView = itemView.findViewById(R.id.logo_mile_dynamic);
                bearClassTextView = itemView.findViewById(R.id.text_mile_dynamic);

                // The mile tile is shown only when ReleaseConfig.isHwChannel() is true; setContent
                // sets its icon, text and click target by the same test.
                mileLayout.setVisibility(ReleaseConfig.isHwChannel() ? View.VISIBLE : View.GONE);

                // The year report image takes the window width minus a 15 dp margin on each side,
                // at a 310:100 ratio. For example, if the width is 1080 and dip2px gives 45, the
                // width is 990 and the height is 990 * 100 / 310 = 319.
                int round = DeviceUtils.getWindowWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 15) * 2;
                yearReportView.setLayoutParams(new RelativeLayout.LayoutParams(round, (int) (round * 100d / 310)));
                // Posting defers the read until after layout, when measured heights are set.
                // anchorHeight then becomes the banner height minus the toolbar container height,
                // so the toolbar turns white as the banner scrolls under it.
                bannerIndex.post(new Runnable() {
                    @Override
                    public void run() {
                        int  bannerHeight = bannerIndex.getMeasuredHeight();
                        anchorHeight = bannerHeight-layoutToolBarBackground.getMeasuredHeight();

                    }
                });
                // The animation is stored in the fragment field so that onDestroy can cancel it.
                scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_index_phone);

                phoneView.setAnimation(scaleAnimation);
                scaleAnimation.start();
            }

            /**
             * Redoes the header on each bind: it restarts the banner, requests tips, looks for the
             * advertise category, then shows one of three phone area states by user type and sets
             * every click listener again.
             */
            public void setContent(ArrayList<GetIndexCategoryListGsonBean.CategoryListBean> categoryListBeans) {
                // Cleared first so a rebind with new data does not keep the advertise category
                // from the previous bind.
                categoryListBean = null;
                initIndexBanner();
                getTips();
                if (categoryListBeans != null && categoryListBeans.size() > 0) {
                    for (int i = 0; i < categoryListBeans.size(); i++) {
                        // Only the first category of type advertise is used.
                        if (TextUtils.equals(categoryListBeans.get(i).getCategoryType(), "advertise")) {
                            categoryListBean = categoryListBeans.get(i);
                            break;
                        }
                    }

                }
                // User type 1 with a non-empty advertise list shows the year report. If no
                // advertise title matches, the four views keep whatever visibility they had
                // before.
                if (CommCache.getInstance().getUserInfo().getStudentInfo().getUserType() == 1 && categoryListBean != null && categoryListBean.getAdvertiseList() != null && categoryListBean.getAdvertiseList().size() > 0) {
                    for (int i = 0; i < categoryListBean.getAdvertiseList().size(); i++) {
                        // An ad qualifies when its title equals the year report share title
                        // string. Each match sets the same views, so with several matches the last
                        // one decides the image and the click.
                        if (TextUtils.equals(categoryListBean.getAdvertiseList().get(i).getAdvertiseTitle(), ResourceUtil.getString(R.string.year_report_share_title))) {
                            phoneLayout.setVisibility(View.VISIBLE);
                            yearReportView.setVisibility(View.VISIBLE);
                            testClassImageView.setVisibility(View.GONE);
                            phoneView.setVisibility(View.GONE);


                            ApngImageLoader.getInstance(getActivity()).displayApng(categoryListBean.getAdvertiseList().get(i).getPicture(), yearReportView, new ApngImageLoader.ApngConfig(-1, true, true), new ApngListener() {
                                @Override
                                public void onAnimationStart(ApngDrawable apngDrawable) {
                                    super.onAnimationStart(apngDrawable);
                                }

                                @Override
                                public void onAnimationRepeat(ApngDrawable apngDrawable) {
                                    super.onAnimationRepeat(apngDrawable);
                                }

                                @Override
                                public void onAnimationEnd(ApngDrawable drawable) {
                                    super.onAnimationEnd(drawable);
                                }
                            });
                            // The loop index is copied into a final local so the anonymous
                            // listener can use it. The listener reads the holder's
                            // categoryListBean field when clicked, not when bound.
                            final int finalI = i;
                            yearReportView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    StatService.trackCustomEvent(getActivity(), "home_resourceclick", " ");
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    if (categoryListBean.getAdvertiseList().get(finalI).getAdvertiseTitle() != null) {
                                        intent.putExtra("INTENT_KEY_HTML_TITLE", categoryListBean.getAdvertiseList().get(finalI).getAdvertiseTitle());
                                    } else {
                                        intent.putExtra("INTENT_KEY_HTML_TITLE", ResourceUtil.getString(R.string.mile));
                                    }
                                    // The web page gets the ad URL with &v=1 appended and type 3.
                                    // The title and description fall back to the mile string when
                                    // the ad's own values are null.
                                    intent.putExtra("INTENT_KEY_HTML_URL", categoryListBean.getAdvertiseList().get(finalI).getH5Url() + "&v=1");
                                    if (categoryListBean.getAdvertiseList().get(finalI).getAdvertiseDesc() != null) {
                                        intent.putExtra("description", categoryListBean.getAdvertiseList().get(finalI).getAdvertiseDesc());
                                    } else {
                                        intent.putExtra("description", ResourceUtil.getString(R.string.mile));
                                    }
                                    intent.putExtra("type", 3);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                } else if (CommCache.getInstance().getUserInfo().getStudentInfo().getUserType() <= 0) {
                    phoneLayout.setVisibility(View.VISIBLE);
                    yearReportView.setVisibility(View.GONE);
                    testClassImageView.setVisibility(View.VISIBLE);
                    phoneView.setVisibility(View.VISIBLE);
                } else {
                    phoneLayout.setVisibility(View.GONE);
                    yearReportView.setVisibility(View.GONE);
                    testClassImageView.setVisibility(View.GONE);
                    phoneView.setVisibility(View.GONE);
                }

                // These click listeners are set on every bind, and each new one replaces the
                // previous listener on that view.
                assistClassLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AssistClassActivity2.class);
                        startActivity(intent);
                        StatService.trackCustomEvent(getActivity(), "homepage_assist", " ");
                    }
                });
                parentClassLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ParentClassActivity.class);
                        startActivity(intent);
                        StatService.trackCustomEvent(getActivity(), "homepage_interestclassroom", " ");

                    }
                });
                // The channel test chooses the tile's icon and text, and the click handler below
                // chooses its target by the same test.
                if (ReleaseConfig.isHwChannel()) {
                    bearClassImageView.setImageResource(R.drawable.index_bear_class);
                    bearClassTextView.setText(ResourceUtil.getString(R.string.index_bear_class_title));
                } else {
                    bearClassImageView.setImageResource(R.drawable.index_logo_mile_dynamic);
                    bearClassTextView.setText(ResourceUtil.getString(R.string.index_mile_dynamic));
                }
                mileLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ReleaseConfig.isHwChannel()) {
                            StatService.trackCustomEvent(getActivity(), "homepage_bearcourse", " ");
                            Intent intent1 = new Intent(getActivity(), BearClassWebActivity.class);
                            intent1.putExtra("INTENT_KEY_HTML_URL", ApiConfig.getBearClassCourses());
                            intent1.putExtra("type", 2);
                            startActivity(intent1);
                        } else {
                            Intent intent = new Intent(getActivity(), MileDynamicActivity.class);
                            startActivity(intent);
                            StatService.trackCustomEvent(getActivity(), "homepage_dynamic", " ");
                        }
                    }
                });
                phoneLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user with neither an email nor a phone number is asked to bind a phone
                        // instead of dialling. A user with either one gets the dialler.
                        if (TextUtils.isEmpty(CommCache.getInstance().getUserInfo().getEmail()) && TextUtils.isEmpty(CommCache.getInstance().getUserInfo().getPhoneNum())) {
                            // A click while the bind dialog is already showing does nothing.
                            if (null != bindPhoneDialog && bindPhoneDialog.isShowing()) {
                                return;
                            }
                            bindPhoneDialog = new BindPhoneDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, 2);
                            bindPhoneDialog.setBindCallBackListener(new BindCallBackListener() {

                                @Override
                                public void goLogin() {
                                    // This callback and the two dialog success callbacks below run
                                    // the same steps: close the invite screen, drop the WeChat
                                    // authorization, reset the stored growth_bb_Profession value
                                    // to -1, post the login event, then finish the host activity.
                                    MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                    UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                                    CommCache.getInstance().commitInteger("growth_bb_Profession", -1);
                                    EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                    getActivity().finish();
                                }

                                @Override
                                public void phoneLoginNext(String mName, String mPhone, boolean isHaveAccount) {
                                }

                                @Override
                                public void weChatLoginNext(String verifyCode, String phoneNum, boolean isDeleteAccount) {
                                    // The dialog's flag chooses the next dialog: the delete
                                    // account dialog when true, the select account dialog when
                                    // false. Each is guarded against opening twice.
                                    if (isDeleteAccount) {
                                        if (null != deleteAccountDialog && deleteAccountDialog.isShowing()) {
                                            return;
                                        }

                                        deleteAccountDialog = new DeleteAccountDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, new DeleteAccountDialog.DeleteSuccessCallBack() {
                                            @Override
                                            public void onDeleteSuccess() {
                                                MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                                                CommCache.getInstance().commitInteger("growth_bb_Profession", -1);
                                                EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                                getActivity().finish();
                                            }

                                            @Override
                                            public void needRefreshState() {

                                            }
                                        });
                                        // Both dialogs get the code and phone number from the bind
                                        // dialog, with the last two arguments left empty.
                                        deleteAccountDialog.setData(verifyCode, phoneNum, "", "");
                                        deleteAccountDialog.show();
                                        Util.setDialogWidth(deleteAccountDialog, Util.dip2px(290));
                                    } else {
                                        if (null != selectAccountDialog && selectAccountDialog.isShowing()) {
                                            return;
                                        }
                                        selectAccountDialog = new SelectAccountDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, new SelectAccountDialog.SelectCallBack() {
                                            @Override
                                            public void onSelectSuccess() {
                                                MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                                                CommCache.getInstance().commitInteger("growth_bb_Profession", -1);
                                                EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                                getActivity().finish();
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
                            });
                            bindPhoneDialog.show();
                        } else {
                            // A user who already has an email or phone number gets the dialler
                            // opened with a fixed consultant number.
                            callPhone("4000-000-000");
                            StatService.trackCustomEvent(getActivity(), "homepage_consultingcourseconsultant", " ");
                        }
                    }
                });
                growthLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), GrowthHomeActivity.class);
                        startActivity(intent);
                        StatService.trackCustomEvent(getActivity(), "homepage_growthsystem_entrance", " ");

                    }
                });

            }

            /**
             * Fetches the home tips. It can show the tip image at most once per stored tag and
             * sets the news description text. A failure or error leaves the current tip and text
             * unchanged.
             */
            private void getTips() {
                OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getHomeTips(), new ModelCallBack<GetHomeTipsBean>() {
                    @Override
                    public void onSuccess(GetHomeTipsBean response) {
                        if (response != null && "00000000".equals(response.getCode())) {
                            if (response.getData() != null) {
                                // Builds a per-day key from the home type, month and day. The
                                // stored key then adds the home type in front once more. For
                                // example, home type A, month 3 and day 7 give tag A3string7, and
                                // the saved value becomes AA3string7.
                                String tag = response.getData().getHomeType() + DateUtils.getMonth() + "string" + DateUtils.getDay();
                                CommCache.getInstance().getIndexTipTag(getActivity());

                                // The tip image is shown only when its URL is non-empty and the
                                // saved key differs from today's, and then today's key is saved.
                                // Later binds on the same day skip it, while the image stays
                                // visible until a new header holder is created.
                                if (response.getData().getHomeTips() != null && response.getData().getHomeTips().length() > 0 && !TextUtils.equals(CommCache.getInstance().getIndexTipTag(getActivity()), response.getData().getHomeType() + tag)) {
                                    Glide.with(MyApplication.getApplicationInstance()).load(response.getData().getHomeTips())
                                            .into(homeTipImageView);
                                    homeTipImageView.setVisibility(View.VISIBLE);
                                    CommCache.getInstance().saveIndexTipTag(getActivity(), response.getData().getHomeType() + tag);
                                }
                                // An empty or null news tip falls back to the default description
                                // string.
                                if (response.getData().getNewsTips() != null && response.getData().getNewsTips().length() > 0) {
                                    descView.setText(response.getData().getNewsTips());
                                } else {
                                    descView.setText(ResourceUtil.getString(R.string.index_default_new_string));
                                }
                            }
                        }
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
             * ACTION_DIAL opens the dialler with the number filled in and leaves the call to the
             * user. A null or empty number does nothing.
             */
            private void callPhone(String phone) {
                if (phone != null && phone.length() > 0) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }

            /**
             * Sets up the banner only when the adapter's banner list has entries. With a null or
             * empty list, the banner keeps its previous state and listeners.
             */
            private void initIndexBanner() {
                if (getBannerInfoGsonBean.getBannerList() != null && getBannerInfoGsonBean.getBannerList().size() > 0) {
                    //设置Banner图高度
                    int width = DeviceUtils.getWindowWidth(getActivity());
                    RelativeLayout.LayoutParams requestParams = ((RelativeLayout.LayoutParams) bannerIndex.getLayoutParams());
                    requestParams.width = width;
                    // The height keeps a 345:160 ratio to the full window width. For example, a
                    // width of 1080 gives 1080 * 160 / 345 = 500 after integer division.
                    requestParams.height = width * 160 / 345;
                    bannerIndex.setClipChildren(false);

                    bannerIndex.setLayoutParams(requestParams);


                    // A new image loader is made on each bind; the images come from
                    // bannerIndexImageList, filled in getBannerListData in the same order as the
                    // banner list.
                    bannerIndex.setImageLoader(new GlideImageLoader());
                    //设置是否为自动轮播
                    bannerIndex.isAutoPlay(true);
                    //设置轮播图片间隔时间（单位毫秒）
                    bannerIndex.setDelayTime(4000);
                    //设置轮播样式
                    bannerIndex.setBannerStyle(1);
                    //设置指示器位置
                    bannerIndex.setIndicatorGravity(6);
                    //设置图片地址
                    bannerIndex.setImages(bannerIndexImageList);

                    bannerIndex.start();
                    bannerIndex.startAutoPlay();
                    bannerIndex.setOffscreenPageLimit(3);
                    // The play icon first reflects the first entry; onPageSelected below updates
                    // it as pages change.
                    if (getBannerInfoGsonBean.getBannerList().get(0).getResourceType() == RESOURCE_TYPE_VIDEO) {
                        playView.setVisibility(View.VISIBLE);
                    } else {
                        playView.setVisibility(View.GONE);
                    }
                    bannerIndex.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // The position indexes the banner list directly, which lines up with
                            // the images because both are in the same order. Entries of the image
                            // type, or any other type, do nothing on click.
                            if (getBannerInfoGsonBean.getBannerList().get(position).getResourceType() == RESOURCE_TYPE_VIDEO) {
                                Intent intent = new Intent(getActivity(), PlayActivity.class);
                                intent.putExtra("record_url", getBannerInfoGsonBean.getBannerList().get(position).getResourceUrl());
                                StatService.trackCustomEvent(getActivity(), "home_video", " ");

                                startActivity(intent);
                            } else if (getBannerInfoGsonBean.getBannerList().get(position).getResourceType() == RESOURCE_TYPE_ACTIVITY) {
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                if (getBannerInfoGsonBean.getBannerList().get(position).getTitle() != null) {
                                    intent.putExtra("INTENT_KEY_HTML_TITLE", getBannerInfoGsonBean.getBannerList().get(position).getTitle());
                                } else {
                                    intent.putExtra("INTENT_KEY_HTML_TITLE", ResourceUtil.getString(R.string.mile));

                                }
                                if (getBannerInfoGsonBean.getBannerList().get(position).getIntroduction() != null) {
                                    intent.putExtra("description", getBannerInfoGsonBean.getBannerList().get(position).getIntroduction());
                                } else {
                                    intent.putExtra("description", ResourceUtil.getString(R.string.mile));
                                }
                                // An activity banner whose title equals the year report share
                                // title opens with type 3 and &v=1 appended to its URL. Every
                                // other activity banner opens its URL unchanged with type 2.
                                if (TextUtils.equals(getBannerInfoGsonBean.getBannerList().get(position).getTitle(), ResourceUtil.getString(R.string.year_report_share_title))) {
                                    intent.putExtra("type", 3);
                                    intent.putExtra("INTENT_KEY_HTML_URL", getBannerInfoGsonBean.getBannerList().get(position).getResourceUrl() + "&v=1");
                                } else {
                                    intent.putExtra("type", 2);
                                    intent.putExtra("INTENT_KEY_HTML_URL", getBannerInfoGsonBean.getBannerList().get(position).getResourceUrl());
                                }
                                startActivity(intent);
                            }
                        }
                    });
                    bannerIndex.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Shows the play icon only while the selected page is a video entry.
                            if (getBannerInfoGsonBean.getBannerList().get(position).getResourceType() == RESOURCE_TYPE_VIDEO) {
                                playView.setVisibility(View.VISIBLE);
                            } else {
                                playView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }


            }

            /**
             * Page transformer that shrinks pages as they move away from the center. Pages more
             * than one page width away sit at 0.85 scale, and the centered page is at full size.
             */
            private class ZoomOutPageTransformer implements ViewPager.PageTransformer {
                private static final float MIN_SCALE = 0.85f;
                private static final float MAX_SCALE = 1f;

                @Override
                public void transformPage(View page, float position) {
                    if (position < -1) {
                        page.setScaleX(MIN_SCALE);
                        page.setScaleY(MIN_SCALE);
                    } else if (position <= 1) {

                        // Scale grows linearly from 0.85 at one page away to 1 at the center. For
                        // example, position 0.5 gives 0.85 + 0.15 * 0.5 = 0.925.
                        float scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
                        page.setScaleX(scaleFactor);
                        // Pages right of center shift left by twice the scale factor in pixels and
                        // pages left of center shift right, pulling neighbours slightly inward;
                        // the centered page gets no translation.
                        if (position > 0) {
                            page.setTranslationX(-scaleFactor * 2);
                        } else if (position < 0) {
                            page.setTranslationX(scaleFactor * 2);
                        }

                        page.setScaleY(scaleFactor);

                    } else {
                        page.setScaleX(MIN_SCALE);
                        page.setScaleY(MIN_SCALE);

                    }
                }
            }
        }

        /**
         * A category row of new lessons: a title, a vertical inner list of its contents and a more
         * link to the assist class list.
         */
        private class NewClassViewHolder extends RecyclerView.ViewHolder {
            private GetIndexCategoryListGsonBean.CategoryListBean categoryListBean;
            private TextView titleView, moreView;
            private RecyclerView recyclerView;
            private LinearLayoutManager layoutManager1;
            private IndexNewClassAdapter indexNewClassAdapter;


            public NewClassViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title1);
                moreView = (TextView) itemView.findViewById(R.id.text_more);
                recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview1);
            }

            /**
             * Each bind builds a new inner adapter and layout manager from this category's content
             * list. The title changes only when the name is non-null, so a recycled row with a
             * null name keeps its old title.
             */
            public void setContent(GetIndexCategoryListGsonBean.CategoryListBean categoryListBean) {
                this.categoryListBean = categoryListBean;
                if (this.categoryListBean.getCategoryName() != null) {
                    titleView.setText(this.categoryListBean.getCategoryName());
                }
                indexNewClassAdapter = new IndexNewClassAdapter(getActivity(), this.categoryListBean.getContentList());
                layoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext());
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager1);
                recyclerView.setAdapter(indexNewClassAdapter);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AssistClassActivity2.class);
                        startActivity(intent);
                        StatService.trackCustomEvent(getActivity(), "homepage_latestcurriculummore", " ");

                    }
                });
            }
        }

        /**
         * A category row of parent classes. It binds like the new lesson row, but uses the parent
         * class adapter and its more link opens ParentClassActivity.
         */
        private class ParentClassViewHolder extends RecyclerView.ViewHolder {
            private GetIndexCategoryListGsonBean.CategoryListBean categoryListBean;
            private TextView titleView, moreView;
            private RecyclerView recyclerView;
            private LinearLayoutManager layoutManager1;
            private IndexParentClassAdapter indexNewClassAdapter;


            public ParentClassViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title1);
                moreView = (TextView) itemView.findViewById(R.id.text_more);
                recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview1);
            }

            public void setContent(GetIndexCategoryListGsonBean.CategoryListBean categoryListBean) {
                this.categoryListBean = categoryListBean;
                if (this.categoryListBean.getCategoryName() != null) {
                    titleView.setText(this.categoryListBean.getCategoryName());
                }
                indexNewClassAdapter = new IndexParentClassAdapter(getActivity(), this.categoryListBean.getContentList());
                layoutManager1 = new LinearLayoutManager(getActivity().getApplicationContext());
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager1);
                recyclerView.setAdapter(indexNewClassAdapter);
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ParentClassActivity.class);
                        startActivity(intent);
                        StatService.trackCustomEvent(getActivity(), "homepage_listofinterestclassesmore", " ");

                    }
                });
            }
        }

        /**
         * An information category row: a title and a horizontal inner list of its contents, with
         * no more link.
         */
        private class InformationViewHolder extends RecyclerView.ViewHolder {
            private GetIndexCategoryListGsonBean.CategoryListBean categoryListBean;
            private TextView titleView;
            private RecyclerView recyclerView;
            private LinearLayoutManager layoutManager;
            private IndexInformationAdapter adapter;

            public InformationViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.title1);
                recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview1);

            }

            public void setContent(GetIndexCategoryListGsonBean.CategoryListBean categoryListBean) {
                this.categoryListBean = categoryListBean;
                if (this.categoryListBean.getCategoryName() != null) {
                    titleView.setText(this.categoryListBean.getCategoryName());
                }
                adapter = new IndexInformationAdapter(getActivity(), categoryListBean.getContentList());
                layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
        }

        /**
         * A teacher card row. It hides its whole item view when created, and setContent only sets
         * the fixed title. initViewPager fills the cards from the banner bean's teacher list.
         */
        private class TestClassViewHolder extends RecyclerView.ViewHolder {
            private GetIndexCategoryListGsonBean.CategoryListBean categoryListBean;
            private DecoratorViewPager viewPager;
            private RelativeLayout container;
            private TextView titleView;
            private ViewPagerAdapter indexCardAdapter;

            private int currentItem = 0;
            private List<Fragment> fragmentList = new ArrayList<>();

            public TestClassViewHolder(View itemView) {
                super(itemView);
                itemView.setVisibility(View.GONE);
                viewPager = itemView.findViewById(R.id.viewpager);
                container = itemView.findViewById(R.id.viewpager_container);
                titleView = itemView.findViewById(R.id.title1);
            }

            public void setContent(GetIndexCategoryListGsonBean.CategoryListBean categoryListBean) {
                this.categoryListBean = categoryListBean;
                titleView.setText(ResourceUtil.getString(R.string.appoint_teacher_desc));
            }

            /**
             * Rebuilds the teacher pager. Fragments from an earlier build are removed from the
             * activity's fragment manager first. Then one StarTeacherFragment per teacher is added
             * through a new adapter, and the last selected page is restored.
             */
            private void initViewPager(GetBannerInfoGsonBean getBannerInfoGsonBean) {
                viewPager.setNestedpParent((ViewGroup) viewPager.getParent());
                // The removals are committed with state loss allowed and then run at once, so they
                // are finished before the new adapter adds fragments to the same manager.
                if (fragmentList.size() > 0) {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    for (Fragment mFragment : fragmentList) {
                        ft.remove(mFragment);
                    }
                    ft.commitAllowingStateLoss();
                    getActivity().getSupportFragmentManager().executePendingTransactions();
                }
                fragmentList.clear();


                if (indexCardAdapter != null) {
                    indexCardAdapter = null;
                }

                indexCardAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
                // The pager has a fixed size of 300 by 340 dp with clipping turned off, so
                // neighbouring cards can show around it.
                RelativeLayout.LayoutParams requestParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 300), DensityUtil.dip2px(getActivity(), 340));

                viewPager.setClipChildren(false);
                viewPager.setLayoutParams(requestParams);
                // Each teacher entry is cast to Serializable for the fragment arguments; an entry
                // whose class does not implement it throws ClassCastException here.
                for (int i = 0; i < getBannerInfoGsonBean.getTeacherList().size(); i++) {
                    fragmentList.add(StarTeacherFragment.newInstance((Serializable) getBannerInfoGsonBean.getTeacherList().get(i)));
                }
                indexCardAdapter.setFragments(fragmentList);
                viewPager.setAdapter(indexCardAdapter);

                viewPager.setOffscreenPageLimit(3);
                viewPager.setPageMargin(DensityUtil.dip2px(getActivity(), 20));
                // currentItem is updated by onPageSelected, so a rebuild returns to the last card
                // the user selected; it starts at 0.
                viewPager.setCurrentItem(currentItem);

                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentItem = position;

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Touches on the surrounding container are forwarded to the pager, so a swipe that
                // starts beside the card also moves the pager.
                container.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return viewPager.dispatchTouchEvent(event);
                    }
                });
            }
        }

        private class EmptyItemHolder extends RecyclerView.ViewHolder {

            public EmptyItemHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * The footer row: a horizontal list that shows a fixed set of images.
         */
        private class FooterViewHolder extends RecyclerView.ViewHolder {
            private RecyclerView recyclerView;
            private LinearLayoutManager layoutManager;
            private GetIndexCategoryListGsonBean.CategoryListBean categoryListBean;


            private IndexWhyAdapter adapter;

            public FooterViewHolder(View itemView) {
                super(itemView);
                recyclerView = itemView.findViewById(R.id.recycle_view);
            }

            /**
             * The image list is fixed and holds a single drawable. The stored category is not used
             * when building the list, so the footer looks the same on every bind.
             */
            public void setContent(GetIndexCategoryListGsonBean.CategoryListBean categoryListBean) {
                this.categoryListBean = categoryListBean;
                List<Integer> drawables = new ArrayList<>();
                drawables.add(R.drawable.index_double_t);

                adapter = new IndexWhyAdapter(getActivity(), drawables);
                layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }

        }

    }


}
