/*
 * String response codes, grouped by server module, that client code compares against the code
 * field of server replies. The comparison is by exact string, as UploadManager does with OK_CODE.
 * Several names share one value, so a reply that matches cannot tell those names apart; the
 * meaning has to come from the request that was sent.
 */
package com.kk.alvilio.http;

/**
 * HTTP 服务器响应码
 */

public class HttpCode {
    // 公共模块响应码
    public static final String OK_CODE = "00000000";                        // 正常
    public static final String CODE_WRONG = "00000011";                        // 验证码错误
    // 用户模块响应码
    public static final String PHONE_HAS_REGISTER = "10010103";        // 电话号码已经注册
    /**
     * Same value as PHONE_HAS_REGISTER, so a check against either constant matches the same reply.
     */
    public static final String ACCOUNT_EXIT = "10010103";        // 用户名已经注册
    public static final String ACCOUNT_NOT_EXIT_CODE = "10010104";        // 用户名不存在
    public static final String PWD_ACCOUNT_WRONG = "20010305";        // 用户名或密码错误
    public static final String PWD_WRONG_OLD = "20010403";//旧密码错误
    public static final String ACCOUNT_DIE = "20010306";        // 用户已经被禁用
    public static final String PHONE_NUM = "00000013";        // 输入手机号无效,长度不对
    public static final String PHONE_CHINESE = "00000014";        // 手机号不能包含中文
    public static final String PHONE_TESHU = "00000015";        // 手机号不能包含特殊字符
    public static final String PHONE_ZIMU = "00000016";        // 字符中不能包含字母
    public static final String CANNOT_RESEND_IN_ONE_MINUTE = "01220014";//短信在一分钟内不能重复发送
    // ec 模块相应码
    public static final String AVI_NOT_EXIT = "50010501";   //课件不存在
    public static final String AVI_RECORDING = "50010502";  //课件录制中
    public static final String AVI_ADD = "50010503";  //课件已被加入视频队列
    public static final String LESSON_NOT_EXIT = "50010105";   //课程不存在-无权上课
    // 奥秘书房
    public static final String ADD_FRIEND_FULL = "40301005";//对方好友已满
    /**
     * Same value as ADD_FRIEND_FULL, so the code alone does not say which side's friend list is
     * full.
     */
    public static final String MY_FRIEND_LIMIT = "40301005";//申请添加好友时，发现自己好友已满
    public static final String OTHERSIDE_FRIEND_LIMIT = "40301012";//申请回绝通过 & 接受好友申请再次判断对方好友位置是否充足时候返回，表示对方好友位置不足
    public static final String ALREADY_FRIEND = "40301006";//对方已经是我好友
    public static final String APPLY_FAILED = "40301013";//申请添加好友失败
    public static final String EXP_NOT_ENOUGH = "40301001";//经验值不足
    public static final String USE_PROP_ALREADY = "40301002";//该道具已经使用过
    public static final String USE_PROP_NOT_EXISTS = "40501011";//该道具不存在
    public static final String USE_PROP_STAR_NOT_ENOUGH = "40301003";//使用道具星星糖不足
    public static final String USE_PROP_EXP_FULL = "40301004";//该道具无法使用主人经验已满
    public static final String ALREADY_APPLY = "40301011";//申请添加好友重复
    public static final String TODAY_APPLY_LIMIT = "40301010";//每天只可以申请5次
    public static final String CAN_NOT_DRAW_EXP = "40301008";//未到领取经验时间
    public static final String AWAKE_BEAR_FULL = "40301009";//熊徒满员
    public static final String AWAKE_BEAR_ALREADY = "40301007";//熊熊已经被唤醒
    /**
     * Ten characters long, unlike the eight-character codes above, so codes here have to be
     * compared as whole strings rather than by length or as numbers.
     */
    public static final String ALREADY_BIND = "2011011402";
    /**
     * Same value as ALREADY_BIND and WECHAT_ALREADY_BIND.
     */
    public static final String ALREADY_BIND_PHONE = "2011011402";//电话已经被别人绑定
    public static final String UNBIND_PHONE = "10010102";//未绑定手机号
    public static final String CANNOT_ADD_MYSELF = "40301014";//无法添加自己为好友
    public static final String OTHER_SIDE_ALREADY_SENDED = "40301015";//每天只可以给每个小伙伴发送5次消息
    public static final String SETBEARNAME_SENSITIVE = "40301016";//改名含有敏感词
    /**
     * Same value as ALREADY_FRIEND.
     */
    public static final String ADD_FRIEND_ALREADY = "40301006";//已经添加过好友
    /**
     * Nine characters, one more than most codes in this module, so it matches only a reply
     * carrying exactly this string.
     */
    public static final String GET_RONG_ROOM_INFO_ENDED = "403020002";//上课前30分钟才可跳转
    // 课程模块相应码
    public static final String PERIODS_NOT_ENOUGH = "40301019";//课时不足
    /**
     * Same value as PERIODS_NOT_ENOUGH, so a reply with this code satisfies both checks.
     */
    public static final String GROWTH_DEL_FRIEND_NOT = "40301019";//单向删除好友
    public static final String GROWTH_EXCHANGE_TIME_OUT = "40301021";//相同id在2s中重复兑换
    public static final String BIND_ALREADY_BINDED = "2011011201";//该微信已绑定信息
    public static final String BIND_ERROR_OPEN_PLATFORM = "2011011202";//微信openplatform获取失败
    public static final String WECHAT_ALREADY_BIND = "2011011402";//微信已经被其他人绑定
    /**
     * Same value as GROWTH_EXCHANGE_TIME_OUT.
     */
    public static final String LOCK_CLASS_CODE_ALREADY = "40301021";//排课码已锁定当前课程
    public static final String LOCK_CLASS_CODE_INVALID = "40301022";//排课码无效
    public static final String LOCK_CLASS_CODE_USED = "40301023";//排课码已被其他课程锁定
    public static final String LOCK_CLASS_FAILED = "40301020";//锁定当前课程失败
    public static final String GOODS_NOT_EXIST = "40301018";//商品信息不存在
    public static final String ADD_FRIEND_CODE_ERROR = "40501012";
    public static final String OPENID_OR_ACCESSTOKEN_ERROR = "2011011401";//openId错误或accessToken错误

    //微信老用户更新客户端绑定微信
    public static final String  WECHAT_ALREADY_BIND_2 = "40010015";
    /**
     * Ten characters, in the same form as the other account-binding codes beginning 2011011.
     */
    public static final String ACCOUNT_ALREADY_BIND = "2011011403";        // 用户名已经绑定微信
    public static final String LEARN_TASK_REWARD_ALREADY_GET = "40301028";//奖励已被领取
    public static final String LEARN_TASK_REWARD_NOT_DONE = "40301029";//任务没有完成

}
