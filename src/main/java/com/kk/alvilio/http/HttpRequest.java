/*
 * Catalogue of server interfaces: each constant wraps one identifier string that getApiName
 * returns unchanged. The identifiers come in two forms: eight-digit numeric codes such as LOGIN's
 * "20110103", and slash-leading paths such as GET_ORDER_LESSON's
 * "/teaching/lesson/student/v2/order". Nothing in the enum adds a host, method or parameters, so
 * code that turns a constant into a request does that itself. Each constant is created once when
 * the enum class loads, and its string stays fixed afterwards.
 */
package com.kk.alvilio.http;

/**
 * 网络URL 接口字典
 *
 */

public enum HttpRequest {

  /**
   * 登录
   */
  LOGIN("20110103"),
  /**
   * 验证码发送(1)
   */
  SEND_SMS("10110101"),
  /**
   * 注册(1)
   */
  REGISTER("20110101"),
  /**
   * 手机号 登录
   */
  LOGIN_VIA_PHONENUM("20110113"),
  /**
   * 核对验证码获取SecurityToken(1)
   */
  CHECK_VERIFYCODE("10110102"),
  /**
   * 重置密码
   */
  CHANGE_PWD("20110104"),
  /**
   * 更改账号基本信息（修改用户颜值信息等）(3)
   */
  CHANGE_USERINFO("20000102"),
  /**
   * 获取security token
   */
  GET_SECURITY_TOKEN("30110102"),
  /**
   * 获取学生用户信息
   */
  GET_USERINFO("20110105"),

  /**
   * 获取学期课表(5)
   */
  GET_ORDER_LESSON("/teaching/lesson/student/v2/order"),

  /**
   * 作业下载接口(7)
   */
  GET_COURSE_WARE("40110301"),
  /**
   * 通过手机号获取辅导老师信息(1)
   */
  GET_ADVISER_INFO("20000107"),
  /**
   * 获取应用最新版本信息
   */
  GET_LATEST_VERSION("10000201"),
  /**
   * 取消课
   */
  CANCLE_ORDER("40000203"),
  /**
   * 上传作业回调
   */
  UPLOAD_CALLBACK("30110101"),
  /**
   * 获取基础信息配置
   */
  GET_CONFIG("10000202"),
  /**
   * 根据课程ID返回老师评语，课程次数，课程时长(课程回放)(3)
   */
  GET_TEACHER_COMMENT_INFO("/comments/app/1v2/comment"),
  /**
   * 根据课程ID返回老师评语，课程次数，课程时长(非课程回放)(1)
   */
  GET_TEACHER_COMMENT_INFO1("40000408"),
  /**
   * 获取评论提交需求列表(1)
   */
  GET_REQUIREMENT_LIST("40000411"),
  /**
   * 创建学生评论(1)
   */
  CREATE_STUDENT_COMMENT("40000409"),
  /**
   * 根据课程ID获取学生已选需求列表(1)
   */
  GET_STUDENT_COMMENT_INFO("40000410"),

  /**
   * 评价—分数详情
   */
  GET_CLASS_EVALUATE("/common/public/kpi/info"),
  /**
   * 评价—所有卡片
   */
  GET_CLASS_EVALUATE_LIST("/common/public/kpi/list"),
  /**
   * 评价—提交保存
   */
  SAVE_CLASS_EVALUATE_LIST("/common/public/kpi/save"),
  /**
   * 根据课程ID获取课程回放(3)
   */
  RECORD_INFO("50000106"),
  /**
   * 学生进入教室
   */
  ENTER_CLASS("50000101"),
  /**
   * 学生离开教室
   */
  LEAVE_CLASS("50000102"),

  /**
   * 上课获取信息
   */
  GET_CLASS_INFO("50000105"),

