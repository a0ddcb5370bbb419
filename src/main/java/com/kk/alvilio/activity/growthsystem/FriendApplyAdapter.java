/*
 * A RecyclerView adapter for incoming friend applications that lets the user agree to or ignore
 * each one. Each row is bound from an application bean: state 0 shows the agree/ignore buttons,
 * state 1 shows "already added" and state 2 shows "already ignored". A button press sends a manage
 * request with action 1 for agree or 2 for ignore. On the "00000000" reply the bean's state is set
 * to the matching value and the row is redrawn if still bound. The callback view is then told to
 * refresh its application count. Callers fill the list with clear and addFriendsList.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.growthsystem.presenter.IFriendApplyView;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.BaseBean;
import com.alvilio.baselibs.model.bean.FriendsApplyListBean;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FriendApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Appended to by addFriendsList and emptied by clear; request callbacks change the beans in
     * place so rebinding reflects the result.
     */
    private List<FriendsApplyListBean.ApplyListBean> friendApplylist = new ArrayList<>();
    private Context context;
    private IFriendApplyView friendApplyView;

    public FriendApplyAdapter(Context context, IFriendApplyView friendApplyView) {
        this.context = context;
        this.friendApplyView = friendApplyView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendApplyViewHolder(LayoutInflater.from(context).inflate(R.layout.friend_apply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FriendsApplyListBean.ApplyListBean applyListBean = friendApplylist.get(position);
        final FriendApplyViewHolder friendApplyViewHolder = (FriendApplyViewHolder) holder;
        // The row's tag marks which bean it currently shows; requestExcute compares it by identity
        // before touching the views.
        friendApplyViewHolder.item.setTag(applyListBean);
        if (!TextUtils.isEmpty(applyListBean.getPortrait())) {
            Glide.with(context).load(applyListBean.getPortrait()).asBitmap().into(friendApplyViewHolder.cimgPoster);
        } else {
            Glide.clear(friendApplyViewHolder.cimgPoster);
            friendApplyViewHolder.cimgPoster.setImageResource(R.drawable.unite_headicon_default);
        }
        if (TextUtils.isEmpty(applyListBean.getNickname())) {
            friendApplyViewHolder.tvNickName.setText(context.getString(R.string.student_en));
        } else {
            friendApplyViewHolder.tvNickName.setText(applyListBean.getNickname());
        }
        friendApplyViewHolder.tvWeight.setText(applyListBean.getExpCount() + "g");
        // Any state other than 0, 1 or 2 leaves both views as the recycled holder last had them.
        switch (applyListBean.getState()) {
            case 0:
                friendApplyViewHolder.layoutApplyExcute.setVisibility(View.VISIBLE);
                friendApplyViewHolder.tvExcuteResult.setVisibility(View.GONE);
                break;
            case 1:
                friendApplyViewHolder.layoutApplyExcute.setVisibility(View.GONE);
                friendApplyViewHolder.tvExcuteResult.setVisibility(View.VISIBLE);
                friendApplyViewHolder.tvExcuteResult.setText(context.getString(R.string.already_add));
                break;
            case 2:
                friendApplyViewHolder.layoutApplyExcute.setVisibility(View.GONE);
                friendApplyViewHolder.tvExcuteResult.setVisibility(View.VISIBLE);
                friendApplyViewHolder.tvExcuteResult.setText(context.getString(R.string.already_ignore));
                break;
        }
        // Both listeners are replaced on each bind so they capture this position's bean and
        // holder, not a recycled row's.
        friendApplyViewHolder.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.trackCustomEvent(context, "class_growthsystem_agree", " ");
                requestExcute(true, applyListBean, friendApplyViewHolder);
            }
        });
        friendApplyViewHolder.tvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.trackCustomEvent(context, "class_growthsystem_refuse", " ");
                requestExcute(false, applyListBean, friendApplyViewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return friendApplylist.size();
    }

    /**
     * Empties the list and redraws; pair with addFriendsList to reload from scratch.
     */
    public synchronized void clear() {
        friendApplylist.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces; a null list adds nothing but still triggers a redraw.
     */
    public synchronized void addFriendsList(List<FriendsApplyListBean.ApplyListBean> friendsList) {
        if (friendsList != null) {
            friendApplylist.addAll(friendsList);
        }
        notifyDataSetChanged();
    }

    private void requestExcute(final boolean isagree, final FriendsApplyListBean.ApplyListBean applyListBean, final FriendApplyViewHolder friendApplyViewHolder) {
        // Action code 1 means agree and 2 means ignore, matching the state values set on success
        // and read by onBindViewHolder.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.manageApply(isagree ? 1 : 2, applyListBean.getUserId()), new ModelCallBack<BaseBean>() {

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(context, ResourceUtil.getString(R.string.request_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if ("00000000".equals(baseBean.getTagCode())) {
                    // If the holder has since been rebound to another bean, only the bean is
                    // updated; its next bind will show the result.
                    final boolean bound = friendApplyViewHolder.item.getTag() == applyListBean;
                    if (bound) {
                        friendApplyViewHolder.layoutApplyExcute.setVisibility(View.GONE);
                        friendApplyViewHolder.tvExcuteResult.setVisibility(View.VISIBLE);
                    }
                    if (isagree) {
                        applyListBean.setState(1);
                        if (bound) {
                            friendApplyViewHolder.tvExcuteResult.setText(context.getString(R.string.already_add));
                        }
                    } else {
                        // State 2 makes onBindViewHolder show the "already ignored" text on later
                        // binds.
                        applyListBean.setState(2);
                        if (bound) {
                            friendApplyViewHolder.tvExcuteResult.setText(context.getString(R.string.already_ignore));
                        }
                    }
                    // Called after the state change so the callback view can update its
                    // application count.
                    friendApplyView.onApplyCountRefresh();
                } else if ("40301005".equals(baseBean.getTagCode())) {
                    Util.showToast(ResourceUtil.getString(R.string.my_friend_limit));
                } else if ("40301012".equals(baseBean.getTagCode())) {
                    // Shares the friend-limit message with "40301005"; other codes get the generic
                    // error toast.
                    Util.showToast(ResourceUtil.getString(R.string.my_friend_limit));
                } else {
                    Util.showToast(ResourceUtil.getString(R.string.request_error));
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(ResourceUtil.getString(R.string.request_error));
            }
        });

    }

    public class FriendApplyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Public and final so the request callback can read the row's tag after it may have been
         * recycled.
         */
        public final View item;
        private MultiShapeView cimgPoster;
        private TextView tvNickName;
        private TextView tvWeight;
        private TextView tvExcuteResult;
        private LinearLayout layoutApplyExcute;
        private TextView tvIgnore;
        private TextView tvAgree;

        public FriendApplyViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            cimgPoster = (MultiShapeView) item.findViewById(R.id.cimg_poster);
            tvNickName = (TextView) item.findViewById(R.id.tv_nickName);
            tvWeight = (TextView) item.findViewById(R.id.tv_weight);
            layoutApplyExcute = (LinearLayout) item.findViewById(R.id.layout_apply_excute);
            tvIgnore = (TextView) item.findViewById(R.id.tv_ignore);
            tvAgree = (TextView) item.findViewById(R.id.tv_agree);
            tvExcuteResult = (TextView) item.findViewById(R.id.tv_excute_result);
        }
    }
}
