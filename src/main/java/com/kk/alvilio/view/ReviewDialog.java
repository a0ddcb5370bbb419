/*
 * A full-screen dialog showing one lesson's name, its teacher and two three-star ratings for the
 * lesson's preview and review points. Its buttons hand the lesson back to an ILearningCentreView.
 * The five-argument constructor is the one that stores the context, view, lesson and teacher.
 * onCreate then builds the layout and fills it through initView and setData, which read those
 * fields. onStart reapplies the full-screen and immersive system UI flags each time the dialog
 * starts. Tapping the close icon or the backdrop dismisses it, while setClickEnable and
 * setClickDisEnable toggle the two action buttons.
 */
package com.kk.alvilio.view;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.presenter.ILearningCentreView;
import com.alvilio.baselibs.model.bean.LessonInfoBean;
import com.alvilio.baselibs.model.bean.TeacherInfoBean;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ReviewDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only by the five-argument constructor; used to inflate the layout and to load the
     * teacher portrait.
     */
    private Context context;
    private View rootView;
    private RelativeLayout layoutRootView;
    private LinearLayout layoutContent;
    private TextView tvPreview;
    private TextView tvReview;
    private TextView tvClassName;
    private LinearLayout layoutTeacherInfo;
    private MultiShapeView imgTeacherPoster;
    private TextView tvTeacherName;
    private ImageView imgPreviewStar1;
    private ImageView imgPreviewStar2;
    private ImageView imgPreviewStar3;
    private ImageView imgReviewStar1;
    private ImageView imgReviewStar2;
    private ImageView imgReviewStar3;
    private ImageView imgClose;

    /**
     * Reapplied on every start, so the status and navigation bars are hidden again each time the
     * dialog is shown. The layout flags keep content laid out as if the bars were absent.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = window.getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }


    /**
     * Receives the preview and review taps, each with the stored lesson.
     */
    private ILearningCentreView iLearningCentreView;
    private LessonInfoBean.LessonInfoListBean lessonInfoListBean;
    private TeacherInfoBean teacherInfoBean;

    /**
     * Leaves the context, view, lesson and teacher unset.
     */
    public ReviewDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Also leaves the context, view, lesson and teacher unset.
     */
    public ReviewDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ReviewDialog(@NonNull Context context, int themeResId, ILearningCentreView iLearningCentreView, LessonInfoBean.LessonInfoListBean lessonInfoListBean, TeacherInfoBean teacherInfoBean) {
        super(context, themeResId);
        this.context = context;
        this.iLearningCentreView = iLearningCentreView;
        this.lessonInfoListBean = lessonInfoListBean;
        this.teacherInfoBean = teacherInfoBean;
    }

    /**
     * requestWindowFeature must be called before any content is set, so it runs ahead of
     * super.onCreate and init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        setData();
    }

    /**
     * Sets the inflated view as the whole content, then stretches the window to fill the screen so
     * the root layout acts as a backdrop around the content card.
     */
    private void initView() {

        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_review, null);
        setContentView(rootView);
        layoutRootView = (RelativeLayout) rootView.findViewById(R.id.layout_root_view);
        layoutContent = (LinearLayout) rootView.findViewById(R.id.layout_content);
        // The content card gets this listener too, but onClick has no case for its id. Taps on the
        // card are therefore consumed without closing the dialog, while taps on the surrounding
        // root view close it.
        layoutContent.setOnClickListener(this);
        layoutRootView.setOnClickListener(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        tvClassName = (TextView) rootView.findViewById(R.id.tv_class_name);
        layoutTeacherInfo = (LinearLayout) rootView.findViewById(R.id.layout_teacher_info);
        imgTeacherPoster = (MultiShapeView) rootView.findViewById(R.id.img_teacher_poster);
        tvTeacherName = (TextView) rootView.findViewById(R.id.tv_teacher_name);
        imgPreviewStar1 = (ImageView) rootView.findViewById(R.id.img_preview_star1);
        imgPreviewStar2 = (ImageView) rootView.findViewById(R.id.img_preview_star2);
        imgPreviewStar3 = (ImageView) rootView.findViewById(R.id.img_preview_star3);
        tvPreview = (TextView) rootView.findViewById(R.id.tv_preview);
        imgReviewStar1 = (ImageView) rootView.findViewById(R.id.img_review_star1);
        imgReviewStar2 = (ImageView) rootView.findViewById(R.id.img_review_star2);
        imgReviewStar3 = (ImageView) rootView.findViewById(R.id.img_review_star3);
        tvReview = (TextView) rootView.findViewById(R.id.tv_review);
        imgClose = (ImageView) rootView.findViewById(R.id.img_close);

        imgClose.setOnClickListener(this);
        tvReview.setOnClickListener(this);
        tvPreview.setOnClickListener(this);

        // Touches outside the window bounds also cancel the dialog.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Close icon and backdrop share one branch. The preview and review buttons pass the lesson to
     * the view and leave the dialog open.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.img_close:
            case R.id.layout_root_view:
                if (isShowing()){
                    dismiss();
                }
                break;
            case R.id.tv_preview:
                iLearningCentreView.onClickPreView(lessonInfoListBean);
                break;
            case R.id.tv_review:
                iLearningCentreView.onClickReView(lessonInfoListBean);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Lets the caller turn the preview and review buttons back on, for example after a previous
     * tap has been handled.
     */
    public void setClickEnable() {
        tvPreview.setEnabled(true);
        tvReview.setEnabled(true);
    }

    /**
     * Disables both action buttons; the close icon and backdrop still work.
     */
    public void setClickDisEnable() {
        tvPreview.setEnabled(false);
        tvReview.setEnabled(false);
    }

    /**
     * An empty lesson name leaves the layout's default text. The teacher block is hidden unless
     * both the portrait URL and the name are non-empty, and only then does Glide load the portrait
     * as a bitmap into the shaped image view.
     */
    private void setData() {
        String className = lessonInfoListBean.getLessonName();
        if (!TextUtils.isEmpty(className)) {
            tvClassName.setText(className);
        }
        if (TextUtils.isEmpty(teacherInfoBean.getTeacherPortrait()) || TextUtils.isEmpty(teacherInfoBean.getTeacherName())) {
            layoutTeacherInfo.setVisibility(View.GONE);
        } else {
            layoutTeacherInfo.setVisibility(View.VISIBLE);
            Glide.with(context).load(teacherInfoBean.getTeacherPortrait()).asBitmap().into(imgTeacherPoster);
            tvTeacherName.setText(teacherInfoBean.getTeacherName());
        }


        // Lights one star per point up to three and sets every remaining star to unlit, so all
        // three always get an image. For example, a preview point of 2 lights stars 1 and 2 and
        // unlights star 3. A point of 0 or below unlights all three, and anything above 3 lights
        // all three.
        if (lessonInfoListBean.getPrPoint() > 0) {
            imgPreviewStar1.setImageResource(R.drawable.lesson_center_review_dialog_star_light);
            if (lessonInfoListBean.getPrPoint() > 1) {
                imgPreviewStar2.setImageResource(R.drawable.lesson_center_review_dialog_star_light);
                if (lessonInfoListBean.getPrPoint() > 2) {
                    imgPreviewStar3.setImageResource(R.drawable.lesson_center_review_dialog_star_light);
                } else {
                    imgPreviewStar3.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
                }
            } else {
                imgPreviewStar2.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
                imgPreviewStar3.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
            }
        } else {
            imgPreviewStar1.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
            imgPreviewStar2.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
            imgPreviewStar3.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
        }

        // Same three-star mapping as above, applied to the review point.
        if (lessonInfoListBean.getRePoint() > 0) {
            imgReviewStar1.setImageResource(R.drawable.lesson_center_review_dialog_star_light);
            if (lessonInfoListBean.getRePoint() > 1) {
                imgReviewStar2.setImageResource(R.drawable.lesson_center_review_dialog_star_light);
                if (lessonInfoListBean.getRePoint() > 2) {
                    imgReviewStar3.setImageResource(R.drawable.lesson_center_review_dialog_star_light);
                } else {
                    imgReviewStar3.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
                }
            } else {
                imgReviewStar2.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
                imgReviewStar3.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
            }
        } else {
            imgReviewStar1.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
            imgReviewStar2.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
            imgReviewStar3.setImageResource(R.drawable.lesson_center_review_dialog_star_unlight);
        }
    }

}
