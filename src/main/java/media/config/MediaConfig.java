package media.config;

/** Marker of the media code's configuration holders (device quirks and the like). */
public interface MediaConfig {
}
