package unnamed

import com.apollographql.apollo3.api.CompiledVariable

object VariableRefs {
    /** A reference to the operation's variable [name]; the other names are inlined checks' leftovers. */
    fun variable(name: String, vararg checkedNames: String) = CompiledVariable(name)
}
