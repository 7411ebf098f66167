package sg.bigo.ads.listener;

/**
 * Listens to the events of an ad.
 */
public interface AdListener {
}
