/*
 * Hosts a consent screen whose settings all arrive as intent extras: onCreate reads them into
 * fields, checks the required ones, then either opens the privacy manager or loads the consent
 * message through spConsentLib. The library object is built lazily from those same fields, so it
 * must not be touched until onCreate has filled them. The activity's result starts as
 * DEFAULT_RESULT_CODE, and back navigation is honoured only when the launcher allowed dismissal.
 */
package tv.zenbetix.adsmanager.cmp

import android.os.Bundle
import android.view.ViewGroup
import com.telsanex.caminteresse.R
import com.sourcepoint.cmplibrary.creation.config
import com.sourcepoint.cmplibrary.creation.delegate.spConsentLibLazy
import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv
import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.PMTab
import unnamed.BaseActivity
import unnamed.CmpConsentFactory
import unnamed.ConsentSpClient
import unnamed.ConsentUiRunnable
import unnamed.ConsentViewModel
import unnamed.ConsentViewModelFactory
import unnamed.ReferrerFallback
import unnamed.ScopedViewModelProvider

class ConsentActivity : BaseActivity() {

    companion object {
        /**
         * 0 equals Activity.RESULT_CANCELED, the result the caller sees if nothing sets another
         * before the activity finishes.
         */
        const val DEFAULT_RESULT_CODE = 0
    }

    private lateinit var consentContainer: ViewGroup
    private val helper = ConsentSpClient(this)
    private var showPm = false
    private var isPremium = false
    private var usePaywall = false
    private var staging = false
    lateinit var viewModel: ConsentViewModel
    private var accountId: Int = -1
    private lateinit var property: String
    private var propertyId: Int = -1
    /**
     * Defaults to true so back works unless the CAN_BE_DISMISSED extra is false.
     */
    private var canBeDismissed = true
    private var product = ""

    private val consentLazy by lazy { ReferrerFallback(this) }

    override fun onBackPressed() {
        if(canBeDismissed) {
            super.onBackPressed()
        }
    }

    /**
     * Built on first access, reading accountId, propertyId, property and staging at that moment;
     * staging picks the STAGE environment, otherwise PUBLIC, and only the GDPR campaign is
     * configured.
     */
    val spConsentLib by spConsentLibLazy {
        activity = this@ConsentActivity
        spClient = helper
        spConfig = config {
            accountId = this@ConsentActivity.accountId
            propertyId = this@ConsentActivity.propertyId
            propertyName = property
            campaignsEnv = if (staging) CampaignsEnv.STAGE else CampaignsEnv.PUBLIC
            +CampaignType.GDPR
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        spConsentLib.dispose()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cmp)
        consentContainer = findViewById<ViewGroup>(R.id.consentContainer)!!

        showPm = intent.getBooleanExtra("CONSENT_SHOW_PM", false)
        canBeDismissed = intent.getBooleanExtra("CAN_BE_DISMISSED", true)
        val geolocMarketId = intent.getStringExtra("GEOLOC_MARKET_ID")
        val cmpConsent = CmpConsentFactory.createCmpConsent(applicationContext, geolocMarketId)
        val factory = ConsentViewModelFactory(cmpConsent)
        viewModel = ScopedViewModelProvider(this, factory).get(ConsentViewModel::class.java)
        // onCreate already runs on the UI thread, so the runnable runs at once rather than being
        // queued.
        runOnUiThread(ConsentUiRunnable(context = this, showFullProgressBar = true))

        setResult(DEFAULT_RESULT_CODE)

        val pmId = intent.getStringExtra("CONSENT_PM_ID")
        accountId = intent.getIntExtra("ACCOUNT_ID", -1)
        property = intent.getStringExtra("CONSENT_PROPERTY") ?: ""
        propertyId = intent.getIntExtra("CONSENT_PROPERTY_ID", -1)
        staging = intent.getBooleanExtra("STAGING", false)
        usePaywall = intent.getBooleanExtra("USE_Paywall", false)
        isPremium = intent.getBooleanExtra("IS_PREMIUM", false)
        product = intent.getStringExtra("PRODUCT") ?: ""
        if (accountId == -1)
            finish()
        // Each required extra is checked before spConsentLib is first accessed below, so the lazy
        // config never sees the -1 or empty defaults; checkNotNull also lets pmId be used as a
        // non-null String.
        check(accountId != -1){ "you should set an account id" }
        checkNotNull(pmId){ "you should set a pm id" }
        check(property.isNotEmpty()){ "you should set a property" }
        check(propertyId != -1){ "you should set a propertyId" }

        if (showPm) {
            spConsentLib.loadPrivacyManager(pmId, PMTab.PURPOSES, CampaignType.GDPR)
        } else {
            spConsentLib.loadMessage()
        }
    }

}
