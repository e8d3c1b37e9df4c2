package com.belrorix.camerakit.internal;

import static org.junit.Assert.assertEquals;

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
        IntTable order = (IntTable) Proxy.newProxyInstance(IntTable.class.getClassLoader(), new Class<?>[] {IntTable.class}, (proxy, method, args) -> 2);

        TimelineWindow window = new ArrayConcatenatedTimeline(children, order).getWindow(1, new TimelineWindow(), 0L);

        assertEquals(1, window.firstPeriodIndex);
        assertEquals(1, window.lastPeriodIndex);
        assertEquals(0L, window.positionInFirstPeriodUs);
        assertEquals(0L, window.defaultPositionUs);
    }
}
