/*
 * Runs a back-camera screen that captures one photo, crops it in place, shows it for review, then
 * compresses the accepted photo and returns its path as the "result" extra. initViews waits for
 * the camera provider and binds preview, capture and analysis use cases to this activity's
 * lifecycle. Tapping take saves a JPEG on cameraExecutor, crops it there, and switches to review
 * mode on the UI thread. takeCan goes back to the preview, while takeOk hands photoUri to Luban
 * and finishes. photoUri is the state that carries the saved photo from capture to confirmation,
 * and camera stays null until binding succeeds.
 */
package com.garroto.cash.rupiah.pinjaman.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import app.permission.dialog.BaseActivity
import com.google.common.util.concurrent.ListenableFuture
import com.garroto.cash.rupiah.kilat.R
import com.garroto.cash.rupiah.pinjaman.databinding.ActivityCameraBinding
import app.network.api.DefaultCallback
import app.network.ApiClient
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraActivity : BaseActivity<ActivityCameraBinding>() {

    override fun createBinding(): ViewBinding {
        return ActivityCameraBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in bindCameraUseCases, and the capture callbacks run on it; onDestroy casts it to
     * ExecutorService, which Executors.newSingleThreadExecutor returns.
     */
    lateinit var cameraExecutor: Executor
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Null until bindToLifecycle succeeds, so the safe calls make the torch buttons do nothing
     * before then; it is cleared again in onDestroy.
     */
    var camera: Camera? = null
    /**
     * Tapping take before binding has run would throw UninitializedPropertyAccessException here.
     */
    lateinit var imageCapture: ImageCapture

    /**
     * Path of the last saved and cropped photo: empty until the first capture, written on
     * cameraExecutor in onImageSaved, and read by takeOk as Luban's input.
     */
    var photoUri: String = ""
    val TAG = "CameraXBasic"
    /**
     * Millisecond precision, so two captures within the same second still get distinct file names.
     */
    val DATE_FORMAT = "yyyyMMddHHmmssSSS"
    val PHOTO_EXTENSION = ".jpg"


    override fun initData() {
        binding.take.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        binding.flOn.setOnClickListener(this)
        binding.flOff.setOnClickListener(this)
        binding.takeOk.setOnClickListener(this)
        binding.takeCan.setOnClickListener(this)
    }

    override fun initViews() {

        // Posting to the view finder queues camera setup on the main thread instead of running it
        // inside initViews.
        binding.viewFinder.post(Runnable {
            try {
                cameraProviderFuture = ProcessCameraProvider.getInstance(this)
                // The listener runs on the main executor once the future completes, so get()
                // returns without blocking.
                cameraProviderFuture.addListener(Runnable {

                    val cameraProvider = cameraProviderFuture.get()
                    bindCameraUseCases(cameraProvider)
                }, ContextCompat.getMainExecutor(this))
            } catch (ignored: java.lang.Exception) {

            }

        });

        ApiClient.logMembership(this, "camera", 0, DefaultCallback())
    }

    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {

        try {
            // One single-thread executor is created per binding; initViews binds once.
            cameraExecutor = Executors.newSingleThreadExecutor()
            val cameraSelector =
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            val previewUseCase = Preview.Builder().build()
            // Target rotation is fixed at ROTATION_90 rather than following the display, which
            // sets the orientation of every saved image.
            imageCapture = ImageCapture.Builder().setTargetRotation(Surface.ROTATION_90).build()
            val analysisUseCase = ImageAnalysis.Builder().build()

            // Clearing earlier bindings keeps bindToLifecycle from rejecting use cases that are
            // already bound; the lifecycle owner then starts and stops the camera with this
            // activity.
            cameraProviderFuture.get().unbindAll()
            camera = cameraProvider.bindToLifecycle(
                this@CameraActivity,
                cameraSelector,
                previewUseCase,
                imageCapture,
                analysisUseCase
            )
            // Preview frames only reach the view finder once its surface provider is attached,
            // which here happens after binding.
            previewUseCase.setSurfaceProvider(binding.viewFinder.surfaceProvider);
        } catch (e: Exception) {
            Log.e(TAG, "Use case binding failed", e)
        }

        // This runs even when binding failed, so the screen always starts in preview mode.
        setCaptureMode(false)
    }

    /**
     * Whether or not to show capture mode buttons
     */
    fun setCaptureMode(capture: Boolean) {


        if (capture) { //拍照模式
            //隐藏相机预览
            binding.image.visibility = VISIBLE
            binding.take.visibility = INVISIBLE
            binding.viewFinder.visibility = GONE

            binding.takeCan.visibility = VISIBLE
            binding.takeOk.visibility = VISIBLE
        } else {
            // Preview mode reverses the review branch: the captured image and the confirm and
            // cancel buttons are hidden, and take and the view finder are shown again.
            binding.take.visibility = VISIBLE
            binding.takeCan.visibility = GONE
            binding.takeOk.visibility = GONE
            binding.viewFinder.visibility = VISIBLE
            binding.image.visibility = GONE
        }
    }

    /**
     * Views are matched by identity against the binding, after the base class handles the click.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.back -> {
                onBackPressed()
            }

            binding.flOn -> {
                // The calls are skipped when the torch is already in the requested state.
                if (camera?.getCameraInfo()?.getTorchState()?.getValue() != TorchState.ON) {
                    camera?.getCameraControl()?.enableTorch(true);
                }
            }
            binding.flOff -> {
                // Mirrors flOn: the torch is switched off only if it is not already off.
                if (camera?.getCameraInfo()?.getTorchState()?.getValue() != TorchState.OFF) {
                    camera?.getCameraControl()?.enableTorch(false);
                }
            }
            binding.take -> {
                //执行拍照操作
                //拍照不可点击
                binding.take.isEnabled = false
                // takeOk disables itself when tapped, so it is re-enabled here to allow the next
                // photo to be confirmed.
                binding.takeOk.isEnabled = true

                showLoading()
                // The first external media directory with an app-name subfolder, or null when the
                // device reports none.
                val outputDirectory =
                    getExternalMediaDirs().firstOrNull()?.let { mFile ->
                        File(mFile, applicationContext.resources.getString(R.string.app_name)).apply {
                            mkdirs()
                        }
                    }

                // Falls back to the internal filesDir when there is no external directory or
                // mkdirs did not create it.
                val mediaDir =
                    if (outputDirectory != null && outputDirectory.exists()) outputDirectory else applicationContext.filesDir

                val photoFile = File(
                    mediaDir, SimpleDateFormat(DATE_FORMAT, Locale.US).format(System.currentTimeMillis()) + PHOTO_EXTENSION
                )

                val options = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                imageCapture.takePicture(
                    options, cameraExecutor,
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            // savedUri can be null for file output, so the file's own Uri is used,
                            // and getPath then yields its absolute path.
                            val savedUri = outputFileResults.savedUri ?: Uri.fromFile(photoFile)

                            Log.d(TAG, "Photo capture succeeded: $savedUri")

                            photoUri = savedUri.getPath().toString()
                            val location = IntArray(2)
                            binding.image.getLocationInWindow(location)

                            try {
                                val measuredWidth = binding.image.measuredWidth
                                val measuredHeight = binding.image.measuredHeight
                                // Rect takes left, top, right and bottom, so the measured width
                                // and height act as the right and bottom edges. For example,
                                // location (0, 200) with size 1080x1500 gives a 1080x1300 area,
                                // and a zero size gives an empty rect, which leaves the photo
                                // uncropped.
                                val mRect = Rect(location[0], location[1], measuredWidth, measuredHeight)
                                // src and dst are the same path, so the saved file is overwritten
                                // in place; this runs on cameraExecutor, off the main thread.
                                cropImage(this@CameraActivity, photoUri, photoUri, mRect, false);
                            } catch (e: java.lang.Exception) {
                                // A failed crop is only logged, and the uncropped photo is still
                                // shown.
                                e.printStackTrace()
                            }

                            // The callback runs on cameraExecutor, while views may only change on
                            // the main thread.
                            runOnUiThread(Runnable {
                                hideLoading()
                                Glide.with(this@CameraActivity).load(photoUri).into(binding.image)
                                setCaptureMode(true)
                            });
                        }

                        override fun onError(exception: ImageCaptureException) {
                            exception.printStackTrace()
                            // Runs on cameraExecutor, so the view changes are posted to the main thread.
                            runOnUiThread { hideLoading(); binding.take.isEnabled = true }
                        }
                    }
                )
            }
            binding.takeCan -> {
                // The photo file stays on disk; only the UI returns to preview, and take is
                // re-enabled.
                binding.take.isEnabled = true
                setCaptureMode(false)
            }
            binding.takeOk -> {
                // Disabled so a second tap cannot start a second compression.
                binding.takeOk.isEnabled = false;
                binding.take.isEnabled = true
                setCaptureMode(false)
                // getExternalFilesDir can return null when external storage is unavailable, which
                // selects the internal files directory below.
                val filesDir = getExternalFilesDir(null)
                var path = ""
                if (path.equals("")) { //为空采用全局默认的值
                    if (null == filesDir) {
                        path = getFilesDir().getAbsolutePath().toString() + "/pinjamankilat"
                    } else {
                        path = filesDir.getAbsolutePath() + "/pinjamankilat"
                    }
                    val file = File(path)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                }
                // Second precision, so two confirmations within the same second produce the same
                // name.
                val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                //照片命名
                val cropFileName = "$path/IMG_" + sdf.format(Date()) + ".jpg"
                val f = File(cropFileName)
                //如果该文件夹不存在，则创建它
                if (!f.exists()) {
                    // This creates a directory named like a .jpg file, and that directory becomes
                    // Luban's target directory.
                    f.mkdir()
                }
                var mNewUri: String = f.getAbsolutePath()
                // ignoreBy(500) leaves files at or below 500 KB uncompressed, and NonGifFilter
                // skips GIF paths.
                Luban.with(this)
                    .load(photoUri)
                    .ignoreBy(500)
                    .setTargetDir(mNewUri) //设置压缩后文件存储位置
                    .filter(NonGifFilter()) //压缩格式
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(file: File?) {
                            // The compressed file's absolute path becomes the "result" extra sent
                            // back with RESULT_OK.
                            mNewUri = file!!.getAbsolutePath()
                            val intent = Intent()
                            intent.putExtra("result", mNewUri)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }

                        override fun onError(e: Throwable?) {
                            // No compressed file: the screen closes without a result.
                            finish()
                        }
                    }).launch()


            }
        }
    }

    /**
     * 功能描述:根据文件后缀进行自定义过滤,这里过滤掉gif格式的其它格式都进行压缩
     */
    class NonGifFilter : CompressionPredicate {
        override fun apply(path: String?): Boolean {
            // Compress unless the path is null, empty or ends in .gif in any case: "a.JPG" gives
            // true, while "b.Gif" and null give false.
            return !(TextUtils.isEmpty(path) || path!!.lowercase().endsWith(".gif"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        camera = null
        // The guard is needed because the executor is only assigned once bindCameraUseCases has
        // run.
        if (::cameraExecutor.isInitialized) (cameraExecutor as ExecutorService).shutdown()
    }

    override fun initListeners() {

    }

    /**
     * Crops the photo at src to rect (clamped to the image) and writes it to dst as JPEG; an empty
     * or outside rect leaves the file as it is. filter is passed to Bitmap.createBitmap.
     */
    private fun cropImage(context: Context, src: String, dst: String, rect: Rect, filter: Boolean) {
        // decodeFile returns null for an unreadable or non-image file, and then nothing is
        // cropped.
        val bitmap = BitmapFactory.decodeFile(src) ?: return
        // A copy is used because intersect mutates its receiver, which leaves the caller's rect
        // unchanged.
        val area = Rect(rect)
        // intersect clamps the area to the bitmap: (0, 200, 1080, 1500) on a 1000x1000 bitmap
        // becomes (0, 200, 1000, 1000), and a rect wholly outside the bitmap returns false.
        if (area.isEmpty || !area.intersect(0, 0, bitmap.width, bitmap.height)) {
            return
        }
        val cropped = Bitmap.createBitmap(bitmap, area.left, area.top, area.width(), area.height(), null, filter)
        // Quality 100 JPEG, with the output stream closed by use even if compress throws.
        File(dst).outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
