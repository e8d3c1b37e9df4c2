// Stand-in for the timed-request piece the camera SDK's scheduled task names (timing.TimingSpan): a request's marker log, written out when the request finishes.
package timing;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TimingSpan {
    public final EventLog log = new EventLog();

    /** Named, timed markers of one request; finish writes them out with the time between each. */
    public static final class EventLog {
        private final List<String> names = new ArrayList<>();
        private final List<Long> times = new ArrayList<>();
        private boolean finished;

        public synchronized void add(long time, String name) {
            if (this.finished) {
                throw new IllegalStateException("Marker added to finished log");
            }
            this.names.add(name);
            this.times.add(time);
        }

        public synchronized void finish(String header) {
            this.finished = true;
            if (this.times.isEmpty()) {
                return;
            }
            long first = this.times.get(0);
            long previous = first;
            StringBuilder text = new StringBuilder(header);
            text.append(" (").append(this.times.get(this.times.size() - 1) - first).append(" ms)");
            for (int i = 0; i < this.names.size(); i++) {
                long time = this.times.get(i);
                text.append("\n(+").append(time - previous).append(") ").append(this.names.get(i));
                previous = time;
            }
            Log.d("TimingSpan", text.toString());
        }
    }
}
