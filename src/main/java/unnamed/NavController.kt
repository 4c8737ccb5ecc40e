package unnamed

typealias NavController = androidx.navigation.NavController
