package sg.bigo.ads.common;

/**
 * Collects the stats of an ad.
 */
public class StatsCollector {
}
