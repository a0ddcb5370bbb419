/*
 * Shows a centred, full-screen dimmed dialog whose text and button label depend on a type string
 * passed in with an info message and a click callback. onCreate inflates the layout, sizes the
 * window and wires the listeners, then setData picks the texts for the type. A tap on the action
 * button reports the type to the callback for every type except the sure type, then dismisses. A
 * tap on the close icon or on the backdrop outside the card only dismisses.
 */
package com.kk.alvilio.activity.growthsystem.lotterydraw;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class LotteryDrawInfoDialog extends BaseDialog implements View.OnClickListener {

    private RelativeLayout rootLayout;

    private RelativeLayout layoutDialog;

    private TextView tvContent;
    private TextView tvGo;
    private ImageView imgClose;
    private TextView tvTitle;
    private Context context;

    private View rootView;

    private String info;
    private String type;

    /**
     * These three type values select the texts in setData and decide in onClick whether the
     * callback runs; any other value leaves the layout's own texts unchanged.
     */
    public static final String TYPE_LOTTERY_NONE = ""; // 谢谢惠顾
    public static final String TYPE_SURE = "sure";  //知道了
    public static final String TYPE_NONE_STARS = "noneStar";  //前往练习
    private OnClickExcute onClickExcute;


    public LotteryDrawInfoDialog(@NonNull Context context) {
        super(context);
    }

    public LotteryDrawInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LotteryDrawInfoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Only this constructor stores the context, info, type and callback that initView, setData and
     * onClick read, and it applies the dimmed background theme.
     */
    public LotteryDrawInfoDialog(@NonNull Context context, String info, String type, OnClickExcute onClickExcute) {
        super(context, R.style.backgroundDimDialogTheme);
        this.context = context;

        this.info = info;
        this.type = type;
        this.onClickExcute = onClickExcute;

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

        setData();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_lottery_draw_info, null);
        setContentView(rootView);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Width and height match the parent so the root layout covers the whole screen, which
        // makes taps outside the card land on root_layout and dismiss the dialog.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        layoutDialog = (RelativeLayout) findViewById(R.id.layout_dialog);

        tvContent = (TextView) findViewById(R.id.tv_content);

        tvGo = (TextView) findViewById(R.id.tv_go);
        imgClose = (ImageView) findViewById(R.id.img_close);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        imgClose.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        // The card gets a listener that does nothing so it consumes its own taps; without it a tap
        // inside the card would fall through to the root layout and close the dialog.
        layoutDialog.setOnClickListener(this);
        tvGo.setOnClickListener(this);


    }

    private void setData() {
        // type must not be null because equals is called on it. Each branch hides the title, and
        // the lottery-none branch shows a fixed thanks text instead of info.
        if (type.equals(TYPE_SURE)) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setText(info);
            tvGo.setText(ResourceUtil.getString(R.string.common_sure));
        } else if (type.equals(TYPE_NONE_STARS)) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setText(info);
            tvGo.setText(ResourceUtil.getString(R.string.go_exercises));
        } else if (type.equals(TYPE_LOTTERY_NONE)) {
            tvTitle.setVisibility(View.GONE);
            tvContent.setText(ResourceUtil.getString(R.string.lottery_draw_thanks));
            tvGo.setText(ResourceUtil.getString(R.string.one_more));
        }

    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.img_close: {
                dismiss();
            }
            break;

            case R.id.tv_go: {
                // For the sure type the button only acknowledges, so no callback runs; other types
                // pass their type string so the caller can tell which prompt was confirmed.
                if (!type.equals(TYPE_SURE)) {
                    onClickExcute.onClickExcuteCallBack(type);
                }

                // Dismiss runs only while the dialog is still showing, since the callback above
                // may already have closed it.
                if (isShowing()) {
                    dismiss();
                }
            }
            break;

            case R.id.root_layout: {
                dismiss();
            }
            break;

            case R.id.layout_dialog: {
            }
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Receives the dialog's type string when the action button is tapped for any type other than
     * the sure type.
     */
    public interface OnClickExcute {
        void onClickExcuteCallBack(String type);
    }

}
