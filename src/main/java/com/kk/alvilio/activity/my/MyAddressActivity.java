/*
 * Edits the user's delivery address: receiver, phone, a province-and-city choice and the street.
 * initData fills the fields from the cached student info and starts a worker thread that parses
 * the bundled city list. That thread builds four parallel lists indexed by province, then posts
 * the saved city's name and the loaded flag to the main thread. The picker reads those lists and
 * records only the chosen city id, which submitParentData sends with the text fields. A reply with
 * the expected tag code and user info replaces the cached profile and closes the screen.
 */
package com.kk.alvilio.activity.my;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpCode;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.model.bean.CityBean;
import com.kk.alvilio.util.AssetReader;
import com.kk.alvilio.util.DeviceIdHelper;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.ForkEditText;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.bean.UserInfoGsonBean;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * 收货地址: receiver, phone, area (province and city from assets/city.json) and street address,
 * saved with the profile call (CHANGE_USERINFO) and kept in CommCache. The e-mail is sent unchanged.
 */
public class MyAddressActivity extends BaseActivity {

    ForkEditText addressEditText;
    RelativeLayout areaLayout;
    TextView areaTextView;
    TextView backView;
    TextView centerView;
    ForkEditText nameEditText;
    ForkEditText phoneEditText;
    TextView rightView;
    ForkEditText signeeEditText;
    RelativeLayout toolbarLayout;

    /**
     * Provinces in file order. Index i here matches index i in provinceNames, cityListsByProvince
     * and cityNamesByProvince, and the picker's option indices rely on that.
     */
    private final ArrayList<CityBean> provinceList = new ArrayList<>();
    private final ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * For each province, its cities in file order. A list is added for every province even when it
     * has no cities, which keeps the indices aligned.
     */
    private final ArrayList<ArrayList<CityBean>> cityListsByProvince = new ArrayList<>();
    private final ArrayList<ArrayList<String>> cityNamesByProvince = new ArrayList<>();
    /**
     * Set once the city lists are built; the picker waits for it.
     */
    private boolean areaLoaded = false;
    /**
     * The chosen city id; 0 means no city, and submitParentData rejects it. It is seeded from the
     * cached profile and replaced by each picker choice.
     */
    private int cityId = 0;

    public MyAddressActivity() {
        super(R.layout.activity_my_address);
    }

