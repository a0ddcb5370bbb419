/*
 * Shows a full-screen end-of-class result dialog with the points earned, the student's cached
 * point total, a star rating with chained animations and a horizontal ranking list scrolled to the
 * student's own entry. The constructor stores the results, and onCreate fills the screen, binds
 * views, starts the rank request and runs setStars. setStars chains the star animations, each
 * starting the next from its end listener, and separately posts a delayed runnable that credits
 * addPoint to the cached user info. onStop cancels pending handler work and runs that credit at
 * once, while the three buttons forward to the registered listener.
 */
package com.kk.alvilio.activity.classroom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.FeedbackGsonBean;
import com.alvilio.baselibs.model.bean.GetNextLessonGsonBean;
import com.alvilio.baselibs.model.bean.GetRankListBean;
import com.alvilio.baselibs.model.bean.GetRankListBean.RankListBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@NBSInstrumented
public class ClassOverDialog extends BaseDialog implements View.OnClickListener {
    private ClassOverDialogListener listener;
    /**
     * The three large stars; setStars lights the first `stars` of them and scales them in, one
     * after another.
     */
    private ImageView starImageView1;
    private ImageView starImageView2;
    private ImageView starImageView3;
    /**
     * Small stars that fly off screen and are then hidden, one per lit large star, and only when
     * addPoint is above zero.
     */
    private ImageView smallStar1;
    private ImageView smallStar2;
    private ImageView smallStar3;
    private ImageView closeImageView;
    private TextView allPointTextView;
    private TextView allCountTextView;
    private RelativeLayout backImageView;
    private RelativeLayout missImageView;
    private LinearLayout nextLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MyRecyclerAdapter adapter;
    private String url = "";
    private Context context;
    private FeedbackGsonBean feedbackGsonBean;
    /**
     * Created on the thread that builds the dialog, so posted runnables run on that thread's
     * looper. All delayed steps share it so that onStop can cancel every one of them in a single
     * call.
     */
    private Handler handler = new Handler();
    private Runnable pointRunnable;
    /**
     * Set by the first run of pointRunnable that finds student info, so the delayed run and the
     * onStop run credit the points at most once between them.
     */
    private boolean pointAdded = false;
    /**
     * Points earned this class, shown as-is in allPointTextView; addPoint from feedbackGsonBean is
     * what actually gets added to the total.
     */
    private int point;
    /**
     * Values 0 to 3 choose the star images; any value above 0 also starts the animation chain, and
     * each threshold (above 1, above 2) extends it by one star.
     */
    private int stars; //星级
    /**
     * Index of the current user in rankListBeanList, used to scroll the list; it stays 0 if the
     * user is not found.
     */
    private int userRank = 0;
    private List<RankListBean> rankListBeanList = new ArrayList<>();
    private TextView titleView;
    /**
     * Only 100 and 101 are acted on: 100 always shows nextLayout, 101 decides from
     * getNextLessonGsonBean's code.
     */
    private int type;
    private GetNextLessonGsonBean getNextLessonGsonBean;


    /**
     * feedbackGsonBean and its data must be non-null whenever student info is cached, because
     * pointRunnable always reads addPoint; getNextLessonGsonBean must be non-null when type is
     * 101.
     */
    public ClassOverDialog(Context context, int themeResId, int point, FeedbackGsonBean feedbackGsonBean, int stars, String url, int type, GetNextLessonGsonBean getNextLessonGsonBean) {
        super(context, themeResId);
        this.url = url;
        this.context = context;
        this.feedbackGsonBean = feedbackGsonBean;
        this.stars = stars;
        this.type = type;
        this.point = point;
        this.getNextLessonGsonBean = getNextLessonGsonBean;
        init();
    }

    public void setOnClassOverDialogListener(ClassOverDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Back and outside touches close the dialog without calling any listener method; only the
     * close button reports clickExit.
     */
    private void init() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there looks inside this
        // content.
        setContentView(R.layout.layout_class_over);
        initValues();
        initView();
    }

    /**
     * Sizes the dialog window to the full display in pixels, so on a 1080 by 1920 display the
     * window is 1080 by 1920, centered.
     */
    private void initValues() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        allCountTextView = (TextView) findViewById(R.id.text_class_over_num);
        starImageView1 = (ImageView) findViewById(R.id.image_star1);
        starImageView2 = (ImageView) findViewById(R.id.image_star2);
        starImageView3 = (ImageView) findViewById(R.id.image_star3);
        smallStar1 = (ImageView) findViewById(R.id.star_small1);
        smallStar2 = (ImageView) findViewById(R.id.star_small2);
        smallStar3 = (ImageView) findViewById(R.id.star_small3);
        backImageView = (RelativeLayout) findViewById(R.id.image_back);
        missImageView = (RelativeLayout) findViewById(R.id.image_again);
        allPointTextView = (TextView) findViewById(R.id.text_class_over_all_point);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        titleView = (TextView) findViewById(R.id.text_title);
        closeImageView = (ImageView) findViewById(R.id.image_close);
        nextLayout = (LinearLayout) findViewById(R.id.layout_next);


