package com.torvito.android.v4.model

/** A deep-link action for the connect screen: the link's host names the action, token proves it. */
class ActionToken(val host: String, val token: String)
