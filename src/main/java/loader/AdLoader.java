/*
 * Opens skins.db through SQLiteOpenHelper at version 1 and creates its two tables on first open.
 * It offers insert, delete and list helpers, and both lists come from one query helper that
 * returns every skinID of a table.
 */
package loader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.ArrayList;

/**
 * The app's local database: the skins the user liked (likesTable) and the skins unlocked by a
 * rewarded ad (purchasingTable).
 */
public final class AdLoader extends SQLiteOpenHelper {
    public AdLoader(Context context) {
        super(context, "skins.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // skinID as the primary key makes each like unique, which the CONFLICT_IGNORE insert in
        // addLike relies on.
        db.execSQL("CREATE TABLE likesTable (skinID INTEGER PRIMARY KEY)");
        // Here skinID has no unique constraint, so the same skin can be stored twice and
        // getUnlockedIds then returns it each time.
        db.execSQL("CREATE TABLE purchasingTable (id INTEGER PRIMARY KEY AUTOINCREMENT, skinID INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addLike(int skinId) {
        ContentValues values = new ContentValues();
        values.put("skinID", skinId);
        // Liking a skin that is already liked leaves the single row in place instead of throwing.
        getWritableDatabase().insertWithOnConflict("likesTable", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeLike(int skinId) {
        getWritableDatabase().delete("likesTable", "skinID = ?", new String[]{String.valueOf(skinId)});
    }

    public ArrayList<Integer> getLikes() {
        return ids("likesTable");
    }

    /** The skins unlocked by a rewarded ad. */
    public ArrayList<Integer> getUnlockedIds() {
        return ids("purchasingTable");
    }

    private ArrayList<Integer> ids(String table) {
        ArrayList<Integer> ids = new ArrayList<>();
        // No selection or ordering, so rows come in whatever order SQLite returns;
        // try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{"skinID"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) ids.add(cursor.getInt(0));
        }
        return ids;
    }
}
