// Stand-in for a class of Compose's snapshot state observer, under the name the app's code names
// (Compose is not on the class path): the states one scope read, each with the token of its read.
package app.store

class CacheValue : LinkedHashMap<Any?, Int>()
