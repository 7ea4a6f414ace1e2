package i5;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Mobile Ads' tagging interface: c appends the click signal to a URL (a the
 * context, b the view), h opens the result.
 */
public final class a_2 {
    /** Appends the click signal. */
    public interface Signals {
        Uri a(Uri uri, Object context, Object view, Object activity) throws d6.mb;
    }

    /** Opens a URL. */
    public static final class Opener {
        public final List<String> opened = new ArrayList<>();

        public void a(String url, Object extras) {
            opened.add(url);
        }
    }

    public final Object a;
    public final Object b;
    public final Signals c;
    public final Opener h = new Opener();

    public a_2(Object context, Object view, Signals signals) {
        this.a = context;
        this.b = view;
        this.c = signals;
    }
}
