/*
 * Reads color and number attributes from XML. Each getter first checks that the parser's current
 * element carries the attribute in the android namespace, and only then reads the TypedArray.
 * Otherwise it returns a default. getComplexColor returns a plain color for color values and
 * inflates the referenced resource through ComplexColorCompat for anything else.
 */
package color;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ComplexColorCompat;

import org.xmlpull.v1.XmlPullParser;

public final class ComplexColorUtils {
    public static boolean hasAttribute(XmlPullParser xmlPullParser, String name) {
        // Only the android namespace is checked, so an attribute under any other namespace counts
        // as absent.
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }

    public static int getColor(TypedArray typedArray, XmlPullParser xmlPullParser, String name, int valueAttrId) {
        if (!hasAttribute(xmlPullParser, name)) {
            // The fallback here is fixed at 0, unlike getFloat and getInt, which take a
            // caller-supplied default.
            return 0;
        }
        return typedArray.getColor(valueAttrId, 0);
    }

    public static float getFloat(TypedArray typedArray, XmlPullParser xmlPullParser, String name, int valueAttrId, float defaultValue) {
        if (!hasAttribute(xmlPullParser, name)) {
            return defaultValue;
        }
        return typedArray.getFloat(valueAttrId, defaultValue);
    }

    public static int getInt(TypedArray typedArray, XmlPullParser xmlPullParser, String name, int valueAttrId, int defaultValue) {
        if (!hasAttribute(xmlPullParser, name)) {
            return defaultValue;
        }
        return typedArray.getInt(valueAttrId, defaultValue);
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attr) {
        // Without a theme, attributes resolve against the resources alone. With a theme, themed
        // values apply, and no default style attribute or style resource is used.
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, attr);
        }
        return theme.obtainStyledAttributes(attributeSet, attr, 0, 0);
    }

    /**
     * Never returns null. An absent attribute, a null result or an inflation exception all yield a
     * ComplexColorCompat with data 0.
     */
    public static ComplexColorCompat getComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String name, int valueAttrId) {
        if (hasAttribute(xmlPullParser, name)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(valueAttrId, typedValue);
            int type = typedValue.type;
            // types 28..31 are plain color values
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ComplexColorCompat(null, null, typedValue.data);
            }
            Resources resources = typedArray.getResources();
            // The id is 0 when the value holds no resource reference.
            int resourceId = typedArray.getResourceId(valueAttrId, 0);
            try {
                ComplexColorCompat complexColor = ComplexColorCompat.inflate(resources, resourceId, theme);
                if (complexColor != null) {
                    return complexColor;
                }
            } catch (Exception e) {
                // Inflation errors are logged and swallowed, so the caller falls back to the
                // color-0 result below.
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
        }
        return new ComplexColorCompat(null, null, 0);
    }
}
