/*
 * Holds two nested request parts. ImgInfo pairs a type id with a picture string, and ApplyInfo
 * carries an auth type and five file strings. The outer class has no members of its own.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

/*
 *    证件信息
 * */
public class PostYwyQualBean {

    /**
     * QualYwyPost collects these in its certificates list, one for each picture submitted.
     */
    public static class ImgInfo {
        public int typeId;
        public String picture;

        public ImgInfo(int typeId, String picture) {
            this.typeId = typeId;
            this.picture = picture;
        }
    }

    /*
     * 认证信息
     * */
    public static class ApplyInfo {

        public int type;
        public String legalHeadFile;
        public String legalBackFile;
        public String agentHeadFile;
        public String agentBackFile;
        public String agentEntrustFile;
    }
}
