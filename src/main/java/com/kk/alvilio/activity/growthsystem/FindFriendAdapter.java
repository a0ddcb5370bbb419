/*
 * Shows a capped list of recommended friends, each with a portrait, nickname, a weight-style
 * experience count and an add-friend button. The caller supplies a row cap at construction and
 * pushes whole result sets through refreshData, which replaces the backing list and redraws.
 * Clicking add sends an apply request. The "00000000" and "40301011" replies mark the bean as
 * applied (state 2) and grey out the button. Other replies only show a toast. Because rows are
 * recycled, the callback updates the button only if it is still bound to the same bean.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.BaseBean;
import com.alvilio.baselibs.model.bean.RecommendFriendsBean;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FindFriendAdapter extends BaseAdapter {

    /**
     * Replaced wholesale by refreshData. Click callbacks change the beans inside it in place, so a
     * row that is rebound later shows the updated state.
     */
    private List<RecommendFriendsBean.RecommendListBean> recommendListBeanList = new ArrayList<>();
    private Context context;
    /**
     * Upper bound on visible rows, fixed at construction; changing the list never changes it.
     */
    private int count;

    public FindFriendAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    /**
     * Clears then refills from the bean's list before notifying, so old and new recommendations
     * are never mixed; synchronized against concurrent refreshes.
     */
    public synchronized void refreshData(RecommendFriendsBean recommendFriendsBean) {
        recommendListBeanList.clear();
        recommendListBeanList.addAll(recommendFriendsBean.getRecommendList());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Shows the smaller of the cap and the data, e.g. cap 5 with 8 recommendations gives 5
        // rows, and cap 5 with 3 gives 3.
        return Math.min(count, recommendListBeanList.size());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // First use of a row inflates it and caches its child views in a holder stored as the
        // view's tag; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.find_friend_item, parent, false);
            holder = new ViewHolder();
            holder.cimgPoster = (MultiShapeView) convertView.findViewById(R.id.cimg_poster);
            holder.tvNickName = (TextView) convertView.findViewById(R.id.tv_nickName);
            holder.tvWeight = (TextView) convertView.findViewById(R.id.tv_weight);
            holder.tvAddFriend = (TextView) convertView.findViewById(R.id.tv_add_friend);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RecommendFriendsBean.RecommendListBean recommendListBean = recommendListBeanList.get(position);
        if (!TextUtils.isEmpty(recommendListBean.getPortrait())) {
            Glide.with(context).load(recommendListBean.getPortrait()).asBitmap().into(holder.cimgPoster);
        } else {
            // Cancels any portrait load still pending on this recycled view so it cannot later
            // overwrite the default icon.
            Glide.clear(holder.cimgPoster);
            holder.cimgPoster.setImageResource(R.drawable.unite_headicon_default);
        }
        if (TextUtils.isEmpty(recommendListBean.getNickname())) {
            holder.tvNickName.setText(context.getString(R.string.student_en));
        } else {
            holder.tvNickName.setText(recommendListBean.getNickname());
        }
        holder.tvWeight.setText(recommendListBean.getExpCount() + "g");
        // Only state 0 leaves the button clickable; every other state value shows the disabled
        // grey style.
        if (recommendListBean.getState() == 0) {
            holder.tvAddFriend.setEnabled(true);
            holder.tvAddFriend.setText(context.getString(R.string.add_friend));
            holder.tvAddFriend.setBackground(context.getResources().getDrawable(R.drawable.bg_ff713f_corner_15));
        } else {
            holder.tvAddFriend.setEnabled(false);
            holder.tvAddFriend.setText(context.getString(R.string.add_friend_already));
            holder.tvAddFriend.setBackground(context.getResources().getDrawable(R.drawable.bg_b0b0b0_corner_15));
        }
        final ViewHolder viewHolder = holder;
        // Records which bean this button currently shows, so the async callback below can detect
        // that the row was recycled.
        holder.tvAddFriend.setTag(recommendListBean);
        // Re-attached on every bind so the captured bean and holder match the current row.
        holder.tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.trackCustomEvent(context, "class_growthsystem_add", " ");
                OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.applyAddFriend(recommendListBean.getUserId()), new ModelCallBack<BaseBean>() {

                    @Override
                    public void onError(Call call, Exception e) {
                        Util.showToast(context, ResourceUtil.getString(R.string.request_error));
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Updates the bean first so a later rebind is correct, then touches the
                        // button only if it still shows this bean (identity compare).
                        if ("00000000".equals(baseBean.getTagCode())) {
                            recommendListBean.setState(2);
                            if (viewHolder.tvAddFriend.getTag() == recommendListBean) {
                                viewHolder.tvAddFriend.setEnabled(false);
                                viewHolder.tvAddFriend.setText(context.getString(R.string.add_friend_already));
                                viewHolder.tvAddFriend.setBackground(context.getResources().getDrawable(R.drawable.bg_b0b0b0_corner_15));
                            }
                        }else if("40301010".equals(baseBean.getTagCode())){
                            Util.showToast(context,ResourceUtil.getString(R.string.today_apply_limit));
                        }else if("40301011".equals(baseBean.getTagCode())){
                            Util.showToast(context,ResourceUtil.getString(R.string.already_apply));
                            // Handled the same as the "00000000" branch but with a toast: the bean
                            // becomes state 2 and a still-bound button is greyed out.
                            recommendListBean.setState(2);
                            if (viewHolder.tvAddFriend.getTag() == recommendListBean) {
                                viewHolder.tvAddFriend.setEnabled(false);
                                viewHolder.tvAddFriend.setText(context.getString(R.string.add_friend_already));
                                viewHolder.tvAddFriend.setBackground(context.getResources().getDrawable(R.drawable.bg_b0b0b0_corner_15));
                            }
                        }else if("40301006".equals(baseBean.getTagCode())){
                            Util.showToast(context,ResourceUtil.getString(R.string.already_friend));
                        }else if("40301005".equals(baseBean.getTagCode())){
                            Util.showToast(context,ResourceUtil.getString(R.string.my_friend_limit));
                        } else if ("40301012".equals(baseBean.getTagCode())) {
                            // Shares the message used for "40301005".
                            Util.showToast(context, ResourceUtil.getString(R.string.my_friend_limit));
                        }else if("40301013".equals(baseBean.getTagCode())){
                            Util.showToast(context,ResourceUtil.getString(R.string.apply_failed));
                        }else if("40301014".equals(baseBean.getTagCode())){
                            Util.showToast(context,ResourceUtil.getString(R.string.cannot_add_myself));
                        }else if("40301015".equals(baseBean.getTagCode())){
                            Util.showToast(context,ResourceUtil.getString(R.string.otherside_already_sended));
                        }else{
                            // Any unlisted tag code falls back to the generic request-error toast.
                            Util.showToast(context,ResourceUtil.getString(R.string.request_error));
                        }
                    }

                    @Override
                    public void onFailure() {
                        Util.showToast(context,ResourceUtil.getString(R.string.request_error),Toast.LENGTH_SHORT);
                    }
                });
            }
        });
        return convertView;
    }

    class ViewHolder {
        public MultiShapeView cimgPoster;
        public TextView tvNickName;
        public TextView tvWeight;
        public TextView tvAddFriend;
    }
}
