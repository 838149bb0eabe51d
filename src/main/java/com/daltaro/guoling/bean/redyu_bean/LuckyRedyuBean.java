package com.daltaro.guoling.bean.redyu_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable round settings whose helpers scale speed and duration_time by 1000. A zero speed
 * falls back to 2500, and the duration is split evenly across award.
 */
public class LuckyRedyuBean implements Serializable {

    public int id;
    public int state;
    public double speed;
    public int duration_time;
    public String end_time;
    public RedySet backdrop;
    public List<RedyString> rule_ins;
    public List<RedyuBean> award;

    public double getSpeed() {
        if (speed == 0) {
            return 2500;
        } else {
            return speed * 1000;
        }

    }

    public long getRedAllTime() {
        return duration_time * 1000;
    }

    public long getRedJianGe() {
        long jiange;
        try {
            // This is integer division: duration_time 10 with 4 awards gives 10000 / 4 = 2500. A
            // null or empty award list throws, and the catch returns 0.
            jiange = duration_time * 1000 / award.size();
        } catch (Exception e) {
            jiange = 0;
        }
        return jiange;
    }
}
