// Stands in for the callback interface of the unidentified library whose function reference FunctionReferenceAdapter copies.
package unnamed

interface ICallback
