package z4;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Mobile Ads' runtime: C.g reports exceptions. */
public final class r_2 {
    /** The exception reporter: g = report. */
    public static final class Reporter {
        public final List<String> reported = new ArrayList<>();

        public void g(Throwable error, String where) {
            reported.add(where + ": " + error.getMessage());
        }
    }

    public static final r_2 C = new r_2();
    public final Reporter g = new Reporter();
}
