/*
 * Binds the views of a fragment's layout to the fields of MyFragment and routes clicks on nine
 * layouts to its methods, following ButterKnife's Unbinder contract. The constructor looks up
 * every view by id in the given root, casts it to the field's type and installs a debouncing click
 * listener on each clickable layout. The binding holds the target and those clickable views until
 * unbind runs, which nulls the fragment's view fields and detaches every listener. unbind works
 * only once, and the fragment's fields are usable only between construction and unbind.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  private MyFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener. For the head icon, award,
   * invite and feedback layouts the fragment has no field, so these references are the only
   * handles.
   */
  private View settingLayoutView;

  private View detailLayoutView;

  private View myOrderLayoutView;

  private View myHonourLayoutView;

  private View reportLayoutView;

  private View headIconLayoutView;

  private View awardLayoutView;

  private View inviteLayoutView;

  private View feedbackLayoutView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view fills the field
    // and also gets the click handler.
    view = Utils.findRequiredView(source, R.id.layout_my_setting, "field 'settingLayout' and method 'enterSettingActivity'");
    target.settingLayout = Utils.castView(view, R.id.layout_my_setting, "field 'settingLayout'", RelativeLayout.class);
    settingLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls enterSettingActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterSettingActivity();
      }
    });
    target.cnNameTextView = Utils.findRequiredViewAsType(source, R.id.text_my_cnname, "field 'cnNameTextView'", TextView.class);
    target.birthTextView = Utils.findRequiredViewAsType(source, R.id.text_my_birth, "field 'birthTextView'", TextView.class);
    target.studyTimeTextView = Utils.findRequiredViewAsType(source, R.id.text_my_study_time, "field 'studyTimeTextView'", TextView.class);
    target.attendClassTextView = Utils.findRequiredViewAsType(source, R.id.text_my_attend_class, "field 'attendClassTextView'", TextView.class);
    target.studyContinualTextView = Utils.findRequiredViewAsType(source, R.id.text_my_study_continual, "field 'studyContinualTextView'", TextView.class);
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.image_my_headicon, "field 'headImageView'", CircleImageView.class);
    target.genderImageView = Utils.findRequiredViewAsType(source, R.id.image_my_gender, "field 'genderImageView'", ImageView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.text_my_time, "field 'timeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_detail, "field 'detailLayout' and method 'enterClassDetailActivity'");
    target.detailLayout = Utils.castView(view, R.id.layout_my_detail, "field 'detailLayout'", RelativeLayout.class);
    detailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterClassDetailActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_order, "field 'myOrderLayout' and method 'enterMyOrderActivity'");
    target.myOrderLayout = Utils.castView(view, R.id.layout_my_order, "field 'myOrderLayout'", RelativeLayout.class);
    myOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterMyOrderActivity();
      }
    });
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    target.newImageView = Utils.findRequiredView(source, R.id.image_my_order_new, "field 'newImageView'");
    view = Utils.findRequiredView(source, R.id.layout_my_honour, "field 'myHonourLayout' and method 'enterMyHonourActivity'");
    target.myHonourLayout = Utils.castView(view, R.id.layout_my_honour, "field 'myHonourLayout'", RelativeLayout.class);
    myHonourLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterMyHonourActivity();
      }
    });
    // Like newImageView, this is looked up without a type check.
    target.honourRedView = Utils.findRequiredView(source, R.id.view_honour, "field 'honourRedView'");
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.text_my_level, "field 'levelTextView'", TextView.class);
    target.assistTextView = Utils.findRequiredViewAsType(source, R.id.text_my_assist_class, "field 'assistTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_my_report, "field 'reportLayout' and method 'enterReportActivity'");
    target.reportLayout = Utils.castView(view, R.id.layout_my_report, "field 'reportLayout'", RelativeLayout.class);
    reportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterReportActivity();
      }
    });
    // Only a click target: the fragment gets no field for this layout, and the lookup still fails
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.layout_my_headicon, "method 'enterModifyUserInfoActivity'");
    headIconLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterModifyUserInfoActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_award, "method 'enterMyAwardActivity'");
    awardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterMyAwardActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_invite, "method 'enterInviteActivity'");
    inviteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.enterInviteActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'feedbackClick'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.feedbackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the state reads as unbound from this point even
    // if a later step throws.
    this.target = null;

    // Nulling the fields means later use of a view after unbind fails with a NullPointerException
    // instead of touching a detached view.
    target.settingLayout = null;
    target.cnNameTextView = null;
    target.birthTextView = null;
    target.studyTimeTextView = null;
    target.attendClassTextView = null;
    target.studyContinualTextView = null;
    target.headImageView = null;
    target.genderImageView = null;
    target.timeView = null;
    target.detailLayout = null;
    target.myOrderLayout = null;
    target.newImageView = null;
    target.myHonourLayout = null;
    target.honourRedView = null;
    target.levelTextView = null;
    target.assistTextView = null;
    target.reportLayout = null;

    // Each anonymous listener captures the final target, so leaving it attached would keep the
    // fragment reachable from its views and still call its methods on click.
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    detailLayoutView.setOnClickListener(null);
    detailLayoutView = null;
    myOrderLayoutView.setOnClickListener(null);
    myOrderLayoutView = null;
    myHonourLayoutView.setOnClickListener(null);
    myHonourLayoutView = null;
    reportLayoutView.setOnClickListener(null);
    reportLayoutView = null;
    headIconLayoutView.setOnClickListener(null);
    headIconLayoutView = null;
    awardLayoutView.setOnClickListener(null);
    awardLayoutView = null;
    inviteLayoutView.setOnClickListener(null);
    inviteLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
  }
}
