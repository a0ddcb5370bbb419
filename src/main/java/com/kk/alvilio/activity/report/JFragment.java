/*
 * Shows a monthly report card that the user can decorate with a photo and later capture as one
 * poster bitmap. Tapping the camera area or the modify link checks storage and camera permissions
 * on API 23+ and then opens ImageSelectorActivity1. The chosen image comes back as an
 * EventMonthReportFragment1 on the event bus, which fills the zoomable photo view and sets
 * hasPicture. setBitmapContent draws the background card with a ZxingUtils bitmap, the nickname,
 * the day count and the time into cardImageView, and fills the year, month and keyword labels.
 * createPoster hides the camera and modify controls and renders contentLayout, and onResume shows
 * one of them again based on hasPicture.
 */
package com.kk.alvilio.activity.report;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.http.event.EventBusConfig;
import com.alvilio.baselibs.image.model.LearningReportVO;
import com.alvilio.baselibs.model.event.EventMonthReportFragment1;
import com.alvilio.baselibs.utils.ZxingUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.stat.StatService;

import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

@SuppressWarnings("unused")
@NBSInstrumented
public class JFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Bound by JFragment_ViewBinding, which assigns these fields directly, so they stay
     * package-visible rather than private.
     */
    @BindView(R.id.layout_camera)
    RelativeLayout cameraLayout;
    @BindView(R.id.image_card1)
    ImageView cardImageView;
    @BindView(R.id.layout_content)
    RelativeLayout contentLayout;
    @BindView(R.id.text_modify)
    TextView modifyTextView;
    @BindView(R.id.text_year)
    TextView yearView;
    @BindView(R.id.text_month)
    TextView monthView;
    @BindView(R.id.text_desc1)
    TextView descView1;
    @BindView(R.id.text_desc2)
    TextView descView2;
    /**
     * Holds the last card composed by setBitmapContent and is replaced on each call with a
     * non-empty imagePath.
     */
    private Bitmap noAlbumBitmap;
    /**
     * Not bound with the others: initHead looks it up and configures its zoom.
     */
    private PhotoView imageView;
    private Paint paint;

    /**
     * Set once a photo arrives in onMessage and never cleared; onResume uses it to choose which
     * control to show again.
     */
    private boolean hasPicture = false;
    /**
     * Request code handed to EasyPermissions; it comes back as requestCode in the grant and deny
     * callbacks.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 10;
    /** 名字画笔 */
    private Paint namePaint;
    /** 天数和时长画笔 */
    private Paint datePaint;

    /**
     * Hands the card's layout resource to BaseFragment.
     */
    public JFragment() {
        super(R.layout.fragment_j);
    }

    @Override
    protected void initHead() {
        imageView = (PhotoView) findViewByIds(R.id.image);
        // enable() switches on the PhotoView gestures, and setMaxScale caps the zoom at five
        // times.
        imageView.enable();
        imageView.setMaxScale(5);
    }

    @Override
    protected void initContent() {
        // Registration must happen before any EventMonthReportFragment1 is posted for onMessage to
        // receive it; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLogic() {

        paint = new Paint();
        // mergeBitmap draws with namePaint and datePaint, so these must exist before
        // setBitmapContent is called.
        initPaints();
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Records a custom analytics event with entrance set to 2 before opening the
                // selector; the modify link below skips this step.
                Properties props = new Properties();
                props.setProperty("entrance", "2");
                StatService.trackCustomKVEvent(getActivity(), "share_makePoster",
                        props);
                // From API 23 storage and camera need a runtime grant; older releases grant them
                // at install, so the selector opens at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    verifyStoragePermissions(getActivity());
                } else {
                    ImageSelectorActivity1.start(getActivity(), 1, ImageSelectorActivity1.MODE_SINGLE, true, true, false, false, 1, 1, 2);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Shown once a picture is set, and takes the same path as the camera area but without the
        // analytics event.
        modifyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    verifyStoragePermissions(getActivity());
                } else {
                    ImageSelectorActivity1.start(getActivity(), 1, ImageSelectorActivity1.MODE_SINGLE, true, true, false, false, 1, 1, 2);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Checks if the app has storage and camera permissions and opens the image selector
     * <p>
     * If the app does not has permission then the user will be prompted to grant permissions
     */
    public void verifyStoragePermissions(Activity activity) {
        // All three must be held. If any one is missing, the whole set is requested, and the
        // answer arrives through onRequestPermissionsResult and then onPermissionsGranted or
        // onPermissionsDenied.
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            ImageSelectorActivity1.start(getActivity(), 1, ImageSelectorActivity1.MODE_SINGLE, true, true, false, false, 1, 1, 2);
        } else {
            // Uses the rationale_storage string as the explanation text for the request.
            EasyPermissions.requestPermissions(this, ResourceUtil.getString(R.string.rationale_storage), REQUEST_EXTERNAL_STORAGE, permissions);
        }

    }

    private void initPaints() {
        // White text: 90 px for the nickname and 70 px for the numbers. The sizes are in bitmap
        // pixels and do not scale with the card's size.
        namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        namePaint.setAntiAlias(true);
        namePaint.setColor(Color.parseColor("#ffffff"));
        namePaint.setTextSize(90);

        datePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        datePaint.setAntiAlias(true);
        datePaint.setColor(Color.parseColor("#ffffff"));
        datePaint.setTextSize(70);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view changes below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMonthReportFragment1 event) {
        // Only a successful EVENT_MONTH_REPORT_CAMERA swaps the placeholder for the image. hasPicture
        // keeps that state for onResume.
        if (event.getCode() == EventBusConfig.EVENT_MONTH_REPORT_CAMERA && event.isSuccess()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(Uri.parse(event.getPath()));
            cameraLayout.setVisibility(View.GONE);
            modifyTextView.setVisibility(View.VISIBLE);
            hasPicture = true;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Without this forwarding, EasyPermissions would never call onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the selector for any request code, once all three permissions are held.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            ImageSelectorActivity1.start(getActivity(), 1, ImageSelectorActivity1.MODE_SINGLE, true, true, false, false, 1, 1, 2);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial, where the system will no longer prompt, leads to the app
        // settings screen; an ordinary denial does nothing, and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Does nothing when imagePath is null or empty; otherwise learningReportVO must be non-null.
     * Builds the card from the share_month_card1 background and the bitmap ZxingUtils makes from
     * imagePath, then fills the text views.
     */
    public void setBitmapContent(String imagePath, LearningReportVO learningReportVO) {
        if (imagePath != null && imagePath.length() > 0) {

            noAlbumBitmap = mergeBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                    R.drawable.share_month_card1),
                    ZxingUtils.createBitmapNoWhite(imagePath, getActivity()),
                    learningReportVO);
            cardImageView.setImageBitmap(noAlbumBitmap);
            if (learningReportVO.getMonth() != null && learningReportVO.getMonth().length() > 0) {
                // The month value is read as four year characters followed by two month
                // characters, so it needs at least six characters; the month label gets the 月
                // suffix.
                String year = learningReportVO.getMonth().substring(0, 4);
                String month = learningReportVO.getMonth().substring(4, 6);
                yearView.setText(year);
                monthView.setText(month + "月");
            } else {
                yearView.setText("");
                monthView.setText("");
            }
            if (learningReportVO.getKeyword() != null && learningReportVO.getKeyword().length() > 0) {
                // split drops trailing empty strings, so a value of only commas such as ",," gives
                // length 0. Three or more keywords show only the first two.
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
     * The output matches the background's size and config. Positions are given on an 810 by 1080
     * grid and scaled to the real size, multiplying before dividing so that integer division loses
     * little. For example, on a 1620 by 2160 background the overlay box is left 1212, top 1640,
     * right 1502, bottom 1930.
     */
    private Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap, LearningReportVO learningReportVO) {
        Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        // 首先绘制第一张图
        canvas.drawBitmap(firstBitmap, new Matrix(), null);
        Rect rect1 = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        Rect rect2 = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        int linkHeight = 0;
        int left = 606 * firstBitmap.getWidth() / 810;
        int top = firstBitmap.getHeight() * (820) / 1080 + linkHeight;

        Rect rect3 = new Rect(left, top, (145 * firstBitmap.getWidth()) / 810 + left, (firstBitmap.getHeight() * 145) / 1080 + top);
        // 接着绘制第二张图
        canvas.drawBitmap(secondBitmap, null, rect3, null);

        String nickName = "";
        // Expects a cached user with student info; a null English nickname falls back to the
        // unite_baby string.
        if (CommCache.getUserInfo().getStudentInfo().getEnNickname() != null)
            nickName = CommCache.getUserInfo().getStudentInfo().getEnNickname();
        else
            nickName = ResourceUtil.getString(R.string.unite_baby);

        // Names over 10 characters are cut to their first 9: an 11-character name draws 9
        // characters, while a name of exactly 10 stays whole.
        if (nickName.length() > 10)
            nickName = nickName.substring(0, 9);
        // drawText takes the baseline y, so these points mark where the text sits rather than its
        // top edge; on an 810 by 1080 card the name starts at x 210, y 865.
        canvas.drawText(nickName, firstBitmap.getWidth() * (210) / 810, firstBitmap.getHeight() * (865) / 1080, namePaint);
        canvas.drawText(learningReportVO.getMonthDays() + "", firstBitmap.getWidth() * (222) / 810, firstBitmap.getHeight() * (1006) / 1080, datePaint);
        // Draws getMonthTime() divided by 60, on the same baseline as the day count.
        canvas.drawText(learningReportVO.getMonthTime() / 60 + "", firstBitmap.getWidth() * (433) / 810, firstBitmap.getHeight() * (1006) / 1080, datePaint);
        return bitmap;
    }

    public Bitmap createPoster() {
        // The two controls are hidden so they don't appear in the capture, and they stay hidden
        // until onResume shows one again.
        cameraLayout.setVisibility(View.GONE);
        modifyTextView.setVisibility(View.GONE);
        return loadBitmapFromView(contentLayout);
    }

    /**
     * Must run after layout, because a view with zero width or height makes Bitmap.createBitmap
     * throw. The white fill makes transparent parts of the view white in the output.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        // Re-lays the view at 0,0 with its current size before drawing it into the canvas.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores whichever control createPoster hid: the modify link once a photo exists,
        // otherwise the camera area.
        if (hasPicture) {
            modifyTextView.setVisibility(View.VISIBLE);
        } else {
            cameraLayout.setVisibility(View.VISIBLE);
        }
    }

    public void checkCameraLayoutVisible() {

    }
}
