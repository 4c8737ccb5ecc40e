package unnamed

import com.apollographql.apollo3.api.Operation

typealias OperationData = Operation.Data
