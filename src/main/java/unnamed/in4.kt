package unnamed

typealias in4 = kotlin.reflect.KDeclarationContainer
