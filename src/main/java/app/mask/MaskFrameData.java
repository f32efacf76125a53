package app.mask;

/**
 * Mask data that an animation's config may carry (AnimConfig.extraInfo); no caller reads its
 * content.
 */
public final class MaskFrameData {
}
