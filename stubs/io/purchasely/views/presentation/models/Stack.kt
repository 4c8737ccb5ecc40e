// Stands in for Purchasely's stack component model (not served): its axis.
package io.purchasely.views.presentation.models

class Stack(val vertical: Boolean)
