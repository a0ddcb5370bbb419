package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 小熊动画资源包
 */
public class GrowthBearResBean implements Serializable {

    private String code;
    /**
     * Read from the key "data"; the nested class keeps the name DateBean.
     */
    private DateBean data;

    public String getCode() {
        return code;
    }

    public DateBean getData() {
        return data;
    }

    public static class DateBean implements Serializable {

        private List<ResourceListBean> resourceList;

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        public static class ResourceListBean implements Serializable {

            /**
             * Tells the bear package from the background picture.
             */
            private String resourceName;
            private String resourceUrl;
            /**
             * The bear package is downloaded only when this is above the version shipped with the
             * app.
             */
            private int resourceVersion;

            public String getResourceName() {
                return resourceName;
            }

            public String getResourceUrl() {
                return resourceUrl;
            }

            public int getResourceVersion() {
                return resourceVersion;
            }
        }
    }
}
