/*
 * Last guide page, which turns a tap on its enter area into the next screen. The click listener is
 * attached in initContent, so enterLayout must be bound before initContent runs or the listener
 * call fails. The listener chooses the destination from the cached user id, stores first tag 1 and
 * closes the hosting activity.
 */
package com.kk.alvilio.activity.main.guide;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginNewActivity;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.config.CommCache;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GuideFragment4 extends BaseFragment {

    @BindView(R.id.layout_guide_enter)
    RelativeLayout enterLayout;

    public GuideFragment4() {
        super(R.layout.fragment_guide4);
    }

    @Override
    protected void initHead() {

    }

    @Override
    protected void initContent() {
        enterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the whole handler body.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                CommCache.getInstance();
                // A non-zero user id leads to MainActivity, and zero leads to LoginNewActivity;
                // both paths save first tag 1 before starting the activity.
                if (CommCache.getUserInfo().getUserId() != 0) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    CommCache.saveFirstTag(getActivity(), 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginNewActivity.class);
                    CommCache.saveFirstTag(getActivity(), 1);
                    startActivity(intent);
                }
                // Finishing the host after either start keeps the guide off the back stack.
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void initListener() {
    }

}
