/*
 * Shows a seller's store for viewing and editing. After its observers are attached,
 * viewModelListeners asks the view model for the store, fills the text fields with the result and
 * loads the store image with Glide. The update button and the image button both open the same
 * confirmation dialog. The isEditStoreImage flag, set just before the dialog opens, tells the
 * single accept handler whether to open the gallery picker or send the form fields. A picked image
 * is copied from its URI into the cache directory, and that file goes to the view model. The
 * location button requests location permissions and writes the last known coordinates into the
 * latitude and longitude fields. The GoogleApiClient is connected in onStart and disconnected in
 * onStop.
 */
package com.telsanix.seller.content.main.ui.profile_options.content.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.telsanix.seller.R
import com.telsanix.seller.base.ViewBindingActivity
import com.telsanix.seller.databinding.ActivityStoreBinding
import com.telsanix.seller.models.AlertType
import com.telsanix.seller.utils.Constants
import com.telsanix.seller.utils.hideKeyboard
import com.telsanix.seller.utils.onBackPress
import java.io.File
import java.io.InputStream

/**
 * Implements the GoogleApiClient callback interfaces so that the activity itself can be passed to
 * the builder in viewListeners.
 */
class StoreActivity : ViewBindingActivity<ActivityStoreBinding, StoreVM>(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    // RESULT_OK is expected to carry the picked image URI; if the intent or its
                    // data is missing, the !! throws.
                    val fileUri = data?.data!!
                    // A copy that failed is not uploaded.
                    uriToFile(this,fileUri)?.let { viewModel.updateStoreImage(it) }
                        ?: Toast.makeText(this, "No se pudo leer la imagen", Toast.LENGTH_SHORT).show()
                }

                // ImagePicker.getError reads the picker's error message out of the result intent.
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }

                else -> {

                }
            }
        }

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Built in viewListeners and connected in onStart; using it before viewListeners has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var googleApiClient: GoogleApiClient

    companion object {
        /**
         * Request code passed to ActivityCompat.requestPermissions in obtenerUbicacion.
         */
        private const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    }

    /**
     * Whichever button was pressed last decides what the one shared accept handler does: true
     * opens the picker, false sends the form.
     */
    var isEditStoreImage = false


    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityStoreBinding {
        return ActivityStoreBinding.inflate(layoutInflater)
    }

    override fun viewListeners() {

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        googleApiClient =
            GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build()

        // The callback ignores the returned map and checks the permissions again itself. Fine
        // location is checked first and coarse second; if neither is granted, an error message is
        // shown.
        val locationPermissionRequest =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->

                // Verifica si los permisos fueron otorgados
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    // The progress dialog stays up until either the success listener or the
                    // failure listener below hides it.
                    progressDialog.show(true)
                    // Obtener ubicación si los permisos fueron otorgados
                    val locationResult = LocationServices.getFusedLocationProviderClient(this).lastLocation

                    locationResult.addOnSuccessListener { location ->
                        progressDialog.show(false)
                        // lastLocation completes with null when the device has no recent fix, so
                        // success can still mean no coordinates.
                        if (location != null) {
                            val latitude = location.latitude
                            val longitude = location.longitude

                            binding.tiLatitude.setText(latitude.toString())
                            binding.tiLongitude.setText(longitude.toString())

                            messageDialog.setAlertType(AlertType.SUCCESS)
                            messageDialog.setMessage("Ubicacion obtenida con exito")
                            messageDialog.show(true)

                        } else {
                            messageDialog.setAlertType(AlertType.ERROR)
                            messageDialog.setMessage("No se pudo obtener la ubicacion")
                            messageDialog.show(true)
                        }
                    }
                    locationResult.addOnFailureListener {
                        progressDialog.show(false)
                        messageDialog.setAlertType(AlertType.ERROR)
                        messageDialog.setMessage("No se pudo obtener la ubicacion")
                        messageDialog.show(true)
                    }
                } else if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // This call is synchronous through googleApiClient and gives null when the
                    // client is not connected or no fix exists; in that case no message is shown.
                    val lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)
                    if (lastLocation != null) {
                        binding.tiLatitude.setText(lastLocation.latitude.toString())
                        binding.tiLongitude.setText(lastLocation.longitude.toString())
                        messageDialog.setAlertType(AlertType.SUCCESS)
                        messageDialog.setMessage("Ubicacion obtenida con exito")
                        messageDialog.show(true)
                    }
                } else {
                    messageDialog.setAlertType(AlertType.ERROR)
                    messageDialog.setMessage("Los permisos de ubicacion son necesarios para actualizar tus datos")
                    messageDialog.show(true)
                }
            }

        binding.btnBack.setOnClickListener {
            onBackPress()
        }

        // Only sets the flag and asks for confirmation; the picker opens from alertDialog's accept
        // handler.
        binding.btnUpdateStoreImage.setOnClickListener {
            hideKeyboard()
            isEditStoreImage = true
            alertDialog.setMessage("¿Seguro que quieres actualizar la foto de tu tienda?")
            alertDialog.show()
        }

        // Both permissions are requested together, so the user can grant only coarse location and
        // the callback's second branch handles that.
        binding.btnLocation.setOnClickListener {
            locationPermissionRequest.launch(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }

        binding.btnUpdate.setOnClickListener {
            hideKeyboard()
            isEditStoreImage = false
            alertDialog.setMessage("¿Seguro que quieres actualizar tus datos?")
            alertDialog.show()
        }

        // One handler serves both buttons, reading isEditStoreImage to choose the action.
        alertDialog.setOnAccept {

            if (isEditStoreImage) {
                // Limits the picked image to about 1024 KB and 540×540 pixels, gallery only.
                // createIntent hands the built intent to the callback, which launches it through
                // startForProfileImageResult.
                ImagePicker.with(this).compress(1024).maxResultSize(540, 540).galleryOnly().createIntent {
                    startForProfileImageResult.launch(it)
                }
            } else {
                // The fields are sent as raw text, including the coordinates, so any checking of
                // their contents happens beyond this screen.
                viewModel.updateStore(
                    binding.tiStoreName.text.toString(),
                    binding.tiAddress.text.toString(),
                    binding.tiReference.text.toString(),
                    binding.tiLatitude.text.toString(),
                    binding.tiLongitude.text.toString()
                )
            }
        }
    }

    /**
     * Reads the last location through googleApiClient and shows it only in a toast. When fine
     * permission is missing, it requests it and returns without reading the location.
     */
    private fun obtenerUbicacion() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Solicitar los permisos si no están concedidos
            ActivityCompat.requestPermissions(
                this,
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
            return
        }

        val lastLocation: Location? = LocationServices.FusedLocationApi.getLastLocation(googleApiClient)

        if (lastLocation != null) {
            val latitud = lastLocation.latitude
            val longitud = lastLocation.longitude

            Toast.makeText(this, "Latitud: $latitud, Longitud: $longitud", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "No se pudo obtener la ubicación actual", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registers the observers before calling getStore at the end, so the store result has a
     * receiver when it arrives.
     */
    override fun viewModelListeners(viewModel: StoreVM) {

        viewModel.onShowProgress.observe(this) { show ->
            progressDialog.show(show)
        }

        // Coordinates are written back exactly as received. The image URL is BASE_URL_IMAGE
        // followed by storeImage, and ic_store is shown while loading or if loading fails.
        viewModel.onGetStoreSuccess.observe(this) {
            binding.tiAddress.setText(it.address)
            binding.tiStoreName.setText(it.name)
            binding.tiLatitude.setText(it.latitude)
            binding.tiLongitude.setText(it.longitude)
            binding.tiReference.setText(it.reference)
            binding.tiZone.setText(it.zone)

            Glide.with(this)
                .load(Constants.BASE_URL_IMAGE + it.storeImage)
                .error(R.drawable.ic_store)
                .placeholder(R.drawable.ic_store)
                .centerCrop()
                .into(binding.imgStore)
        }

        viewModel.onUpdateStoreSuccess.observe(this) { message ->
            messageDialog.setAlertType(AlertType.SUCCESS)
            messageDialog.setMessage(message)
            messageDialog.show(true)

            // LiveData observers run on the main thread, so myLooper is non-null here. The 1500 ms
            // delay leaves the success message visible for 1.5 seconds before leaving the screen.
            Handler(Looper.myLooper()!!).postDelayed({
                onBackPress()
            },1500L)
        }

        viewModel.onErrorMessage.observe(this) { message ->
            messageDialog.setAlertType(AlertType.ERROR)
            messageDialog.setMessage(message)
            messageDialog.show(true)
        }

        // The value received is the new image path, joined to BASE_URL_IMAGE the same way as in
        // onGetStoreSuccess.
        viewModel.onUpdateStoreImageSuccess.observe(this){
            messageDialog.setAlertType(AlertType.SUCCESS)
            messageDialog.setMessage("Imagen actualizada con exito")
            messageDialog.show(true)

            Glide.with(this)
                .load(Constants.BASE_URL_IMAGE + it)
                .centerCrop()
                .into(binding.imgStore)
        }

        // Called after every observer above is attached.
        viewModel.getStore()

    }


    /**
     * Copies the URI's content into cacheDir under the name from getFileName, so picking
     * "tienda.jpg" twice overwrites cacheDir/tienda.jpg. Any exception while opening or writing
     * drops the partial file.
     */
    fun uriToFile(context: Context, uri: Uri): File? {
        var file: File? = null
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val fileName = getFileName(context, uri)
            // getFileName returns only a last path segment, so the file always lands directly in
            // cacheDir.
            file = File(context.cacheDir, fileName)
            writeInputStreamToFile(inputStream, file)
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed copy is deleted, and null tells the caller.
            file?.delete()
            file = null
        }
        return file
    }

    /**
     * Suppresses lint's warning that getColumnIndex can return -1.
     */
    @SuppressLint("Range")
    private fun getFileName(context: Context, uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        if (result == null) {
            result = uri.path
            // cut is -1 when the path is null or has no '/', and then the path is kept whole.
            val cut = result?.lastIndexOf('/') ?: -1
            if (cut != -1) {
                result = result?.substring(cut + 1)
            }
        }
        val name = result?.let { File(it).name }
        return if (name.isNullOrEmpty() || name == "." || name == "..") "unknown" else name
    }

    /**
     * Copies in 1024-byte chunks. use closes both streams even when a write throws. With a null
     * stream, nothing is opened or written.
     */
    private fun writeInputStreamToFile(inputStream: InputStream?, file: File) {
        inputStream?.use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(1024)
                var byteCount: Int
                // The also block stores each read count before the comparison; read returns -1 at
                // the end of the stream, which stops the loop.
                while (input.read(buffer).also { byteCount = it } > 0) {
                    output.write(buffer, 0, byteCount)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with disconnect in onStop, so the client is connected only while the activity is
        // started, which the coarse-location branch relies on.
        googleApiClient.connect()
    }

    override fun onStop() {
        super.onStop()
        googleApiClient.disconnect()
    }

    /**
     * Nothing waits for this callback; location is read synchronously with getLastLocation when
     * the user asks.
     */
    override fun onConnected(connectionHint: Bundle?) {

    }

    override fun onConnectionSuspended(cause: Int) {

    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {

    }
}
