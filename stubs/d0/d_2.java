package d0;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

/** Stand-in for AndroidX Core's ComplexColorCompat: a shader, a colour state list or a colour. */
public final class d_2 {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public final int color;

    public d_2(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    /** inflate: the colour resource as a colour state list. */
    public static d_2 a(Resources resources, int id, Resources.Theme theme) {
        ColorStateList list = resources.getColorStateList(id, theme);
        return new d_2(null, list, list.getDefaultColor());
    }
}
