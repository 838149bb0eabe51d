package media.player;

/** Tag passed along with a media access request (such as a DRM scheme check). */
public final class AccessTag {
}
