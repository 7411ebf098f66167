/*
 * Turns command-line argument pairs into sample ads, gives each its input position as slot,
 * prepares it, sorts the list with the ads' own compareTo and prints slot, decoded price and
 * state.
 */
package sg.bigo.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.bigo.ads.api.AdBid;
import sg.bigo.ads.base.AdModule;
import sg.bigo.ads.base.BaseAd;
import sg.bigo.ads.common.AdRenderer;
import sg.bigo.ads.params.AdParams;

/**
 * Example: ranks ads given as pairs of price string and expire time, lowest price first.
 */
public class Example {

    /**
     * Minimal BaseAd with no bid, so getPrice falls back to decoding priceString; bind, release
     * and onError do nothing.
     */
    public static class SampleAd extends BaseAd {
        private final String priceString;
        private final long expireTime;

        public SampleAd(String priceString, long expireTime) {
            super(new AdParams());
            this.priceString = priceString;
            this.expireTime = expireTime;
        }

        @Override public String getPriceString() { return priceString; }
        @Override public long getExpireTime() { return expireTime; }
        @Override public AdBid getBid() { return null; }
        /**
         * Per the state tests, updateState(true, false) leaves state at 3.
         */
        @Override public void prepare() { updateState(true, false); }
        @Override public void bind(AdModule module) { }
        @Override public void release() { }
        @Override public void onError(int code, int stage, String message) { }
        @Override public AdRenderer createRenderer() { return null; }
    }

    public static void main(String[] args) {
        List<BaseAd> ads = new ArrayList<>();
        // Stops before an unpaired trailing argument; a non-numeric expire time makes parseLong
        // throw.
        for (int i = 0; i + 1 < args.length; i += 2) {
            BaseAd ad = new SampleAd(args[i], Long.parseLong(args[i + 1]));
            // Slot records input order, so the printout shows where each ad moved after sorting.
            ad.setSlot(ads.size());
            ad.prepare();
            ads.add(ad);
        }
        Collections.sort(ads);
        for (BaseAd ad : ads) {
            System.out.println("slot " + ad.slot + ": price " + ad.getPrice() + ", state " + ad.state);
        }
    }
}
