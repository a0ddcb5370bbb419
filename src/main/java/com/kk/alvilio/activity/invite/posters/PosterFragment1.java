/*
 * Lets the user pick a photo for a zoomable view, shows a fixed background with a QR code drawn
 * over it, then renders the whole content layout to a bitmap as a poster. Tapping the camera or
 * modify area opens a single-image selector, after a storage and camera permission check on API 23
 * and up. The chosen path comes back through an EventBus message, which shows the photo and swaps
 * the camera area for the modify area. createPoster hides both areas before drawing, and onResume
 * shows one of them again according to hasPicture. The bus registration made in initContent is
 * removed in onDestroy.
 */
package com.kk.alvilio.activity.invite.posters;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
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
import com.kk.alvilio.activity.report.ImageSelectorActivity1;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.http.event.EventBusConfig;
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

@NBSInstrumented
public class PosterFragment1 extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code passed to EasyPermissions when asking for the permissions below.
     */
    public static final int REQUEST_EXTERNAL_STORAGE = 10;
    @BindView(R.id.image_card1)
    ImageView cardImageView;
    @BindView(R.id.layout_camera)
    RelativeLayout cameraLayout;
    @BindView(R.id.text_modify)
    TextView modifyTextView;
    @BindView(R.id.text_name)
    TextView nameView;
    @BindView(R.id.layout_modify)
    RelativeLayout modifyLayout;
    @BindView(R.id.layout_content)
    RelativeLayout contentLayout;
    /**
     * Set once a photo arrives. onResume reads it to decide which tap area to show again.
     */
    private boolean hasPicture = false;
    private PhotoView imageView;
    /**
     * Holds the background with the QR code drawn over it, and is replaced on each
     * setBitmapContent call.
     */
    private Bitmap noAlbumBitmap;

    public PosterFragment1() {
        super(R.layout.fragment_poster1);
    }

    @Override
    protected void initHead() {
        imageView = (PhotoView) findViewByIds(R.id.image);
        imageView.enable();
        // Caps zoom at five times the base scale.
        imageView.setMaxScale(5);
    }

    @Override
    protected void initContent() {
        // Registered here and unregistered in onDestroy, so events arrive only while the fragment
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initLogic() {
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Properties props = new Properties();
                // Only the camera tap reports this event, with entrance set to 1. The modify tap
                // does not report it.
                props.setProperty("entrance", "1");
                StatService.trackCustomKVEvent(getActivity(), "share_makePoster", props);
                // Runtime permissions exist only from API 23, so older devices go straight to the
                // selector.
                if (Build.VERSION.SDK_INT >= 23) {
                    verifyStoragePermissions(getActivity());
                } else {
                    ImageSelectorActivity1.start(getActivity(), 1, ImageSelectorActivity1.MODE_SINGLE, true, true, false, false, 1, 1, 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        modifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (Build.VERSION.SDK_INT >= 23) {
                    verifyStoragePermissions(getActivity());
                } else {
                    ImageSelectorActivity1.start(getActivity(), 1, ImageSelectorActivity1.MODE_SINGLE, true, true, false, false, 1, 1, 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void verifyStoragePermissions(Activity activity) {
        // Camera is requested together with both storage permissions. The selector opens only when
        // all three are already held.
        String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        if (EasyPermissions.hasPermissions(getActivity(), PERMISSIONS_STORAGE)) {
            ImageSelectorActivity1.start(getActivity(), 1, ImageSelectorActivity1.MODE_SINGLE, true, true, false, false, 1, 1, 1);
        } else {
            // The result comes back through onRequestPermissionsResult, which hands it to
            // EasyPermissions to call onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, ResourceUtil.getString(R.string.rationale_storage), REQUEST_EXTERNAL_STORAGE, PERMISSIONS_STORAGE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMonthReportFragment1 event) {
        // Only successful events that carry the camera code are acted on. Any other event is
        // ignored.
        if (event.getCode() == EventBusConfig.EVENT_MONTH_REPORT_CAMERA && event.isSuccess()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageURI(Uri.parse(event.getPath()));
            cameraLayout.setVisibility(View.GONE);
            modifyLayout.setVisibility(View.VISIBLE);
            hasPicture = true;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the selector with the same arguments as the other two entry points.
        ImageSelectorActivity1.start(getActivity(), 1, ImageSelectorActivity1.MODE_SINGLE, true, true, false, false, 1, 1, 1);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission was denied permanently. A plain
        // denial does nothing, so the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    public void setBitmapContent(String content) {
        // Does nothing before the views are bound or when the QR payload is empty.
        if (cardImageView != null && content != null && content.length() > 0) {
            // The background is decoded afresh on each call, so the QR code is never drawn over an
            // earlier merge.
            noAlbumBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getActivity().getResources(), R.drawable.share_poster1);
            Bitmap qrcode = ZxingUtils.createBitmap(content, getActivity());
            noAlbumBitmap = mergeBitmap(noAlbumBitmap, qrcode);
            cardImageView.setImageBitmap(noAlbumBitmap);
        }
    }

    private Bitmap mergeBitmap(Bitmap firstBitmap, Bitmap secondBitmap) {
        // The result takes the background's size and config, so the QR position below scales with
        // the background's pixel size.
        Bitmap bitmap = Bitmap.createBitmap(firstBitmap.getWidth(), firstBitmap.getHeight(), firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(firstBitmap, new Matrix(), null);
        Rect rect1 = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        Rect rect2 = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        // Position and size are fractions of the background, using integer division. For a
        // 1620×2160 background: qX = 1190, qY = 1680, and the QR square is 310 by 310, ending at
        // 1500, 1990.
        int qX = firstBitmap.getWidth() * 595 / 810;
        int qY = firstBitmap.getHeight() * 840 / 1080;
        Rect rect3 = new Rect(qX, qY, firstBitmap.getWidth() * 155 / 810 + qX, firstBitmap.getHeight() * 155 / 1080 + qY);
        // A null source rect scales the whole QR bitmap into rect3.
        canvas.drawBitmap(secondBitmap, null, rect3, null);
        // Also sets the name label as a side effect. The default string is used only when the
        // nickname is null, so an empty nickname is still shown.
        String name = CommCache.getUserInfo().getStudentInfo().getEnNickname() != null ? CommCache.getUserInfo().getStudentInfo().getEnNickname() : ResourceUtil.getString(R.string.unite_baby);
        nameView.setText(name);
        return bitmap;
    }

    public Bitmap createPoster() {
        // Both tap areas are hidden so they do not appear in the rendered poster. onResume brings
        // the right one back.
        cameraLayout.setVisibility(View.GONE);
        modifyLayout.setVisibility(View.GONE);
        return loadBitmapFromView(contentLayout);
    }

    public void checkCameraLayoutVisible() {
    }

    /**
     * Same steps as in PosterDynamic: it fails on an unsized view, fills white, then draws the
     * view at the origin.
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

    @Override
    public void onResume() {
        super.onResume();
        // Only one of the two areas is made visible. The other keeps its current state, which is
        // gone after onMessage or createPoster.
        if (hasPicture) {
            modifyLayout.setVisibility(View.VISIBLE);
        } else {
            cameraLayout.setVisibility(View.VISIBLE);
        }
    }
}
