package com.telsanex.avengers.category

import unnamed.AndroidUtils
import unnamed.AppDatabase
import unnamed.BaseViewModel
import unnamed.CategoryJob
import unnamed.CategoryMapper
import unnamed.CategoryState
import unnamed.CoroutineUtils
import unnamed.DataSource
import unnamed.DatabaseHolder
import unnamed.FlowOperators
import unnamed.MutableState
import unnamed.NetworkInfoProvider
import unnamed.QueryBuilder
import unnamed.SqlDataSource
import unnamed.SwitchLambda

class CategoryViewModel(private val datasource: DataSource, private val networkInfo: NetworkInfoProvider) : BaseViewModel() {

    /**
     * Emits categories ordered by position and re-queries when the Category table changes, mapping
     * on the io dispatcher. A burst of writes gives one emission after 1000 ms of quiet, and a
     * list equal to the last one is dropped.
     */
    val categories = run {
        val wrapper = ((datasource as SqlDataSource).holder as DatabaseHolder).wrapper
        val queries = (wrapper.database as AppDatabase).categoryQueries
        val mapper = CategoryMapper.INSTANCE
        FlowOperators.distinctUntilChanged(
            CoroutineUtils.debounce(
                QueryBuilder.mapToList(
                    QueryBuilder.asFlow(
                        QueryBuilder.createQuery(
                            -1919608062,
                            arrayOf("Category"),
                            queries.driver,
                            "Category.sq",
                            "list",
                            "SELECT * FROM Category ORDER BY position ASC",
                            SwitchLambda(25, mapper, queries)
                        )
                    ),
                    wrapper.dispatchers.io
                ),
                1000L
            )
        )
    }

    /**
     * Starts as INITIAL. currentState exposes this same object, not a copy.
     */
    private val categoriesState: MutableState<CategoryState> = MutableState(CategoryState.INITIAL)

    val currentState: MutableState<CategoryState> = categoriesState

    init {
        // 3 is the default-arguments mask of launch
        CoroutineUtils.launch(AndroidUtils.viewModelScope(this), null, null, CategoryJob(this, null), 3)
    }

}
