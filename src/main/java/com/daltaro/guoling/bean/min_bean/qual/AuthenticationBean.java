/*
 * Holds an authentication result: three int codes, a rejection reason and five PictureItem lists,
 * one per identity document side or authorization letter, each null until assigned.
 */
package com.daltaro.guoling.bean.min_bean.qual;

import java.util.List;

public class AuthenticationBean {
    public int authState;//认证状态
    public int userType;//买家类型
    public int authType;//认证主体类型
    public String authRefuseReason;//认证驳回理由
    public List<PictureItem> authLegalHeadFile;//法人身份证头像
    public List<PictureItem> authLegalBackFile;//法人身份证国徽
    public List<PictureItem> authAgentHeadFile;//经办人身份证头像
    public List<PictureItem> authAgentBackFile;//经办人身份证国徽
    public List<PictureItem> authAgentEntrustFile;//经办人授权委托书
}
