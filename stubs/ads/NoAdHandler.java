// Stand-in for the ad service: no ad network is attached on the desktop, so no ad is ever shown or
// ready.
package ads;

import game.AdHandler;

public class NoAdHandler implements AdHandler {
    @Override
    public void showInterstitial() {
        System.out.println("No ad service attached: interstitial not shown");
    }

    @Override
    public void showVideo() {
        System.out.println("No ad service attached: video not shown");
    }

    @Override
    public boolean isAdReady() {
        return false;
    }
}
