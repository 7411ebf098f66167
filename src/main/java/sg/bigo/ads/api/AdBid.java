/*
 * Exposes a bid's price as a double, its only member.
 */
package sg.bigo.ads.api;

/**
 * A bid on an ad, whose price takes precedence over the ad's encoded price.
 */
public interface AdBid {

    double getPrice();
}
