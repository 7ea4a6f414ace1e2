package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import app.events.DroppedEvent;
import datatransport.Encoding;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import transport.TransportContext;

/**
 * Stand-in for DataTransport's SQLiteEventStore, on a real SQLite database with the tables its
 * functions' SQL names: events, transport_contexts, log_event_dropped and global_log_event_state.
 */
public class SQLiteEventStore extends SQLiteOpenHelper implements EventStore {
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");
    /** Events older than this are dropped by cleanUp. */
    public static final long EVENT_TTL_MS = 7L * 24 * 60 * 60 * 1000;

    /** SQLiteEventStore.Function: a step run on the database or a cursor. */
    public interface Function {
        Object apply(Object input);
    }

    /** SQLiteEventStore.Metadata: one key and value of an event. */
    public static final class StringPair {
        public final String key;
        public final String value;

        public StringPair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof StringPair && Objects.equals(key, ((StringPair) o).key) && Objects.equals(value, ((StringPair) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }

    /** The clock the store stamps its records with. */
    public interface Clock {
        long getTime();
    }

    public final Clock wallClock;

    public SQLiteEventStore(Context context, String name, Clock wallClock) {
        super(context, name, null, 1);
        this.wallClock = wallClock;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (0)");
    }

    /**
     * Here onUpgrade does nothing and onCreate makes only the columns these queries use;
     * DataTransport's schema manager migrates its fuller tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Counts one dropped event of a log source for a reason. */
    public void recordDropped(long count, DroppedEvent.Reason reason, String logSource) {
        // No transaction wraps the select and the write here, unlike DataTransport, which runs
        // them in one.
        SQLiteDatabase db = getWritableDatabase();
        String[] key = {logSource, String.valueOf(reason.number)};
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
            if (cursor.moveToNext()) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reason.number});
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.number);
        values.put("events_dropped_count", count);
        db.insert("log_event_dropped", null, values);
    }

    /** Runs a function on the database inside a transaction. */
    public Object inTransaction(Function function) {
        SQLiteDatabase db = getWritableDatabase();
        // This begins at once; DataTransport retries while the database is locked, up to a
        // timeout.
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Drops the events older than their time to live and returns how many went. */
    @Override
    public int cleanUp() {
        // The cut-off is a fixed week here; DataTransport takes the clean-up age from its store
        // config.
        return getWritableDatabase().delete("events", "timestamp_ms < ?", new String[]{String.valueOf(wallClock.getTime() - EVENT_TTL_MS)});
    }

    @Override
    public Iterable<TransportContext> loadActiveContexts() {
        List<TransportContext> contexts = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT distinct t._id, t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", null)) {
            while (cursor.moveToNext()) contexts.add(new TransportContext(cursor.getString(1), cursor.getInt(2)));
        }
        return contexts;
    }
}
