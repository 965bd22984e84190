/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.common;

import java.math.BigDecimal;

/** Decimal arithmetic without binary rounding noise (e.g. 1f - 0.7f gives 0.3f). */
public final class MathHelper {
    private static final MathHelper INSTANCE = new MathHelper();

    private MathHelper() {
    }

    public static MathHelper getInstance() {
        return INSTANCE;
    }

    public float sub(float v1, float v2) {
        return new BigDecimal(Float.toString(v1)).subtract(new BigDecimal(Float.toString(v2))).floatValue();
    }
}
