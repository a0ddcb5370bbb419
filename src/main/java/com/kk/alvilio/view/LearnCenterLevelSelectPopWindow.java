/*
 * Shows a drop-down list of levels under an anchor view and reports the user's choice through a
 * callback interface. showLocation stores two ranks: the user's highest unlocked rank and the
 * currently selected rank. It then notifies the callback, shows the window and hands the list to
 * the adapter, which colours each row and resizes the root view. Tapping a row closes the window
 * (current level), shows a toast (locked level) or forwards the level's id, number, name and rank
 * to the callback. The window and its adapter each keep their own copy of the two ranks, and both
 * are set together in showLocation.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.LearningCenterInfoBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.stat.StatService;

import java.util.ArrayList;
import java.util.List;

public class LearnCenterLevelSelectPopWindow extends BasePopupWindow {

    private Context context;
    private FullListView flvLevel;
    private LevelListAdapter levelListAdapter;
    private IPopWindowExcuteCallBack iPopWindowExcuteCallBack;
    /**
     * Highest rank the user has unlocked; any row whose rank is greater counts as locked.
     */
    private int mylevelRank;
    /**
     * Rank of the level currently selected; tapping that row only closes the window.
     */
    private int levelRank;
    private View rootView;

    public LearnCenterLevelSelectPopWindow(Context context, IPopWindowExcuteCallBack iPopWindowExcuteCallBack) {
        super(context);
        this.context = context;
        this.iPopWindowExcuteCallBack = iPopWindowExcuteCallBack;
        // Inflated without a parent, so layout attributes on the layout's root element are not
        // turned into layout params here.
        rootView = LayoutInflater.from(context).inflate(R.layout.level_select_pop, null);
        flvLevel = (FullListView) rootView.findViewById(R.id.flv_level);
        setContentView(rootView);
        levelListAdapter = new LevelListAdapter();
        flvLevel.setAdapter(levelListAdapter);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed width of 149 dp converted to pixels; the height wraps content until refreshData
        // sets an explicit height on the root view.
        setWidth(Util.dip2px(context, 149));
        flvLevel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                StatService.trackCustomEvent(context, "class_check_level", " ");
                LearningCenterInfoBean.LevelInfoListBean levelInfoListBean = levelListAdapter.getItem(position);
                // Checked before the lock test, so tapping the current level closes the window and
                // sends no selection.
                if (levelInfoListBean.getRank() == levelRank) {
                    //选中级别
                    dismiss();
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // A rank above the unlocked rank shows a toast and leaves the window open.
                if (levelInfoListBean.getRank() > mylevelRank) {
                    //没有解锁的等级
                    Util.showToast(context, R.string.unlocked_yet, 1);
                    NBSActionInstrumentation.onItemClickExit();
                    return;
                }
                // This path does not call dismiss, so the window stays open unless the callback
                // closes it.
                iPopWindowExcuteCallBack.onSelectLevel(levelInfoListBean.getLevelId(), levelInfoListBean.getLevelNum(), levelInfoListBean.getLevelName(), levelInfoListBean.getRank());
                NBSActionInstrumentation.onItemClickExit();
            }
        });

    }

    /**
     * Ranks are stored before the adapter is refreshed, so the click handler and getView compare
     * against the same values. onLevelWindowShow fires before the window appears, and the list is
     * filled after showAsDropDown.
     */
    public void showLocation(View anchor, List<LearningCenterInfoBean.LevelInfoListBean> levelInfoList, int mylevelRank, int levelRank) {
        this.mylevelRank = mylevelRank;
        this.levelRank = levelRank;
        iPopWindowExcuteCallBack.onLevelWindowShow();
        showAsDropDown(anchor);
        levelListAdapter.refreshData(levelInfoList, mylevelRank, levelRank);
    }

    /**
     * Overridden so that every call to dismiss, from the tap handler or from the popup itself,
     * reports onLevelWindowDismiss before the window closes.
     */
    @Override
    public void dismiss() {
        iPopWindowExcuteCallBack.onLevelWindowDismiss();
        super.dismiss();
    }

    class ViewHolder {
        public TextView tvLevel;
    }


    /**
     * Holds its own copy of the level list and of both ranks, used only for drawing rows; the
     * click handler reads items back through getItem.
     */
    public class LevelListAdapter extends BaseAdapter {
        private List<LearningCenterInfoBean.LevelInfoListBean> levelInfoList = new ArrayList<>();
        private int mylevelRank;
        private int levelRank;

        /**
         * Copies the passed list's elements into the adapter's own list, so later changes to the
         * caller's list do not show until the next refresh.
         */
        public void refreshData(List<LearningCenterInfoBean.LevelInfoListBean> levelList, int mylevelRank, int levelRank) {
            this.mylevelRank = mylevelRank;
            this.levelRank = levelRank;
            levelInfoList.clear();
            levelInfoList.addAll(levelList);
            notifyDataSetChanged();
            // An empty list clears the rows but keeps whatever height the root view had before.
            if (levelList.size() == 0){
                return;
            }
            // Height is 48 dp per row plus 26 dp, capped at 9 rows. For example, 4 levels give
            // 48*4+26 = 218 dp and 12 levels give 48*9+26 = 458 dp. Each term is converted to
            // pixels separately.
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            if (levelList.size() > 9){
                layoutParams.height = Util.dip2px(48) * 9 + Util.dip2px(26);
            } else {
                layoutParams.height = Util.dip2px(48) * levelList.size() + Util.dip2px(26);
            }
            rootView.setLayoutParams(layoutParams);
        }

        @Override
        public int getCount() {
            return levelInfoList.size();
        }

        @Override
        public LearningCenterInfoBean.LevelInfoListBean getItem(int i) {
            return levelInfoList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id, so ids are not stable across refreshes.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Reuses a recycled row and its cached TextView when available, and inflates and tags
            // a new one otherwise.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.learn_center_level_select_list_item, viewGroup, false);
                holder = new ViewHolder();
                holder.tvLevel = (TextView) convertView.findViewById(R.id.tv_level);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LearningCenterInfoBean.LevelInfoListBean levelInfoListBean = levelInfoList.get(i);
            holder.tvLevel.setText(levelInfoListBean.getLevelNum());
            // The selected rank is tested first, so the current level gets the selected background
            // even though it is also unlocked. Other rows at or below the unlocked rank get the
            // normal background, and rows above it get the locked colour and background.
            if (levelInfoListBean.getRank() == this.levelRank){
                //选中级别
                holder.tvLevel.setTextColor(Color.parseColor("#FEF5B8"));
                holder.tvLevel.setBackgroundResource(R.drawable.level_pop_item_select_bg);
            } else if (levelInfoListBean.getRank() <= this.mylevelRank ){
                //解锁等级
                holder.tvLevel.setTextColor(Color.parseColor("#FEF5B8"));
                holder.tvLevel.setBackgroundResource(R.drawable.level_pop_item_normal_bg);
            } else if (levelInfoListBean.getRank() > this.mylevelRank){
                //没有解锁的等级
                holder.tvLevel.setTextColor(Color.parseColor("#FFCA9B"));
                holder.tvLevel.setBackgroundResource(R.drawable.level_pop_item_lock_bg);
            }

            return convertView;
        }

    }

    /**
     * Implemented by the screen that opens the window; onSelectLevel receives the tapped level's
     * fields, and the other two methods bracket the window's visibility.
     */
    public interface IPopWindowExcuteCallBack {
         void onSelectLevel(int levelId, String levelNum,String levelName, int rank);
         void onLevelWindowDismiss();
         void onLevelWindowShow();
    }
}
