package g4;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;
import java.util.Map;
import org.json.JSONObject;

/**
 * Stand-in for DataTransport's CCT backend: a its JSON encoder, g its read timeout; a_2 is an HTTP
 * request (a url, b body, c api key) and b_3 an HTTP response (code, redirect, next request wait).
 */
public final class b_2 {
    /** The request body encoder: writes JSON and flushes, or throws the encoding error. */
    public interface Encoder {
        void a(Object value, Writer writer) throws IOException;
    }

    public static final Encoder JSON = (value, writer) -> {
        if (value instanceof JSONObject) writer.write(value.toString());
        else if (value instanceof Map) writer.write(new JSONObject((Map<?, ?>) value).toString());
        else throw new b9.b_2("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
        writer.flush();
    };

    public final Encoder a;
    public final int g;

    public b_2(Encoder encoder, int readTimeoutMillis) {
        this.a = encoder;
        this.g = readTimeoutMillis;
    }

    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int code, URL redirectUrl, long nextRequestMillis) {
            this.a = code;
            this.b = redirectUrl;
            this.c = nextRequestMillis;
        }
    }
}
