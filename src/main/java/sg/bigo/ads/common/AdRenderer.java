package sg.bigo.ads.common;

/**
 * Renders an ad.
 */
public interface AdRenderer {
}
