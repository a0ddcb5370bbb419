/*
 * Attaches the public class details screen's views to a PublicClassDetailsActivity as a
 * ButterKnife Unbinder: the toolbar text and containers, the appointment area and a RecyclerView.
 * The constructor finds each view by id under a root view and writes it into an activity field.
 * unbind nulls all of those fields and clears target. target acts as the live flag: it is set on
 * construction and cleared on unbind, so unbind succeeds only once.
 */
package com.kk.alvilio.activity.public_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class PublicClassDetailsActivity_ViewBinding
	implements Unbinder
{

	/**
	 * Null after unbind, which makes a repeated unbind detectable.
	 */
	private PublicClassDetailsActivity target;
	
	/**
	 * This form roots every lookup at the window's decor view, so it requires the content view to
	 * have been set already.
	 */
	@UiThread
	public PublicClassDetailsActivity_ViewBinding(PublicClassDetailsActivity publicclassdetailsactivity)
	{
		this(publicclassdetailsactivity, publicclassdetailsactivity.getWindow().getDecorView());
	}

	@UiThread
	public PublicClassDetailsActivity_ViewBinding(PublicClassDetailsActivity publicclassdetailsactivity, View view)
	{
		target = publicclassdetailsactivity;
		// Every lookup here is required. A missing id, or a view of another class, throws with the
		// quoted field name in the message.
		publicclassdetailsactivity.centerView = Utils.findRequiredViewAsType(view, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
		publicclassdetailsactivity.backView = Utils.findRequiredViewAsType(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
		publicclassdetailsactivity.layoutToolBarBackground = Utils.findRequiredViewAsType(view, R.id.layout_toolbar_my_container, "field 'layoutToolBarBackground'", RelativeLayout.class);
		publicclassdetailsactivity.accountTextView = Utils.findRequiredViewAsType(view, R.id.text_public_class_account, "field 'accountTextView'", TextView.class);
		publicclassdetailsactivity.appointLayout = Utils.findRequiredViewAsType(view, R.id.layout_public_class_appoint, "field 'appointLayout'", RelativeLayout.class);
		publicclassdetailsactivity.appointTextView = Utils.findRequiredViewAsType(view, R.id.text_public_class_appoint, "field 'appointTextView'", TextView.class);
		// The field is bound as the support-library RecyclerView, so the layout must declare that
		// class under recycler_public_class.
		publicclassdetailsactivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_public_class, "field 'recyclerView'", RecyclerView.class);
		publicclassdetailsactivity.leftLayout = Utils.findRequiredViewAsType(view, R.id.layout_toolbar_left, "field 'leftLayout'", RelativeLayout.class);
		// leftLayout and backLayout are separate views with separate ids. Neither gets a click
		// listener in this binding.
		publicclassdetailsactivity.backLayout = Utils.findRequiredViewAsType(view, R.id.layout_back, "field 'backLayout'", RelativeLayout.class);
	}

	@CallSuper
	@Override
	public void unbind()
	{
		PublicClassDetailsActivity publicClassDetailsActivity = target;
		// A repeated unbind throws IllegalStateException here.
		if(publicClassDetailsActivity == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			// The fields are nulled in the same order they were bound, so each binding is easy to
			// match to its release.
			target = null;
			publicClassDetailsActivity.centerView = null;
			publicClassDetailsActivity.backView = null;
			publicClassDetailsActivity.layoutToolBarBackground = null;
			publicClassDetailsActivity.accountTextView = null;
			publicClassDetailsActivity.appointLayout = null;
			publicClassDetailsActivity.appointTextView = null;
			publicClassDetailsActivity.recyclerView = null;
			publicClassDetailsActivity.leftLayout = null;
			publicClassDetailsActivity.backLayout = null;
			return;
		}
	}
}
