/*
 * Shows a lesson's courseware as swipeable landscape pages, with a page counter and left and right
 * arrow images. onCreate locks the orientation, inflates and binds the layout, reads the lesson id
 * and name from the launching intent, and then posts a signed request for the courseware list. On
 * a matching tag code the callback builds one CourseWareFragment per entry and sets up the pager,
 * and a scroll listener keeps the counter and arrows in step with the page shown. coursewareList
 * and fragments are the state that the callback, the adapter and the listener share.
 */
package com.kk.alvilio.activity.course;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.common.DeviceInfo;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.GetCourseGsonBean;
import com.galmeto.engine.utils.EncodeString;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseWareActivity extends FragmentActivity {

    @Bind(R.id.image_course_ware_back)
    ImageView backView;
    @Bind(R.id.text_course_ware_title)
    TextView titleView;
    @Bind(R.id.text_course_ware_chapter)
    TextView chapterView;
    @Bind(R.id.image_course_ware_left)
    ImageView leftView;
    @Bind(R.id.image_course_ware_right)
    ImageView rightView;
    @Bind(R.id.viewpager_coursr_ware)
    ViewPager viewPager;

    /**
     * Comes from the "lessonId" extra and is 0 when that extra is absent; it is sent unchanged in
     * both the signature and the body.
     */
    private int lessonId;
    private String lessonName; //课程名称
    private List<String> coursewareList = new ArrayList<>();
    /**
     * Holds one fragment per courseware entry, in list order, so getItem(position) and
     * coursewareList index the same entry.
     */
    private List<Fragment> fragments = new ArrayList<>();

    protected void lockLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //强制横屏

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_course_ware);
        lockLandscape();
        // Binding must come after setContentView, which inflates the views, and before
        // loadLessonInfo, which writes to titleView.
        ButterKnife.bind(this);

        loadLessonInfo();
        loadCourseWares();

    }

    @OnClick(R.id.image_course_ware_back)
    void finishActivity() {
        finish();
    }

    protected void loadLessonInfo() {
        lessonId = getIntent().getIntExtra("lessonId",0);
        lessonName = getIntent().getStringExtra("lessonName");
        if (lessonName != null && lessonName.length() > 0) {
            // An absent or empty name keeps the title the layout supplies.
            titleView.setText(lessonName);
        }

    }

    protected void loadCourseWares() {
        requestCourseWare();
    }

    private void requestCourseWare() {
        // The first signed part runs the fields together as key:value with no separators, e.g.
        // "c:<os>FuncTag:<api>lessonId:7p:2userId:<user>v:" for lesson 7; the app version is the
        // second part.
        String contentBefore = "c:" + DeviceInfo.current.getOsVersion() + "FuncTag:" + HTTP_REQUEST.GET_COURSE_WARE.getApiName() + "lessonId:" + lessonId +
                "p:2userId:" + UserSession.getInstance(this).getUserId() + "v:";
        String contentAfter = DeviceInfo.current.getAppVersion() + "";
        String signatrue = EncodeString.EncodeMD5(contentBefore, contentAfter);
        JSONObject userJson = new JSONObject();
        try {
            userJson.put("userId", UserSession.getInstance(this).getUserId());
            userJson.put("lessonId", lessonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.getInstance();
        OkHttpUtils.postAsync(HTTP_REQUEST.GET_COURSE_WARE.getApiName(), userJson, signatrue, new ModelCallBack() {
            @Override
            public void onSuccess(Object o) {
                handleCourseWareResult((GetCourseGsonBean)o);
            }

            public void handleCourseWareResult(GetCourseGsonBean getCourseGsonBean) {
                // endsWith accepts any tag code ending in eight zeros; any other code, or an empty
                // list, leaves the pager without an adapter.
                if (getCourseGsonBean.getTagCode().endsWith("00000000")) {
                    coursewareList = getCourseGsonBean.getCoursewareList();
                    if (coursewareList != null && coursewareList.size() > 0) {
                        for (int i = 0; i < coursewareList.size(); i++) {
                            CourseWareFragment courseWareFragment = CourseWareFragment.newInstance(coursewareList.get(i));
                            fragments.add(courseWareFragment);
                        }
                        setupViewPager();
                        // Set after setupViewPager, so four entries show "1/4" on the first page.
                        chapterView.setText(1 + "/" + coursewareList.size());
                    }
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(CourseWareActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onError(Call call, Exception e) {
                Toast.makeText(CourseWareActivity.this, getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT).show();
            }

        });
    }

    private void setupViewPager() {
        // onPageScrolled fires during a swipe, and position is the page at the left edge. With
        // three entries, position 0 shows "1/3" and hides the left arrow, and position 2 shows
        // "3/3" and hides the right one; a single entry hides both.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                chapterView.setText(position+1 + "/" + coursewareList.size());
                if (position == 0) {
                    leftView.setVisibility(View.GONE);
                } else {
                    leftView.setVisibility(View.VISIBLE);
                }
                if (position == coursewareList.size() - 1) {
                    rightView.setVisibility(View.GONE);
                } else {
                    rightView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getCount reads coursewareList and getItem reads fragments, so both lists must be the
        // same length once the adapter is set.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return coursewareList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
    }

    @OnClick(R.id.image_course_ware_left)
    void clickLeft() {
        // Steps one page back; the counter and arrows follow through the scroll listener as the
        // pager moves.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @OnClick(R.id.image_course_ware_right)
    void clickRight() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }
}
