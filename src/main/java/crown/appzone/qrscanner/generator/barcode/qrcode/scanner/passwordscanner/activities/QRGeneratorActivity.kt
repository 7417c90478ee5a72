/*
 * Hosts the screen that turns the text passed in the launching intent into a QR image that the
 * user can style, save or share. onCreate reads the "data", "type" and "drawable" extras and fills
 * three horizontal option lists for backgrounds, logo overlays and QR styles. Their callbacks
 * change the root layout background or the overlay icon, or re-render the code on an IO coroutine
 * through generateQr. Saving goes through checkAndRequestPermissions, which on API 28 and lower
 * may wait for onRequestPermissionsResult before saveImage writes qrBitmap to MediaStore.
 * shareImage writes a cache copy and offers it through FileProvider; both paths do nothing while
 * qrBitmap is still null.
 */
package crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ColorPickerBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.zxing.EncodeHintType
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.MyApp
import crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.adapter.OptionAdapter
import crown.qrcodescanner.barcodescanner.qrscanner.wifiqrcode.passwordscanner.R
import app.ads.AdHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.BundleUtils
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Hashtable

/**
 * The deprecation suppression covers deprecated platform calls used below, such as
 * getExternalStoragePublicDirectory, the MediaStore DATA column and onBackPressed.
 */
@Suppress("DEPRECATION")
class QRGeneratorActivity : AppCompatActivity() {

    // Constants
    private val permissionRequestCode = 1001

    // Bindings and Adapters

    lateinit var binding: ColorPickerBinding
    /**
     * Each of the three adapters takes an index callback, and each callback looks up its own
     * resource list by that index.
     */
    private lateinit var bgAdapter: OptionAdapter
    private lateinit var logoAdapter: OptionAdapter
    private lateinit var qrAdapter: OptionAdapter
    lateinit var bgLayoutManager: LinearLayoutManager
    lateinit var logoLayoutManager: LinearLayoutManager
    lateinit var qrLayoutManager: LinearLayoutManager


    // Flags and states
    var qrBitmap: Bitmap? = null
     /**
      * Holds the "data" extra as a string once onCreate has read it.
      */
     var dataText: String? = null
    var selectedIndex = 0
    /**
     * Updated live from colorSeekBar; this class only stores it and does not redraw anything when
     * it changes.
     */
    var foregroundColor = 0
    /**
     * The two gradient ends start equal, so the first alphaSeekBar change yields a gradient that
     * runs from the picked colour to this value.
     */
    var bgGradientStart = 0xFFFFFF
    var bgGradientEnd = 0xFFFFFF
    var logoIndex = 0
     var lastData = "0"
    var saveState = "0"
    var isSetupDone = false
    var isLoaded = false
    var isPremium = false
    var isReady = false
    var saveInProgress = false
    var isBusy = false

