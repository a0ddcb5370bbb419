package com.kk.alvilio.http;

import com.kk.alvilio.model.bean.GetConfigGsonBean;
import com.kk.alvilio.model.bean.GetCourseGsonBean;
import com.kk.alvilio.model.bean.GetLatestVersionGsonBean;
import com.kk.alvilio.model.bean.GetRequireListGsonBean;
import com.kk.alvilio.model.bean.GetSecurityTokenGsonBean;
import com.kk.alvilio.model.bean.MyCommentGsonBean;
import com.kk.alvilio.model.bean.RegisterGsonBean;
import com.kk.alvilio.model.bean.StringGsonBean;
import com.kk.alvilio.model.bean.UserInfoGsonBean;

/**
 * 旧版接口字典: the FuncTag requests sent by OkHttpUtils.postAsync. Each entry takes its FuncTag
 * from HttpRequest and names the bean its response is parsed into, since the legacy callbacks
 * are raw.
 */
public enum HTTP_REQUEST {

    LOGIN(HttpRequest.LOGIN, RegisterGsonBean.class),
    SEND_SMS(HttpRequest.SEND_SMS, StringGsonBean.class),
    REGISTER(HttpRequest.REGISTER, RegisterGsonBean.class),
    CHECK_VERIFYCODE(HttpRequest.CHECK_VERIFYCODE, StringGsonBean.class),
    CHANGE_PWD(HttpRequest.CHANGE_PWD, StringGsonBean.class),
    CHANGE_USERINFO(HttpRequest.CHANGE_USERINFO, UserInfoGsonBean.class),
    GET_SECURITY_TOKEN(HttpRequest.GET_SECURITY_TOKEN, GetSecurityTokenGsonBean.class),
    UPLOAD_CALLBACK(HttpRequest.UPLOAD_CALLBACK, StringGsonBean.class),
    GET_LATEST_VERSION(HttpRequest.GET_LATEST_VERSION, GetLatestVersionGsonBean.class),
    GET_CONFIG(HttpRequest.GET_CONFIG, GetConfigGsonBean.class),
    GET_COURSE_WARE(HttpRequest.GET_COURSE_WARE, GetCourseGsonBean.class),
    /**
     * The FuncTag of the lesson comment (HttpRequest.GET_TEACHER_COMMENT_INFO1); the newer
     * HttpRequest.GET_TEACHER_COMMENT_INFO is a restful path.
     */
    GET_TEACHER_COMMENT_INFO(HttpRequest.GET_TEACHER_COMMENT_INFO1, MyCommentGsonBean.class),
    GET_REQUIREMENT_LIST(HttpRequest.GET_REQUIREMENT_LIST, GetRequireListGsonBean.class),
    CREATE_STUDENT_COMMENT(HttpRequest.CREATE_STUDENT_COMMENT, RegisterGsonBean.class),
    GET_STUDENT_COMMENT_INFO(HttpRequest.GET_STUDENT_COMMENT_INFO, MyCommentGsonBean.class);

    private final HttpRequest request;
    private final Class<?> beanClass;

    HTTP_REQUEST(HttpRequest request, Class<?> beanClass) {
        this.request = request;
        this.beanClass = beanClass;
    }

    /**
     * The eight-digit FuncTag.
     */
    public String getApiName() {
        return request.getApiName();
    }

    /**
     * The bean the response of the request with this FuncTag is parsed into, or null for a
     * FuncTag not listed here.
     */
    public static Class<?> getBeanClass(String apiName) {
        for (HTTP_REQUEST value : values()) {
            if (value.getApiName().equals(apiName)) {
                return value.beanClass;
            }
        }
        return null;
    }
}
