/*
 * A Runnable that hides the audit screen's header (8 is View.GONE) and clears isLayoutVisible, so
 * the next tap handled by PublicClassAuditActivity$3 shows the header again.
 */
package com.kk.alvilio.activity.public_class;

class PublicClassAuditActivity$2
	implements Runnable
{

	final PublicClassAuditActivity activity;

	PublicClassAuditActivity$2(PublicClassAuditActivity publicclassauditactivity)
	{
		activity = publicclassauditactivity;
	}

	@Override
	public void run()
	{
		activity.headerLayout.setVisibility(8);
		activity.isLayoutVisible = false;
	}
}
