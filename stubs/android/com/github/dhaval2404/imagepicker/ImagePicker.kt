// Stand-in for the image picker library, which no registry here serves. The intent it builds opens
// ImagePickerActivity, which lets the gallery (another app) pick an image, scales the image down to
// maxResultSize and compresses it to at most compress KB before returning its Uri.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

object ImagePicker {
    const val RESULT_ERROR = 64
    internal const val EXTRA_ERROR = "extra.error"
    internal const val EXTRA_MAX_WIDTH = "extra.max_width"
    internal const val EXTRA_MAX_HEIGHT = "extra.max_height"
    internal const val EXTRA_MAX_KB = "extra.max_kb"

    @JvmStatic
    fun with(activity: Activity) = Builder(activity)

    @JvmStatic
    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

    class Builder(private val activity: Activity) {
        private var maxWidth = 0
        private var maxHeight = 0
        private var maxKb = 0L

        fun compress(maxSize: Int): Builder = apply { maxKb = maxSize.toLong() }

        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        fun galleryOnly(): Builder = this

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(activity, ImagePickerActivity::class.java)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
                    .putExtra(EXTRA_MAX_KB, maxKb)
            )
        }
    }
}
