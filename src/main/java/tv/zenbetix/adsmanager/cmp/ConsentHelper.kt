/*
 * Launches the consent screen through an activity result contract and hands the returned Google
 * consent to ConsentManager. register must be called first to obtain the launcher, which
 * askIfUnanswered then fires only when the manager's status is still UNKNOWN. Result is the
 * Parcelable answer carried back from the screen, with value equality and a field-by-field parcel
 * layout that CREATOR reads in the same order.
 */
package tv.zenbetix.adsmanager.cmp

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import java.time.LocalDateTime
import tv.zenbetix.adsmanager.consent.GoogleConsent
import unnamed.ConsentConfiguration
import unnamed.ConsentContract
import unnamed.ConsentManager
import unnamed.ConsentOutcome
import unnamed.ConsentState

/** Asks for the user's consent at the start, while they haven't answered yet. */
class ConsentHelper(private val consentManager: ConsentManager) {

    /** The consent screen of [activity]: its answer is applied, then [onAnswered] runs. */
    fun register(activity: FragmentActivity, onAnswered: () -> Unit): ActivityResultLauncher<ConsentConfiguration> =
        activity.registerForActivityResult(ConsentContract()) { result ->
            consentManager.applyConsent(activity, result?.googleConsent)
            // The answer is applied before onAnswered runs, so the callback sees the updated
            // consent; a null result passes null on to applyConsent.
            onAnswered()
        }

    /**
     * Opens the consent message, which can't be dismissed, while the user hasn't answered; false
     * when they have.
     */
    fun askIfUnanswered(launcher: ActivityResultLauncher<ConsentConfiguration>, adsEnabled: Boolean): Boolean {
        // Any status other than UNKNOWN counts as answered, so nothing is launched.
        if (consentManager.status() != ConsentState.UNKNOWN) return false
        launcher.launch(
            ConsentConfiguration(
                384, "YOUR_CONSENT_PROPERTY", 19286, "YOUR_PRIVACY_MANAGER_ID", false, false, null, false, false, adsEnabled, "Cam"
            )
        )
        return true
    }

    /**
     * Fields are written by hand in a fixed order; adding or reordering one means changing
     * writeToParcel and CREATOR together.
     */
    class Result(
        val geolocConsentAccepted: Boolean,
        val consentState: ConsentState,
        val consentDate: LocalDateTime?,
        val googleConsent: GoogleConsent,
        val consentActionId: ConsentOutcome?
    ) : Parcelable {

        override fun describeContents(): Int =  0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (geolocConsentAccepted) 1 else 0)
            // The enum is stored by name, so CREATOR's valueOf throws if the name no longer
            // matches a constant.
            out.writeString(consentState.name)
            out.writeSerializable(consentDate)
            out.writeParcelable(googleConsent, flags)
            // A leading int marks presence: null writes just 0, a value writes 1 followed by its
            // name, and CREATOR only reads the name when that int is non-zero.
            if (consentActionId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(consentActionId.name)
            }
        }

        override fun toString(): String {
            return "Result(geolocConsentAccepted=$geolocConsentAccepted, consentState=$consentState, consentDate=$consentDate, googleConsent=$googleConsent, consentActionId=$consentActionId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (geolocConsentAccepted != other.geolocConsentAccepted) return false
            if (consentState != other.consentState) return false
            if (consentDate != other.consentDate) return false
            if (googleConsent != other.googleConsent) return false
            if (consentActionId != other.consentActionId) return false

            return true
        }

        override fun hashCode(): Int {
            // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false;
            // nullable fields add 0 when null, so two Results equal under equals get the same
            // hash.
            var result = if (geolocConsentAccepted) 1231 else 1237
            result = 31 * result + consentState.hashCode()
            result = 31 * result + (consentDate?.hashCode() ?: 0)
            result = 31 * result + googleConsent.hashCode()
            result = 31 * result + (consentActionId?.hashCode() ?: 0)
            return result
        }

        companion object {
            // Reads the fields back in the order written by writeToParcel
            @JvmField val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result = Result(
                    parcel.readInt() != 0,
                    ConsentState.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as LocalDateTime?,
                    parcel.readParcelable<GoogleConsent>(GoogleConsent::class.java.classLoader)!!,
                    if (parcel.readInt() == 0) null else ConsentOutcome.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }
    }

}
