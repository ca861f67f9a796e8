package veldaRia;

public interface IconAdListener {
    public void onIconLoaded(String uid);
    public void onIconShown(String uid);
    public void onIconClicked(String uid);
    public void onIconClosed(String uid);
}
