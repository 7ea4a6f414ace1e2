/*
 * Keeps the subscription list as one JSON string under "appSubscription" in the private
 * "CounterPreference" file. saveSubscriptions writes it with Gson, and getSubscriptions parses it
 * back into a new ArrayList; the isPurchasing flag is only read here.
 */
package app.skins;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.collections.ArraysKt;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.SubscriptionItem;

public final class SubscriptionStore {
    public final SharedPreferences prefs;

    public SubscriptionStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("CounterPreference", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026e\", Context.MODE_PRIVATE)");
        this.prefs = sharedPreferences;
    }

    public final ArrayList<SubscriptionItem> getSubscriptions() {
        // A missing key returns null, not an empty list, so callers can tell "never saved" apart
        // from "saved empty".
        if (this.prefs.contains("appSubscription")) {
            String string = this.prefs.getString("appSubscription", null);
            Object parsed = new Gson().fromJson(string, SubscriptionItem[].class);
            // If the stored text parses to null, such as the JSON "null" that toJson writes for a
            // null list, this check throws NullPointerException.
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(\n         \u2026:class.java\n            )");
            SubscriptionItem[] items = (SubscriptionItem[]) parsed;
            List list = ArraysKt.asList(Arrays.copyOf(items, items.length));
            return new ArrayList<>(list);
        }
        return null;
    }

    public final boolean isPurchasing() {
        return this.prefs.getBoolean("isPurchasing", false);
    }

    public final void saveSubscriptions(List<? extends SubscriptionItem> list) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("appSubscription", new Gson().toJson(list));
        editor.apply();
    }
}
