package androidx.core.content.res;

/** Stand-in for AndroidX Core's CamUtils: the D65 white point, XYZ to CAM16 RGB, and Y from L*. */
public final class CamUtils {
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    public static float yFromLStar(float lStar) {
        float fy = (lStar + 16f) / 116f;
        return lStar > 8f ? fy * fy * fy * 100f : lStar / 903.2963f * 100f;
    }
}
