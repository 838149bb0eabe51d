/*
 * Formats five values into one comma-separated line. The line starts with the current time to the
 * millisecond, and a fixed SDK tag follows the second value.
 */
package app.sdklog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class SdkLogRecord {

    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;

    @Override
    public final String toString() {
        // A new formatter is built on each call, and the stamp is always 17 digits long.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = simpleDateFormat.format(Calendar.getInstance().getTime());

        // the last three values are cut to at most 20 characters
        return new StringBuffer(time)
            .append("," + this.firstValue)
            .append("," + this.secondValue)
            .append(",APPSecuritySDK-ALIPAYSDK,3.4.0.201910161639")
            .append("," + (DensityUtils.isEmpty(this.thirdValue) || this.thirdValue.length() < 20 ? this.thirdValue : this.thirdValue.substring(0, 20)))
            .append("," + (DensityUtils.isEmpty(this.fourthValue) || this.fourthValue.length() < 20 ? this.fourthValue : this.fourthValue.substring(0, 20)))
            .append("," + (DensityUtils.isEmpty(this.fifthValue) || this.fifthValue.length() < 20 ? this.fifthValue : this.fifthValue.substring(0, 20)))
            .toString();
    }
}
