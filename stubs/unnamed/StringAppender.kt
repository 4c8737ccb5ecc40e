// Stands in for the obfuscated owner of the index list that InstanceFactory writes.
package unnamed

interface StringAppender
