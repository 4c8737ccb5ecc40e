/*
 * Exposes the rows of the feed database's Category table as a flow and holds a category screen
 * state. Creating the view model immediately launches a CategoryJob in its viewModelScope.
 */
package com.telsanex.avengers.category

import unnamed.AndroidUtils
import unnamed.FeedDatabase
import unnamed.BaseViewModel
import unnamed.CategoryJob
import unnamed.CategoryMapper
import unnamed.CategoryState
import unnamed.CoroutineUtils
import unnamed.DataSource
import unnamed.FeedDatabaseHolder
import unnamed.FlowOperators
import unnamed.MutableState
import unnamed.NetworkInfoProvider
import unnamed.CategoryQueryFlows
import unnamed.SqlDataSource
import unnamed.CategoryRowMapper

class CategoryViewModel(val datasource: DataSource, val networkInfo: NetworkInfoProvider) : BaseViewModel() {

    val categories = run {
        // These casts are unchecked. Construction throws ClassCastException for any DataSource
        // that is not a SqlDataSource backed by a FeedDatabaseHolder.
        val wrapper = ((datasource as SqlDataSource).holder as FeedDatabaseHolder).wrapper
        val queries = (wrapper.database as FeedDatabase).categoryQueries
        val mapper = CategoryMapper.INSTANCE
        // Rows ordered by ascending position are mapped to a list on the IO dispatcher. Emissions
        // within 1000 ms are debounced, so only the last list of a burst passes, and a list equal
        // to the previous one is dropped.
        FlowOperators.distinctUntilChanged(
            CoroutineUtils.debounce(
                CategoryQueryFlows.mapToList(
                    CategoryQueryFlows.asFlow(
                        CategoryQueryFlows.createQuery(
                            -1919608062,
                            arrayOf("Category"),
                            queries.driver,
                            "Category.sq",
                            "list",
                            "SELECT * FROM Category ORDER BY position ASC",
                            CategoryRowMapper(mapper)
                        )
                    ),
                    wrapper.dispatchers.io
                ),
                1000L
            )
        )
    }

    private val categoriesState: MutableState<CategoryState> = MutableState(CategoryState.INITIAL)

    /**
     * currentState is the same MutableState object as categoriesState, so a write through either
     * one is seen by both.
     */
    val currentState: MutableState<CategoryState> = categoriesState

    init {
        // 3 is the default-arguments mask of launch
        CoroutineUtils.launch(AndroidUtils.viewModelScope(this), null, null, CategoryJob(this, null), 3)
    }

}
