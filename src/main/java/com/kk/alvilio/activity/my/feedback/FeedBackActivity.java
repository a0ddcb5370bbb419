/*
 * Collects a feedback type, a text and photos, then posts them. The four type chips all go through
 * selectType, which records the number to send and restyles the chips; a counter under the text
 * box follows its length. Tapping the add cell of the photo grid checks storage permissions and
 * opens a single-image picker, and the returned path is appended to FeedbackPhotoAdapter. onCommit
 * refuses while any photo is still uploading; otherwise it sends the type, the trimmed text and
 * the adapter's uploaded images, and disables the button until the reply arrives.
 */
package com.kk.alvilio.activity.my.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.image.view.ImageSelectorActivity;
import com.alvilio.baselibs.model.bean.BaseCodeGsonBean;
import com.litao.android.lib.entity.PhotoEntry;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 问题反馈: a type (1-4), a text of at most MAX_LENGTH characters and up to six photos. Each photo
 * uploads as soon as it is added (FeedbackPhotoAdapter, OSS type 8); the feedback is sent with the
 * addresses of the uploaded ones once none is still uploading.
 */
public class FeedBackActivity extends BaseActivity implements FeedbackPhotoAdapter.OnItmeClickListener,
        EasyPermissions.PermissionCallbacks {

    /**
     * Shown as the denominator of the counter, as in "37/200".
     */
    private static final int MAX_LENGTH = 200;

    RelativeLayout toolbarLayout;
    TextView centerView;
    TextView backView;
    TextView feedType1;
    TextView feedType2;
    TextView feedType3;
    TextView feedType4;
    EditText editText;
    TextView textCurNum;
    RecyclerView recyclerView;
    Button commitBtn;

    FeedbackPhotoAdapter adapter;
    /**
     * Ranges from 1 to 4, matching the chip index; it defaults to 1 and is sent unchanged with the
     * commit.
     */
    private int feedType = 1;

    public FeedBackActivity() {
        super(R.layout.activity_feedback);
    }

    @Override
    protected void initViews() {
        centerView.setText(ResourceUtil.getString(R.string.feedback_title));
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts at zero; the watcher below keeps it current.
        textCurNum.setText("0/" + MAX_LENGTH);
        // Highlights the first chip so the view matches the default feedType.
        selectType(1);
        adapter = new FeedbackPhotoAdapter(this);
        // Four cells per row, shared by the photos and the add cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character including spaces, while onCommit trims before its empty
                // check, so a text of only spaces shows a count but is refused.
                textCurNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
    }

    private void selectType(int type) {
        feedType = type;
        // Chip i+1 in this array stands for type i+1; the loop restyles every chip so that only
        // one looks selected.
        TextView[] views = {feedType1, feedType2, feedType3, feedType4};
        for (int i = 0; i < views.length; i++) {
            boolean selected = i + 1 == type;
            views[i].setTextColor(ResourceUtil.getColor(selected ? R.color.base : R.color.font_gray));
            views[i].setBackground(ResourceUtil.getDrawable(selected ? R.drawable.bg_ffe9e1_corner_28_stroke_1_base
                    : R.drawable.bg_corner_28_stoke_1_gray));
        }
    }

    void feedType1Click() {
        selectType(1);
    }

    void feedType2Click() {
        selectType(2);
    }

    void feedType3Click() {
        selectType(3);
    }

    void feedType4Click() {
        selectType(4);
    }

    /**
     * A tap outside the fields closes the keyboard.
     */
    void elseClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The text box's window token identifies this window to the input method.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Only the add cell (the one after the photos) does something: it opens the picture picker.
     */
    @Override
    public void onItemClicked(int position) {
        // Positions below the photo count are photos. With 3 photos, positions 0 to 2 return here
        // and position 3 is the add cell.
        if (position < adapter.getData().size()) {
            return;
        }
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Opens the picker in single mode; the chosen image comes back through
            // onActivityResult.
            ImageSelectorActivity.start(this, 1, ImageSelectorActivity.MODE_SINGLE, true, false, false, false, 1, 1);
        } else {
            // Request code 10 is passed on, but the callbacks below do not check it.
            EasyPermissions.requestPermissions(this, ResourceUtil.getString(R.string.rationale_storage), 10, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores results from other requests, a cancelled picker and a missing intent.
        if (requestCode != ImageSelectorActivity.REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT);
        // Only the first path is used, and nothing is added once the adapter holds ITEM_MAX_COUNT
        // photos.
        if (list != null && list.size() > 0 && adapter.getData().size() < FeedbackPhotoAdapter.ITEM_MAX_COUNT) {
            PhotoEntry entry = new PhotoEntry();
            entry.setPath(list.get(0));
            // The adapter takes over the photo from here, including its upload.
            adapter.appendPhoto(entry);
        }
    }

    void onCommit() {
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Util.showToast(ResourceUtil.getString(R.string.content_null));
            return;
        }
        // Sending now would leave out photos whose upload has not finished, so the user is asked
        // to wait.
        if (adapter.checkHasUploading()) {
            Util.showToast(ResourceUtil.getString(R.string.feedback_wait_upload));
            return;
        }
        // Disabled to stop repeat sends; every callback below enables it again.
        commitBtn.setEnabled(false);
        // Only the images the adapter reports as uploaded are included.
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.feedbackCommit(feedType, text, adapter.getUploadedImages()),
                new ModelCallBack<BaseCodeGsonBean>() {
                    @Override
                    public void onSuccess(BaseCodeGsonBean bean) {
                        commitBtn.setEnabled(true);
                        if ("00000000".equals(bean.getCode())) {
                            Util.showToast(ResourceUtil.getString(R.string.feedback_success));
                            finish();
                        } else {
                            Util.showToast(ResourceUtil.getString(R.string.request_error));
                        }
                    }

                    @Override
                    public void onFailure() {
                        commitBtn.setEnabled(true);
                        Util.showToast(ResourceUtil.getString(R.string.net_not_work));
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        commitBtn.setEnabled(true);
                        Util.showToast(ResourceUtil.getString(R.string.net_not_work));
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the picker with the same arguments as a direct tap, so the user does not have to
        // tap again.
        ImageSelectorActivity.start(this, 1, ImageSelectorActivity.MODE_SINGLE, true, false, false, false, 1, 1);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog; after an ordinary denial nothing
        // happens and the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands teardown to the adapter after the activity's own.
        adapter.destroy();
    }
}
