/*
 * Supplies the content of a bottom popup that lists the user's props in a horizontal strip and
 * lets the user spend one with a tap. getView inflates the layout, attaches a PropAdapter and
 * starts request, which fills the adapter when the server answers with the success tag code. A tap
 * on a prop passes its holder and bean to useProp. On success, useProp plays a floating "+Ng"
 * animation on that holder and reports the prop id, the prop's needPoint and the response to the
 * UsePropListener. setCancelListener must be called before getView, which reads the listener once.
 * The RoomPopable getters ask the host for a full-screen window that slides in from the bottom.
 */
package com.kk.alvilio.activity.growthsystem;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.RoomPopable;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GrowthPropBean;
import com.alvilio.baselibs.model.bean.GrowthPropListBean;
import com.alvilio.baselibs.model.bean.UsePropBean;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 使用道具弹框
 */
public class PropPop implements RoomPopable{

    private UsePropListener usePropListener;
    private View.OnClickListener cancelListener;
    private ImageView close;

    /**
     * Keeps its own copy of the prop list plus one extra trailing slot with no bean, which shows
     * the "more" image.
     */
    private static class PropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        /**
         * Number of rows shown: the list size plus one when the list is not empty, otherwise 0.
         */
        private int count = 0;
        private List<GrowthPropBean> propList = new ArrayList<>();

        private ItemClickListener itemClickListener;

        public PropAdapter(Context context) {
            this.context = context;
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Copies the given list, so later changes to the caller's list do not reach the adapter;
         * for example, 3 props give count 4, with positions 0 to 2 bound to beans and position 3
         * to null. It is synchronized with getProp.
         */
        public synchronized void setPropList(List<GrowthPropBean> propList) {
            this.propList.clear();
            if (propList != null) {
                this.propList.addAll(propList);
                count = this.propList.size() > 0 ? this.propList.size() + 1 : 0;
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PropHolder(LayoutInflater.from(context).inflate(R.layout.growth_prop_pop_item, parent, false),
                    itemClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PropHolder h = (PropHolder) holder;
            // For the trailing slot, getProp returns null, and onBind then shows the "more" image.
            h.onBind(position, getProp(position));
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        public synchronized GrowthPropBean getProp(int pos) {
            // Bounds check: with 3 props, position 3 is out of range and gives null instead of
            // throwing.
            return pos >= 0 && pos < propList.size() ? propList.get(pos) : null;
        }

        @Override
        public int getItemCount() {
            return count;
        }

        /**
         * Inner, non-static class, so it reads the adapter's count and context directly.
         */
        private class PropHolder extends RecyclerView.ViewHolder {
            private GrowthPropBean bean;
            public ImageView thumb;
            public View leftPad;
            public View rightPad;
            private ViewGroup animViewLayout;

            public PropHolder(View itemView, final ItemClickListener itemClickListener) {
                super(itemView);
                thumb = (ImageView) itemView.findViewById(R.id.thumb);
                leftPad = itemView.findViewById(R.id.left_pad);
                rightPad = itemView.findViewById(R.id.right_pad);
                thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on the trailing slot are ignored here because its bean is null.
                        if (bean != null && itemClickListener != null) {
                            itemClickListener.onItemClick(PropHolder.this, bean);
                        }
                    }
                });
                animViewLayout = (ViewGroup) itemView.findViewById(R.id.use_prop_layout);
            }

            public void onBind(int pos, GrowthPropBean bean) {
                this.bean = bean;
                // Only the first row gets the left padding view and only the last row, position
                // count - 1, gets the right one; this keeps the strip's edges spaced without gaps
                // between rows.
                leftPad.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
                rightPad.setVisibility(pos == count - 1 ? View.VISIBLE : View.GONE);
                if (bean != null) {
                    Glide.with(context).load(bean.getPicture()).into(thumb);
                } else {
                    thumb.setImageResource(R.drawable.growth_prop_list_more);
                }
            }

            /**
             * For addExp 5 the text reads "+5g". Over 1500 ms with deceleration, the layout fades
             * 0 → 1 → 0 while rising through -37.5 dp to -75 dp. It ends at alpha 0, so it is
             * invisible even though its visibility stays VISIBLE.
             */
            public void showAnim(int addExp){
                animViewLayout.setVisibility(View.VISIBLE);
                TextView txt = (TextView) animViewLayout.findViewById(R.id.use_prop_txt);
                txt.setText("+"+addExp+"g");
                ObjectAnimator inAlpha = ObjectAnimator
                        .ofFloat(animViewLayout, "alpha", 0f, 1f, 0f);
                ObjectAnimator inY = ObjectAnimator
                        .ofFloat(animViewLayout, "translationY", 0, -Util.dip2px(37.5f), -Util.dip2px(75f));
                AnimatorSet in = new AnimatorSet();
                in.setInterpolator(new DecelerateInterpolator());
                in.play(inAlpha).with(inY);
                in.setDuration(1500);
                in.start();
            }
        }


        /**
         * The holder is passed along so the click handler can play the animation on the exact row
         * that was tapped.
         */
        public interface ItemClickListener {
            void onItemClick(PropHolder propHolder, GrowthPropBean growthPropBean);
        }
    }

