/*
 * Shows the signed-in user's phone, email and city, lets the user edit them, and posts the changes
 * to the server. initData fills the phone and email fields from the stored login result and sets
 * change flags on later edits; startLoading sends message 1 to the handler, which starts one
 * background thread that parses the city.json asset into provinces and per-province city lists and
 * then sends message 2 to mark the area data loaded. The area picker opens only after that, and a
 * selection sets cityId and areaName. Submitting validates email or phone, then posts a signed
 * request; on a matching tag code the returned login result is stored with areaName and the screen
 * closes. Back with unsaved changes asks whether to save first.
 */
package com.kk.alvilio.activity.my.setting;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.data.device.DeviceInfo;
import com.kk.alvilio.data.UserSession;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.util.DeviceIdHelper;
import com.kk.alvilio.util.AssetReader;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.CityBean;
import com.kk.alvilio.model.bean.UserInfoGsonBean;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.alvilio.view.ForkEditText;
import com.kk.alvilio.view.ConfirmDialog;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParentDataActivity extends BaseActivity {

    @Bind(R.id.text_toolbar_center)
    TextView centerView;
    @Bind(R.id.text_toolbar_back)
    TextView backView;
    @Bind(R.id.text_toolbar_right)
    TextView rightView;

    @Bind(R.id.edittext_parent_data_name)
    ForkEditText nameEditText;
    @Bind(R.id.edittext_parent_data_phone)
    ForkEditText phoneEditText;
    @Bind(R.id.edittext_parent_data_email)
    ForkEditText emailEditText;
    @Bind(R.id.layout_parent_data_area)
    RelativeLayout areaLayout;
    @Bind(R.id.edittext_parent_data_area)
    TextView areaTextView;
    // The fields below are set by ParentDataActivity_ViewBinding only.
    ForkEditText addressEditText;
    ForkEditText signeeEditText;
    RelativeLayout toolbarLayout;
    /**
     * Created at most once, from handler message 1; the null check there keeps repeated
     * startLoading calls from starting a second load.
     */
    private Thread dataThread;
    private ConfirmDialog saveDialog;

    public ParentDataActivity() {
        super(R.layout.activity_parent_data);
    }

    /**
     * Filled on the background thread; provinceList, provinceNames, cityNamesByProvince and
     * cityListsByProvince are parallel, index i in each refers to the same province, which lets
     * picker indices be used directly (options1 = 3, options2 = 0 reads provinceList.get(3) and
     * cityListsByProvince.get(3).get(0)).
     */
    private ArrayList<CityBean> provinceList = new ArrayList<>();
    private ArrayList<CityBean> cityList = new ArrayList<>();
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNamesByProvince = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> cityListsByProvince = new ArrayList<>();

    /**
     * Starts as the stored city string and is replaced by a picker selection; it goes into the
     * saved login result on success but is not part of the request body.
     */
    private String areaName = "";
    /**
     * Set only on the handler's thread after every list is built, and it gates the picker.
     */
    private boolean areaLoaded = false;
    /**
     * Stays 0 when the stored student info has no city id, and is then sent as 0.
     */
    private int cityId = 0;
    private boolean phoneChanged = false;
    private boolean emailChanged = false;
    private boolean areaChanged = false;

    @Override
    protected void setupViews() {
        StatusBarUtils.setStatusBar(this);
        centerView.setText(getResources().getString(R.string.parent_information));
        backView.setVisibility(View.VISIBLE);
        rightView.setText(getResources().getString(R.string.submit));
        rightView.setVisibility(View.VISIBLE);
        // Leaves areaName as "" when no city string is stored, so it is never null.
        if (UserSession.getLoginResult(this).getCityString() != null) {
            areaName = UserSession.getLoginResult(this).getCityString();
        }
    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        // The flags are only ever set to true, so once any field has been edited, back always
        // shows the dialog.
        if (!phoneChanged && !emailChanged && !areaChanged) {
            finish();
        } else {
            saveDialog = new ConfirmDialog(this);
            saveDialog.setCanceledOnTouchOutside(true);
            saveDialog.setCancelable(true);
            saveDialog.setMessage(getResources().getString(R.string.save_or_not));
            saveDialog.setCancelText(getResources().getString(R.string.not_save));
            saveDialog.setCancelTextColor(getResources().getColor(R.color.base));
            saveDialog.setConfirmText(getResources().getString(R.string.save));
            saveDialog.setConfirmTextColor(getResources().getColor(R.color.base));
            saveDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    // submitParentData validates and posts asynchronously; the dialog closes at
                    // once and the activity finishes only when a matching response arrives, so
                    // invalid input leaves the user on this screen with a toast.
                    submitParentData();
                    dialog.dismiss();
                }
            });
            saveDialog.setOnCancelClickListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            });
            saveDialog.show();
        }
    }

    @Override
    protected void startLoading() {
        // Goes through the handler instead of starting the thread here, so the thread is created
        // and started on the handler's thread.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void initData() {
        LoginResultVO resultVO = UserSession.getLoginResult(this);
        if (resultVO != null) {
            // The phone field is set only when the stored number is non-empty, while the email
            // field is set to "" when the stored email is missing or empty.
            if (resultVO.getStudentInfo().getPhoneNum() != null && resultVO.getStudentInfo().getPhoneNum().length() > 0) {
                phoneEditText.setText(resultVO.getStudentInfo().getPhoneNum() + "");
            }
            if (resultVO.getStudentInfo().getEmail() != null && resultVO.getStudentInfo().getEmail().length() > 0) {
                emailEditText.setText(resultVO.getStudentInfo().getEmail());
            } else {
                emailEditText.setText("");
            }
            if (resultVO.getStudentInfo().getCityId() != null) {
                cityId = resultVO.getStudentInfo().getCityId();
            }
        }
        // The watchers are added after the prefill above, so filling the fields does not set the
        // flags; any later edit does, even one that restores the original text.
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                emailChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 加载城市列表的线程
     */
    private void loadCityData() {
        //解析本地json数据
        ArrayList<CityBean> cityBeans = parseCities(new AssetReader().readAsset(this, "city.json"));
        // Entries of type 2 whose parent id is 1 go to the province lists and entries of type 3 to
        // cityList; all others are dropped.
        for (int i = 0; i < cityBeans.size(); i++) {
            if (cityBeans.get(i).getCity_type() == 2 && cityBeans.get(i).getParent_id() == 1) {
                provinceList.add(cityBeans.get(i));
                provinceNames.add(cityBeans.get(i).getName());
            } else if (cityBeans.get(i).getCity_type() == 3) {
                cityList.add(cityBeans.get(i));
            }
        }
        //按照省份放入cityBeans的list，便于索引
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<CityBean> cities = new ArrayList<>();
            ArrayList<String> cityNames = new ArrayList<>();
            for (int j = 0; j < cityList.size(); j++) {
                if (cityList.get(j).getParent_id() == provinceList.get(i).getId()) {
                    cities.add(cityList.get(j));
                    cityNames.add(cityList.get(j).getName());
                }
            }
            cityNamesByProvince.add(cityNames);
            cityListsByProvince.add(cities);
        }
        // Finds the stored city and its province to show their joined names; the text is set
        // through runOnUiThread because this runs on the background thread, and if nothing matches
        // the area text is left unchanged.
        if (UserSession.getLoginResult(this).getStudentInfo().getCityId() != null) {
            for (int i = 0; i < cityList.size(); i++) {
                if (cityList.get(i).getId() == UserSession.getLoginResult(this).getStudentInfo().getCityId()) {
                    for (int j = 0; j < provinceList.size(); j++) {
                        final int provinceNum = j;
                        final int cityNum = i;
                        if (cityList.get(i).getParent_id() == provinceList.get(j).getId()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    areaTextView.setText(provinceList.get(provinceNum).getName() + cityList.get(cityNum).getName());
                                }
                            });
                        }
                    }
                }
            }
        }
        // Sent after all lists are built, also when parsing yielded nothing, in which case the
        // picker opens with empty lists.
        handler.sendEmptyMessage(2);
    }

    /**
     * 将城市的字符串解析成list集合
     * @param jsonData 全国城市信息的json
     */
    public ArrayList<CityBean> parseCities(String jsonData) {
        // Any exception, such as malformed or null input, is printed and the list built so far is
        // returned, so the result may be empty or partial instead of failing.
        ArrayList<CityBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonData);
            com.google.gson.Gson gson = new com.google.gson.Gson();
            for (int i = 0; i < array.length(); i++) {
                list.add(gson.fromJson(array.optJSONObject(i).toString(), CityBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 监听handler，主要目的在于获取city数据的线程完成后的回调
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The thread reference is never cleared, so the city data is loaded at most
                    // once for this activity instance.
                    if (dataThread == null) {
                        dataThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        dataThread.start();
                    }
                    break;
                case 2:
                    areaLoaded = true;
                    break;
            }
        }
    };

    /**
     * 弹出城市选项
     */
    private void showAreaPicker() {
        OptionsPickerView areaPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the province and options2 a city within that province; the
                // names are joined with no separator, e.g. "A" + "B" gives "AB". options3 is
                // unused because setPicker below gets only two levels.
                areaName = provinceList.get(options1).getName() + cityListsByProvince.get(options1).get(options2).getName();
                areaTextView.setText(areaName);
                areaChanged = true;
                cityId = cityListsByProvince.get(options1).get(options2).getId();
            }
        }).setTitleText(getResources().getString(R.string.city_choose))
                .setDividerColor(getResources().getColor(R.color.devide))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // The name lists come from the same loop as provinceList and cityListsByProvince, so
        // picker positions map directly onto them.
        areaPicker.setPicker(provinceNames, cityNamesByProvince);
        areaPicker.show();
    }


    @OnClick(R.id.layout_parent_data_area)
    void showAreaPickerView() {
        // Before the load thread finishes, a tap only shows a toast.
        if (areaLoaded) {
            showAreaPicker();
        } else {
            Toast.makeText(this, getResources().getString(R.string.data_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.text_toolbar_right)
    void submitParentData() {
        if (emailEditText.getText().toString() == null || emailEditText.getText().toString().length() <= 0) {
            if (phoneEditText.getText().toString() == null || phoneEditText.getText().toString().length() <= 0) {
                postUserInfo();
            } else {
                if (DeviceIdHelper.isValidPhoneNum(phoneEditText.getText().toString())) {
                    postUserInfo();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.please_input_correct_phonenum), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            if (DeviceIdHelper.isValidEmail(emailEditText.getText().toString())) {
                postUserInfo();
            } else {
                Toast.makeText(this, getResources().getString(R.string.please_input_correct_email), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 更新用户信息
     */
    private void postUserInfo() {
        // The signed text uses the same cityId, email and phone values as the body, plus OS
        // version, API name, a fixed "p:2", token and user id, with keys in sorted order; the app
        // version is passed as a separate second argument. Any change to the body fields must be
        // mirrored here.
        String sign = EncodeString.EncodeMD5("c:" + DeviceInfo.getOsVersion() + "cityId:" + cityId + "email:" + emailEditText.getText().toString() + "FuncTag:" + HTTP_REQUEST.CHANGE_USERINFO.getApiName() + "p:2" + "phoneNum:" + phoneEditText.getText().toString() + "token:" + UserSession.getLoginResult(this).getToken() + "userId:" + UserSession.getLoginResult(this).getUserId() + "v:", DeviceInfo.getAppVersion() + "");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", UserSession.getLoginResult(this).getUserId());
            jsonObject.put("token", UserSession.getLoginResult(this).getToken());
            jsonObject.put("cityId", cityId);
            jsonObject.put("email", emailEditText.getText().toString());
            jsonObject.put("phoneNum", phoneEditText.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.getInstance().postAsync(HTTP_REQUEST.CHANGE_USERINFO.getApiName(), jsonObject, sign, new ModelCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The callback result is cast straight to UserInfoGsonBean.
                handleUserInfo((UserInfoGsonBean) o);
            }

            public void handleUserInfo(UserInfoGsonBean userInfoGsonBean) {
                // The session is saved and the screen closed only when the tag code ends with
                // "00000000" and user info is present; any other response does nothing and shows
                // no message.
                if (userInfoGsonBean.getTagCode().endsWith("00000000")) {
                    if (userInfoGsonBean.getUserInfo() != null) {
                        LoginResultVO loginResultVO = userInfoGsonBean.getUserInfo();
                        // The stored city string is set from areaName, the picker text on this
                        // screen, rather than kept as returned.
                        loginResultVO.setCityString(areaName);
                        UserSession.saveLoginResult(ParentDataActivity.this, loginResultVO);
                        ParentDataActivity.this.finish();
                    }
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(ParentDataActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Call call, Exception e) {
                // Errors and failures both show the same network toast and leave the activity
                // open.
                Toast.makeText(ParentDataActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
