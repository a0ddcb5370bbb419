/*
 * Shows a full-screen prize popup for a LotteryBean and reports the user's choice through
 * OnLotteryClickCallBack. Only the four-argument constructor sets the context, bean, type and
 * callback that initView, setData and onClick read. onCreate calls init, which inflates the
 * layout, sizes the window, fills texts through setData and starts the oval APNG and the rotating
 * light. The bean's type string decides between a virtual prize, which offers the close image, and
 * a real prize, whose single action button is worded and handled according to the int type.
 */
package com.kk.alvilio.activity.growthsystem.lotterydraw;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.apng.ApngDrawable;
import com.alvilio.baselibs.apng.ApngImageLoader;
import com.alvilio.baselibs.apng.assist.ApngListener;
import com.alvilio.baselibs.model.bean.LotteryBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LotteryDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Compared against the bean's type string; the three int constants below are the values
     * accepted for type and only matter for real prizes.
     */
    public static final String TYPE_REAL = "real";
    public static final int TYPE_SHARE = 1;
    public static final int TYPE_ADDRESS = 2;
    public static final int TYPE_GET_LOTTERY = 3;
    private Context context;
    private ImageView imgClose, imgContent, imgLight, imgOval;
    private TextView tvGoGet, tvTitle, tvTitleSub;
    private LotteryBean lotteryBean;
    private int type;
    private OnLotteryClickCallBack onLotteryClickCallBack;
    private static final String TYPE_VIRTUAL = "virtual";

    public LotteryDialog(@NonNull Context context) {
        super(context);
    }

    public LotteryDialog(@NonNull Context context, int type, LotteryBean lotteryBean,
                         OnLotteryClickCallBack onLotteryClickCallBack) {
        super(context, R.style.backgroundDimDialogTheme);
        this.context = context;
        this.lotteryBean = lotteryBean;
        this.type = type;
        this.onLotteryClickCallBack = onLotteryClickCallBack;
    }

    protected LotteryDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        // Inflated without a parent; the dialog's size then comes from the window attributes set
        // below, which make it fill the screen.
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_lottery, null);
        setContentView(mView);
        tvTitle = mView.findViewById(R.id.tv_title);
        imgLight = mView.findViewById(R.id.img_light);
        imgOval = mView.findViewById(R.id.img_oval);
        imgContent = mView.findViewById(R.id.img_content);
        tvGoGet = mView.findViewById(R.id.tv_go_get);
        imgClose = mView.findViewById(R.id.img_close);
        tvTitleSub = mView.findViewById(R.id.tv_title_sub);


        imgClose.setOnClickListener(this);
        tvGoGet.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // setData runs after every view lookup because it writes to those views, and it needs a
        // non-null lotteryBean.
        setData();

        // The oval image is an animated PNG loaded from the app's assets; both listener callbacks
        // do nothing.
        ApngImageLoader.getInstance(context).displayApng("assets://learncenter/bg_get_reward_oval.png", imgOval, new ApngImageLoader.ApngConfig(-1, true, false), new ApngListener() {

            @Override
            public void onAnimationStart(ApngDrawable drawable) {
            }

            @Override
            public void onAnimationEnd(ApngDrawable drawable) {
            }
        });

        imgClose.setOnClickListener(this);
        // The dialog ignores back presses and outside touches, so the user closes it through the
        // close image or the action button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // A linear interpolator keeps the light's rotation at a steady speed instead of easing in
        // each cycle.
        Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_get_reward);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        imgLight.setAnimation(operatingAnim);
        imgLight.startAnimation(operatingAnim);

    }

    private void setData() {
        Glide.with(context).load(lotteryBean.getPicUrl()).asBitmap().into(imgContent);

        // TextUtils.equals tolerates a null type; a type that is neither virtual nor real sets
        // only the picture and leaves texts and button visibility as laid out. For example, a
        // virtual prize shows its name in the congratulation title, its desc below, and the close
        // image without an action button.
        if (TextUtils.equals(lotteryBean.getType(), TYPE_VIRTUAL)) {
            tvTitle.setText(context.getResources().getString(R.string.congratulation_lottery_draw, lotteryBean.getName()));
            tvTitleSub.setText(lotteryBean.getDesc());
            tvGoGet.setVisibility(View.GONE);
            imgClose.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(lotteryBean.getType(), TYPE_REAL)) {
            // A real prize hides the close image, so the action button is the way out; a type
            // other than the three constants leaves the texts unset.
            tvGoGet.setVisibility(View.VISIBLE);
            imgClose.setVisibility(View.GONE);
            if (type == TYPE_SHARE) {
                tvTitle.setText(context.getResources().getString(R.string.congratulation_lottery_draw, lotteryBean.getName()));
                tvTitleSub.setText(ResourceUtil.getString(R.string.get_lottery_share));
                tvGoGet.setText(ResourceUtil.getString(R.string.go_share));
            } else if (type == TYPE_ADDRESS) {
                tvTitle.setText(context.getResources().getString(R.string.get_lottery_draw, lotteryBean.getName()));
                tvTitleSub.setText(ResourceUtil.getString(R.string.get_lottery_address));
                tvGoGet.setText(ResourceUtil.getString(R.string.get_lottery_input_address));
            } else if (type == TYPE_GET_LOTTERY) {
                tvTitle.setText(context.getResources().getString(R.string.get_lottery_draw, lotteryBean.getName()));
                tvTitleSub.setText(ResourceUtil.getString(R.string.get_lottery_get));
                tvGoGet.setText(ResourceUtil.getString(R.string.i_know));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Instrumentation enter and exit bracket the handler; the switch has no early return, so
        // every click reaches onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.img_close:
                if (isShowing()) {
                    // Reports the bean's key as the cancelled id before dismissing, and only while
                    // the dialog is showing.
                    onLotteryClickCallBack.onStarCancel(lotteryBean.getKey());
                    dismiss();
                }
                break;
            case R.id.tv_go_get:
                // Share and address dismiss the dialog before calling back, while TYPE_GET_LOTTERY
                // leaves it open, so the owner of that callback has to dismiss it.
                switch (type) {
                    case TYPE_SHARE:
                        if (isShowing()) {
                            dismiss();
                        }
                        onLotteryClickCallBack.onClickGoShare(lotteryBean);
                        break;
                    case TYPE_ADDRESS:
                        if (isShowing()) {
                            dismiss();
                        }
                        onLotteryClickCallBack.onClickGoInPutAddress(lotteryBean);
                        break;
                    case TYPE_GET_LOTTERY:
                        onLotteryClickCallBack.onClickGetLottery(lotteryBean);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Implemented by the dialog's owner; each handled click calls exactly one of these methods,
     * and onStarCancel receives the bean's key rather than the bean.
     */
    public interface OnLotteryClickCallBack {
        /**
         * 点击go share
         *
         * @param lotteryBean
         */
        void onClickGoShare(LotteryBean lotteryBean);

        /**
         * 点击go input address
         *
         * @param lotteryBean
         */
        void onClickGoInPutAddress(LotteryBean lotteryBean);

        /**
         * 点击领取奖品
         *
         * @param lotteryBean
         */
        void onClickGetLottery(LotteryBean lotteryBean);

        /**
         * 星宝取消
         */
        void onStarCancel(String id);
    }
}
