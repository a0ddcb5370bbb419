/*
 * Lists star records page by page in an XRecyclerView. initData asks for page 1, and each
 * load-more from the list asks for the next page using the shared pageNum. Every good answer
 * appends its records to the details list, which the inner DetailAdapter reads directly. A short
 * page turns load-more off. DetailAdapter formats each record's time and adds a sign to its
 * points.
 */
package com.kk.alvilio.activity.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvilio.baselibs.model.bean.GetStarDetailListBean;
import com.alvilio.baselibs.model.bean.StarDetailBean;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Util;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import okhttp3.Call;

/**
 * 星星明细: where the child's stars came from, newest first, a page of 20 at a time.
 */
public class StarDetailActivity extends BaseActivity {

    /**
     * Also the test for the last page: a page with fewer records than this turns load-more off.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.xrvList)
    XRecyclerView xrvList;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    /**
     * Grows with each loaded page and is never cleared here; the adapter's count and rows come
     * straight from it.
     */
    private final List<StarDetailBean> details = new ArrayList<>();
    private DetailAdapter adapter;
    /**
     * Next page to ask for, starting at 1. It rises only after a good answer, so after a failed
     * request the next load-more asks for the same page again.
     */
    private int pageNum = 1;

    public StarDetailActivity() {
        super(R.layout.activity_star_detail);
    }

    @Override
    protected void initView() {
        xrvList.setLayoutManager(new LinearLayoutManager(this));
        xrvList.setPullRefreshEnabled(false);
        adapter = new DetailAdapter();
        xrvList.setAdapter(adapter);
        xrvList.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Left empty because pull-to-refresh is turned off above.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                getStarDetail();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getStarDetail();
    }

    private void getStarDetail() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getStarDetail(pageNum, PAGE_SIZE), new ModelCallBack<GetStarDetailListBean>() {
            @Override
            public void onSuccess(GetStarDetailListBean result) {
                // Called first on every path, so the list's loading footer stops whatever the
                // answer is.
                xrvList.refreshComplete();
                if (result == null || !"00000000".equals(result.getCode())) {
                    Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
                    return;
                }
                // A missing data list counts as an empty page: nothing is added, and because 0 is
                // below PAGE_SIZE, loading more ends.
                List<StarDetailBean> page = result.getData() != null ? result.getData() : new ArrayList<StarDetailBean>();
                details.addAll(page);
                adapter.notifyDataSetChanged();
                pageNum++;
                // A page of 20 leaves loading on for the next page, and a page of 7 turns it off.
                // A last page of exactly 20 keeps loading on until a later request returns fewer
                // records.
                if (page.size() < PAGE_SIZE) {
                    xrvList.noMoreLoading();
                }
                // The empty view shows only while no page has brought any record.
                layoutEmpty.setVisibility(details.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure() {
                xrvList.refreshComplete();
                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                xrvList.refreshComplete();
                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
            }
        });
    }

    private class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.Holder> {
        /**
         * One formatter per adapter, reused for every row and built with the device's default
         * locale.
         */
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_detail, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            StarDetailBean detail = details.get(position);
            holder.titleView.setText(detail.getTitle());
            // The created value is passed to Date as milliseconds since the epoch.
            holder.timeView.setText(format.format(new Date(detail.getCreated())));
            // Positive points get a plus sign, while zero and negative points show unchanged: 3
            // becomes +3, 0 stays 0 and -2 stays -2.
            holder.pointView.setText(detail.getPoint() > 0 ? "+" + detail.getPoint() : String.valueOf(detail.getPoint()));
        }

        @Override
        public int getItemCount() {
            return details.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView titleView;
            final TextView timeView;
            final TextView pointView;

            Holder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.text_star_detail_title);
                timeView = (TextView) itemView.findViewById(R.id.text_star_detail_time);
                pointView = (TextView) itemView.findViewById(R.id.text_star_detail_point);
            }
        }
    }
}
