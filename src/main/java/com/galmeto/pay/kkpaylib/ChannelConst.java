/*
 * Shared string codes that identify distribution channels and carrier payment routes, kept as
 * plain constants so callers can compare an incoming source string against them.
 */
package com.galmeto.pay.kkpaylib;

public class ChannelConst {
	/**
	 * Two separate codes carry the same label, so matching must go by the code string and not by
	 * the comment.
	 */
	public static final String CHANNEL_70150 = "70150";// 安卓AppStore
	public static final String CHANNEL_70156 = "70156";// 安卓AppStore

	public static final String CHANNEL_VIVO = "70220";// vivo

	/**
	 * ChannelEnum reuses the codes 225 and 222 for CHANNEL_BAIDU and CHANNEL_XIAOMI_222, so
	 * changing either constant changes what those enum entries match.
	 */
	public static final String CHANNEL_BAIDU = "225";// 百度应用商店
	public static final String CHANNEL_WANDOUJIA = "230";// 豌豆荚

	public static final String CHANNEL_KEKE_70152 = "70152";// 酷派

	public static final String CHANNEL_XIAOMI = "222";// 小米

	public static final String CHANNEL_MU_ANT = "206";// 木蚂蚁

	public static final String CHANNEL_MUGUA = "70098";// 木瓜手机门户

	public static final String CHANNEL_WTV = "260";// 沃TV
	public static final String CHINA_YIDONG_CPA = "70041";// 中国移动cpa渠道
	public static final String CHINA_YIDONG = "214";// 移动美兆
	public static final String CHINA_UNICOM_ONLINE = "215";// 联通在线
	public static final String CHINA_TIANYI = "267";// 天翼支付

	public static final String CHINA_UNICOM_70026 = "70026";// 联通Mmog
	public static final String CHINA_UNICOM_70138 = "70138";// 联通zsy
	public static final String CHINA_UNICOM_3G_YUELIAN = "268";// 来自乐联3g
	public static final String CHINA_UNICOM_3G_HENGYUAN = "282";// 来自恒远3g

	public static final String CHANNEL_70171 = "70171";

	public static final String CHANNEL_80018 = "80018";
	public static final String CHANNEL_80019 = "80019";
	public static final String CHANNEL_70066 = "70066";
	public static final String CHANNEL_70057 = "70057";
	public static final String CHANNEL_70338 = "70338";
}
