package com.google.android.datatransport.cct;

import com.google.firebase.encoders.EncodingException;
import java.io.IOException;
import java.io.Writer;
import java.net.URL;
import java.util.Map;
import org.json.JSONObject;

/**
 * Stand-in for DataTransport's CCT backend: its JSON encoder and read timeout; HttpRequest and
 * HttpResponse are what its send takes and gives.
 */
public final class CctTransportBackend {
    /** The request body encoder: writes JSON and flushes, or throws the encoding error. */
    public interface DataEncoder {
        void encode(Object value, Writer writer) throws IOException;
    }

    /**
     * Only JSONObject and Map bodies are encoded; any other type, null included, throws, whereas
     * the real encoder handles the log request types it registers.
     */
    public static final DataEncoder JSON = (value, writer) -> {
        if (value instanceof JSONObject) writer.write(value.toString());
        else if (value instanceof Map) writer.write(new JSONObject((Map<?, ?>) value).toString());
        else throw new EncodingException("Couldn't find encoder for type " + (value == null ? "null" : value.getClass().getCanonicalName()));
        writer.flush();
    };

    public final DataEncoder dataEncoder;
    public final int readTimeout;

    public CctTransportBackend(DataEncoder encoder, int readTimeoutMillis) {
        this.dataEncoder = encoder;
        this.readTimeout = readTimeoutMillis;
    }

    public static final class HttpRequest {
        public final URL url;
        public final Object requestBody;
        public final String apiKey;

        public HttpRequest(URL url, Object body, String apiKey) {
            this.url = url;
            this.requestBody = body;
            this.apiKey = apiKey;
        }
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
