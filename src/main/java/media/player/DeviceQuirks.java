package media.player;

import media.config.MediaConfig;

import util.LongArrays;

/**
 * The flag is evaluated once when the class loads and stays fixed for the process.
 */
public abstract class DeviceQuirks implements MediaConfig {
    // True on the Amazon devices with models AFTM and AFTB
    public static final boolean IS_AMAZON_FIRE_TV = "Amazon".equals(LongArrays.MANUFACTURER) && ("AFTM".equals(LongArrays.MODEL) || "AFTB".equals(LongArrays.MODEL));
}
