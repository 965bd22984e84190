/* Plain stand-in for XCL-Charts 2.x (org.xclcharts): keeps the data it is given and draws only the background and info texts; only the members this app calls. */
package org.xclcharts.common;

/** Formats a value label of a chart. */
public interface IFormatterDoubleCallBack {

    String doubleFormatter(Double value);
}
