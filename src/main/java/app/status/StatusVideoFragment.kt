/*
 * Lists the status videos of one of two messaging apps and shows them in a two-column staggered
 * grid. onCreateView restores the app name from the arguments, binds the views and calls
 * getStatus. On Android Q and later, getStatus reads the statuses folder through the Storage
 * Access Framework; on older versions it reads the folder directly from external storage. When the
 * Q+ listing fails, the fragment opens the folder picker aimed at that folder, and
 * onActivityResult persists the grant and lists again. Only .mp4 entries are kept, as URIs on Q+
 * and as File objects below Q, and both lists are handed to StatusTabAdapter.
 */
package app.status

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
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
import com.example.imr.yldownloader.R
import com.example.imr.yldownloader.adapters.StatusTabAdapter
import java.io.File
import java.util.Locale

/**
 * The constructor value "whatsapp" or "Business" picks which app's statuses folder every
 * path-building method below uses.
 */
class StatusVideoFragment(private  var whatsApp:String) : Fragment() {

    // The fragment manager recreates the fragment through this constructor and then hands back
    // the arguments, which keep the app name.
    constructor() : this("")

    /**
     * This runs for both constructors, so arguments are always set before onCreateView calls
     * requireArguments.
     */
    init {
        arguments = Bundle().apply { putString("whatsapp", whatsApp) }
    }


    private lateinit var tvNoDataFound: TextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Below Q only fileArrayList is filled, and on Q+ only uriArrayList is, so in each run one of
     * the two lists stays empty when both reach the adapter.
     */
    private val fileArrayList:ArrayList<File> = ArrayList()
    private val uriArrayList=ArrayList<Uri>()
    lateinit var adapter: StatusTabAdapter


