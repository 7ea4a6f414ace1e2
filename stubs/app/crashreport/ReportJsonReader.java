package app.crashreport;

import android.util.JsonReader;
import java.io.IOException;

/** Stand-in for Crashlytics' report JSON reader. */
public final class ReportJsonReader {
    /** Reads one element of a report. */
    public interface ElementParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
