/*
 * Shows a full-screen explanation dialog whose title and text depend on the type given at
 * construction. Type 1 shows the star description. Types 2 and 3 show award text chosen from the
 * cached user's student order flags. Any other type leaves the layout's own text. The constructor
 * only sets cancel behavior, and onCreate inflates the layout, sizes the window to the display,
 * then finds views and wires clicks. Taps on the backdrop or the close icon dismiss the dialog,
 * but taps on the inner panel do not.
 */
package com.kk.alvilio.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.views.BaseDialog;

public class StarDescDialog extends BaseDialog {
    private Context context;
    private ImageView closeImageView;
    private TextView nameView;
    private TextView contentView;
    private RelativeLayout layout;
    private RelativeLayout contentLayout;
    /**
     * Selects the text: 1 gives the star description, 2 or 3 gives the award text, and any other
     * value sets nothing.
     */
    private int type;


    public StarDescDialog(@NonNull Context context, int themeResId, int type) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
        // The cancel flags are set here, before the dialog is shown, so tapping outside or
        // pressing back closes it.
        init();
    }


    private void init() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_star_desc);
        // setContentView must come before initView, because findViewById returns views only after
        // the layout is inflated.
        initValues();
        initView();
    }

    private void initValues() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        // On a 1080×1920 display the window becomes 1080×1920, so it covers the screen and
        // contentLayout acts as a tap-to-dismiss backdrop.
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

    }

    private void initView() {
        closeImageView = findViewById(R.id.image_star_desc_close);
        nameView = findViewById(R.id.text_desc_name);
        contentView = findViewById(R.id.text_desc_content);
        contentLayout = findViewById(R.id.layout_content);
        // Tapping the full-screen content area dismisses the dialog, and the inner panel below
        // consumes its own taps.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layout = findViewById(R.id.layout_star_desc_content);
        // Consume clicks here so they don't dismiss the dialog
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Type 1 uses fixed strings. Types 2 and 3 share a title and pick the content from the
        // cached user state.
        if (type == 1) {
            nameView.setText(ResourceUtil.getString(R.string.star_desc));
            contentView.setText(ResourceUtil.getString(R.string.star_desc2));
        } else if (type == 2 || type == 3) {
            nameView.setText(ResourceUtil.getString(R.string.award_name));
            // If the user info or student info is missing, the title changes but contentView keeps
            // the layout's text.
            if(CommCache.getUserInfo() != null && CommCache.getUserInfo().getStudentInfo() != null) {
                // For example, hasClassOrder 0 and hasNormalOrder 1 gives award_content1.
                // hasClassOrder 1, or hasNormalOrder 0, gives award_content2.
                if(CommCache.getUserInfo().getStudentInfo().getHasClassOrder() == 0 && CommCache.getUserInfo().getStudentInfo().getHasNormalOrder() == 1) {
                    contentView.setText(ResourceUtil.getString(R.string.award_content1));
                } else {
                    contentView.setText(ResourceUtil.getString(R.string.award_content2));
                }
            }
        }
    }
}
