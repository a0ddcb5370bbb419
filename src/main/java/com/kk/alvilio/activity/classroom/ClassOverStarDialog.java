/*
 * Shows an end-of-class dialog that draws three non-negative counts as rows of digit images: the
 * sum of both counts, then each count on its own. The constructor inflates the layout to fill the
 * dialog, makes the close button dismiss it, and then calls addStar once per row. The dialog keeps
 * no state after construction; the number rows are built once and never updated.
 */
package com.kk.alvilio.activity.classroom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kk.alvilio.R;
import com.alvilio.baselibs.utils.DensityUtil;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ClassOverStarDialog extends BaseDialog {

    /**
     * The two counts are only passed in here, so the dialog must be created again to show other
     * numbers.
     */
    public ClassOverStarDialog(@NonNull Context context, int showNum, int exercisesShowNum) {
        super(context, R.style.Theme_KKDialog);
        ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_class_over_star_dialog, null),
                params1);


        // The dismiss call is wrapped by the NBSActionInstrumentation enter and exit calls, and
        // the dismiss must stay between that pair.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        LinearLayout addLayout = (LinearLayout) findViewById(R.id.layout_add);
        // The large row shows the sum, e.g. showNum 12 and exercisesShowNum 9 give 21, drawn as
        // the images for "2" then "1".
        addStar(addLayout, showNum + exercisesShowNum, context, true);
        LinearLayout addLayout1 = (LinearLayout) findViewById(R.id.layout_add1);
        LinearLayout addLayout2 = (LinearLayout) findViewById(R.id.layout_add2);
        addStar(addLayout1, exercisesShowNum, context, false);
        addStar(addLayout2, showNum, context, false);
    }

    /**
     * Converts showNum to its decimal string and appends one ImageView per character to layout, in
     * order, so the digits read left to right. isAdd picks the image size. Views are only added,
     * never removed, so calling this twice on the same layout shows both numbers side by side. A
     * '-' in a negative value matches no case, so its view is added without an image.
     */
    private void addStar(LinearLayout layout, int showNum, Context context, boolean isAdd) {
        String num = String.valueOf(showNum);
        char[] chars = num.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            ImageView imageView = new ImageView(context);
            //set size
            if (isAdd) {
                // The sum row uses each drawable's own size.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } else {
                // The smaller rows force each digit to 10 by 13 dp, converted to pixels for the
                // screen density.
                imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 13)));
            }
            // Each char is turned into a one-character String so the switch can match the string
            // labels "0" to "9".
            switch (String.valueOf(chars[i])) {
                case "0":
                    imageView.setImageResource(R.drawable.num_0);
                    break;
                case "1":
                    imageView.setImageResource(R.drawable.num_1);
                    break;
                case "2":
                    imageView.setImageResource(R.drawable.num_2);
                    break;
                case "3":
                    imageView.setImageResource(R.drawable.num_3);
                    break;
                case "4":
                    imageView.setImageResource(R.drawable.num_4);
                    break;
                case "5":
                    imageView.setImageResource(R.drawable.num_5);
                    break;
                case "6":
                    imageView.setImageResource(R.drawable.num_6);
                    break;
                case "7":
                    imageView.setImageResource(R.drawable.num_7);
                    break;
                case "8":
                    imageView.setImageResource(R.drawable.num_8);
                    break;
                case "9":
                    imageView.setImageResource(R.drawable.num_9);
                    break;
            }
            layout.addView(imageView);
        }
    }
}
