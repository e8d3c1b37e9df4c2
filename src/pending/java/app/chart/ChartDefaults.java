/*
 * Builds one shared chart spec when the class initializes. Start and end axes come from buffers
 * made with identical arguments, and a renderer wraps a catalog function; all three are combined
 * into CHART_STYLE.
 */
package app.chart;

import viewmodels.AxisFactory;
import viewmodels.ChartRenderer;
import viewmodels.ChartSpec;
import viewmodels.SeriesAxisEnd;
import viewmodels.SeriesAxisStart;

import presenters.BillboardPresenter;

import app.catalog.CatalogFunction;

public abstract class ChartDefaults {
    public static final ChartSpec CHART_STYLE;

    static {
        SeriesAxisStart axisStart = AxisFactory.createStart(BillboardPresenter.createBuffer(300, 0, null, 6), 2);
        SeriesAxisEnd axisEnd = AxisFactory.createEnd(BillboardPresenter.createBuffer(300, 0, null, 6), 2);
        CatalogFunction fun = new CatalogFunction(19, (byte) 0);
        ChartRenderer renderer = new ChartRenderer(fun);
        // Assigned exactly once in this block, so every read of CHART_STYLE returns the same
        // instance.
        CHART_STYLE = new ChartSpec(axisStart, axisEnd, renderer, 4);
    }
}