    /**
     * The suppression is needed because a custom touch listener is attached to colorSeekBar.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ColorPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The "SaveScreenOnCreate" flag makes the analytics event fire on the first opening only;
        // it is flipped to false right after logging and stays false until the preferences are
        // cleared.
        val sp = getSharedPreferences("PREFERENCE", MODE_PRIVATE)
        if(sp.getBoolean("SaveScreenOnCreate", true)){
            val bundle = BundleUtils.createBundle("SaveScreenOnCreate", "SaveScreenOnCreate")
            MyApp.analytics.logEvent("SaveScreenOnCreate", bundle)
            Log.d("112233", "SaveScreenOnCreate")
            sp.edit().putBoolean("SaveScreenOnCreate", false).apply()
        }
        // The native ad slot is filled only for non-purchasers with a network connection and the
        // remote flag enabled; in every other case captionRow is hidden.
        val isPurchased: Boolean? = AdHelper.readPref(this, "purchase", false)
        if(!isPurchased!!  && AdHelper.isNetworkAvailable(this) && MyApp.saveGenerateScanNativeEnabled){
            // A native ad already loaded by MainActivity is reused directly rather than requesting
            // a new one.
            if(MainActivity.nativeAd != null){
                val view = layoutInflater.inflate(R.layout.native_ad_layout, null) as NativeAdView
                AdHelper.populateAdView(MainActivity.nativeAd!!, view)
                binding.historyFrame.apply {
                    removeAllViews()
                    addView(view)
                }
            }else{
                Log.e("123123123", "nativeloader: ${MyApp.adUnitId}" )
                val adLoader = AdLoader.Builder(this, MyApp.adUnitId)
                    .forNativeAd {
                    }.withAdListener(object : AdListener(){
                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            // When loading fails, captionRow is hidden, just as in the ineligible
                            // branch.
                            binding.captionRow.visibility = View.GONE

                        }
                    }).withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } else {
            binding.captionRow.visibility = View.GONE

        }

        // Initialize views
        binding.rootLayout.setBackgroundColor(Color.WHITE)

        binding.optionText.text = intent.getStringExtra("data")
        // The same listener classes are reused across many views, and the integer argument picks
        // which action each instance performs.
        binding.applyButton.setOnClickListener(QRGeneratorClickListener(this,0))
        binding.cancelButton.setOnClickListener(QRGeneratorPanelClickListener(this,0))

        bgLayoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        logoLayoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        qrLayoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding.paletteList.layoutManager = bgLayoutManager
        binding.historyList.layoutManager = logoLayoutManager
        binding.footerList.layoutManager = qrLayoutManager

        // The thumbnail list must stay index-aligned with the full-size list in the bgAdapter
        // callback: 4 base entries, 9 here in either branch (indices 4–12) and 2 more at the end,
        // which makes 15.
        var listOfBitmaps = arrayListOf<Int>(R.drawable.no_color_min,R.drawable.qr_bg1_min,R.drawable.qr_bg2_min,R.drawable.qr_bg3_min)
        // The purchase preference only chooses which thumbnail variant fills each of slots 4–12;
        // the count is the same either way.
        if(!(AdHelper.readPref(this, "purchase", false) as Boolean)){
            listOfBitmaps.add(R.drawable.qr_bg4_min)
            listOfBitmaps.add(R.drawable.qr_bg5_min)
            listOfBitmaps.add(R.drawable.qr_bg6_min)
            listOfBitmaps.add(R.drawable.qr_bg7_min)
            listOfBitmaps.add(R.drawable.qr_bg8_min)
            listOfBitmaps.add(R.drawable.qr_bg9_min)
            listOfBitmaps.add(R.drawable.qr_bg10_min)
            listOfBitmaps.add(R.drawable.qr_bg11_min)
            listOfBitmaps.add(R.drawable.qr_bg12_min)
        }else{
            listOfBitmaps.add(R.drawable.qr_bg4_min_p)
            listOfBitmaps.add(R.drawable.qr_bg5_min)
            listOfBitmaps.add(R.drawable.qr_bg6_min)
            listOfBitmaps.add(R.drawable.qr_bg7_min_p)
            listOfBitmaps.add(R.drawable.qr_bg8_min_p)
            listOfBitmaps.add(R.drawable.qr_bg9_min)
            listOfBitmaps.add(R.drawable.qr_bg10_min_p)
            listOfBitmaps.add(R.drawable.qr_bg11_min_p)
            listOfBitmaps.add(R.drawable.qr_bg12_min_p)
        }

        listOfBitmaps.add(R.drawable.qr_bg13_min)
        listOfBitmaps.add(R.drawable.qr_bg14_min)

        // Index 0 is the "no colour" thumbnail and sets a plain colour; any other index, say 5,
        // sets R.drawable.qr_bg5 from the 15-entry list as the root background.
        bgAdapter = OptionAdapter(this, listOfBitmaps , true) { logo ->
            if (logo == 0) {
                binding.rootLayout.setBackgroundColor(0xFFFFFF)
            } else {
                val listOf = arrayListOf<Int>(0xFFFFFF,R.drawable.qr_bg1,R.drawable.qr_bg2,R.drawable.qr_bg3,R.drawable.qr_bg4,R.drawable.qr_bg5,R.drawable.qr_bg6,R.drawable.qr_bg7,R.drawable.qr_bg8,R.drawable.qr_bg9,R.drawable.qr_bg10,R.drawable.qr_bg11,R.drawable.qr_bg12,R.drawable.qr_bg13,R.drawable.qr_bg14)
                val drawableResId = listOf[logo]
                binding.rootLayout.setBackgroundResource(drawableResId)
            }
        }

        binding.patternIcon.setOnClickListener(QRGeneratorOptionsClickListener(this,1))
        binding.footerLeftIcon.setOnClickListener(QRGeneratorOptionClickListener(this,1))
        binding.footerRightIcon.setOnClickListener(QRGeneratorClickListener(this,1))

        // Index 0 hides the overlay icon; index 2, for example, shows getLogos()[2] on
        // footerExtraIcon.
        logoAdapter = OptionAdapter(this,getLogos(),false){logo->
            if(logo == 0){
                binding.footerExtraIcon.visibility =View.GONE
            }else{
                val drawableResId = getLogos()[logo]
                binding.footerExtraIcon.setImageResource(drawableResId)
                binding.footerExtraIcon.visibility =View.VISIBLE
            }
        }

        // QR style adapter
        qrAdapter = OptionAdapter(this, arrayListOf(R.drawable.no_color_min, R.drawable.style1,R.drawable.style2), false) { logo ->
            when(logo){
                // Style 0 renders the plain code at the default size of 300 px (size 1 × 300).
                0 -> generateQr()
                1 -> {
                    try {
                        // The rounded style is drawn by renderRoundedQr on an IO coroutine, so the
                        // UI thread is not blocked during rendering.
                        CoroutineScope(Dispatchers.IO).launch {
                            // Generate rounded QR code
                            renderRoundedQr()
                        }
                    } catch (e: Exception) {
                        Log.d("RoundedQRException",e.toString())
                    }
                }
                2 -> {
                    // Style 2 passes size 3, so generateQr asks for a 900 px render (3 × 300).
                    generateQr(3)

                }
            }
            // Records the selected style index after the matching render has been started.
            logoIndex = logo
        }


        // Fixed size lets RecyclerView skip re-measuring itself when its adapter contents change.
        binding.paletteList.setHasFixedSize(true)
        binding.paletteList.layoutManager = bgLayoutManager
        binding.paletteList.adapter = bgAdapter

        binding.historyList.setHasFixedSize(true)
        binding.historyList.layoutManager = logoLayoutManager
        binding.historyList.adapter = logoAdapter

        binding.footerList.setHasFixedSize(true)
        binding.footerList.layoutManager = qrLayoutManager
        binding.footerList.adapter = qrAdapter

        // Without a "drawable" extra, the frame icon falls back to R.drawable.browser.
        binding.frameIcon.setImageResource(intent.getIntExtra("drawable",R.drawable.browser))
        binding.footerCaption.text = intent.getStringExtra("type")

        dataText = intent.getStringExtra("data").toString()
        // The first render uses the default style so a code is visible as soon as the screen
        // opens.
        generateQr()


        binding.colorExtraIcon.setOnClickListener(QRGeneratorPanelClickListener(this,1))
        binding.colorIcon.setOnClickListener(QRGeneratorOptionsClickListener(this,2))
        binding.colorPreviewIcon.setOnClickListener(QRGeneratorOptionClickListener(this,2))

        binding.topRow.setOnClickListener(QRGeneratorClickListener(this,2))
        binding.footerRow.setOnClickListener(QRGeneratorPanelClickListener(this,2))

        binding.colorSeekBar.setOnTouchListener(QRGeneratorTouchListener(this))
        binding.colorSeekBar.setOnColorChangeListener { color ->
            foregroundColor = color
        }


        // Each change rebuilds a square-cornered left-to-right gradient from the two stored ends
        // and replaces the root background with it.
        binding.alphaSeekBar.setOnColorChangeListener { color ->
            bgGradientStart = color
            val gradient=GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(bgGradientStart, bgGradientEnd))
            gradient.cornerRadius=0f
            binding.rootLayout.background=gradient
        }


        binding.logoRow.setOnClickListener(QRGeneratorOptionsClickListener(this,0))
        binding.footerBar.setOnClickListener(QRGeneratorOptionClickListener(this,0))
        binding.topIcon.setOnClickListener(GeneratorClickListener())

    }



    /**
     * Sets the hints (UTF-8 text, a 1-module quiet zone) and then delegates to renderQrBitmap on
     * an IO coroutine with a pixel size of size × 300.
     */
    fun generateQr(size: Int = 1) {
        val hints = Hashtable<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        hints[EncodeHintType.MARGIN] = 1
        val writer = QRCodeWriter()
        CoroutineScope(Dispatchers.IO).launch {
            renderQrBitmap(writer, size * 300, hints, size)
        }
    }

