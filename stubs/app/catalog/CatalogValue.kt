// Stand-in for a minified library state type under the name the app's code names; the code only
// checks an argument's type against it and hands it back.
package app.catalog

interface CatalogValue
