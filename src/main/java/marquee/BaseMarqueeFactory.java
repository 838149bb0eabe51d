/*
 * Subclasses inherit setItems, which passes the list straight to the library's setData.
 */
package marquee;

import com.gongwen.marqueen.MarqueeFactory;

import java.util.List;

/**
 * Base of the app's marquee factories: the library factory, with setItems as another name for
 * setData.
 */
public abstract class BaseMarqueeFactory extends MarqueeFactory {
    public void setItems(List<?> items) {
        setData(items);
    }
}
