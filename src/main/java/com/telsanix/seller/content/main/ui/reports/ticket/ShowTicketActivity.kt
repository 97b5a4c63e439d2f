/*
 * Loads the address from the intent's "url" extra into the layout's web view, after inflating the
 * binding and setting it as content so the web view exists.
 */
package com.telsanix.seller.content.main.ui.reports.ticket

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.telsanix.seller.databinding.ActivityShowTicketBinding

class ShowTicketActivity : AppCompatActivity() {

    private var binding: ActivityShowTicketBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowTicketBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        val url = intent.getStringExtra("url") ?: ""
        binding?.wvViewer?.loadUrl(url)
    }

}
