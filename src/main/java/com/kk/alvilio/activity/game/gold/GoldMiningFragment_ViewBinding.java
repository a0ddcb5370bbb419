/*
 * Connects the views of a GoldMiningFragment's layout to the fragment's fields, then releases them
 * again. The constructor finds each view by resource id under the given root, casts it to the
 * field's type and stores it on the fragment. It also attaches one click listener that sends taps
 * on the finish layout to clickFinish. unbind undoes this: it nulls every field the constructor
 * set and detaches that listener. The binding keeps the fragment and the finish view between the
 * two calls, so unbind must follow the constructor and works only once.
 */
package com.kk.alvilio.activity.game.gold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.MultiShapeView;

public class GoldMiningFragment_ViewBinding implements Unbinder {
   /**
    * Fragment whose fields are filled in. unbind sets it to null, which is how a repeated unbind
    * is detected.
    */
   private GoldMiningFragment target;
   /**
    * The finish view is held here so unbind can still reach the view carrying the listener after
    * the fragment's finishLayout field has been cleared.
    */
   private View view2131296950;

   /**
    * Must run on the main thread because it reads and changes views. Every lookup is required: if
    * an id is missing under view, ButterKnife throws IllegalStateException naming the field from
    * the description string. The layout must therefore contain all of these ids.
    */
   @UiThread
   public GoldMiningFragment_ViewBinding(final GoldMiningFragment target, View view) {
      this.target = target;
      // findRequiredViewAsType also checks the class. A view with the right id but another type
      // throws IllegalStateException here rather than failing later where the field is used.
      target.contentLayout = Utils.findRequiredViewAsType(view, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
      target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollview, "field 'scrollView'", ScrollView.class);
      target.hookLayout = Utils.findRequiredViewAsType(view, R.id.layout_hook, "field 'hookLayout'", LinearLayout.class);
      target.fpgaImageView = Utils.findRequiredViewAsType(view, R.id.image_fpga, "field 'fpgaImageView'", ImageView.class);
      // These fields take a plain View with no cast, so any widget type with this id is accepted.
      target.ropeImageView = Utils.findRequiredView(view, R.id.image_rope, "field 'ropeImageView'");
      target.startingPoint = Utils.findRequiredView(view, R.id.view_starting_point, "field 'startingPoint'");
      target.bearView = Utils.findRequiredViewAsType(view, R.id.image_bear, "field 'bearView'", ImageView.class);
      target.rightView = Utils.findRequiredViewAsType(view, R.id.image_right, "field 'rightView'", ImageView.class);
      target.stoneContenLayout1 = Utils.findRequiredViewAsType(view, R.id.layout1, "field 'stoneContenLayout1'", RelativeLayout.class);
      target.stoneContenLayout2 = Utils.findRequiredViewAsType(view, R.id.layout2, "field 'stoneContenLayout2'", RelativeLayout.class);
      target.stoneContenLayout3 = Utils.findRequiredViewAsType(view, R.id.layout3, "field 'stoneContenLayout3'", RelativeLayout.class);
      target.stoneContenLayout4 = Utils.findRequiredViewAsType(view, R.id.layout4, "field 'stoneContenLayout4'", RelativeLayout.class);
      target.stoneContenLayout5 = Utils.findRequiredViewAsType(view, R.id.layout5, "field 'stoneContenLayout5'", RelativeLayout.class);
      target.stoneLayout1 = Utils.findRequiredViewAsType(view, R.id.layout_stone1, "field 'stoneLayout1'", RelativeLayout.class);
      target.stoneLayout2 = Utils.findRequiredViewAsType(view, R.id.layout_stone2, "field 'stoneLayout2'", RelativeLayout.class);
      target.stoneLayout3 = Utils.findRequiredViewAsType(view, R.id.layout_stone3, "field 'stoneLayout3'", RelativeLayout.class);
      target.stoneLayout4 = Utils.findRequiredViewAsType(view, R.id.layout_stone4, "field 'stoneLayout4'", RelativeLayout.class);
      target.stoneLayout5 = Utils.findRequiredViewAsType(view, R.id.layout_stone5, "field 'stoneLayout5'", RelativeLayout.class);
      target.centerView1 = Utils.findRequiredView(view, R.id.view_center1, "field 'centerView1'");
      target.centerView2 = Utils.findRequiredView(view, R.id.view_center2, "field 'centerView2'");
      target.centerView3 = Utils.findRequiredView(view, R.id.view_center3, "field 'centerView3'");
      target.centerView4 = Utils.findRequiredView(view, R.id.view_center4, "field 'centerView4'");
      target.centerView5 = Utils.findRequiredView(view, R.id.view_center5, "field 'centerView5'");
      target.textView1 = Utils.findRequiredViewAsType(view, R.id.text_stone1, "field 'textView1'", TextView.class);
      target.textView2 = Utils.findRequiredViewAsType(view, R.id.text_stone2, "field 'textView2'", TextView.class);
      target.textView3 = Utils.findRequiredViewAsType(view, R.id.text_stone3, "field 'textView3'", TextView.class);
      target.textView4 = Utils.findRequiredViewAsType(view, R.id.text_stone4, "field 'textView4'", TextView.class);
      target.textView5 = Utils.findRequiredViewAsType(view, R.id.text_stone5, "field 'textView5'", TextView.class);
      target.stoneImageView1 = Utils.findRequiredViewAsType(view, R.id.image_stone1, "field 'stoneImageView1'", ImageView.class);
      target.stoneImageView2 = Utils.findRequiredViewAsType(view, R.id.image_stone2, "field 'stoneImageView2'", ImageView.class);
      target.stoneImageView3 = Utils.findRequiredViewAsType(view, R.id.image_stone3, "field 'stoneImageView3'", ImageView.class);
      target.stoneImageView4 = Utils.findRequiredViewAsType(view, R.id.image_stone4, "field 'stoneImageView4'", ImageView.class);
      target.stoneImageView5 = Utils.findRequiredViewAsType(view, R.id.image_stone5, "field 'stoneImageView5'", ImageView.class);
      // This id must hold the app's MultiShapeView, not a plain ImageView, or the cast check
      // fails.
      target.wordImageView = Utils.findRequiredViewAsType(view, R.id.image_word, "field 'wordImageView'", MultiShapeView.class);
      target.wordTextView = Utils.findRequiredViewAsType(view, R.id.text_word, "field 'wordTextView'", TextView.class);
      target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
      // One lookup serves two purposes: the typed finishLayout field and the click target. The
      // description names both, so a missing id reports each use.
      View finishView = Utils.findRequiredView(view, R.id.layout_finish, "field 'finishLayout' and method 'clickFinish'");
      // castView checks the same view against RelativeLayout and throws IllegalStateException on a
      // mismatch.
      target.finishLayout = Utils.castView(finishView, R.id.layout_finish, "field 'finishLayout'", RelativeLayout.class);
      // Stored in the binding, separate from the fragment field, so unbind can remove the listener
      // from this exact view.
      this.view2131296950 = finishView;
      // DebouncingOnClickListener ignores further debounced clicks until the current one has been
      // handled on the main thread. A quick double tap therefore calls clickFinish once.
      finishView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // Calls the final constructor parameter, not this.target, so it still reaches the
            // fragment; unbind removes the listener so this stops running afterwards.
            target.clickFinish();
         }
      });
      // If a lookup from here on throws, the fields above and the finish listener are already set
      // on the fragment.
      target.centerHookView = Utils.findRequiredView(view, R.id.view_hook_center, "field 'centerHookView'");
      target.hookContentLayout = Utils.findRequiredViewAsType(view, R.id.layout_hook_content, "field 'hookContentLayout'", RelativeLayout.class);
      target.carImageView = Utils.findRequiredViewAsType(view, R.id.image_car, "field 'carImageView'", ImageView.class);
      target.scaleStoneImageView = Utils.findRequiredViewAsType(view, R.id.image_scale_stone, "field 'scaleStoneImageView'", ImageView.class);
      target.lightingView = Utils.findRequiredViewAsType(view, R.id.lighting, "field 'lightingView'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // The local copy keeps the fragment reachable for clearing after this.target is nulled.
      GoldMiningFragment target = this.target;
      // A null target means unbind has already run, so a second call throws instead of passing
      // silently.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Nulling each field drops the fragment's references to its view hierarchy, so the views
         // are not kept alive by a fragment that outlives them. Code that reads these fields after
         // unbind sees null.
         target.contentLayout = null;
         target.scrollView = null;
         target.hookLayout = null;
         target.fpgaImageView = null;
         target.ropeImageView = null;
         target.startingPoint = null;
         target.bearView = null;
         target.rightView = null;
         target.stoneContenLayout1 = null;
         target.stoneContenLayout2 = null;
         target.stoneContenLayout3 = null;
         target.stoneContenLayout4 = null;
         target.stoneContenLayout5 = null;
         target.stoneLayout1 = null;
         target.stoneLayout2 = null;
         target.stoneLayout3 = null;
         target.stoneLayout4 = null;
         target.stoneLayout5 = null;
         target.centerView1 = null;
         target.centerView2 = null;
         target.centerView3 = null;
         target.centerView4 = null;
         target.centerView5 = null;
         target.textView1 = null;
         target.textView2 = null;
         target.textView3 = null;
         target.textView4 = null;
         target.textView5 = null;
         target.stoneImageView1 = null;
         target.stoneImageView2 = null;
         target.stoneImageView3 = null;
         target.stoneImageView4 = null;
         target.stoneImageView5 = null;
         target.wordImageView = null;
         target.wordTextView = null;
         target.progressBar = null;
         target.finishLayout = null;
         target.centerHookView = null;
         target.hookContentLayout = null;
         target.carImageView = null;
         target.scaleStoneImageView = null;
         target.lightingView = null;
         // The anonymous listener captures the fragment. Detaching it stops a still-referenced
         // finish view from keeping the fragment reachable or calling clickFinish after unbind.
         this.view2131296950.setOnClickListener(null);
         this.view2131296950 = null;
      }
   }
}
