/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.renderer.plot;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

import java.util.ArrayList;
import java.util.List;

/** Texts drawn around the centre of a round chart (dial, donut). */
public class PlotAttrInfo {
    private final List<XEnum.Location> locations = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private final List<Float> ratios = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();

    public void addAttributeInfo(XEnum.Location location, String text, float ratio, Paint paint) {
        locations.add(location);
        texts.add(text);
        ratios.add(ratio);
        paints.add(paint);
    }

    /** Draws each text at ratio * radius from the centre, on the side its location names. */
    public void renderAttrInfo(Canvas canvas, float cx, float cy, float radius) {
        for (int i = 0; i < texts.size(); i++) {
            String text = texts.get(i);
            if (text == null) {
                continue;
            }
            float d = radius * ratios.get(i);
            float x = cx;
            float y = cy;
            switch (locations.get(i)) {
                case TOP:
                    y = cy - d;
                    break;
                case BOTTOM:
                    y = cy + d;
                    break;
                case RIGHT:
                    x = cx + d;
                    break;
                default:
                    break;
            }
            canvas.drawText(text, x, y, paints.get(i));
        }
    }
}
