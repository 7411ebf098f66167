/*
 * Checks BaseAd through SampleAd: price decoding and bid override, ordering, state codes and the
 * sequence counter.
 */
package sg.bigo.ads.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import sg.bigo.ads.Example.SampleAd;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdBid;

public class BaseAdTest {

    private static final long EXPIRE = 1700000000000L;

    /** Encodes a price the way getPrice decodes it. */
    private static SampleAd ad(double price) {
        long units = (long) (price * 1E8);
        // Price 1.5 gives units 150000000, shifted left 20 bits, then XORed with the expire time
        // and the absolute hash of its decimal string.
        long enc = (units << 20) ^ EXPIRE ^ Math.abs(String.valueOf(EXPIRE).hashCode());
        return new SampleAd(String.valueOf(enc), EXPIRE);
    }

    @Test
    public void getPriceDecodesTheStringUnlessABidWins() {
        assertEquals(1.5, ad(1.5).getPrice(), 1e-9);
        SampleAd withBid = new SampleAd("0", EXPIRE) {
            @Override public AdBid getBid() { return () -> 2.25; }
        };
        assertEquals(2.25, withBid.getPrice(), 1e-9);
        // An empty string, a valid string with expire time 0, or non-numeric text all decode to 0.
        assertEquals(0, new SampleAd("", EXPIRE).getPrice(), 0);
        assertEquals(0, new SampleAd(ad(1.5).getPriceString(), 0).getPrice(), 0);
        assertEquals(0, new SampleAd("abc", EXPIRE).getPrice(), 0);
    }

    @Test
    public void compareToRanksByPrice() {
        assertEquals(1, ad(2).compareTo(ad(1)));
        assertEquals(-1, ad(1).compareTo(ad(2)));
        // Equal prices return 1, not 0, and so does a null argument.
        assertEquals(1, ad(1).compareTo(ad(1)));
        assertEquals(1, ad(1).compareTo(null));
        Ad other = new Ad() {
            @Override public AdBid getBid() { return () -> 5; }
            @Override public int compareTo(Ad o) { return 0; }
        };
        // Comparing with an Ad that is not a BaseAd returns 1 even though its bid is higher.
        assertEquals(1, ad(0.5).compareTo(other));
    }

    @Test
    public void updateStateGivesExpiredThenUnpreparedThenReady() {
        SampleAd ad = ad(1);
        // Second flag set gives 1 even with the first set; first false gives 2; true then false
        // gives 3.
        ad.updateState(true, true);
        assertEquals(1, ad.state);
        ad.updateState(false, false);
        assertEquals(2, ad.state);
        ad.updateState(true, false);
        assertEquals(3, ad.state);
    }

    @Test
    public void nextSequenceStartsAtOne() {
        SampleAd ad = ad(1);
        assertEquals(1, ad.nextSequence());
        assertEquals(2, ad.nextSequence());
    }
}
