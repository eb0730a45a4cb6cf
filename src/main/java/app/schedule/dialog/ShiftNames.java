/*
 * Fixed shift-name arrays for each shift type, with getShiftNames choosing one by position.
 */
package app.schedule.dialog;

public class ShiftNames {
    public static String[] basicShiftNames = {"白班1", "夜班1", "休息1"};
    public static String[] fullShiftNames = {"白班1", "白班2", "中班1", "中班2", "夜班1", "夜班2", "休息1", "休息2"};
    public static String[] dayNightShiftNames = {"白班1", "白班2", "夜班1", "夜班2", "休息1", "休息2"};
    public static String[] alternateShiftNames = {"白班1", "白班2", "中班1", "中班2", "休息1", "夜班1", "夜班2", "休息2"};
    public static String[] shiftPairNames = {"两班倒1", "四班三倒1", "两班倒2", "四班三倒2"};
    
    /**
     * Positions 0, 1 and 2 map to the three-, eight- and six-name sets. Any other value, negatives
     * included, gets the eight-name alternate set. The static arrays themselves are returned, so a
     * caller's edits show up for everyone.
     */
    public static String[] getShiftNames(int shiftTypePosition) {
        switch (shiftTypePosition) {
            case 0:
                return ShiftNames.basicShiftNames;
            case 1:
                return ShiftNames.fullShiftNames;
            case 2:
                return ShiftNames.dayNightShiftNames;
            default:
                return ShiftNames.alternateShiftNames;
        }
    }
}
