/*
 * One boolean query; implementations decide where the value comes from.
 */
package config;

/**
 * Source of a feature configuration: whether the feature is on.
 */
public interface ConfigProvider {

    boolean isEnabled();
}
