package com.kk.alvilio.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's screens. The subclass hands its layout to the constructor; onCreate sets it,
 * binds the views and then runs the init hooks in this order:
 * initImmersionBar, applyStatusBarStyle, initTitle, initHead, initView, initViews, setupViews,
 * initFragments, initExtra, initExtras, initData, initContent, initLogic, initListener,
 * initListeners, loadData, startLoading.
 * Every hook is optional; a screen overrides only the ones it needs.
 */
public class BaseActivity extends FragmentActivity {

    protected Context context;
    protected Context mContext;
    protected int screenWidth;
    protected int screenHeight;
    protected ImmersionBar immersionBar;

    private final int layoutResId;
    /**
     * True only when bindAndRegister of this class registered the screen with EventBus; a screen
     * that registers itself also unregisters itself.
     */
    private boolean eventBusRegistered = false;

    public BaseActivity(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        setContentView(layoutResId);
        bindAndRegister();

        initImmersionBar();
        applyStatusBarStyle();
        initTitle();
        initHead();
        initView();
        initViews();
        setupViews();
        // After binding: the tab switcher needs the bound RadioGroup.
        initFragments();
        initExtra();
        initExtras();
        // initData comes before the listener hooks, which may use what it created.
        initData();
        initContent();
        initLogic();
        initListener();
        initListeners();
        loadData();
        startLoading();
    }

    /**
     * Binds the views (Butter Knife, either generation) and registers with EventBus when the
     * screen has @Subscribe methods.
     */
    protected void bindAndRegister() {
        ButterKnife.bind(this);
        if (hasSubscribers() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    private boolean hasSubscribers() {
        for (Class<?> c = getClass(); c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
    }

    protected void applyStatusBarStyle() {
    }

    protected void initTitle() {
    }

    protected void initHead() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void setupViews() {
    }

    protected void initFragments() {
    }

    protected void initExtra() {
    }

    protected void initExtras() {
    }

    protected void initData() {
    }

    protected void initContent() {
    }

    protected void initLogic() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }

    protected void startLoading() {
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    /**
     * What Back does; by default it closes the screen.
     */
    public void handleBackPressed() {
        super.onBackPressed();
    }

    /**
     * Opens another screen and closes this one.
     */
    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }
    }
}
