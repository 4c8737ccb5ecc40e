/*
 * Lists the years for the "prismashop" rights as a live list, and turns each year into an
 * AllMagsPage with a null first argument. Both LiveData chains are built once, when the view model
 * is created, from fields that the application's injector fills.
 */
package com.telsanex.bliss.ui.all.pager.pms

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.telsanex.avengers.components.AvengersApplication
import unnamed.AllMagsPage
import unnamed.AppDispatchers
import unnamed.IssueQueries
import unnamed.IssueQuery

/** The years of the issues the shop's rights ("prismashop") give, newest first, and a page for each. */
class AllPMSViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var issueQueries: IssueQueries
    lateinit var dispatchers: AppDispatchers

    /**
     * This block must stay above pmsData and products. Kotlin runs init blocks and property
     * initializers in declaration order, and those initializers read the injected fields.
     */
    init {
        (application as AvengersApplication).injector.inject(this)
    }

    val pmsData: LiveData<List<String>> = IssueQuery(issueQueries, "prismashop", { it.getString(0)!! }, 1)
        .asFlow().mapToList(dispatchers.io).asLiveData().map { years -> years.map { it as String } }

    val products: LiveData<List<AllMagsPage>> = pmsData.map { years -> years.map { AllMagsPage(null, it) } }
}
