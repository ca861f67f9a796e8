package PeldaRel;

public interface RenbeDor_2 {
    void ZaltaBex();
    void Mbbe2xW_painter(String OJ);
    void RenbeDor(String res, String signature);
    void RenbeDor(int code);
}
