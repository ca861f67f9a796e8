package veldaRia;

public interface selbeVo_2 {
    public void LoitNl6_painter(String uid);
    public void SFhpcrv_painter(String uid);
    public void LanreBex(String uid);
    public void kT98P49_painter(String uid);
}
