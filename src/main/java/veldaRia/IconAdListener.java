package veldaRia;

public interface IconAdListener {
    public void onAdLoaded(String uid);
    public void onAdShown(String uid);
    public void onAdClicked(String uid);
    public void onAdClosed(String uid);
}
