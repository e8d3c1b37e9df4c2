/*
 * Reads one shape object from the JSON reader, collecting the closed flag and three point lists.
 * It turns them into a start point plus cubic curves joining consecutive vertices. Each curve's
 * two control points come from FloatMath.addPoints, applied to the start vertex with its out
 * tangent and to the end vertex with its in tangent.
 */
package app.shape;

import android.graphics.PointF;

import app.image.Options;
import app.model.ShapeData;
import app.curve.CubicCurveData;
import app.json.JsonReader;
import app.geometry.FloatMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/* Summary:
   - Parses shape data (closed flag, vertices, in tangents and out tangents) from a JSON reader.
   - Builds cubic curve data between consecutive vertices, adding a closing curve
     from the last vertex back to the first when the shape is closed.
*/

public final class ShapeDataParser implements ValueParser {
    /**
     * The index of each name is the value selectName returns, matching switch cases 0 to 3.
     */
    public static final Options NAMES = Options.of("c", "v", "i", "o");
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    @Override
    public final Object parse(JsonReader reader, float scale) {
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        // The object may come wrapped in an array. When peek reports 1, the array is opened here,
        // and it is closed after the object when peek reports 2.
        if (reader.peek() == 1) {
            reader.beginArray();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    vertices = VertexListParser.parsePoints(reader, scale);
                    break;
                case 2:
                    inTangents = VertexListParser.parsePoints(reader, scale);
                    break;
                case 3:
                    outTangents = VertexListParser.parsePoints(reader, scale);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        if (reader.peek() == 2) {
            reader.endArray();
        }

        // All three lists are required even if empty; any missing one throws
        // IllegalArgumentException.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // No vertices gives a ShapeData at a new PointF with no curves and closed false, whatever
        // the c flag said.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.emptyList());
        }

        int vertexCount = vertices.size();
        PointF startPoint = vertices.get(0);
        List<CubicCurveData> curves = new ArrayList<>(vertexCount);
        // Tangent lists must be at least as long as the vertex list, or get throws
        // IndexOutOfBoundsException. With 3 vertices this loop adds curves 0 to 1 and 1 to 2, and
        // a closed shape adds 2 to 0, giving 3.
        for (int i = 1; i < vertexCount; i++) {
            PointF vertexTo = vertices.get(i);
            PointF vertexFrom = vertices.get(i - 1);
            PointF tangentOut = outTangents.get(i - 1);
            PointF tangentIn = inTangents.get(i);
            curves.add(new CubicCurveData(
                    FloatMath.addPoints(vertexFrom, tangentOut),
                    FloatMath.addPoints(vertexTo, tangentIn),
                    vertexTo
            ));
        }
        if (closed) {
            PointF vertexTo = vertices.get(0);
            PointF vertexFrom = vertices.get(vertexCount - 1);
            PointF tangentOut = outTangents.get(vertexCount - 1);
            PointF tangentIn = inTangents.get(0);
            curves.add(new CubicCurveData(
                    FloatMath.addPoints(vertexFrom, tangentOut),
                    FloatMath.addPoints(vertexTo, tangentIn),
                    vertexTo
            ));
        }

        return new ShapeData(startPoint, closed, curves);
    }
}
