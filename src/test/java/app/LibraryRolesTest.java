/*
 * Checks that a small set of shared callback classes behave differently depending on the single
 * object each wraps, by calling them against real collaborators and asserting the side effect on
 * that object. Storage tests use a SQLiteEventStore, reopened before and closed after every test,
 * that reads time from a fixed clock; its writable database serves both to seed rows and to read
 * results back. Transport tests talk to an in-process loopback HTTP server. Other tests pass
 * anonymous analytics, component and task implementations, and the task helper supplies
 * already-finished tasks with a chosen outcome.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.JsonReader;
import app.analytics.AnalyticsProxy;
import app.analytics.AnalyticsReceiver;
import app.analytics.breadcrumbs.BreadcrumbHandler;
import app.analytics.dispatch.BreadcrumbDispatcher;
import app.crash.ReportCoordinator;
import app.crash.ReportEntry;
import app.crashreport.model.FileEntry;
import app.encoder.UnsupportedTypeEncoder;
import app.measurement.AnalyticsLink;
import app.messaging.ServiceConnectionHandler;
import app.messaging.TopicSync;
import app.registrar.ComponentContainer;
import app.registrar.ComponentFactory;
import app.skins.CallbackHandler;
import app.skins.ResponseForwarder;
import app.skins.SkinCallback;
import app.ui.ActivityCallbacks;
import app.ui.CallbackAdapter;
import app.ui.CrashlyticsCallbacks;
import app.ui.LongCursorMapper;
import app.ui.MultiCallback;
import app.ui.SharedCallbacks;
import app.ui.TransportCallbacks;
import app.util.ServiceProviders;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.sun.net.httpserver.HttpServer;
import crashnative.NativeComponent;
import crashreporting.NativeComponentProxy;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persistence.SQLiteEventStore;
import scheduling.WorkInitializer;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

/**
 * Robolectric provides the application Context and the Android SQLite and Bundle classes used
 * throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {
    private SQLiteEventStore store;
    private SQLiteDatabase db;

    @Before
    public void openStore() {
        // The lambda is the store's clock, so every timestamp it writes is this constant; the
        // first test asserts last_metrics_upload_ms equals it.
        store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), "events.db", () -> 1_700_000_000_000L);
        // Seeding and assertions go through this handle of the same store, so they see exactly the
        // tables the callbacks touch.
        db = store.getWritableDatabase();
    }

    @After
    public void closeStore() {
        // Closing after each test releases the database before the next openStore call reopens it.
        store.close();
    }

    /**
     * Passes no bind arguments, so callers embed literal values directly in the SQL.
     */
    private Cursor query(String sql) {
        return db.rawQuery(sql, null);
    }

    /**
     * Builds a finished task whose outcome is fixed up front; for example task(false, null, error)
     * reports failure, a null result and that exception to any callback reading it.
     */
    private static Task task(boolean ok, Object result, Exception error) {
        return new Task() {
            public boolean isSuccessful() { return ok; }
            public Object getResult() { return result; }
            public Exception getException() { return error; }
        };
    }

    @Test
    public void theEventStoreFunctionsWorkOnARealDatabase() {
        // Seeds one dropped-events row (count 4, CACHE_FULL, source-a) so the next step has
        // something to clear.
        store.recordDropped(4, app.events.DroppedEvent.Reason.CACHE_FULL, "source-a");
        // After this transaction the dropped table is empty and the upload time equals the clock
        // value, as the next two asserts show.
        store.inTransaction(new CallbackHandler(store));
        assertEquals(0, (long) (Long) store.inTransaction(d -> LongCursorMapper.first.apply(query("SELECT count(*) FROM log_event_dropped"))));
        assertEquals(1_700_000_000_000L, (long) (Long) LongCursorMapper.first.apply(query("SELECT last_metrics_upload_ms FROM global_log_event_state")));
        // The query yields no rows, and this mapper returns 0 for an empty cursor instead of
        // failing.
        assertEquals(0L, LongCursorMapper.second.apply(query("SELECT 1 WHERE 0")));

        // Rows are (count, source) pairs; the two old-source rows, 2 and 3, are summed into one
        // dropped entry of 5 recorded with MESSAGE_TOO_OLD.
        new ActivityCallbacks(store, 0).apply(query("SELECT 2, 'old-source' UNION ALL SELECT 3, 'old-source'"));
        // try-with-resources closes this cursor even when an assertion inside fails.
        try (Cursor dropped = query("SELECT events_dropped_count, reason FROM log_event_dropped WHERE log_source = 'old-source'")) {
            assertTrue(dropped.moveToNext());
            assertEquals(5, dropped.getInt(0));
            assertEquals(app.events.DroppedEvent.Reason.MESSAGE_TOO_OLD.number, dropped.getInt(1));
        }

        Map<Long, Set<SQLiteEventStore.StringPair>> metadata = new HashMap<>();
        // Rows are (id, key, value) and are grouped by id: id 7 collects two pairs and id 8 one.
        new CrashlyticsCallbacks(metadata).apply(query("SELECT 7, 'k1', 'v1' UNION ALL SELECT 7, 'k2', 'v2' UNION ALL SELECT 8, 'k1', 'v3'"));
        assertEquals(2, metadata.get(7L).size());
        // contains relies on StringPair comparing by its key and value, since this is a fresh
        // instance.
        assertTrue(metadata.get(8L).contains(new SQLiteEventStore.StringPair("k1", "v3")));

        // Blobs from every row are joined in row order, so "abc" then "def" gives "abcdef".
        assertArrayEquals("abcdef".getBytes(StandardCharsets.UTF_8), (byte[]) SharedCallbacks.cursorBlobReader.apply(query("SELECT CAST('abc' AS BLOB) UNION ALL SELECT CAST('def' AS BLOB)")));
    }

    @Test
    public void cleanUpAndSchedulingRunInsideTheCriticalSection() {
        // Two transport contexts are seeded: 'cct', which gets events below, and 'idle', which
        // gets none.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 0)");
        db.execSQL("INSERT INTO transport_contexts VALUES (2, 'idle', 0, 0)");
        // Both events belong to context 1; one has time 0 and the other the clock value.
        db.execSQL("INSERT INTO events VALUES (1, 1, 'log', 0, NULL)");
        db.execSQL("INSERT INTO events VALUES (2, 1, 'log', 1700000000000, NULL)");
        SynchronizationGuard guard = new SynchronizationGuard();
        List<String> scheduled = new ArrayList<>();
        // The scheduler lambda records backend name and attempt, so scheduling calls can be
        // checked as strings.
        WorkInitializer initializer = new WorkInitializer(store, (context, attempt) -> scheduled.add(context.backendName + "#" + attempt));
        // Only "cct#1" is recorded; the idle context is not scheduled.
        assertNull(guard.runCriticalSection(new SkinCallback(initializer)));
        assertEquals(List.of("cct#1"), scheduled);
        // The two counts returned here and on the next line sum to one, matching the one event of
        // the two seeded that remains.
        assertEquals(1, guard.runCriticalSection(new ResponseForwarder(store)));
        assertEquals(0, guard.runCriticalSection(new CallbackAdapter(store)));
        assertEquals(1, (long) (Long) LongCursorMapper.first.apply(query("SELECT count(*) FROM events")));
    }

    @Test
    public void theTransportSendsGzipJsonAndReadsEachKindOfAnswer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back when building the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicReference<String> received = new AtomicReference<>();
        Map<String, String> headers = new HashMap<>();
        // Unzips the request body before storing it, so the assertion below only passes if the
        // client sent gzip.
        server.createContext("/ok", exchange -> {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            received.set(new String(new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes(), StandardCharsets.UTF_8));
            headers.put("key", exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            headers.put("type", exchange.getRequestHeaders().getFirst("Content-Type"));
            headers.put("method", exchange.getRequestMethod());
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            // Length 0 sends the body without a declared length; the stream is closed by
            // try-with-resources to finish it.
            exchange.sendResponseHeaders(200, 0);
            try (GZIPOutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                // The wait time arrives as a JSON string, and the client must read it as the
                // number 1234.
                out.write("{\"nextRequestWaitMillis\":\"1234\"}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1/elsewhere");
            // Length -1 means no body, so the client must handle the redirect from the Location
            // header alone.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // A single worker thread serves exchanges one at a time, and the sends below run
        // sequentially.
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            TransportCallbacks transport = new TransportCallbacks(new CctTransportBackend(CctTransportBackend.JSON, 5000));
            Map<String, Object> body = Map.of("event", "launch");
            CctTransportBackend.HttpResponse ok = (CctTransportBackend.HttpResponse) transport.send(new CctTransportBackend.HttpRequest(new URL(base + "/ok"), body, "api-key"));
            assertEquals(200, ok.code);
            // 1234 is the nextRequestWaitMillis string from the /ok handler, parsed into a long.
            assertEquals(1234L, ok.nextRequestMillis);
            assertEquals("{\"event\":\"launch\"}", received.get());
            assertEquals("api-key", headers.get("key"));
            assertEquals("application/json", headers.get("type"));
            assertEquals("POST", headers.get("method"));
            CctTransportBackend.HttpResponse moved = (CctTransportBackend.HttpResponse) transport.send(new CctTransportBackend.HttpRequest(new URL(base + "/moved"), body, null));
            assertEquals(302, moved.code);
            // The client reports the redirect target rather than following it, since the code
            // stays 302.
            assertEquals("http://127.0.0.1/elsewhere", moved.redirectUrl.toString());
            assertEquals(404, ((CctTransportBackend.HttpResponse) transport.send(new CctTransportBackend.HttpRequest(new URL(base + "/missing"), body, null))).code);
            // A plain Object cannot be encoded as JSON, and the result is code 400.
            assertEquals(400, ((CctTransportBackend.HttpResponse) transport.send(new CctTransportBackend.HttpRequest(new URL(base + "/ok"), new Object(), null))).code);
        } finally {
            // Stopping in finally keeps a failed assertion from leaving the server thread running.
            server.stop(0);
        }
        int port;
        // A port is reserved and released at once, so the request to it is refused and the
        // transport reports 500.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        TransportCallbacks transport = new TransportCallbacks(new CctTransportBackend(CctTransportBackend.JSON, 5000));
        assertEquals(500, ((CctTransportBackend.HttpResponse) transport.send(new CctTransportBackend.HttpRequest(new URL("http://127.0.0.1:" + port + "/x"), Map.of(), null))).code);
    }

    @Test
    public void crashReportingRegistersWithAnalyticsAndHandsOnBreadcrumbHandlers() {
        AnalyticsProxy proxy = new AnalyticsProxy();
        List<String> crumbs = new ArrayList<>();
        BreadcrumbHandler handler = crumbs::add;
        // Registering through the wrapper appends the handler to the proxy's own list.
        new TransportCallbacks(proxy).register(handler);
        assertEquals(List.of(handler), proxy.breadcrumbHandlers);
        List<String> origins = new ArrayList<>();
        List<Bundle> logged = new ArrayList<>();
        AnalyticsLink crashOnly = new AnalyticsLink() {
            public Registration registerListener(String origin, AnalyticsReceiver receiver) {
                origins.add(origin);
                // Returning null for every origin except "crash" makes registration fall through
                // to the second origin.
                return origin.equals("crash") ? new Registration() {} : null;
            }

            public void logEvent(String origin, Bundle bundle) {
                logged.add(bundle);
            }
        };
        new CrashlyticsCallbacks(proxy).handle(() -> crashOnly);
        // Origins are tried in order, "clx" first and then "crash" once "clx" returns null.
        assertEquals(List.of("clx", "crash"), origins);
        assertTrue(proxy.breadcrumbSource instanceof BreadcrumbDispatcher);
        ((BreadcrumbDispatcher) proxy.breadcrumbSource).dispatch("opened");
        assertEquals(List.of("opened"), crumbs);
        Bundle event = new Bundle();
        // The bundle reaches the link's logEvent as the same instance, without copying.
        new ActivityCallbacks(proxy, 0).logEvent(event);
        assertSame(event, logged.get(0));

        AnalyticsProxy untouched = new AnalyticsProxy();
        // When no origin registers, breadcrumbs are disabled and no event logger is set.
        new CrashlyticsCallbacks(untouched).handle(() -> new AnalyticsLink() {
            public Registration registerListener(String origin, AnalyticsReceiver receiver) { return null; }
            public void logEvent(String origin, Bundle bundle) { }
        });
        assertTrue(untouched.breadcrumbSource instanceof com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource);
        assertNull(untouched.eventLogger);
    }

    @Test
    public void reportsDeferredComponentsAndReportFilesAreHandled() throws Exception {
        File report = File.createTempFile("report", ".json");
        CrashlyticsCallbacks coordinator = new CrashlyticsCallbacks(new ReportCoordinator());
        // A successful task yields true and deletes the report file named in the entry.
        assertEquals(true, coordinator.then(task(true, new ReportEntry("session-1", report), null)));
        assertFalse(report.exists());
        // A failed task yields false without throwing.
        assertEquals(false, coordinator.then(task(false, null, new IllegalStateException("queue full"))));
        ServiceConnectionHandler.PendingRequest request = new ServiceConnectionHandler.PendingRequest();
        // A successful task with a null result still marks the request finished.
        new CrashlyticsCallbacks(request).onComplete(task(true, null, null));
        assertTrue(request.finished);

        // The unknown "extra" array is skipped, and contents is base64 decoded into the bytes
        // compared below.
        FileEntry entry = (FileEntry) SharedCallbacks.fileParser.parse(new JsonReader(new StringReader("{\"filename\":\"log.txt\",\"extra\":[1,2],\"contents\":\"aGVsbG8=\"}")));
        assertEquals("log.txt", entry.filename);
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), entry.contents);

        NativeComponent component = new NativeComponent() {};
        NativeComponentProxy proxy = new NativeComponentProxy();
        // Both CallbackAdapter and SkinCallback store the provided component in the proxy's
        // availableComponent.
        new CallbackAdapter(proxy).handle(() -> component);
        assertSame(component, proxy.availableComponent.get());
        NativeComponentProxy second = new NativeComponentProxy();
        new SkinCallback(second).handle(() -> component);
        assertSame(component, second.availableComponent.get());
        y8.b_2 deferred = new y8.b_2();
        i8.a_2 other = new i8.a_2() {};
        // The value from the provider lands in the wrapped object's field a.
        new TransportCallbacks(deferred).handle(() -> other);
        assertSame(other, deferred.a.get());
    }

    @Test
    public void messagingSchedulesATopicSyncOnlyWhenAutoInitIsOnAndAnOperationWaits() {
        TopicSync waiting = new TopicSync();
        // A pending operation is queued so a sync has work to do.
        waiting.store.operations.add("S!news");
        // With auto-init off, nothing is scheduled even though an operation waits.
        new CrashlyticsCallbacks(new FirebaseMessaging(false)).onSuccess(waiting);
        assertFalse(waiting.syncScheduled);
        new CrashlyticsCallbacks(new FirebaseMessaging(true)).onSuccess(waiting);
        assertTrue(waiting.syncScheduled);
        // The first sync is scheduled with no delay.
        assertEquals(0L, waiting.scheduledDelaySeconds);
        TopicSync empty = new TopicSync();
        // With auto-init on but an empty queue, nothing is scheduled.
        new CrashlyticsCallbacks(new FirebaseMessaging(true)).onSuccess(empty);
        assertFalse(empty.syncScheduled);
        waiting.scheduledDelaySeconds = 9;
        // Calling again leaves the delay at 9 rather than resetting it to 0.
        new CrashlyticsCallbacks(new FirebaseMessaging(true)).onSuccess(waiting);
        assertEquals(9L, waiting.scheduledDelaySeconds);
    }

    @Test
    public void taskCallbacksCancelCountDownAndCopyResults() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture<?> timeout = executor.schedule(() -> { }, 1, TimeUnit.HOURS);
        // Completing the task cancels the hour-long timeout before it fires.
        new CallbackAdapter(timeout).onComplete(task(true, null, null));
        assertTrue(timeout.isCancelled());
        // Shutting down lets the executor thread end now that its only task is cancelled.
        executor.shutdown();
        CountDownLatch latch = new CountDownLatch(1);
        new CallbackAdapter(latch).then(task(true, null, null));
        assertEquals(0, latch.getCount());
        com.google.android.gms.tasks.TaskCompletionSource result = new com.google.android.gms.tasks.TaskCompletionSource();
        // A successful task's result is copied into the completion source; a failure sets the same
        // exception instance.
        new MultiCallback(result).then(task(true, "value", null));
        assertEquals("value", result.getResult());
        com.google.android.gms.tasks.TaskCompletionSource failure = new com.google.android.gms.tasks.TaskCompletionSource();
        IllegalStateException error = new IllegalStateException("failed");
        new MultiCallback(failure).then(task(false, null, error));
        assertSame(error, failure.getException());
    }

    @Test
    public void registrarsBuildTheirComponentsAndEncodersRefuseUnknownTypes() {
        Context context = RuntimeEnvironment.getApplication();
        AnalyticsLink link = new AnalyticsLink() {
            public Registration registerListener(String origin, AnalyticsReceiver receiver) { return null; }
            public void logEvent(String origin, Bundle bundle) { }
        };
        com.google.firebase.components.ComponentContainer container = new com.google.firebase.components.ComponentContainer() {
            @SuppressWarnings("unchecked")
            public <T> T get(Class<T> type) {
                // Any requested type other than Context receives the analytics link.
                return (T) (type == Context.class ? context : link);
            }
        };
        ComponentContainer abt = (ComponentContainer) ComponentFactory.abtRegistrar.create(container);
        assertSame(context, abt.context);
        // The registrar wraps the container lookup in a provider that returns the link on get.
        assertSame(link, abt.provider.get());
        RemoteConfigRegistrar.RemoteConfigComponent config = (RemoteConfigRegistrar.RemoteConfigComponent) ComponentFactory.remoteConfigRegistrar.create(container);
        assertSame(context, config.context);
        try {
            // Encoding a type with no registered encoder throws an EncodingException naming the
            // class.
            UnsupportedTypeEncoder.instance.encode(new StringBuilder(), null);
            fail();
        } catch (com.google.firebase.encoders.EncodingException e) {
            assertEquals("Couldn't find encoder for type java.lang.StringBuilder", e.getMessage());
        }
        // The first provider found through the service loader is ServiceProviderImpl.
        assertTrue(ServiceProviders.loadProviders().next() instanceof serviceimpl.ServiceProviderImpl);
        inject.Provider provider = () -> "x";
        // The map returns the same provider instance under its class key.
        assertSame(provider, ServiceProviders.singletonMap(String.class, provider).get(String.class));
    }
}
