/*
 * Glide uses this class as a resource encoder that writes an animated GIF's original bytes to a
 * cache file. It also acts as a result callback, billing listener and value supplier, with each of
 * these roles handled by one short method. Its companion object holds static helpers: hex encoding
 * and decoding, launching an ad overlay, copying a collection into an array, and checking for the
 * main thread. None of these helpers share mutable state. The shared instances and lookup tables
 * in the companion are created once and only read afterwards.
 */
package app.gif

import adclient.AdClickListener
import adcore.AdEventListener
import adcore.ResultCallback
import adoverlay.IntentLauncher
import adoverlay.LaunchIntentInfo
import adruntime.AdServices
import adutil.ActivityLauncher
import adutil.AdLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import flags.FlagRegistry
import java.io.File
import java.io.IOException
import measurement.PrimarySerializer
import measurement.SecondarySerializer
import phenotype.ConfigStore
import phenotype.ConfigStores
import phenotype.ValueSupplier

class GifDrawableEncoder() : ResourceEncoder<GifDrawable>, ResultCallback<Void?>, PurchasesResponseListener, ValueSupplier {

    // The argument is accepted but not used.
    constructor(value: Any?) : this()

    /**
     * SOURCE tells Glide to cache the original bytes rather than a transformed result, which
     * matches encode writing the decoder's raw data.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy = EncodeStrategy.SOURCE

    /**
     * Writes the GIF's source bytes, as held by its frame loader's decoder, straight to the file.
     * It returns true on success and false when the write throws IOException, logging a warning
     * only if the tag is loggable at WARN.
     */
    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val gif = data.get()
        return try {
            // The read-only duplicate has its own position and limit, so copying it out does not
            // move the decoder's buffer position.
            ByteBufferUtil.toFile(gif.state.frameLoader.gifDecoder.getData().asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            false
        }
    }

