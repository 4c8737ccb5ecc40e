// Stands in for PubMatic OpenWrap's script sender (obfuscated): hands a script to an ad's web view.
package unnamed

interface ScriptSender {
    fun evaluateScript(script: String)
}
