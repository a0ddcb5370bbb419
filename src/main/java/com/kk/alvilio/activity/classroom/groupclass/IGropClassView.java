/*
 * Callbacks through which GroupClassPresenter reports outcomes. Each lookup has a paired success
 * and failure method, and onPermissionsSuccess fires only when every requested permission is
 * already held.
 */
package com.kk.alvilio.activity.classroom.groupclass;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alvilio.baselibs.model.bean.GetClassRestfulGsonBean;
import com.alvilio.baselibs.model.bean.GetSecurityTokenGsonBean;
import com.alvilio.baselibs.model.vo.GetPublicLessonDetailsVO;

public interface IGropClassView {
    /**
     * localPath is the full local path of the zipped log, passed along with the token.
     */
    void onSecurityTokenSuccess(String localPath, GetSecurityTokenGsonBean result);

    void onSecurityTokenFailure();

    void asyncPutObjectSuccess();

    void asyncPutObjectFailure(ClientException clientExcepion, ServiceException serviceException);

    void getClassInfoSuccess(GetClassRestfulGsonBean info);

    void getClassInfoFailure();

    void getPublicLessonDetailSuccess(GetPublicLessonDetailsVO publicLessonDetailsVO,
                                      GetClassRestfulGsonBean getAttendClassInfoGsonBean);

    void getPublicLessonDetailFailure();

    void getPointInfoListSuccess(GetClassRestfulGsonBean pointInfoVO);

    void getPointInfoListFailure();

    void onPermissionsSuccess();
}