    /**
     * Builds the document-tree picker intent and aims it at the statuses folder, asking for read,
     * write, prefix and persistable grants so the result can be kept across restarts.
     */
    private fun getPermissionForStatus() {
        var fullPath = ""
        if (whatsApp == "whatsapp") {
            fullPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
        } else if (whatsApp == "Business") {
            fullPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"
        }
        val storageManager = requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
        var intent: Intent? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
            // Turn the picker's root URI into a document URI pointing at the statuses folder
            val uri =
                intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")
            var initialUri = uri.toString()
            initialUri = initialUri.replace("/root/", "/document/")
            initialUri += "%3A$fullPath"
            fullPath = initialUri
        } else {
            // Below Q, fullPath stays the bare encoded relative path and is passed as the initial
            // URI unchanged.
            intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        }
        intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(fullPath))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        startActivityForResult(intent, 111)
    }

    /**
     * Both lists are cleared first so a repeated call never shows stale entries.
     */
    private fun getStatus() {
        fileArrayList.clear()
        uriArrayList.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val files = getStatusFromAboveVersions()
            // A null result means the folder is missing, unreadable or unwritable, which is taken
            // as missing access, so the picker is launched instead of showing the no-data text.
            if (files != null) {
                for (file in files) {
                    val uri = file.uri
                    if (uri.toString().lowercase(Locale.getDefault()).endsWith(".png") || uri.toString()
                            .lowercase(Locale.getDefault()).endsWith(".jpg") || uri.toString()
                            .lowercase(Locale.getDefault()).endsWith(".mp4")
                    ) {
                        // Only names ending in .mp4 reach the list; lowercasing lets a name like
                        // clip.MP4 match too.
                        if (uri.toString().lowercase(Locale.getDefault()).endsWith(".mp4")) uriArrayList.add(uri)
                    }
                }
                if (uriArrayList.isNotEmpty()) {
                    setRecyclerView()
                } else {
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
     * Lists the statuses folder from a fixed tree URI rather than the picker result, so the call
     * only succeeds once a grant covers that tree; otherwise the checks fail and it returns null.
     */
    private fun getStatusFromAboveVersions(): Array<DocumentFile>? {

        var uri: Uri? = null
        if (whatsApp == "whatsapp") {
            uri =
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
        } else if (whatsApp == "Business") {
            uri =
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses")
        }

        val treeUri = uri
        val context = requireContext()
        // Create DocumentFile that point at the root of the granted folder...
        val documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri!!,
            DocumentsContract.getTreeDocumentId(treeUri)
        )
        val pickedDir = DocumentFile.fromTreeUri(context, documentUri)!!


        return if (pickedDir.exists() && pickedDir.isDirectory
            && pickedDir.canRead() && pickedDir.canWrite()) {
            pickedDir.listFiles()
        } else {
            null
        }
    }

    private fun getStatusFromBelowVersions() {
        fileArrayList.clear()
        uriArrayList.clear()
        var path = ""
        if (whatsApp == "Business") {
            path = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp Business/Media/.Statuses"
        } else if (whatsApp == "whatsapp") {
            path = Environment.getExternalStorageDirectory().absolutePath + "/WhatsApp/Media/.Statuses"
        }

        // Creating the folder when it is absent lets listFiles return an empty array instead of
        // null when mkdirs succeeds.
        val file = File(path)
        if (!file.exists()){
            file.mkdirs()
        }
        val files = file.listFiles()
        if(files!=null) {
            try {
                if (files.isNotEmpty()) {
                    // Visibility is first set from the total file count, then set to visible again
                    // below if none of the files is a video.
                    tvNoDataFound.visibility = View.GONE
                } else {
                    tvNoDataFound.visibility = View.VISIBLE
                }
                for (i in files.indices) {
                    if (Uri.fromFile(files[i]).toString()
                            .endsWith(".png") || Uri.fromFile(files[i]).toString()
                            .endsWith(".jpg") || Uri.fromFile(
                            files[i]
                        ).toString().endsWith(".mp4")
                    ) {
                        // This check is case-sensitive, unlike the Q+ path, so a file named
                        // clip.MP4 is skipped here.
                        if (Uri.fromFile(files[i]).toString()
                                .endsWith(".mp4")
                        ) fileArrayList.add(files[i])
                    }
                }

                if (fileArrayList.isNotEmpty()) {
                    setRecyclerView()
                } else {
                    tvNoDataFound.visibility = View.VISIBLE
                }

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    /**
     * The request code is not checked, so any result lands here. A cancelled picker gives null
     * data and shows the no-data text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fileArrayList.clear()
        uriArrayList.clear()

        if (data != null) {
            if (data.data != null) {
                tvNoDataFound.visibility = View.GONE
                // Persisting the grant lets later getStatus calls list the folder directly without
                // opening the picker again.
                requireContext().contentResolver.takePersistableUriPermission(
                    data.data!!,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )

                // The listing re-reads the fixed tree URI, not data.data, so it succeeds only if
                // the chosen folder's grant covers the statuses folder; otherwise the toast is
                // shown.
                val files = getStatusFromAboveVersions()
                if (files != null) {
                    for (file in files) {
                        val uri = file.uri
                        if (uri.toString().lowercase(Locale.getDefault()).endsWith(".png") || uri.toString()
                                .lowercase(Locale.getDefault()).endsWith(".jpg") || uri.toString()
                                .lowercase(Locale.getDefault()).endsWith(".mp4")
                        ) {
                            if (uri.toString().lowercase(Locale.getDefault()).endsWith(".mp4")) uriArrayList.add(uri)
                        }
                    }
                    if (uriArrayList.isNotEmpty()) setRecyclerView() else tvNoDataFound.visibility =
                        View.VISIBLE
                } else {
                    Toast.makeText(requireContext(), "Something went Wrong,Please try Again", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                tvNoDataFound.visibility = View.VISIBLE
            }
        } else {
            tvNoDataFound.visibility = View.VISIBLE
        }
    }

    private fun initializeFields(view: View) {
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound)
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    private fun setRecyclerView() {
        // A new adapter is built on every call and replaces any earlier one on the RecyclerView.
        adapter = StatusTabAdapter(requireContext(), fileArrayList, uriArrayList,whatsApp)
        setUpRecycler(recyclerView)
        recyclerView.adapter = adapter
    }

    private fun setUpRecycler(recyclerView: RecyclerView) {

        // Two vertical columns; moving items between spans fills the gaps that items of unequal
        // height leave.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        recyclerView.layoutManager = manager
        recyclerView.itemAnimator = DefaultItemAnimator()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        val view = inflater.inflate(R.layout.fragment_video, container, false)
        // The current value is the default, so the name taken from the arguments wins after the
        // fragment is recreated through the no-argument constructor.
        whatsApp = requireArguments().getString("whatsapp", whatsApp)

        initializeFields(view)
        // Views must be bound first because every branch of getStatus may touch tvNoDataFound or
        // the RecyclerView.
        getStatus()
        return view
    }



}
