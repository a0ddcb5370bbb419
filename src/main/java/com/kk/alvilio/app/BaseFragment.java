package com.kk.alvilio.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. The subclass hands its layout to the constructor. The view is
 * inflated and bound once per instance, then initHead, initContent, initLogic and initListener
 * run in that order; a later onCreateView hands back the same view, so the hooks (and the
 * EventBus registrations some of them make) never run twice.
 */
public abstract class BaseFragment extends Fragment {

    protected View view;

    private final int layoutResId;

    public BaseFragment(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(layoutResId, container, false);
            ButterKnife.bind(this, view);
            initHead();
            initContent();
            initLogic();
            initListener();
        } else if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /**
     * Looks a view up in this fragment's layout.
     */
    public View findViewByIds(int id) {
        return view.findViewById(id);
    }

    protected abstract void initHead();

    protected abstract void initContent();

    protected abstract void initLogic();

    protected abstract void initListener();
}
