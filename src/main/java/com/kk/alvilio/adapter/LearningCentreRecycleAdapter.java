/*
 * Draws a lesson map as a vertical list: a header row, then one page row for each group of up to
 * seven lessons, then a closing chest row. Callers pass lessons and progress through refreshData,
 * which posts a message to an internal Handler. The handler copies the list, records the current
 * lesson id and its rank, redraws every row, and then reports where the current lesson sits.
 * Binding reads that shared state to choose each stone's locked or done look, its lit stars and
 * the marker on the current lesson. Taps and position reports go back through
 * IRecycleViewCallBack.
 */
package com.kk.alvilio.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.bean.LessonInfoBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LearningCentreRecycleAdapter extends RecyclerView.Adapter {

    /**
     * What code used for refresh messages; sendHandler removes any queued message with this code
     * before it sends a new one.
     */
    private static final int REFRESH_DATA = 10;

    /**
     * View types: 0 is the header at position 0 and 3 is the chest at the last position. 1 and 2
     * alternate for page rows at odd and even positions, so neighbouring pages use the two
     * checkpoint layouts.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_PAGE_ONE = 1;
    private static final int TYPE_PAGE_TWO = 2;
    private static final int TYPE_END = 3;

    private LayoutInflater layoutInflater;
    private IRecycleViewCallBack recycleViewCallBack;
    private Context context;

    /**
     * Id of the lesson that carries the marker, and the rank found for it during a refresh; a rank
     * of 0 means no lesson in the list matched, and binding then applies no rank limit.
     */
    private int myLessonId = 0;
    private int myLessonIdRank = 0;

    private int position = 0;
    private int index = 0;

    /**
     * Built with the no-argument Handler constructor, so it delivers messages on the looper of the
     * thread that creates the adapter; the adapter's list is changed only there.
     */
    private MyHandler myHandler = new MyHandler();
    private List<LessonInfoBean.LessonInfoListBean> lessonInfoList = new ArrayList<>();
    /**
     * Written directly by sendHandler when it is called, not carried in the message, so these take
     * effect before the queued list and ids are applied.
     */
    private boolean isLessonOpen;
    private boolean needBeerStoneClick;
    /**
     * 0 shows the chest closed; any other value shows it open and is passed to onChestClick.
     */
    private int hasOpen;

    public LearningCentreRecycleAdapter(Context context, IRecycleViewCallBack recycleViewCallBack) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.recycleViewCallBack = recycleViewCallBack;
    }

    /**
     * Only sets the field and does not notify, so the chest image changes on its next bind; the
     * next refresh overwrites it with the value carried in its message.
     */
    public void setHasOpen(int hasOpen) {
        this.hasOpen = hasOpen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and chest rows get their own layouts; both page types share NormalItemViewHolder,
        // which expects seven stone slots in either checkpoint layout.
        if (viewType == TYPE_HEAD) {
            View view = layoutInflater.inflate(R.layout.learning_centre_head_item, parent, false);
            return new HeadItemViewHolder(view);
        } else if (viewType == TYPE_END) {
            View view = layoutInflater.inflate(R.layout.learning_centre_end_item, parent, false);
            return new EndItemViewHolder(view);
        } else {
            View view;
            if (viewType == TYPE_PAGE_ONE) {
                view = layoutInflater.inflate(R.layout.learning_centre_checkpoint_item1, parent, false);
            } else {
                view = layoutInflater.inflate(R.layout.learning_centre_checkpoint_item2, parent, false);
            }
            return new NormalItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) return;
        // Header rows match no case, so nothing is bound for them.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_END:
                EndItemViewHolder endItemViewHolder = (EndItemViewHolder) holder;
                if (hasOpen == 0){
                    //未开启宝箱
                    endItemViewHolder.imgEnd.setImageResource(R.drawable.learning_centre_end_close);
                } else {
                    //已开启宝箱
                    endItemViewHolder.imgEnd.setImageResource(R.drawable.learning_centre_end_open);
                }
                // The listener reads lessonInfoList and hasOpen when tapped, not when bound, so it
                // sees the latest refresh.
                endItemViewHolder.clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If any non-null lesson has prPoint or rePoint at 0 or below, the chest
                        // reports -1 instead of hasOpen; for example, a lesson with prPoint 3 and
                        // rePoint 0 is enough to report -1.
                        for (LessonInfoBean.LessonInfoListBean lessonInfoListBean : lessonInfoList) {
                            if (lessonInfoListBean != null && (lessonInfoListBean.getRePoint() <= 0 || lessonInfoListBean.getPrPoint() <= 0)) {
                                recycleViewCallBack.onChestClick(-1);
                                return;
                            }
                        }
                        recycleViewCallBack.onChestClick(hasOpen);
                    }
                });
                break;
            case TYPE_PAGE_ONE:
            case TYPE_PAGE_TWO:
                NormalItemViewHolder normalItemViewHolder = (NormalItemViewHolder) holder;
                // Every slot is hidden first because holders are recycled, and a shorter page must
                // not keep lessons from an earlier bind.
                for (View view : normalItemViewHolder.viewList) {
                    view.setVisibility(View.GONE);
                }

                int itemPosition = 0;
                // Page row p covers list indices (p-1)*7 up to p*7-1, cut off at the list end:
                // with 15 lessons, row 2 shows indices 7 to 13 and row 3 shows only index 14.
                for (int i = (position - 1) * 7; i < lessonInfoList.size() && i < position * 7; i++) {
                    final LessonInfoBean.LessonInfoListBean lessonInfoListBean = lessonInfoList.get(i);
                    // Null entries are skipped without using a slot, so later lessons on the same
                    // page move up and the trailing slots stay hidden.
                    if (lessonInfoListBean == null) continue;
                    View itemView = normalItemViewHolder.viewList.get(itemPosition);
                    itemView.setVisibility(View.VISIBLE);
                    itemPosition++;
                    // The marker appears on the current lesson's stone; when needBeerStoneClick is
                    // set, onStoneClick also fires on each bind of that page, including rebinds
                    // after scrolling or refreshes.
                    if (lessonInfoListBean.getLessonId() == myLessonId) {
                        itemView.findViewById(R.id.img_learn_center_beer).setVisibility(View.VISIBLE);
                        if (needBeerStoneClick){
                            recycleViewCallBack.onStoneClick(lessonInfoListBean, isLessonOpen);
                        }
                    } else {
                        itemView.findViewById(R.id.img_learn_center_beer).setVisibility(View.GONE);
                    }
                    // Each bind sets a new listener that captures this lesson and replaces the one
                    // left on the recycled stone; isLessonOpen is read at tap time.
                    itemView.findViewById(R.id.img_stone).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            recycleViewCallBack.onStoneClick(lessonInfoListBean, isLessonOpen);
                        }
                    });

                    ((TextView) itemView.findViewById(R.id.tv_checkpoint)).setText(String.valueOf(lessonInfoListBean.getRank()));

                    //先判断，当前关卡是否没完成(或者直接还没打开)
                    if ((lessonInfoListBean.getRank() > myLessonIdRank && myLessonIdRank != 0) || !isLessonOpen) {

                        ((ImageView) itemView.findViewById(R.id.img_stone)).setImageResource(R.drawable.learning_centre_stone_normal);
                        ((TextView) itemView.findViewById(R.id.tv_checkpoint)).setTextColor(ResourceUtil.getColor(R.color.color_FFE09D));

                        // A stone is locked when its rank is above a known current rank, or when
                        // isLessonOpen is false. With current rank 5, ranks 6 and up get the plain
                        // stone and no stars. With current rank 0, only isLessonOpen decides.
                        itemView.findViewById(R.id.img_left_1).setVisibility(View.GONE);
                        itemView.findViewById(R.id.img_left_2).setVisibility(View.GONE);
                        itemView.findViewById(R.id.img_left_3).setVisibility(View.GONE);
                        itemView.findViewById(R.id.img_right_1).setVisibility(View.GONE);
                        itemView.findViewById(R.id.img_right_2).setVisibility(View.GONE);
                        itemView.findViewById(R.id.img_right_3).setVisibility(View.GONE);

                    } else {
                        ((TextView) itemView.findViewById(R.id.tv_checkpoint)).setTextColor(ResourceUtil.getColor(R.color.color_FFEC53));
                        // Lessons up to and including the current one show the done stone and all
                        // six star slots, each lit or unlit by the point counts below.
                        itemView.findViewById(R.id.img_left_1).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.img_left_2).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.img_left_3).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.img_right_1).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.img_right_2).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.img_right_3).setVisibility(View.VISIBLE);

                        ((ImageView) itemView.findViewById(R.id.img_stone)).setImageResource(R.drawable.learning_centre_stone_done);
                        //当前还没学习，或者取得的是星星
                        if (lessonInfoListBean.getPrPoint() > 0) {
                            ((ImageView) itemView.findViewById(R.id.img_left_1)).setImageResource(R.drawable.learning_centre_left_star_light);
                        } else {
                            ((ImageView) itemView.findViewById(R.id.img_left_1)).setImageResource(R.drawable.learning_centre_left_star_unlight);
                        }

                        // Left stars light by prPoint thresholds above 0, 1 and 2. prPoint 2
                        // lights the first two stars and leaves the third unlit, and any value
                        // above 2 lights all three.
                        if (lessonInfoListBean.getPrPoint() > 1) {
                            ((ImageView) itemView.findViewById(R.id.img_left_2)).setImageResource(R.drawable.learning_centre_left_star_light);
                        } else {
                            ((ImageView) itemView.findViewById(R.id.img_left_2)).setImageResource(R.drawable.learning_centre_left_star_unlight);
                        }

                        if (lessonInfoListBean.getPrPoint() > 2) {
                            ((ImageView) itemView.findViewById(R.id.img_left_3)).setImageResource(R.drawable.learning_centre_left_star_light);
                        } else {
                            ((ImageView) itemView.findViewById(R.id.img_left_3)).setImageResource(R.drawable.learning_centre_left_star_unlight);
                        }

                        // Right stars follow the same thresholds on rePoint.
                        if (lessonInfoListBean.getRePoint() > 0) {
                            ((ImageView) itemView.findViewById(R.id.img_right_1)).setImageResource(R.drawable.learning_centre_right_star_light);
                        } else {
                            ((ImageView) itemView.findViewById(R.id.img_right_1)).setImageResource(R.drawable.learning_centre_right_star_unlight);
                        }

                        if (lessonInfoListBean.getRePoint() > 1) {
                            ((ImageView) itemView.findViewById(R.id.img_right_2)).setImageResource(R.drawable.learning_centre_right_star_light);
                        } else {
                            ((ImageView) itemView.findViewById(R.id.img_right_2)).setImageResource(R.drawable.learning_centre_right_star_unlight);
                        }

                        if (lessonInfoListBean.getRePoint() > 2) {
                            ((ImageView) itemView.findViewById(R.id.img_right_3)).setImageResource(R.drawable.learning_centre_right_star_light);
                        } else {
                            ((ImageView) itemView.findViewById(R.id.img_right_3)).setImageResource(R.drawable.learning_centre_right_star_unlight);
                        }
                    }
                }
                break;


        }
    }

    @Override
    public int getItemCount() {
        // Pages are the lesson count divided by seven and rounded up, plus the header and chest
        // rows: 15 lessons give 3 pages and 5 rows. An empty list shows nothing, not even the
        // header or chest.
        int pageCount = lessonInfoList.size() / 7;
        if (lessonInfoList.size() % 7 != 0) {
            pageCount++;
        }

        if (lessonInfoList.size() == 0) {
            return 0;
        } else {
            return pageCount + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEAD;

        // This is checked before parity, so the last row is always the chest; with one page the
        // rows are head at 0, PAGE_ONE at 1 and chest at 2.
        if (position == getItemCount() - 1)
            return TYPE_END;

        if ((position % 2) == 1) {
            return TYPE_PAGE_ONE;
        } else {
            return TYPE_PAGE_TWO;
        }
    }

    /**
     * The list and ids are applied when MyHandler handles the message, not during this call.
     */
    public void refreshData(List<LessonInfoBean.LessonInfoListBean> lessonInfoList, int myLessonId, int hasOpen, boolean isLessonOpen, boolean needBeerStoneClick) {
        sendHandler(lessonInfoList, REFRESH_DATA, myLessonId, hasOpen, isLessonOpen, needBeerStoneClick);
    }

    private void sendHandler(List<LessonInfoBean.LessonInfoListBean> lessonInfoList, int what, int myLessonId, int hasOpen, boolean isLessonOpen, boolean needBeerStoneClick) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = lessonInfoList;
        msg.arg1 = myLessonId;
        msg.arg2 = hasOpen;
        this.isLessonOpen = isLessonOpen;
        this.needBeerStoneClick = needBeerStoneClick;
        // Removing a pending refresh first means several quick calls end with only the latest
        // queued one being handled.
        myHandler.removeMessages(what);
        myHandler.sendMessage(msg);
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_DATA:
                    List<LessonInfoBean.LessonInfoListBean> lessonInfoList = (List<LessonInfoBean.LessonInfoListBean>) msg.obj;
                    // The list is copied into the adapter's own list, so later changes to the
                    // caller's list do not reach the rows until the next refresh; the lesson
                    // objects themselves are shared.
                    LearningCentreRecycleAdapter.this.lessonInfoList.clear();
                    LearningCentreRecycleAdapter.this.lessonInfoList.addAll(lessonInfoList);
                    myLessonId = msg.arg1;
                    // Reset before the scan, so a lesson id missing from the new list leaves rank
                    // 0; if the id occurs more than once, the last match's rank wins.
                    myLessonIdRank = 0;
                    hasOpen = msg.arg2;
                    Iterator<LessonInfoBean.LessonInfoListBean> iterator = lessonInfoList.iterator();
                    while (iterator.hasNext()) {
                        LessonInfoBean.LessonInfoListBean lessonInfoListBean = iterator.next();
                        if (lessonInfoListBean != null && lessonInfoListBean.getLessonId() == myLessonId)
                            myLessonIdRank = lessonInfoListBean.getRank();
                    }
                    // The position lookup runs after the notify, so the item count it checks
                    // already reflects the new list.
                    LearningCentreRecycleAdapter.this.notifyDataSetChanged();
                    getBeerPosition();
                    break;
            }
        }
    }

    /**
     * 获取小豆丁的位置，刷新关卡区域到小豆丁所在的区域
     */
    private void getBeerPosition() {
        int pageIndex = 0;
        int pagePosition = 0;

        for (LessonInfoBean.LessonInfoListBean lessonInfoListBean : lessonInfoList) {
            if (lessonInfoListBean != null && lessonInfoListBean.getLessonId() == myLessonId) {
                // indexOf finds the first element equal to this one; index 14 gives page row 3 and
                // slot 0, which matches the row that onBindViewHolder uses for that index.
                pageIndex = lessonInfoList.indexOf(lessonInfoListBean) / 7 + 1;
                pagePosition = lessonInfoList.indexOf(lessonInfoListBean) % 7;
            }
        }
        //未获取到小豆丁在哪儿
        if (pageIndex == 0 && pagePosition == 0) {
            // A found lesson always has a pageIndex of at least 1, so (0, 0) here means not found,
            // and that is still reported to the callback.
            recycleViewCallBack.onGetBeerPosition(pageIndex, pagePosition);
            return;
        }

        // A page row beyond the adapter's rows is not reported.
        if (pageIndex + 2 > getItemCount())
            return;

        recycleViewCallBack.onGetBeerPosition(pageIndex, pagePosition);
    }

    public class HeadItemViewHolder extends RecyclerView.ViewHolder {
        public final View item;

        public HeadItemViewHolder(View view) {
            super(view);
            item = view;
        }
    }

    public class NormalItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The seven stone slots in layout order; binding fills them from slot 0 onwards and relies
         * on each page holding at most seven lessons.
         */
        public List<View> viewList = new ArrayList<>();
        public final View item;
        public View layoutStone1;
        public View layoutStone2;
        public View layoutStone3;
        public View layoutStone4;
        public View layoutStone5;
        public View layoutStone6;
        public View layoutStone7;

        public NormalItemViewHolder(View view) {
            super(view);
            item = view;
            layoutStone1 = view.findViewById(R.id.layout_stone_1);
            layoutStone2 = view.findViewById(R.id.layout_stone_2);
            layoutStone3 = view.findViewById(R.id.layout_stone_3);
            layoutStone4 = view.findViewById(R.id.layout_stone_4);
            layoutStone5 = view.findViewById(R.id.layout_stone_5);
            layoutStone6 = view.findViewById(R.id.layout_stone_6);
            layoutStone7 = view.findViewById(R.id.layout_stone_7);
            viewList.add(layoutStone1);
            viewList.add(layoutStone2);
            viewList.add(layoutStone3);
            viewList.add(layoutStone4);
            viewList.add(layoutStone5);
            viewList.add(layoutStone6);
            viewList.add(layoutStone7);
        }
    }

    public class EndItemViewHolder extends RecyclerView.ViewHolder {

        public final View item;
        public ImageView imgEnd;
        public View clickView;

        public EndItemViewHolder(View view) {
            super(view);
            item = view;
            imgEnd = (ImageView) view.findViewById(R.id.img_end);
            clickView = view.findViewById(R.id.click_view);
        }
    }

    /**
     * Callbacks to the host: onChestClick receives -1 or hasOpen, onStoneClick the tapped or
     * marked lesson, and onGetBeerPosition the page row and slot of the current lesson, or (0, 0)
     * when it was not found.
     */
    public interface IRecycleViewCallBack {
        void onChestClick(int hasOpen);

        void onStoneClick(LessonInfoBean.LessonInfoListBean lessonInfoListBean, boolean isLessonOpen);

        void onGetBeerPosition(int pageIndex, int pagePosition);
    }
}
