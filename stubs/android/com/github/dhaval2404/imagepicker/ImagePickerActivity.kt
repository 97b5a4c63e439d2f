// Stand-in for the image picker library's screen (see ImagePicker.kt): asks the gallery for an
// image, then scales and compresses it into the app's DCIM files folder (the library's default save
// folder) and returns that file's Uri.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Asks the gallery once, on first creation; a cancel or empty reply gives RESULT_CANCELED, and an
 * exception while processing gives ImagePicker.RESULT_ERROR with its message. Scaling never
 * enlarges the image, and JPEG quality drops from 100 by 10 per pass while the bytes exceed the
 * size cap.
 */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED)
        } else {
            try {
                setResult(RESULT_OK, Intent().setData(Uri.fromFile(process(uri))))
            } catch (e: Exception) {
                setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message))
            }
        }
        finish()
    }

    private fun process(uri: Uri): File {
        val source = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("No se pudo leer la imagen")
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        val maxBytes = intent.getLongExtra(ImagePicker.EXTRA_MAX_KB, 0) * 1024
        var scale = 1f
        if (maxWidth > 0 && maxHeight > 0) {
            scale = minOf(1f, maxWidth.toFloat() / source.width, maxHeight.toFloat() / source.height)
        }
        val bitmap = Bitmap.createScaledBitmap(
            source, maxOf(1, (source.width * scale).toInt()), maxOf(1, (source.height * scale).toInt()), true
        )
        var quality = 100
        var bytes: ByteArray
        do {
            bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
                .toByteArray()
            quality -= 10
        } while (maxBytes > 0 && bytes.size > maxBytes && quality > 0)
        val file = File(getExternalFilesDir(Environment.DIRECTORY_DCIM) ?: filesDir, "IMG_${System.currentTimeMillis()}.jpg")
        file.writeBytes(bytes)
        return file
    }

    private companion object {
        const val GALLERY = 4281
    }
}
