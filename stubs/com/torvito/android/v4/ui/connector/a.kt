// Stands in for the connect SDK's view model of a connector screen (obfuscated as `a`).
package com.torvito.android.v4.ui.connector

import androidx.lifecycle.ViewModel

class a : ViewModel()
