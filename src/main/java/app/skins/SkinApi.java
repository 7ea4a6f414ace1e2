/*
 * Client for the skin web service, reached through the static instance. It decodes its URLs and
 * reads the app code and version when constructed, then builds POST requests for skin details and
 * searches and adds them to one lazily created Volley queue. Responses and errors reach the
 * caller's SkinResponseListener through wrapper listeners, and request classes in this package
 * read appCode and appVersion from this object.
 */
package app.skins;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import app.ui.CallbackAdapter;
import app.ui.NextScreenListener;


import cipher.CipherUtil;
import cipher.StringCipher;

import config.ConfigReader;

import hashing.PackageHasher;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SkinApi {
    /**
     * Created when the class loads, so the config reads in the instance initializer happen at that
     * point.
     */
    public static SkinApi instance = new SkinApi();
    public final String appCode;
    public final String appVersion;
    /**
     * Null until the first call to queue(Context), and never reset afterwards.
     */
    private RequestQueue queue;

    /**
     * The field initializers run in textual order before the initializer block below, so both URLs
     * are ready before appCode and appVersion are computed.
     */
    public final String baseUrl = StringCipher.decode("79D6.6C8A.798D.2766.1F29.A4B2.226D.B5D6.CFD5.7A8E.F25D.558B.CF11.63ED.A19F.F4FD", "DA2C.BA97.7C09.A133.AB22.4451.4EED.1515.2BD2.1E2B.6AC4.4E97.E00A.78C1.FDF0.B471.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "5D61.7932.6F91.99B2.41C4.5DEA.9044.1EA2.E846.D4C4.1855.1272.4C67.0F57.26CB.6182.4DEB.01E4.8DF2.93FD.A5C3.BC90.FC73.AF29.045C.4F45.C26D.6131.0CF3.E5D9.1E25.A817.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "111E.CD8C.8699.5EB2.54B6.0D29.61E7.3F19.384C.4E8E.5640.F214.8344.82C3.00B5.7FBA.F41F.AF7B.57B7.24BE.AD69.5ECF.7240.910D.39BB.627A.EE91.22AA.47D5.3296.5FC9.D5C8.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "05B9.F5C3.403A.76A7.74D7.E50F.FDD5.FAF5.C876.F416.263A.025F.1E32.88E0.6E0C.9BAC.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B");
    public final String bootstrapUrl = StringCipher.decode("79D6.6C8A.798D.2766.1F29.A4B2.226D.B5D6.CFD5.7A8E.F25D.558B.CF11.63ED.A19F.F4FD", "DA2C.BA97.7C09.A133.AB22.4451.4EED.1515.2BD2.1E2B.6AC4.4E97.E00A.78C1.FDF0.B471.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "4229.CCAE.00A2.9ED0.5CEA.C854.7712.422D.BD43.1739.1F09.FD55.DEE4.9938.873E.C76B.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "C183.1367.28EA.C902.2FF4.72AC.7122.42D0.BF55.EB56.1857.A57B.CAB2.8170.A298.94A7.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", "05B9.F5C3.403A.76A7.74D7.E50F.FDD5.FAF5.C876.F416.263A.025F.1E32.88E0.6E0C.9BAC.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B");
    // The values are decoded only when the stored hash matches; otherwise "error" is used.
    {
        String packageName = ConfigReader.getString("com.apps.roblox.skins", "");
        // The config value is decoded twice in a row. If the value stored under the first key
        // differs from the hash of the package name read from config, appCode becomes the literal
        // "error" and is sent that way.
        appCode = Intrinsics.areEqual(ConfigReader.getString("79D6.6C8A.798D.2766.1F29.A4B2.226D.B5D6.CFD5.7A8E.F25D.558B.CF11.63ED.A19F.F4FD", ""), PackageHasher.hash(packageName)) ? CipherUtil.decode(CipherUtil.decode(ConfigReader.getString("7037.E04E.813B.ED2E.E366.4B0B.B587.A6CD.C348.A424.20AA.31B9.94E7.3025.58C9.68B6.A9B0.37CE.21DE.F718.CCB5.4585.01B9.531B", ""))) : "error";
        String packageName2 = ConfigReader.getString("com.apps.roblox.skins", "");
        // Repeats the same hash check on its own for appVersion, so both fields pass or fail
        // together as long as the config does not change between reads.
        appVersion = Intrinsics.areEqual(ConfigReader.getString("79D6.6C8A.798D.2766.1F29.A4B2.226D.B5D6.CFD5.7A8E.F25D.558B.CF11.63ED.A19F.F4FD", ""), PackageHasher.hash(packageName2)) ? CipherUtil.decode(CipherUtil.decode(ConfigReader.getString("89A9BD5BF05061B39DD0AC127423389C86342F2DC2CF006B9E743B33D58514C2A9B037CE21DEF718CCB5458501B9531B", ""))) : "error";
    }

    public final void fetchSkinData(Context context, String apiParameter, int id, SkinApi.SkinResponseListener responseListener) {
        Intrinsics.checkNotNullParameter(apiParameter, "apiParameter");
        RequestQueue queue = queue(context);

        // Concatenated as is: apiParameter "skins" with id 7 gives baseUrl + "skins/7", with no
        // slash added between baseUrl and apiParameter.
        String url = baseUrl + apiParameter + "/" + id;
        // Two handlers wrap the same listener: the first is the success listener, the second the
        // error listener.
        CallbackHandler adapter = new CallbackHandler(responseListener);
        CallbackHandler callbackHandler = new CallbackHandler(responseListener);
        Request request = new SkinDetailRequest(url, adapter, callbackHandler);
        // Zero retries with backoff multiplier 1 means a single attempt, which fails once the
        // default timeout passes.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 1f));
        queue.add(request);
    }

    /** The request queue of every call, made by the first one, so its threads are reused. */
    public final RequestQueue queue(Context context) {
        // The first caller's context builds the queue; contexts passed on later calls are ignored.
        if (queue == null) queue = Volley.newRequestQueue(context);
        return queue;
    }

    public interface SkinResponseListener {

        void onSuccess(String response);

        void onError(VolleyError error);
    }

    public static final class SkinDetailRequest extends StringRequest {
        public SkinDetailRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(Method.POST, url, listener, errorListener);
        }

        @Override
        public final Map<String, String> getParams() {
            Map<String, String> map = new HashMap<>();
            map.put("api_auth", "YOUR_API_AUTH_KEY");
            return map;
        }
    }

    public static final class SkinSearchRequest extends StringRequest {
        public final String searchName;

        public SkinSearchRequest(String searchName, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(Method.POST, url, listener, errorListener);
            this.searchName = searchName;
        }

        @Override
        public final Map<String, String> getParams() {
            Map<String, String> map = new HashMap<>();
            String s = searchName;
            // A null searchName throws here, when Volley asks for the body, not at construction.
            Intrinsics.checkNotNull(s);
            map.put("search_name", s);
            map.put("api_auth", "YOUR_API_AUTH_KEY");
            return map;
        }
    }

    public final void searchSkins(Context context, String searchName, int page, SkinApi.SkinResponseListener responseListener) {
        RequestQueue queue = queue(context);
        // Here the leading slash is part of the path: page 2 gives baseUrl +
        // "/search-skins-data/2".
        String url = baseUrl + "/search-skins-data/" + page;
        // Both wrappers are built from the same responseListener, one for success and one for
        // errors.
        NextScreenListener listener = new NextScreenListener(responseListener);
        CallbackAdapter callback = new CallbackAdapter(responseListener);
        Request request = new SkinSearchRequest(searchName, url, listener, callback);
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 0, 1f));
        queue.add(request);
    }
}
