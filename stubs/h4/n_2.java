package h4;

import android.util.JsonReader;
import android.util.JsonToken;
import java.io.IOException;
import java.io.Reader;

/** Stand-in for DataTransport's LogResponse reader: a reads nextRequestWaitMillis from the JSON body. */
public final class n_2 {
    public static h_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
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
        return new h_2(wait);
    }
}
