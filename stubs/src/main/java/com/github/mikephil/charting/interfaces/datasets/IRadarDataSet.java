/* Plain stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): keeps the data it is given and draws nothing; only the members this app calls. */
package com.github.mikephil.charting.interfaces.datasets;

/** Type of the data sets a RadarData holds. */
public interface IRadarDataSet {
}
