/*
 * Shows a generated code image with its text, heading and icon, and lets the user save it to the
 * gallery, share it, or send it with a picked picture to ImageDesign1Activity. The bitmap is held
 * in the companion field sharedBitmap: for type "qr" it comes from whoever set that field,
 * otherwise from a Base64 "image" extra. Each button first stores its name in pendingAction, which
 * the resultLauncher callback reads to choose what to do. Saving goes through
 * checkAndRequestPermissions, then straight to saveImage or through onRequestPermissionsResult to
 * it, always on an IO coroutine. Sharing writes a PNG to the cache folder and hands it out through
 * a FileProvider uri.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast
import androidx.activity.result.contract.GetContent
import androidx.activity.result.contract.RequestMultiplePermissions
import androidx.activity.result.contract.RequestPermission
import androidx.activity.result.contract.StartActivityForResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import databinding.ActivityQrbarcodeSaveBinding
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class QRBarcodeSaveActivity : AppCompatActivity() {
    /**
     * onRequestPermissionsResult compares against this code, so only the storage request made here
     * leads to a save.
     */
    private val permissionRequestCode = 1001
    private lateinit var binding: ActivityQrbarcodeSaveBinding

    /**
     * Only API 28 and below check WRITE_EXTERNAL_STORAGE; on newer versions saveImage writes
     * through MediaStore with a relative path, so the save starts at once.
     */
    fun checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permissionRequestCode
                )
            } else {
                // Already granted, so save on a background coroutine; this needs sharedBitmap to
                // be non-null, which onCreate sets.
                CoroutineScope(Dispatchers.IO).launch { saveImage(sharedBitmap!!) }
            }
        } else {
           CoroutineScope(Dispatchers.IO).launch { saveImage(sharedBitmap!!) }
            // Proceed with saving the image
        }

    }

    /**
     * Acts only on RESULT_OK and picks the step from pendingAction: share, save after a permission
     * recheck, or open the image picker; any other pendingAction does nothing.
     */
    private val resultLauncher = registerForActivityResult(
        StartActivityForResultContract(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (pendingAction == "share") {
                shareImage()
            } else if (pendingAction == "save") {
                // The read permission name depends on the API level: READ_MEDIA_IMAGES on 33 and
                // up, READ_EXTERNAL_STORAGE below; both read and write must be granted before
                // saving.
                val readPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) else ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                val writePermission = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
                    CoroutineScope(Dispatchers.IO).launch { saveImage(sharedBitmap!!) }
                } else {
                    Toast.makeText(
                        this@QRBarcodeSaveActivity,
                        "Allow permission for storage access!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (pendingAction == "add") {
                addImageLauncher.launch("image/*")
            }
        }
    }

    /**
     * Saves only when every requested permission was granted; all() on an empty map is true, so an
     * empty result also starts a save.
     */
    private val storagePermissionsLauncher = registerForActivityResult(
        RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            CoroutineScope(Dispatchers.IO).launch { saveImage(sharedBitmap!!) }
        }
    }

    private val storagePermissionLauncher = registerForActivityResult(
        RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            CoroutineScope(Dispatchers.IO).launch { saveImage(sharedBitmap!!) }
        }
    }

    /**
     * GetContent returns null when the user backs out of the picker, and then nothing happens.
     */
    val addImageLauncher = registerForActivityResult(
        GetContent()
    ) { imageUri: Uri? ->
        if (imageUri != null) {
            // Forwards the picked uri together with the shown text, a fixed 300 by 300 size, a
            // drawable id, the current bitmap and type "qr".
            val intent = Intent(this, ImageDesign1Activity::class.java)
            intent.data = imageUri
            intent.putExtra("data", binding.data.text.toString())
            intent.putExtra("siv_height", 300f)
            intent.putExtra("siv_width", 300f)
            intent.putExtra("type_img", R.drawable.text_min)
            intent.putExtra("image", sharedBitmap)
            intent.putExtra("type", "qr")
            startActivity(intent)
        }

    }

    /**
     * Starts as "none"; each button sets "save", "share" or "add" before acting, and
     * resultLauncher compares against these exact strings.
     */
    var pendingAction: String = "none"

    fun shareImage() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        try {
            // The file is always cache/images/image.png, so each share overwrites the previous
            // one; an IOException is only printed and sharing goes on with whatever file exists.
            val imagesFolder = File(applicationContext.cacheDir, "images")
            imagesFolder.mkdirs()
            val out = FileOutputStream("$imagesFolder/image.png")
            sharedBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val file = File(applicationContext.cacheDir, "images")
        // getUriForFile throws IllegalArgumentException if this authority or the images folder is
        // not covered by the provider declared in the manifest.
        val uri: Uri? = FileProvider.getUriForFile(
            this,
            "crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.fileprovider",
            File(file, "image.png")
        )
        if (uri != null) {
            sharingIntent.action = Intent.ACTION_SEND
            // Without the read grant the receiving app could not open the content uri.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sharingIntent.setDataAndType(uri, contentResolver.getType(uri))
            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(sharingIntent, "Choose an app"))
        }
    }

    suspend fun saveImage(finalBitmap: Bitmap) {
        withContext(Dispatchers.IO) {
            val image = ContentValues().apply {
                // The display name is the current time in milliseconds, so a value of 1234 gives
                // 1234.png.
                put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // On Q and up the item goes under DCIM/WiFi Scanner with IS_PENDING set to 1,
                // which keeps it hidden until written; below Q the folder is created and an
                // absolute DATA path is given instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/WiFi Scanner")
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                } else {
                    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/WiFi Scanner")
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    put(MediaStore.Images.Media.DATA, "${directory.absolutePath}/${System.currentTimeMillis()}.png")
                }
            }

            val resolver = applicationContext.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image)

            // A null uri means MediaStore created no row; the toast must run on the main thread,
            // and return@withContext ends the save.
            if (uri == null) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@QRBarcodeSaveActivity,
                        "Failed to create new MediaStore record",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return@withContext
            }

            try {
                // use closes the stream even if compress throws; when openOutputStream returns
                // null the write is skipped.
                resolver.openOutputStream(uri)?.use { os ->
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Clearing first makes the update change only IS_PENDING, which publishes the
                    // finished image.
                    image.clear()
                    image.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, image, null, null)
                }

                withContext(Dispatchers.Main) {
                    Toast.makeText(this@QRBarcodeSaveActivity, "Saved Image to gallery", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@QRBarcodeSaveActivity, "Failed to save image: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        /**
         * Being static, the bitmap outlives a single activity instance; a caller can set it before
         * starting this screen, and onCreate reuses it.
         */
        var sharedBitmap: Bitmap? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityQrbarcodeSaveBinding                                                                                                 .inflate(layoutInflater)
        setContentView(binding.root)

        // toString() turns a missing "type" into "null", so only an explicit "qr" keeps
        // sharedBitmap (or falls back to text_min); every other case decodes the Base64 "image"
        // extra.
        sharedBitmap = if (intent.getStringExtra("type").toString() == "qr") {
            sharedBitmap ?: BitmapFactory.decodeResource(resources, R.drawable.text_min)
        } else {
            val imageBitmap = intent.getStringExtra("image")
            val imageResourceBytes: ByteArray? = Base64.decode(imageBitmap, Base64.DEFAULT)
            val bitmap =
                BitmapFactory.decodeByteArray(imageResourceBytes, 0, imageResourceBytes!!.size)

            bitmap
        }

        binding.img.setImageBitmap(sharedBitmap)

        // An "icon" extra overrides this default, which is browser for "qr" and barcode_min
        // otherwise.
        val default = if (intent.getStringExtra("type").toString()=="qr") R.drawable.browser else R.drawable.barcode_min
        val icon = intent.getIntExtra("icon", default)
        binding.typeImg.setImageResource(icon)
        val Data = intent.getStringExtra("data")
        binding.data.setText(Data)
        val heading = intent.getStringExtra("heading")
        binding.typeText.setText(heading)


        binding.backBtn.setOnClickListener { finish() }
        // MainActivity is started without finishing this screen, so it stays on the back stack.
        binding.homeBtn.setOnClickListener { startActivity(Intent(this@QRBarcodeSaveActivity,MainActivity::class.java)) }
        binding.saveImage.setOnClickListener {
            pendingAction = "save"
            checkAndRequestPermissions()
        }
        binding.shareImage.setOnClickListener {
            pendingAction = "share"
            // Sharing skips any permission step because it writes only into the app's own cache.
            shareImage()
        }
        binding.addToImage.setOnClickListener {
            pendingAction = "add"
            // The picker opens directly; its result goes to the addImageLauncher callback.
            addImageLauncher.launch("image/*")
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested with this code, so the first grant result decides
        // whether to save or show a denial toast.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, proceed with saving image
                CoroutineScope(Dispatchers.IO).launch { saveImage(sharedBitmap!!) }
            } else {
                // Permission denied, show a message
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
