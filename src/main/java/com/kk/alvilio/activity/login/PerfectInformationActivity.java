/*
 * Collects a name and birth date after sign-up and posts them to the server as a user-info change.
 * The picker built in initViews stores the chosen date in birthDate and shows it in the birth
 * field. The submit handler reads that date and the name, builds a signed JSON request with the
 * session token and user id, and on a matching tag code saves the returned user and opens
 * MainActivity. A second button goes straight to MainActivity.
 */
package com.kk.alvilio.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.common.DeviceInfo;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.helper.ValueCallback;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.UserInfoGsonBean;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.alvilio.view.BirthdayPickerDialog;
import com.kk.alvilio.view.ForkEditText;
import com.kk.alvilio.view.WaveView;
import com.kk.utils.DateUtils;
import com.kk.utils.StatusBarUtils;
import com.galmeto.engine.utils.EncodeString;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectInformationActivity extends BaseActivity {

	@Bind(R.id.edittext_perfect_information_name)
	ForkEditText nameEditText;
	@Bind(R.id.edittext_perfect_information_birth)
	TextView birthEditText;
	@Bind(R.id.layout_perfect_information_receive)
	RelativeLayout receiveLayout;
	@Bind(R.id.text_perfect_information_say_again)
	TextView sayAgainTextView;
	@Bind(R.id.text_toolbar_center)
	TextView centerView;
	@Bind(R.id.text_toolbar_back)
	TextView backView;
	// The fields below are set by PerfectInformationActivity_ViewBinding only.
	WaveView waveView;
	TextView okTextView;
	RelativeLayout containerLayout;

	/**
	 * Null until a date is picked. receivePerfectInformation uses null to decide whether to open
	 * the picker instead of submitting.
	 */
	private Date birthDate;

	private BirthdayPickerDialog datePicker;

	public PerfectInformationActivity() {
		super(R.layout.activity_perfect_information);
	}

	@Override
	protected void initTitle() {
		StatusBarUtils.setStatusBar(this);
		centerView.setText(getResources().getString(R.string.perfect_information));
		backView.setVisibility(View.VISIBLE);
	}

	@OnClick({ R.id.text_toolbar_back })
	void finishActivity() {
		finish();
	}

	@Override
	protected void initViews() {
		// The casts below expect exactly three boxed Integers in the order year, month, day. Fewer
		// values, or values of another type, throw.
		datePicker = new BirthdayPickerDialog(this, new ValueCallback() {
			@Override
			public void onDatePicked(Object... values) {
				int year = (int) values[0];
				int month = (int) values[1];
				int day = (int) values[2];
				birthDate = DateUtils.toDate(year, month, day);
				String birth = DateUtils.formatDate(birthDate);
				birthEditText.setText(birth);
			}
		});
		datePicker.setDialogTitle(getResources().getString(R.string.child_birth));
	}

	@Override
	protected void initExtra() {
		// Waits 100 ms before asking for the soft keyboard on the name field, then cancels the
		// timer so its thread ends after this one run.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) nameEditText.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(nameEditText, 0);
				timer.cancel();

			}
		}, 100);
	}

	@OnClick(R.id.edittext_perfect_information_birth)
	void showDateDialog() {
		datePicker.show();
	}

	@OnClick(R.id.layout_perfect_information_receive)
	void receivePerfectInformation() {
		// Without a birth date nothing is sent. The picker opens so one can be chosen, and the
		// next tap submits.
		if (birthDate == null) {
			datePicker.show();
			return;
		}
		// Joins key:value pairs without separators, using the same birthday millis, name, token
		// and user id that go into the JSON body below. The app version is the second EncodeMD5
		// argument. Example: millis 1500000000000 starts the string with birthday:1500000000000c:
		// followed by the OS version.
		String encodeString = "birthday:" + birthDate.getTime() + "c:" + DeviceInfo.instance.getOsVersion() + "cnUserName:"
				+ nameEditText.getText().toString() + "FuncTag:"
				+ HTTP_REQUEST.CHANGE_USERINFO.getApiName() + "p:" + 2 + "token:"
				+ UserSession.getUser(this).getToken() + "userId:" + UserSession.getUser(this).getUserId()
				+ "v:" + "";
		String sign = EncodeString.EncodeMD5(encodeString, DeviceInfo.instance.getAppVersion() + "");
		JSONObject jsonObject = new JSONObject();
		// A JSONException is only printed, so a failed put leaves that key out and the request is
		// still sent.
		try {
			jsonObject.put("token", UserSession.getUser(this).getToken());
			jsonObject.put("birthday", birthDate.getTime());
			jsonObject.put("cnUserName", nameEditText.getText().toString());
			jsonObject.put("userId", UserSession.getUser(this).getUserId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		OkHttpUtils.getInstance();
		OkHttpUtils.postAsync(HTTP_REQUEST.CHANGE_USERINFO.getApiName(), jsonObject, sign,
				new ModelCallBack() {
					@Override
					public void onSuccess(Object o) {
						handleUserInfoResult((UserInfoGsonBean) o);
					}

					@Override
					public void onFailure() {
						Toast.makeText(PerfectInformationActivity.this,
								getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(Call call, Exception error) {
						Toast.makeText(PerfectInformationActivity.this,
								getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
					}

					// Tag code 00000000 is compared exactly. 10010103 and every other code only
					// show a toast and keep this screen. The user is saved only when the response
					// carries one, but MainActivity opens either way.
					public void handleUserInfoResult(UserInfoGsonBean bean) {
						if (bean.getTagCode().equals("00000000")) {
							Toast.makeText(PerfectInformationActivity.this,
									getResources().getString(R.string.receive_class), Toast.LENGTH_SHORT).show();
							if (bean.getUserInfo() != null) {
								LoginResultVO vo = bean.getUserInfo();
								UserSession.saveUser(PerfectInformationActivity.this, vo);
							}
							Intent intent = new Intent(PerfectInformationActivity.this, com.kk.alvilio.activity.MainActivity.class);
							startActivity(intent);
						} else if (bean.getTagCode().equals("10010103")) {
							Toast.makeText(PerfectInformationActivity.this,
									getResources().getString(R.string.account_has_exited), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(PerfectInformationActivity.this,
									getResources().getString(R.string.pwd_not_ok), Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	/**
	 * Leaves without sending anything. The picked date and typed name are not kept.
	 */
	@OnClick({ R.id.text_perfect_information_say_again })
	void sayAgain() {
		startActivity(new Intent(this, com.kk.alvilio.activity.MainActivity.class));
	}
}
