// Stand-in for an SDK's model mapper (minified in the code; not rebuilt), under the name the app's
// code hands to its repository.
package data

interface DataMapper
