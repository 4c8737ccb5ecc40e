/*
 * Exposes the issues the user has opened, most recent access first, as LiveData that re-runs when
 * the issue, title or brand tables change. Rows are mapped by the issue store's
 * issueDataObjectMapper on its io dispatcher.
 */
package com.telsanex.avengers.kiosk.ui.userlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import unnamed.AppDatabase
import unnamed.MagazineRepository
import unnamed.MagazineRepositoryImpl
import unnamed.QueryRowMapper

class UserListViewModel(magazineRepository: MagazineRepository) : ViewModel() {
    val lastAccessedIssues = run {
        // The cast requires that the injected repository is a MagazineRepositoryImpl. Any other
        // implementation throws ClassCastException when the view model is built.
        val issueStore = (magazineRepository as MagazineRepositoryImpl).dataService.issueStore
        val queries = (issueStore.database as AppDatabase).issueQueries
        val mapper = issueStore::issueDataObjectMapper
        // An issue is kept when its last_seen_page is positive and userLastSeenPage is not 0. For
        // example, 3 with NULL passes, because IFNULL turns NULL into 1. An issue with a NULL
        // last_seen_page is also kept when userLastSeenPage is positive, say 2. The inner joins
        // leave out issues that have no title or brand.
        Query(
            493186931,
            arrayOf("issue", "title", "brand"),
            queries.driver,
            "Issue.sq",
            "select_last_access",
            "SELECT\nissue.id,\nissue.cover,\ntitle.name,\ntitle_id,\nnumber,\nissue.release_date,\nissue.format_ratio,\nbrand.name AS brandName,\nbrand.image AS brandImage,\nbrand.description AS brandDescription,\nissue.is_free,\nissue.storeProductId,\nissue.periodicity,\nissue.favorite,\nissue.last_seen_page AS lastSeenPage,\nissue.userLastSeenPage,\nissue.pages\nFROM issue\nJOIN title ON title.id = issue.title_id\nJOIN brand ON brand.id = title.brandId\nWHERE\n(last_seen_page > 0 AND IFNULL(userLastSeenPage, 1) > 0)\nOR\n(last_seen_page IS NULL AND userLastSeenPage > 0)\nORDER BY last_access DESC",
            QueryRowMapper(mapper, queries, 1)
        ).asFlow().mapToList(issueStore.dispatchers.io).asLiveData()
    }
}
