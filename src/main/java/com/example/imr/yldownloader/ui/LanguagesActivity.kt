/*
 * Shows a screen where the user picks the app language from a fixed list of flag rows and then
 * moves on to the next screen. inIt fills the list and reads the saved code and position from
 * SharePrefs. Tapping the next button plays a short press animation and hands control to
 * LanguageSelectAction, which can call setLanguage, notifyAdapter and sendToNext. The "from" extra
 * stored in comesFrom decides whether the back arrow shows and where back navigation leads.
 */
package com.example.imr.yldownloader.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.imr.yldownloader.adapters.LanguageAdapter
import com.example.imr.yldownloader.ads.SharePrefs
import language.LanguageModel
import com.example.imr.yldownloader.R
import java.util.Locale

class LanguagesActivity : BaseActivity() {


    lateinit var rvLanguage: RecyclerView
    lateinit var arrayList: ArrayList<LanguageModel>
    private lateinit var languagesAdapter: LanguageAdapter
    lateinit var ivBack: ImageView
    lateinit var tvNext: TextView
    /**
     * Holds the "from" extra. If the extra is missing, the null toString gives the text "null",
     * which matches no route.
     */
    var comesFrom = ""


    /**
     * A companion field, so one position value is shared by every instance of this activity.
     */
    companion object {
        var position = 0
    }

    /** function to initialize class views and initializing **/
    private fun inIt() {
        sharedPreferencesClass = SharePrefs(this)
        // The regex checks below are whole-string matches, so "drawer" matches but "drawer2" does
        // not.
        comesFrom = intent.getStringExtra("from").toString()
        ivBack = findViewById(R.id.ivBack)
        tvNext = findViewById(R.id.btnNext)
        rvLanguage = findViewById(R.id.rvLanguage)

        if (comesFrom.matches("drawer".toRegex()) || comesFrom.matches("setting".toRegex())) {
            ivBack.visibility = View.VISIBLE
        }
        // Rotating the arrow 180 degrees points it the other way for Arabic.
        if (sharedPreferencesClass.localeLanguageCode.matches("ar".toRegex())) {
            ivBack.rotation = 180F
        }
        // The saved index only lines up with a row if the list order below is kept.
        position = sharedPreferencesClass.localeLanguagePosition
        arrayList = ArrayList()
        // The row index is the saved position, and the row's code the saved language.
        arrayList.add(LanguageModel(R.drawable.english_flag, getString(R.string.English), "en", true))
        arrayList.add(
                LanguageModel(R.drawable.arabic_flag, getString(R.string.arabic), "ar", false)
        )
        arrayList.add(
                LanguageModel(R.drawable.german_flag, getString(R.string.Germany), "de", false)
        )
        arrayList.add(
                LanguageModel(R.drawable.spainish_flag, getString(R.string.Spanish), "es", false)
        )
        arrayList.add(
                LanguageModel(R.drawable.french_flag, getString(R.string.french), "fr", false)
        )
        arrayList.add(LanguageModel(R.drawable.hindi_flag, getString(R.string.Indian), "hi", false))
        arrayList.add(
            LanguageModel(
                R.drawable.japanese_flag, getString(R.string.Japanese), "ja", false
            )
        )
        arrayList.add(LanguageModel(R.drawable.korean_flag, getString(R.string.Korean), "ko", false))
        arrayList.add(
                LanguageModel(R.drawable.malaysia_flag, getString(R.string.Malaysia), "ms", false)
        )
        arrayList.add(
            LanguageModel(
                R.drawable.portuguese_flag, getString(R.string.Portuguese), "pt", false
            )
        )
        arrayList.add(LanguageModel(R.drawable.russian_flag, getString(R.string.Russian), "ru", false))
        arrayList.add(LanguageModel(R.drawable.thai_flag, getString(R.string.Thai), "th", false))
        arrayList.add(LanguageModel(R.drawable.turkish_flag, getString(R.string.Turkey), "tr", false))
        arrayList.add(
                LanguageModel(R.drawable.vietnamese_flag, getString(R.string.Vietnamese), "vi", false)
        )
        languagesAdapter = LanguageAdapter(this, arrayList)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvLanguage.layoutManager = layoutManager
        rvLanguage.setHasFixedSize(false)
        rvLanguage.adapter = languagesAdapter
    }

    /** function used to for back button of mobile click **/
    override fun onBackPressed() {
        // Without a super call the activity is not finished here. Only the splash route leaves
        // through sendToNext, which calls finish.
        if (comesFrom.matches("splash".toRegex())) {
            sendToNext()
        } else {
            if (comesFrom.matches("drawer".toRegex())) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                // Every other value, including "setting" and a missing extra, opens
                // SettingActivity.
                startActivity(Intent(this, SettingActivity::class.java))
            }
        }
    }

    /** function used to applyAnimation for click of a view **/
    fun applyScaleAnimation(view: View, callback: (() -> Unit)? = null) {
        // The view shrinks to 93% around its centre over 250 ms. The reverse repeat brings it back
        // to full size, so one tap takes about 500 ms.
        val scale: Animation = ScaleAnimation(
            1f, 0.93f, 1f, 0.93f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scale.duration = 250
        scale.repeatCount = 1
        scale.repeatMode = Animation.REVERSE
        // The callback, which may be null, is handed to AnimationEndListener.
        scale.setAnimationListener(AnimationEndListener(callback))
        view.startAnimation(scale)
    }

    /** function to set listeners to buttons **/
    private fun listeners() {
        tvNext.setOnClickListener {
            // Applies and saves the tapped row's language, then routes by comesFrom.
            applyScaleAnimation(it, LanguageSelectAction(this))
        }
        // The back arrow uses the same routing as the system back button.
        ivBack.setOnClickListener { onBackPressed() }
    }

    /** function to navigate to onBoarding, MenuActivity or MainActivity **/
    fun sendToNext() {
        // The checks run in order, so onboarding wins over the download animation, and
        // MainActivity is used only when neither check returns 1.
        val intent: Intent = if (sharedPreferencesClass.isDisplay(
                1, "onboarding"
            ) == 1
        ) {
            Intent(this, HowToUseActivity::class.java)
        } else if (sharedPreferencesClass.isDisplay(
                1, "download_animation"
            ) == 1
        ) {
            Intent(this, MenuActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }
        // The shared link is passed on as received, null included.
        intent.putExtra("shared_link", this.intent.getStringExtra("shared_link"))
        startActivity(intent)
        // Finishing removes this screen, so back from the next screen does not return here.
        finish()
    }

    /** function to set language of selected views on the basis of respective locale **/
    fun setLanguage(languageCode: String?) {
        // languageCode must not be null, because the Locale constructor rejects null.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources: Resources = resources
        val config: Configuration = resources.configuration
        config.setLocale(locale)
        // This updates only this activity's resources. Text already on screen keeps the old
        // language until it is read again, for example through notifyAdapter.
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAdapter() {
        // Rebinds every row so each row re-reads its data after a change.
        languagesAdapter.notifyDataSetChanged()
    }

    /** onCreate method sets the layout, initializes the views and sets the button listeners **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before inIt, because inIt looks up views by id.
        setContentView(R.layout.activity_languages)

        inIt()
        // listeners runs after inIt, because it uses the lateinit views that inIt assigns.
        listeners()
    }
}