    /**
     * Runs entirely on the IO dispatcher and switches to Main only to report success or failure.
     */
    suspend fun saveImage(bitmap: Bitmap) {
        withContext(Dispatchers.IO) {
            val contentValues = ContentValues().apply {
                // The file name is the current time in milliseconds, so successive saves get
                // distinct names.
                put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // On API 29 and above the file is placed through RELATIVE_PATH and marked pending,
                // so the gallery does not show it until writing is finished.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/WiFi Scanner"
                    )
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                } else {
                    // Before API 29 the DCIM subfolder is created directly and its absolute file
                    // path is stored in the DATA column; this path relies on the storage
                    // permission checked in checkAndRequestPermissions.
                    val directory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM + "/WiFi Scanner"
                    )
                    if (!directory.exists()) {
                        directory.mkdirs()
                    }
                    val file = "${directory.absolutePath}/${System.currentTimeMillis()}.png"
                    put(MediaStore.Images.Media.DATA, file)
                }
            }
            try {
                val resolver = applicationContext.contentResolver
                // A null insert is turned into an exception so the failure reaches showSaveFailedToast on
                // the main thread.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: throw IllegalArgumentException("Failed to create MediaStore record.")
                resolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }
                // Clearing IS_PENDING publishes the finished image; this step comes after the
                // stream is closed by use.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                }
                // Report the result on the main thread
                withContext(Dispatchers.Main) {
                    showSavedToast()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    showSaveFailedToast(e)
                }
            }
        }
    }

    /**
     * Always writes to the same cache path, cacheDir/images/image.png, so each share overwrites
     * the previous copy.
     */
    fun shareImage(bitmap: Bitmap) {
        val uri: Uri?
        try {
            val file = File(applicationContext.cacheDir, "images")
            file.mkdirs()
            val fileOutputStream = FileOutputStream("$file/image.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(
                this,
                "Failed to save image for sharing",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val imageFile = File(applicationContext.cacheDir, "images/image.png")
        // The authority string must match a FileProvider declared in the app manifest that covers
        // the cache "images" folder.
        uri = FileProvider.getUriForFile(
            this,
            "crown.appzone.qrscanner.generator.barcode.qrcode.scanner.passwordscanner.fileprovider",
            imageFile
        )
        if (uri != null) {
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            // The read grant lets the app chosen in the chooser open the content URI without any
            // storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setType(contentResolver.getType(uri))
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(shareIntent, "Choose an app"))
        } else {
            Toast.makeText(this, "Failed to create URI for sharing", Toast.LENGTH_SHORT).show()
        }
    }



    // Check and request permissions
    fun checkAndRequestPermissions() {
        // Only API 28 and lower need WRITE_EXTERNAL_STORAGE, because saveImage writes to a public
        // folder path there. On API 29 and above, inserting the app's own image through MediaStore
        // needs no permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) !=  PackageManager.PERMISSION_GRANTED) {
                // The save then continues in onRequestPermissionsResult, matched by
                // permissionRequestCode.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    permissionRequestCode
                )

            } else {
                qrBitmap ?: return
                CoroutineScope(Dispatchers.IO).launch { saveImage(qrBitmap!!) }
            }
        } else {
            qrBitmap ?: return
            CoroutineScope(Dispatchers.IO).launch { saveImage(qrBitmap!!) }
        }
    }

    /**
     * An empty grantResults array, which is what an interrupted request returns, is treated the
     * same as a denial.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                qrBitmap ?: return
                CoroutineScope(Dispatchers.IO).launch { saveImage(qrBitmap!!) }
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }



    /**
     * Overridden with an empty body, so the system back action does nothing on this screen.
     */
    override fun onBackPressed() {}

    companion object {
        const val defaultIndex = 0

        /**
         * Draws a three-ring marker: a filled outer circle in the marker colour, a white circle at
         * 5/7 of the radius and a centre at 3/7. With radius 14, the rings are 14, 10 and 6,
         * centred 14/1.5 ≈ 9.33 px right of left and below top.
         */
        fun drawCircleMarker(ac: QRGeneratorActivity, canvas: Canvas, left: Int, top: Int, radius: Float, paint: Paint) {

            val smallRadius = 3 * radius / 7
            val middleRadius = 5 * radius / 7

            // The marker colour comes from footerDivider's background when that background is a
            // ColorDrawable; any other drawable type falls back to black.
            val color = when(ac.binding.footerDivider.background) {
                is ColorDrawable -> {
                    (ac.binding.footerDivider.background as ColorDrawable).color
                }
                else -> {
                    Color.BLACK
                }
            }

            var x = left + radius /1.5f
            var y = top + radius /1.5f
            // The paint is recoloured before each circle, so the order outer → white → inner
            // produces the rings, and the paint ends up in the marker colour.
            paint.color = color
            canvas.drawCircle(x, y, radius, paint)
            paint.color = Color.WHITE
            canvas.drawCircle(x, y, middleRadius, paint)
            paint.color = color
            canvas.drawCircle(x, y, smallRadius, paint)
        }

        /**
         * Builds a new 9-entry list on each call. Index 0 is the "no colour" thumbnail, which the
         * logo callback treats as hiding the overlay, so real logos are indices 1–8.
         */
        fun getLogos(): ArrayList<Int> {
            val logos = arrayListOf<Int>()
            logos.add(R.drawable.no_color_min)
            logos.add(R.drawable.fb_min)
            logos.add(R.drawable.whatsapp_min1)
            logos.add(R.drawable.linkedin_min)
            logos.add(R.drawable.insta_min)
            logos.add(R.drawable.pint_min)
            logos.add(R.drawable.snapchat_min)
            logos.add(R.drawable.twitter_min1)
            logos.add(R.drawable.youtube_min1)
            return logos
        }
    }
}
