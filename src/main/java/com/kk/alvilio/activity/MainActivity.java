/*
 * Hosts the three main tabs (class, playback, my) and reacts to app-wide events. initFragments
 * builds the fragments in that order and hands them, with the radio group, to FragmentTabSwitcher.
 * Whenever the checked id changes, updateTabs repaints the tab buttons. The activity registers
 * with EventBus in bindAndRegister and unregisters in onDestroy; between those calls, onMessage
 * logs the user out, shows the leave dialog or starts class entry. Back presses use a two-second
 * exit window kept in exitPending, and permission results are passed on to the class fragment.
 */
package com.kk.alvilio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.alvilio.baselibs.model.event.EventClassFragment;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventMainTo2Bean;
import com.kk.alvilio.R;
import com.kk.alvilio.user.UserSession;
import com.kk.alvilio.activity.login.LoginActivity;
import com.kk.alvilio.activity.main.ClassFragment;
import com.kk.alvilio.activity.main.MyFragment;
import com.kk.alvilio.activity.main.PlaybackFragment;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.view.ConfirmDialog;
import com.kk.utils.FragmentTabSwitcher;
import com.kk.utils.ViewInjector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    /**
     * Tab fragments in insertion order: class, playback, my. Filled once in initFragments and
     * given to the switcher as is.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private FragmentTabSwitcher fragmentSwitcher;
    private FragmentManager fragmentManager;
    private ClassFragment classFragment;
    private PlaybackFragment playbackFragment;
    private MyFragment myFragment;


    @Bind(R.id.radiogroup_main)
    RadioGroup radioGroup;
    @Bind(R.id.class_radiobutton)
    RadioButton indexRadioButton;
    @Bind(R.id.playback_radiobutton)
    RadioButton playBackRadioButton;
    @Bind(R.id.my_radiobutton)
    RadioButton myRadioButton;

    // The views below are set by MainActivity_ViewBinding only.
    RadioButton publicClassRadioButton;
    RelativeLayout shadowLayout;
    View newsPoint;

    /**
     * True during the two seconds after a first back press; cleared only by the delayed runnable
     * posted in handleBackPressed.
     */
    protected volatile boolean exitPending = false;
    /**
     * Bound to the looper of the thread that constructs the activity; used only to reset the exit
     * window.
     */
    protected final Handler handler = new Handler();

    /**
     * Passes the main layout resource to the BaseActivity constructor.
     */
    public MainActivity() {
        super(R.layout.activity_main);
    }

    @Override
    protected void bindAndRegister() {
        ViewInjector.inject(this);
        // Registers this activity as an EventBus subscriber; the matching unregister is in
        // onDestroy, and without it the bus would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Only on a fresh start, because after a restore the fragment manager already holds the
        // fragments it recreated.
        if (savedInstanceState == null) {
            ft.add(R.id.mainContent, classFragment);
        }

    }

    /**
     * Must run after the views are bound: the radio group goes to the switcher, and updateTabs at
     * the end writes to all three radio buttons.
     */
    @Override
    protected void initFragments() {
        classFragment = new ClassFragment();
        playbackFragment = new PlaybackFragment();
        myFragment=new MyFragment();
        fragments.add(classFragment);
        fragments.add(playbackFragment);
        fragments.add(myFragment);
        fragmentSwitcher = new FragmentTabSwitcher(this, fragments, R.id.mainContent, radioGroup);
        fragmentSwitcher.setOnTabChangedListener(
                new FragmentTabSwitcher.OnTabChangedListener() {
                    @Override
                    public void onTabChanged(RadioGroup radioGroup, int checkedId, int position) {
                        // Maps the checked button id to the single highlighted tab; any other id
                        // leaves the buttons as they are.
                        switch (checkedId) {
                            case R.id.class_radiobutton:
                                updateTabs(true,false,false);
                                break;
                            case R.id.playback_radiobutton:
                                updateTabs(false,true,false);
                                break;
                            case R.id.my_radiobutton:
                                updateTabs(false,false,true);
                                break;
                            default:
                                break;

                        }
                    }
                });

		/*默认首页*/
        updateTabs(true,false,false);
    }

    /**
     * Repaints all three tab buttons. Each button is first reset to gray text and its normal icon,
     * then the button whose flag is the only true one gets the base color and its selected icon.
     * For example, updateTabs(false,true,false) leaves class and my gray and highlights playback,
     * while two true flags or none leave all three gray. Each call also refreshes screenWidth and
     * screenHeight from the default display.
     */
    protected void updateTabs(boolean classstatus, boolean playbackstatus, boolean mystatus) {

        WindowManager m = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        screenWidth = m.getDefaultDisplay().getWidth();             // 屏幕宽（像素，如：480px）
        screenHeight = m.getDefaultDisplay().getHeight();
        // The reset pass comes first, so the previously highlighted tab loses its color before the
        // new one is set.
        indexRadioButton.setTextColor(getResources().getColor(R.color.font_gray));
        Drawable drawable_classstatus = getResources().getDrawable(R.mipmap.kebiao_normal);
        indexRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable_classstatus, null, null);

        playBackRadioButton.setTextColor(getResources().getColor(R.color.font_gray));
        Drawable drawable_playbackstatus = getResources().getDrawable(R.mipmap.huifang_normal);
        playBackRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable_playbackstatus, null, null);

        myRadioButton.setTextColor(getResources().getColor(R.color.font_gray));
        Drawable drawable_mystatus = getResources().getDrawable(R.mipmap.wode_normal);
        myRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawable_mystatus, null, null);

        if ((classstatus == true) && (playbackstatus == false) && (mystatus == false)) {
            indexRadioButton.setTextColor(getResources().getColor(R.color.base));
            Drawable drawabled = getResources().getDrawable(R.mipmap.kebiao_selected);
            indexRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawabled, null, null);

        } else if ((classstatus == false) && (playbackstatus == true) && (mystatus == false)) {
            playBackRadioButton.setTextColor(getResources().getColor(R.color.base));
            Drawable drawabled = getResources().getDrawable(R.mipmap.huifang_selected);
            playBackRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawabled, null, null);

        } else if ((classstatus == false) && (playbackstatus == false) && (mystatus == true)) {
            myRadioButton.setTextColor(getResources().getColor(R.color.base));
            Drawable drawabled = getResources().getDrawable(R.mipmap.wode_selected);
            myRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawabled, null, null);

        }
    }



    /**
     * A tap on the shadow layer hides it.
     */
    void shadowLayoutGone() {
        shadowLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initExtras() {

    }

    /**
     * 按两次退出
     */
    @Override
    public void handleBackPressed() {
        // Second press inside the window: MyApplication.exitApp runs, then the home screen is
        // launched with ACTION_MAIN and CATEGORY_HOME.
        if (exitPending) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            MyApplication.getInstance().exitApp();
            startActivity(intent);
        } else {
            Toast.makeText(this, getResources().getString(R.string.exit_desc), Toast.LENGTH_SHORT)
                    .show();
            // Opens the window and schedules its close. Presses at 0 s and 1.5 s exit the app,
            // while presses at 0 s and 2.5 s only show the toast twice.
            exitPending = true;
            handler.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            exitPending = false;
                        }
                    },
                    2000);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the activity, dialog and fragment calls below
     * run there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMainTo2Bean event) {
        // EVENT_MAIN_LOGIN with success ends the session, EVENT_MAIN_ASK_LEAVE opens the leave menu,
        // EVENT_ENTER_CLASS enters the class; any other event is ignored.
        if (event.getCode() == EventBusConfig.EVENT_MAIN_LOGIN && event.isSuccess()) {
            //退出页面
            Intent Login = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK leaves the login screen as the only activity in the task,
            // so back cannot return to this screen.
            Login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The stored session is cleared before the login screen starts.
            UserSession.clear(MainActivity.this);
            MainActivity.this.startActivity(Login);
            this.finish();
        } else if (event.getCode() == EventBusConfig.EVENT_MAIN_ASK_LEAVE && event.isSuccess()) {
            showAskLeaveDialog(event);
        } else if (event.getCode() == EventBusConfig.EVENT_ENTER_CLASS && event.isSuccess()) {
            // Hands this activity to the class fragment for the permission check; results that
            // reach the activity are passed back in onRequestPermissionsResult.
            classFragment.verifyEnterClassPermissions(this);
        }

    }

    /**
     * 请假菜单: the timetable's lesson menu asks for it (EVENT_MAIN_ASK_LEAVE); a confirmed leave
     * goes back to the timetable as EVENT_LEAVE with the lesson and its row.
     */
    private void showAskLeaveDialog(final EventMainTo2Bean event) {
        ConfirmDialog askLeaveDialog = new ConfirmDialog(this);
        askLeaveDialog.setMessage(getResources().getString(R.string.ask_leave));
        // Only the confirm listener posts an event here.
        askLeaveDialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // The reply copies the period id from the event's data bean, plus the event's
                // index, class id and group flag; the dialog is dismissed only after the post.
                EventClassFragment leave = new EventClassFragment(EventBusConfig.EVENT_LEAVE, true);
                leave.setPeriodId(event.getDataBean().getPeriodId());
                leave.setIndex(event.getIndex());
                leave.setClassId(event.getClassId());
                leave.setGroupClass(event.isGroupClass());
                EventBus.getDefault().post(leave);
                dialog.dismiss();
            }
        });
        askLeaveDialog.show();
    }

    /**
     * 进入教室的权限由本页面申请, 结果交给课表
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first, then the same arrays go to classFragment unchanged, whatever the
        // request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        classFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindAndRegister.
        EventBus.getDefault().unregister(this);
    }

}
