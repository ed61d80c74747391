package unnamed;

/**
 * Bus event asking a screen to show an ad (BaseActivity.showAd receives it on the main thread).
 */
public class AdShowEvent {
}
