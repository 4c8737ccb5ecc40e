/*
 * Exposes the downloaded issues as LiveData that re-runs a SQLDelight query whenever the issue,
 * title or issuePage tables change. The query is listed on the driver, turned into a flow, mapped
 * to lists on the io dispatcher and adapted to LiveData.
 */
package com.telsanex.avengers.kiosk.ui.downloaded

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import unnamed.AppDatabase
import unnamed.DataService
import unnamed.DownloadedIssueMapper
import unnamed.IssueHelper

class DownloadedMagViewModel(blissDB: DataService, val issueHelper: IssueHelper) :
    ViewModel() {

        /**
         * Selects only issues with wanted_offline = 1, and the inner join drops any issue without
         * a matching title. The LEFT JOIN keeps issues that have no pages, and SQLite total() then
         * yields 0.0; pages with loaded values 1, 1 and 0 give 2.0. Each row is mapped by
         * mapDownload with DownloadedIssueMapper.
         */
        val issues = blissDB.issueStore.let { issuesStore ->
            val issueQueries = (issuesStore.database as AppDatabase).issueQueries
            val mapper = DownloadedIssueMapper
            Query(
                1235674801,
                arrayOf("issue", "title", "issuePage"),
                issueQueries.driver,
                "Issue.sq",
                "select_downloads",
                "SELECT\nissue.id,\nissue.cover,\nissue.release_date,\nissue.format_ratio,\nissue.is_free,\nissue.storeProductId,\nissue.periodicity,\nissue.title_id,\ntitle.name,\nissue.number,\nissue.favorite,\nissue.wanted_offline,\nissue.pages,\ntotal(issuePage.loaded) AS loadedCount,\nissue.last_dl\nFROM issue\nJOIN title ON title.id = issue.title_id\nLEFT JOIN issuePage ON issue.id = issuePage.issueId\nWHERE issue.wanted_offline = 1\nGROUP BY issue.id"
            ) { cursor -> issueQueries.mapDownload(cursor, mapper) }
                .asFlow()
                .mapToList(issuesStore.dispatchers.io)
                .asLiveData()
        }

}
