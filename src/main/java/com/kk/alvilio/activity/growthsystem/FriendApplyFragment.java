/*
 * Shows a paged list of friend applications, with unprocessed ones first and already-processed
 * ones appended once the unprocessed pages run out. On view creation it fetches up to 60 processed
 * entries and caches them; whether that request succeeds or fails, it then pages unprocessed
 * entries 20 at a time through the presenter. The presenter's success and failure callbacks switch
 * between the list, empty and network-error layouts. A hosting context that implements
 * ApplyMsgCallBack receives the pending-application count, which onApplyCountRefresh decrements
 * locally.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.growthsystem.presenter.FriendPresenter;
import com.kk.alvilio.activity.growthsystem.presenter.IFriendApplyView;
import com.kk.alvilio.app.BaseFragment;
import com.alvilio.baselibs.model.bean.FriendsApplyListBean;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FriendApplyFragment extends BaseFragment implements IFriendApplyView {

    private XRecyclerView recyclerviewFriendApply;
    private LinearLayout layoutNetError;
    private LinearLayout layoutEmpty;
    private FriendApplyAdapter adapter;
    /**
     * Page size for unprocessed requests; the one-off processed request asks for three times this,
     * i.e. 60.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Zero-based page index of unprocessed requests: raised before each load-more and lowered
     * again on failure, so a retry asks for the same page.
     */
    private int page_count = 0;
    /**
     * Last pending count from the server, kept so onApplyCountRefresh can decrement it without a
     * new request.
     */
    private int apply_count = 0;
    private FriendPresenter friendPresenter;
    private ApplyMsgCallBack applyMsgCallBack;
    private List<FriendsApplyListBean.ApplyListBean> applyListBeanList_no_excute;
    /**
     * Cache of processed entries, held back until the unprocessed paging reaches its end and then
     * appended below it.
     */
    private List<FriendsApplyListBean.ApplyListBean> applyListBeanList_excuteed;

    /**
     * Request tags passed to the presenter and handed back to the callbacks, telling which list a
     * response belongs to.
     */
    private static final int TYPE_NO_EXCUTE = 0;
    private static final int TYPE_EXCUTEED = 1;

    public FriendApplyFragment() {
        super(R.layout.fragment_friend_apply);
        // Created here with this fragment as its view, so it exists before onCreateView issues the
        // first request.
        friendPresenter = new FriendPresenter(this);
        applyListBeanList_no_excute = new ArrayList<>();
        applyListBeanList_excuteed = new ArrayList<>();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        init();
        // Reset so the unprocessed request chained after the processed fetch starts at page 0.
        page_count = 0;
        //先请求已处理的前60条好友申请，以在未处理的列表之后显示
        friendPresenter.requestFriendApplyList(page_count, PAGE_SIZE * 3, TYPE_EXCUTEED);
        return view;
    }

    @Override
    protected void initHead() {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initContent() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ApplyMsgCallBack) {
            applyMsgCallBack = (ApplyMsgCallBack) context;
        }
    }

    private void init() {
        initView();
    }

    private void initView() {
        recyclerviewFriendApply = (XRecyclerView) view.findViewById(R.id.recyclerview_friend_apply);
        layoutNetError = (LinearLayout) view.findViewById(R.id.layout_net_error);
        layoutEmpty = (LinearLayout) view.findViewById(R.id.layout_empty);

        adapter = new FriendApplyAdapter(getActivity(), this);
        // Pull-to-refresh is turned off, so paging is driven by load-more; onRefresh stays wired
        // for the case it is re-enabled.
        recyclerviewFriendApply.setPullRefreshEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewFriendApply.setLayoutManager(layoutManager);
        recyclerviewFriendApply.setAdapter(adapter);
        recyclerviewFriendApply.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarts unprocessed paging from page 0 on an empty adapter; processed rows come
                // back from the existing cache when paging ends.
                adapter.clear();
                page_count = 0;
                friendPresenter.requestFriendApplyList(page_count, PAGE_SIZE, TYPE_NO_EXCUTE);
            }

            @Override
            public void onLoadMore() {
                page_count++;
                friendPresenter.requestFriendApplyList(page_count, PAGE_SIZE, TYPE_NO_EXCUTE);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getApplyListSuccess(FriendsApplyListBean bean, int requestType) {
        // Stops the refresh or load-more indicator whatever the outcome.
        recyclerviewFriendApply.refreshComplete();

        // A response counts as good only when its tag code equals the expected success code;
        // anything else takes the empty-layout branch.
        if (bean != null && "00000000".equals(bean.getTagCode())) {
            if (requestType == TYPE_NO_EXCUTE) {
                /*1、当本次请求数据不为空时直接显示，并在最后一页时再将已处理的列表数据加载进来
                  2、当本次请求数据为空时再判断该列表是否为空，为空时加载已处理列表数据
                 */
                applyMsgCallBack.applyCallBack(bean.getApplyCount());
                // The host must implement ApplyMsgCallBack by now, as the callback above is called
                // without a null check.
                apply_count = bean.getApplyCount();
                if (bean.getApplyList().size() > 0) {
                    //加载未处理的申请列表数据
                    adapter.addFriendsList(bean.getApplyList());
                    layoutNetError.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.GONE);
                    recyclerviewFriendApply.setVisibility(View.VISIBLE);
                    // A short page means the last page: with 27 pending, page 0 returns 20 and
                    // page 1 returns 7, so loading stops and the processed cache is appended
                    // below.
                    if (bean.getApplyList().size() < PAGE_SIZE) {
                        recyclerviewFriendApply.noMoreLoading(1);
                        //加载已处理的申请列表数据
                        adapter.addFriendsList(applyListBeanList_excuteed);
                    }
                } else {
                    // Empty page with nothing shown yet: show the processed cache if it has rows,
                    // otherwise the empty layout.
                    if (adapter.getItemCount() == 0) {
                        if (applyListBeanList_excuteed.size() > 0) {
                            layoutNetError.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.GONE);
                            recyclerviewFriendApply.setVisibility(View.VISIBLE);

                            recyclerviewFriendApply.noMoreLoading(1);
                            //加载已处理的申请列表数据
                            adapter.addFriendsList(applyListBeanList_excuteed);
                        } else {
                            layoutNetError.setVisibility(View.GONE);
                            layoutEmpty.setVisibility(View.VISIBLE);
                            recyclerviewFriendApply.setVisibility(View.GONE);
                        }

                    } else {
                        // Rows already shown and an empty page returned: with exactly 40 pending,
                        // pages 0 and 1 are full and page 2 is empty, so the processed rows are
                        // appended here.
                        layoutNetError.setVisibility(View.GONE);
                        layoutEmpty.setVisibility(View.GONE);
                        recyclerviewFriendApply.setVisibility(View.VISIBLE);

                        recyclerviewFriendApply.noMoreLoading(1);
                        //加载已处理的申请列表数据
                        adapter.addFriendsList(applyListBeanList_excuteed);
                    }
                }
            } else {
                //requestType == TYPE_EXCUTEED
                applyListBeanList_excuteed.clear();
                // The cache is replaced, not extended, so a repeated processed fetch does not
                // duplicate rows.
                applyListBeanList_excuteed.addAll(bean.getApplyList());
                //接着加载未处理的申请列表数据
                friendPresenter.requestFriendApplyList(page_count, PAGE_SIZE, TYPE_NO_EXCUTE);
            }
        } else {
            if (requestType == TYPE_NO_EXCUTE) {
                // A non-success code for unprocessed data shows the empty layout, not the
                // network-error one.
                layoutNetError.setVisibility(View.GONE);
                layoutEmpty.setVisibility(View.VISIBLE);
                recyclerviewFriendApply.setVisibility(View.GONE);
            } else {
                //requestType == TYPE_EXCUTEED
                layoutNetError.setVisibility(View.GONE);
                // A failed processed response briefly shows the empty layout but still chains the
                // unprocessed request, whose result resets the layouts.
                layoutEmpty.setVisibility(View.VISIBLE);
                recyclerviewFriendApply.setVisibility(View.GONE);
                //当已处理列表数据加载失败时，接着加载未处理的数据列表
                friendPresenter.requestFriendApplyList(page_count, PAGE_SIZE, TYPE_NO_EXCUTE);
            }

        }
    }

    @Override
    public void getApplyListFailure(int requestType) {
        recyclerviewFriendApply.refreshComplete();
        // Only unprocessed paging is rolled back, and never below 0, so the next load-more retries
        // the failed page.
        if (requestType == TYPE_NO_EXCUTE && page_count > 0) {
            page_count--;
        }

        // The network-error layout appears only when nothing is displayed; rows already loaded
        // stay visible.
        if (adapter.getItemCount() == 0) {
            layoutNetError.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            recyclerviewFriendApply.setVisibility(View.GONE);
        } else {
            layoutNetError.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.GONE);
            recyclerviewFriendApply.setVisibility(View.VISIBLE);
        }
        if (requestType == TYPE_EXCUTEED) {
            //当已处理列表数据加载失败时，接着加载未处理的数据列表
            friendPresenter.requestFriendApplyList(page_count, PAGE_SIZE, TYPE_NO_EXCUTE);
        }
    }

    @Override
    public void onApplyCountRefresh() {
        // Decrements the local count and pushes it to the host without asking the server; it
        // depends on apply_count having been set by an unprocessed response.
        apply_count--;
        applyMsgCallBack.applyCallBack(apply_count);
    }

    /**
     * Implemented by the hosting context to receive the pending-application count.
     */
    public interface ApplyMsgCallBack {
        void applyCallBack(int applyCount);
    }
}
