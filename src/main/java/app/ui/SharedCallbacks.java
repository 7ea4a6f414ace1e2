/*
 * Acts as a stateless callback for three unrelated jobs, with one shared instance named for each:
 * parsing a file entry from JSON, recording a purchase flag from a billing query, and joining blob
 * rows from a cursor. No fields are kept, so any instance can serve any of the methods.
 */
package app.ui;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import app.crashreport.ReportJsonReader;
import app.crashreport.model.FileEntry;
import persistence.SQLiteEventStore;
import com.android.billingclient.api.PurchasesResponseListener;

import com.apps.roblox.skins.activity.SplashActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SharedCallbacks implements PurchasesResponseListener, SQLiteEventStore.Function, ReportJsonReader.ElementParser
{
	public static final SharedCallbacks fileParser = new SharedCallbacks ();
	public static final SharedCallbacks purchaseListener = new SharedCallbacks ();
	public static final SharedCallbacks cursorBlobReader = new SharedCallbacks ();

	@Override
	public final Object parse (final JsonReader jsonReader) throws IOException
	{
		// Reads one JSON object. filename and contents are set when present, a repeated key
		// overwrites the earlier value, and unknown keys are skipped so extra fields do not stop
		// parsing.
		final FileEntry.Builder builder = new FileEntry.Builder ();
		jsonReader.beginObject ();

		while (jsonReader.hasNext ())
		{
			final String jsonName = jsonReader.nextName ();
			Objects.requireNonNull (jsonName);

			switch (jsonName)
			{
				case "filename":
					builder.setFilename (jsonReader.nextString ());
					break;

				case "contents":
					// The contents arrive as Base64 text and are decoded to raw bytes.
					builder.setContents (Base64.decode (jsonReader.nextString (), Base64.NO_WRAP));
					break;

				default:
					jsonReader.skipValue ();
					break;
			}
		}

		jsonReader.endObject ();
		return builder.build ();
	}

	@Override
	public final void onQueryPurchasesResponse (final com.android.billingclient.api.BillingResult result, final List purchases)
	{
		// The flag is set only when the response code is 0 and at least one purchase is listed. It
		// is never cleared here.
		if (result.responseCode == 0 && purchases.size () > 0)
		{
			final SharedPreferences.Editor editor = SplashActivity.subscriptionStore.prefs.edit ();
			editor.putBoolean ("isPurchasing", true);
			editor.apply ();
		}
	}

	// Concatenates the blob column of all rows into one array
	@Override
	public final Object apply (final Object blobObject)
	{
		final Cursor cursor = (Cursor) blobObject;
		final List<byte[]> bufList = new ArrayList<> ();
		// The first pass only gathers the blobs and sums their lengths, so the result can be
		// allocated once at its final size.
		int size = 0;

		while (cursor.moveToNext ())
		{
			final byte[] blob = cursor.getBlob (0);
			bufList.add (blob);
			size += blob.length;
		}

		// Example: rows of 3 and 5 bytes give an 8-byte array, with the second row copied in from
		// offset 3. A cursor with no rows gives an empty array.
		final byte[] result = new byte[size];
		size = 0;

		for (int i = 0; i < bufList.size (); i++)
		{
			final byte[] chunk = bufList.get (i);
			System.arraycopy (chunk, 0, result, size, chunk.length);
			size += chunk.length;
		}

		return result;
	}
}
