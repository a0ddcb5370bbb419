/*
 * Pops up a full-screen dialog with a student's name and avatar and a row of up to five stars,
 * ending with a bounce on the star for the given count. The constructor only stores the count,
 * name and avatar URL and makes the dialog cancelable. onCreate then sets the layout, stretches
 * the window to the screen, and binds the views. The stored fields are read in onCreate, so they
 * must be set before the dialog is shown.
 */
package com.kk.alvilio.activity.classroom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.utils.Log;
import com.alvilio.baselibs.views.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class PointerDialog extends BaseDialog {
    private CircleImageView circleImageView;
    private TextView nameView;
    private ImageView starImageView1;
    private ImageView starImageView2;
    private ImageView starImageView3;
    private ImageView starImageView4;
    private ImageView starImageView5;

    private int showNum = 0;
    private Handler handler;

    private Context context;

    private String headiconUrl;
    private String studentName;

    /**
     * themeResId is passed on to the base dialog unchanged. The star count, name and avatar URL
     * are kept in fields until onCreate reads them.
     */
    public PointerDialog(@NonNull Context context, int themeResId, int showNum, String studentName, String headiconUrl) {
        super(context, themeResId);
        handler = new Handler();
        this.context = context;
        this.showNum = showNum;
        this.studentName = studentName;
        this.headiconUrl = headiconUrl;
        init();
    }

    /**
     * Tapping outside the dialog or pressing back both close it.
     */
    private void init() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_classroom_point);
        initValues();
        initView();
    }

    /**
     * Sets the window to the full display width and height in pixels, centred. It runs after
     * setContentView inside onCreate, because getWindow is only used once the dialog is being
     * created.
     */
    private void initValues() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = d.widthPixels;
        lp.height = d.heightPixels;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void initView() {

        circleImageView = (CircleImageView) findViewById(R.id.image_headicon);
        nameView = (TextView) findViewById(R.id.text_name);
        starImageView1 = (ImageView) findViewById(R.id.image_star1);
        starImageView2 = (ImageView) findViewById(R.id.image_star2);
        starImageView3 = (ImageView) findViewById(R.id.image_star3);
        starImageView4 = (ImageView) findViewById(R.id.image_star4);
        starImageView5 = (ImageView) findViewById(R.id.image_star5);

        Log.e("jjq", "name -> " + studentName + "   headicon -> " + headiconUrl);
        // A null or empty name leaves the layout's own text in place.
        if (studentName != null && studentName.length() > 0){
            nameView.setText(studentName);
        }
        // The avatar is loaded with Glide from the URL into the round image view. A null URL skips
        // the load and leaves the layout's own image.
        if (headiconUrl != null){
            Glide.with(context).load(headiconUrl).into(circleImageView);
        }

        // showNum picks the star that animates in. Every star before it is made visible at once.
        // For example, showNum 3 shows stars 1 and 2 and animates star 3. A count outside 1 to 5
        // touches no star.
        if (showNum == 1) {
            setAnim(starImageView1);
        } else if (showNum == 2) {
            starImageView1.setVisibility(View.VISIBLE);
            setAnim(starImageView2);
        } else if (showNum == 3) {
            starImageView1.setVisibility(View.VISIBLE);
            starImageView2.setVisibility(View.VISIBLE);
            setAnim(starImageView3);
        } else if (showNum == 4) {
            starImageView1.setVisibility(View.VISIBLE);
            starImageView2.setVisibility(View.VISIBLE);
            starImageView3.setVisibility(View.VISIBLE);
            setAnim(starImageView4);
        } else if (showNum == 5) {
            starImageView1.setVisibility(View.VISIBLE);
            starImageView2.setVisibility(View.VISIBLE);
            starImageView3.setVisibility(View.VISIBLE);
            starImageView4.setVisibility(View.VISIBLE);
            setAnim(starImageView5);
        }
    }

    /**
     * Scales the star from three times its size down to normal size around its centre over 1000
     * ms, with a bounce at the end. setFillAfter keeps the star at its final scale once the
     * animation ends.
     */
    private void setAnim(ImageView starImageView) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(3f, 1.0f, 3f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        BounceInterpolator bounceInterpolator = new BounceInterpolator();
        scaleAnimation.setInterpolator(bounceInterpolator);
        starImageView.startAnimation(scaleAnimation);
    }
}
