package com.google.android.datatransport.cct.internal;

import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.io.Reader;

/** Stand-in for DataTransport's LogResponse: the wait before the next request, in ms. */
public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** Reads nextRequestWaitMillis from the JSON body. */
    public static LogResponse fromJson(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        // A body without the field yields 0 here; the real parser throws an IOException for a
        // missing field.
        long wait = 0;
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                wait = json.peek() == JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new LogResponse(wait);
    }
}
