/*
 * Shows one illustration book entry from a LllustrationsBookVO handed over through fragment
 * arguments. newInstance stores the model in a Bundle under KEY_LLLUSTRANTION_BOOK, and
 * initContent reads it back, fills the title and description texts, then styles the status badge
 * and chooses the picture according to the model's state. initContent uses the view fields, so the
 * matching _ViewBinding class must have filled them before it runs; the other init hooks are
 * empty.
 */
package com.kk.alvilio.activity.growthsystem.lllustration;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.alvilio.baselibs.model.vo.LllustrationsBookVO;

import java.io.Serializable;

public class LllustrantionsBookFragment extends BaseFragment {
	/**
	 * Bundle key written by newInstance and read by initContent; both sides must use this same
	 * constant or the model cannot be found again.
	 */
	private final static String KEY_LLLUSTRANTION_BOOK = "lllustratinos_book_model";
	@BindView(R.id.text_lllustranstions_title)
	TextView titleView;
	@BindView(R.id.text_lllustranstions_content)
	TextView contentView;
	@BindView(R.id.layout_lllustranstions_book_status)
	RelativeLayout statusLayout;
	@BindView(R.id.text_lllustranstions_book_status)
	TextView statusTextView;
	@BindView(R.id.image_bear)
	ImageView bearView;

	private LllustrationsBookVO lllustrationsBookVO;

	/**
	 * Accepts any Serializable, but initContent casts it to LllustrationsBookVO, so passing
	 * another type fails with a ClassCastException when the content is set up.
	 */
	public static LllustrantionsBookFragment newInstance(Serializable serializable){
		Bundle bundle = new Bundle();
		bundle.putSerializable(KEY_LLLUSTRANTION_BOOK,serializable);
		LllustrantionsBookFragment lllustrantionsBookFragment = new LllustrantionsBookFragment();
		lllustrantionsBookFragment.setArguments(bundle);
		return lllustrantionsBookFragment;
	}

	public LllustrantionsBookFragment(){
		super(R.layout.fragment_lllustranstions_book);
	}

	@Override
	protected void initHead() {

	}

	@Override
	protected void initContent() {
		// Relies on the fragment having been created through newInstance; without those arguments
		// there is no model to read.
		lllustrationsBookVO = (LllustrationsBookVO) getArguments().getSerializable(KEY_LLLUSTRANTION_BOOK);
		// A null or an empty name both end as empty text instead of the layout's own text.
		if(lllustrationsBookVO.getPokedexName() != null && lllustrationsBookVO.getPokedexName().length() > 0){
			titleView.setText(lllustrationsBookVO.getPokedexName());
		}else{
			titleView.setText("");
		}
		if(lllustrationsBookVO.getPokedexDescribe() != null && lllustrationsBookVO.getPokedexDescribe().length() > 0){
			contentView.setText(lllustrationsBookVO.getPokedexDescribe());
		}else{
			contentView.setText("");
		}
		// Only three states are styled; a state matching none of KEY_GET, KEY_LOSS or
		// KEY_UNDER_WAY leaves the badge and picture as the layout defines them.
		if(lllustrationsBookVO.getState() == LllustrationsBookVO.KEY_GET){
			statusLayout.setBackground(getResources().getDrawable(R.drawable.bg_ffcc03_corner_8));
			statusTextView.setTextColor(getResources().getColor(R.color.color_a56328));
			statusTextView.setText(getResources().getString(R.string.status_get));
			// The remote picture is loaded only when a URL is present; DiskCacheStrategy.SOURCE
			// keeps the downloaded original on disk.
			if(lllustrationsBookVO.getPicture() != null && lllustrationsBookVO.getPicture().length() > 0){
				Glide.with(getActivity()).load(lllustrationsBookVO.getPicture()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(bearView);
			}
		}else if(lllustrationsBookVO.getState() == LllustrationsBookVO.KEY_LOSS){
			statusLayout.setBackground(getResources().getDrawable(R.drawable.bg_dddddd_corner_8));
			statusTextView.setTextColor(getResources().getColor(R.color.black));
			statusTextView.setText(getResources().getString(R.string.status_loss));
			// A lost entry never loads the remote picture; only ids 2, 3 and 4 get a lock image,
			// so for example id 5 keeps the layout's default picture.
			if(lllustrationsBookVO.getPokedexId() == 2){
				bearView.setImageDrawable(getResources().getDrawable(R.drawable.growth_lllustrations_doctor_lock));
			}
			if(lllustrationsBookVO.getPokedexId() == 3){
				bearView.setImageDrawable(getResources().getDrawable(R.drawable.growth_lllustrantion_engineer_lock));
			}
			if(lllustrationsBookVO.getPokedexId() == 4){
				bearView.setImageDrawable(getResources().getDrawable(R.drawable.growth_lllustrations_police_lock));
			}
		}else if(lllustrationsBookVO.getState() == LllustrationsBookVO.KEY_UNDER_WAY){
			statusLayout.setBackground(getResources().getDrawable(R.drawable.bg_base_corner_8));
			statusTextView.setTextColor(getResources().getColor(R.color.white));
			statusTextView.setText(getResources().getString(R.string.status_underway));
			if(lllustrationsBookVO.getPicture() != null && lllustrationsBookVO.getPicture().length() > 0){
				Glide.with(getActivity()).load(lllustrationsBookVO.getPicture()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(bearView);
			}
		}
	}

	@Override
	protected void initLogic() {

	}

	@Override
	protected void initListener() {

	}
}
