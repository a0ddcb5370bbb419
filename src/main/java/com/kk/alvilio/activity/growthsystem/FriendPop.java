/*
 * Builds a full-screen popup that lists the user's friends, page by page, with rank, avatar,
 * relation icon, experience value and a swipe-to-delete action. getView inflates and wires the
 * views only on its first call. Every call then clears the adapter and reloads enough rows to
 * cover what was shown, and refreshList does the same reload. request adds the returned rows to
 * FriendAdapter and switches between the list and the empty view; it also sets the share tip and
 * the pending-apply badge. When the loaded rows reach the server's total, loadmoreComplete is set
 * and later reloads ask for everything in one page. The close button, the root background, the
 * add-friends row and onDismiss report closing through FriendPopListener.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.invite.InviteFriendActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.RoomPopable;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.MultiShapeView;
import com.alvilio.baselibs.model.bean.BaseRestfulBean;
import com.alvilio.baselibs.model.bean.GrowthFriendBean;
import com.alvilio.baselibs.model.bean.GrowthFriendsListBean;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;
import com.alvilio.baselibs.xrecyclerview.swipe.SwipeItemLayout;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/***
 * 好友列表PopupWindow
 */

public class FriendPop implements RoomPopable {
    /**
     * Used for inflating layouts, loading avatars with Glide and starting activities from the
     * popup.
     */
    private Context context;
    private View view;
    private ImageView close;
    private XRecyclerView friendsList;
    private ViewGroup friendNone;
    private View shareTip;
    private RelativeLayout relativeAddFriends;
    private TextView tvAddFriendCount;
    private RelativeLayout relativeInviteFriends;
    /**
     * May be null; every place that calls it checks first.
     */
    private FriendPopListener friendPopListener;
    private FriendAdapter adapter;
    /**
     * Set when the loaded row count reaches the total the server reports. Once set, a reload asks
     * for Integer.MAX_VALUE rows in one page instead of a rounded page count.
     */
    private boolean loadmoreComplete;
    /**
     * Page size for load-more, and the unit that reload counts are rounded up to.
     */
    private static final int PER_COUNT = 20;
    /**
     * Pages are zero based, and load-more moves to the page after the rows already loaded.
     */
    private int pageNum = 0;

    /**
     * Only stores the context; no view exists until getView is called.
     */
    public FriendPop(Context context) {
        this.context = context;
    }

    public interface FriendPopListener {
        void onClose();

        void onFriendClick(GrowthFriendBean growthFriendBean);
    }

    public void setFriendPopListener(FriendPopListener friendPopListener) {
        this.friendPopListener = friendPopListener;
    }

    @Override
    public View getView() {
        // Views, the adapter and all listeners are created once; later calls reuse them and only
        // reload the data below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.growth_friend_pop, null);
            close = (ImageView) view.findViewById(R.id.close);
            friendsList = (XRecyclerView) view.findViewById(R.id.friends_list);
            friendNone = (ViewGroup) view.findViewById(R.id.friend_none);
            shareTip = view.findViewById(R.id.share_tip);
            relativeAddFriends = (RelativeLayout) view.findViewById(R.id.relative_add_friends);
            tvAddFriendCount = (TextView) view.findViewById(R.id.tv_add_friend_count);
            relativeInviteFriends = (RelativeLayout) view.findViewById(R.id.relative_invite_friends);

            // Pull-to-refresh is off, so only load-more reaches the loading listener and onRefresh
            // stays empty.
            friendsList.setPullRefreshEnabled(false);
            SwipeItemLayout.OnSwipeItemTouchListener mOnSwipeListener = new SwipeItemLayout.OnSwipeItemTouchListener(context);
            friendsList.addOnItemTouchListener(mOnSwipeListener);
            adapter = new FriendAdapter(context, mOnSwipeListener);

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            friendsList.setLayoutManager(manager);
            friendsList.setAdapter(adapter);
            friendsList.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                }

