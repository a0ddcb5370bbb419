/*
 * A full-screen chat dialog for a group class that fetches chat room credentials over HTTP,
 * connects to a RongCloud chat room and shows its messages in a RecyclerView, with a paged emoji
 * keyboard under the input box. The constructor inflates the layout, binds the views, starts the
 * room-info request and registers msgHandler with RongImKit; the HTTP success path then calls
 * connectRongRoom, which connects, joins the room and fetches history. Incoming events reach
 * handleMessage through msgHandler, and every callback from the chat library posts its view
 * changes through that same handler. The owner must call destroy to unregister the handler and
 * leave the room.
 */
package com.kk.alvilio.activity.classroom.groupclass;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.EmoManager;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.SoftKeyboardUtil;
import com.kk.alvilio.utils.ThreadUtils;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.RongChatRoomInfo;
import com.alvilio.baselibs.model.vo.GetPublicLessonDetailsVO;
import com.alvilio.baselibs.views.BaseDialog;
import com.alvilio.rongimlib.RongImKit;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the Handler.Callback for msgHandler. Chat events and the history result are applied to
 * the adapter in handleMessage, or in runnables posted to that handler.
 */
public class ClassChatDialog extends BaseDialog implements Handler.Callback {
	ViewPager emoViewpager;
	TextView tvSend;
	TextView imErrorTxt;
	ProgressBar imLoading;
	RelativeLayout layoutEmoji;
	RecyclerView recycleView;
	ImageView imgEmoji;
	EditText etInput;
	RelativeLayout layoutBottom;
	ViewGroup idxLayout;
	/**
	 * Held for inflation, resources and keyboard calls; it is cast to Activity in onCreate, so it
	 * must be an Activity.
	 */
	private Context context;

	private int periodId;
	private int teacherId;
	private String teacherName;
	/**
	 * When true, the input and emoji button are disabled and the flag is also passed to the
	 * room-info request URL.
	 */
	private boolean isAudit;

	/**
	 * Set only by a successful room-info response; connectRongRoom returns early while it is null.
	 */
	private RongChatRoomInfo rongChatRoomInfo;

	private ClassChatAdapter classChatAdapter;

	/**
	 * Tracks the last reported keyboard visibility, so emoClick and the list touch listener know
	 * whether to close the keyboard or hide the emoji panel.
	 */
	private boolean softKeybardEnable;
	private boolean emoEnable;
	/**
	 * Becomes true once the history fetch ends, whether it succeeds or fails. Until then
	 * handleMessage drops every incoming event.
	 */
	private boolean hasGetHistoryMsg;

	/**
	 * Holds the last positive keyboard height reported; reports of zero or less leave it
	 * unchanged.
	 */
	private int softKeybardHeight;
	private int screenH;

	private EmoPagerAdapter emoPagerAdapter;

	/**
	 * Passed on to the chat adapter when that adapter is created, or straight away if it already
	 * exists.
	 */
	private List<GetPublicLessonDetailsVO.StudentInfoListBean> studentInfoListBeanList = new ArrayList<>();

	public ClassChatDialog(@NonNull final Context context, int periodId, int teacherId, String teacherName, boolean isAudit) {
		super(context, R.style.transparentFullDialogTheme);
		this.context = context;
		this.periodId = periodId;
		this.teacherId = teacherId;
		this.teacherName = teacherName;
		this.isAudit = isAudit;
		// Screen height in pixels, the base for the emoji panel height: 140 * screenH / 376, for
		// example 280 px on a 752 px screen.
		this.screenH = context.getResources().getDisplayMetrics().heightPixels;
		setContentView(R.layout.view_chat);
		init();
		// The HTTP request starts as soon as the dialog is built, so the adapter and connection
		// may be set up before the dialog is ever shown.
		requestRoominfo();
		// msgHandler is a field initializer, so it already exists here even though it is declared
		// at the end of the class.
		RongImKit.addEventHandler(msgHandler);
	}

