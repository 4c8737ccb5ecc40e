/*
 * Exposes the user's favourite issues as LiveData that refreshes when the issue, title or
 * issuePage tables change. SQLDelight's asFlow runs the query once on collection and again on each
 * change to those tables. mapToList maps the rows on the store's io dispatcher, and asLiveData
 * collects only while the LiveData has active observers.
 */
package com.telsanex.avengers.kiosk.ui.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import unnamed.AppDatabase
import unnamed.DataService
import unnamed.IssueDataFactory
import unnamed.QueryRowMapper

class FavoriteMagViewModel(blissDB: DataService) : ViewModel() {
    val favoriteIssues = run {
        val issueStore = blissDB.issueStore
        val queries = (issueStore.database as AppDatabase).issueQueries
        val mapper = IssueDataFactory
        // Each issue is one row, newest release first, because of GROUP BY issue.id. total() adds
        // its loaded pages and gives 0.0 when the LEFT JOIN finds none, so an issue with no page
        // rows still appears with loadedCount 0.0.
        Query(
            -1862268899,
            arrayOf("issue", "title", "issuePage"),
            queries.driver,
            "Issue.sq",
            "select_favorites",
            "SELECT\nissue.id,\nissue.cover,\nissue.release_date,\nissue.format_ratio,\nissue.is_free,\nissue.storeProductId,\nissue.periodicity,\nissue.title_id,\ntitle.name,\nissue.number,\nissue.favorite,\nissue.favorite_state,\nissue.favorite_synced,\nissue.wanted_offline,\nissue.pages,\ntotal(issuePage.loaded) AS loadedCount,\nissue.last_fav\nFROM issue\nJOIN title ON title.id = issue.title_id\nLEFT JOIN issuePage ON issue.id = issuePage.issueId\nWHERE issue.favorite = 1\nGROUP BY issue.id\nORDER BY issue.release_date DESC",
            QueryRowMapper(mapper, queries, 0)
        ).asFlow().mapToList(issueStore.dispatchers.io).asLiveData()
    }
}
