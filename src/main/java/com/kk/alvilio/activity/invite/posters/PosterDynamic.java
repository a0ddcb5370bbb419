/*
 * Shows a QR code built from one URL and a card image loaded from another, then renders the
 * content layout into a white-backed bitmap for use as a poster. setBitmapContent needs the views
 * to be bound already. createPoster needs the layout to have been sized. The four init hooks do
 * nothing.
 */
package com.kk.alvilio.activity.invite.posters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.alvilio.baselibs.utils.ZxingUtils;

public class PosterDynamic extends BaseFragment {

    @BindView(R.id.image_zxing)
    ImageView zxingView;
    @BindView(R.id.image_card)
    ImageView cardView;

    @BindView(R.id.layout_content)
    RelativeLayout contentLayout;


    public PosterDynamic() {
        super(R.layout.fragment_poster_dynamic);
    }

    @Override
    protected void initHead() {

    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLogic() {

    }

    public void setBitmapContent(String url, String mainUrl) {
        if (zxingView != null) {
            // A null or empty value skips that image, so the view keeps whatever it showed before.
            if (url != null && url.length() > 0) {
                Bitmap bitmap = ZxingUtils.createBitmap(url, getActivity());
                zxingView.setImageBitmap(bitmap);
            }
            if (mainUrl != null && mainUrl.length() > 0) {
                // Glide caches the original source data on disk, so loading the same mainUrl again
                // can reuse it.
                Glide.with(getActivity()).load(mainUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(cardView);
            }
        }
    }

    public Bitmap createPoster() {
        return loadBitmapFromView(contentLayout);
    }

    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        // createBitmap rejects a zero width or height, so this fails if the view has not been laid
        // out yet.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The white fill comes first so that transparent parts of the view come out white rather
        // than clear.
        c.drawColor(Color.WHITE);

        // Laying the view out at 0,0 with its current size puts it at the canvas origin, so draw
        // covers exactly the bitmap.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }
}
