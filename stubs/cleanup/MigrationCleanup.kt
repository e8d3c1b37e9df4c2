// Stand-in for a block of a data store library, under the name the app's code imports (the library is not
// served in this form): the clean-up a migration runs once the migrated data is stored.
package cleanup

import migration.PreferencesMigration

class MigrationCleanup(@JvmField val migration: PreferencesMigration, @JvmField val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        migration.cleanUp()
    }
}
