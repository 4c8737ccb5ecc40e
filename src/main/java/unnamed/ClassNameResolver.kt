/*
 * Maps a class name and package to a function-type kind plus arity, checking only kinds registered
 * for that package and taking the first whose prefix matches and leaves an all-digit suffix.
 */
package unnamed

class ClassNameResolver(val kinds: List<FunctionTypeKind>) {
    val kindsByPackage: Map<FqName, List<FunctionTypeKind>> =
        kinds.groupBy(keySelector = { it.packageFqName })

    fun resolve(className: String, packageFqName: FqName): ResolvedClassName? {
        return kindsByPackage[packageFqName]?.firstNotNullOfOrNull { kind ->
            if (!className.startsWith(kind.classNamePrefix)) return@firstNotNullOfOrNull null
            val suffix = className.removePrefix(kind.classNamePrefix)
            // The suffix must be made of decimal digits only; signs are not accepted
            val arity = if (suffix.isEmpty()) null else run {
                // Digits fold left to right: with a prefix of "Function", "Function12" gives value
                // 1, then 12; an empty suffix or any non-digit such as '-' gives no result for
                // that kind.
                var value = 0
                for (char in suffix) {
                    val digit = char - '0'
                    if (digit !in 0..9) return@run null
                    value = value * 10 + digit
                }
                value
            }
            // A null arity skips this kind, so the next kind in the package's list is tried.
            return@firstNotNullOfOrNull ResolvedClassName(kind, arity ?: return@firstNotNullOfOrNull null)
        }
    }

    companion object {
        val DEFAULT = ClassNameResolver(
            listOf(
                FunctionKind.INSTANCE,
                SuspendFunctionKind.INSTANCE,
                KFunctionKind.INSTANCE,
                KSuspendFunctionKind.INSTANCE,
            )
        )
    }
}
