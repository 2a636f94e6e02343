/*
 * Interface through which screens request interstitial or video ads and check ad readiness.
 */
package game;

public interface AdHandler {
    void showInterstitial();
    void showVideo();
    boolean isAdReady();
}
