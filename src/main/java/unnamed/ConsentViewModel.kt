package unnamed

import androidx.lifecycle.ViewModel

/**
 * Holds, for the consent screen, where the user's answer is saved.
 */
class ConsentViewModel(val consentReader: ConsentReader) : ViewModel()
