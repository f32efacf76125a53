/*
 * Translates device training type codes into sport type codes using nested comparisons followed by
 * switch statements. Any code not listed yields -1, which TrainingSportTracker treats as
 * unsupported.
 */
package sport.training;

public final class TrainingTypeMapper {
    // Maps a watch training type to a sport type; -1 when the type is not supported.
    public static int mapTrainingType(int type) {
        // mapped starts at 12 so that code 12 falls through to the final return as 12. It becomes
        // 14 before the next test and stays 14 on every later path that returns it, so code 14
        // maps to 14.
        int mapped = 12;
        if (type != 12) {
            mapped = 14;
            if (type != 14) {
                // Each test's return sits after its block: 20 returns 1, 44 or 49 return 7, 53
                // returns 1, 107 returns 6, 16 returns 11, 17 returns 10, 46 or 47 return 7, and
                // 65 or 66 return 15.
                if (type != 20) {
                    if (type != 44 && type != 49) {
                        if (type != 53) {
                            if (type != 107) {
                                if (type != 16) {
                                    if (type != 17) {
                                        if (type != 46 && type != 47) {
                                            if (type != 65 && type != 66) {
                                                // Codes 1 to 8 map to themselves. Code 0 breaks out
                                                // of the switch and reaches the return 0 below.
                                                switch (type) {
                                                    case 0:
                                                        break;
                                                    case 1:
                                                        return 1;
                                                    case 2:
                                                        return 2;
                                                    case 3:
                                                        return 3;
                                                    case 4:
                                                        return 4;
                                                    case 5:
                                                        return 5;
                                                    case 6:
                                                        return 6;
                                                    case 7:
                                                        return 7;
                                                    case 8:
                                                        return 8;
                                                    default:
                                                        // The remaining ranges go through nested switches:
                                                        // 23 and 24 return 15, 25 and 26 return 0 like code
                                                        // 0, 27 returns 16 and 28 returns 13.
                                                        switch (type) {
                                                            case 23:
                                                            case 24:
                                                                return 15;
                                                            case 25:
                                                            case 26:
                                                                return 0;
                                                            case 27:
                                                                return 16;
                                                            case 28:
                                                                return 13;
                                                            default:
                                                                // Codes 70 to 73, 75 to 77 and 79 all return 15. The
                                                                // gaps 74 and 78 match none of these cases and end
                                                                // at -1.
                                                                switch (type) {
                                                                    case 70:
                                                                    case 71:
                                                                    case 72:
                                                                    case 73:
                                                                        return 15;
                                                                    default:
                                                                        switch (type) {
                                                                            case 75:
                                                                            case 76:
                                                                            case 77:
                                                                                return 15;
                                                                            default:
                                                                                switch (type) {
                                                                                    case 79:
                                                                                        return 15;
                                                                                    case 80:
                                                                                    case 81:
                                                                                    case 82:
                                                                                    case 83:
                                                                                    case 84:
                                                                                    case 85:
                                                                                    case 86:
                                                                                    case 87:
                                                                                        // mapped is 14 here, so codes 80 to 87 share code
                                                                                        // 14's result.
                                                                                        return mapped;
                                                                                    default:
                                                                                        // Every code not matched above ends here, for
                                                                                        // example 9, 74 or 200.
                                                                                        return -1;
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                                // Only code 0 reaches this line, through the break
                                                // in the first switch.
                                                return 0;
                                            }
                                            return 15;
                                        }
                                        return 7;
                                    }
                                    return 10;
                                }
                                return 11;
                            }
                            return 6;
                        }
                        return 1;
                    }
                    return 7;
                }
                return 1;
            }
        }
        return mapped;
    }
}
