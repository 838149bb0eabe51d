/*
 * Collects a qualification submission: type ids, the certificate ImgInfo list, ApplyInfo applicant
 * data and QualSanPost entries in audit_info.
 */
package com.daltaro.guoling.bean.min_bean.qual;

import com.daltaro.guoling.bean.min_bean.qual_new.QualSanPost;

import java.util.List;

public class QualPost {
    public int user_type_id; //类别
    public List<PostQualBean.ImgInfo> certificates;
    public PostQualBean.ApplyInfo applicantInformation;
    public int userType;
    public List<QualSanPost> audit_info;

}
