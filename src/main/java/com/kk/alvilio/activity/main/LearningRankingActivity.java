/*
 * Shows a ranking list and the user's own place below it, both filled from the single rank-list
 * request made in initData. The list goes to RankingListAdapter inside an XRecyclerView with
 * pull-to-refresh off. showMine fills the portrait, name, points and a line about the gap to the
 * next place from that same answer.
 */
package com.kk.alvilio.activity.main;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvilio.baselibs.model.bean.GetRankListBean;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.adapter.RankingListAdapter;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import butterknife.BindView;
import de.hdodenhof.circleimageview.CircleImageView;
import okhttp3.Call;

/**
 * 学习排行榜: the children with the most stars, and the child's own place below them, with how
 * many stars the next step up needs.
 */
public class LearningRankingActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.rvList)
    XRecyclerView rvList;
    @BindView(R.id.msvMyPortrait)
    CircleImageView msvMyPortrait;
    @BindView(R.id.tvMyName)
    TextView tvMyName;
    @BindView(R.id.tvDiffer)
    TextView tvDiffer;
    @BindView(R.id.tvStar)
    TextView tvStar;

    private RankingListAdapter adapter;

    public LearningRankingActivity() {
        super(R.layout.activity_learning_ranking);
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off; the list is loaded only once, from initData.
        rvList.setPullRefreshEnabled(false);
        adapter = new RankingListAdapter(this);
        rvList.setAdapter(adapter);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getRankList(), new ModelCallBack<GetRankListBean>() {
            @Override
            public void onSuccess(GetRankListBean result) {
                // A null answer or any other tag code shows the net_not_work message and leaves
                // both the list and the user's own place unfilled.
                if (result == null || !"00000000".equals(result.getTagCode())) {
                    Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
                    return;
                }
                // A missing rank list leaves the adapter as it was, but the user's own place is
                // still filled.
                if (result.getRankList() != null) {
                    adapter.setData(result.getRankList());
                }
                showMine(result);
            }

            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The same titles as the summary after the games: -1 is the first place, otherwise the stars
     * to the next place (on the list) or onto the list.
     */
    private void showMine(GetRankListBean result) {
        // An empty portrait address skips the load, so the image view keeps what the layout gives
        // it.
        if (!TextUtils.isEmpty(result.getMyPortrait())) {
            Glide.with(this).load(result.getMyPortrait()).into(msvMyPortrait);
        }
        tvMyName.setText(result.getMyNickname());
        tvStar.setText(String.valueOf(result.getMyPoint()));
        // The differ value picks the text. -1 shows class_over_title3. A positive value is
        // formatted into class_over_title1 when isOnRank is 1, else into class_over_title2; e.g.
        // differ 5 with isOnRank 0 puts 5 into class_over_title2. A differ of 0, or any other
        // negative value, clears the text.
        if (result.getDiffer() == -1) {
            tvDiffer.setText(ResourceUtil.getString(R.string.class_over_title3));
        } else if (result.getDiffer() > 0) {
            tvDiffer.setText(String.format(ResourceUtil.getString(result.getIsOnRank() == 1
                    ? R.string.class_over_title1 : R.string.class_over_title2), result.getDiffer()));
        } else {
            tvDiffer.setText("");
        }
    }
}
