/*
 * Static helpers for three jobs: a counter kept through a WorkDatabase, a writer for tagged Parcel
 * fields, and readers for binary numbers and audio packet headers. Each Parcel field starts with
 * an int whose low 16 bits hold the caller's pos. Its high 16 bits hold the payload size, or all
 * ones when the next int gives the size. Variable-size writers call beginObjectHeader, write their
 * payload, then call finishObjectHeader to patch in the reserved length, so the two calls must be
 * paired. Null objects write nothing, so the field is simply absent.
 */
package app.util;

import model.Preference;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MotionEvent;

import androidx.work.impl.WorkDatabase;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class ParcelUtils {
    /**
     * Returns the stored value for entityID, or 0 if there is none, and stores the next value. A
     * stored 7 returns 7 and saves 8. At Integer.MAX_VALUE it returns MAX_VALUE and saves 0 rather
     * than overflowing.
     */
    public static final int nextSequence(WorkDatabase database, String entityID) {
        Long l = (database.s()).a(entityID);
        int nextId = 0;
        int currentId = (l != null ? (int) l.longValue() : nextId);
        if (currentId != Integer.MAX_VALUE) {
            nextId = currentId + 1;
        }
        (database.s()).b(new Preference(entityID, (long) nextId));
        return currentId;
    }

    public static void writeBoolean(Parcel parcel, int pos, boolean value) {
        // 262144 is 4 << 16, the size of the 4-byte value that follows. pos must stay below 65536,
        // or it would spill into the size bits.
        parcel.writeInt(pos | 262144);
        int flag = 1;
        // true is written as 1 and false as 0.
        if (value != true) {
            flag = 0;
        }
        parcel.writeInt(flag);
    }

    public static void writeFloat(Parcel parcel, int pos, float value) {
        parcel.writeInt(pos | 262144);
        parcel.writeFloat(value);
    }

    public static void writeInt(Parcel parcel, int pos, int value) {
        parcel.writeInt(pos | 262144);
        parcel.writeInt(value);
    }

    public static void writeLong(Parcel parcel, int pos, long value) {
        // 524288 is 8 << 16, for the 8-byte long that follows.
        parcel.writeInt(pos | 524288);
        parcel.writeLong(value);
    }

    public static void writeBundle(Parcel parcel, int pos, Bundle bundle) {
        if (bundle != null) {
            int posi = beginObjectHeader(parcel, pos);
            parcel.writeBundle(bundle);
            finishObjectHeader(parcel, posi);
        }
    }

    public static void writeByteArray(Parcel parcel, int pos, byte[] b) {
        if (b != null) {
            int posi = beginObjectHeader(parcel, pos);
            parcel.writeByteArray(b);
            finishObjectHeader(parcel, posi);
        }
    }

    public static void writeBinder(Parcel parcel, int pos, IBinder binder) {
        if (binder != null) {
            int posi = beginObjectHeader(parcel, pos);
            parcel.writeStrongBinder(binder);
            finishObjectHeader(parcel, posi);
        }
    }

    public static void writeIntArray(Parcel parcel, int pos, int[] i) {
        if (i != null) {
            int posi = beginObjectHeader(parcel, pos);
            parcel.writeIntArray(i);
            finishObjectHeader(parcel, posi);
        }
    }

    public static void writeParcelable(Parcel parcel, int pos, Parcelable parcelable, int flags) {
        if (parcelable != null) {
            int posi = beginObjectHeader(parcel, pos);
            parcelable.writeToParcel(parcel, flags);
            finishObjectHeader(parcel, posi);
        }
    }

    public static void writeString(Parcel parcel, int pos, String string) {
        if (string != null) {
            int posi = beginObjectHeader(parcel, pos);
            parcel.writeString(string);
            finishObjectHeader(parcel, posi);
        }
    }

    public static void writeStringArray(Parcel parcel, int pos, String[] stringArray) {
        if (stringArray != null) {
            int posi = beginObjectHeader(parcel, pos);
            parcel.writeStringArray(stringArray);
            finishObjectHeader(parcel, posi);
        }
    }

    public static void writeStringList(Parcel parcel, int pos, List list) {
        if (list != null) {
            int posi = beginObjectHeader(parcel, pos);
            parcel.writeStringList(list);
            finishObjectHeader(parcel, posi);
        }
    }

    public static void writeParcelableArray(Parcel parcel, int pos, Parcelable[] parcelableArray, int flags) {
        if (parcelableArray != null) {
            int posi = beginObjectHeader(parcel, pos);
            int N = parcelableArray.length;
            // The element count comes first. Each element is then either 0 for null or a
            // length-prefixed payload from writeNestedParcelable.
            parcel.writeInt(N);
            int i = 0;

            while(i < N) {
                Parcelable element = parcelableArray[i];
                if (element == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, element, flags);
                }

                ++i;
            }

            finishObjectHeader(parcel, posi);
        }
    }

    public static void writeNestedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        // Writes 1 as a placeholder, lets the element write itself, then goes back and replaces
        // the placeholder with the byte count. For example, a 12-byte payload gets 12 in front of
        // it, and the position is left just after the payload.
        int top = parcel.dataPosition();
        parcel.writeInt(1);
        int start = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();
        parcel.setDataPosition(top);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeParcelableList(Parcel parcel, int pos, List list) {
        if (list != null) {
            int posi = beginObjectHeader(parcel, pos);
            int N = list.size();
            parcel.writeInt(N);

            for(int i = 0; i < N; ++i) {
                Parcelable element = (Parcelable) list.get(i);
                if (element == null) {
                    parcel.writeInt(0);
                } else {
                    // List elements are always written with flags 0, whereas writeParcelableArray
                    // passes on the caller's flags.
                    writeNestedParcelable(parcel, element, 0);
                }
            }

            finishObjectHeader(parcel, posi);
        }
    }

    // Writes the field header with a placeholder length; returns the start of the payload.
    public static int beginObjectHeader(Parcel parcel, int pos) {
        // -65536 sets the upper 16 bits to all ones, which means the size is in the next int; that
        // int stays 0 until finishObjectHeader fills it.
        parcel.writeInt(-65536 | pos);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the payload length reserved by beginObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder written by beginObjectHeader. With the header at 0, start
        // is 8; a payload ending at 20 writes 12 at offset 4, and the position returns to 20.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void addSuppressed(Throwable throwable, Throwable exception) {
        try {
            // Any failure to find or call the method is swallowed, and the call then does nothing.
            Method method = Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class);
            method.invoke(throwable, exception);
        } catch (Exception ignored) {
        }

    }

    public static boolean hasSource(MotionEvent event, int source) {
        // Every bit of source must be set in the event; a source of 0 always matches.
        return (event.getSource() & source) == source;
    }

    public static double readFixed2Dot30(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        // The four bytes form a big-endian signed int whatever the buffer's order, and the masks
        // stop sign extension. Dividing by 2^30 turns 40 00 00 00 into 1.0 and 80 00 00 00 into
        // -2.0. The buffer advances by 4 bytes.
        return (double) (bytes[0] << 24 & -16777216 | bytes[1] << 16 & 16711680 | bytes[2] << 8 & '\uff00' | bytes[3] & 255) / 1.073741824E9D;
    }

    public static double readFixed16Dot16(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int byte0 = bytes[0] << 24 & -16777216;
        int byte1 = bytes[1] << 16 & 16711680;
        int byte2 = bytes[2] << 8 & '\uff00';
        // The same byte rule with 16 fraction bits: 00 01 80 00 is 98304, which gives 1.5.
        return (double) (byte0 | byte1 | byte2 | bytes[3] & 255) / 65536.0;
    }

    public static List<byte[]> buildPacketList(byte[] packet) {
        // Bytes 10 and 11 are read as a little-endian 16-bit count at 48000 per second and
        // converted to nanoseconds, so 312 becomes 6,500,000. A packet shorter than 12 bytes
        // throws ArrayIndexOutOfBoundsException.
        int tocByte = packet[11] & 255;
        long toc = (tocByte << 8 | packet[10] & 255) * 1000000000L / 48000L;
        byte[] priming = longToBytes(80000000L);
        // The list holds the packet itself, then that duration, then the constant, each value as 8
        // native-order bytes.
        ArrayList packets = new ArrayList(3);
        packets.add(packet);
        packets.add(longToBytes(toc));
        packets.add(priming);
        return packets;
    }

    public static long getOpusPacketDuration(byte tocByte, byte firstByteOfAudio) {
        // The low two bits pick the frame count: 0 gives 1, 1 or 2 give 2, and 3 takes the count
        // from the low six bits of the next byte.
        int toc3 = tocByte & 3;
        int frameCount = 2;
        if (toc3 != 0) {
            if (toc3 != 1 && toc3 != 2) {
                frameCount = firstByteOfAudio & 63;
            }
        } else {
            frameCount = 1;
        }

        // The top five bits pick the duration per frame. For 0x78 they give 15, which is at least
        // 12, so the duration is 10000 << (3 & 1) = 20000; the low bits are 0, so the result is
        // 20000.
        int newtoc = (tocByte & 255) >> 3;
        int frameSize = newtoc & 3;
        int frameDuration;
        if (newtoc >= 16) {
            frameDuration = 2500 << frameSize;
        } else if (newtoc >= 12) {
            frameDuration = 10000 << (frameSize & 1);
        } else if (frameSize == 3) {
            frameDuration = 60000;
        } else {
            frameDuration = 10000 << frameSize;
        }

        return (long) frameDuration * (long) frameCount;
    }

    public static long readUInt32(ByteBuffer bb) {
        long signedInt = (long) bb.getInt();
        // A negative int gets 2^32 added, so FF FF FF FF, read as -1, becomes 4294967295. The
        // buffer's own byte order applies.
        return signedInt < 0L ? (long) 4294967296.0D + signedInt : signedInt;
    }

    public static long readUInt64(ByteBuffer bb) {
        long upper = readUInt32(bb) << (int) 32;
        // An upper half of 2^31 or more makes the shifted value negative, so such values throw
        // instead of wrapping.
        if (upper < 0L) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        } else {
            return upper + readUInt32(bb);
        }
    }


    public static byte[] longToBytes(long myLong) {
        // Native order means the bytes differ between little-endian and big-endian devices.
        return (ByteBuffer.allocate(8)).order(ByteOrder.nativeOrder()).putLong(myLong).array();
    }
}
