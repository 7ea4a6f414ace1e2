/*
 * Holds the CAM16 viewing-condition constants used by color-appearance math. The DEFAULT instance
 * is computed once at class load from the D65 white point, a background of L* 50 and adaptation
 * degree factor 1. The constructor stores rgbD without copying it, so later writes to that array
 * show through.
 */
package color;

import androidx.core.content.res.CamUtils;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;

    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float flRoot;
    public final float z;

    // default conditions derived from the reference white point
    static {
        float[] whitePoint = CamUtils.WHITE_POINT_D65;
        // 63.66197723675813 is 200/π. For example, a Y of 50 gives 50 × 63.662 / 100 ≈ 31.83.
        float adaptingLuminance = (float) (CamUtils.yFromLStar(50f) * 63.66197723675813 / 100.0);
        float[][] matrix = CamUtils.XYZ_TO_CAM16RGB;
        // Converts the white point from XYZ into the CAM16 RGB space by multiplying it with the
        // matrix row by row.
        float rW = whitePoint[2] * matrix[0][2] + (whitePoint[1] * matrix[0][1] + whitePoint[0] * matrix[0][0]);
        float gW = whitePoint[2] * matrix[1][2] + (whitePoint[1] * matrix[1][1] + whitePoint[0] * matrix[1][0]);
        float bW = whitePoint[2] * matrix[2][2] + (whitePoint[1] * matrix[2][1] + whitePoint[0] * matrix[2][0]);
        // The condition 1.0 >= 0.9 always holds, so c is 0.69.
        float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
        // This is the degree of adaptation D = 1 − (1/3.6)·e^((−La − 42)/92), clamped to [0, 1],
        // where 0.2777778 is 1/3.6. With La ≈ 11.7, D ≈ 0.85.
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        if (degree > 1.0) {
            degree = 1.0F;
        } else if (degree < 0.0) {
            degree = 0.0F;
        }
        float[] rgbD = {100.0F / rW * degree + 1.0F - degree, 100.0F / gW * degree + 1.0F - degree, 100.0F / bW * degree + 1.0F - degree};
        // These lines compute the luminance adaptation FL. The term k4 × La equals 0.2·k⁴·(5La).
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = 0.1F * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // n is the background's relative luminance, the Y of L* 50 over the white point's Y. z and
        // nbb are derived from n.
        float n = CamUtils.yFromLStar(50f) / whitePoint[1];
        float z = (float) Math.sqrt(n) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {(float) Math.pow(rgbD[0] * fl * rW / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * gW / 100.0, 0.42), (float) Math.pow(rgbD[2] * fl * bW / 100.0, 0.42)};
        // Each channel goes through the response 400x/(x + 27.13), where x =
        // (D·FL·channel/100)^0.42, giving the adapted white response.
        float[] rgbA = {rgbAFactors[0] * 400.0F / (rgbAFactors[0] + 27.13F), rgbAFactors[1] * 400.0F / (rgbAFactors[1] + 27.13F),
                rgbAFactors[2] * 400.0F / (rgbAFactors[2] + 27.13F)};
        // The achromatic white weights red, green and blue as 2 : 1 : 0.05 and scales the sum by
        // nbb. DEFAULT reuses nbb as ncb and takes flRoot as FL^0.25.
        float aw = (rgbA[2] * 0.05F + (rgbA[0] * 2.0F + rgbA[1])) * nbb;
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, surround, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
