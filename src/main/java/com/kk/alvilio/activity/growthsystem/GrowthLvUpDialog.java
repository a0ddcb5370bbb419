/*
 * Plays a level-up APNG, fetched from a remote URL, in a dialog sized to the screen, starting a
 * GameEffectPlayer sound when the animation starts and dismissing itself when the animation ends.
 * onStop releases the player and sets the field to null, and onAnimationStart builds a new one if
 * it finds null, so play is never called on a null field.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.kk.alvilio.R;
import com.alvilio.baselibs.apng.ApngDrawable;
import com.alvilio.baselibs.apng.ApngImageLoader;
import com.alvilio.baselibs.apng.assist.ApngListener;
import com.alvilio.baselibs.views.BaseDialog;

/**
 * 等级提升对话框
 */
public class GrowthLvUpDialog extends BaseDialog {

    private Context context;
    /**
     * Built when the dialog object is constructed; it may be released and rebuilt over the
     * dialog's life.
     */
    private GameEffectPlayer player = new GameEffectPlayer(R.raw.growth_lv_up_audio);

    public GrowthLvUpDialog(@NonNull Context context) {
        super(context, R.style.transparentDialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.growth_lv_up_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Width and height are set to the display's pixel size rather than MATCH_PARENT.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.height = context.getResources().getDisplayMetrics().heightPixels;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        // Zero removes the window's enter and exit animations, so only the APNG animates.
        window.setWindowAnimations(0);
        ImageView img = findViewById(R.id.img);
        String imgUrl = "http://img.example/aliyun/resoure/7/20180518/growth_lv_up_img.png";
        ApngImageLoader.getInstance(context).displayApng(imgUrl, img, new ApngImageLoader.ApngConfig(1, true, false), new ApngListener() {
            @Override
            public void onAnimationStart(ApngDrawable apngDrawable) {
                // Covers the case where onStop already released and cleared the player before the
                // animation started again.
                if (player == null) {
                    player = new GameEffectPlayer(R.raw.growth_lv_up_audio);
                }
                player.play(0);
            }

            @Override
            public void onAnimationEnd(ApngDrawable apngDrawable) {
                // Dismissing leads to onStop, which releases the sound player.
                GrowthLvUpDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pool is freed when the dialog closes; onAnimationStart builds a new player if needed.
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
