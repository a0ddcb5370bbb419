/*
 * Shows a full-width popup where the user picks a class type, then broadcasts the choice over
 * EventBus. The constructor inflates the layout and binds the views. It then uses the two order
 * flags in the cached user info to decide which groups of type entries are visible, and attaches a
 * click handler to each selectable entry. Every handler follows the same order: clearAllLayouts
 * resets all entries to gray, the tapped entry is highlighted, two events with the same type code
 * and label are posted, and the popup dismisses itself.
 */
package com.kk.alvilio.activity.classdetails;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.http.event.EventBusConfig;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.event.EventClassDetails;
import com.alvilio.baselibs.model.event.EventClassDetailsActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import org.greenrobot.eventbus.EventBus;

public class TypesDialog extends PopupWindow {

    /**
     * Each selectable type entry pairs a RelativeLayout, whose background shows selection, with a
     * TextView, whose color shows it; clearAllLayouts resets each pair together.
     */
    @BindView(R.id.text_details_types_auxiliary)
    TextView auxiliaryTextView;
    @BindView(R.id.layout_details_types_auxiliary_course)
    RelativeLayout anxiliaryCourseLayout;
    @BindView(R.id.text_details_types_normal)
    TextView normalTextView;
    @BindView(R.id.layout_details_types_normal_class)
    RelativeLayout normalClassLayout;
    @BindView(R.id.layout_details_types_normal_class_1v2)
    RelativeLayout layoutDetailsTypesNormalClass1v2;
    @BindView(R.id.layout_details_types_remedial_course_1v2)
    RelativeLayout layoutDetailsTypesRemedialCourse1v2;
    @BindView(R.id.layout_details_types_auxiliary_course_v2)
    RelativeLayout layoutDetailsTypesAuxiliaryCourseV2;
    @BindView(R.id.layout_details_types_send_course_1v2)
    RelativeLayout layoutDetailsTypesSendCourse1v2;
    @BindView(R.id.layout_details_types_auxiliary_course_v3)
    RelativeLayout layoutDetailsTypesAuxiliaryCourseV3;
    /**
     * Group containers and their labels; depending on the order flags, the constructor hides whole
     * groups or only a label.
     */
    @BindView(R.id.layout_1v1)
    RelativeLayout layout1v1;
    @BindView(R.id.layout_1v1_label)
    TextView layout1v1Label;
    @BindView(R.id.layout_1v2)
    RelativeLayout layout1v2;
    @BindView(R.id.layout_1v2_label)
    TextView layout1v2Label;
    @BindView(R.id.layout_v3)
    RelativeLayout layoutV3;
    @BindView(R.id.layout_v3_label)
    TextView layoutV3Label;
    @BindView(R.id.text_details_types_normal_1v2)
    TextView textDetailsTypesNormal1v2;
    @BindView(R.id.text_details_types_remedial_1v2)
    TextView textDetailsTypesRemedial1v2;
    @BindView(R.id.text_details_types_auxiliary_1v2)
    TextView textDetailsTypesAuxiliary1v2;
    @BindView(R.id.text_details_types_send_1v2)
    TextView textDetailsTypesSend1v2;
    @BindView(R.id.text_details_types_auxiliary_v3)
    TextView textDetailsTypesAuxiliaryV3;
    private Context context;
    /**
     * Root of the inflated popup; its gravity is set to center in three of the four visibility
     * cases.
     */
    private RelativeLayout contentView;

