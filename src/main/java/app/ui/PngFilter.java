/*
 * Accepts file names ending in .png; the test is case-sensitive, so .PNG is rejected.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

public final class PngFilter implements FilenameFilter {
    public static final PngFilter INSTANCE = new PngFilter();

    @Override
    public boolean accept(File file, String name) {
        return name.endsWith(".png");
    }
}
