package sg.bigo.ads.base;

/**
 * A module that an ad is bound to.
 */
public interface AdModule {
}
