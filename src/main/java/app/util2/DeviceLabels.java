/*
 * Holds fixed label arrays that callers look up by index position.
 */
package app.util2;

public class DeviceLabels {

    public final static String[] d0Labels = {
            "D0"
    };

    public final static String[] d1Labels = {
            "D1"
    };

    public final static String[] powerStates = {
            "PowerOn", "PowerOff"
    };

    /**
     * Fifteen entries, so index i holds T followed by 16 + i.
     */
    public final static String[] temperatureNames = {
            "T16", "T17", "T18", "T19", "T20", "T21", "T22", "T23", "T24", "T25", "T26", "T27", "T28", "T29", "T30"
    };

    public final static String[] modeNames = {
            "M0", "M1", "M2", "M3", "M4"
    };

    public final static String[] fanNames = {
            "F0", "F1", "F2"
    };

}
