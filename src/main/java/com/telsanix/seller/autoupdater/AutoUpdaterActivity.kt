/*
 * Shows the latest app version, then downloads and installs its APK. On start the activity asks
 * the view model for version data. The observer for that data stores the model and fills in the
 * name, size and HTML notes. The Download button asks the view model for the file, and the
 * response body arrives through onDownloadFile. downloadFile streams the body on the IO dispatcher
 * into the app's external Downloads folder, shows progress on the main thread, and reveals Install
 * when it finishes. Install passes the saved file to the system package installer. updateFile
 * gives download and install the same path, which is built from the stored version.
 */
package com.telsanix.seller.autoupdater

import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.databinding.ActivityAutoUpdaterBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.models.AppVersionModel
import com.telsanix.seller.utils.onBackPress
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class AutoUpdaterActivity : ViewBindingActivity<ActivityAutoUpdaterBinding, AutoUpdaterVM>() {

    /**
     * Set only by the onGetAppVersion observer. updateFile builds the file name from its version,
     * so downloading needs it set first.
     */
    private lateinit var appVersion: AppVersionModel

    override fun inflateLayout(layoutInflater: LayoutInflater) =
        ActivityAutoUpdaterBinding.inflate(layoutInflater)

    override fun viewListeners() {
        binding.btnDownload.setOnClickListener {
            // Nothing to download until the version request has answered.
            if (!::appVersion.isInitialized) return@setOnClickListener
            // Clears the bar left by any earlier attempt; the file body then comes back through
            // onDownloadFile.
            binding.pbDownload.progress = 0
            viewModel.downloadApk(appVersion.id)
        }
        binding.btnInstall.setOnClickListener {
            installApk()
        }
        binding.btnBack.setOnClickListener {
            onBackPress()
        }
    }

    override fun viewModelListeners(viewModel: AutoUpdaterVM) {
        viewModel.onMessage.observe(this) {
            messageDialog.alertType = AlertType.ERROR
            messageDialog.message = it ?: ""
            messageDialog.show(true)
        }
        viewModel.onChangeProgress.observe(this) {
            Log.d("Progress", "Progress: $it")
            runOnUiThread {
                binding.pbDownload.progress = it.toInt()
            }
        }
        viewModel.onShowProgress.observe(this) {
            progressDialog.show(it == true)
        }
        viewModel.onDownloadFile.observe(this) {
            downloadFile(it)
        }
        viewModel.onGetAppVersion.observe(this) { appVersionModel ->
            appVersion = appVersionModel

            binding.txtVersionName.text = "TelsaNix V ${appVersionModel.version}"
            binding.txtVersionSize.text = "${appVersionModel.size} mb"
            binding.wvNotes.loadData(appVersionModel.notes,"text/html", "UTF-8")
        }
        // Requested after every observer is registered, so the answer reaches onGetAppVersion.
        viewModel.getAppVersion("0")
    }

    private fun downloadFile(responseBody: ResponseBody) {
        lifecycleScope.launch(Dispatchers.IO) {
            val file = updateFile() ?: return@launch

            val buffer = ByteArray(4096)
            var bytesRead: Int
            var totalBytesRead: Long = 0

            val contentLength = responseBody.contentLength()
            // Converts bytes to mebibytes: 5,242,880 bytes gives 5.00.
            val totalSizeMB = contentLength / (1024.0 * 1024.0)

            withContext(Dispatchers.Main) {
                binding.txtVersionSize.text = String.format("%.2f MB", totalSizeMB)
                binding.txtProgress.visibility = View.VISIBLE
                binding.btnDownload.visibility = View.GONE
            }

            // Opened before the try so the finally block can close it on every exit, after success
            // or error, together with the response body.
            val fos = FileOutputStream(file)
            var previousProgress = 0f // Variable para almacenar el progreso anterior
            try {
                val inputStream = responseBody.byteStream()

                // Each pass reads up to 4096 bytes; read returns -1 at the end of the stream,
                // which ends the loop.
                while (true) {
                    bytesRead = inputStream.read(buffer)
                    if (bytesRead == -1) break

                    fos.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead

                    // Gives the percent of the whole: 2,097,152 of 4,194,304 bytes gives 50.0.
                    val progress = (totalBytesRead * 100f) / contentLength
                    val downloadedSizeMB = totalBytesRead / (1024.0 * 1024.0)

                    // Only refresh the UI once progress has advanced by at least one percent
                    if (progress - previousProgress >= 1f || progress >= 100f) {
                        // The loop runs on the IO dispatcher, so view changes switch to the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            binding.pbDownload.progress = progress.roundToInt()
                            binding.txtProgress.text =
                                String.format("Descargado: %.2f MB / %.2f MB", downloadedSizeMB, totalSizeMB)
                            if (progress >= 100) {
                                binding.btnInstall.visibility = View.VISIBLE
                            }
                        }
                        // Updated only when the UI is refreshed, so the one-percent step is
                        // measured from the last value shown.
                        previousProgress = progress
                    }
                }
                // Also when the length is unknown (-1) and progress never reaches 100.
                withContext(Dispatchers.Main) { binding.btnInstall.visibility = View.VISIBLE }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed download leaves no partial file, and Download shows again with the error.
                file.delete()
                withContext(Dispatchers.Main) {
                    binding.btnDownload.visibility = View.VISIBLE
                    messageDialog.alertType = AlertType.ERROR
                    messageDialog.message = e.message ?: ""
                    messageDialog.show(true)
                }
            } finally {
                fos.close()
                responseBody.close()
            }
        }
    }

    private fun updateFile(): File? {
        val dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(dir, "telsanix_update_${appVersion.version}.apk")
        val basePath = (dir ?: File("")).canonicalPath
        // Resolves the path and accepts it only if it lies inside the Downloads folder. A version
        // such as "../x" would resolve outside it, so the method returns null. downloadFile then
        // stops without writing, and installApk shows its missing-file toast.
        return if (file.canonicalPath.startsWith(basePath + File.separator)) file else null
    }

    private fun installApk() {
        val file = updateFile()

        // Checks that the file exists because Install can be pressed only after a download, and a
        // failed download deletes the file.
        if (file != null && file.exists()) {
            // Since Android 7 a file URI may not leave the app: the installer gets a content URI
            // from the FileProvider, with leave to read it.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            startActivity(intent)
        } else {
            Toast.makeText(this, "El archivo APK no existe", Toast.LENGTH_SHORT).show()
        }
    }
}
