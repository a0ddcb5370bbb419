// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, 3.x API): a small replacement
// with the members the app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog with a title bar (cancel, title, confirm) and two linked wheels: the second
 * wheel shows the entries belonging to the first wheel's current choice. Confirm reports the two
 * indices to the listener.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<String> options1Items = new ArrayList<>();
    private List<? extends List<String>> options2Items = new ArrayList<>();
    private Dialog dialog;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /** The first-level entries, and for each of them the second-level entries (same order). */
    public void setPicker(List<String> options1Items, List<? extends List<String>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
    }

    /** Shows the picker. */
    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        fill(wheel1, options1Items);
        fill(wheel2, second(0));
        dialog.show();
    }

    private Dialog createDialog() {
        Context context = builder.context;
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, 0, padding, 0);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        final Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(confirm);
        root.addView(bar);

        View divider = new View(context);
        // In this stub the divider colour goes to a line under the title bar, whereas the library
        // uses it for the wheels' divider lines.
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheel1 = createWheel(context);
        wheel2 = createWheel(context);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels);

        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel2, second(newVal));
            }
        });

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (builder.listener != null) {
                    // The third index is always 0 because this stub builds only two wheels, unlike
                    // the library, which supports three linked levels.
                    builder.listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, confirm);
                }
            }
        });
        return dialog;
    }

    private List<String> second(int index) {
        if (options2Items == null || index < 0 || index >= options2Items.size()) {
            return new ArrayList<>();
        }
        return options2Items.get(index);
    }

    private NumberPicker createWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Text colour and size reach the wheels only on Android 10 or later, where NumberPicker
        // first offers these setters; on older versions this stub ignores both, while the
        // library's own wheel applies them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(builder.centerTextColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                    context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<String> items) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(0);
    }

    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = Color.LTGRAY;
        private int centerTextColor = Color.BLACK;
        private int textSize = 18;
        private boolean cancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Title text. */
        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** Colour of the divider. */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Colour of the entries. */
        public Builder setTextColorCenter(int centerTextColor) {
            this.centerTextColor = centerTextColor;
            return this;
        }

        /** Entry text size in sp. */
        public Builder setContentTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /** Whether a touch outside closes the picker. */
        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Builds the picker. */
        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
