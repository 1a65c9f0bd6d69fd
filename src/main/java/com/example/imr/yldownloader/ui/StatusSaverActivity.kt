/*
 * Shows one app's status photos and videos in two tabs, after making sure the status folder can be
 * reached. onCreate loads the banner, binds views and listeners, then calls checkPermission. Below
 * Android Q the pager is built at once. From Q on, getStatusFromAboveVersions probes the folder,
 * and if that fails getPermissionForStatus opens the system folder picker. onActivityResult then
 * keeps the grant and builds the pager, or closes the screen. The "whatsapp" extra, kept in which,
 * picks between the two folder paths and is passed on to the fragments and the downloaded-status
 * screen.
 */
package com.example.imr.yldownloader.ui

import android.view.View
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.widget.ImageView
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.imr.yldownloader.ads.AdManager
import com.example.imr.yldownloader.ads.FirebaseEventLogger
import com.google.android.material.tabs.TabLayout
import app.res.DrawableRes
import app.res.IdRes
import app.res.LayoutRes
import app.res.StringRes
import app.status.StatusFragment
import app.status.StatusVideoFragment
import java.io.File

class StatusSaverActivity : BaseActivity() {
    /**
     * Downloads/<app name>/WhatsAppStatus, created in initializeFields if it is missing.
     */
    private var rootDirectoryWhatsappShow: File? = null
    private lateinit var ivBack: ImageView
    lateinit var ivDownload: ImageView
    private var layoutTabs: TabLayout? = null
    private lateinit var viewPager: ViewPager
    lateinit var admob: AdManager
    /**
     * Only "whatsapp" and "Business" select a folder; a missing extra becomes the text "null".
     */
    var which: String? = null
    private lateinit var firebaseEvents: FirebaseEventLogger

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_status_saver)
        firebaseEvents = FirebaseEventLogger(this)
        firebaseEvents.saveEventsAnalytics("StatusSaverActivity", "StatusSaverActivity_onCreate")
        loadCollapsible()
        initializeFields()
        clickListeners()
        // Runs last because it reads which and may build the pager on views that initializeFields
        // looks up.
        checkPermission()
    }

    private fun initializeFields() {
        ivBack = findViewById(IdRes.ivBack)
        ivDownload = findViewById(IdRes.ivDownloadedStatus)
        layoutTabs = findViewById(IdRes.layoutTabs)
        viewPager = findViewById(IdRes.viewpager)
        if (sharedPreferencesClass.localeLanguageCode.equals("ar")) {
            ivBack.rotation = 180f
        }


        which = intent.getStringExtra("whatsapp").toString()
        rootDirectoryWhatsappShow =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + resources.getString(StringRes.appname) + "/" + "WhatsAppStatus").absolutePath)
        if (!rootDirectoryWhatsappShow!!.exists()) {
            rootDirectoryWhatsappShow?.mkdirs()
        }


    }

    private fun clickListeners() {
        ivBack.setOnClickListener(StatusSaverClickListener(this, 1))
        ivDownload.setOnClickListener(StatusSaverClickListener(this, 0))
    }

    fun openDownloadedStatus(view: View) {
        firebaseEvents.saveEventsAnalytics(
            "StatusSaverActivity",
            "StatusSaverActivity_ivDownload"
        )
        val intent = Intent(this, DownloadedStatusActivity::class.java)
        intent.putExtra("whatsapp", which)
        startActivity(intent)
    }

    private fun checkPermission() {
        // From Q on, the status folder must be reachable through the storage access framework
        // before the fragments are set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) checkStatusPermission()
        else {
            setupViewPager()
        }
    }

    private fun checkStatusPermission() {
        val pathUri = getStatusFromAboveVersions()
        // Null means the folder is missing or lacks read and write access; an empty listing is not
        // null and goes straight to the pager.
        if (pathUri == null) {
            getPermissionForStatus()
        } else {
            setupViewPager()
        }
    }

    private fun getPermissionForStatus() {
        // Stays empty when which is neither value, so on Q and later the start URI ends in %3A
        // with no path after it.
        var targetPath = ""
        if (which == "whatsapp") {
            targetPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"

        } else if (which == "Business") {
            targetPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"
        }
        val intent: Intent
        val storageManager = getSystemService(Context.STORAGE_SERVICE) as StorageManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val volume = storageManager.primaryStorageVolume
            intent = volume.createOpenDocumentTreeIntent()
            // Turn the volume's root URI into the document URI of the status folder
            var scheme = intent.getParcelableExtra<Parcelable>(DocumentsContract.EXTRA_INITIAL_URI)
                .toString()
            // For an initial URI ending in /root/primary this gives
            // /document/primary%3AAndroid%2Fmedia%2F..., the document ID of the status folder on
            // that volume.
            scheme = scheme.replace("/root/", "/document/")
            scheme += "%3A$targetPath"
            targetPath = scheme
        } else {
            intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        }
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(targetPath))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The persistable flag lets onActivityResult keep the grant across restarts.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        // onActivityResult checks neither this request code nor the result code; any returned data
        // URI is taken as the picked folder.
        startActivityForResult(intent, 111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no data, which closes the screen.
        if (data != null && data.data != null) {
            val treeUri = data.data
            // The grant is kept for later launches; the pager is built whichever folder was
            // chosen.
            contentResolver.takePersistableUriPermission(
                treeUri!!,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            setupViewPager()
        } else {
            finish()
        }
    }

    private fun setupViewPager() {
        val adapter = StatusPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapter.addFragment(
            StatusFragment("" + intent.getStringExtra("whatsapp").toString()),
            getString(StringRes.photo)
        )
        adapter.addFragment(
            StatusVideoFragment("" + intent.getStringExtra("whatsapp").toString()),
            getString(StringRes.video)
        )
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1
        // Tabs are rebuilt from the adapter's page titles here, so tabs 0 and 1 exist, and can
        // take icons, only after this call.
        layoutTabs!!.setupWithViewPager(viewPager)
        layoutTabs!!.getTabAt(0)!!.apply {
            setIcon(DrawableRes.ic_photos_status)
        }
        layoutTabs!!.getTabAt(1)!!.apply {
            setIcon(DrawableRes.ic_videos_status)
        }

    }

    // Null unless the status folder exists and can be read and written
    private fun getStatusFromAboveVersions(): Array<DocumentFile>? {
        var statusDir: Array<DocumentFile>? = null
        var defaultUri: Uri? = null
        if (which == "whatsapp") {
            defaultUri =
                Uri.parse("content://com.android.externalstorage.documents/tree/" + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
        } else if (which == "Business") {
            defaultUri =
                Uri.parse("content://com.android.externalstorage.documents/tree/" + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses")
        }
        val uri = DocumentsContract.buildDocumentUriUsingTree(
            defaultUri!!,
            DocumentsContract.getTreeDocumentId(defaultUri)
        )
        val pickedDir = DocumentFile.fromTreeUri(this, uri)!!
        if (pickedDir.exists() && pickedDir.isDirectory
        ) {
            // Files are listed only with both read and write access; otherwise null is returned.
            if (pickedDir.canRead() && pickedDir.canWrite()) {
                statusDir = pickedDir.listFiles()
            }
        }
        return statusDir
    }

    fun loadCollapsible() {
        // Runs before initializeFields, so it looks up its own banner views.
        admob = AdManager(this)
        admob.loadAdaptiveBanner(
            findViewById(IdRes.rlAdmobAdoptive),
            findViewById(IdRes.tvAdArea)
        )
    }

    override fun onBackPressed() {
        firebaseEvents.saveEventsAnalytics("StatusSaverActivity", "StatusSaverActivity_onBackPressed")
        super.onBackPressed()

    }

}
