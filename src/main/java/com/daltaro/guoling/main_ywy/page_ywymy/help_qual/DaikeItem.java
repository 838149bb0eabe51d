/*
 * One row of the list as returned by the server; it is Serializable so that DaikeItemClickListener
 * can pass it whole to the add screen as an Intent extra.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

import java.io.Serializable;

public class DaikeItem implements Serializable {

    public String business_name;
    public String address;
    public int auth_state;
    public int clientid;
    public String create_time;
    public String type;
    public String sh_address;
}
