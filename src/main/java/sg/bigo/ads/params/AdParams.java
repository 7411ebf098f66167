package sg.bigo.ads.params;

/**
 * The parameters an ad is created with.
 */
public class AdParams {
}
