/*
 * Submission payload that combines a client id, one ApplyInfo, a list of ImgInfo certificates and
 * a submitter type.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

import java.util.List;

public class QualYwyPost {
    public int clientid;
    public PostYwyQualBean.ApplyInfo applicantInformation;
    public List<PostYwyQualBean.ImgInfo> certificates;
    public int userType;
}
