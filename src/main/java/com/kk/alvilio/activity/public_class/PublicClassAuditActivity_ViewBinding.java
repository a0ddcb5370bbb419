/*
 * Binds the public class audit screen's views into a PublicClassAuditActivity as a ButterKnife
 * Unbinder. The constructor looks up each view by id under a root view and assigns it to an
 * activity field. unbind nulls those fields and clears target, which is what makes a second unbind
 * throw. No listeners are attached here, so unbind has nothing to detach.
 */
package com.kk.alvilio.activity.public_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class PublicClassAuditActivity_ViewBinding
	implements Unbinder
{

	/**
	 * The activity being bound, null once unbind has run.
	 */
	private PublicClassAuditActivity target;

	/**
	 * Uses the window's decor view as the root, so the activity's content view must already be
	 * set.
	 */
	@UiThread
	public PublicClassAuditActivity_ViewBinding(PublicClassAuditActivity publicclassauditactivity)
	{
		this(publicclassauditactivity, publicclassauditactivity.getWindow().getDecorView());
	}
	
	@UiThread
	public PublicClassAuditActivity_ViewBinding(PublicClassAuditActivity publicclassauditactivity, View view)
	{
		target = publicclassauditactivity;
		// Each lookup throws if its id is missing or the view is of another class, so the layout
		// must contain all seven views with these types.
		publicclassauditactivity.webView = Utils.findRequiredViewAsType(view, R.id.web_audit, "field 'webView'", WebView.class);
		publicclassauditactivity.contentDefaultImageView = Utils.findRequiredViewAsType(view, R.id.image_content_default, "field 'contentDefaultImageView'", ImageView.class);
		publicclassauditactivity.teacherDefaultImageView = Utils.findRequiredViewAsType(view, R.id.image_teacher_default, "field 'teacherDefaultImageView'", ImageView.class);
		publicclassauditactivity.nameTextView = Utils.findRequiredViewAsType(view, R.id.text_public_class_audit_name, "field 'nameTextView'", TextView.class);
		publicclassauditactivity.backLayout = Utils.findRequiredViewAsType(view, R.id.layout_audit_back, "field 'backLayout'", RelativeLayout.class);
		// headerLayout is the view that PublicClassAuditActivity$2 and $3 hide and show.
		publicclassauditactivity.headerLayout = Utils.findRequiredViewAsType(view, R.id.layout_audit_header, "field 'headerLayout'", RelativeLayout.class);
		publicclassauditactivity.clickLayout = Utils.findRequiredViewAsType(view, R.id.layout_audit_click, "field 'clickLayout'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public void unbind()
	{
		PublicClassAuditActivity publicClassAuditActivity = target;
		// A second call finds target null and throws IllegalStateException.
		if(publicClassAuditActivity == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			// Nulling the fields drops the activity's references to the views, so they can be
			// released even while the activity object is still alive.
			target = null;
			publicClassAuditActivity.webView = null;
			publicClassAuditActivity.contentDefaultImageView = null;
			publicClassAuditActivity.teacherDefaultImageView = null;
			publicClassAuditActivity.nameTextView = null;
			publicClassAuditActivity.backLayout = null;
			publicClassAuditActivity.headerLayout = null;
			publicClassAuditActivity.clickLayout = null;
			return;
		}
	}
}
