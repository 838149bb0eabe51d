/*
 * Declares a callback that hands back results as a map of string names to string values.
 */
package app.callback;

import java.util.Map;

/*自定义回调接口*/
public interface ResultCallback {

     void onCallBackResult(Map<String, String> nameValuePairs);

}
