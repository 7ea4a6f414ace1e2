package app.ui;

import android.database.Cursor;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class LongCursorMapper implements PurchasesUpdatedListener, f4.h_2, persistence.SQLiteEventStore.Function {
    /**
     * Two distinct instances of a class without fields. a and g do nothing, so only b has
     * behavior.
     */
    public static final LongCursorMapper first = new LongCursorMapper();
    public static final LongCursorMapper second = new LongCursorMapper();

    @Override
    public final void a(Exception exc) {
    }

    // Reads the first column of the next row as a long, or 0 when there is no row.
    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        return cursor.moveToNext() ? cursor.getLong(0) : 0L;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
    }
}
