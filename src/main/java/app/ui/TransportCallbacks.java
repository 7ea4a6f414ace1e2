/*
 * Groups several callbacks behind one stored target, with each method casting it to the type it
 * needs, together with the HTTP upload for the transport backend. send posts a gzip-compressed
 * JSON body without following redirects. It turns each handled outcome into an HttpResponse
 * holding a status code, an optional redirect URL and a wait time before the next request.
 * Failures while connecting or writing the body become status codes; later failures are thrown as
 * IOException.
 */
package app.ui;

import ads.InterstitialAdManager;
import app.skins.SkinApi;

import com.apps.roblox.skins.activity.MainActivity;
import com.apps.roblox.skins.activity.SplashActivity;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TransportCallbacks implements InterstitialAdManager.Callback, com.android.volley.Response.ErrorListener, com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource, inject.Deferred.DeferredHandler {
    public final Object target;

    public TransportCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void handle(inject.Provider provider) {
        ((y8.b_2) this.target).a.set((i8.a_2) provider.get());
    }

    @Override
    public void register(app.analytics.breadcrumbs.BreadcrumbHandler event) {
        app.analytics.AnalyticsProxy owner = (app.analytics.AnalyticsProxy) this.target;
        // Under the owner's lock, concurrent register calls on the same owner run one at a time.
        // While the source is still the disabled placeholder, the handler is also kept in
        // breadcrumbHandlers, and either way it is registered with the current source.
        synchronized (owner) {
            // Keep the event while the source is still a placeholder.
            if (owner.breadcrumbSource instanceof com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource) {
                owner.breadcrumbHandlers.add(event);
            }
            owner.breadcrumbSource.register(event);
        }
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        ((SkinApi.SkinResponseListener) this.target).onError(error);
    }

    @Override
    public void onFinished() {
        MainActivity activity = (MainActivity) this.target;
        SplashActivity.interstitialAds.showInterstitial(activity, SplashActivity.appPreferences.getInterstitialAdsTwo());
    }

    public final Object send(Object request) throws IOException {
        CctTransportBackend backend = (CctTransportBackend) this.target;
        CctTransportBackend.HttpRequest httpRequest = (CctTransportBackend.HttpRequest) request;
        Logging.d("Making request to: %s", httpRequest.url);
        HttpURLConnection connection = (HttpURLConnection) httpRequest.url.openConnection();
        // Connect timeout is fixed at 30 seconds; the read timeout comes from backend.readTimeout.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 comes back to the caller with its
        // Location URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = httpRequest.apiKey;
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing the GZIPOutputStream writes the gzip trailer before the connection stream
        // closes. ConnectException and UnknownHostException are caught ahead of the wider
        // IOException clause, so only those two map to 500. Any other I/O or encoding failure
        // here, including one from getOutputStream, maps to 400.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            backend.dataEncoder.encode(httpRequest.requestBody, new BufferedWriter(new OutputStreamWriter(stream)));
        } catch (ConnectException | UnknownHostException e) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransportBackend.HttpResponse(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        Logging.d("Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Example: a 200 reads the body for nextRequestWaitMillis, a 404 or 500 returns that code
        // with no URL and zero wait, and a 301, 302 or 307 skips to the Location header below.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
            }
            // The body is unzipped only when Content-Encoding is exactly gzip, a case-sensitive
            // match; otherwise it is read as plain JSON.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream) : inputStream) {
                long nextRequestWait = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).nextRequestWaitMillis;
                return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWait);
            }
        }
        // A redirect returns its Location as a URL with zero wait, and the body is not read.
        String location = connection.getHeaderField("Location");
        return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
    }
}
