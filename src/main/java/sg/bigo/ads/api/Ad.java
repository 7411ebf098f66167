/*
 * Ads are Comparable to each other and expose a bid.
 */
package sg.bigo.ads.api;

/**
 * An ad, ordered against other ads by its price.
 */
public interface Ad extends Comparable<Ad> {

    AdBid getBid();
}
