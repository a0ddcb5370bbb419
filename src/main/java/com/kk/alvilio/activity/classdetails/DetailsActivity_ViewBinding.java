/*
 * Binds a DetailsActivity's toolbar and detail text views to its fields and wires the toolbar back
 * view to finishActivity. Binding can start from the activity alone, which uses the window's decor
 * view as the lookup root, or from an explicit source view. unbind clears the fields and detaches
 * the click listener, and may be called only once.
 */
package com.kk.alvilio.activity.classdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class DetailsActivity_ViewBinding implements Unbinder {
   private DetailsActivity target;
   /**
    * Keeps the back view itself so unbind can remove its click listener after the activity's field
    * for it has been cleared.
    */
   private View view2131297724;

   @UiThread
   public DetailsActivity_ViewBinding(DetailsActivity target) {
      // Uses the decor view as the root, so the activity's content must already be set or every
      // required lookup fails.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
      this.target = target;
      target.timeView = Utils.findRequiredViewAsType(source, R.id.text_details_class_time, "field 'timeView'", TextView.class);
      target.classView = Utils.findRequiredViewAsType(source, R.id.text_details_class, "field 'classView'", TextView.class);
      target.teacherView = Utils.findRequiredViewAsType(source, R.id.text_details_teacher, "field 'teacherView'", TextView.class);
      target.typeView = Utils.findRequiredViewAsType(source, R.id.text_details_type, "field 'typeView'", TextView.class);
      target.lostTimeView = Utils.findRequiredViewAsType(source, R.id.text_details_losttime, "field 'lostTimeView'", TextView.class);
      target.tipsView = Utils.findRequiredViewAsType(source, R.id.text_details_tips, "field 'tipsView'", TextView.class);
      target.titleView = Utils.findRequiredViewAsType(source, R.id.text_details_time_title, "field 'titleView'", TextView.class);
      target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
      // The view is looked up as a plain View first because it is both a field and a click target;
      // castView then checks its class for the field.
      View view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
      target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
      this.view2131297724 = view;
      // The debouncing listener filters repeated rapid taps, so a burst of taps calls
      // finishActivity once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.finishActivity();
         }
      });
      target.titleView5 = Utils.findRequiredViewAsType(source, R.id.text_title5, "field 'titleView5'", TextView.class);
      target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      DetailsActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.timeView = null;
         target.classView = null;
         target.teacherView = null;
         target.typeView = null;
         target.lostTimeView = null;
         target.tipsView = null;
         target.titleView = null;
         target.centerView = null;
         target.backView = null;
         target.titleView5 = null;
         target.containerLayoutHead = null;
         // Detaching the listener drops the anonymous class that captures the activity, so the
         // view no longer refers to it.
         this.view2131297724.setOnClickListener(null);
         this.view2131297724 = null;
      }
   }
}
