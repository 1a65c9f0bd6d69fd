/*
 * Shows image statuses for the app named by whatsApp in a two-column staggered grid. onCreateView
 * binds the views and calls getStatus. On Android Q and later, getStatus lists a fixed
 * storage-access tree through DocumentFile; below Q, it lists a folder under external storage with
 * java.io.File. When the tree can't be read, getPermissionForStatus opens the folder picker, and
 * onActivityResult takes a persistable grant and lists the tree again. Both paths keep only .png
 * and .jpg entries, fill fileArrayList or uriArrayList, and hand both lists to the adapter, while
 * the no-data label appears when nothing is found.
 */
package app.status

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.res.IdRes
import app.res.LayoutRes
import com.example.imr.yldownloader.adapters.StatusTabAdapter
import java.io.File
import java.util.Locale

/**
 * whatsApp selects the folder: "whatsapp" and "Business" are the two values with a path, and any
 * other value gives an empty path.
 */
class StatusFragment(private var whatsApp: String) : Fragment() {

    // The fragment manager recreates the fragment through this constructor and then hands back
    // the arguments, which keep the app name.
    constructor() : this("")

    private lateinit var tvNoDataFound: TextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Null until the first load that finds an image; each such load builds a new adapter.
     */
    var adapter: StatusTabAdapter? = null
    /**
     * fileArrayList is filled only below Q and uriArrayList only on Q and later, yet the adapter
     * always receives both.
     */
    private val fileArrayList: ArrayList<File>
    private val uriArrayList: ArrayList<Uri>

    init {
        fileArrayList = ArrayList()
        uriArrayList = ArrayList()
        // The name is stored under "whatsapp", the key that onCreateView reads back.
        arguments = Bundle().apply { putString("whatsapp", whatsApp) }
    }

