/*
 * Lists the user's invitation rewards in a paged XRecyclerView. refresh resets the page counter,
 * empties rewardList and requests page 1, while load-more requests the current page and appends to
 * the list. Each answer flattens the reward details of every group into rewardList, which the
 * adapter received at construction and reads directly. With no network, or when a request fails,
 * the list and the empty view hide and the 404 layout shows; its refresh text starts over from
 * page 1. showRuleDialog opens WXChatDialog.
 */
package com.kk.alvilio.activity.invite;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.adapter.MyAwardItemAdapter;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetRewardListGsonBean;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的奖励: the rewards earned by inviting friends, PAGE_SIZE a page. The right-hand button tells how
 * to claim them (WXChatDialog, with the WeChat id to copy).
 */
public class MyAwardActivity extends BaseActivity {

    /**
     * The number of rewards requested per page; a page with fewer is treated as the last.
     */
    private static final int PAGE_SIZE = 10;

    XRecyclerView recyclerView;
    TextView centerView;
    TextView backView;
    ImageView emptyImageView;
    TextView contentView;
    RelativeLayout emptyLayout;
    LinearLayout layout404;
    TextView refreshTextView;
    TextView rightView;
    RelativeLayout toolbarLayout;

    /**
     * This same list instance is handed to MyAwardItemAdapter, so it is changed in place and each
     * change is followed by notifyDataSetChanged.
     */
    private final List<GetRewardListGsonBean.DataBean.DataListBean.RewardDetailVoListBean> rewardList = new ArrayList<>();
    private MyAwardItemAdapter adapter;
    /**
     * The next page to request, starting at 1. It advances only after a full page arrives.
     */
    private int page = 1;

    public MyAwardActivity() {
        super(R.layout.activity_my_award);
    }

    @Override
    protected void initViews() {
        centerView.setText(ResourceUtil.getString(R.string.my_award));
        backView.setVisibility(View.VISIBLE);
        rightView.setText(ResourceUtil.getString(R.string.award_claim));
        rightView.setVisibility(View.VISIBLE);
        contentView.setText(ResourceUtil.getString(R.string.award_empty));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAwardItemAdapter(this, rewardList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                getRewardsList();
            }
        });
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    @Override
    protected void loadData() {
        refresh();
    }

    private void refresh() {
        // Reset before the request, so a refresh after several load-mores starts again from the
        // top. The list is emptied and the adapter notified at once, so old rows disappear before
        // new ones arrive.
        page = 1;
        rewardList.clear();
        adapter.notifyDataSetChanged();
        recyclerView.reset();
        getRewardsList();
    }

    private void getRewardsList() {
        // Checked before sending, so no request is made offline and the 404 layout shows instead.
        if (NetUtils.getNetworkState(this) == Util.NET_TYPE_NONE) {
            showError();
            return;
        }
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getRewardsList(page, PAGE_SIZE), new ModelCallBack<GetRewardListGsonBean>() {
            @Override
            public void onSuccess(GetRewardListGsonBean bean) {
                // Ends the refresh or load-more indicator, whichever one started this request.
                recyclerView.refreshComplete();
                layout404.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // count adds up reward details across all groups, because each row is a detail,
                // not a group.
                int count = 0;
                if (bean.getData() != null && bean.getData().getDataList() != null) {
                    for (GetRewardListGsonBean.DataBean.DataListBean list : bean.getData().getDataList()) {
                        if (list.getRewardDetailVoList() != null) {
                            rewardList.addAll(list.getRewardDetailVoList());
                            count += list.getRewardDetailVoList().size();
                        }
                    }
                }
                // a short page is the last one
                if (count < PAGE_SIZE) {
                    // Example: 7 details on page 2 end paging, while exactly 10 move page on to 3.
                    // A final page that holds exactly 10 therefore leads to one more request,
                    // which comes back short.
                    recyclerView.noMoreLoading();
                } else {
                    page++;
                }
                // The empty view shows only when nothing at all has loaded, not when a later page
                // comes back short.
                emptyLayout.setVisibility(rewardList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                showError();
            }

            @Override
            public void onError(Call call, Exception e) {
                showError();
            }
        });
    }

    private void showError() {
        // The loaded rows stay in rewardList; the next refresh clears them.
        recyclerView.refreshComplete();
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        layout404.setVisibility(View.VISIBLE);
    }

    void showRuleDialog() {
        // Opens WXChatDialog with the transparent dialog theme.
        new WXChatDialog(this, R.style.transparentDialogTheme).show();
    }

    void finishActivity() {
        finish();
    }
}
