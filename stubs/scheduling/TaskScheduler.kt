// Stand-in for an SDK's task scheduler (minified in the code; not rebuilt), under the name the
// app's code hands to its repository.
package scheduling

interface TaskScheduler
