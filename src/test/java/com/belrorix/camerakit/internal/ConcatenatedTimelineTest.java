/*
 * Tests period and window mapping in two timelines. One is an ArrayConcatenatedTimeline joining
 * two child timelines; the other is a hand-built timeline with one window over three 10 s periods.
 * The first test checks that the second child's window is moved onto the joined timeline's second
 * period. The other two check that getPeriodPosition turns a window position, or the unset value,
 * into a period uid and an offset inside that period.
 */
package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

import android.util.Pair;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConcatenatedTimelineTest {

    @Test
    public void secondChildsWindowSpansItsOwnPeriodFromItsStart() {
        ArrayList<AsyncResultProvider> children = new ArrayList<>();
        // Each child carries its loop index as uid and its own FixedTimeline.
        for (int i = 0; i < 2; i++) {
            Object uid = i;
            MediaTimeline child = new FixedTimeline(1000L, true, false, null);
            children.add(new AsyncResultProvider() {
                @Override
                public Object get() {
                    return uid;
                }

                @Override
                public MediaTimeline getSource() {
                    return child;
                }
            });
        }
        // A dynamic proxy that returns 2 from every IntTable method it is asked for.
        IntTable order = (IntTable) Proxy.newProxyInstance(IntTable.class.getClassLoader(), new Class<?>[] {IntTable.class}, (proxy, method, args) -> 2);

        TimelineWindow window = new ArrayConcatenatedTimeline(children, order).getWindow(1, new TimelineWindow(), 0L);

        // Window 1 belongs to the second child, whose one period comes after the first child's one
        // period, so it starts and ends at period index 1.
        assertEquals(1, window.firstPeriodIndex);
        assertEquals(1, window.lastPeriodIndex);
        // The window's start and default position stay relative to its own period, so both remain
        // 0.
        assertEquals(0L, window.positionInFirstPeriodUs);
        assertEquals(0L, window.defaultPositionUs);
    }

    @Test
    public void windowPositionMapsIntoThePeriodItFallsIn() {
        // The window position 12 s plus the window's 2 s into period 0 gives 14 s from the start
        // of period 0. With 10 s periods that lands 4 s into period 1.
        Pair position = threePeriodWindow().getPeriodPosition(new TimelineWindow(), new PeriodHolder(), 0, 12_000_000L);

        assertEquals(1, position.first);
        assertEquals(4_000_000L, position.second);
    }

    @Test
    public void unsetPositionStartsAtTheWindowsDefaultPosition() {
        // Long.MIN_VALUE + 1 is passed as the unset position, so the window's default of 12 s is
        // used and maps like the previous test: period 1 at 4 s.
        Pair position = threePeriodWindow().getPeriodPosition(new TimelineWindow(), new PeriodHolder(), 0, -9223372036854775807L);

        assertEquals(1, position.first);
        assertEquals(4_000_000L, position.second);
    }

    // One window from 2 s into the first of three 10 s periods, with its default position at 12 s.
    private static MediaTimeline threePeriodWindow() {
        return new MediaTimeline() {
            @Override
            public Object getUidOfPeriod(int i) {
                return i;
            }

            @Override
            public int getWindowCount() {
                return 1;
            }

            @Override
            public TimelineWindow getWindow(int i, TimelineWindow window, long defaultPositionProjectionUs) {
                window.defaultPositionUs = 12_000_000L;
                window.positionInFirstPeriodUs = 2_000_000L;
                window.firstPeriodIndex = 0;
                window.lastPeriodIndex = 2;
                return window;
            }

            @Override
            public int getPeriodCount() {
                return 3;
            }

            @Override
            public PeriodHolder getPeriod(int i, PeriodHolder period, boolean setIds) {
                // uid is filled only when setIds is true, and every period reports 10 s.
                period.uid = setIds ? i : null;
                period.durationUs = 10_000_000L;
                return period;
            }

            @Override
            public int getIndexOfPeriod(Object uid) {
                // Inverse of getUidOfPeriod, since each uid is the period index itself.
                return (Integer) uid;
            }
        };
    }
}
