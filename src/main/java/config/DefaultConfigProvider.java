/*
 * The flag is fixed at construction in a final field, so isEnabled always returns the same value.
 */
package config;

/**
 * A configuration set once: enabled as given.
 */
public class DefaultConfigProvider implements ConfigProvider {

    public final boolean enabled;

    public DefaultConfigProvider(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
