/*
 * Holds a set of words: a TagCode, two counts and a list of WordInfoListBean entries. Each entry
 * has text, pronunciation and picture strings, a type and its own list of CaseInfoListBean
 * entries. Accessors store and return values unchanged. The only logic is produce, which fills one
 * word from another, and getFirstChinese, which passes the chinese text to a utility. count and
 * passCount are independent ints, and nothing here recomputes either from the list size.
 */
package com.alvilio.baselibs.model.bean;

import com.alvilio.baselibs.utils.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReciteWordBean implements Serializable {

    private String TagCode;

    private int count;
    private int passCount;
    /**
     * Created empty, so a fresh object never returns null here. setWordInfoList swaps in the given
     * reference, null included.
     */
    private List<WordInfoListBean> wordInfoList = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public List<WordInfoListBean> getWordInfoList() {
        return wordInfoList;
    }

    public void setWordInfoList(List<WordInfoListBean> wordInfoList) {
        this.wordInfoList = wordInfoList;
    }

    public int getPassCount() {
        return passCount;
    }

    public void setPassCount(int passCount) {
        this.passCount = passCount;
    }

    /**
     * Serializable, like CaseInfoListBean, because the outer Serializable object holds these in
     * its list, and Java serialization needs every reachable element to be serializable.
     */
    public static class WordInfoListBean extends BaseBean implements Serializable {

        private int wordId;
        private String key;
        private String phonogram;
        private String pronounce;
        private String chinese;
        /**
         * Starts as the empty string rather than null, so getPhrase on a fresh object can be
         * concatenated or measured without a null check. setPhrase(null) removes that guarantee.
         */
        private String phrase = "";
        private String picture;
        private int type;
        private String picturea;
        private String pictureb;
        private String picturec;
        private String pictured;

        private List<CaseInfoListBean> caseInfoList = new ArrayList<>();

        /**
         * Copies another word's fields into this one and returns this, so it can be chained, as in
         * new WordInfoListBean().produce(source). phrase is not among the copied fields, so it
         * keeps whatever this object already held.
         */
        public WordInfoListBean produce(WordInfoListBean wordInfoListBean){
            this.wordId=wordInfoListBean.getWordId();
            this.key=wordInfoListBean.getKey();
            this.phonogram=wordInfoListBean.getPhonogram();
            this.pronounce=wordInfoListBean.getPronounce();
            this.chinese=wordInfoListBean.getChinese();
            this.picture=wordInfoListBean.getPicture();
            this.type=wordInfoListBean.getType();

            this.picturea=wordInfoListBean.getPicturea();
            this.pictureb=wordInfoListBean.getPictureb();
            this.picturec=wordInfoListBean.getPicturec();
            this.pictured=wordInfoListBean.getPictured();

            // The list is emptied and refilled rather than replaced, so this object keeps its own
            // list instance and later additions to the source list do not appear here. The
            // CaseInfoListBean elements themselves are shared, so editing one changes it in both
            // words. If both words share one list, or source is this, clear empties the list
            // before addAll reads it, and the result is empty. A null source list makes addAll
            // throw NullPointerException after the fields above were already overwritten.
            this.caseInfoList.clear();
            this.caseInfoList.addAll(wordInfoListBean.getCaseInfoList());
            return this;
        }

        public int getWordId() {
            return wordId;
        }

        public void setWordId(int wordId) {
            this.wordId = wordId;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPhonogram() {
            return phonogram;
        }

        public void setPhonogram(String phonogram) {
            this.phonogram = phonogram;
        }

        public String getPronounce() {
            return pronounce;
        }

        public void setPronounce(String pronounce) {
            this.pronounce = pronounce;
        }

        public String getChinese() {
            return chinese;
        }

        /**
         * Returns Util.getFirstStringForLongString applied to chinese. The chinese field itself is
         * left unchanged.
         */
        public String getFirstChinese(){
            return Util.getFirstStringForLongString(chinese);
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        public String getPicturea() {
            return picturea;
        }

        public void setPicturea(String picturea) {
            this.picturea = picturea;
        }

        public String getPictureb() {
            return pictureb;
        }

        public void setPictureb(String pictureb) {
            this.pictureb = pictureb;
        }

        public String getPicturec() {
            return picturec;
        }

        public void setPicturec(String picturec) {
            this.picturec = picturec;
        }

        public String getPictured() {
            return pictured;
        }

        public void setPictured(String pictured) {
            this.pictured = pictured;
        }

        public List<CaseInfoListBean> getCaseInfoList() {
            return caseInfoList;
        }

        /**
         * Replaces the list reference. A later produce call clears and refills whichever list is
         * stored here, so a list passed in and still held elsewhere is changed by that call.
         */
        public void setCaseInfoList(List<CaseInfoListBean> caseInfoList) {
            this.caseInfoList = caseInfoList;
        }

        public String getPhrase() {
            return phrase;
        }

        public void setPhrase(String phrase) {
            this.phrase = phrase;
        }


        /**
         * Its key, chinese and pronounce fields are separate from the enclosing word's fields of
         * the same names.
         */
        public static class CaseInfoListBean extends BaseBean implements Serializable {
            private int caseId;
            private String key;
            private int caseType;
            private String chinese;
            private String pronounce;

            public int getCaseId() {
                return caseId;
            }

            public void setCaseId(int caseId) {
                this.caseId = caseId;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public int getCaseType() {
                return caseType;
            }

            public void setCaseType(int caseType) {
                this.caseType = caseType;
            }

            public String getChinese() {
                return chinese;
            }

            public void setChinese(String chinese) {
                this.chinese = chinese;
            }

            public String getPronounce() {
                return pronounce;
            }

            public void setPronounce(String pronounce) {
                this.pronounce = pronounce;
            }
        }
    }
}
