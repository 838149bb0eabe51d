package com.daltaro.guoling.main.page_min.msg;

import java.io.Serializable;

public class MsgSummary implements Serializable {
    /**
     * 反馈消息
     */
    private MsgStatItem feedback;
    /**
     * 求购消息
     */
    private MsgStatItem proposal;
    /**
     * 系统消息
     */
    private MsgStatItem system;

    public MsgStatItem getFeedback() {
        return feedback;
    }

    public MsgStatItem getProposal() {
        return proposal;
    }

    public MsgStatItem getSystem() {
        return system;
    }

    public void setFeedback(MsgStatItem feedback) {
        this.feedback = feedback;
    }

    public void setProposal(MsgStatItem proposal) {
        this.proposal = proposal;
    }

    public void setSystem(MsgStatItem system) {
        this.system = system;
    }
}