    /**
     * Opens the system folder picker aimed at the status folder; the choice comes back to
     * onActivityResult under request code 111.
     */
    private fun getPermissionForStatus() {
        val targetPath = when (whatsApp) {
            "whatsapp" -> {
                "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
            }
            "Business" -> {
                "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"
            }
            else -> {
                ""
            }
        }

        val storageManager =
            requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
        var intent: Intent
        var stringUri: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
            val uri =
                intent.getParcelableExtra<Parcelable>("android.provider.extra.INITIAL_URI").toString()
            // Turning "/root/" into "/document/" and appending "%3A", an encoded colon, changes a
            // root URI ending in primary into a document URI ending in primary%3A followed by the
            // encoded folder path.
            stringUri = uri.replace("/root/", "/document/")
            stringUri += "%3A$targetPath"
        } else {
            // Below Q the initial URI is only the encoded relative path, with no scheme.
            stringUri = targetPath
            intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        }
        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(stringUri))
        // These flags ask for read and write access to the whole subtree in a form that can be
        // persisted, which onActivityResult relies on.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        // 111 must match the check in onActivityResult.
        startActivityForResult(intent, 111)
    }

    private fun getStatus() {
        // Both lists are cleared first, so entries from an earlier load don't remain in the grid.
        fileArrayList.clear()
        uriArrayList.clear()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Null means the tree is missing, is not a directory, or lacks read and write access;
            // in that case access is requested instead.
            val statusFromAboveVersions = getStatusFromAboveVersions()
            if (statusFromAboveVersions != null) {
                for (tree in statusFromAboveVersions) {
                    val uri = tree.uri
                    // The URI text is lowercased, so "A.JPG" matches too; an .mp4 passes this
                    // outer test but the inner test drops it, so only .png and .jpg URIs are kept.
                    if (uri.toString().lowercase(Locale.getDefault()).endsWith(".png") || uri.toString()
                            .lowercase(Locale.getDefault()).endsWith(".jpg") || uri.toString()
                            .lowercase(Locale.getDefault()).endsWith(".mp4")
                    ) {
                        if (!uri.toString().lowercase(Locale.getDefault()).endsWith(".mp4")) {
                            uriArrayList.add(uri)
                        }
                    }
                }
                if (uriArrayList.isNotEmpty()) {
                    setRecyclerView()
                } else {
                    // Shown when the folder can be read but holds no image.
                    tvNoDataFound.visibility = View.VISIBLE
                }
            } else {
                getPermissionForStatus()
            }
        } else {
            getStatusFromBelowVersions()
        }
    }

    /**
     * The tree URI is picked from whatsApp and points at the same folder that
     * getPermissionForStatus targets.
     */
    private fun getStatusFromAboveVersions(): Array<DocumentFile>? {
        var uri: Uri? = null
        if (whatsApp.equals("whatsapp")) {
            uri =
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
        } else if (whatsApp.equals("Business")) {
            uri =
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses")
        }
        val context = requireContext()
        // Builds the document URI for the tree's own root from its document ID, so fromTreeUri
        // yields the folder itself.
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(
            uri!!, DocumentsContract.getTreeDocumentId(
                uri
            )
        )
        val tree = DocumentFile.fromTreeUri(context, documentUri)!!
        if (tree.exists()) {
            val isDirectory = tree.isDirectory
            if (isDirectory) {
                // Both read and write access are required; read-only access returns null, which
                // makes getStatus ask for access.
                if (tree.canRead() && tree.canWrite()) {
                    return tree.listFiles()
                }
            }
        }
        return null
    }

    /**
     * Below Q the folder is read directly with java.io.File under the external storage root.
     */
    private fun getStatusFromBelowVersions() {
        fileArrayList.clear()
        uriArrayList.clear()
        val targetPath = when (whatsApp) {
            "whatsapp" -> {
                "${Environment.getExternalStorageDirectory().absolutePath}/WhatsApp/Media/.Statuses"
            }
            "Business" -> {
                "${Environment.getExternalStorageDirectory().absolutePath}/WhatsApp Business/Media/.Statuses"
            }
            else -> {
                ""
            }
        }
        val file = File(targetPath)
        // Creating a missing folder lets listFiles return an empty array; if it still returns
        // null, nothing is listed and the label is left as it was.
        if (!file.exists()) {
            file.mkdirs()
        }

        val files = file.listFiles()
        if (files != null) {
            try {
                if (files.isNotEmpty()) {
                    // This label state follows the raw file count, and the check after the loop
                    // shows the label again if no file passes the filter.
                    tvNoDataFound.visibility = View.GONE
                } else {
                    tvNoDataFound.visibility = View.VISIBLE
                }

                for (item in files) {
                    // Unlike the Q path, this text is not lowercased, so only names ending in
                    // lowercase .png or .jpg are added and "IMG.JPG" is not.
                    if (Uri.fromFile(item).toString().endsWith(".png") || Uri.fromFile(
                            item
                        ).toString().endsWith(".jpg") || Uri.fromFile(item).toString()
                            .endsWith(".mp4")
                    ) {
                        if (!Uri.fromFile(item).toString().endsWith(".mp4")) {
                            fileArrayList.add(item)
                        }
                    }
                }
                if (fileArrayList.isNotEmpty()) {
                    setRecyclerView()
                } else {
                    tvNoDataFound.visibility = View.VISIBLE
                }

            } catch (e: Exception) {
                // A failure while filling the list is only printed, and the views keep whatever
                // state they had.
                e.printStackTrace()
            }
        }

    }

    /**
     * Handles the picker result by taking a persistable grant on the chosen tree and then listing
     * the status tree the same way getStatus does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111) {
            fileArrayList.clear()
            uriArrayList.clear()
            if (data != null && data.data != null) {
                tvNoDataFound.visibility = View.GONE
                val pickedUri = data.data

                // Persisting the grant keeps access across restarts, so later calls to getStatus
                // can read the tree without the picker.
                requireContext().contentResolver.takePersistableUriPermission(
                    pickedUri!!,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // The listing goes through the fixed tree URI in getStatusFromAboveVersions, not
                // through pickedUri.
                val statusFromAboveVersions = getStatusFromAboveVersions()

                if (statusFromAboveVersions != null) {
                    if (statusFromAboveVersions.isNotEmpty()) {
                        for (tree in statusFromAboveVersions) {
                            val uri = tree.uri
                            if (uri.toString().lowercase(Locale.getDefault()).endsWith(".png") || uri.toString()
                                    .lowercase(Locale.getDefault()).endsWith(".jpg") || uri.toString()
                                    .lowercase(Locale.getDefault()).endsWith(".mp4")
                            ) {
                                if (!uri.toString().lowercase(Locale.getDefault()).endsWith(".mp4")) {
                                    uriArrayList.add(uri)
                                }
                            }
                        }
                        if (uriArrayList.isNotEmpty()) {
                            setRecyclerView()
                        } else {
                            tvNoDataFound.visibility = View.VISIBLE
                        }
                    } else {
                        // An empty or unreadable tree shows a toast here, whereas getStatus shows
                        // the label in that case.
                        Toast.makeText(
                            requireContext(),
                            "Something went Wrong,Please try Again",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Something went Wrong,Please try Again",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // A cancelled picker returns no data, so the label is shown.
                tvNoDataFound.visibility = View.VISIBLE
            }
        }
    }

    private fun initializeFields(view: View) {
        // Must run before getStatus, because getStatus and setRecyclerView use both lateinit
        // views.
        tvNoDataFound = view.findViewById(IdRes.tvNoDataFound)
        recyclerView = view.findViewById(IdRes.recyclerView)
    }

    private fun setRecyclerView() {
        // Both lists are passed, and one of them stays empty depending on the Android version.
        adapter = StatusTabAdapter(
            requireContext(),
            fileArrayList,
            uriArrayList,
            whatsApp
        )
        setUpRecycler(recyclerView)
        recyclerView.adapter = adapter
    }

    private fun setUpRecycler(recyclerView: RecyclerView) {
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // This strategy lets items move between the two columns to close gaps.
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        recyclerView.layoutManager = manager
        recyclerView.itemAnimator = DefaultItemAnimator()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(LayoutRes.fragment_photo, container, false)
        // After recreation the restored arguments replace the empty name from the no-arg
        // constructor; the current value is used only when the key is missing.
        whatsApp = requireArguments().getString("whatsapp", whatsApp)
        Log.i("whatsapp", "onCreateView: $whatsApp")


        initializeFields(view)
        getStatus()

        return view
    }
}
