/*
 * Closes a PublicClassAuditActivity on tap, first opening LoginActivity when the activity's
 * isFromCRM flag is set. Each onClick is wrapped between NBSEventTraceEngine enter and exit calls
 * for event tracing.
 */
package com.kk.alvilio.activity.public_class;

import android.content.Intent;
import android.view.View;

import com.kk.alvilio.activity.login.LoginActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PublicClassAuditActivity$1
	implements android.view.View.OnClickListener
{

	final PublicClassAuditActivity activity;
	
	PublicClassAuditActivity$1(PublicClassAuditActivity publicclassauditactivity)
	{
		activity = publicclassauditactivity;
	}

	@Override
	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// When isFromCRM is true, LoginActivity is started before finish, so the login screen is
		// shown next. Otherwise the activity simply finishes.
		if(activity.isFromCRM)
		{
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else
		{
			activity.finish();
		}
		
		NBSEventTraceEngine.onClickEventExit();
	}
}
