/*
 * Carries only the reason as a string; PayThread fills it from an int code, for example "2".
 */
package payresult;

/**
 * A failed ICBC payment as the pay result activity receives it: errorType is the reason the
 * bank page gave.
 */
public class PayError {
    public String errorType;
}
