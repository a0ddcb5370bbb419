package com.kk.alvilio.activity.game;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ScoreClickListener implements View.OnClickListener {
    final GameActivity gameActivity;

    ScoreClickListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    // Sets a full score and reports the resulting stars for the current unit and game type.
    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handler for instrumentation and must stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // allScore is static, so every GameActivity sees it. It is set before the star count is
        // requested.
        GameActivity.allScore = 100;
        gameActivity.pointFeedback(gameActivity.getStarNums(), gameActivity.unitId, gameActivity.gameType);
        NBSActionInstrumentation.onClickEventExit();
    }
}