    private Context context;
    private RecyclerView propList;
    private PropAdapter adapter;

    public PropPop(Context context) {
        this.context = context;
    }

    @Override
    public View getView() {
        // Inflated with no parent; the popup host sizes the window from getWidth and getHeight.
        View view = LayoutInflater.from(context).inflate(R.layout.growth_prop_pop, null);
        close = (ImageView) view.findViewById(R.id.close);
        propList = (RecyclerView) view.findViewById(R.id.prop_list);
        adapter = new PropAdapter(context);
        adapter.setItemClickListener(new PropAdapter.ItemClickListener() {
            @Override
            public void onItemClick(PropAdapter.PropHolder propHolder, GrowthPropBean growthPropBean) {
                // Repeats the null check so useProp never receives the trailing slot.
                if (growthPropBean != null) {
                    useProp(propHolder, growthPropBean);
                }
            }
        });
        LinearLayoutManager linearLayoutManagerV = new LinearLayoutManager(context);
        linearLayoutManagerV.setOrientation(LinearLayoutManager.HORIZONTAL);
        propList.setLayoutManager(linearLayoutManagerV);
        propList.setAdapter(adapter);
        // The close button and the root backdrop both use cancelListener as read at this moment;
        // setting it after getView has no effect on this view.
        close.setOnClickListener(cancelListener);
        view.findViewById(R.id.root).setOnClickListener(cancelListener);
        // 拦截内容区域的点击，避免触发 root 的关闭
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each call to getView fetches the list again from the server.
        request();
        return view;
    }

    private void request() {
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getPropList(), new ModelCallBack<GrowthPropListBean>() {
            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work);
            }


            @Override
            public void onSuccess(GrowthPropListBean bean) {
                // Only tag code "00000000" replaces the list; any other answer shows a toast and
                // leaves the adapter as it was.
                if (bean != null && "00000000".equals(bean.getTagCode())) {
                    adapter.setPropList(bean.getPropList());
                } else {
                    Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
            }
        });
    }

    private void useProp(final PropAdapter.PropHolder holder, final GrowthPropBean growthPropBean) {
        // Records a custom statistics event with a single-space property before sending the
        // request.
        StatService.trackCustomEvent(context, "class_growthsystem_bookuse", " ");
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.useProp(growthPropBean.getPropId()), new ModelCallBack<UsePropBean>() {
            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work);
            }


            @Override
            public void onSuccess(UsePropBean bean) {
                // The cast to int narrows addExp for the label; the listener still gets the full
                // bean.
                if (bean != null && "00000000".equals(bean.getTagCode())) {
                    if (holder != null){
                        holder.showAnim((int) bean.getAddExp());
                    }
                    if (usePropListener != null) {
                        usePropListener.onUsePropSuccess(growthPropBean.getPropId(), growthPropBean.getNeedPoint(), bean);
                    }

                } else if (bean == null) {
                    Util.showToast(R.string.net_not_work);
                } else if ("40301002".equals(bean.getTagCode())) {
                    Util.showToast(R.string.growth_use_prop_already, Toast.LENGTH_SHORT);
                } else if ("40301004".equals(bean.getTagCode())) {
                    Util.showToast(R.string.growth_use_prop_40301004);
                } else if ("40501011".equals(bean.getTagCode())) {
                    Util.showToast(R.string.growth_use_prop_40501011);
                } else if ("40301003".equals(bean.getTagCode())) {
                    Util.showToast(R.string.growth_use_prop_40301003);
                } else {
                    Util.showToast(R.string.net_not_work);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work);
            }
        });

    }

    public void setUsePropListener(UsePropListener usePropListener) {
        this.usePropListener = usePropListener;
    }

    /**
     * Places the popup at the origin, as wide and tall as its parent, with the bottom slide-in
     * style and outside touches enabled.
     */
    @Override
    public int getX() {
        return 0;
    }

    @Override
    public int getY() {
        return 0;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.PopBottomIn;
    }

    @Override
    public boolean getOutsideTouchable() {
        return true;
    }

    @Override
    public void onDismiss() {

    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * point comes from the prop's needPoint, while the experience actually added is in bean.
     */
    public interface UsePropListener {
        /**
         * 使用道具成功
         * @param propId 道具id
         * @param point 对应经验值
         * @param bean 使用道具成功返回对应的对象
         */
        void onUsePropSuccess(int propId, int point, UsePropBean bean);
    }
}
