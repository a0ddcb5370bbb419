/*
 * Maps channel source codes to enum entries. Each entry carries a numeric id, the code string and
 * an optional builder that styles the "ad" image on a screen. getBySource turns an incoming code
 * into an entry and falls back to NONE. A caller then runs builder.build on its activity when the
 * entry has a builder. Builders find views and drawables by name through Util and size them in dp,
 * so the activity needs an ImageView with id "ad" placed in a RelativeLayout.
 */
package com.galmeto.pay.kkpaylib;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galmeto.pay.kkpaylib.utils.Util;

import java.util.ArrayList;
import java.util.List;

public enum ChannelEnum {
	NONE(0, "0", null), 
	/**
	 * This builder does nothing, so the ad view keeps its layout defaults. That differs from a
	 * null builder, which callers must check for before calling build.
	 */
	CHANNEL_INTERNAL_TEST(1, "108", new ChannelViewBuilder() {

		@Override
		public void build(Activity ctx) {
		}
	}),
	CHANNEL_INTERNAL_AUTOTEST(2, "109", null), 
	/** 安智 */
	CHANNEL_ANZHI(3, "211", new ChannelViewBuilder() {

		@Override
		public void build(Activity ctx) {
			ImageView ad = (ImageView) ctx.findViewById(Util.getId(ctx, "ad"));
			ad.setVisibility(View.VISIBLE);
			ad.setImageResource(Util.getDrawableId(ctx, "kk_anzhi"));
			// The cast needs the ad view's parent to be a RelativeLayout, otherwise a
			// ClassCastException is thrown. The 30 right margin is raw pixels, unlike the dp
			// values the other builders use.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ad.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.setMargins(0, 0, 30, 0);
			ad.setLayoutParams(params);
		}
	}), 
	/*	联想*/
	CHANNEL_LENOVO(4, "239", null), 
	CHANNEL_AORATEC(5, "240", null), 
	CHANNEL_VIVO(6, "263", null), 
	/**
	 * 百度
	 */
	CHANNEL_BAIDU(7, ChannelConst.CHANNEL_BAIDU, new ChannelViewBuilder() {

		@Override
		public void build(Activity ctx) {
			ImageView ad = (ImageView) ctx.findViewById(Util.getId(ctx, "ad"));
			ad.setVisibility(View.VISIBLE);
			ad.setImageResource(Util.getDrawableId(ctx, "kk_baidu"));
			ad.setPadding(Util.dip2px(ctx, 12), 0, 0, Util.dip2px(ctx, 4));
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ad.getLayoutParams();
			// The bottom margin is 175 dp when density is at least 2.0 and 145 dp below that. At
			// density 3.0 it passes 175 to dip2px, and at 1.5 it passes 145.
			params.setMargins(0, 0, 0, Util.dip2px(ctx, Util.getDensity(ctx) >= 2.0f ? 175 : 145));
			ad.setLayoutParams(params);			
		}
	}), 
	/**
	 * 安卓
	 */
	CHANNEL_ANZHUO(8, "202", null), 
	/**
	 * 91
	 */
	CHANNEL_91(9, "207", null), 
	/**
	 * 小米
	 */
	CHANNEL_XIAOMI_222(10, ChannelConst.CHANNEL_XIAOMI, null), 
	/** 360 */
	CHANNEL_291_360(11, "291", new ChannelViewBuilder() {

		@Override
		public void build(Activity ctx) {
			ImageView ad = (ImageView) ctx.findViewById(Util.getId(ctx, "ad"));
			ad.setVisibility(View.VISIBLE);
			ad.setImageResource(Util.getDrawableId(ctx, "kk_360_channel"));
			ad.setPadding(0, 0, 0, Util.dip2px(ctx, 4));
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ad.getLayoutParams();
			params.setMargins(0, 0, 0, Util.dip2px(ctx, Util.getDensity(ctx) >= 2.0f ? 175 : 100));
			ad.setLayoutParams(params);			
		}
	}), 
	CHANNEL_YINGYONGBAO_302(12, "302", null),
	CHANNEL_TENCENT(13, "209", new ChannelViewBuilder() {

		@Override
		public void build(Activity ctx) {
			ImageView ad = (ImageView) ctx.findViewById(Util.getId(ctx, "ad"));
			ad.setVisibility(View.VISIBLE);
			ad.setImageResource(Util.getDrawableId(ctx, "kk_yingyongbao_frist"));
			ad.setPadding(Util.dip2px(ctx, 12), 0, 0, Util.dip2px(ctx, 4));
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ad.getLayoutParams();
			params.setMargins(0, 0, 0, Util.dip2px(ctx, Util.getDensity(ctx) >= 2.0f ? 175 : 145));
			ad.setLayoutParams(params);			
		}
	});

	public int id;

	public String channel;
	public ChannelViewBuilder builder;

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	ChannelEnum(int id, String channel, ChannelViewBuilder builder) {
		this.id = id;
		this.channel = channel;
		this.builder = builder;
	}

	public static ChannelEnum getBySource(String source) {
		ChannelEnum[] ces = ChannelEnum.values();
		for (int i = 0; i < ces.length; i++) {
			// channel.equals(source) is false for a null source, so null yields NONE. If two
			// entries shared a code, the first in declaration order would win.
			if (ces[i].channel.equals(source)) {
				return ces[i];
			}
		}
		return NONE;
	}

	public boolean equalChannel(ChannelEnum channel) {
		// Compares numeric ids, not codes, so two entries stay distinct even if setChannel gives
		// them the same code.
		return this.id == channel.id;
	}
	
	public boolean equalChannel(String channel) {
		return this.channel.equals(channel);
	}

	public static List getIds() {
		List list = new ArrayList();
		ChannelEnum[] ces = ChannelEnum.values();
		for (int i = 0; i < ces.length; i++) {
			// The ids are autoboxed to Integer and added in declaration order, 0 through 13.
			list.add(ces[i].id);
		}

		return list;
	}

	public static interface ChannelViewBuilder {
		public void build(Activity ctx);
	}
}