        // The application context keeps the layout manager from holding the dialog's context.
        layoutManager = new LinearLayoutManager(context.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyRecyclerAdapter();
        // Row changes do not resize the RecyclerView itself, which lets adapter updates skip a
        // full relayout of the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        missImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        closeImageView.setOnClickListener(this);

        if (type == 100) {
            nextLayout.setVisibility(View.VISIBLE);
        }
        else if(type==101){

                // Three of the four listed codes keep nextLayout visible and one hides it; any
                // other code leaves the layout's own visibility as it is.
                if(TextUtils.equals("00000000",getNextLessonGsonBean.getCode()))
                {//有下节课
                    nextLayout.setVisibility(View.VISIBLE);
                }
                else if(TextUtils.equals("40301027",getNextLessonGsonBean.getCode())){
                    //没有网课
                    nextLayout.setVisibility(View.VISIBLE);
                }
                else if(TextUtils.equals("40301025",getNextLessonGsonBean.getCode())){
                    //不是vip 也没有下节课
                    nextLayout.setVisibility(View.GONE);
                }
                else if(TextUtils.equals("40301026",getNextLessonGsonBean.getCode())){
                    //有vip 没有下节课
                    nextLayout.setVisibility(View.VISIBLE);
                }

        }
        // Asynchronous: the title and list are filled later from the response, so the views must
        // already be bound here.
        getRankList();
        // Appending "" makes a String; passing the int straight to setText would be read as a
        // string resource id.
        allPointTextView.setText(point + "");
        // Shows the total before this class's points are added; pointRunnable replaces it with the
        // sum about 1.5 s later.
        if (CommCache.getUserInfo().getStudentInfo() != null)
            allCountTextView.setText(CommCache.getUserInfo().getStudentInfo().getPoint() + "");
        setStars();
    }


    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the whole handler, so every case must
        // break and fall through to the exit call rather than return early.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        switch (id) {
            // Share dismisses before notifying; onStop then runs, so the point credit is saved
            // before clickShare runs.
            case R.id.image_again:
                dismiss();
                StatService.trackCustomEvent(context, "class_Fliptheclassroom_share", " ");
                listener.clickShare();
                break;
            // Next does not dismiss, so the dialog stays open unless the listener closes it.
            case R.id.image_back:
                StatService.trackCustomEvent(context, "class_thenext", " ");
                listener.clickNext();
                break;
            case R.id.image_close:
                dismiss();
                listener.clickExit();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Example with stars = 2 and addPoint 5: star1 and star2 are lit; 800 ms later star1 scales
     * in, its end starts star2, and star2's end, since stars is not above 2, flies small star1 and
     * 100 ms later small star2. Star3 stays dark and small star3 never moves.
     */
    private void setStars() {
        switch (stars) {
            case 0:
                starImageView1.setImageResource(R.drawable.unite_star_dark);
                starImageView2.setImageResource(R.drawable.unite_star_dark);
                starImageView3.setImageResource(R.drawable.unite_star_dark);
                break;
            case 1:
                starImageView1.setImageResource(R.drawable.unite_star_light);
                starImageView2.setImageResource(R.drawable.unite_star_dark);
                starImageView3.setImageResource(R.drawable.unite_star_dark);
                break;
            case 2:
                starImageView1.setImageResource(R.drawable.unite_star_light);
                starImageView2.setImageResource(R.drawable.unite_star_light);
                starImageView3.setImageResource(R.drawable.unite_star_dark);
                break;
            case 3:
                starImageView1.setImageResource(R.drawable.unite_star_light);
                starImageView2.setImageResource(R.drawable.unite_star_light);
                starImageView3.setImageResource(R.drawable.unite_star_light);
                break;
            default:
                break;
        }

        // Scales from three times size down to normal about the view's center in 100 ms; fillAfter
        // keeps the final scale after it ends.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(3, 1, 3, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new BounceInterpolator());
        final ScaleAnimation scaleAnimation1 = new ScaleAnimation(3, 1, 3, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(100);
        scaleAnimation1.setFillAfter(true);
        scaleAnimation1.setInterpolator(new BounceInterpolator());
        final ScaleAnimation scaleAnimation2 = new ScaleAnimation(3, 1, 3, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(100);
        scaleAnimation2.setFillAfter(true);
        scaleAnimation2.setInterpolator(new BounceInterpolator());

        // Moves 400 px right and 800 px up in 200 ms; fillAfter is false, so the end listeners
        // hide each small star to keep it from snapping back.
        final TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 400, 0, -800);
        translateAnimation1.setDuration(200);
        translateAnimation1.setFillAfter(false);
        final TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 400, 0, -800);
        translateAnimation2.setDuration(200);
        translateAnimation2.setFillAfter(false);
        final TranslateAnimation translateAnimation3 = new TranslateAnimation(0, 400, 0, -800);
        translateAnimation3.setDuration(200);
        translateAnimation3.setFillAfter(false);
        // When the first star finishes: the chain goes on to star2 if stars is above 1, otherwise
        // (stars = 1) only small star1 flies.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads addPoint on the else path, so feedbackGsonBean's data must be present
                // whenever one star is shown.
                if (stars > 1) {
                    starImageView2.startAnimation(scaleAnimation1);
                } else {
                    if (feedbackGsonBean.getData().getAddPoint() > 0)
                        smallStar1.startAnimation(translateAnimation1);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // When star2 finishes: star3 follows if stars is above 2, otherwise two small stars fly
        // 100 ms apart.
        scaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (stars > 2) {
                    starImageView3.startAnimation(scaleAnimation2);
                } else {
                    if (feedbackGsonBean.getData().getAddPoint() > 0) {
                        smallStar1.startAnimation(translateAnimation1);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                smallStar2.startAnimation(translateAnimation2);
                            }
                        }, 100);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Runs once, 1.5 s after the stars start, and does not wait for the animations. It adds
        // addPoint to the cached student point, shows the new total and saves it. Example: a
        // cached total of 120 with addPoint 5 shows and stores 125. If onStop runs first, it
        // adds and saves these points at once.
        pointRunnable = new Runnable() {
            @Override
            public void run() {
                // Returning without setting pointAdded when student info is missing lets a later
                // call still credit the points once the info exists.
                if (pointAdded || CommCache.getUserInfo().getStudentInfo() == null) return;
                pointAdded = true;
                // The new total is computed from the cached value before it is written back, so
                // the displayed and stored numbers are the same sum.
                allCountTextView.setText((CommCache.getUserInfo().getStudentInfo().getPoint() + feedbackGsonBean.getData().getAddPoint()) + "");
                UserInfoBean userInfoBean = CommCache.getUserInfo();
                userInfoBean.getStudentInfo().setPoint(CommCache.getUserInfo().getStudentInfo().getPoint() + feedbackGsonBean.getData().getAddPoint());
                CommCache.saveUserInfo(context, userInfoBean);
            }
        };
        // With stars = 3, star1 starts at 800 ms and the star scales end around 900, 1000 and 1100
        // ms; the small stars start at about 1100, 1200 and 1300 ms and land by about 1500 ms,
        // when this update shows the new total.
        handler.postDelayed(pointRunnable, 1500);
        // When star3 finishes: nothing flies if addPoint is 0; otherwise all three small stars
        // leave 100 ms apart.
        scaleAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (feedbackGsonBean.getData().getAddPoint() == 0) {
                    return;
                }
                smallStar1.startAnimation(translateAnimation1);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smallStar2.startAnimation(translateAnimation2);
                    }
                }, 100);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        smallStar3.startAnimation(translateAnimation3);
                    }
                }, 200);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Hiding on end matters because fillAfter is false; without it the small star would
        // reappear at its start position.
        translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                smallStar1.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                smallStar2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        translateAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                smallStar3.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // With stars = 0 no animation starts and the small stars keep their layout state; the 800
        // ms delay gives the dialog time to appear first.
        if (stars > 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    starImageView1.startAnimation(scaleAnimation);
                }

            }, 800);

        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears every pending runnable on this handler: the delayed first star, the staggered
        // small stars and the point update, which then runs at once if it has not run yet.
        handler.removeCallbacksAndMessages(null);
        if (pointRunnable != null) pointRunnable.run();
    }

    /**
     * Clears the previous list, then requests the rank list; error, failure and a non-success tag
     * code all just show a network toast and leave the list and title unchanged.
     */
    public void getRankList() {
        rankListBeanList.clear();
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getRankList(), new ModelCallBack<GetRankListBean>() {
            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(GetRankListBean result) {
                if (result == null || !"00000000".equals(result.getTagCode())) {
                    Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
                    return;
                } else {
                    // Only differ = -1 and differ above 0 set a title; 0 or another negative value
                    // keeps the layout's title. For a positive differ, isOnRank 0 or 1 selects the
                    // template that receives differ.
                    if (result.getDiffer() == -1) {//夺冠了
                        titleView.setText(ResourceUtil.getString(R.string.class_over_title3));
                    } else if (result.getDiffer() > 0) {//进榜单了
                        if (result.getIsOnRank() == 0)
                            titleView.setText(String.format(ResourceUtil.getString(R.string.class_over_title2, result.getDiffer())));
                        else if (result.getIsOnRank() == 1)
                            titleView.setText(String.format(ResourceUtil.getString(R.string.class_over_title1), result.getDiffer()));
                    }
                    // A null rank list is replaced with an empty list so the self entry can still
                    // be added and the loop runs safely.
                    if (result.getRankList() == null) {
                        rankListBeanList = new ArrayList<>();
                    } else {
                        rankListBeanList = result.getRankList();
                    }
                    // When the user is not on the board, an entry built from cached user info and
                    // myPoint is appended at the end, so the list still shows the user.
                    if (result.getIsOnRank() == 0) {
                        //未进榜单 只有自己
                        RankListBean rankListBean = new RankListBean();
                        rankListBean.setNickname(CommCache.getUserInfo().getStudentInfo().getCnNickname());
                        rankListBean.setPoint(result.getMyPoint());
                        rankListBean.setPortrait(CommCache.getUserInfo().getPortrait());
                        rankListBean.setUserId(CommCache.getUserInfo().getUserId());
                        rankListBeanList.add(rankListBean);
                    }
                    // Ranks are 1-based by position. The user's own entry records its index for
                    // scrolling and gets rank -1, shown as a blank label, when it sits at index 20
                    // or later or is the appended off-board entry; for example index 24 yields
                    // userRank 24 and no rank number.
                    for (int i = 0; i < rankListBeanList.size(); i++) {
                        rankListBeanList.get(i).setRank(i + 1);
                        if (rankListBeanList.get(i).getUserId() == CommCache.getUserInfo().getUserId()) {
                            userRank = i;
                            if (i >= 20 || result.getIsOnRank() == 0) {
                                rankListBeanList.get(i).setRank(-1);
                            }
                        }
                    }
                    // initData(false) empties the adapter with no footer before the new rows are
                    // appended; notifyDataSetChanged then rebinds every row after the range
                    // notifications.
                    adapter.initData(false);
                    adapter.appendData(rankListBeanList);
                    adapter.notifyDataSetChanged();
                    // Scrolls to the user's row; if the user was not found, the index stays 0 and
                    // the list stays at the start.
                    Util.moveToPosition(layoutManager, recyclerView, userRank);
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Holds typed row entries in itemInfos; only TYPE_NORMAL inflates a row, and this dialog only
     * calls initData and appendData, so only normal rows are added here.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_HEADER = 0x1000;
        private static final int TYPE_NORMAL = 0x2000;
        private static final int TYPE_FOOTER = 0x3000;
        private static final int TYPE_EMPTY = 0x4000;

        /**
         * needFooter asks appendData to end the list with a footer entry; hasFooter records that
         * the last entry is that footer, so it can be removed before more rows go in.
         */
        private boolean needFooter = false;
        private boolean hasFooter = false;

        /**
         * Pairs a view type with its bean; footer and empty entries carry a null bean.
         */
        public class MyItemInfo {
            int type;
            RankListBean rankListBean;

            public MyItemInfo(int type, RankListBean rankListBean) {
                this.type = type;
                this.rankListBean = rankListBean;
            }
        }

        private ArrayList<MyItemInfo> itemInfos = new ArrayList<>();

        public MyRecyclerAdapter() {
        }

        /**
         * Resets the footer flags and reports removal of every old row, so with 5 rows it calls
         * notifyItemRangeRemoved(0, 5).
         */
        public void initData(boolean needFooter) {
            this.needFooter = needFooter;
            this.hasFooter = false;

            int itemCount = itemInfos.size();
            itemInfos.clear();
            notifyItemRangeRemoved(0, itemCount);
        }

        /**
         * Example: 3 rows plus footer (size 4) and 2 new items: the footer at index 3 is removed,
         * the items go in at 3 and 4, and with needFooter a new footer lands at index 5.
         */
        public void appendData(List<RankListBean> itemsData) {
            int pos = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(pos - 1);
                notifyItemRemoved(pos - 1);
                pos--;
            }

            int itemCount = itemsData.size();
            for (int i = 0; i < itemCount; i++) {
                itemInfos.add(new MyItemInfo(TYPE_NORMAL, itemsData.get(i)));
            }
            notifyItemRangeInserted(pos, itemCount);

            if (needFooter) {
                itemInfos.add(new MyItemInfo(TYPE_FOOTER, null));
                notifyItemInserted(itemInfos.size() - 1);
                hasFooter = true;
            }
        }

        /**
         * Removes the last entry whatever its type; the list must not be empty, or remove(-1)
         * throws.
         */
        public void removeFooter() {
            int pos = itemInfos.size();
            itemInfos.remove(pos - 1);
            notifyItemRemoved(pos - 1);
        }

        /**
         * Replaces a trailing footer with a single empty-type entry at the end.
         */
        public void appendEmptyView() {
            int pos = itemInfos.size();
            if (hasFooter) {
                itemInfos.remove(pos - 1);
                notifyItemRemoved(pos - 1);
                pos--;
            }
            itemInfos.add(new MyItemInfo(TYPE_EMPTY, null));
            notifyItemRangeInserted(pos, 1);
        }

        @Override
        public int getItemViewType(int position) {
            // The stored type drives both holder creation and binding, so an entry's type must
            // match the holder created for it.
            return itemInfos.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_HEADER: {
                    // Header, footer, empty and unknown types return no holder, so entries of
                    // these types must not reach the RecyclerView.
                    return null;
                }
                case TYPE_NORMAL: {
                    View view = inflater.inflate(R.layout.layout_class_over_rank_item, parent, false);
                    return new NormalViewHolder(view);
                }
                case TYPE_FOOTER: {
                    return null;
                }
                case TYPE_EMPTY: {
                    return null;
                }
                default: {
                    return null;
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Switches on the holder's own type rather than the entry's, which matches because the
            // holder was created from that entry's type.
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case TYPE_HEADER: {
                    break;
                }
                case TYPE_NORMAL: {
                    NormalViewHolder normalHolder = (NormalViewHolder) holder;
                    normalHolder.setContent(itemInfos.get(position).rankListBean);
                    break;
                }
                case TYPE_FOOTER: {
                    break;
                }
                case TYPE_EMPTY: {
                    break;
                }
                default: {
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            return itemInfos.size();
        }

        private class NormalViewHolder extends RecyclerView.ViewHolder {
            private TextView rankView;
            private CircleImageView circleImageView;
            private TextView nameView;
            private TextView numView;
            private RelativeLayout contentLayout;
            private RankListBean rankListBean;

            public NormalViewHolder(View itemView) {
                super(itemView);
                rankView = (TextView) itemView.findViewById(R.id.tv_checkpoint);
                circleImageView = (CircleImageView) itemView.findViewById(R.id.imageview);
                nameView = (TextView) itemView.findViewById(R.id.text_name);
                numView = (TextView) itemView.findViewById(R.id.text_num);
                contentLayout = (RelativeLayout) itemView.findViewById(R.id.layout_content);
            }

            /**
             * Each field has a fallback: a negative rank shows blank, a null portrait uses the
             * default head icon, a null nickname shows blank and a negative point shows 0.
             */
            public void setContent(RankListBean rankListBean) {
                this.rankListBean = rankListBean;
                if (rankListBean.getRank() >= 0) {
                    rankView.setText(rankListBean.getRank() + "");
                } else {
                    rankView.setText("");
                }
                if (rankListBean.getPortrait() != null)
                    Glide.with(context).load(rankListBean.getPortrait()).into(circleImageView);
                else {
                    circleImageView.setImageResource(R.drawable.unite_headicon_default);
                }
                if (rankListBean.getNickname() != null) {
                    nameView.setText(rankListBean.getNickname());
                } else {
                    nameView.setText("");
                }

                if (rankListBean.getPoint() >= 0) {
                    numView.setText(rankListBean.getPoint() + "");
                } else {
                    numView.setText("0");
                }
                // Both branches set the background and the rank color, since recycled holders
                // would otherwise keep the highlight from a previous user's row.
                if (rankListBean.getUserId() == CommCache.getUserInfo().getUserId()) {
                    contentLayout.setBackgroundColor(ResourceUtil.getColor(R.color.color_ffe6c0));
                    rankView.setTextColor(ResourceUtil.getColor(R.color.base));
                } else {
                    contentLayout.setBackgroundColor(ResourceUtil.getColor(R.color.color_fff1dd));
                    rankView.setTextColor(ResourceUtil.getColor(R.color.color_ffb688));
                }
            }


        }
    }

    /**
     * clickShare and clickExit come after the dialog is dismissed; clickNext comes while it is
     * still showing.
     */
    public interface ClassOverDialogListener {
        void clickNext();

        void clickShare();

        void clickExit();
    }
}