  /**
   * 作业获取新接口
   */
  GET_COURSE_WARE_NEW("40110302"),
  /**
   * 新学生端, 通过id获取课程详细信息
   */
  GET_CLASS_INFO_RESTFUL("/classroom/lesson/"),
  /**
   * 通过periodId获取动态课程ID
   */
  GET_CLASS_PERIODID_DYNAMIC("/teaching/lesson/dynamic"),
  /**
   * 获取课程点评
   */
  GET_CLASS_POINT("80000006"),
  /**
   * 获取已上课程列表(1)
   */
  TRANSLATE("/comments/app/translate/periods"),
  /**
   * 获取剩余课时(1) 和 可申请课时列表 crm
   */
  PERIOD_ALL_LIST("/account/crm/periods/apply/app"),
  /**
   * 获取小班课回放信息
   */
  RECORD_INFO_SMALL_CLASS("/classroom/class/record/info?periodId="),
  /**
   * 获取课时申请记录
   */
    GET_USER_PERIOD_ALL_LIST("20000201"),
  /**
   * 获取订单列表(1)
   */
  GET_STUDENT_ORDER_LIST("20000301"),
  /**
   * 根据订单id获取订单详情(1)
   */
  GET_STUDENT_ORDER_DETAILS("20000302"),
  /**
   * 获取学生公开课列表
   */
  GET_PUBLIC_CLASS_LIST("/teaching/lesson/student/publicLessons/"),
  /**
   * 获取学生公开课订单详情
   */
  GET_PUBLIC_CLASS_DETAILS("40000210"),
  /**
   * 预约课程
   */
  APPOINT_LESSON("/teaching/external/lesson/order"),
  /**
   * 获取培养计划越权记忆单词列表
   */
  GET_UNIT_WORDS("70000001"),
  /**
   * 获取成就列表,大王专用
   */
  GET_ACHIEVEMENT_LIST("/app/achievements/"),
  /**
   * 查询培养计划越权背诵单词的列表
   */
  RECITE_WORDS_FEED("70000002"),
  /**
   * 老师点评,大王专用
   */
  POINT_FEEDBACK("70000005"),
  /**
   * 获得成就,大王专用
   */
  OBTAIN_ACHIEVEMENT("/app/achievement"),
  /**
   * 请求预习单词列表
   */
  GET_PREVIEW_WORDS_LIST("80000001"),
  /**
   * 请求复习单词列表
   */
  GET_REVIEW_WORDS_LIST("80000003"),
  /**
   * 获取天籁用户分销信息
   */
  GET_DISTRIBUTOR_ACCOUNT_INFO("10000205"),
  /**
   * 获取学习计划列表
   */
  GET_LEARN_SCHEDULE("70000029"),
  /**
   * 获取学生学习信息
   */
  GET_LEARN_INFO_LIST("70000028"),
  /**
   * 获取学习天数
   */
  GET_LEARN_DAYS("70000031"),
  /**
   * 获取用户可以享用的老师信息
   */
  GET_TEACHER_INFO("70000030"),
  /**
   * 获取分享及分享号
   */
  GET_SHARE_INFO("/app/2.7.0/shareinfo"),
  /**
   * 获取当前未领取的宝箱列表
   */
  GET_REWARD_LIST("70000010"),
  /**
   * 开宝箱
   */
  GET_OPEN_TREASURE("70000011"),
  /**
   * 添加推荐人
   */
  ADD_STUDENT_INTRODUCER("20000116"),
  /**
   * 绑定微信,为C端
   */
  BIND_WECHAT("20110114"),
  /**
   * 记录分享信息(1)
   */
  SHARE_RECORD("70000012"),
  /**
   * 记录分享信息(2),口令用
   */
  SHARE_RECORED_2("70000050"),
  /**
   * 获取易信token以及课程ID
   */
  GET_RONG_ROOM_INFO("50000110"),
  /**
   * 获取kk动态
   */
  GET_DYNAMIC("/bear/dynamic/get"),
  /**
   * 查询星星糖
   */
  GET_STAR_DETAIL("/app/star/details"),
  /**
   * 上传clientId给后台,通知推送相关业务
   */
  BIND_CLIENT_ID("/notify/clientId/upload"),
  /**
   * 登录请求
   */
  WECHAT_LOGIN("/account/public/loginViaWeixin"),
  /**
   * 第三方微信登录接口
   */
  THIRD_LOGIN("/account/public/login/third"),
  /**
   * 微信登录后绑定手机号接口
   */
  WECHAT_BIND("/account/bind/weixin"),
  /**
   * 手机号+微信(有userId)登录接口
   */
  PHONE_LOGIN_WECHAT_BIND_PHONE("/account/weixin/bind/phoneNum"),
  /**
   * 验证短信验证码，微信用到了，所以修改，通过验证码绑定手机，获取userId，供微信使用
   */
  WECHAT_BIND_PHONE("/account/bind/phoneNum"),
  /**
   * 获取短信验证码
   */
  SEND_SMS_VICODE("/common/public/sms/send"),
  /**
   * 验证短信验证码，并绑定手机，获取userId
   */
  BIND_PHONE("/account/bind/phoneNum"),
  /**
   * 手机号绑定微信
   */
  PHONE_BIND_WECHAT("/account/phoneNum/bind/weixin"),
  /**
   * 查询绑定的微信或电话
   */
  GET_BIND_OBJECT("/account/get/bind/object/"),
  /**
   * 校验第三方绑定的手机的验证码，并接口产生最终的userId
   */
  BIND_THIRD("/account/public/third/bind/phoneNum"),
  /**
   * 抽奖
   */
  GET_LOTTERY("/app/activity/lottery/item"),
  /**
   * 获取用户幸运抽奖信息
   */
  GET_USER_LOTTERY_INFO("/app/activity/lottery/info"),
  /**
   * 推送,发送订阅意愿
   */
  SEND_WX_SUBSCRIBE("/wechat/message/template/subscribe"),
  /**
   * 请假，授权
   */
  ASK_LEAVE_GROUP_CLASS("/app/lessonClassRoom/userLeave"),
  /**
   * 消息
   */
  MESSAGE_NITICE("/app/messageNotice/state/list"),
  /**
   * 获取配置信息
   */
  GET_RESTFUL_CONFIG("/app/config/list"),
  /**
   * 二次授权
   */
  EXCHANGE_TOKEN("/account/exchange/token"),
  /**
   * 兑换列表
   */
  GET_EXCHANGE("/app/exchange/goods/list"),
  /**
   * 唤醒熊熊
   */
  AWAKEN_BEAR("/bear/home/awaken"),
  /**
   * 获取道具
   */
  GET_PROPLIST("/bear/prop/get"),
  /**
   * 兑换道具
   */
  EXCHANGE_PROP("/bear/prop/exchange"),
  /**
   * 获取好友列表
   */
  GET_FRIENDLIST("/bear/friendList/get"),
  /**
   * 删除好友
   */
  DELETE_FRIEND("/bear/friendList/cancel"),
  /**
   * 同意/拒绝好友
   */
  MANAGE_APPLY("/bear/friendList/manageApply"),

