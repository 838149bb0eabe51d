/*
 * Carries the authentication codes that are documented on each field, a reason string, and five
 * picture lists of PictureYwyItem entries.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

import java.util.List;

public class AuthenticationBean {
    // 认证信息2 个体户  3个人
    public int authType;
    // 是法人提交-0 还是 代办人提交-1
    public int userType;
    // 	'0：待认证 , 1：认证中, 2: 认证通过, 3: 认证驳回',
    public int authState;
    public String authRefuseReason ;
    /**
     * None of the five lists is initialized here, so each stays null until it is assigned.
     */
    public List<PictureYwyItem> authLegalHeadFile;
    public List<PictureYwyItem> authLegalBackFile;
    public List<PictureYwyItem> authAgentHeadFile;
    public List<PictureYwyItem> authAgentBackFile;
    public List<PictureYwyItem> authAgentEntrustFile;
}
