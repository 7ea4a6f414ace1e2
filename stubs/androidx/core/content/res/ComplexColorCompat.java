/*
 * inflate always reads the resource as a colour state list, whereas AndroidX also parses gradient
 * resources into a shader.
 */
package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

/** Stand-in for AndroidX Core's ComplexColorCompat: a shader, a colour state list or a colour. */
public final class ComplexColorCompat {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public final int color;

    public ComplexColorCompat(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    /** inflate: the colour resource as a colour state list. */
    public static ComplexColorCompat inflate(Resources resources, int id, Resources.Theme theme) {
        ColorStateList list = resources.getColorStateList(id, theme);
        return new ComplexColorCompat(null, list, list.getDefaultColor());
    }
}
