/*
 * Plain holder of the transaction code, message and order number, all as strings.
 */
package payresult;

/**
 * An ICBC payment response as the pay result activity receives it.
 */
public class PayResponse {
    public String tranCode;
    public String tranMsg;
    public String orderNo;
}