                @Override
                public void onLoadMore() {
                    // The field is advanced before the request, so the page asked for follows the
                    // last one covered. After a first reload of 20 rows pageNum is 0, and
                    // load-more asks for page 1.
                    pageNum = pageNum + 1;
                    request(pageNum, PER_COUNT);
                }
            });

            // Any touch on the list hides the share tip. Returning false lets the list still
            // scroll and swipe.
            friendsList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (shareTip.isShown()) {
                        shareTip.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
            // Same tip hiding for touches on the wrapper around the list, outside the rows.
            view.findViewById(R.id.friends_list_wrap).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (shareTip.isShown()) {
                        shareTip.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
            close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (friendPopListener != null) {
                        friendPopListener.onClose();
                    }
                }
            });
            relativeInviteFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareTip.isShown()) {
                        shareTip.setVisibility(View.GONE);
                    }
                    // The invite row and the add-friends row report the same custom event name.
                    StatService.trackCustomEvent(context, "class_growthsystem_invitefriend", " ");

                    Intent intent = new Intent(context, InviteFriendActivity.class);
                    // The shareType extra is read by the invite screen; its value is passed
                    // through unchanged.
                    intent.putExtra("shareType", 4);
                    context.startActivity(intent);
                }
            });
            relativeAddFriends.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareTip.isShown()) {
                        shareTip.setVisibility(View.GONE);
                    }
                    StatService.trackCustomEvent(context, "class_growthsystem_invitefriend", " ");

                    // Unlike the invite row, this row also asks the listener to close the popup
                    // after starting the friend screen.
                    Intent intent = new Intent(context, FriendActivity.class);
                    context.startActivity(intent);
                    if (friendPopListener != null) {
                        friendPopListener.onClose();
                    }
                }
            });
            // A tap on the dimmed root background closes the popup.
            view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (friendPopListener != null) {
                        friendPopListener.onClose();
                    }
                }
            });
            // Swallows clicks so they don't reach the root's close handler
            view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });

        }

        int itemCount = adapter.getItemCount();
        adapter.clear();
        // The row count is read before the clear, so a reload fetches at least as many rows as
        // were on screen, rounded up to whole pages. With 45 rows loaded it asks for page 0 with
        // 60 per page and load-more continues at page 3; with fewer than 20 it asks for 20; once
        // everything has loaded it asks for Integer.MAX_VALUE rows in one page.
        int count = reloadCount(itemCount);
        // The request below always starts at page 0. This field only decides which page the next
        // load-more asks for.
        pageNum = count / PER_COUNT - 1;
        // The adapter was emptied just above, so onSuccess sees zero rows and switches the list
        // back to visible before adding.
        request(0, loadmoreComplete ? Integer.MAX_VALUE : count);
        return view;
    }

    /**
     * Rounds up to a multiple of PER_COUNT, with at least one page. For example, 0 gives 20, 20
     * gives 20, and 21 gives (21+19)/20*20 = 40.
     */
    private int reloadCount(int itemCount) {
        return (Math.max(itemCount, PER_COUNT) + PER_COUNT - 1) / PER_COUNT * PER_COUNT;
    }

    /**
     * The parameter shadows the field, so the request never changes pageNum. Results are appended
     * to whatever the adapter holds.
     */
    private void request(final int pageNum, int perCount) {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getFriendList(pageNum, perCount),
                new ModelCallBack<GrowthFriendsListBean>() {

                    @Override
                    public void onError(Call call, Exception e) {
                        // A transport error hides the list, the empty view and the badge, and
                        // refreshComplete stops the loading footer.
                        Util.showToast(R.string.net_not_work);
                        friendNone.setVisibility(View.GONE);
                        friendsList.setVisibility(View.GONE);
                        friendsList.refreshComplete();
                        tvAddFriendCount.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(GrowthFriendsListBean model) {
                        friendsList.refreshComplete();
                        if (model != null) {
                            // The share tip follows hasShare even when the tag code is not the
                            // success code; 1 hides it and any other value shows it.
                            shareTip.setVisibility(model.getHasShare() == 1 ? View.GONE : View.VISIBLE);
                        }
                        // The badge shows the pending apply count only on the success code and
                        // only when that count is not zero.
                        if (model != null && "00000000".equals(model.getTagCode())) {
                            if (model.getApplyCount() == 0) {
                                tvAddFriendCount.setVisibility(View.GONE);
                            } else {
                                tvAddFriendCount.setVisibility(View.VISIBLE);
                                tvAddFriendCount.setText(String.valueOf(model.getApplyCount()));
                            }
                        } else {
                            tvAddFriendCount.setVisibility(View.GONE);
                        }
                        // Rows are added only when the response carries the success code and a
                        // non-empty list.
                        if (model != null && "00000000".equals(model.getTagCode()) && model.getFriendList().size() > 0) {
                            // Only the first page switches from the empty view to the list; later
                            // pages just append.
                            if (adapter.getItemCount() == 0) {
                                friendNone.setVisibility(View.GONE);
                                friendsList.setVisibility(View.VISIBLE);
                            }
                            adapter.addFriendsList(model.getFriendList());
                            // getCount is compared with the total rows now held. For example, 60
                            // rows against a count of 45 marks loading as finished.
                            if (adapter.getItemCount() >= model.getCount()) {
                                //通知已加载全部
                                loadmoreComplete = true;
                                friendsList.noMoreLoading(2);
                            }
                        } else {
                            // An empty or failed response shows the empty view if nothing is
                            // loaded yet. A load-more that returns nothing shows a network toast
                            // instead and keeps the rows already loaded.
                            if (adapter.getItemCount() == 0) {
                                friendNone.setVisibility(View.VISIBLE);
                                friendsList.setVisibility(View.GONE);
                            } else {
                                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Ends in the same hidden state as onError, but with a short-duration
                        // toast.
                        friendsList.refreshComplete();
                        friendNone.setVisibility(View.GONE);
                        tvAddFriendCount.setVisibility(View.GONE);
                        friendsList.setVisibility(View.GONE);
                        Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
                    }
                });
    }


    /**
     * Does nothing until getView has built the adapter; after that it runs the same
     * clear-and-reload as getView.
     */
    public void refreshList() {
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        adapter.clear();
        int count = reloadCount(itemCount);
        pageNum = count / PER_COUNT - 1;
        request(0, loadmoreComplete ? Integer.MAX_VALUE : count);
    }

    /**
     * The popup covers the whole parent.
     */
    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getX() {
        // Placed at the origin; with full width and height it fills the parent.
        return 0;
    }

    @Override
    public int getY() {
        return 0;
    }

    @Override
    public int getAnimationStyle() {
        // The popup enters with the bottom-in animation style.
        return R.style.PopBottomIn;
    }

    @Override
    public void onDismiss() {
        if (friendPopListener != null) {
            friendPopListener.onClose();
        }
    }

    @Override
    public boolean getOutsideTouchable() {
        // Touches outside the popup dismiss it, which then goes through onDismiss.
        return true;
    }

    /**
     * Holds the loaded friends in server order, so a row's position is its rank. Changes and reads
     * of the list synchronize on the adapter instance.
     */
    private class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<GrowthFriendBean> friendsList;
        private Context context;

        public FriendAdapter(Context context, SwipeItemLayout.OnSwipeItemTouchListener mOnSwipeListener) {
            this.friendsList = new ArrayList<GrowthFriendBean>();
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder forwards clicks to FriendPopListener.onFriendClick, skipping rows that
            // have no bean.
            return new FriendHolder(LayoutInflater.from(context).inflate(R.layout.growth_friend_pop_item, parent, false), new ItemClickListener() {

                @Override
                public void onItemClick(GrowthFriendBean growthFriendBean) {
                    if (growthFriendBean == null) return;
                    if (friendPopListener != null) {
                        friendPopListener.onFriendClick(growthFriendBean);
                    }
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((FriendHolder) holder).onBind(position, getFriend(position));
        }

        /**
         * Notifies at once, so the list is empty on screen before the reload answers.
         */
        synchronized public void clear() {
            friendsList.clear();
            notifyDataSetChanged();
        }

        /**
         * A null list adds nothing but still triggers a redraw.
         */
        synchronized public void addFriendsList(List<GrowthFriendBean> list) {
            if (list != null) {
                friendsList.addAll(list);
            }
            notifyDataSetChanged();
        }

        /**
         * Positions outside the list return null instead of throwing.
         */
        synchronized public GrowthFriendBean getFriend(int index) {
            return index < 0 || index >= friendsList.size() ? null : friendsList.get(index);
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses one default view type.
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return friendsList.size();
        }

        /**
         * The item layout's root must be a SwipeItemLayout, because the constructor casts itemView
         * to it.
         */
        private class FriendHolder extends RecyclerView.ViewHolder {
            SwipeItemLayout swipeItemLayout;

            public ImageView rankImg;
            public TextView rankTxt;
            public MultiShapeView portrait;
            public TextView name;
            public ImageView prenticeIcon;//师徒标记
            public TextView value;
            public ImageView gainIcon;
            private GrowthFriendBean bean;

            public FriendHolder(View view, final ItemClickListener itemClick) {
                super(view);
                swipeItemLayout = (SwipeItemLayout) itemView;

                rankImg = (ImageView) view.findViewById(R.id.rankImg);
                rankTxt = (TextView) view.findViewById(R.id.rankTxt);
                portrait = (MultiShapeView) view.findViewById(R.id.portrait);
                name = (TextView) view.findViewById(R.id.name);
                prenticeIcon = (ImageView) view.findViewById(R.id.prenticeIcon);
                value = (TextView) view.findViewById(R.id.value);
                gainIcon = (ImageView) view.findViewById(R.id.gainIcon);

                view.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Hides the activity icon on this row only. The bean keeps its hasDynamic
                        // value, so a later rebind shows the icon again.
                        gainIcon.setVisibility(View.GONE);

                        if (itemClick != null) {
                            itemClick.onItemClick(bean);
                        }
                    }
                });

                view.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The swipe menu is closed before the request. The holder is passed so a
                        // failed response can close that row's menu; a success removes the friend by its bean.
                        clsoeDelete();
                        deleteFriend(FriendHolder.this, bean);
                    }
                });
            }

            /**
             * Closes the row's swipe menu so the delete button is hidden.
             */
            public void clsoeDelete() {
                swipeItemLayout.close();
            }

            /**
             * Removes the row with an animation. The full refresh 400 ms later lets the rows below
             * rebind with their new rank numbers.
             */
            public void delete() {
                friendsList.remove(bean);
                int position = getAdapterPosition();
                notifyItemRemoved(position);
                FriendPop.this.friendsList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 400);
            }

            /**
             * Rank comes from the position, not the bean. Position 0 shows the drawable named
             * growth_firend_pop_rank1 and position 3 shows the text 4.
             */
            public void onBind(int i, GrowthFriendBean bean) {
                this.bean = bean;
                // Swipe is turned off on the user's own row, so the delete button cannot be
                // reached there.
                swipeItemLayout.setSwipEnable(bean.getUserId() != CommCache.getUserInfo().getUserId());
                boolean isRank = i < 3;

                rankImg.setVisibility(isRank ? View.VISIBLE : View.GONE);
                rankTxt.setVisibility(isRank ? View.GONE : View.VISIBLE);
                if (isRank) {
                    rankImg.setImageDrawable(ResourceUtil.getDrawable("growth_firend_pop_rank" + (i + 1)));
                }
                // The rank text is set even for the top three, where it stays hidden behind the
                // image.
                rankTxt.setText(String.valueOf((i + 1)));

                if (bean == null) {
                    return;
                }

                Glide.with(context).load(bean.getPortrait()).asBitmap().placeholder(R.drawable.unite_headicon_default)
                        .error(R.drawable.unite_headicon_default).into(portrait);
                // A positive relation shows the icon: 1 uses the prentice image and 2 the master
                // image. Zero or negative hides it.
                if (bean.getRelation() > 0) {
                    prenticeIcon.setVisibility(View.VISIBLE);
                    switch (bean.getRelation()) {
                        case 1:
                            prenticeIcon.setImageResource(R.drawable.growth_friend_pop_prentice_icon);
                            break;
                        case 2:
                            prenticeIcon.setImageResource(R.drawable.growth_friend_pop_master_icon);
                            break;
                    }
                } else {
                    prenticeIcon.setVisibility(View.GONE);
                }
                // The user's own row gets a suffix string after the nickname.
                if (bean.getUserId() == CommCache.getUserInfo().getUserId()) {
                    name.setText(bean.getNickname() + ResourceUtil.getString(R.string.friend_pop_my));
                } else {
                    name.setText(bean.getNickname());
                }

                // Experience is shown with a g suffix, so 120 appears as 120g.
                value.setText(String.valueOf(bean.getExpCount()) + "g");

                // Only a hasDynamic of 1 shows the activity icon.
                gainIcon.setVisibility(bean.getHasDynamic() == 1 ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Removes a friend on the server and updates the list only after the server confirms.
         */
        private void deleteFriend(final RecyclerView.ViewHolder holder, final GrowthFriendBean bean) {
            Log.d("deleteFriend " + bean);
            // A null bean is logged but no request is sent.
            if (bean == null) return;
            OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.deleteFriend(bean.getUserId()),
                    new ModelCallBack<BaseRestfulBean>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            Util.showToast(R.string.excute_failed);
                            ((FriendHolder) holder).clsoeDelete();
                        }

                        @Override
                        public void onSuccess(BaseRestfulBean model) {
                            // The row is found by its bean, not by the holder's position. A reload
                            // that happened meanwhile leaves indexOf at -1, and nothing is
                            // removed.
                            if (model != null && "00000000".equals(model.getCode())) {
                                int position = FriendAdapter.this.friendsList.indexOf(bean);
                                if (position >= 0) {
                                    FriendAdapter.this.friendsList.remove(position);
                                    FriendAdapter.this.notifyItemRemoved(position);
                                    // After the removal animation, a full refresh rebinds the rows
                                    // below so their rank numbers move up.
                                    FriendPop.this.friendsList.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            FriendAdapter.this.notifyDataSetChanged();
                                        }
                                    }, 400);
                                }
                            } else if (model != null && "40301019".equals(model.getCode())) {
                                ((FriendHolder) holder).clsoeDelete();
                                // Code 40301019 gets its own message. Any other code or a failure
                                // closes the menu with the generic failure toast.
                                Util.showToast(R.string.growth_friend_pop_del_not);
                            } else {
                                ((FriendHolder) holder).clsoeDelete();
                                Util.showToast(R.string.excute_failed);
                            }
                        }

                        @Override
                        public void onFailure() {
                            ((FriendHolder) holder).clsoeDelete();
                            Util.showToast(R.string.excute_failed);
                        }
                    });
        }

    }

    /**
     * Connects a holder's row click to the adapter, which passes it on to
     * FriendPopListener.onFriendClick.
     */
    public interface ItemClickListener {
        void onItemClick(GrowthFriendBean bean);
    }
}