    companion object {

        @JvmField
        val SERIALIZER_A = PrimarySerializer()
        @JvmField
        val SERIALIZER_B = SecondarySerializer()
        @JvmField
        val INSTANCE = GifDrawableEncoder()
        /**
         * A zero-length result shared by the untyped collectionToArray for empty collections, so
         * no array is allocated for them.
         */
        @JvmField
        val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

        @JvmStatic
        fun bytesToHexUpper(bytes: ByteArray): String {
            val hexChars = StringBuilder(bytes.size * 2)
            for (i in bytes.indices) {
                // Masking with 0xF0 before the shift drops the sign extension from toInt, so
                // negative bytes still index 0..15.
                hexChars.append(HEX_UPPER_DIGITS[bytes[i].toInt() and 0xF0 ushr 4])
                hexChars.append(HEX_UPPER_DIGITS[bytes[i].toInt() and 0x0F])
            }
            return hexChars.toString()
        }

        @JvmStatic
        fun bytesToHexLower(bytes: ByteArray): String {
            val hexChars = CharArray(bytes.size * 2)
            var j = 0
            bytes.forEach { byte ->
                val v = byte.toInt() and 0xFF
                hexChars[j++] = HEX_LOWER_DIGITS[v ushr 4]
                hexChars[j++] = HEX_LOWER_DIGITS[v and 0x0F]
            }
            return String(hexChars)
        }

        @JvmStatic
        fun hexToBytes(string: String): ByteArray {
            val length = string.length
            if (length % 2 != 0) throw IllegalArgumentException("Hex string has odd number of characters")
            val result = ByteArray(length / 2)
            var i = 0
            while (i < length) {
                result[i / 2] = (string.substring(i, i + 2)).toInt(16).toByte()
                i += 2
            }
            return result
        }

        /**
         * Lookup table indexed by nibble value 0..15, so the digits must stay in ascending order.
         */
        @JvmField
        val HEX_UPPER_DIGITS = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F',
        )
        @JvmField
        val HEX_LOWER_DIGITS = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f',
        )

        @JvmStatic
        fun launchAdOverlay(context: Context?, adOverlayInfoParcel: AdOverlayInfoParcel, shouldCallOnOverlayOpened: Boolean) {
            if (adOverlayInfoParcel.y == 4 && adOverlayInfoParcel.q == null) {
                val clickListener: AdClickListener? = adOverlayInfoParcel.p
                clickListener?.onAdClicked()
                val eventListener: AdEventListener? = adOverlayInfoParcel.M
                eventListener?.notifyEvent()
                val activity: Activity? = adOverlayInfoParcel.r.currentActivity()
                val launchInfo: LaunchIntentInfo? = adOverlayInfoParcel.o
                // The current activity is used only when o asks for an activity context and one
                // exists. Otherwise the caller's context, which may be null, is passed on.
                val launchContext = if (launchInfo != null && launchInfo.preferActivityContext && activity != null) activity else context
                val intentLauncher = AdServices.INSTANCE.intentLauncher
                IntentLauncher.launch(launchContext, launchInfo, adOverlayInfoParcel.w, launchInfo?.launchIntent)
                return
            }
            val intent = Intent()
            // context must be non-null on this path, or the !! throws NullPointerException.
            intent.setClassName(context!!, "com.google.android.gms.ads.AdActivity")
            intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.A.useClientJar)
            intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened)
            // The parcel goes inside a one-entry Bundle stored under the same key, so whoever
            // reads the extra gets a Bundle, not the parcel itself.
            val bundle = Bundle(1)
            bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel)
            intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val activityLauncher = AdServices.INSTANCE.activityLauncher
            ActivityLauncher.startActivity(context, intent)
        }

        @JvmStatic
        fun <M : Any?> collectionToArray(collection: MutableCollection<M>, target: Array<M?>): Array<M?> {
            val size = collection.size
            if (size == 0) {
                // An empty collection returns target itself, with its first slot set to null as an
                // end marker.
                if (target.isNotEmpty()) target[0] = null
                return target
            }
            val iterator = collection.iterator()
            // size and iteration can disagree, so this covers the case where iteration yields
            // nothing despite a nonzero size.
            if (!iterator.hasNext()) {
                if (target.isNotEmpty()) target[0] = null
                return target
            }
            var array = if (size <= target.size) target else target.javaClass.cast(java.lang.reflect.Array.newInstance(target.javaClass.componentType!!, size))
            var i = 0
            while (true) {
                array[i++] = iterator.next() as M
                if (i >= array.size) {
                    if (!iterator.hasNext()) return array
                    // Grows by about half: with i = 4 the new capacity is 13 ushr 1 = 6. If the
                    // sum overflows to a value not above i, capacity jumps to 2147483645, and
                    // OutOfMemoryError is thrown once i is already at that cap.
                    val newCapacity = (i * 3 + 1).ushr(1)
                    array = array.copyOf(if (newCapacity > i) newCapacity else if (i < 2147483645) 2147483645 else throw OutOfMemoryError())
                } else {
                    if (!iterator.hasNext()) {
                        // When target is filled in place, a null after the last element marks the
                        // end. A freshly allocated array is instead trimmed to exactly i elements.
                        if (array === target) {
                            target[i] = null
                            return target
                        }
                        return array.copyOf(i) as Array<M?>
                    }
                }
            }
        }

        @JvmStatic
        fun <M : Any?> collectionToArray(collection: MutableCollection<M>): Array<Any?> {
            val size = collection.size
            if (size == 0) return EMPTY_OBJECTS
            val iterator = collection.iterator()
            if (!iterator.hasNext()) return EMPTY_OBJECTS
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    val newCapacity = (i * 3 + 1).ushr(1)
                    result = result.copyOf(if (newCapacity > i) newCapacity else if (i < 2147483645) 2147483645 else throw OutOfMemoryError())
                } else if (!iterator.hasNext()) {
                    return result.copyOf(i)
                }
            }
        }

        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * Callback for a cache-hit notification. Both outcomes only log at debug level, and the error
     * itself is not logged.
     */
    override fun onFailure(error: Throwable) {
        AdLogger.debug("Notification of cache hit failed.")
    }

    override fun onSuccess(result: Void?) {
        AdLogger.debug("Notification of cache hit successful.")
    }

    /**
     * Returns the value obtained from FlagRegistry's supplier on each call.
     */
    override fun supply(): Any? {
        val store: ConfigStore = ConfigStores.instance
        return FlagRegistry.supplier.obtain().value()
    }

    /**
     * Purchase query results are ignored.
     */
    override fun onQueryPurchasesResponse(result: BillingResult, list: MutableList<Any?>?) {}
}
