/*
 * Shows one course-ware picture in a zoomable PhotoView, with the picture URL carried in the
 * fragment arguments that newInstance sets. The constructor hands BaseFragment the layout id, and
 * initHead reads the URL, turns on zoom and loads the image.
 */
package com.kk.alvilio.activity.course;

import android.os.Bundle;

import butterknife.BindView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;

public class CourseWareFragment extends BaseFragment {
    @BindView(R.id.image_course_ware)
    PhotoView backImageView;


    private String imageUrl;

    public CourseWareFragment(){
        super(R.layout.fragment_course_ware);
    }

    /**
     * Arguments are restored when the system recreates the fragment, so the URL survives there,
     * unlike a plain field.
     */
    public static CourseWareFragment newInstance(String pictureUrl){
        Bundle bundle = new Bundle();
        bundle.putString("pictureUrl", pictureUrl);
        CourseWareFragment courseWareFragment = new CourseWareFragment();
        courseWareFragment.setArguments(bundle);
        return courseWareFragment;
    }


    @Override
    protected void initHead() {
        // getArguments returns null for a fragment built with the bare constructor and never given
        // a bundle, so such a fragment fails here.
        imageUrl = getArguments().getString("pictureUrl");
        backImageView.enable();
        backImageView.setMaxScale(5);
        // A null or empty URL skips loading and leaves the PhotoView blank, with zoom still
        // enabled.
        if (imageUrl != null && imageUrl.length() > 0){
            Glide.with(getActivity()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(backImageView);
        }
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void initListener() {

    }
}
