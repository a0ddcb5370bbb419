/*
 * Binds the views of a ClassDetailsFragment's layout to its fields and releases them again. The
 * constructor looks up ten views by id in the given source view and assigns each to a target
 * field, and unbind nulls those same fields. The constructor must run before unbind, and unbind
 * may run only once.
 */
package com.kk.alvilio.activity.classdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

/**
 * Holds the fragment only between construction and unbind; this field also marks whether the
 * bindings are still live.
 */
public class ClassDetailsFragment_ViewBinding implements Unbinder {
   private ClassDetailsFragment target;

   @UiThread
   public ClassDetailsFragment_ViewBinding(ClassDetailsFragment target, View source) {
      this.target = target;
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_android, "field 'recyclerView'", XRecyclerView.class);
      target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.text_no_subject_content, "field 'emptyTextView'", TextView.class);
      target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_subject_empty, "field 'emptyLayout'", LinearLayout.class);
      target.classDetailsLayout = Utils.findRequiredViewAsType(source, R.id.layout_classdetails, "field 'classDetailsLayout'", RelativeLayout.class);
      target.layout404 = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'layout404'", LinearLayout.class);
      target.refreshTextView = Utils.findRequiredViewAsType(source, R.id.text_refresh, "field 'refreshTextView'", TextView.class);
      target.emptymianzeLayout = Utils.findRequiredViewAsType(source, R.id.layout_class_details_mianze, "field 'emptymianzeLayout'", LinearLayout.class);
      target.emptykeshiTextView = Utils.findRequiredViewAsType(source, R.id.text_class_details_header_keshi, "field 'emptykeshiTextView'", TextView.class);
      target.emptymianzeTextView = Utils.findRequiredViewAsType(source, R.id.text_class_details_header_mianze, "field 'emptymianzeTextView'", TextView.class);
      target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.image_no_subject, "field 'emptyImageView'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      ClassDetailsFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.recyclerView = null;
         target.emptyTextView = null;
         target.emptyLayout = null;
         target.classDetailsLayout = null;
         target.layout404 = null;
         target.refreshTextView = null;
         target.emptymianzeLayout = null;
         target.emptykeshiTextView = null;
         target.emptymianzeTextView = null;
         target.emptyImageView = null;
      }
   }
}
