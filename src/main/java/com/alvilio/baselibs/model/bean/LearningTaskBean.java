package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 学习任务列表
 */
public class LearningTaskBean implements Serializable {

    private boolean success;
    /**
     * Handed to the view as the failure reason when success is false.
     */
    private String errorMsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<TaskListBean> taskList;

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public static class TaskListBean implements Serializable {

            /**
             * Sent back to ask for the task's reward.
             */
            private int taskId;
            private String taskTitle;
            private String taskIcon;
            /**
             * 0 hides the progress; any other value shows each step with its "(already/total)"
             * count.
             */
            private int isShowSchedule;
            private List<TaskDetailBean> taskDetail;

            public int getTaskId() {
                return taskId;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getTaskIcon() {
                return taskIcon;
            }

            public int getIsShowSchedule() {
                return isShowSchedule;
            }

            public List<TaskDetailBean> getTaskDetail() {
                return taskDetail;
            }

            /**
             * One step of a task; the task is done when every step has already >= total.
             */
            public static class TaskDetailBean implements Serializable {

                private String taskContent;
                private int already;
                private int total;

                public String getTaskContent() {
                    return taskContent;
                }

                public void setTaskContent(String taskContent) {
                    this.taskContent = taskContent;
                }

                public int getAlready() {
                    return already;
                }

                public int getTotal() {
                    return total;
                }
            }
        }
    }
}
