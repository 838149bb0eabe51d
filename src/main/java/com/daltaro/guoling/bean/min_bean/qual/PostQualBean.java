/*
 * Nests two parameter holders for a submission: ApplyInfo carries a subject type and five document
 * file strings, while ImgInfo pairs a certificate type id with a picture string.
 */
package com.daltaro.guoling.bean.min_bean.qual;

public class PostQualBean  {

    /*提交法人申请的参数bean*/
    public static class ApplyInfo{
        public int type;//主体类别
        public String legalHeadFile;//法人身份证头像面
        public String legalBackFile;//法人身份证国徽面
        public String agentHeadFile;//经办人身份证头像面
        public String agentBackFile;//经办人身份证国徽面
        public String agentEntrustFile;//经办人授权委托书
    }

    /*提交证件的参数bean*/
    public static class ImgInfo {
        public int typeId;
        public String picture;

        /**
         * Both values are required here, because ImgInfo has no empty constructor.
         */
        public ImgInfo(int typeId, String picture) {
            this.typeId = typeId;
            this.picture = picture;
        }
    }
}
