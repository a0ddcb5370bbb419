/*
 * Connects AboutTalkeeActivity's annotated fields to the views in its layout and attaches click
 * handlers to four of them. bind looks up each view by id, casts it to the field's type and stores
 * it on the target; where a click method is named, it adds a debounced listener that calls that
 * method. unbind clears the same eight fields.
 */
package com.kk.alvilio.activity.my.setting;

import android.view.View;

import com.kk.alvilio.R;

public class AboutTalkeeActivity$$ViewBinder<T extends com.kk.alvilio.activity.my.setting.AboutTalkeeActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if source has no view with this id,
        // so every listed id must exist in the layout; the text names both the field and the click
        // method for that message.
        view = finder.findRequiredView(source, R.id.layout_about_guest_phone, "field 'guestPhoneLayout' and method 'callPhone'");
        target.guestPhoneLayout = finder.castView(view, R.id.layout_about_guest_phone, "field 'guestPhoneLayout'");
        // The listener goes on the same view just stored in the field. ButterKnife's
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one.
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.callPhone();
            }
          });
        view = finder.findRequiredView(source, R.id.layout_about_e_mail, "field 'emailLayout' and method 'sendMail'");
        target.emailLayout = finder.castView(view, R.id.layout_about_e_mail, "field 'emailLayout'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.sendMail();
            }
          });
        view = finder.findRequiredView(source, R.id.layout_about_service_term, "field 'serviceTermLayout' and method 'enterTerm'");
        target.serviceTermLayout = finder.castView(view, R.id.layout_about_service_term, "field 'serviceTermLayout'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.enterTerm();
            }
          });
        // These two text views get no listener; taps are handled by the layout rows bound above.
        view = finder.findRequiredView(source, R.id.text_about_talkee_phone, "field 'phoneView'");
        target.phoneView = finder.castView(view, R.id.text_about_talkee_phone, "field 'phoneView'");
        view = finder.findRequiredView(source, R.id.text_about_talkee_email, "field 'emailView'");
        target.emailView = finder.castView(view, R.id.text_about_talkee_email, "field 'emailView'");
        view = finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'");
        target.centerView = finder.castView(view, R.id.text_toolbar_center, "field 'centerView'");
        // The toolbar back view both fills backView and closes the screen through finishActivity.
        view = finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
        target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
        view.setOnClickListener(
          new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
              android.view.View p0
            ) {
              target.finishActivity();
            }
          });
        view = finder.findRequiredView(source, R.id.text_about_talkee_v, "field 'vTextView'");
        target.vTextView = finder.castView(view, R.id.text_about_talkee_v, "field 'vTextView'");
    }

    @Override public void unbind(T target) {
        // Clears exactly the eight fields bind set; a field added to bind needs a matching line
        // here.
        target.guestPhoneLayout = null;
        target.emailLayout = null;
        target.serviceTermLayout = null;
        target.phoneView = null;
        target.emailView = null;
        target.centerView = null;
        target.backView = null;
        target.vTextView = null;
    }
}
