/*
 * Serves as several callbacks that need no target object. mapperKind picks what apply does with an
 * event-store cursor or a crash report, while the other interface methods ignore the kind. It also
 * backs CameraX surface requests with a fresh SurfaceTexture, keeps only the latest native ad, and
 * extracts a library version string from a Context.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.database.Cursor
import android.graphics.SurfaceTexture
import android.util.Base64
import android.view.Surface

import androidx.camera.core.SurfaceRequest

import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities.MainActivity
import events.EventContext
import eventstore.EventStore
import functions.Mapper
import priorities.PriorityMapping
import surfaces.SurfaceReleaser
import transport.EventTransformer

import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.platforminfo.LibraryVersionComponent

import java.util.ArrayList

// One callback object whose behaviour is chosen by mapperKind.
class MapperDispatcher(@JvmField val mapperKind: Int) :
    Mapper<Any?, Any?>, androidx.camera.core.x0_2.d_2, EventStore.Function<Any?, Any?>,
    LibraryVersionComponent.VersionExtractor<Any?>,
    EventTransformer<Any?, Any?>, NativeAd.OnNativeAdLoadedListener {

    override fun a(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        // The texture's default buffer size is set before the Surface wraps it, so the surface
        // yields buffers at the requested width and height.
        surfaceTexture.setDefaultBufferSize(request.b.width, request.b.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        request.a(surface, kotlin.reflect.p_2.c0(),
            SurfaceReleaser(surface, surfaceTexture)
        )
    }

    override fun apply(o: Any?): Any? {
        when (mapperKind) {
            // Kind 0 returns true for any input, even null.
            0 -> {
                return true
            }
            3 -> {
                val cursor = o as Cursor
                // Kind 3 reports whether the query found any row, so an empty cursor gives false.
                return cursor.count > 0
            }
            4 -> {
                val cursor = o as Cursor
                val list = ArrayList<ByteArray>()
                // Kind 4 joins column 0 of every row in row order. The first pass learns the total
                // size and the second copies: blobs of 3 and 5 bytes give an 8-byte array whose
                // second part starts at offset 3, and no rows give an empty array.
                var i2 = 0
                while (cursor.moveToNext()) {
                    val blob = cursor.getBlob(0)
                    list.add(blob)
                    i2 += blob.size
                }
                val bs = ByteArray(i2)
                var i4 = 0
                for (i5 in 0 until list.size) {
                    val bs1 = list[i5]
                    System.arraycopy(bs1, 0, bs, i4, bs1.size)
                    i4 += bs1.size
                }
                return bs
            }
            5 -> {
                val cursor = o as Cursor
                val list2 = ArrayList<Any?>()
                // Kind 5 builds one EventContext per row from columns 1 to 3 and ignores column 0;
                // a null column 3 leaves extras null, otherwise it is Base64-decoded with flag 0
                // (DEFAULT).
                while (cursor.moveToNext()) {
                    val builder = EventContext.builder()
                    builder.setName(cursor.getString(1))
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    builder.extras = if (string == null) null else Base64.decode(string, 0)
                    list2.add(builder.build())
                }
                return list2
            }
            else -> return DataTransportCrashlyticsReportSender.a(o as CrashlyticsReport)
        }
    }

    override fun onNativeAdLoaded(it: NativeAd) {
        // The previous ad is destroyed before the static field is replaced, so only the newest ad
        // stays alive; on the first load there is nothing to destroy.
        MainActivity.nativeAd?.destroy()
        MainActivity.nativeAd = it
    }

    override fun extract(o: Any?): String {
        return FirebaseCommonRegistrar.b(o as Context)
    }
}
