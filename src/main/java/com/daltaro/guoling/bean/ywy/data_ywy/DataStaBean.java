/*
 * Groups one Top1DTO summary with a list of Top2DTO rows and a list of Top3DTO rows; neither list
 * is created here, so each stays null until assigned.
 */
package com.daltaro.guoling.bean.ywy.data_ywy;

import java.io.Serializable;
import java.util.List;

/*
 *    业务员工作统计
 * */
public class DataStaBean implements Serializable {

    public Top1DTO top1;
    public List<Top2DTO> top2;
    public List<Top3DTO> top3;
}
