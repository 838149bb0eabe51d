/*
 * Holds the three wheels an options picker reads on confirm, plus the list shown by the first
 * wheel.
 */
package datepicker;

import com.contrarywind.view.WheelView;

import java.util.List;

/** The three wheels of an options picker and the items the first one shows. */
public class WheelHolder {
    public WheelView wheel1;
    public WheelView wheel2;
    public WheelView wheel3;
    public List<?> data;
}