    @Override
    protected void initViews() {
        backView.setVisibility(View.VISIBLE);
        centerView.setText(ResourceUtil.getString(R.string.my_address));
        rightView.setText(ResourceUtil.getString(R.string.submit));
        rightView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        UserInfoBean.StudentInfo studentInfo = CommCache.getInstance().getUserInfo().getStudentInfo();
        if (studentInfo != null) {
            signeeEditText.setText(studentInfo.getCnsignee());
            phoneEditText.setText(studentInfo.getPhoneNum());
            addressEditText.setText(studentInfo.getDetailedAddress());
            // Only the id is restored here; its display name is found later by the city scan.
            cityId = studentInfo.getCityId();
        }
        // Parsing the asset runs off the main thread, and the picker does not read the lists until
        // areaLoaded is set on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadCityData();
            }
        }).start();
    }

    /**
     * Builds the province and city lists (city_type 2 with parent 1 are provinces, city_type 3
     * cities) and shows the saved city's area name.
     */
    private void loadCityData() {
        // Cities are gathered first and matched to provinces afterwards, so their position in the
        // file relative to the provinces does not matter.
        ArrayList<CityBean> cityList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(new AssetReader().readAsset(this, "city.json"));
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                CityBean bean = gson.fromJson(array.optJSONObject(i).toString(), CityBean.class);
                // Only type-2 entries whose parent is 1 become provinces, and only type-3 entries
                // become cities; entries that match neither test are skipped.
                if (bean.getCity_type() == 2 && bean.getParent_id() == 1) {
                    provinceList.add(bean);
                    provinceNames.add(bean.getName());
                } else if (bean.getCity_type() == 3) {
                    cityList.add(bean);
                }
            }
        } catch (Exception e) {
            // A parse failure keeps whatever was read before it; the lists are still built from
            // that part and the data is still marked loaded.
            e.printStackTrace();
        }
        String area = "";
        // Every city is checked against every province, so the cost is the number of provinces
        // times the number of cities.
        for (CityBean province : provinceList) {
            ArrayList<CityBean> cities = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            for (CityBean city : cityList) {
                if (city.getParent_id() == province.getId()) {
                    cities.add(city);
                    names.add(city.getName());
                    if (city.getId() == cityId) {
                        // The label is the province name followed by the city name with no
                        // separator: province "A" and city "B" give "AB". If the saved id matches
                        // no city, the label stays empty.
                        area = province.getName() + city.getName();
                    }
                }
            }
            cityListsByProvince.add(cities);
            cityNamesByProvince.add(names);
        }
        final String areaName = area;
        // Views may only be touched on the main thread, so the label and the flag are posted there
        // together.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                areaTextView.setText(areaName);
                areaLoaded = true;
            }
        });
    }

    void showAreaPickerView() {
        // Until loading ends, the picker will not open and shows a data error toast instead.
        if (!areaLoaded) {
            Util.showToast(ResourceUtil.getString(R.string.data_wrong));
            return;
        }
        OptionsPickerView areaPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the province and options2 the city within it, matching how the
                // lists were built; options3 is not used because only two columns are set.
                CityBean city = cityListsByProvince.get(options1).get(options2);
                areaTextView.setText(provinceList.get(options1).getName() + city.getName());
                cityId = city.getId();
            }
        }).setTitleText(ResourceUtil.getString(R.string.city_choose))
                .setDividerColor(ResourceUtil.getColor(R.color.devide))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // A two-level picker: the second column shows the city names of the province chosen in the
        // first.
        areaPicker.setPicker(provinceNames, cityNamesByProvince);
        areaPicker.show();
    }

    void submitParentData() {
        String signee = signeeEditText.getText().toString().trim();
        String phone = phoneEditText.getText().toString().trim();
        String address = addressEditText.getText().toString().trim();
        // The receiver, the street and a city are required; the phone is checked separately below.
        if (TextUtils.isEmpty(signee) || TextUtils.isEmpty(address) || cityId == 0) {
            Util.showToast(ResourceUtil.getString(R.string.address_incomplete));
            return;
        }
        if (!DeviceIdHelper.isValidPhoneNum(phone)) {
            Util.showToast(ResourceUtil.getString(R.string.please_input_correct_phonenum));
            return;
        }
        // The cached e-mail is sent along with the new address fields in the same profile request.
        String email = CommCache.getInstance().getUserInfo().getEmail();
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.changeUserInfo2(this, cityId, email, phone, address, signee),
                new ModelCallBack<UserInfoGsonBean>() {
                    @Override
                    public void onSuccess(UserInfoGsonBean bean) {
                        // Success needs both the expected tag code and a user info object; the
                        // returned info then replaces the cached profile.
                        if ("00000000".equals(bean.getTagCode()) && bean.getUserInfo() != null) {
                            CommCache.saveUserInfo(MyAddressActivity.this, bean.getUserInfo());
                            Util.showToast(ResourceUtil.getString(R.string.address_saved));
                            finish();
                        } else if (HttpCode.PHONE_HAS_REGISTER.equals(bean.getTagCode())) {
                            Util.showToast(ResourceUtil.getString(R.string.phone_already_binded));
                        } else {
                            Util.showToast(ResourceUtil.getString(R.string.request_error));
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Both failure paths leave the screen open with its input intact.
                        Util.showToast(ResourceUtil.getString(R.string.net_not_work));
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Util.showToast(ResourceUtil.getString(R.string.net_not_work));
                    }
                });
    }

    void finishActivity() {
        finish();
    }
}