	/**
	 * Replaces the reference held by this dialog; the adapter is updated only if it has already
	 * been created by a room-info response.
	 */
	public void setStudentInfoListBeanList(List<GetPublicLessonDetailsVO.StudentInfoListBean> studentInfoListBeanList) {
		this.studentInfoListBeanList = studentInfoListBeanList;
		Log.d("studentInfoListBeanList " + studentInfoListBeanList);
		if (this.classChatAdapter != null)
			this.classChatAdapter.setStudentInfoListBeanList(studentInfoListBeanList);
	}

	/**
	 * Runs on each show and puts the window into fullscreen immersive mode, hiding the status and
	 * navigation bars.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		final Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				//沉浸模式
				| View.SYSTEM_UI_FLAG_IMMERSIVE
				//隐藏导航栏
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				//隐藏状态栏
				| View.SYSTEM_UI_FLAG_FULLSCREEN;
		window.getDecorView().setSystemUiVisibility(uiOptions);
	}

	/**
	 * Sizes the window to fill the screen, binds click handlers, and moves the bottom input bar
	 * above the soft keyboard by changing its margin. The window's own adjust mode is set to
	 * nothing, so this listener is the only thing that moves the bar.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Window window = getWindow();
		final WindowManager.LayoutParams layoutParams = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.x = 0;
		layoutParams.y = 0;
		window.setAttributes(layoutParams);
		window.setWindowAnimations(R.style.class_chat_dialog);
		ButterKnife.bind(this);

		// Reports of the keyboard's height and visibility arrive here; the layout is touched only
		// when one of them actually changed.
		SoftKeyboardUtil.observeSoftKeyboard((Activity) context, new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
			@Override
			public void onSoftKeyBoardChange(int softKeybardHeight1, boolean visible) {
				Log.d("onSoftKeyBoardChange:" + softKeybardHeight1 + " , " + visible);
				boolean changed = false;
				// A zero or negative height does not overwrite the remembered one, so a hide
				// report keeps the last real keyboard height for the next show.
				if (softKeybardHeight != softKeybardHeight1 && softKeybardHeight1 > 0) {
					softKeybardHeight = softKeybardHeight1;
					changed = true;
				}
				if (softKeybardEnable != visible) {
					softKeybardEnable = visible;
					changed = true;
				}
				if (!changed) {
					return;
				}
				Log.d("has change");
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutBottom.getLayoutParams();
				if (visible) {
					if (layoutParams.bottomMargin != softKeybardHeight) {
						// When the emoji panel is open, its height is taken off the margin because
						// the panel already occupies that space. Example: keyboard 600 px, screen
						// 752 px, so 600 - 280 = 320 px.
						layoutParams.bottomMargin = softKeybardHeight - (emoEnable ? 140 * screenH / 376 : 0);
						layoutBottom.setLayoutParams(layoutParams);
					}
				} else {
					if (layoutParams.bottomMargin != 0) {
						layoutParams.bottomMargin = 0;
						layoutBottom.setLayoutParams(layoutParams);
					}
				}
				// Each layout change also scrolls to the newest message, so resizing does not hide
				// the end of the list.
				movetoLastMsg();
			}
		});

		// Closing the dialog also collapses the emoji panel, so it reopens with the panel closed.
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				hideEmo();
			}
		});
		// Keeps the keyboard hidden when the window opens and stops the system from resizing or
		// panning the window for it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	}

	/**
	 * Must be called by the owner when done with the dialog; it does not dismiss it. Pending posts
	 * are cleared first, so delayed scrolls and view updates do not run afterward.
	 */
	public void destroy() {
		msgHandler.removeCallbacksAndMessages(null);
		RongImKit.removeEventHandler(msgHandler);
		RongImKit.quitChatRoom(new RongIMClient.OperationCallback() {
			@Override
			public void onSuccess() {
				Log.d("quitChatRoom onSuccess");
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				Log.d("quitChatRoom onError:" + errorCode);
			}
		});
	}

	/**
	 * Sends whatever is typed; sendText ignores empty input.
	 */
	@OnClick(R.id.tv_send)
	void sendClick() {
		final String text = etInput.getText().toString();
		sendText(text);
	}

	/**
	 * A tap outside the chat content closes the keyboard and then dismisses the dialog.
	 */
	@OnClick(R.id.outside_layout)
	void outsideClick() {
		Util.closeSoftKeyboard(context, etInput);
		dismiss();
	}

