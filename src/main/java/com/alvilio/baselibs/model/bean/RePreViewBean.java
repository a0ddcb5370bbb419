package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 课前预习/课后复习的单词和句子
 * Serializable, with every nested bean, because the whole bean is passed on as the "word" Intent
 * extra.
 */
public class RePreViewBean implements Serializable {

    private boolean success;
    private String code;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each list is null when its key is absent; the callers check every one. The pronounce fields
     * are audio addresses that are downloaded before the exercise starts.
     */
    public static class DataBean implements Serializable {

        /**
         * The exercise types the lesson offers; an empty list means there is nothing to practise.
         */
        private List<Integer> typeList;
        private List<LessonWordDataListBean> lessonWordDataList;
        private List<LessonExampleListBean> lessonExampleList;
        private List<LessonExampleAnswerListBean> lessonExampleAnswerList;
        private List<LessonExampleRegroupBean> lessonExampleRegroup;
        private List<LessonExampleWordListBean> lessonExampleWordList;
        /**
         * The lesson's video for the watching game; empty when there is none.
         */
        private String videoUrl;

        public List<Integer> getTypeList() {
            return typeList;
        }

        public List<LessonWordDataListBean> getLessonWordDataList() {
            return lessonWordDataList;
        }

        public List<LessonExampleListBean> getLessonExampleList() {
            return lessonExampleList;
        }

        public List<LessonExampleAnswerListBean> getLessonExampleAnswerList() {
            return lessonExampleAnswerList;
        }

        public List<LessonExampleRegroupBean> getLessonExampleRegroup() {
            return lessonExampleRegroup;
        }

        public List<LessonExampleWordListBean> getLessonExampleWordList() {
            return lessonExampleWordList;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public static class LessonWordDataListBean implements Serializable {

            private String word;
            private String enPhonogram;
            private String chinese;
            private String picture;
            private String pronounce;

            public String getWord() {
                return word;
            }

            public String getEnPhonogram() {
                return enPhonogram;
            }

            public String getChinese() {
                return chinese;
            }

            public String getPicture() {
                return picture;
            }

            public String getPronounce() {
                return pronounce;
            }
        }

        public static class LessonExampleListBean implements Serializable {

            private String example;
            private String chinese;
            private String picture;
            private String pronounce;

            public String getExample() {
                return example;
            }

            public String getChinese() {
                return chinese;
            }

            public String getPicture() {
                return picture;
            }

            public String getPronounce() {
                return pronounce;
            }
        }

        public static class LessonExampleAnswerListBean implements Serializable {

            private String pronounce;
            /**
             * Iterated without a null check, so the server must send it, empty if need be.
             */
            private List<AnswerListBean> answerList;

            public String getPronounce() {
                return pronounce;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            /**
             * One choice of the question; isRight is 1 for the answer that matches the audio.
             */
            public static class AnswerListBean implements Serializable {

                private String pronounce;
                private String word;
                private int isRight;

                public String getPronounce() {
                    return pronounce;
                }

                public String getWord() {
                    return word;
                }

                public int getIsRight() {
                    return isRight;
                }
            }
        }

        public static class LessonExampleRegroupBean implements Serializable {

            private String pronounce;
            private List<WordListBean> wordList;

            public String getPronounce() {
                return pronounce;
            }

            public List<WordListBean> getWordList() {
                return wordList;
            }

            /**
             * One word of a sentence to put back in order; index is its place in the sentence.
             */
            public static class WordListBean implements Serializable {

                private String word;
                private int index;

                public String getWord() {
                    return word;
                }

                public int getIndex() {
                    return index;
                }
            }
        }

        public static class LessonExampleWordListBean implements Serializable {

            private String pronounce;

            public String getPronounce() {
                return pronounce;
            }
        }
    }
}
