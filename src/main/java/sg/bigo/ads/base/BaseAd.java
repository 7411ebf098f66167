/*
 * Abstract base for ads that holds mutable bookkeeping fields, the request params and a stats
 * collector, and leaves preparing, rendering, release and error handling to subclasses. Ads are
 * ordered by price: compareTo calls getPrice, which uses a bid's price when one exists and
 * otherwise derives a price from the subclass's encoded price string and expiry time.
 */
package sg.bigo.ads.base;

import android.text.TextUtils;

import sg.bigo.ads.common.AdRenderer;
import sg.bigo.ads.common.StatsCollector;
import sg.bigo.ads.listener.AdListener;
import sg.bigo.ads.params.AdParams;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdBid;

/**
 * The basic class for all ads, and provides some basic functions.
 */
public abstract class BaseAd implements Ad {

    public int state = 0;

    public int slot = 0;
    public int weight = 0;
    public int flags = 0;
    public int sequence = 0;

    public final StatsCollector stats = new StatsCollector();

    public final AdParams params;
    public BaseAd parent;

    public AdListener listener;

    public BaseAd(AdParams params) {
        this.params = params;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public abstract void bind(AdModule module);

    /**
     * Sets the state: 1 if expired, 2 if not prepared, otherwise 3.
     */
    public void updateState(boolean prepared, boolean expired) {
        // Expiry is checked first, so prepared=true with expired=true still gives 1; state stays 0
        // until this is first called.
        this.state = (expired ? 1 : !prepared ? 2 : 3);
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public abstract void prepare();

    public abstract AdRenderer createRenderer();

    public void onEvent(String event, int resultCode, String message) {
        // No-op by default.
    }

    @Override
    public int compareTo(Ad other) {
        if (other == null) {
            return 1;
        }
        // Never returns 0: equal prices give 1, and an Ad that is not a BaseAd counts as price 0.
        return getPrice() >= (other instanceof BaseAd ? ((BaseAd) other).getPrice() : 0) ? 1 : -1;
    }

    /**
     * Return the encoded price string.
     */
    public abstract String getPriceString();

    /**
     * Calculate the price. Without a bid, the price is decoded from
     * {@link #getPriceString()} and {@link #getExpireTime()}.
     */
    public double getPrice() {
        AdBid bid = getBid();
        if (bid != null) {
            return bid.getPrice();
        }
        String enc = getPriceString();
        long exp = getExpireTime();
        long price = 0L;
        // An empty string or zero expiry leaves price at 0; a non-numeric string makes
        // Long.valueOf throw, which is swallowed, also leaving 0.
        if (!TextUtils.isEmpty(enc) && exp != 0) {
            try {
                price = (exp ^ Long.valueOf(enc)
                        ^ Math.abs(String.valueOf(exp).hashCode())) >> 20;
            } catch (Exception ignored) {
            }
        }
        // Scales the integer result down, so 150000000 becomes 1.5.
        return price / 1E8;
    }

    public abstract long getExpireTime();

    public StatsCollector getStats() {
        return stats;
    }

    public abstract void release();

    public int nextSequence() {
        // Pre-increment, so the first call returns 1.
        return ++sequence;
    }

    public abstract void onError(int code, int stage, String message);
}