  /**
   * 搜索好友
   */
  SEARCH_FRIEND("/bear/friendList/searchFriend"),
  /**
   * 老师点评接口 新
   */
  POINT_NEW_FEEDBACK("/app/point"),
  /**
   * 添加好友
   */
  ADD_APPLY_FRIEND("/bear/friendList/applyAddFriend"),
  /**
   * 获取申请好友列表
   */
  GET_APPLY_LIST("/bear/friendList/getApplyList"),
  /**
   * 推荐好友
   */
  RECOMMEND_FRIEND("/bear/friendList/getRecommendFriends"),
  /**
   * 获取KK页面
   */
  GET_HOME("/app/bear/home/get"),
  /**
   * 获取熊熊快过期时间
   */
  GET_EXPIREDTIME("/app/userinfo/expiredStars/get"),
  /**
   * 唤醒页面
   */
  GET_APPRENTICESHIPLIST("/bear/home/getApprenticeshipList"),
  /**
   * 获取经验列表
   */
  GET_EXP_LIST("/bear/expList/get"),
  /**
   * 改名字
   */
  SET_BEARNAME("/bear/home/setBearName"),
  /**
   * 兑换
   */
  EXCHANGE("/app/exchange/goods/exchange"),
  /**
   * 领取经验
   */
  DRAW_EXP("/bear/expList/draw"),

  /**
   * 加为好友
   */
  ADD_FRIEND("/bear/friendList/add"),

  /**
   * 首页banner图
   */
  GET_BANNER_INFO("/configs/public/app/banner/list"),

  /**
   * 星星搜选老师提交
   */
  ORDER_STAR_TEACHER("20000115"),
  /**
   * 获取图鉴列表
   */
  GET_POKE_DEX("/bear/pokedex/get"),
  /**
   * 刷新token
   */
  REFRESH_TOKEN("20110106"),
  /**
   * 获取首页小班课入口列表
   */
  GET_INDEX_CATEGORYLIST("/app/homePage/getCategoryList"),

