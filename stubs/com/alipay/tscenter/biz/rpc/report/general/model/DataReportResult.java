// Stand-in for com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult (Alipay security SDK, not served; not the real SDK): the answer to a device report.
package com.alipay.tscenter.biz.rpc.report.general.model;

import java.util.Map;

public class DataReportResult {
    public boolean success;
    public String resultCode;
    public Map<String, String> resultData;
}
