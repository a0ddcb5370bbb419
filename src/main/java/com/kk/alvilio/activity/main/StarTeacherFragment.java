/*
 * Shows one teacher card from a TeacherListBean passed in the fragment arguments: a photo, a name,
 * an introduction, one label per tag, and an appoint button. newInstance stores the bean under
 * "teacherList", and initContent reads it back and fills the views that
 * StarTeacherFragment_ViewBinding assigns. Tapping appoint first checks the cached user info. With
 * neither email nor phone it opens BindPhoneDialog, whose callbacks can lead to
 * DeleteAccountDialog or SelectAccountDialog and then back to login. Otherwise it posts a booking
 * request for the teacher id. Tapping anywhere else on the card fetches a share URL and opens it
 * in ComWebActivity.
 */
package com.kk.alvilio.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventMainTo2Bean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.invite.GrowthSystemInviteActivity;
import com.kk.alvilio.activity.main.dialog.BindCallBackListener;
import com.kk.alvilio.activity.main.dialog.BindPhoneDialog;
import com.kk.alvilio.activity.main.dialog.DeleteAccountDialog;
import com.kk.alvilio.activity.main.dialog.SelectAccountDialog;
import com.kk.alvilio.activity.web.ComWebActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.CustomDialog;
import com.alvilio.baselibs.model.bean.GetBannerInfoGsonBean;
import com.alvilio.baselibs.views.FlowLayout;
import com.tencent.stat.StatService;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class StarTeacherFragment extends BaseFragment {

    @BindView(R.id.image_card_item)
    ImageView imageView;
    @BindView(R.id.text_card_item_name)
    TextView nameView;
    @BindView(R.id.text_card_item_desc)
    TextView descView;
    @BindView(R.id.text_card_item_appoint)
    TextView appointView;
    @BindView(R.id.flowlayout_card_item)
    FlowLayout flowLayout;
    @BindView(R.id.layout_card_item)
    FrameLayout backgroundLayout;

    /**
     * Set in initContent and read again by the card click in initLogic, which needs its teacher
     * id.
     */
    private GetBannerInfoGsonBean.TeacherListBean teacherListBean;
    /**
     * The dialog fields keep the current instance so a repeated tap while one is showing returns
     * early instead of stacking a second copy.
     */
    private CustomDialog customDialog;
    private BindPhoneDialog bindPhoneDialog;
    private SelectAccountDialog selectAccountDialog;
    private DeleteAccountDialog deleteAccountDialog;

    /**
     * Passes the card layout to BaseFragment. Callers create cards through newInstance so the bean
     * is in the arguments.
     */
    public StarTeacherFragment() {
        super(R.layout.layout_index_card_item);
    }

    /**
     * The bean goes into the arguments instead of a field, so it survives the fragment being
     * recreated. It must be a TeacherListBean, or the cast in initContent throws
     * ClassCastException.
     */
    public static StarTeacherFragment newInstance(Serializable serializable) {
        Bundle args = new Bundle();
        args.putSerializable("teacherList", serializable);
        StarTeacherFragment fragment = new StarTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initContent() {
        // The key must match the one written in newInstance. A null bean skips all filling and
        // leaves the appoint button without a listener.
        teacherListBean = (GetBannerInfoGsonBean.TeacherListBean) getArguments().getSerializable("teacherList");
        if (teacherListBean != null) {
            // Each value is applied only when non-null, so a missing value keeps the layout's
            // default. Glide shows the default teacher drawable while loading and also when the
            // load fails.
            if (teacherListBean.getTeacherPic() != null) {
                Glide.with(getActivity()).load(teacherListBean.getTeacherPic()).placeholder(R.drawable.index_star_teacher_default).error(R.drawable.index_star_teacher_default).into(imageView);
            }
            if (teacherListBean.getTeacherName() != null) {
                nameView.setText(teacherListBean.getTeacherName());
            }
            if (teacherListBean.getTeacherIntroduction() != null) {
                descView.setText(teacherListBean.getTeacherIntroduction());
            }
            // Labels are appended in list order, each as its own bordered view. A null or empty
            // list adds nothing.
            if (teacherListBean.getLabelList() != null && teacherListBean.getLabelList().size() > 0) {
                for (int i = 0; i < teacherListBean.getLabelList().size(); i++) {
                    addTextViewToFlowLayout(teacherListBean.getLabelList().get(i).getLabelName());
                }
            }
            appointView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Booking needs a contact. Only when both email and phone are empty does the
                    // bind flow run, and it ends with a return, so no booking request is sent on
                    // that tap.
                    if (TextUtils.isEmpty(CommCache.getUserInfo().getEmail()) && TextUtils.isEmpty(CommCache.getUserInfo().getPhoneNum())) { //需要绑定手机
                        if (bindPhoneDialog != null && bindPhoneDialog.isShowing()) {
                            return;
                        }
                        bindPhoneDialog = new BindPhoneDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, 2);
                        bindPhoneDialog.setBindCallBackListener(new BindCallBackListener() {
                            @Override
                            public void phoneLoginNext(String wechatAccount, String wechatNick, boolean isDeleteAccount) {

                            }

                            // Sends the user back to login: close the invite activity, drop the
                            // WeChat authorization, reset "growth_bb_Profession" to -1, post
                            // EVENT_MAIN_LOGIN and finish the host. onDeleteSuccess and
                            // onSelectSuccess repeat this exact sequence, so change all three
                            // together.
                            @Override
                            public void goLogin() {
                                MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                                CommCache.commitInteger("growth_bb_Profession", -1);
                                EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                getActivity().finish();
                            }

                            // isDeleteAccount decides the follow-up dialog: DeleteAccountDialog
                            // when true, SelectAccountDialog otherwise. Each one gets the verify
                            // code and phone number from the bind dialog, plus two empty strings.
                            @Override
                            public void weChatLoginNext(String verifyCode, String phoneNum, boolean isDeleteAccount) {
                                if (isDeleteAccount) {
                                    if (deleteAccountDialog != null && deleteAccountDialog.isShowing()) {
                                        return;
                                    }
                                    deleteAccountDialog = new DeleteAccountDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, new DeleteAccountDialog.DeleteSuccessCallBack() {
                                        @Override
                                        public void onDeleteSuccess() {
                                            MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                                            CommCache.commitInteger("growth_bb_Profession", -1);
                                            EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void needRefreshState() {

                                        }
                                    });
                                    // Data is set before show() so the dialog has the code and
                                    // number when it appears.
                                    deleteAccountDialog.setData(verifyCode, phoneNum, "", "");
                                    deleteAccountDialog.show();
                                    // The width is set after show(), to 290 dp converted to
                                    // pixels. The select dialog below does the same.
                                    Util.setDialogWidth(deleteAccountDialog, Util.dip2px(290));
                                } else {
                                    if (selectAccountDialog != null && selectAccountDialog.isShowing()) {
                                        return;
                                    }
                                    selectAccountDialog = new SelectAccountDialog(getActivity(), R.style.Theme_Dialog_From_Bottom, new SelectAccountDialog.SelectCallBack() {
                                        @Override
                                        public void onSelectSuccess() {
                                            MyApplication.getApplicationInstance().killActivity(GrowthSystemInviteActivity.class);
                                            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);
                                            CommCache.commitInteger("growth_bb_Profession", -1);
                                            EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
                                            getActivity().finish();
                                        }

                                        @Override
                                        public void needRefreshState() {

                                        }
                                    });
                                    selectAccountDialog.setData(verifyCode, phoneNum, "", "");
                                    selectAccountDialog.show();
                                    Util.setDialogWidth(selectAccountDialog, Util.dip2px(290));
                                }
                            }
                        });
                        bindPhoneDialog.show();
                        return;
                    }
                    // The request URL is built from the teacher id and sent as a POST. The reply
                    // is parsed as a GetBannerInfoGsonBean and only its tag code is checked.
                    String url = HttpRequestFormer.getOrderStarTeacher(teacherListBean.getTeacherId());
                    OkHttpUtils.getInstance().postRequest(url, new ModelCallBack<GetBannerInfoGsonBean>() {
                        // Only tag code "00000000" counts as booked and opens the confirmation
                        // dialog. Any other code, including null, falls through to the failure
                        // toast. A card the user has left shows nothing.
                        @Override
                        public void onSuccess(GetBannerInfoGsonBean model) {
                            if (getActivity() == null) {
                                return;
                            }
                            //预约成功
                            if (TextUtils.equals("00000000", model.getTagCode())) {
                                // Records the custom statistics event "home_booking" before the
                                // confirmation is shown.
                                StatService.trackCustomEvent(getActivity(), "home_booking", " ");
                                customDialog = new CustomDialog(getActivity());
                                // A touch outside does not close the confirmation, but the back
                                // key does. Its single left button dismisses it.
                                customDialog.setCanceledOnTouchOutside(false);
                                customDialog.setCancelable(true);
                                customDialog.setContentText(ResourceUtil.getString(R.string.appoint_s));
                                customDialog.setLeftText(ResourceUtil.getString(R.string.know));
                                customDialog.setLeftTextColor(ResourceUtil.getColor(R.color.base));
                                customDialog.setLeftClickListener(new CustomDialog.OnCustomDialogClickListener() {
                                    @Override
                                    public void onClick(CustomDialog customDialog) {
                                        customDialog.dismiss();
                                    }
                                });
                                customDialog.show();
                                return;
                            }
                            Util.showToast(getActivity(), ResourceUtil.getString(R.string.appoint_defeat), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onFailure() {
                            // onFailure and onError show the same network message, so the user
                            // cannot tell the two apart.
                            Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            Util.showToast(getActivity(), ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLogic() {
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getShareUrl returns the URL through a callback, so the activity is checked again
                // before ComWebActivity is started.
                Util.getShareUrl(getActivity(), teacherListBean.getTeacherId(), new Util.OnUrlCallBack() {
                    @Override
                    public void onUrlCallBack(String url) {
                        if (getActivity() == null) {
                            return;
                        }
                        // ComWebActivity gets three extras: the URL under "INTENT_KEY_HTML_URL",
                        // the teacher id, and type 1.
                        Intent intent = new Intent(getActivity(), ComWebActivity.class);
                        intent.putExtra("INTENT_KEY_HTML_URL", url);
                        intent.putExtra("teacherId", teacherListBean.getTeacherId());
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    protected void initHead() {

    }

    /**
     * The label layout is inflated with no parent, so its own root layout params are dropped. That
     * is why explicit wrap-content params are passed to addView.
     */
    public void addTextViewToFlowLayout(String str) {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_label_item_border_text, null);
        TextView textView = linearLayout.findViewById(R.id.text_label_item_title);
        textView.setText(str);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flowLayout.addView(linearLayout, layoutParams);
    }
}
