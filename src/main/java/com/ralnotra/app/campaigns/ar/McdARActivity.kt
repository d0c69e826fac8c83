package com.ralnotra.app.campaigns.ar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ralnotra.app.R
import com.ralnotra.app.campaigns.ar.model.ARObjInfo
import com.ralnotra.app.campaigns.ar.viewmodel.ARViewModel
import com.ralnotra.app.campaigns.data.AROptions
import com.ralnotra.app.databinding.McdArActivityBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

/**
 * The AR screen of a campaign page: the camera scene (McdARFragment, on the Sceneform stand-in
 * here a plain view) with the page's header and footer and a count-down. When the AR object is
 * found its page opens; when the time is up the time-out page opens; the close button leaves.
 */
class McdARActivity : AppCompatActivity(), McdARListener {

    lateinit var binding: McdArActivityBinding

    lateinit var viewModel: ARViewModel

    @JvmField
    val TIMER_FORMAT = "%s:%s"

    @JvmField
    val decimalFormat = DecimalFormat("00")

    /** The AR options of the page that opened the screen. */
    var arOptions: AROptions? = null

    private var campaignName: String? = null
    private var arObject: ARObjInfo? = null
    private var timer: ArCountDownTimer? = null
    private var foundRequest: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = McdArActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        viewModel = ViewModelProvider(this).get(ARViewModel::class.java)
        arOptions = intent.getSerializableExtra(EXTRA_AR_OPTIONS) as? AROptions
        arObject = intent.getSerializableExtra(EXTRA_AR_OBJECT) as? ARObjInfo
        campaignName = intent.getStringExtra(EXTRA_CAMPAIGN)
        binding.closeButton.setOnClickListener { closeScreen(null) }
        if (savedInstanceState == null) {
            val fragment = McdARFragment.newInstance()
            fragment.listener = this
            supportFragmentManager.beginTransaction().replace(R.id.containerId, fragment).commit()
        }
        timer = ArCountDownTimer(this, intent.getLongExtra(EXTRA_TIME_MS, DEFAULT_TIME_MS)).also { it.start() }
    }

    override fun onDestroy() {
        timer?.cancel()
        foundRequest?.dispose()
        super.onDestroy()
    }

    /** The scene is ready; the object is placed by the renderer, which this build does not have. */
    override fun onArReady(fragment: McdARFragment) {
    }

    /** Tells the campaign that the user found the AR object; ArObjectFoundObserver opens its page. */
    fun onObjectFound() {
        val options = arOptions ?: return
        foundRequest = viewModel.foundARObject(options.foundARObjectUrl, arObject?.id, options.formId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ArObjectFoundObserver(this))
    }

    /** Opens the campaign's page (none closes the screen) and leaves the AR screen. */
    @JvmOverloads
    fun navigateToScreen(page: String?, extras: Bundle? = null) {
        if (!page.isNullOrEmpty() && !campaignName.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("rewardsapp://$campaignName/$page")).setPackage(packageName)
            extras?.let { intent.putExtras(it) }
            startActivity(intent)
        }
        finish()
    }

    /** Leaves the AR screen, saying why when there is a message. */
    fun closeScreen(message: String?) {
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        finish()
    }

    companion object {
        const val EXTRA_AR_OPTIONS = "AR_OPTIONS"
        const val EXTRA_AR_OBJECT = "GET_AR_OBJECT"
        const val EXTRA_CAMPAIGN = "campaignName"
        const val EXTRA_TIME_MS = "AR_TIME_MS"
        private const val DEFAULT_TIME_MS = 60_000L
    }
}
