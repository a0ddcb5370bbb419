/*
 * Posts an EventGame with EVENT_REVIEW_FINISH and a true flag on the default EventBus each time
 * the view it is set on is clicked. Any subscriber registered for that event runs from there, and
 * the fragment reference is held for the listener's lifetime.
 */
package com.kk.alvilio.activity.game.choice;

import android.view.View;

import com.alvilio.baselibs.model.event.EventGame;
import com.kk.http.event.EventBusConfig;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
class ChoiceQuestionClickListener implements View.OnClickListener {
    final ChoiceQuestionFragment choiceQuestionFragment;

    ChoiceQuestionClickListener(ChoiceQuestionFragment choiceQuestionFragment) {
        this.choiceQuestionFragment = choiceQuestionFragment;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the post so the monitoring agent records the whole
        // click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        EventBus.getDefault().post(new EventGame(EventBusConfig.EVENT_REVIEW_FINISH, true));
        NBSActionInstrumentation.onClickEventExit();
    }
}
