/*
 * Provides a dialog whose window is sized in dp and centered, plus a Builder that assembles a
 * title, message, optional checkbox and up to two buttons from a fixed layout. The Builder
 * collects settings through its setters, and create() inflates kk_common_custom_dialog, applies
 * them, wires click, cancel and dismiss handling, and stores the dialog in the Builder. show()
 * creates it only on first use and then reuses it, so setter changes made later do not reach the
 * existing dialog; only the checkbox state flows back into the Builder. Button clicks forward to
 * the caller's listener and then always dismiss.
 */
package com.galmeto.pay.kkpaylib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeto.pay.kkpaylib.R;
import com.galmeto.pay.kkpaylib.utils.Util;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CustomDialog extends Dialog {

    /**
     * Arbitrary caller-supplied object carried with the dialog through setTag and getTag; the
     * dialog itself never reads it.
     */
    private Object tag ;
    /**
     * Returns the display scale factor used to turn dp into pixels, for example 2.0 on a screen
     * where 1 dp is 2 px.
     */
    private float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }


    public CustomDialog(Context context) {
        super(context, R.style.Theme_KKDialog);
    }

    public CustomDialog(Context context, int theme) {
        super(context, R.style.Theme_KKDialog);
    }

    /**
     * Sizes in dp used by the three-argument constructor; they are turned into pixels by
     * multiplying with the screen density.
     */
    private static int default_width = 160; // 默认宽度
    private static int default_height = 120;// 默认高度
    /**
     * 使用默认宽高创建弹出框
     *
     * @param layout
     *            弹出框布局
     * @param style
     *            自定义样式
     */

    public CustomDialog(Context context, int layout,
                        int style) {
        this(context, default_width, default_height, layout, style);
    }


    public CustomDialog(Context context, int width, int height, int layout,
                        int style) {

        // The style given here themes the dialog, unlike the one-argument constructor, which
        // always uses Theme_KKDialog.
        super(context, style);
        // 设置内容
        setContentView(layout);
        // 获取window,设置样式
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float mDensity = getDensity(context);
        // Converts dp to pixels and truncates the fraction: at density 1.5, 160 dp gives 240 px
        // and 120 dp gives 180 px.
        layoutParams.width = (int) (width * mDensity);
        layoutParams.height = (int) (height * mDensity);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Ignores the argument and always passes false, so a touch outside the window never
        // cancels this dialog; the Builder's setCanceledOnTouchOutside also ends up here.
        super.setCanceledOnTouchOutside(false);
    }

    /**
     * @param tag
     *            the tag to set
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * @return the tag
     */
    public Object getTag() {
        return tag;
    }

    /**
     * Holds every option until create() reads them, and keeps the dialog it built so show,
     * isShowing and dismiss all act on that same instance.
     */
    public static class Builder {
        private Context context;
        private CharSequence message;
        private CharSequence title;
        private SpannableStringBuilder builder;
        private String positiveButtonText;
        private String negativeButtonText;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;
        private OnCancelListener onCancelListener;
        private OnDismissListener onDismissListener;
        /**
         * Passed to setCancelable in create(); when true the back key can cancel the dialog.
         */
        private boolean cancelable = true;
        /**
         * Seeds the checkbox in create(), then is kept in step with the checkbox by its change
         * listener, so isChecked reports the user's latest choice.
         */
        private boolean checked = false;
        private boolean checkMode = false;
        private String checkText;
        private CustomDialog customDialog;
        /**
         * Any value other than 0, 1 or 2 leaves the title's alignment unchanged.
         */
        private int titleGravity = 0;
        /**
         * These are color resource ids, not ARGB values; create() resolves them through getColor.
         */
        private int titleTextColor = R.color.kk_dynamic_fontcolor_context;
        private int positiveButtonTextColor = R.color.kk_game_orange;
        private int negativeButtonTextColor = R.color.kk_room_text_gray;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The string is looked up now, so a null context leaves the title as it was.
         */
        public Builder setTitle(int title) {
            if (this.context != null)
                this.title = this.context.getString(title);
            return this;
        }

        /**
         * Takes a color resource id; it returns nothing, so it cannot be chained, and it must be
         * called before create() to take effect.
         */
        public void setTitleTextColor(int colorRes){
            this.titleTextColor = colorRes;
        }

        public void setPositiveButtonTextColor(int positiveButtonTextColor) {
            this.positiveButtonTextColor = positiveButtonTextColor;
        }

        public void setNegativeButtonTextColor(int negativeButtonTextColor) {
            this.negativeButtonTextColor = negativeButtonTextColor;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            if (this.context != null)
                this.message = this.context.getString(message);
            return this;
        }

        /**
         * Styled text set here is shown instead of the plain message whenever it is not empty.
         */
        public Builder setBuilder(SpannableStringBuilder builder) {
            this.builder = builder;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * An id of 0 or less, or a null context, keeps the previous text while still replacing the
         * listener; with no text the button stays hidden.
         */
        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            if (this.context != null && positiveButtonText > 0)
                this.positiveButtonText = this.context.getString(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            if (this.context != null && negativeButtonText > 0)
                this.negativeButtonText = this.context
                        .getString(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * A null Boolean throws on unboxing here, as it does in setCancelable and setCheckMode.
         */
        public Builder setChecked(Boolean ischecked) {
            this.checked = ischecked;
            return this;
        }

        public boolean isChecked() {
            return this.checked;
        }

        /**
         * When true the checkbox is shown; an empty text keeps the label defined in the layout.
         */
        public Builder setCheckMode(Boolean checkMode , String text){
            this.checkMode = checkMode;
            this.checkText = text;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(
                OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        /**
         * Builds the dialog on the first call only; later calls show the same instance without
         * reapplying the Builder's settings.
         */
        public CustomDialog show() {
            if (customDialog != null) {
                customDialog.show();
            } else {
                create();
                customDialog.show();
            }
            return this.customDialog;
        }

        /**
         * Stays false until create() has run.
         */
        public boolean isShowing() {
            return null != customDialog && this.customDialog.isShowing();
        }

        public void setCanceledOnTouchOutside(boolean cancel) {
            // Does nothing before create(), and the dialog's own override forces false in any
            // case.
            if (customDialog != null)
                this.customDialog.setCanceledOnTouchOutside(cancel);
        }

        public void dismiss() {
            // Does nothing if no dialog has been created yet.
            if (customDialog != null)
                this.customDialog.dismiss();
        }

        // 0: 默认, 1: 居左, 2: 居右
        public void setTitleGravity(int mode) {
            this.titleGravity = mode;
        }

        /**
         * Each call makes a new dialog and replaces the stored one, so a dialog made earlier is no
         * longer reached by show or dismiss.
         */
        public CustomDialog create() {
            customDialog = new CustomDialog(context);

            // inflate the layout
            View layout = LayoutInflater.from(context).inflate(
                    R.layout.kk_common_custom_dialog, null);
            layout.setFocusable(true);
            TextView textTitle = (TextView) layout.findViewById(R.id.title);
            final TextView textMessage = (TextView) layout.findViewById(R.id.text);
            Button textPositiveButton = (Button) layout.findViewById(R.id.positive_button);
            Button textNegativeButton = (Button) layout.findViewById(R.id.negative_button);
            final CheckBox checkBox = (CheckBox) layout.findViewById(R.id.checkbox);
            LinearLayout lineButton = (LinearLayout) layout.findViewById(R.id.line_button_layout);
            // Controls visibility only; the checked state and the change listener are applied even
            // when the checkbox is hidden.
            if(checkMode){
                checkBox.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(checkText)){
                    checkBox.setText(checkText);
                }
            }else{
                checkBox.setVisibility(View.GONE);
            }
            checkBox.setChecked(checked);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writing back into the Builder's field is how isChecked sees the user's
                    // changes.
                    checked = isChecked;
                }
            });

            // A null or empty title hides the title view, and the color is applied only when the
            // title is shown.
            if (TextUtils.isEmpty(title)) {
                textTitle.setVisibility(View.GONE);
            } else {
                textTitle.setText(title);
                textTitle.setTextColor(context.getResources().getColor(titleTextColor));
            }

            if (titleGravity != 0) {
                if (titleGravity == 1) {
                    // 纵向居中
                    textTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    // 左上右下
                    textTitle.setPadding(Util.dip2px(context,11), 0, 0, 0);
                } else if (titleGravity == 2) {
                    textTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    // Right alignment pads the right side by 11 dp; left alignment pads the left
                    // side instead.
                    textTitle.setPadding(0, 0, Util.dip2px(context, 11), 0);
                }

                // Redraws the title after its gravity and padding change; this runs for any
                // nonzero mode, even one that matches neither branch.
                textTitle.invalidate();

            }

            // A non-empty styled builder wins over message; when both are empty the message view
            // keeps its layout text and no margin or centering adjustment is posted.
            if (!TextUtils.isEmpty(message) || !TextUtils.isEmpty(builder)) {
                if (!TextUtils.isEmpty(builder))
                    textMessage.setText(builder);
                else
                    textMessage.setText(message);

                // Layout处理完成后的操作，这个时候可以获取到信息
                textMessage.post(new Runnable() {
                    @Override
                    public void run() {
                        // getLineCount is only meaningful once the text has been laid out, which
                        // is why this runs posted. Without a title the message gets its own
                        // margins of 25 dp top, 13 dp bottom and 15 dp on each side, which is 50,
                        // 26 and 30 px at density 2.
                        if (TextUtils.isEmpty(title)) {
                            int top = Util.dip2px(context , 25);
                            int bottom = Util.dip2px(context , 13);
                            int horizontal = Util.dip2px(context , 15);
                            LinearLayout.LayoutParams layoutParamsMessage = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParamsMessage.setMargins(horizontal,
                                    top,
                                    horizontal,
                                    bottom);
                            textMessage.setLayoutParams(layoutParamsMessage);

                            if(checkBox.getVisibility() == View.GONE){
                                // With no checkbox below, the bottom margin grows to match the
                                // top, and a single-line message is centered within its parent;
                                // setLayoutParams is called again because the params were changed
                                // after the first call.
                                layoutParamsMessage.setMargins(horizontal,
                                        top,
                                        horizontal,
                                        top);
                                if(textMessage.getLineCount() == 1){
                                    layoutParamsMessage.gravity = Gravity.CENTER_HORIZONTAL;
                                }

                                textMessage.setLayoutParams(layoutParamsMessage);
                            }
                        }else{

                            // With a title, only the text inside the view is centered, and only
                            // when it fits on one line and the checkbox is hidden.
                            if(textMessage.getLineCount() == 1 && checkBox.getVisibility() == View.GONE){
                                textMessage.setGravity(Gravity.CENTER_HORIZONTAL);
                            }

                        }

                    }
                });


            }

            // Missing text hides the button; the divider row is also set here, but the
            // negative-button block below runs later and sets it again, so its final visibility
            // follows the negative text alone.
            if (TextUtils.isEmpty(positiveButtonText)) {
                textPositiveButton.setVisibility(View.GONE);
                lineButton.setVisibility(View.GONE);
            } else {
                textPositiveButton.setVisibility(View.VISIBLE);
                textPositiveButton.setText(positiveButtonText);
                lineButton.setVisibility(View.VISIBLE);
            }

            // The color is applied whether or not the button is shown.
            textPositiveButton.setTextColor(context.getResources().getColor(positiveButtonTextColor));

            if (TextUtils.isEmpty(negativeButtonText)) {
                textNegativeButton.setVisibility(View.GONE);
                lineButton.setVisibility(View.GONE);
            } else {
                textNegativeButton.setVisibility(View.VISIBLE);
                textNegativeButton.setText(negativeButtonText);
                lineButton.setVisibility(View.VISIBLE);
            }

            textNegativeButton.setTextColor(context.getResources().getColor(negativeButtonTextColor));

            textPositiveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Calls the caller's listener with the dialog and BUTTON_POSITIVE, then
                    // dismisses in every case, so listeners need not dismiss; the Enter and Exit
                    // calls bracket the handler and must stay paired.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (positiveButtonClickListener != null)
                        positiveButtonClickListener.onClick(customDialog,DialogInterface.BUTTON_POSITIVE);
                    customDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            textNegativeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Same flow as the positive button, reporting BUTTON_NEGATIVE.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (negativeButtonClickListener != null)
                        negativeButtonClickListener.onClick(customDialog,  DialogInterface.BUTTON_NEGATIVE);
                    customDialog.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                    // Runs when the dialog is cancelled, for example by the back key when
                    // cancelable; it notifies the caller with this dialog first, then dismisses.
                    if (onCancelListener != null)
                        onCancelListener.onCancel(customDialog);
                    customDialog.dismiss();

                }
            });

            customDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Forwards each dismiss, including those after button clicks and cancels, to
                    // the caller's listener when one is set.
                    if (onDismissListener != null)
                        onDismissListener.onDismiss(customDialog);
                }
            });

            customDialog.setCancelable(cancelable);

            // The inflated layout becomes the content only after all of its views and listeners
            // are configured.
            customDialog.setContentView(layout);

            return customDialog;
        }
    }
}
