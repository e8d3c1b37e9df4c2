package app.graph

/** The kinds of crash report that CrashGuard files: CrashShield for a throwable it caught. */
enum class CrashReportType {
    CrashShield,
}
