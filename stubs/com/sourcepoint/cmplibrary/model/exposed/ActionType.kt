// Stands in for the Sourcepoint CMP library, which no registry here serves.
package com.sourcepoint.cmplibrary.model.exposed

enum class ActionType {
    ACCEPT_ALL,
    REJECT_ALL,
    SAVE_AND_EXIT
}