	@OnClick(R.id.content_layout)
	void contentClick() {
		Util.closeSoftKeyboard(context, etInput);
	}

	/**
	 * With the keyboard up, the button swaps the keyboard for the emoji panel; otherwise it
	 * toggles the panel.
	 */
	@OnClick(R.id.img_emoji)
	void emoClick() {
		if (softKeybardEnable) {
			Util.closeSoftKeyboard(context, etInput);
			showEmo();
		} else {
			if (emoEnable) {
				hideEmo();
			} else {
				showEmo();
			}
		}
	}

	/**
	 * Opens the panel by giving it a fixed height taken from the screen height; it does nothing if
	 * the panel is already open.
	 */
	private void showEmo() {
		if (!emoEnable) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutEmoji.getLayoutParams();
			layoutParams.height = 140 * screenH / 376;
			emoEnable = true;
			layoutEmoji.setLayoutParams(layoutParams);
			movetoLastMsg();
		}
	}

	/**
	 * Collapses the panel to zero height; it does nothing if the panel is already closed.
	 */
	private void hideEmo() {
		if (emoEnable) {
			final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutEmoji.getLayoutParams();
			layoutParams.height = 0;
			emoEnable = false;
			layoutEmoji.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Looks the views up by id, wires the emoji pager, its page dots, the input listeners and the
	 * list, and sets up the retry link shown on connection errors.
	 */
	private void init() {
		emoViewpager = (ViewPager) findViewById(R.id.emo_viewpager);
		tvSend = (TextView) findViewById(R.id.tv_send);
		imErrorTxt = (TextView) findViewById(R.id.im_error_connect);
		imLoading = (ProgressBar) findViewById(R.id.im_loading);
		layoutEmoji = (RelativeLayout) findViewById(R.id.layout_emoji);
		recycleView = (RecyclerView) findViewById(R.id.recycle_view);
		imgEmoji = (ImageView) findViewById(R.id.img_emoji);
		etInput = (EditText) findViewById(R.id.et_input);
		layoutBottom = (RelativeLayout) findViewById(R.id.layout_bottom);
		idxLayout = (ViewGroup) findViewById(R.id.idx_layout);
		// Audit users can read the chat but cannot type or open emojis.
		etInput.setEnabled(!isAudit);
		imgEmoji.setEnabled(!isAudit);
		etInput.setInputType(EditorInfo.TYPE_CLASS_TEXT);
		emoViewpager.setAdapter(emoPagerAdapter = new EmoPagerAdapter(context));
		// One dot per emoji page; only the first starts in the selected style.
		for (int i = 0; i < emoViewpager.getAdapter().getCount(); ++i) {
			idxLayout.addView(addIdxView(i != 0));
		}
		emoViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Remembers the selected page, so the next selection can restore the old dot to the
			// unselected drawable.
			int pageIdx = 0;

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				final ImageView oldIdx = (ImageView) idxLayout.getChildAt(pageIdx);
				if (oldIdx != null) {
					oldIdx.setImageResource(R.drawable.bg_2f505d_circle);
				}
				final ImageView curIdx = (ImageView) idxLayout.getChildAt(position);
				if (curIdx != null) {
					curIdx.setImageResource(R.drawable.bg_527a8e_circle);
				}
				pageIdx = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// The keyboard's action key is shown as send, and both send and done trigger sendText.
		etInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEND);
		etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
					final String text = etInput.getText().toString();
					sendText(text);
					return true;
				}
				return false;
			}
		});
		etInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The send button is enabled only while the input holds at least one character.
				tvSend.setEnabled(etInput.getText().toString().length() > 0);
			}
		});
		// Touching the message list closes the keyboard or, if it is already closed, the emoji
		// panel. Returning false still lets the list scroll.
		recycleView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (softKeybardEnable) {
					Util.closeSoftKeyboard(context, etInput);
				} else if (emoEnable) {
					hideEmo();
				}
				return false;
			}
		});
		final LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recycleView.setLayoutManager(manager);

		// The adapter needs the user id from the room info, so it is built here only if that info
		// already exists; otherwise requestRoominfo builds it.
		if (rongChatRoomInfo != null && classChatAdapter == null) {
			classChatAdapter = new ClassChatAdapter(context, rongChatRoomInfo.getData().getImUserId(), teacherId, teacherName);
			classChatAdapter.setStudentInfoListBeanList(studentInfoListBeanList);
			recycleView.setAdapter(classChatAdapter);
		}
		// Characters from index 7 to the end of the retry text are underlined and colored to mark
		// the tappable part.
		final SpannableString spannableString = new SpannableString(context.getString(R.string.classroom_im_error_retry));
		spannableString.setSpan(new UnderlineSpan(), 7, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF713F")), 7, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		imErrorTxt.setText(spannableString);
		// A retry switches to the loading state and repeats the whole flow, from the HTTP request
		// through connect and join.
		imErrorTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("OnClickListener");
				layoutBottom.setVisibility(View.GONE);
				imLoading.setVisibility(View.VISIBLE);
				imErrorTxt.setVisibility(View.GONE);
				requestRoominfo();
			}
		});

	}

	/**
	 * Empty text is ignored. Otherwise the input is cleared before sending, and the message itself
	 * reaches the list only through msgHandler events.
	 */
	private void sendText(String text) {
		Log.d("send:" + text);
		if (TextUtils.isEmpty(text)) {
			return;
		}
		etInput.setText(null);
		RongImKit.sendChat(text);
	}

	/**
	 * Fetches the token, user id and room id for this period. Only a response whose code equals
	 * the expected success string continues to connectRongRoom; every other result shows a toast
	 * and the error state.
	 */
	private void requestRoominfo() {
		Log.d("requestRoominfo");
		final String rongChatRoomInfoUrl = HttpRequestFormer.getRongChatRoomInfo(periodId, isAudit);
		OkHttpUtils.getInstance().postRequest(rongChatRoomInfoUrl, new ModelCallBack<RongChatRoomInfo>() {
			@Override
			public void onSuccess(RongChatRoomInfo rongChatRoomInfo) {
				// The adapter is created only once, on the first good response, so retries keep
				// the existing messages.
				if (rongChatRoomInfo != null && TextUtils.equals("00000000", rongChatRoomInfo.getCode())) {
					ClassChatDialog.this.rongChatRoomInfo = rongChatRoomInfo;
					if (classChatAdapter == null && recycleView != null) {
						classChatAdapter = new ClassChatAdapter(context, ClassChatDialog.this.rongChatRoomInfo.getData().getImUserId(), teacherId, teacherName);
						classChatAdapter.setStudentInfoListBeanList(studentInfoListBeanList);
						recycleView.setAdapter(classChatAdapter);
					}
					connectRongRoom();
				} else {
					// One specific response code shows the rong_error_class_ended toast instead of
					// the generic network toast; both show the same error view.
					if (rongChatRoomInfo != null && "403020002".equals(rongChatRoomInfo.getCode())) {
						Util.showToast(R.string.rong_error_class_ended);
						layoutBottom.setVisibility(View.GONE);
						imLoading.setVisibility(View.GONE);
						imErrorTxt.setVisibility(View.VISIBLE);
					} else {
						Util.showToast(R.string.net_not_work);
						layoutBottom.setVisibility(View.GONE);
						imLoading.setVisibility(View.GONE);
						imErrorTxt.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onFailure() {
				Util.showToast(ResourceUtil.getString(R.string.net_not_work));
				layoutBottom.setVisibility(View.GONE);
				imLoading.setVisibility(View.GONE);
				imErrorTxt.setVisibility(View.VISIBLE);
			}

			@Override
			public void onError(Call call, Exception e) {
				Util.showToast(ResourceUtil.getString(R.string.net_not_work));
				layoutBottom.setVisibility(View.GONE);
				imLoading.setVisibility(View.GONE);
				imErrorTxt.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Registers a connection status listener and then connects with the token from the room info.
	 * On success it sets the current user and joins the room, and after the join it fetches
	 * history.
	 */
	private void connectRongRoom() {
		if (rongChatRoomInfo == null)
			return;
		Log.d("connectRongRoom");
		// Each status maps to one of three view states: loading, error with retry, or the input
		// bar. Statuses not listed leave the views as they are.
		RongImKit.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
			@Override
			public void onChanged(ConnectionStatus connectionStatus) {
				Log.d("RongImKit ConnectionStatusListener " + connectionStatus.toString());
				switch (connectionStatus) {
					case CONNECTING:
						// Status callbacks may arrive on a library thread, so the view changes are
						// posted to msgHandler.
						msgHandler.post(new Runnable() {
							@Override
							public void run() {
								layoutBottom.setVisibility(View.GONE);
								imLoading.setVisibility(View.VISIBLE);
								imErrorTxt.setVisibility(View.GONE);
							}
						});
						break;
					case NETWORK_UNAVAILABLE:
					case DISCONNECTED:
					case KICKED_OFFLINE_BY_OTHER_CLIENT:
					case SERVER_INVALID:
					case TOKEN_INCORRECT:
						msgHandler.post(new Runnable() {
							@Override
							public void run() {
								layoutBottom.setVisibility(View.GONE);
								imLoading.setVisibility(View.GONE);
								imErrorTxt.setVisibility(View.VISIBLE);
							}
						});
						break;
					case CONNECTED:
						msgHandler.post(new Runnable() {
							@Override
							public void run() {
								layoutBottom.setVisibility(View.VISIBLE);
								imLoading.setVisibility(View.GONE);
								imErrorTxt.setVisibility(View.GONE);
							}
						});
						break;
				}

			}
		});
		RongImKit.connect(rongChatRoomInfo.getData().getImToken(), new RongIMClient.ConnectCallback() {
			@Override
			public void onTokenIncorrect() {
				Log.d("RongImKit onTokenIncorrect");
				msgHandler.post(new Runnable() {
					@Override
					public void run() {
						layoutBottom.setVisibility(View.GONE);
						imErrorTxt.setVisibility(View.VISIBLE);
						imLoading.setVisibility(View.GONE);
					}
				});
			}

			@Override
			public void onSuccess(String s) {
				Log.d("RongImKit onSuccess:" + s);
				// The display name comes from the cached student profile, paired with the chat
				// user id from the room info.
				RongImKit.setCurrentUser(new UserInfo(rongChatRoomInfo.getData().getImUserId(), CommCache.getUserInfo().getStudentInfo().getCnNickname(), null));
				RongImKit.joinChatRoom(rongChatRoomInfo.getData().getChatRoomId(), new RongIMClient.OperationCallback() {
					@Override
					public void onSuccess() {
						Log.d("joinChatRoom onSuccess");
						msgHandler.post(new Runnable() {
							@Override
							public void run() {
								layoutBottom.setVisibility(View.VISIBLE);
								imErrorTxt.setVisibility(View.GONE);
								imLoading.setVisibility(View.GONE);
							}
						});

						// History is fetched 800 ms after the room is joined. Live messages are
						// ignored until that fetch completes.
						ThreadUtils.schedule(new Runnable() {
							@Override
							public void run() {
						RongImKit.getHistory(rongChatRoomInfo.getData().getChatRoomId(), new RongIMClient.ResultCallback<List<Message>>() {
							@Override
							public void onSuccess(List<Message> messages) {
								Log.d("getHistory onSuccess  " + messages);
										hasGetHistoryMsg = true;
										if (messages != null) {
											Log.d("ThreadUtils excute getHistory " + messages.size());
											msgHandler.post(new Runnable() {
												@Override
												public void run() {
													// Runs on the handler thread, so the history is
													// added to the adapter before any later live message
													// handled there.
													classChatAdapter.appendHistory(messages);
													movetoLastMsg();
												}
											});

										} else {
											Log.d("ThreadUtils excute getHistory null");

								}
							}

							@Override
							public void onError(RongIMClient.ErrorCode errorCode) {
								Log.d("getHistory onError  " + errorCode);
								// An error also ends the wait, so live messages are accepted even
								// when history could not be loaded.
								hasGetHistoryMsg = true;
							}
						});
							}
						}, 800);
					}

					@Override
					public void onError(RongIMClient.ErrorCode errorCode) {
						Log.d("onError " + errorCode.toString());
						msgHandler.post(new Runnable() {
							@Override
							public void run() {
								layoutBottom.setVisibility(View.GONE);
								imErrorTxt.setVisibility(View.VISIBLE);
								imLoading.setVisibility(View.GONE);
							}
						});
					}
				});
			}

			@Override
			public void onError(RongIMClient.ErrorCode errorCode) {
				Log.d("RongImKit " + errorCode.toString());
				msgHandler.post(new Runnable() {
					@Override
					public void run() {
						layoutBottom.setVisibility(View.GONE);
						imErrorTxt.setVisibility(View.VISIBLE);
						imLoading.setVisibility(View.GONE);
					}
				});
			}
		});
	}

	/**
	 * Builds one page dot sized by percent: full parent height, square. Every dot except the first
	 * gets a left margin as a fraction of the parent width, and the first starts selected.
	 */
	private View addIdxView(boolean addMargin) {
		final ImageView imgIdx = new ImageView(context);
		imgIdx.setImageResource(!addMargin ? R.drawable.bg_527a8e_circle : R.drawable.bg_2f505d_circle);
		PercentRelativeLayout.LayoutParams layoutParams = new PercentRelativeLayout.LayoutParams(0, 0);
		layoutParams.getPercentLayoutInfo().heightPercent = 1f;
		layoutParams.getPercentLayoutInfo().aspectRatio = 1f;
		if (addMargin) {
			layoutParams.getPercentLayoutInfo().leftMarginPercent = .0497512438f;
		}
		imgIdx.setLayoutParams(layoutParams);
		return imgIdx;
	}

	/**
	 * The scroll is posted with a 100 ms delay rather than run at once. If the adapter does not
	 * exist by the time the post runs, nothing scrolls.
	 */
	private void movetoLastMsg() {
		msgHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (classChatAdapter == null) {
					return;
				}
				recycleView.scrollToPosition(classChatAdapter.getItemCount() - 1);
			}
		}, 100);
	}

	/**
	 * Fills one emoji page grid with a fixed 15 cells: emojis in cells 0 to 13 and a delete key in
	 * cell 14.
	 */
	class PageGridAdapter extends BaseAdapter {
		private String[] emos = new String[0];
		private Context context;

		public PageGridAdapter(Context context, String[] emos) {
			this.context = context;
			this.emos = emos;
		}

		@Override
		public int getCount() {
			// Always 15, even on a short last page; cells beyond the page's emoji array get null
			// from getItem.
			return 15;
		}

		@Override
		public String getItem(int position) {
			if (position < 0 || position >= emos.length) {
				return null;
			}
			return emos[position];
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			View v;
			if (convertView == null) {
				holder = new Holder(LayoutInflater.from(context).inflate(R.layout.view_chat_page_item, null));
				v = holder.getView();
				v.setTag(holder);
				// Cells scale with screen height and keep a 38:33 width-to-height ratio; for
				// example a 752 px screen gives 66 px high and 76 px wide.
				final int emoH = 33 * context.getResources().getDisplayMetrics().heightPixels / 376;
				final int emoW = emoH * 38 / 33;
				RelativeLayout.LayoutParams layoutParams;
				if (v.getLayoutParams() == null) {
					layoutParams = new RelativeLayout.LayoutParams(emoW, emoH);
				} else {
					layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
					layoutParams.width = emoW;
					layoutParams.height = emoH;
				}
				v.setLayoutParams(layoutParams);
			} else {
				v = convertView;
				holder = (Holder) v.getTag();
			}
			holder.apply(position);
			return v;
		}

		/**
		 * Caches a cell's views. A cell shows either an emoji that appends to the input when
		 * tapped, or the delete key.
		 */
		class Holder {
			View view;
			TextView emoTxt;
			View emoLayout;
			ImageView del;

			public Holder(View v) {
				view = v;
				emoLayout = view.findViewById(R.id.emo_layout);
				emoTxt = (TextView) view.findViewById(R.id.emo);
				del = (ImageView) view.findViewById(R.id.del);
				del.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.d("len:" + etInput.getText().length());
						// Sends a delete key press to the input, so one tap removes text the same
						// way backspace does.
						final KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
						etInput.onKeyDown(KeyEvent.KEYCODE_DEL, event);
					}
				});
			}

			public View getView() {
				return view;
			}

			public void apply(int position) {
				// Position 14 is the delete cell: its emoji text and the layout's background and
				// click are cleared, and only the delete icon shows.
				if (position == 14) {
					emoTxt.setVisibility(View.GONE);
					del.setVisibility(View.VISIBLE);
					emoLayout.setBackgroundResource(0);
					emoLayout.setOnClickListener(null);
					emoLayout.setClickable(false);
				} else {
					emoTxt.setVisibility(View.VISIBLE);
					del.setVisibility(View.GONE);
					final String emostr = getItem(position);
					emoTxt.setText(emostr);
					// Empty or missing emojis (padding on the last page) get no click listener.
					if (!TextUtils.isEmpty(emostr)) {
						emoTxt.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								etInput.append(emostr);
							}
						});

						emoLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								etInput.append(emostr);
							}
						});
					}
				}
			}
		}
	}

	/**
	 * Pages the emoji set in groups of 14, inflating a grid page for each on first use and keeping
	 * it for reuse.
	 */
	class EmoPagerAdapter extends PagerAdapter {
		private Context context;
		private SparseArray<View> pages = new SparseArray<>();
		private SparseArray<GridView> grids = new SparseArray<>();
		private int count;

		public EmoPagerAdapter(Context context) {
			this.context = context;
			final int allEmos = EmoManager.getInstance().getEmos().length;
			// Page count is the emoji count divided by 14, rounded up; for example 30 emojis give
			// 2 full pages plus 1, so 3.
			count = allEmos / 14 + (0 == (allEmos % 14) ? 0 : 1);
			Log.d("allEmos:" + allEmos + " , count = " + count);
		}

		public void clearFocus() {
			final int size = grids.size();
			for (int i = 0; i < size; ++i) {
				grids.get(i).clearFocus();
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			return count;
		}

		private View getPage(int position) {
			if (position < 0 || position >= pages.size()) {
				return null;
			}
			return pages.get(position);
		}

		/**
		 * Reuses a cached page when the lookup returns one; otherwise it inflates a page with its
		 * 14 emojis and caches both the page and its grid.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View pageLayout = getPage(position);
			if (pageLayout == null) {
				pageLayout = LayoutInflater.from(context).inflate(R.layout.view_chat_page, null);
				GridView grid = (GridView) pageLayout.findViewById(R.id.grid);
				grid.setAdapter(new PageGridAdapter(context, EmoManager.getInstance().getPageEmos(position, 14)));
				pages.put(position, pageLayout);
				grids.put(position, grid);
			}
			container.addView(pageLayout);
			return pageLayout;
		}

		/**
		 * The view is only taken out of the container; the cached copy stays for instantiateItem.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		/**
		 * POSITION_NONE makes the pager treat every page as changed when notified, so it
		 * re-instantiates them, reusing cached views.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

	/**
	 * Applies a chat event from RongImKit: what 0 notifies the arrival listener and appends, 1
	 * appends, -1 marks a send as failed. Always returns false.
	 */
	@Override
	public boolean handleMessage(android.os.Message msg) {
		Log.d("handleMessage " + msg);
		// Until the history fetch has ended, incoming messages are dropped, not queued. They are also
		// dropped while the adapter is missing.
		if (recycleView == null || classChatAdapter == null || !hasGetHistoryMsg) {
			return false;
		}

		switch (msg.what) {
			case 0:
				if(messageArriveListener!=null){
					messageArriveListener.onNewMessage();
				}
				// falls through: a newly arrived message is appended as well
			case 1:
				classChatAdapter.appendData((Message) msg.obj);
				movetoLastMsg();
				break;
			case -1:
				classChatAdapter.onSendMessageError((Message) msg.obj);
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * Optional listener, called only for events with what 0 that arrive once the history has
	 * loaded.
	 */
	private MessageArriveListener messageArriveListener;

	public void setMessageArriveListener(MessageArriveListener messageArriveListener) {
		this.messageArriveListener = messageArriveListener;
	}

	public interface MessageArriveListener {
		void onNewMessage();
	}

	/**
	 * Created with no looper argument, so it uses the looper of the thread that builds the dialog,
	 * and it routes every message to handleMessage.
	 */
	private Handler msgHandler = new Handler(this);
}