  /**
   * 获取首页信息
   */
  GET_INDEX_TIPS("/app/homePage/getTips"),
  /**
   * 获取列表
   */
  GET_CHILD_CLASS_LIST("/app/homePage/getChildClassList"),
  /**
   * 获取详情
   */
  GET_CHILD_CLASS_DETAILS("/app/homePage/getChildClassDetail"),
  /**
   * 获取新闻列表
   */
  GET_NEWS_LIST("/app/homePage/getNewsList"),
  /**
   * 获取推荐课程列表
   */
  GET_TRADE_LIST("/app/activity/trades"),
  /**
   * 首页 热门 课程 点击量 + 1
   */
  ADD_VIEW_COUNT("/app/homePage/addViewCount"),

  /**
   * 获取熊熊图鉴
   */
  GET_LEVEL_PICTURES("/bear/pokedex/getLevelPictures"),
  /**
   * 获取当前系统时间
   */
  GET_SYSTEM_TIME("/talkee/public/system/date"),

  /**
   * 熊熊排行榜
   */
  GET_RANK_LIST("/app/learnCenter/getRankList"),

  /**
   * 获取新宝箱的信息
   */
  GET_REWARD_SURVEY("/marketing/reward/survey"),
  /**
   * 锁定班级
   */
  LOCK_CLASS("/app/homePage/lockClass"),
  /**
   * 新宝箱列表
   */
  GET_REWARDS_LIST("/marketing/reward/list"),

  /**
   * Aliyun OSS token获取
   */
  GET_OSS_TOKEN("/common/public/oss/token"),
  /**
   * 1.王国初始化, 返回的是一些目标选项
   */
  GET_GOAL("/marketing/goal"),
  /**
   * 2.点击了分享按钮之后调用
   */
  SHARE_SAVE("/marketing/v2_3_3/share/save"),

  /**
   * 获取下一节课列表
   */
  GET_PRE_LIST("/app/lessonClassRoom/getPreList"),
  /**
   * 获取学习任务列表
   */
  GET_LEARNING_TASK_LIST("/app/lessonClassRoom/getLearnTask"),

  /**
   * 点击奖励按钮
   */
  GET_LEARNING_TASK_REWARD("/app/lessonClassRoom/getReward"),
  /**
   * 获取下一节课
   */
  GET_NEXT_LESSON("/app/lessonClassRoom/getNextLesson"),
  /**
   * 课程点评
   */
  FEEDBACK("/comments/app/comment"),
  /**
   * 获取男女熊图片
   */
  GET_BEAR_RESOURCE("/bear/config/get"),
  /**
   * 投递口令
   */
  OPEN_TREASURE("/app/treasure"),

  /**
   * 我的课程
   */
  GET_COURSE_ZIP("/material/lesson/course/zip"),
  /**
   * 获取已取消课程列表
   */
  GET_ORDER_LESSON_CANCLE_LESSONS("/app/orderLesson/canceledLessons");

  /**
   * Private and set only by the constructor, so it cannot change after enum initialization. The
   * numeric codes are all distinct, but paths are not: WECHAT_BIND_PHONE and BIND_PHONE both hold
   * "/account/bind/phoneNum". Several values are prefixes rather than complete paths.
   * GET_CLASS_INFO_RESTFUL, GET_PUBLIC_CLASS_LIST, GET_ACHIEVEMENT_LIST and GET_BIND_OBJECT end in
   * a slash. RECORD_INFO_SMALL_CLASS ends in "?periodId=", so text appended to it becomes that
   * query parameter's value; appending "42" gives "/classroom/class/record/info?periodId=42".
   */
  private String funcTag;

  /**
   * Enum constructors run once per constant, in declaration order, during class initialization.
   * The argument is stored with no check for null, format or duplicates, so a mistyped identifier
   * in a new constant compiles and is not caught here.
   */
  HttpRequest(String funcTag) {
    // Stored exactly as written, so in the path forms the leading and trailing slashes are part of
    // the value that callers receive.
    this.funcTag = funcTag;
  }

  /**
   * Returns the stored identifier exactly, with no prefix or encoding: LOGIN gives "20110103" and
   * GET_OSS_TOKEN gives "/common/public/oss/token". Every path value starts with "/" and no
   * numeric one does, which is the only difference between the two forms that the strings carry.
   * Similar names can hold different forms: GET_REWARD_LIST is "70000010", while GET_REWARDS_LIST
   * is "/marketing/reward/list". valueOf looks a constant up by its name, and this enum defines no
   * lookup from an identifier back to its constant.
   */
  public String getApiName() {
    return this.funcTag;
  }
}
