/*
 * Tests the store profile screen against the app's server. The first test covers loading the store
 * data, filling latitude and longitude from the device once location permission is granted,
 * replacing the store photo through the image picker library, and saving an edit into the session.
 * GalleryProvider and galleryPicture act as the gallery: a content URI gets its display name from
 * a provider query and its bytes from Robolectric's shadow content resolver. The photo check
 * compares the bytes the server serves back with the file the picker produced, then the pixel
 * shown on screen. The second test calls uriToFile directly to check how a display name becomes a
 * cache file name.
 */
package com.telsanix.seller

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.telsanix.seller.content.main.ui.profile_options.content.store.StoreActivity
import com.telsanix.seller.utils.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream
import java.io.File
import java.net.URL

/** The gallery, as another app would name a picked picture (its content is on the resolver). */
class GalleryProvider : ContentProvider() {
    companion object {
        /**
         * Shared by every provider instance and test, so entries stay for the whole run. A URI
         * without an entry gives a null display name.
         */
        val names = mutableMapOf<Uri, String>()
    }

    override fun onCreate() = true
    /**
     * Answers any query with one row holding only DISPLAY_NAME, whatever projection or selection
     * is asked for.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(names[uri])) }
    override fun getType(uri: Uri) = "image/png"
    /**
     * The provider is read-only: insert returns null, and delete and update touch no rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StoreTest : AppTest() {

    private fun galleryPicture(id: String, name: String, bytes: ByteArray): Uri {
        Robolectric.setupContentProvider(GalleryProvider::class.java, "gallery")
        val uri = Uri.parse("content://gallery/images/$id").also { GalleryProvider.names[it] = name }
        // The resolver opens this URI as a new stream over the given bytes each time it is asked.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        return uri
    }

    private fun redPng(): ByteArray {
        // A solid 800x600 red bitmap, compressed losslessly, so any crop or scale of it stays red.
        val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        return java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /**
     * The loose thresholds accept red after decoding or scaling. A null pixel, meaning no bitmap
     * is shown yet, counts as not red.
     */
    private fun isRed(pixel: Int?) = pixel != null && Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60

    @Test
    fun storeFillsLocatesChangesPhotoAndUpdates() {
        logIn()
        val store = launch(StoreActivity::class.java)
        // The form fills only after the store loads, so the test waits for the name first.
        waitUntil { store.binding.tiStoreName.text.toString() == "Colmado La Esquina" }
        assertEquals("Calle 5 #12, Los Prados", store.binding.tiAddress.text.toString())
        assertEquals("Zona Norte", store.binding.tiZone.text.toString())
        assertEquals("18.4861", store.binding.tiLatitude.text.toString())

        // Location without permission: the request is refused.
        store.binding.btnLocation.performClick()
        val request = shadowOf(store).lastRequestedPermission
        // Answers the permission request with a denial for every permission asked.
        store.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitUntil { shownMessage() == "Los permisos de ubicacion son necesarios para actualizar tus datos" }
        closeMessage()

        // With permission and a last known location on the device.
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted, so the second tap does not ask again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.5; longitude = -69.95 })
        store.binding.btnLocation.performClick()
        waitUntil { shownMessage() == "Ubicacion obtenida con exito" }
        // The fields show the location's Double values as they print: 18.5 and -69.95.
        assertEquals("18.5", store.binding.tiLatitude.text.toString())
        assertEquals("-69.95", store.binding.tiLongitude.text.toString())
        closeMessage()

        // Store photo: confirm, the picker, the gallery's picture, the upload.
        store.binding.btnUpdateStoreImage.performClick()
        // Changing the photo first asks for confirmation in a modal; only its btnSend starts the
        // picker.
        topModal(store).requireViewById<View>(R.id.btnSend).performClick()
        val pickerIntent = shadowOf(store).nextStartedActivityForResult.intent
        // The picker is built from the exact intent the store started, so it runs with the store's
        // options.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        val galleryIntent = shadowOf(picker).nextStartedActivityForResult.intent
        // The picker's own gallery request is answered with a content URI that the provider names
        // tienda.png and that serves the red PNG.
        shadowOf(picker).receiveResult(galleryIntent, Activity.RESULT_OK,
            Intent().setData(galleryPicture("7", "tienda.png", redPng())))
        // Handing the picker's result back to the store starts the upload.
        shadowOf(store).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitUntil { shownMessage() == "Imagen actualizada con exito" }
        closeMessage()
        val served = URL(Constants.BASE_URL_IMAGE + preferences.session!!.storeImage).readBytes()
        val sent = File(shadowOf(picker).resultIntent.data!!.path!!).readBytes()
        // The upload is checked at the far end. The image the session now points to, fetched from
        // the image base URL, must match byte for byte the file the picker returned.
        assertArrayEquals(sent, served)
        // The corner pixel of imgStore turns red once the new picture has loaded.
        waitUntil { isRed((store.binding.imgStore.drawable as? BitmapDrawable)?.bitmap?.getPixel(0, 0)) }

        // Update after confirmation: edit-store, and the session's store name follows.
        store.binding.tiStoreName.setText("Colmado El Sol")
        store.binding.btnUpdate.performClick()
        topModal(store).requireViewById<View>(R.id.btnSend).performClick()
        waitUntil { shownMessage() == "Datos de la tienda actualizados" }
        assertEquals("Colmado El Sol", preferences.session!!.storeName)
        // After the update, the session's store name follows the edit and the photo path from the
        // upload stays.
        assertEquals("stores/store-1.jpg", preferences.session!!.storeImage)
    }

    @Test
    fun photoFileNameFromContentUri() {
        val context = RuntimeEnvironment.getApplication()
        // StoreActivity is constructed but never launched; each call passes in the application
        // context.
        val store = StoreActivity()
        val named = store.uriToFile(context, galleryPicture("42", "foto tienda.png", byteArrayOf(1, 2, 3)))!!
        // The copy lands in cacheDir under the display name, spaces included, with the same bytes.
        assertEquals(File(context.cacheDir, "foto tienda.png"), named)
        assertArrayEquals(byteArrayOf(1, 2, 3), named.readBytes())
        // A display name with a slash keeps only its last part.
        assertEquals("b.jpg", store.uriToFile(context, galleryPicture("43", "a/b.jpg", byteArrayOf(4)))!!.name)
        // ".." falls back to "unknown" instead of naming a parent directory.
        assertEquals("unknown", store.uriToFile(context, galleryPicture("44", "..", byteArrayOf(5)))!!.name)
    }
}
