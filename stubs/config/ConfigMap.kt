// Stand-in for the billing SDK's cached settings, under the name the minified code imports (billing
// services are not rebuilt): a map of named values.
package config

class ConfigMap : LinkedHashMap<String, Any?>()