    public TypesDialog(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the size comes from the setHeight and setWidth calls below
        // rather than from a container.
        contentView = (RelativeLayout)inflater.inflate(R.layout.layout_details_types, null);
        // Must run before any bound field is used, since this call fills in every field used
        // below.
        ButterKnife.bind(this, contentView);
        // Focusable, together with the non-null background set below, lets a touch outside the
        // popup or the back key dismiss it.
        setFocusable(true);

        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.PopupWindowAnim);

        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.white));

        // Requires cached user info whose student info is present. The branches compare
        // hasClassOrder and hasNormalOrder with exact values, so any pair other than 0/0, 0/1 and
        // 1/0 falls to the last branch.
        UserInfoBean userInfo = CommCache.getUserInfo();
        // Flags 0 and 0: only the 1v2 group shows, without its label, and the remedial entry is
        // hidden as well.
        if (userInfo.getStudentInfo().getHasClassOrder() == 0 && userInfo.getStudentInfo().getHasNormalOrder() == 0) {//1v2
            contentView.setGravity(Gravity.CENTER);
            layout1v1.setVisibility(View.GONE);
            layout1v2.setVisibility(View.VISIBLE);
            layoutV3.setVisibility(View.GONE);
            layout1v2Label.setVisibility(View.GONE);
            layoutDetailsTypesRemedialCourse1v2.setVisibility(View.GONE);//补课不对外展示
        } else if (userInfo.getStudentInfo().getHasClassOrder() == 0 && userInfo.getStudentInfo().getHasNormalOrder() == 1) {//1v1
            contentView.setGravity(Gravity.CENTER);
            layout1v2.setVisibility(View.GONE);
            layout1v1Label.setVisibility(View.GONE);
            layoutV3.setVisibility(View.GONE);
        } else if (userInfo.getStudentInfo().getHasClassOrder() == 1 && userInfo.getStudentInfo().getHasNormalOrder() == 0) {//1v2
            contentView.setGravity(Gravity.CENTER);
            layout1v1.setVisibility(View.GONE);
            layoutV3.setVisibility(View.GONE);
            layout1v2Label.setVisibility(View.GONE);
            layoutDetailsTypesNormalClass1v2.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffe9e1_corner_28_stroke_1_base));
            textDetailsTypesNormal1v2.setTextColor(ResourceUtil.getColor(R.color.base));
        } else {//1v1、1v2、V3
            anxiliaryCourseLayout.setVisibility(View.GONE);
            layoutDetailsTypesAuxiliaryCourseV2.setVisibility(View.GONE);
        }

        // Posts type code 2 with the public_class label, the same code and label as the V2 and V3
        // auxiliary entries.
        anxiliaryCourseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the whole handler body.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Reset first, then highlight: if these steps were swapped, the reset would paint
                // the tapped entry gray again.
                clearAllLayouts();
                anxiliaryCourseLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffe9e1_corner_28_stroke_1_base));
                // Two different event types are posted with the same flag true, code 2 and label,
                // so a subscriber to either one receives the selection.
                EventBus.getDefault().post(new EventClassDetails(EventBusConfig.EVENT_CLASS_DETAILS, true, 2, ResourceUtil.getString(R.string.public_class)));
                EventBus.getDefault().post(new EventClassDetailsActivity(EventBusConfig.EVENT_CLASS_DETAILS_DESC, true, 2, ResourceUtil.getString(R.string.public_class)));
                auxiliaryTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                // Dismissing comes last, so if this same instance is shown again it opens with the
                // tapped entry still highlighted.
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Same steps as above, posting type code 14 with the normal_class2 label.
        normalClassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                clearAllLayouts();
                normalClassLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffe9e1_corner_28_stroke_1_base));
                EventBus.getDefault().post(new EventClassDetails(EventBusConfig.EVENT_CLASS_DETAILS, true, 14, ResourceUtil.getString(R.string.normal_class2)));
                EventBus.getDefault().post(new EventClassDetailsActivity(EventBusConfig.EVENT_CLASS_DETAILS_DESC, true, 14, ResourceUtil.getString(R.string.normal_class2)));
                normalTextView.setTextColor(ResourceUtil.getColor(R.color.base));
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Shares the normal_class2 label with normalClassLayout but posts a different code, 69, so
        // subscribers can tell these two entries apart only by the code.
        layoutDetailsTypesNormalClass1v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                clearAllLayouts();
                layoutDetailsTypesNormalClass1v2.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffe9e1_corner_28_stroke_1_base));
                EventBus.getDefault().post(new EventClassDetails(EventBusConfig.EVENT_CLASS_DETAILS, true, 69, ResourceUtil.getString(R.string.normal_class2)));
                EventBus.getDefault().post(new EventClassDetailsActivity(EventBusConfig.EVENT_CLASS_DETAILS_DESC, true, 69, ResourceUtil.getString(R.string.normal_class2)));
                textDetailsTypesNormal1v2.setTextColor(ResourceUtil.getColor(R.color.base));
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Posts type code 7 with the bu_class label; this is the entry hidden explicitly in the
        // flags 0 and 0 case.
        layoutDetailsTypesRemedialCourse1v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                clearAllLayouts();
                layoutDetailsTypesRemedialCourse1v2.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffe9e1_corner_28_stroke_1_base));
                EventBus.getDefault().post(new EventClassDetails(EventBusConfig.EVENT_CLASS_DETAILS, true, 7, ResourceUtil.getString(R.string.bu_class)));
                EventBus.getDefault().post(new EventClassDetailsActivity(EventBusConfig.EVENT_CLASS_DETAILS_DESC, true, 7, ResourceUtil.getString(R.string.bu_class)));
                textDetailsTypesRemedial1v2.setTextColor(ResourceUtil.getColor(R.color.base));
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Posts code 2 with the public_class label, identical to anxiliaryCourseLayout; only the
        // highlighted view and text differ.
        layoutDetailsTypesAuxiliaryCourseV2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                clearAllLayouts();
                layoutDetailsTypesAuxiliaryCourseV2.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffe9e1_corner_28_stroke_1_base));
                EventBus.getDefault().post(new EventClassDetails(EventBusConfig.EVENT_CLASS_DETAILS, true, 2, ResourceUtil.getString(R.string.public_class)));
                EventBus.getDefault().post(new EventClassDetailsActivity(EventBusConfig.EVENT_CLASS_DETAILS_DESC, true, 2, ResourceUtil.getString(R.string.public_class)));
                textDetailsTypesAuxiliary1v2.setTextColor(ResourceUtil.getColor(R.color.base));
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Also posts code 2 with the public_class label, but highlights
        // textDetailsTypesAuxiliaryV3 instead of a 1v2 text.
        layoutDetailsTypesAuxiliaryCourseV3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                clearAllLayouts();
                layoutDetailsTypesAuxiliaryCourseV3.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffe9e1_corner_28_stroke_1_base));
                EventBus.getDefault().post(new EventClassDetails(EventBusConfig.EVENT_CLASS_DETAILS, true, 2, ResourceUtil.getString(R.string.public_class)));
                EventBus.getDefault().post(new EventClassDetailsActivity(EventBusConfig.EVENT_CLASS_DETAILS_DESC, true, 2, ResourceUtil.getString(R.string.public_class)));
                textDetailsTypesAuxiliaryV3.setTextColor(ResourceUtil.getColor(R.color.base));
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Posts type code 8 with the send_class label.
        layoutDetailsTypesSendCourse1v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                clearAllLayouts();
                layoutDetailsTypesSendCourse1v2.setBackground(ResourceUtil.getDrawable(R.drawable.bg_ffe9e1_corner_28_stroke_1_base));
                EventBus.getDefault().post(new EventClassDetails(EventBusConfig.EVENT_CLASS_DETAILS, true, 8, ResourceUtil.getString(R.string.send_class)));
                EventBus.getDefault().post(new EventClassDetailsActivity(EventBusConfig.EVENT_CLASS_DETAILS_DESC, true, 8, ResourceUtil.getString(R.string.send_class)));
                textDetailsTypesSend1v2.setTextColor(ResourceUtil.getColor(R.color.base));
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Resets all seven selectable entries to the gray outline and gray text, hidden ones included,
     * so after any tap only the tapped entry is highlighted. The group labels are left unchanged.
     */
    private void clearAllLayouts() {
        anxiliaryCourseLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_corner_28_stoke_1_gray));
        normalClassLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_corner_28_stoke_1_gray));
        layoutDetailsTypesNormalClass1v2.setBackground(ResourceUtil.getDrawable(R.drawable.bg_corner_28_stoke_1_gray));
        layoutDetailsTypesRemedialCourse1v2.setBackground(ResourceUtil.getDrawable(R.drawable.bg_corner_28_stoke_1_gray));
        layoutDetailsTypesAuxiliaryCourseV2.setBackground(ResourceUtil.getDrawable(R.drawable.bg_corner_28_stoke_1_gray));
        layoutDetailsTypesSendCourse1v2.setBackground(ResourceUtil.getDrawable(R.drawable.bg_corner_28_stoke_1_gray));
        layoutDetailsTypesAuxiliaryCourseV3.setBackground(ResourceUtil.getDrawable(R.drawable.bg_corner_28_stoke_1_gray));

        auxiliaryTextView.setTextColor(ResourceUtil.getColor(R.color.font_gray));
        normalTextView.setTextColor(ResourceUtil.getColor(R.color.font_gray));
        textDetailsTypesNormal1v2.setTextColor(ResourceUtil.getColor(R.color.font_gray));
        textDetailsTypesRemedial1v2.setTextColor(ResourceUtil.getColor(R.color.font_gray));
        textDetailsTypesAuxiliary1v2.setTextColor(ResourceUtil.getColor(R.color.font_gray));
        textDetailsTypesSend1v2.setTextColor(ResourceUtil.getColor(R.color.font_gray));
        textDetailsTypesAuxiliaryV3.setTextColor(ResourceUtil.getColor(R.color.font_gray));
    }
}
