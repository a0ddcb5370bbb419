/*
 * Lists users found by a friend search. Each row shows an avatar, a nickname, an exp count with a
 * "g" suffix, and an add-friend button whose look follows the row's state. refreshData replaces
 * the rows and redraws the list. Tapping the button sends an add-friend request. The reply updates
 * the bean's state so later redraws match, and it patches the button directly when the row view
 * still shows that bean. Rows are reused through ViewHolder tags, so getView sets the avatar, the
 * texts and the button on each bind.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.BaseBean;
import com.alvilio.baselibs.model.bean.SearchBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 查找好友
 */

public class SearchAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter owns this list. refreshData copies entries into it rather than keeping the
     * caller's list.
     */
    private List<SearchBean.SearchListBean> searchListBeanList = new ArrayList<>();


    public SearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is cleared and refilled in place, and then the list view is notified. getSearchList
     * must not return null, since addAll throws on null. An empty list shows no rows.
     */
    public synchronized void refreshData(SearchBean searchBean) {
        searchListBeanList.clear();
        searchListBeanList.addAll(searchBean.getSearchList());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return searchListBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids do not stay stable across refreshData calls.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.find_friend_item, viewGroup, false);
            holder = new ViewHolder();
            holder.cimgPoster = (MultiShapeView) convertView.findViewById(R.id.cimg_poster);
            holder.tvNickName = (TextView) convertView.findViewById(R.id.tv_nickName);
            holder.tvWeight = (TextView) convertView.findViewById(R.id.tv_weight);
            holder.tvAddFriend = (TextView) convertView.findViewById(R.id.tv_add_friend);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SearchBean.SearchListBean searchListBean = searchListBeanList.get(i);
        String userLogo = searchListBean.getPortrait();
        // When the portrait is empty, any pending Glide load on the recycled view is cleared
        // before the default icon is set. This keeps a late load from an earlier row from
        // replacing the icon.
        if (!TextUtils.isEmpty(userLogo)) {
            Glide.with(context)
                    .load(userLogo)
                    .asBitmap()
                    .into(holder.cimgPoster);
        } else {
            Glide.clear(holder.cimgPoster);
            holder.cimgPoster.setImageResource(R.drawable.unite_headicon_default);
        }
        if (TextUtils.isEmpty(searchListBean.getNickname())) {
            holder.tvNickName.setText(context.getString(R.string.student_en));
        } else {
            holder.tvNickName.setText(searchListBean.getNickname());
        }
        // An exp count of 120, for example, reads "120g".
        String starNum = searchListBean.getExpCount() + "g";
        holder.tvWeight.setText(starNum);

        // The searching user's own row has no add button.
        if (searchListBean.getUserId() == CommCache.getUserInfo().getUserId()) {
            holder.tvAddFriend.setVisibility(View.GONE);
        } else {
            holder.tvAddFriend.setVisibility(View.VISIBLE);
            // State 0 shows an enabled add button, and state 2 shows a disabled one marked as
            // already applied. State 1 shows a grey label with no background. Any other state
            // leaves the button as the recycled view last had it.
            if (searchListBean.getState() == 0) {
                holder.tvAddFriend.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvAddFriend.setEnabled(true);
                holder.tvAddFriend.setText(context.getString(R.string.add_friend));
                holder.tvAddFriend.setBackgroundResource(R.drawable.growth_search_friend_add_btn);
            } else if (searchListBean.getState() == 2) {
                holder.tvAddFriend.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvAddFriend.setEnabled(false);
                holder.tvAddFriend.setText(context.getString(R.string.add_friend_already));
                holder.tvAddFriend.setBackgroundResource(R.drawable.growth_search_friend_add_btn);
            } else if (searchListBean.getState() == 1) {
                holder.tvAddFriend.setTextColor(context.getResources().getColor(R.color.kk_666666));
                holder.tvAddFriend.setEnabled(false);
                holder.tvAddFriend.setText(context.getString(R.string.friend_already_added));
                holder.tvAddFriend.setBackground(null);
            }
        }
        final ViewHolder viewHolder = holder;
        // The tag links the button to the bean it was bound for. The callback compares the tag by
        // identity to tell whether the row has since been reused for another user.
        holder.tvAddFriend.setTag(searchListBean);
        holder.tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each tap is counted as a custom event before the request goes out.
                StatService.trackCustomEvent(context, "class_growthsystem_add", " ");
                OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.applyAddFriend(searchListBean.getUserId()),
                        new ModelCallBack<BaseBean>() {
                            @Override
                            public void onError(Call call, Exception e) {
                                Util.showToast(context, ResourceUtil.getString(R.string.request_error));
                            }

                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                // Success and 40301011 both move the bean to state 2 and disable
                                // the button. Text colour and background stay as state 0 left
                                // them, because states 0 and 2 use the same ones.
                                if ("00000000".equals(baseBean.getTagCode())) {
                                    if (viewHolder.tvAddFriend.getTag() == searchListBean) {
                                        viewHolder.tvAddFriend.setEnabled(false);
                                        viewHolder.tvAddFriend.setText(context.getString(R.string.add_friend_already));
                                    }
                                    // The bean is updated even when the view now shows another
                                    // user, so the next getView for this position draws the new
                                    // state.
                                    searchListBean.setState(2);
                                } else if ("40301010".equals(baseBean.getTagCode())) {
                                    Util.showToast(context, ResourceUtil.getString(R.string.today_apply_limit));
                                } else if ("40301011".equals(baseBean.getTagCode())) {
                                    Util.showToast(context, ResourceUtil.getString(R.string.already_apply));
                                    if (viewHolder.tvAddFriend.getTag() == searchListBean) {
                                        viewHolder.tvAddFriend.setEnabled(false);
                                        viewHolder.tvAddFriend.setText(context.getString(R.string.add_friend_already));
                                    }
                                    searchListBean.setState(2);
                                } else if ("40301006".equals(baseBean.getTagCode())) {
                                    Util.showToast(context, ResourceUtil.getString(R.string.already_friend));
                                    // 40301006 moves the bean to state 1. If the button is still
                                    // bound to this bean, it is restyled the same way getView
                                    // styles state 1.
                                    searchListBean.setState(1);
                                    if (viewHolder.tvAddFriend.getTag() == searchListBean) {
                                        viewHolder.tvAddFriend.setTextColor(context.getResources().getColor(R.color.kk_666666));
                                        viewHolder.tvAddFriend.setEnabled(false);
                                        viewHolder.tvAddFriend.setText(context.getString(R.string.friend_already_added));
                                        viewHolder.tvAddFriend.setBackground(null);
                                    }
                                } else if ("40301005".equals(baseBean.getTagCode())) {
                                    // Two codes share the friend-limit message. These codes and
                                    // the remaining ones only show a toast and leave the bean's
                                    // state unchanged.
                                    Util.showToast(context, ResourceUtil.getString(R.string.my_friend_limit));
                                } else if ("40301012".equals(baseBean.getTagCode())) {
                                    Util.showToast(context, ResourceUtil.getString(R.string.my_friend_limit));
                                } else if ("40301013".equals(baseBean.getTagCode())) {
                                    Util.showToast(context, ResourceUtil.getString(R.string.apply_failed));
                                } else if ("40301014".equals(baseBean.getTagCode())) {    //加自己
                                    Util.showToast(context, ResourceUtil.getString(R.string.cannot_add_myself));
                                } else if ("40301015".equals(baseBean.getTagCode())) {    //对方已申请
                                    Util.showToast(context, ResourceUtil.getString(R.string.otherside_already_sended));
                                } else {
                                    Util.showToast(context, ResourceUtil.getString(R.string.request_error));
                                }
                            }

                            @Override
                            public void onFailure() {
                                Util.showToast(context, ResourceUtil.getString(R.string.request_error));
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return convertView;
    }

    /**
     * Holds a row's views so that a recycled row can skip findViewById. It is stored as the row's
     * tag.
     */
    class ViewHolder {
        public MultiShapeView cimgPoster;
        public TextView tvNickName;
        public TextView tvWeight;
        public TextView tvAddFriend;
    }
}
