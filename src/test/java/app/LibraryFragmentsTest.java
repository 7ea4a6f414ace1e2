/*
 * Robolectric tests that drive the app's helper classes directly with small hand-built inputs and
 * check exact outputs. They cover safe-parcel writing and media number reading in ParcelUtils,
 * WorkManager sequences, workers and executors, the GIF encoder and hex helpers, and ad overlay
 * launching. They also cover a media data source, colour attributes and viewing conditions, image
 * header parser chaining, activity result contracts, billing and dispatch runnables, app set ids
 * and consent, and the looping pager adapters. Tests share only the application context, and
 * Robolectric gives each test a fresh application.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import activity.result.ActivityResultContract;
import activity.result.PassThroughContract;
import activity.result.RequestMultiplePermissions;
import adoverlay.LaunchIntentInfo;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.view.InputDevice;
import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import app.gif.GifDrawableEncoder;
import app.media.DataSourceAdapter;
import app.media.MediaReader;
import app.network.NetworkState;
import app.network.WorkConstraintsTrackerTag;
import app.slider.InfiniteFragmentPagerAdapter;
import app.slider.InfiniteFragmentStatePagerAdapter;
import app.util.ParcelUtils;
import app.worker.ConstraintWorkerStopper;
import app.worker.WorkerTags;
import billing.async.AcknowledgePurchaseTask;
import billing.async.ConsumePurchaseTask;
import billing.async.DispatchRunnable;
import billing.async.GetBuyIntentTask;
import billing.async.MultiTaskRunnable;
import billing.async.PurchaseRequest;
import color.ComplexColorUtils;
import color.ViewingConditions;
import com.android.billingclient.api.a_2;
import com.apps.roblox.skins.R;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.FileDescriptorOrientationReader;
import com.bumptech.glide.load.FileDescriptorTypeReader;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.common.util.concurrent.SettableFuture;
import executor.DefaultTaskExecutor;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentsTest {
    /**
     * Shadowed by Robolectric, so started activities and granted permissions can be inspected
     * through shadowOf(context).
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /** A parcelable of one int, written through ParcelUtils' field writers. */
    static final class Point implements Parcelable {
        final int value;

        Point(int value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // One 4-byte field plus its header int makes 8 bytes in all, which is the element
            // length the list check expects.
            ParcelUtils.writeInt(dest, 1, value);
        }
    }

    @Test
    public void safeParcelFieldsAreWrittenWithTheirHeadersAndPatchedLengths() {
        Parcel parcel = Parcel.obtain();
        ParcelUtils.writeInt(parcel, 2, 42);
        ParcelUtils.writeLong(parcel, 3, 7L);
        ParcelUtils.writeBoolean(parcel, 4, true);
        ParcelUtils.writeString(parcel, 5, "skin");
        ParcelUtils.writeString(parcel, 6, null);
        ParcelUtils.writeParcelableList(parcel, 7, Arrays.asList(new Point(9), null));
        parcel.setDataPosition(0);
        // Small fields use one header int, with the field id in the low 16 bits and the byte size
        // in the high 16; an int is 4 bytes, so 2 | 4 << 16 = 262146.
        assertEquals(2 | 4 << 16, parcel.readInt());
        assertEquals(42, parcel.readInt());
        // A long takes 8 bytes: 3 | 8 << 16 = 524291.
        assertEquals(3 | 8 << 16, parcel.readInt());
        assertEquals(7L, parcel.readLong());
        // A boolean is written as a 4-byte int, 1 for true.
        assertEquals(4 | 4 << 16, parcel.readInt());
        assertEquals(1, parcel.readInt());
        // Variable-size fields put 0xFFFF in the high half and write the real length in the next
        // int, which is filled in after the string has been written.
        assertEquals(0xFFFF0000 | 5, parcel.readInt());
        int length = parcel.readInt();
        int start = parcel.dataPosition();
        assertEquals("skin", parcel.readString());
        // The filled-in length must equal the bytes readString consumed.
        assertEquals(length, parcel.dataPosition() - start);
        // Field 6 was a null string and wrote nothing, so the next header read is field 7.
        assertEquals(0xFFFF0000 | 7, parcel.readInt());
        int listLength = parcel.readInt();
        int listStart = parcel.dataPosition();
        // The list body holds the element count 2, then each element's byte length (8) and
        // content; the null element is written as a lone 0.
        assertEquals(2, parcel.readInt());
        assertEquals(8, parcel.readInt());
        assertEquals(1 | 4 << 16, parcel.readInt());
        assertEquals(9, parcel.readInt());
        assertEquals(0, parcel.readInt());
        assertEquals(listLength, parcel.dataPosition() - listStart);
        parcel.recycle();
    }

    @Test
    public void mediaNumbersAndOpusPacketsAreRead() {
        // In 2.30 fixed point, 0x40000000 / 2^30 = 1.0; in 16.16, 0x00018000 / 65536 = 98304 /
        // 65536 = 1.5.
        assertEquals(1.0, ParcelUtils.readFixed2Dot30(ByteBuffer.wrap(new byte[]{0x40, 0, 0, 0})), 1e-9);
        assertEquals(1.5, ParcelUtils.readFixed16Dot16(ByteBuffer.wrap(new byte[]{0, 1, (byte) 0x80, 0})), 1e-9);
        // Both unsigned reads are big-endian: four 0xFF bytes give 2^32 − 1, and {0,0,0,1,0,0,0,2}
        // gives 2^32 + 2.
        assertEquals(4294967295L, ParcelUtils.readUInt32(ByteBuffer.wrap(new byte[]{-1, -1, -1, -1})));
        assertEquals((1L << 32) + 2, ParcelUtils.readUInt64(ByteBuffer.wrap(new byte[]{0, 0, 0, 1, 0, 0, 0, 2})));
        try {
            // With the top bit set the value does not fit a signed long, so the read is expected
            // to throw with UInt64 in its message.
            ParcelUtils.readUInt64(ByteBuffer.wrap(new byte[]{(byte) 0x80, 0, 0, 0, 0, 0, 0, 0}));
            fail();
        } catch (RuntimeException expected) {
            assertTrue(expected.getMessage().contains("UInt64"));
        }
        // The first byte is read as an Opus TOC byte. 0x78 has config 0x78 >> 3 = 15 and count
        // code 0x78 & 3 = 0: one 20 ms frame, 20000 µs. 0x1B has config 3 and code 3, so the frame
        // count, 3, comes from the second byte: 3 × 60000 µs. 0x01 has config 0 and code 1: two 10
        // ms frames, 20000 µs.
        assertEquals(20000L, ParcelUtils.getOpusPacketDuration((byte) 0x78, (byte) 0));
        assertEquals(3 * 60000L, ParcelUtils.getOpusPacketDuration((byte) 0x1B, (byte) 3));
        assertEquals(10000L * 2, ParcelUtils.getOpusPacketDuration((byte) 0x01, (byte) 0));
        // A 19-byte identification header in which only bytes 10 and 11 are set.
        byte[] header = new byte[19];
        header[10] = (byte) 0x38;
        header[11] = 0x01;
        List<byte[]> packets = ParcelUtils.buildPacketList(header);
        assertSame(header, packets.get(0));
        // Bytes 10 and 11 hold the pre-skip little-endian, 0x0138 = 312 samples, converted at
        // 48000 Hz to 312 × 10^9 / 48000 = 6500000 ns. The third entry is a fixed 80000000 ns, and
        // both are longs in native byte order.
        assertEquals(312L * 1000000000L / 48000L, ByteBuffer.wrap(packets.get(1)).order(java.nio.ByteOrder.nativeOrder()).getLong());
        assertEquals(80000000L, ByteBuffer.wrap(packets.get(2)).order(java.nio.ByteOrder.nativeOrder()).getLong());
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        touch.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        // Checks bits of the source mask, so a touchscreen event does not count as a mouse.
        assertTrue(ParcelUtils.hasSource(touch, InputDevice.SOURCE_TOUCHSCREEN));
        assertFalse(ParcelUtils.hasSource(touch, InputDevice.SOURCE_MOUSE));
        Exception outer = new Exception("outer");
        ParcelUtils.addSuppressed(outer, new Exception("inner"));
        assertEquals("inner", outer.getSuppressed()[0].getMessage());
    }

    @Test
    public void workManagerPiecesTagCompleteStopAndExecute() throws Exception {
        WorkDatabase database = new WorkDatabase();
        // Each call returns the stored counter and advances it, giving 0 then 1.
        assertEquals(0, ParcelUtils.nextSequence(database, "next_job_id"));
        assertEquals(1, ParcelUtils.nextSequence(database, "next_job_id"));
        // With the counter stored as Integer.MAX_VALUE, that value is handed out once and the next
        // call wraps to 0 instead of overflowing.
        database.s().b(new model.Preference("next_job_id", (long) Integer.MAX_VALUE));
        assertEquals(Integer.MAX_VALUE, ParcelUtils.nextSequence(database, "next_job_id"));
        assertEquals(0, ParcelUtils.nextSequence(database, "next_job_id"));
        assertEquals("WM-ConstraintTrkngWrkr", WorkerTags.TAG);
        assertEquals("WM-WorkConstraintsTrack", WorkConstraintsTrackerTag.TAG);
        SettableFuture<ListenableWorker.Result> failed = SettableFuture.create();
        // cancelFuture is expected to finish the future with a Failure result and return true;
        // completeFuture then finds it done and returns false.
        assertTrue(WorkerTags.cancelFuture(failed));
        assertFalse(WorkerTags.completeFuture(failed));
        assertTrue(failed.get() instanceof ListenableWorker.Result.Failure);

        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.areConstraintsUnmet = true;
        // Unmet constraints end the outer future with Retry right away.
        new ConstraintWorkerStopper(unmet, SettableFuture.create()).run();
        assertTrue(unmet.future.get() instanceof ListenableWorker.Result.Retry);
        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        SettableFuture<ListenableWorker.Result> inner = SettableFuture.create();
        // Met constraints make the outer future follow the inner one: not done at first, then
        // holding the same Success object once inner is set.
        new ConstraintWorkerStopper(met, inner).run();
        assertFalse(met.future.isDone());
        ListenableWorker.Result success = new ListenableWorker.Result.Success();
        inner.set(success);
        assertSame(success, met.future.get(1, TimeUnit.SECONDS));

        DefaultTaskExecutor executor = new DefaultTaskExecutor(Executors.newFixedThreadPool(3));
        List<Integer> order = java.util.Collections.synchronizedList(new ArrayList<>());
        // Twenty tasks on a three-thread pool must still run one at a time, in submission order,
        // through serialExecutor.
        for (int i = 0; i < 20; i++) {
            int n = i;
            executor.serialExecutor.execute(() -> order.add(n));
        }
        SettableFuture<Boolean> done = SettableFuture.create();
        // Queued last, so once it completes every earlier task has already run.
        executor.serialExecutor.execute(() -> done.set(true));
        done.get(5, TimeUnit.SECONDS);
        for (int i = 0; i < 20; i++) assertEquals(i, (int) order.get(i));
        boolean[] ranOnMain = {false};
        executor.mainThreadExecutor.execute(() -> ranOnMain[0] = Looper.myLooper() == Looper.getMainLooper());
        // Robolectric's main looper is paused, so the posted task runs only when the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ranOnMain[0]);
    }

    @Test
    public void theGifEncoderWritesTheDecodersBytesAndItsHelpersWork() throws Exception {
        byte[] gif = "GIF89a-frames".getBytes();
        // The drawable wraps these bytes, which encode is expected to copy to the file unchanged.
        GifDrawable drawable = new GifDrawable(ByteBuffer.wrap(gif));
        File file = File.createTempFile("anim", ".gif");
        GifDrawableEncoder encoder = GifDrawableEncoder.INSTANCE;
        assertEquals(com.bumptech.glide.load.EncodeStrategy.SOURCE, encoder.getEncodeStrategy(new com.bumptech.glide.load.Options()));
        assertTrue(encoder.encode(() -> drawable, file, new com.bumptech.glide.load.Options()));
        assertArrayEquals(gif, Files.readAllBytes(file.toPath()));
        // A directory cannot be opened for writing, so encode returns false rather than throwing.
        assertFalse(encoder.encode(() -> drawable, file.getParentFile(), new com.bumptech.glide.load.Options()));

        assertEquals("00FFA1", GifDrawableEncoder.bytesToHexUpper(new byte[]{0, -1, (byte) 0xA1}));
        assertEquals("00ffa1", GifDrawableEncoder.bytesToHexLower(new byte[]{0, -1, (byte) 0xA1}));
        // Hex parsing accepts mixed case; an odd-length string like "abc" cannot split into byte
        // pairs and throws.
        assertArrayEquals(new byte[]{0, -1, (byte) 0xA1}, GifDrawableEncoder.hexToBytes("00ffA1"));
        try {
            GifDrawableEncoder.hexToBytes("abc");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        List<String> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        assertArrayEquals(new Object[]{"a", "b", "c"}, GifDrawableEncoder.collectionToArray(items));
        String[] big = {"x", "x", "x", "x", "x"};
        // An array with room to spare is filled in place, gets null right after the last element
        // and keeps its later slots, as in Collection.toArray.
        Object[] filled = GifDrawableEncoder.collectionToArray(items, big);
        assertSame(big, filled);
        assertArrayEquals(new Object[]{"a", "b", "c", null, "x"}, filled);
        // An array that is too small is replaced by a new one of the collection's size.
        assertEquals(3, GifDrawableEncoder.collectionToArray(items, new String[1]).length);
        // Robolectric runs the test on the main thread.
        assertTrue(GifDrawableEncoder.isMainThread());
        assertEquals(Boolean.FALSE, encoder.supply());
        encoder.onSuccess(null);
        encoder.onFailure(new IOException("cache miss"));
    }

    @Test
    public void theAdOverlayLaunchesEitherTheLaunchIntentOrTheAdActivity() {
        AdOverlayInfoParcel overlay = new AdOverlayInfoParcel();
        // First case: the overlay carries a LaunchIntentInfo, and launchAdOverlay is expected to
        // call p then M and start the target intent itself.
        overlay.y = 4;
        List<String> events = new ArrayList<>();
        overlay.p = () -> events.add("clicked");
        overlay.M = () -> events.add("event");
        Intent target = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.com/ad"));
        overlay.o = new LaunchIntentInfo(false, target);
        GifDrawableEncoder.launchAdOverlay(context, overlay, true);
        assertEquals(List.of("clicked", "event"), events);
        assertSame(target, shadowOf(context).getNextStartedActivity());
        AdOverlayInfoParcel full = new AdOverlayInfoParcel();
        // Without that info, the ads AdActivity is started instead, flagged for overlay opening
        // and with FLAG_ACTIVITY_NEW_TASK, which starting from an application context requires.
        full.y = 1;
        GifDrawableEncoder.launchAdOverlay(context, full, true);
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("shouldCallOnOverlayOpened", false));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theMediaDataSourceReadsSeeksAndRefusesPastTheEnd() {
        byte[] data = {10, 11, 12, 13, 14, 15};
        DataSourceAdapter source = new DataSourceAdapter(new MediaReader.SeekableStream(data));
        byte[] buffer = new byte[4];
        // A zero-size read returns 0, and a negative position returns -1.
        assertEquals(0, source.readAt(0, buffer, 0, 0));
        assertEquals(-1, source.readAt(-1, buffer, 0, 2));
        assertEquals(2, source.readAt(2, buffer, 0, 2));
        assertArrayEquals(new byte[]{12, 13, 0, 0}, buffer);
        // Only 6 − 4 = 2 bytes remain from position 4, so a 4-byte request returns 2.
        assertEquals(2, source.readAt(4, buffer, 0, 4));
        assertEquals(-1, source.readAt(9, buffer, 0, 1));
        // The read at 4 left the position at the end, 6, and the refused read at 9 did not move
        // it.
        assertEquals(6L, source.position);
        // Reading before the current position seeks back, so the byte at 1 is 11.
        assertEquals(1, source.readAt(1, buffer, 0, 1));
        assertEquals(11, buffer[0]);
        assertEquals(-1L, source.getSize());
        DataSourceAdapter broken = new DataSourceAdapter(new MediaReader.SeekableStream(data) {
            @Override
            public synchronized void seek(long position) throws IOException {
                throw new IOException("unreadable");
            }
        });
        // A failed seek is reported as -1 and leaves the position at -1.
        assertEquals(-1, broken.readAt(3, buffer, 0, 1));
        assertEquals(-1L, broken.position);
        // NetworkState behaves as a value type: equal fields give equal objects and hash codes,
        // and toString lists the four flags.
        assertEquals(new NetworkState(true, false, true, false), new NetworkState(true, false, true, false));
        assertEquals(new NetworkState(true, false, true, false).hashCode(), new NetworkState(true, false, true, false).hashCode());
        assertNotEquals(new NetworkState(true, false, true, false), new NetworkState(true, true, true, false));
        assertEquals("NetworkState(isConnected=true, isValidated=false, isMetered=true, isNotRoaming=false)", new NetworkState(true, false, true, false).toString());
    }

    @Test
    public void complexColoursAreReadFromAndroidAttributesAndViewingConditionsComputed() throws Exception {
        Resources resources = context.getResources();
        XmlResourceParser shape = resources.getXml(R.drawable.icon_lock);
        while (!(shape.getEventType() == XmlPullParser.START_TAG && shape.getName().equals("solid"))) shape.next();
        assertTrue(ComplexColorUtils.hasAttribute(shape, "color"));
        assertFalse(ComplexColorUtils.hasAttribute(shape, "alpha"));
        TypedArray solid = ComplexColorUtils.obtainAttributes(resources, null, shape, new int[]{android.R.attr.color});
        // The attribute is present, so its value is returned instead of the default 0.
        assertEquals(0xFF37474F, ComplexColorUtils.getColor(solid, shape, "color", 0));
        assertEquals(0xFF37474F, ComplexColorUtils.getComplexColor(solid, shape, null, "color", 0).color);
        // There is no tint attribute, so the default 0 comes back as the complex colour's color.
        assertEquals(0, ComplexColorUtils.getComplexColor(solid, shape, null, "tint", 0).color);
        // alpha is absent, so both getters return the supplied defaults, 0.5 and 7.
        assertEquals(0.5f, ComplexColorUtils.getFloat(solid, shape, "alpha", 0, 0.5f), 0f);
        assertEquals(7, ComplexColorUtils.getInt(solid, shape, "alpha", 0, 7));
        solid.recycle();
        ViewingConditions conditions = ViewingConditions.DEFAULT;
        // Under the default conditions, L* 50 gives n = Y / 100 ≈ 18.42 / 100 ≈ 0.184. Then nbb ≈
        // 0.725 / 0.713 ≈ 1.017 and z ≈ 1.48 + 0.429 ≈ 1.909.
        assertEquals(androidx.core.content.res.CamUtils.yFromLStar(50f) / 100f, conditions.n, 1e-6);
        assertEquals(0.69f, conditions.c, 0f);
        assertEquals(0.725f / (float) Math.pow(conditions.n, 0.2), conditions.nbb, 1e-6);
        assertEquals((float) Math.sqrt(conditions.n) + 1.48f, conditions.z, 1e-6);
        assertEquals(29.98f, conditions.aw, 0.1f);
    }

    /** A header parser that answers only for streams starting with its magic byte. */
    static final class MagicParser implements ImageHeaderParser {
        final int magic;
        final ImageType type;

        MagicParser(int magic, ImageType type) {
            this.magic = magic;
            this.type = type;
        }

        @Override
        public ImageType getType(InputStream is) throws IOException {
            // Reads one byte, so without a reset between parsers the next parser would see the
            // following byte.
            return is.read() == magic ? type : ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool pool) throws IOException {
            // Returns its magic as the orientation, so a match shows up as a number.
            return is.read() == magic ? magic : -1;
        }

        @Override
        public ImageType getType(ByteBuffer buffer) {
            return buffer.get() == magic ? type : ImageType.UNKNOWN;
        }
    }

    @Test
    public void imageHeadersAreReadByTheFirstParserThatKnowsThem() throws Exception {
        List<ImageHeaderParser> parsers = List.of(new MagicParser(1, ImageHeaderParser.ImageType.GIF), new MagicParser(2, ImageHeaderParser.ImageType.PNG));
        // For the stream {2}, the GIF parser reads 2 and declines, the reset rewinds, and the PNG
        // parser reads the same 2. ByteArrayInputStream supports mark, so it is not wrapped and
        // the null pool is never used.
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream(new byte[]{2}), null));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream(new byte[]{3}), null));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, null, null));
        // Orientation takes the same path and returns the PNG parser's magic, 2.
        assertEquals(2, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(new byte[]{2}), null));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, null, null));
        ByteBuffer buffer = ByteBuffer.wrap(new byte[]{2});
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, buffer));
        // The rewind after each parser leaves the buffer's position back at 0.
        assertEquals(0, buffer.position());
        File file = File.createTempFile("header", ".img");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // With the file bytes {1, 9}, the first parser matches on byte 1 through a fresh
            // stream from the rewinder.
            out.write(new byte[]{1, 9});
        }
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(descriptor);
        // Type and orientation share one rewinder, which works because each reader rewinds before
        // and after its read.
        assertEquals(ImageHeaderParser.ImageType.GIF, ImageHeaderParserUtils.getTypeInternal(parsers, new FileDescriptorTypeReader(rewinder, null)));
        assertEquals(1, ImageHeaderParserUtils.getOrientationInternal(parsers, new FileDescriptorOrientationReader(rewinder, null)));
    }

    @Test
    public void activityResultContractsBuildAndParseTheirResults() {
        Intent data = new Intent("done");
        // Result code -1 and the Intent pass through untouched into ActivityResult.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) new PassThroughContract().parseResult(-1, data);
        assertEquals(-1, result.resultCode);
        assertSame(data, result.data);
        RequestMultiplePermissions permissions = new RequestMultiplePermissions();
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        Intent request = permissions.createIntent(context, asked);
        assertArrayEquals(asked, request.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"));
        // Grant results pair up with the permissions by index: 0 grants CAMERA and -1 denies
        // RECORD_AUDIO.
        Intent answer = new Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", asked)
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        assertEquals(Map.of(Manifest.permission.CAMERA, true, Manifest.permission.RECORD_AUDIO, false), permissions.parseResult(-1, answer));
        // Result code 0 yields an empty map even with grant extras present.
        assertEquals(Map.of(), permissions.parseResult(0, answer));
        // An empty request is answered synchronously with an empty map; permissions not yet
        // granted give null, so a real request has to be launched.
        assertEquals(Map.of(), permissions.getSynchronousResult(context, new String[0]).value);
        assertNull(permissions.getSynchronousResult(context, asked));
        shadowOf(context).grantPermissions(asked);
        assertEquals(Map.of(Manifest.permission.CAMERA, true, Manifest.permission.RECORD_AUDIO, true), permissions.getSynchronousResult(context, asked).value);
    }

    @Test
    public void billingTasksAskTheServiceAndTheirRunnablesDispatchEachCase() throws Exception {
        a_2 client = new a_2(context, (result, purchases) -> { });
        PurchaseRequest purchase = new PurchaseRequest();
        purchase.purchaseToken = "token";
        boolean[] acknowledged = {false};
        // The task returns null and runs its listener.
        assertNull(new AcknowledgePurchaseTask(client, purchase, () -> acknowledged[0] = true).call());
        assertTrue(acknowledged[0]);
        // Both tasks put a_2.REFUSED under RESPONSE_CODE in their Bundle.
        assertEquals(a_2.REFUSED, ((Bundle) new ConsumePurchaseTask(client, "sku", "subs").call()).getInt("RESPONSE_CODE"));
        assertEquals(a_2.REFUSED, ((Bundle) new GetBuyIntentTask(client, 17, "sku", "subs", null, new Bundle()).call()).getInt("RESPONSE_CODE"));

        boolean[] timedOut = {false};
        // The last DispatchRunnable argument picks the branch; branch 0 calls the completion
        // listener and is expected to leave one recorded event on the client.
        new DispatchRunnable(client, (billing.async.CompletionListener) () -> timedOut[0] = true, 0).run();
        assertTrue(timedOut[0]);
        assertEquals(1, ((billing.async.EventLogger.Recorder) client.u).events.size());
        d6.mr web = new d6.mr();
        new DispatchRunnable(null, web, 2).run();
        assertSame(d6.lp.j, web.handlers.get("/result"));
        assertTrue(web.destroyed);
        d6.oe2 queue = new d6.oe2();
        new DispatchRunnable(new d6.vm2(new d6.mc2(new d6.mc2.Owner(queue))), new d6.nb2(), 3).run();
        assertEquals(1020, queue.posted.get(0)[1]);
        p6.i6_2 store = new p6.i6_2();
        store.apps.put("app", new p6.r6_2("app"));
        // Branch 4 runs once with null and once with "set" as the second argument, and each run
        // adds one entry to its own list in the store.
        new DispatchRunnable(new p6.c_2("app", null), new p6.z3_2(store), 4).run();
        new DispatchRunnable(new p6.c_2("app", "set"), new p6.z3_2(store), 4).run();
        assertEquals(1, store.cleared.size());
        assertEquals(1, store.set.size());
        List<Exception> failures = new ArrayList<>();
        IllegalStateException error = new IllegalStateException("boom");
        com.google.android.gms.tasks.TaskCompletionSource failedTask = new com.google.android.gms.tasks.TaskCompletionSource();
        failedTask.trySetException(error);
        // Branch 5 hands the failed task's exception, the very same object, to the failure
        // listener.
        new DispatchRunnable(failedTask, new com.google.android.gms.tasks.OnFailureCompletionListener(failures::add), 5).run();
        assertEquals(List.of(error), failures);

        List<Object> listed = new ArrayList<>();
        // MultiTaskRunnable branch 0 answers the listener with response code -3 and an empty
        // purchase list.
        new MultiTaskRunnable(client, (com.android.billingclient.api.PurchasesResponseListener) (result, purchases) -> { listed.add(result.responseCode); listed.add(purchases); }, 0).run();
        assertEquals(List.of(-3, List.of()), listed);
        i5.a_2 tagging = new i5.a_2("ctx", "view", (uri, c, v, a) -> uri.buildUpon().appendQueryParameter("signal", "1").build());
        // Branch 1 opens the url rewritten with signal=1; when the rewriter throws, it opens the
        // plain url and reports the failure.
        new MultiTaskRunnable(tagging, "https://example.com/click", 1).run();
        assertEquals(List.of("https://example.com/click?signal=1"), tagging.h.opened);
        i5.a_2 failing = new i5.a_2("ctx", "view", (uri, c, v, a) -> { throw new d6.mb("no signal"); });
        new MultiTaskRunnable(failing, "https://example.com/plain", 1).run();
        assertEquals(List.of("https://example.com/plain"), failing.h.opened);
        assertTrue(z4.r_2.C.g.reported.get(z4.r_2.C.g.reported.size() - 1).startsWith("TaggingLibraryJsInterface.recordClick"));
    }

    @Test
    public void theAppSetIdIsStoredAndReusedUntilItExpiresAndConsentIsSent() {
        f6.g_2 appSet = new f6.g_2(context);
        com.google.android.gms.tasks.TaskCompletionSource first = new com.google.android.gms.tasks.TaskCompletionSource();
        // Branch 2 on the same store returns the saved id again on the second call.
        new MultiTaskRunnable(appSet, first, 2).run();
        String id = ((com.google.android.gms.appset.AppSetIdInfo) first.getResult()).id;
        com.google.android.gms.tasks.TaskCompletionSource second = new com.google.android.gms.tasks.TaskCompletionSource();
        new MultiTaskRunnable(appSet, second, 2).run();
        assertEquals(id, ((com.google.android.gms.appset.AppSetIdInfo) second.getResult()).id);
        SharedPreferences prefs = f6.g_2.c(context);
        // Back-dating the creation time by ID_LIFETIME_MS plus one second makes the stored id
        // expire, so the third call gets a new one.
        prefs.edit().putLong("app_set_id_creation_time", System.currentTimeMillis() - f6.g_2.ID_LIFETIME_MS - 1000).commit();
        com.google.android.gms.tasks.TaskCompletionSource third = new com.google.android.gms.tasks.TaskCompletionSource();
        new MultiTaskRunnable(appSet, third, 2).run();
        assertNotEquals(id, ((com.google.android.gms.appset.AppSetIdInfo) third.getResult()).id);

        AtomicReference<Object> consent = new AtomicReference<>();
        // Branch 3 stores the client's answer for the app and the key consent, app + ":" + key.
        new MultiTaskRunnable(consent, new p6.r4_2(new p6.r4_2.Client((app, key) -> app + ":" + key, "app-1")), 3).run();
        assertEquals("app-1:consent", consent.get());
        List<p6.r6_2> sent = new ArrayList<>();
        p6.n5_2 connected = new p6.n5_2(sent::add);
        // With a sender the consent is sent once; with null, the failure message is logged
        // instead.
        new MultiTaskRunnable(new p6.r6_2("app-1"), connected, 4).run();
        assertEquals(1, sent.size());
        assertEquals(1, connected.sent);
        p6.n5_2 disconnected = new p6.n5_2(null);
        new MultiTaskRunnable(new p6.r6_2("app-1"), disconnected, 4).run();
        assertEquals(List.of("Failed to send consent settings to service"), disconnected.o.t.messages);
    }

    /** A fragment pager adapter over the given number of pages. */
    static final class Pages extends FragmentPagerAdapter {
        final int count;

        Pages(int count) {
            super(new FragmentManager());
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            return new Named(position);
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    /**
     * A state pager adapter with a fixed three pages.
     */
    static final class StatePages extends FragmentStatePagerAdapter {
        StatePages() {
            super(new FragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return new Named(position);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    /**
     * Remembers the real page position it was created for, so the tests can check the mapping.
     */
    static final class Named extends Fragment {
        final int position;

        Named(int position) {
            this.position = position;
        }
    }

    @Test
    public void theLoopingPagerWrappersMapPaddedPositionsAndDispatchTheirJobs() {
        InfiniteFragmentPagerAdapter padded = new InfiniteFragmentPagerAdapter(new Pages(3), new FragmentManager());
        // Three real pages gain one copy at each end, 3 + 2 = 5. Padded 0 shows the last real
        // page, 2, padded 1 to 3 show pages 0 to 2, and padded 4 shows the first page again.
        assertEquals(5, padded.getCount());
        assertEquals(2, ((Named) padded.getItem(0)).position);
        assertEquals(0, ((Named) padded.getItem(1)).position);
        assertEquals(0, ((Named) padded.getItem(4)).position);
        // Ids use the padded position unchanged.
        assertEquals(4L, padded.getItemId(4));
        // A single page gets no padding, so the count stays 1.
        assertEquals(1, new InfiniteFragmentPagerAdapter(new Pages(1), new FragmentManager()).getCount());
        InfiniteFragmentStatePagerAdapter state = new InfiniteFragmentStatePagerAdapter(new StatePages(), new FragmentManager());
        assertEquals(5, state.getCount());
        // Padded position 3 maps to real page 3 − 1 = 2.
        assertEquals(2, ((Named) state.getItem(3)).position);
        com.apps.roblox.skins.slider.LoopingViewPager pager = new com.apps.roblox.skins.slider.LoopingViewPager(org.robolectric.RuntimeEnvironment.getApplication(), org.robolectric.Robolectric.buildAttributeSet().build());
        pager.setAdapter(new Pages(3));
        // getAdapter reports 3, the unpadded count.
        assertEquals(3, pager.getAdapter().getCount());

        List<com.google.firebase.events.Event> handled = new ArrayList<>();
        com.google.firebase.events.Event event = new com.google.firebase.events.Event(String.class, "payload");
        com.google.firebase.events.EventHandler handler = handled::add;
        // Branch 1 of the slider's DispatchRunnable passes the event to the handler stored as the
        // entry's key.
        new app.slider.DispatchRunnable(new AbstractMap.SimpleEntry<>(handler, (Object) null), event, 1).run();
        assertEquals(List.of(event), handled);
    }
}
