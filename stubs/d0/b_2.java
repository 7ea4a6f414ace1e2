package d0;

/** Stand-in for AndroidX Core's CamUtils: q the D65 white point, o XYZ to CAM16 RGB, B the Y of L* 50. */
public final class b_2 {
    public static final float[] q = {95.047f, 100.0f, 108.883f};
    public static final float[][] o = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    public static float B() {
        float lStar = 50f;
        float fy = (lStar + 16f) / 116f;
        return lStar > 8f ? fy * fy * fy * 100f : lStar / 903.2963f * 100f;
    }
}
