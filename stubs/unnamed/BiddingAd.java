// Stands in for Smart AdServer's keyword-bidding ad element (not served).
package unnamed;

public class BiddingAd extends Ad {
}
