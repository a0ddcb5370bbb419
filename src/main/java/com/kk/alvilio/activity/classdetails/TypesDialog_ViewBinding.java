/*
 * Wires a TypesDialog to the views in its layout by looking up twenty views by resource id in a
 * caller-supplied root view and storing each in a field of the dialog, then clears those fields
 * again on unbind. The constructor must run after the layout is inflated into that root, and
 * unbind may run only once. No click listeners are attached here, so unbinding only drops view
 * references.
 */
package com.kk.alvilio.activity.classdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class TypesDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog being bound; null after unbind, which is how a second unbind is detected.
   */
  private TypesDialog target;

  /**
   * Takes the root view explicitly because there is no overload that derives it from the target;
   * every lookup searches only inside source.
   */
  @UiThread
  public TypesDialog_ViewBinding(TypesDialog target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException naming the quoted field if the id is absent
    // from source or the view is not the requested class, so a layout change that drops or retypes
    // one of these views breaks construction, not a later click.
    target.anxiliaryCourseLayout = Utils.findRequiredViewAsType(source, R.id.layout_details_types_auxiliary_course, "field 'anxiliaryCourseLayout'", RelativeLayout.class);
    target.normalClassLayout = Utils.findRequiredViewAsType(source, R.id.layout_details_types_normal_class, "field 'normalClassLayout'", RelativeLayout.class);
    target.normalTextView = Utils.findRequiredViewAsType(source, R.id.text_details_types_normal, "field 'normalTextView'", TextView.class);
    target.auxiliaryTextView = Utils.findRequiredViewAsType(source, R.id.text_details_types_auxiliary, "field 'auxiliaryTextView'", TextView.class);
    // The 1v1, 1v2 and v3 groups each pair RelativeLayout containers with TextView labels; the
    // field type here must match the widget class in the layout or the cast check above fails.
    target.layout1v1 = Utils.findRequiredViewAsType(source, R.id.layout_1v1, "field 'layout1v1'", RelativeLayout.class);
    target.layout1v1Label = Utils.findRequiredViewAsType(source, R.id.layout_1v1_label, "field 'layout1v1Label'", TextView.class);
    target.layout1v2Label = Utils.findRequiredViewAsType(source, R.id.layout_1v2_label, "field 'layout1v2Label'", TextView.class);
    target.layout1v2 = Utils.findRequiredViewAsType(source, R.id.layout_1v2, "field 'layout1v2'", RelativeLayout.class);
    target.textDetailsTypesNormal1v2 = Utils.findRequiredViewAsType(source, R.id.text_details_types_normal_1v2, "field 'textDetailsTypesNormal1v2'", TextView.class);
    target.layoutDetailsTypesNormalClass1v2 = Utils.findRequiredViewAsType(source, R.id.layout_details_types_normal_class_1v2, "field 'layoutDetailsTypesNormalClass1v2'", RelativeLayout.class);
    target.textDetailsTypesRemedial1v2 = Utils.findRequiredViewAsType(source, R.id.text_details_types_remedial_1v2, "field 'textDetailsTypesRemedial1v2'", TextView.class);
    target.layoutDetailsTypesRemedialCourse1v2 = Utils.findRequiredViewAsType(source, R.id.layout_details_types_remedial_course_1v2, "field 'layoutDetailsTypesRemedialCourse1v2'", RelativeLayout.class);
    target.textDetailsTypesAuxiliary1v2 = Utils.findRequiredViewAsType(source, R.id.text_details_types_auxiliary_1v2, "field 'textDetailsTypesAuxiliary1v2'", TextView.class);
    target.layoutDetailsTypesAuxiliaryCourseV2 = Utils.findRequiredViewAsType(source, R.id.layout_details_types_auxiliary_course_v2, "field 'layoutDetailsTypesAuxiliaryCourseV2'", RelativeLayout.class);
    target.textDetailsTypesSend1v2 = Utils.findRequiredViewAsType(source, R.id.text_details_types_send_1v2, "field 'textDetailsTypesSend1v2'", TextView.class);
    target.layoutDetailsTypesSendCourse1v2 = Utils.findRequiredViewAsType(source, R.id.layout_details_types_send_course_1v2, "field 'layoutDetailsTypesSendCourse1v2'", RelativeLayout.class);
    target.layoutV3Label = Utils.findRequiredViewAsType(source, R.id.layout_v3_label, "field 'layoutV3Label'", TextView.class);
    target.textDetailsTypesAuxiliaryV3 = Utils.findRequiredViewAsType(source, R.id.text_details_types_auxiliary_v3, "field 'textDetailsTypesAuxiliaryV3'", TextView.class);
    target.layoutDetailsTypesAuxiliaryCourseV3 = Utils.findRequiredViewAsType(source, R.id.layout_details_types_auxiliary_course_v3, "field 'layoutDetailsTypesAuxiliaryCourseV3'", RelativeLayout.class);
    target.layoutV3 = Utils.findRequiredViewAsType(source, R.id.layout_v3, "field 'layoutV3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypesDialog target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so even if resetting were interrupted a repeat call
    // would still be rejected.
    this.target = null;

    // Resetting every bound field lets the dialog outlive its views without holding the old view
    // tree.
    target.anxiliaryCourseLayout = null;
    target.normalClassLayout = null;
    target.normalTextView = null;
    target.auxiliaryTextView = null;
    target.layout1v1 = null;
    target.layout1v1Label = null;
    target.layout1v2Label = null;
    target.layout1v2 = null;
    target.textDetailsTypesNormal1v2 = null;
    target.layoutDetailsTypesNormalClass1v2 = null;
    target.textDetailsTypesRemedial1v2 = null;
    target.layoutDetailsTypesRemedialCourse1v2 = null;
    target.textDetailsTypesAuxiliary1v2 = null;
    target.layoutDetailsTypesAuxiliaryCourseV2 = null;
    target.textDetailsTypesSend1v2 = null;
    target.layoutDetailsTypesSendCourse1v2 = null;
    target.layoutV3Label = null;
    target.textDetailsTypesAuxiliaryV3 = null;
    target.layoutDetailsTypesAuxiliaryCourseV3 = null;
    target.layoutV3 = null;
  }
}
