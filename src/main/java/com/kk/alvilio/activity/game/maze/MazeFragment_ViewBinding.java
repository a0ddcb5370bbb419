/*
 * Connects the views of a MazeFragment's layout to its fields and later releases them. The
 * constructor finds each view by resource id under the root, checks its class and stores it on the
 * fragment. It attaches debounced click listeners that send taps on the play image to playWords
 * and taps on the finish layout to clickFinish. Both clicked views are also kept in binding
 * fields, so unbind can detach their listeners after nulling the fragment's fields. unbind works
 * once and throws if called again.
 */
package com.kk.alvilio.activity.game.maze;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.MultiShapeView;

public class MazeFragment_ViewBinding implements Unbinder {
   private MazeFragment target;
   /**
    * Play view, kept so unbind can remove its listener.
    */
   private View view2131296692;
   /**
    * Finish view, kept for the same reason.
    */
   private View view2131296950;

   /**
    * Must run on the main thread. Any missing id or wrong view class throws IllegalStateException
    * naming the field, so the layout must contain every id looked up here.
    */
   @UiThread
   public MazeFragment_ViewBinding(final MazeFragment target, View view) {
      this.target = target;
      target.view1 = Utils.findRequiredView(view, R.id.view_review_1, "field 'view1'");
      target.view2 = Utils.findRequiredView(view, R.id.view_review_2, "field 'view2'");
      target.view3 = Utils.findRequiredView(view, R.id.view_review_3, "field 'view3'");
      target.view4 = Utils.findRequiredView(view, R.id.view_review_4, "field 'view4'");
      target.townImageView = Utils.findRequiredViewAsType(view, R.id.image_review_town, "field 'townImageView'", ImageView.class);
      target.bearImageView = Utils.findRequiredViewAsType(view, R.id.image_review_bear, "field 'bearImageView'", ImageView.class);
      target.backgroundLayout = Utils.findRequiredViewAsType(view, R.id.layout_review, "field 'backgroundLayout'", RelativeLayout.class);
      // Both word images must be MultiShapeView instances, not plain ImageViews.
      target.wordImageView1 = Utils.findRequiredViewAsType(view, R.id.image_word_1, "field 'wordImageView1'", MultiShapeView.class);
      target.wordImageView2 = Utils.findRequiredViewAsType(view, R.id.image_word_2, "field 'wordImageView2'", MultiShapeView.class);
      target.wordView1 = Utils.findRequiredViewAsType(view, R.id.image_review_1, "field 'wordView1'", ImageView.class);
      target.wordView2 = Utils.findRequiredViewAsType(view, R.id.image_review_2, "field 'wordView2'", ImageView.class);
      target.word1Layout = Utils.findRequiredViewAsType(view, R.id.layout_review_1_word1, "field 'word1Layout'", RelativeLayout.class);
      target.word2Layout = Utils.findRequiredViewAsType(view, R.id.layout_review_1_word2, "field 'word2Layout'", RelativeLayout.class);
      // One lookup gives both the typed playView field and the click target. The description names
      // both, so an error reports each use.
      View clickView = Utils.findRequiredView(view, R.id.image_play, "field 'playView' and method 'playWords'");
      target.playView = Utils.castView(clickView, R.id.image_play, "field 'playView'", ImageView.class);
      this.view2131296692 = clickView;
      // Debounced: repeat clicks that arrive before the current one is handled are ignored, so a
      // quick double tap calls playWords once.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // Uses the captured constructor parameter, so it works without this.target.
            target.playWords();
         }
      });
      target.closeView = Utils.findRequiredViewAsType(view, R.id.image_close, "field 'closeView'", ImageView.class);
      target.progressBar = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
      // clickView is reused for the second clickable view. The play view stays reachable through
      // view2131296692, which was stored before this reassignment.
      clickView = Utils.findRequiredView(view, R.id.layout_finish, "field 'finishLayout' and method 'clickFinish'");
      target.finishLayout = Utils.castView(clickView, R.id.layout_finish, "field 'finishLayout'", RelativeLayout.class);
      this.view2131296950 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.clickFinish();
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      MazeFragment target = this.target;
      // A null target means unbind already ran; calling it twice throws.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Nulling the fields drops the fragment's references to the view hierarchy; reading them
         // afterwards gives null.
         target.view1 = null;
         target.view2 = null;
         target.view3 = null;
         target.view4 = null;
         target.townImageView = null;
         target.bearImageView = null;
         target.backgroundLayout = null;
         target.wordImageView1 = null;
         target.wordImageView2 = null;
         target.wordView1 = null;
         target.wordView2 = null;
         target.word1Layout = null;
         target.word2Layout = null;
         target.playView = null;
         target.closeView = null;
         target.progressBar = null;
         target.finishLayout = null;
         // Each listener captures the fragment, so both are detached to stop the views keeping it
         // reachable or calling its methods after unbind.
         this.view2131296692.setOnClickListener(null);
         this.view2131296692 = null;
         this.view2131296950.setOnClickListener(null);
         this.view2131296950 = null;
      }
   }
}
