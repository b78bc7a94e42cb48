/*
 * Mutable holder pairing an integer sample size with a double scaling ratio, both starting at one.
 */
package com.imagepicker.utils;

class SampleSizeRatioCalculation {
    public int InSampleSize = 1;
    public double DesiredScalingRatio = 1;
}
