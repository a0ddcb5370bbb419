/*
 * Builds a second monthly report card and captures it as a poster bitmap. setBitmapContent
 * composes the share_month_card2 background with a ZxingUtils bitmap, the day count and the time
 * into imageView, and fills the year, month and keyword labels. The nickname and portrait go into
 * separate views rather than onto the bitmap. createPoster renders contentLayout as it stands,
 * with no controls to hide.
 */
package com.kk.alvilio.activity.report;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.image.model.LearningReportVO;
import com.alvilio.baselibs.utils.ZxingUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
@NBSInstrumented
public class MonthReportFragment2 extends BaseFragment {
    /**
     * Bound by MonthReportFragment2_ViewBinding, which writes these fields directly.
     */
    @BindView(R.id.image)
    CircleImageView circleImageView;
    @BindView(R.id.image_card2)
    ImageView imageView;
    @BindView(R.id.text_name)
    TextView nameView;
    @BindView(R.id.layout_content)
    RelativeLayout contentLayout;
    @BindView(R.id.text_year)
    TextView yearView;
    @BindView(R.id.text_month)
    TextView monthView;
    @BindView(R.id.text_desc1)
    TextView descView1;
    @BindView(R.id.text_desc2)
    TextView descView2;
    /**
     * Holds the last card composed by setBitmapContent.
     */
    private Bitmap bitmap;
    /** 名字画笔 */
    private Paint namePaint;
    /** 名字画笔 */
    private Paint userPaint;
    /** 天数和时长画笔 */
    private Paint datePaint;

    public MonthReportFragment2() {
        super(R.layout.fragment_month_report2);
    }

    @Override
    protected void initHead() {

    }

    @Override
    protected void initContent() {
        // Paints are created here because mergeBitmap draws the numbers with datePaint.
        initPaints();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLogic() {
    }

    private void initPaints() {
        namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        namePaint.setAntiAlias(true);
        namePaint.setColor(Color.parseColor("#FF9820"));
        namePaint.setTextSize(90);

        userPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        userPaint.setAntiAlias(true);
        userPaint.setColor(Color.parseColor("#888888"));
        userPaint.setTextSize(90);

        // Orange 70 px text for the day count and the time, in bitmap pixels regardless of the
        // card's size.
        datePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        datePaint.setAntiAlias(true);
        datePaint.setColor(Color.parseColor("#FF9820"));
        datePaint.setTextSize(70);
    }

    /**
     * Follows the same rules as JFragment.setBitmapContent: nothing happens for a null or empty
     * imagePath, and otherwise learningReportVO must be non-null.
     */
    public void setBitmapContent(String imagePath, LearningReportVO learningReportVO) {
        if (imagePath != null && imagePath.length() > 0) {
            bitmap = mergeBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                    R.drawable.share_month_card2),
                    ZxingUtils.createBitmapNoWhite(imagePath, getActivity()),
                    learningReportVO);
            imageView.setImageBitmap(bitmap);
            if (learningReportVO.getMonth() != null && learningReportVO.getMonth().length() > 0) {
                // Needs at least six characters: the first four become the year label and the next
                // two become the month, followed by 月.
                String year = learningReportVO.getMonth().substring(0, 4);
                String month = learningReportVO.getMonth().substring(4, 6);
                yearView.setText(year);
                monthView.setText(month + "月");
            } else {
                yearView.setText("");
                monthView.setText("");
            }
            if (learningReportVO.getKeyword() != null && learningReportVO.getKeyword().length() > 0) {
                // A value of only commas, such as ",,", splits to length 0. Three or more keywords
                // show only the first two.
                String keyWords[] = learningReportVO.getKeyword().split(",");
                if (keyWords.length == 0) {
                    descView1.setVisibility(View.GONE);
                    descView2.setVisibility(View.GONE);
                } else if (keyWords.length == 1) {
                    descView1.setText(keyWords[0]);
                    descView1.setVisibility(View.VISIBLE);
                    descView2.setVisibility(View.GONE);
                } else {
                    descView1.setText(keyWords[0]);
                    descView2.setText(keyWords[1]);
                    descView1.setVisibility(View.VISIBLE);
                    descView2.setVisibility(View.VISIBLE);
                }
            } else {
                descView1.setVisibility(View.GONE);
                descView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Coordinates use an 810 by 1080 grid scaled to the background's size. At exactly 810 by 1080,
     * the overlay box runs from 209, 810 to 354, 955, and the day count and time share the
     * baseline at y 714.
     */
    private Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap, LearningReportVO learningReportVO) {
        Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        // 首先绘制第一张图
        canvas.drawBitmap(firstBitmap, new Matrix(), null);
        Rect rect1 = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        Rect rect2 = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        int linkHeight = 0;
        int left = 209 * firstBitmap.getWidth() / 810;

        int top = firstBitmap.getHeight() * (810) / 1080 + linkHeight;

        Rect rect3 = new Rect(left, top, (145 * firstBitmap.getWidth()) / 810 + left, (firstBitmap.getHeight() * 145) / 1080 + top);
        // 接着绘制第二张图
        canvas.drawBitmap(secondBitmap, null, rect3, null);

        String nickName = "";
        // Needs a cached user with student info; a null English nickname uses the unite_baby
        // string. Unlike on the other card, the name is not shortened, because it goes into
        // nameView.
        if (CommCache.getUserInfo().getStudentInfo().getEnNickname() != null)
            nickName = CommCache.getUserInfo().getStudentInfo().getEnNickname();
        else
            nickName = ResourceUtil.getString(R.string.unite_baby);

        // Glide loads the portrait asynchronously into circleImageView and shows the default head
        // icon if loading fails.
        Glide.with(getActivity())
                .load(CommCache.getUserInfo().getPortrait())
                .error(R.drawable.unite_headicon_default)
                .into(circleImageView);
        nameView.setText(nickName);
        canvas.drawText(learningReportVO.getMonthDays() + "", firstBitmap.getWidth() * (306) / 810, firstBitmap.getHeight() * (714) / 1080, datePaint);
        // Draws getMonthTime() divided by 60 to the right of the day count.
        canvas.drawText(learningReportVO.getMonthTime() / 60 + "", firstBitmap.getWidth() * (473) / 810, firstBitmap.getHeight() * (714) / 1080, datePaint);
        return bitmap;
    }

    public Bitmap createPoster() {
        // Must be called after layout, since the capture uses contentLayout's current size.
        return loadBitmapFromView(contentLayout);
    }

    /**
     * A zero width or height makes Bitmap.createBitmap throw. The white fill backs any transparent
     * pixels, and layout resets the view to 0,0 with its current size before drawing.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }
}
