package t4;

/** Stand-in for Google Mobile Ads' LoadAdError. */
public class j_2 extends a_2 {
    public j_2(int code, String message) {
        super(code, message);
    }
}
