/*
 * Turns a person's profile and raw byte packets into body-composition reference bands, an overall
 * score and formatted strings. lookupThresholds picks a band array for one metric index from sex,
 * age, height or weight. computeScore calls it for seven metrics, places each reading in a band to
 * get a partial score, and sums them. The read* helpers take values from fixed byte offsets of a
 * packet, and readDateTimeString builds on readDateString. Every method other than the constructor
 * is static and none touches the instance field, so calls share no state except the default
 * locale, which changes the BMI bands.
 */
package wearable.metrics;

import androidx.appcompat.view.menu.TextAndNumber;

import com.google.android.gms.measurement.internal.z5_2;

import calc.Interpolator;
import model.ScoreInput;
import text.TextJoiner;
import unnamed.HexParser;
import util.AppUtil;

import java.util.Locale;

/**
 * <p>字节序约定：多字节字段按高字节在前的大端顺序拼接，
 * 即 {@code (high << 8) & 0xFF00 | (low & 0xFF)} 的写法。</p>
 * <p>比例字段统一由 {@link z5_2#a(int, float)} 换算。</p>
 */
public final class PacketDecoder {

    public static PacketDecoder instance;

    public PacketDecoder() {
        isNonChineseLocale();
    }

    /**
     * Returns bounds for metric indices 0 to 7: five for indices 0, 6 and 7, four for the others,
     * and null for any other index, so callers must check for null and length before indexing. For
     * ordinary positive inputs the bounds run from low to high. sex is only compared with 1, so 0
     * or any unknown code takes the second table. Index 6 is not requested by computeScore in this
     * class.
     */
    public static float[] lookupThresholds(int metricIndex, ScoreInput input) {
        float weight = input.weight;
        int height = input.height;
        int sex = input.gender;
        int age = input.age;
        float[] thresholds;
        // Each case builds a fresh array, so a caller that edits the returned bounds does not
        // change what later calls return.
        switch (metricIndex) {
            case 0:
                thresholds = new float[5];
                // There are three age bands: up to 39, 40 to 59, and 60 or more. In every band the
                // outer bounds stay 5 and 45 and only the middle three rise with age.
                if (sex == 1) {
                    if (age <= 39) {
                        thresholds[0] = 5.0f;
                        thresholds[1] = 11.0f;
                        thresholds[2] = 22.0f;
                        thresholds[3] = 27.0f;
                        thresholds[4] = 45.0f;
                    } else if (age <= 59) {
                        thresholds[0] = 5.0f;
                        thresholds[1] = 12.0f;
                        thresholds[2] = 23.0f;
                        thresholds[3] = 28.0f;
                        thresholds[4] = 45.0f;
                    } else {
                        thresholds[0] = 5.0f;
                        thresholds[1] = 14.0f;
                        thresholds[2] = 25.0f;
                        thresholds[3] = 30.0f;
                        thresholds[4] = 45.0f;
                    }
                } else if (age <= 39) {
                    // The other sex uses the same age cut-offs, with middle bounds 10 to 13 higher
                    // than the matching sex-1 band, e.g. 21 against 11 for ages up to 39.
                    thresholds[0] = 5.0f;
                    thresholds[1] = 21.0f;
                    thresholds[2] = 35.0f;
                    thresholds[3] = 40.0f;
                    thresholds[4] = 45.0f;
                } else if (age <= 59) {
                    thresholds[0] = 5.0f;
                    thresholds[1] = 22.0f;
                    thresholds[2] = 36.0f;
                    thresholds[3] = 41.0f;
                    thresholds[4] = 45.0f;
                } else {
                    thresholds[0] = 5.0f;
                    thresholds[1] = 23.0f;
                    thresholds[2] = 37.0f;
                    thresholds[3] = 42.0f;
                    thresholds[4] = 45.0f;
                }
                break;
            case 1:
                // Index 1 has a single age cut at 30, and age 30 itself uses the younger table.
                // The outer bounds 37.8 and 66 are the same in all four tables.
                thresholds = new float[4];
                if (sex == 1) {
                    if (age <= 30) {
                        thresholds[0] = 37.8f;
                        thresholds[1] = 53.6f;
                        thresholds[2] = 57.0f;
                        thresholds[3] = 66.0f;
                    } else {
                        thresholds[0] = 37.8f;
                        thresholds[1] = 52.3f;
                        thresholds[2] = 55.6f;
                        thresholds[3] = 66.0f;
                    }
                } else if (age <= 30) {
                    thresholds[0] = 37.8f;
                    thresholds[1] = 49.5f;
                    thresholds[2] = 52.9f;
                    thresholds[3] = 66.0f;
                } else {
                    thresholds[0] = 37.8f;
                    thresholds[1] = 48.1f;
                    thresholds[2] = 51.5f;
                    thresholds[3] = 66.0f;
                }
                break;
            case 2:
                // Index 2 reads no field of input, so every person gets the same four bounds.
                thresholds = new float[]{0.0f, 16.0f, 20.0f, 36.0f};
                break;
            case 3: {
                // 由身高、体重、年龄估算基础代谢，再按比例取区间
                float base;
                float ageValue;
                float ageFactor;
                if (sex == 1) {
                    // For sex 1, height 170, weight 70 and age 30: base = 850 + 959 + 66 = 1875,
                    // and subtracting 30 × 6.8 = 204 gives 1671.
                    base = height * 5.0f + (weight * 13.7f + 66.0f);
                    ageValue = age;
                    ageFactor = 6.8f;
                } else {
                    // For any other sex value, height 160, weight 55 and age 30: base = 288 + 528
                    // + 655 = 1471, and subtracting 30 × 4.7 = 141 gives 1330.
                    base = height * 1.8f + (weight * 9.6f + 655.0f);
                    ageValue = age;
                    ageFactor = 4.7f;
                }
                // The age term is subtracted after the branch, so each extra year lowers the
                // estimate by 6.8 for sex 1 and by 4.7 otherwise. Nothing clamps the result: with
                // height and weight 0, sex 1 and age above 9, it is negative and the bounds come
                // out in descending order.
                float basalMetabolism = base - ageValue * ageFactor;
                thresholds = new float[4];
                // The bounds are 0.75, 0.85, 1.15 and 1.3 times the estimate, each passed to
                // AppUtil roundTo with 1. For 1671 the products are 1253.25, 1420.35, 1921.65 and
                // 2172.3 before that call.
                thresholds[0] = AppUtil.getInstance().roundTo(0.75f * basalMetabolism, 1);
                thresholds[1] = AppUtil.getInstance().roundTo(0.85f * basalMetabolism, 1);
                thresholds[2] = AppUtil.getInstance().roundTo(1.15f * basalMetabolism, 1);
                thresholds[3] = AppUtil.getInstance().roundTo(basalMetabolism * 1.3f, 1);
                break;
            }
            case 4:
                thresholds = new float[4];
                // Index 4 picks its table by weight. For sex 1 the middle table covers 60 through
                // 75 inclusive, so 75.0 uses it and 75.1 uses the top table.
                if (sex == 1) {
                    if (weight < 60.0f) {
                        // Within each sex-1 table the bounds are 0.8 apart, e.g. 1.3, 2.1, 2.9,
                        // 3.7.
                        thresholds[0] = 1.3f;
                        thresholds[1] = 2.1f;
                        thresholds[2] = 2.9f;
                        thresholds[3] = 3.7f;
                    } else if (weight >= 60.0f && weight <= 75.0f) {
                        thresholds[0] = 1.7f;
                        thresholds[1] = 2.5f;
                        thresholds[2] = 3.3f;
                        thresholds[3] = 4.1f;
                    } else {
                        thresholds[0] = 2.0f;
                        thresholds[1] = 2.8f;
                        thresholds[2] = 3.6f;
                        thresholds[3] = 4.4f;
                    }
                } else if (weight < 45.0f) {
                    // For other sex values the weight cuts are 45 and 60, both inclusive in the
                    // middle table, and bounds are 0.6 apart.
                    thresholds[0] = 0.9f;
                    thresholds[1] = 1.5f;
                    thresholds[2] = 2.1f;
                    thresholds[3] = 2.7f;
                } else if (weight >= 45.0f && weight <= 60.0f) {
                    thresholds[0] = 1.3f;
                    thresholds[1] = 1.9f;
                    thresholds[2] = 2.5f;
                    thresholds[3] = 3.1f;
                } else {
                    thresholds[0] = 1.6f;
                    thresholds[1] = 2.2f;
                    thresholds[2] = 2.8f;
                    thresholds[3] = 3.4f;
                }
                break;
            case 5:
                thresholds = new float[4];
                if (sex == 1) {
                    // Index 5 picks its table by integer height. For sex 1 the groups are below
                    // 160, 160 to 170 inclusive, and above 170. The other sex uses cuts at 150 and
                    // 160.
                    if (height < 160) {
                        thresholds[0] = 18.5f;
                        thresholds[1] = 38.5f;
                        thresholds[2] = 46.5f;
                        thresholds[3] = 66.5f;
                    } else if (height >= 160 && height <= 170) {
                        thresholds[0] = 24.0f;
                        thresholds[1] = 44.0f;
                        thresholds[2] = 52.4f;
                        thresholds[3] = 72.4f;
                    } else {
                        thresholds[0] = 29.4f;
                        thresholds[1] = 49.4f;
                        thresholds[2] = 59.4f;
                        thresholds[3] = 79.4f;
                    }
                } else if (height < 150) {
                    thresholds[0] = 6.9f;
                    thresholds[1] = 21.9f;
                    thresholds[2] = 37.4f;
                    thresholds[3] = 49.7f;
                } else if (height >= 150 && height <= 160) {
                    thresholds[0] = 17.9f;
                    thresholds[1] = 32.9f;
                    thresholds[2] = 37.5f;
                    thresholds[3] = 52.5f;
                } else {
                    thresholds[0] = 21.5f;
                    thresholds[1] = 36.5f;
                    thresholds[2] = 42.5f;
                    thresholds[3] = 57.5f;
                }
                break;
            case 6: {
                // 由身高推算参考值，再按比例取区间
                thresholds = new float[5];
                // Index 6 subtracts 80 (sex 1) or 70 (others) from height and multiplies by 0.7 or
                // 0.6. For sex 1 at height 175 that gives 95 × 0.7 = 66.5, and the bound products
                // are 53.2, 59.85, 73.15, 79.8 and 86.45 before each roundTo call.
                float heightValue = height;
                float excess;
                float factor;
                if (sex == 1) {
                    excess = heightValue - 80.0f;
                    factor = 0.7f;
                } else {
                    excess = heightValue - 70.0f;
                    factor = 0.6f;
                }
                float product = excess * factor;
                // A height at or below the offset would give a negative product, e.g. -3.5 for sex
                // 1 at height 75. The floor at 0 means every bound is then computed from a zero
                // reference.
                float clamped = product < 0.0f ? 0.0f : product;
                // The reference is rounded first, so the multipliers 0.8 to 1.3 scale the rounded
                // figure, not the raw product.
                float reference = AppUtil.getInstance().roundTo(clamped, 1);
                thresholds[0] = AppUtil.getInstance().roundTo(0.8f * reference, 1);
                thresholds[1] = AppUtil.getInstance().roundTo(0.9f * reference, 1);
                thresholds[2] = AppUtil.getInstance().roundTo(1.1f * reference, 1);
                thresholds[3] = AppUtil.getInstance().roundTo(1.2f * reference, 1);
                thresholds[4] = AppUtil.getInstance().roundTo(reference * 1.3f, 1);
                break;
            }
            case 7:
                // BMI
                thresholds = new float[5];
                // isNonChineseLocale returns 0 for the four listed Chinese region locales, which
                // get upper bounds 24, 28 and 40. Every other locale gets 25, 30 and 45. The first
                // two bounds are the same in both.
                if (isNonChineseLocale() == 0) {
                    thresholds[0] = 10.0f;
                    thresholds[1] = 18.5f;
                    thresholds[2] = 24.0f;
                    thresholds[3] = 28.0f;
                    thresholds[4] = 40.0f;
                } else {
                    thresholds[0] = 10.0f;
                    thresholds[1] = 18.5f;
                    thresholds[2] = 25.0f;
                    thresholds[3] = 30.0f;
                    thresholds[4] = 45.0f;
                }
                break;
            default:
                // Any other index, including a negative one, reaches this branch.
                thresholds = null;
                break;
        }
        return thresholds;
    }

    /**
     * 按各项指标所在区间累计得分，结果限制在 0-100。
     */
    public static int computeScore(float bodyFatPct, float waterPct, float proteinPct, int bmr,
                                   float boneMass, float muscleMass, float bmi,
                                   float weight, int height, int age, int sex) {
        // Each of the seven metric blocks copies the same four profile values into a new
        // ScoreInput and repeats the same band pattern. A change to the profile fields or to the
        // scoring steps must be made in all seven blocks.
        ScoreInput fatInput = new ScoreInput();
        fatInput.gender = sex;
        fatInput.age = age;
        fatInput.height = height;
        fatInput.weight = weight;
        // For example, sex 1 at age 45 gives fat bounds 5, 12, 23, 28 and 45. A reading of 4
        // scores 7.14, and a reading of 50 scores 2.856.
        float[] fatThresholds = lookupThresholds(0, fatInput);
        float fatBound0 = fatThresholds[0];
        float fatBound1 = fatThresholds[1];
        float fatSpan1 = fatBound1 - fatBound0;
        // Interpolator.interpolate is called with the span, 1 or 2, 3 and the span's lower bound.
        // The chain below uses the two results as inner cut points, so each span is scored as
        // three sub-bands.
        float fatStep1a = Interpolator.interpolate(fatSpan1, 1.0f, 3.0f, fatBound0);
        float fatStep1b = Interpolator.interpolate(fatSpan1, 2.0f, 3.0f, fatBound0);
        float fatBound2 = fatThresholds[2];
        float fatSpan2 = fatBound2 - fatBound1;
        float fatStep2a = Interpolator.interpolate(fatSpan2, 1.0f, 3.0f, fatBound1);
        float fatStep2b = Interpolator.interpolate(fatSpan2, 2.0f, 3.0f, fatBound1);
        float fatBound3 = fatThresholds[3];
        float fatSpan3 = fatBound3 - fatBound2;
        float fatStep3a = Interpolator.interpolate(fatSpan3, 1.0f, 3.0f, fatBound2);
        float fatStep3b = Interpolator.interpolate(fatSpan3, 2.0f, 3.0f, fatBound2);
        float fatBound4 = fatThresholds[4];
        float fatSpan4 = fatBound4 - fatBound3;
        float fatStep4a = Interpolator.interpolate(fatSpan4, 1.0f, 3.0f, fatBound3);
        float fatStep4b = Interpolator.interpolate(fatSpan4, 2.0f, 3.0f, fatBound3);
        float fatScore;
        // Each partial score is a multiple of 1.428, from 2 × (2.856) up to 10 × (14.28). Fat and
        // BMI have five bounds and keep falling above the top bound. The other metrics have four
        // bounds, and any reading outside them gets 7.14.
        if (bodyFatPct < fatBound0) {
            fatScore = 7.14f;
        } else if (bodyFatPct < fatStep1a) {
            fatScore = 8.568f;
        } else if (bodyFatPct < fatStep1b) {
            fatScore = 9.996f;
        } else if (bodyFatPct < fatBound1) {
            // A reading exactly equal to fatBound1 fails this strict test and moves on to the
            // next, higher-scoring band.
            fatScore = 11.424f;
        } else if (bodyFatPct < fatStep2a) {
            fatScore = 12.851999f;
        } else if (bodyFatPct <= fatStep2b) {
            // The 14.28 peak covers readings from fatStep2a to fatStep2b inclusive. A reading
            // exactly equal to fatBound2 still scores 12.851999 because every test above the peak
            // uses <=.
            fatScore = 14.28f;
        } else if (bodyFatPct <= fatBound2) {
            fatScore = 12.851999f;
        } else if (bodyFatPct <= fatStep3a) {
            fatScore = 11.424f;
        } else if (bodyFatPct <= fatStep3b) {
            fatScore = 9.996f;
        } else if (bodyFatPct <= fatBound3) {
            fatScore = 8.568f;
        } else if (bodyFatPct <= fatStep4a) {
            fatScore = 7.14f;
        } else if (bodyFatPct <= fatStep4b) {
            fatScore = 5.712f;
        } else if (bodyFatPct <= fatBound4) {
            fatScore = 4.2839994f;
        } else if (bodyFatPct > fatBound4) {
            // This branch is only reached for readings above fatBound4, which is 45 in every fat
            // table.
            fatScore = 2.856f;
        } else {
            fatScore = 14.28f;
        }

        ScoreInput waterInput = new ScoreInput();
        waterInput.gender = sex;
        waterInput.age = age;
        waterInput.height = height;
        waterInput.weight = weight;
        // Water has four bounds. For sex 1 at age 30 they are 37.8, 53.6, 57 and 66.
        float[] waterThresholds = lookupThresholds(1, waterInput);
        float waterBound0 = waterThresholds[0];
        float waterBound1 = waterThresholds[1];
        float waterSpan1 = waterBound1 - waterBound0;
        float waterStep1a = Interpolator.interpolate(waterSpan1, 1.0f, 3.0f, waterBound0);
        float waterStep1b = Interpolator.interpolate(waterSpan1, 2.0f, 3.0f, waterBound0);
        float waterBound2 = waterThresholds[2];
        float waterSpan2 = waterBound2 - waterBound1;
        float waterStep2a = Interpolator.interpolate(waterSpan2, 1.0f, 3.0f, waterBound1);
        float waterStep2b = Interpolator.interpolate(waterSpan2, 2.0f, 3.0f, waterBound1);
        float waterBound3 = waterThresholds[3];
        float waterSpan3 = waterBound3 - waterBound2;
        float waterStep3a = Interpolator.interpolate(waterSpan3, 1.0f, 3.0f, waterBound2);
        float waterStep3b = Interpolator.interpolate(waterSpan3, 2.0f, 3.0f, waterBound2);
        float waterScore;
        // Readings below the first bound and above the last share the same 7.14, so with the
        // sex-1, age-30 bounds a reading of 70 scores the same as a reading of 30.
        if (waterPct < waterBound0 || waterPct > waterBound3) {
            waterScore = 7.14f;
        } else if (waterPct < waterStep1a) {
            waterScore = 8.568f;
        } else if (waterPct < waterStep1b) {
            waterScore = 9.996f;
        } else if (waterPct < waterBound1) {
            waterScore = 11.424f;
        } else if (waterPct < waterStep2a) {
            waterScore = 12.851999f;
        } else if (waterPct <= waterStep2b) {
            waterScore = 14.28f;
        } else if (waterPct <= waterBound2) {
            waterScore = 12.851999f;
        } else if (waterPct <= waterStep3a) {
            waterScore = 11.424f;
        } else if (waterPct <= waterStep3b) {
            waterScore = 9.996f;
        } else if (waterPct <= waterBound3) {
            waterScore = 8.568f;
        } else {
            waterScore = 14.28f;
        }

        ScoreInput proteinInput = new ScoreInput();
        proteinInput.gender = sex;
        proteinInput.age = age;
        proteinInput.height = height;
        proteinInput.weight = weight;
        // Protein bounds are fixed at 0, 16, 20 and 36, so the profile values copied into
        // proteinInput have no effect on this part.
        float[] proteinThresholds = lookupThresholds(2, proteinInput);
        float proteinBound0 = proteinThresholds[0];
        float proteinBound1 = proteinThresholds[1];
        float proteinSpan1 = proteinBound1 - proteinBound0;
        float proteinStep1a = Interpolator.interpolate(proteinSpan1, 1.0f, 3.0f, proteinBound0);
        float proteinStep1b = Interpolator.interpolate(proteinSpan1, 2.0f, 3.0f, proteinBound0);
        float proteinBound2 = proteinThresholds[2];
        float proteinSpan2 = proteinBound2 - proteinBound1;
        float proteinStep2a = Interpolator.interpolate(proteinSpan2, 1.0f, 3.0f, proteinBound1);
        float proteinStep2b = Interpolator.interpolate(proteinSpan2, 2.0f, 3.0f, proteinBound1);
        float proteinBound3 = proteinThresholds[3];
        float proteinSpan3 = proteinBound3 - proteinBound2;
        float proteinStep3a = Interpolator.interpolate(proteinSpan3, 1.0f, 3.0f, proteinBound2);
        float proteinStep3b = Interpolator.interpolate(proteinSpan3, 2.0f, 3.0f, proteinBound2);
        float proteinScore;
        if (proteinPct < proteinBound0 || proteinPct > proteinBound3) {
            proteinScore = 7.14f;
        } else if (proteinPct < proteinStep1a) {
            proteinScore = 8.568f;
        } else if (proteinPct < proteinStep1b) {
            proteinScore = 9.996f;
        } else if (proteinPct < proteinBound1) {
            proteinScore = 11.424f;
        } else if (proteinPct < proteinStep2a) {
            proteinScore = 12.851999f;
        } else if (proteinPct <= proteinStep2b) {
            proteinScore = 14.28f;
        } else if (proteinPct <= proteinBound2) {
            proteinScore = 12.851999f;
        } else if (proteinPct <= proteinStep3a) {
            proteinScore = 11.424f;
        } else if (proteinPct <= proteinStep3b) {
            proteinScore = 9.996f;
        } else if (proteinPct <= proteinBound3) {
            proteinScore = 8.568f;
        } else {
            proteinScore = 14.28f;
        }

        // The integer bmr is widened to float so it can be compared with the float bounds.
        float bmrValue = bmr;
        ScoreInput bmrInput = new ScoreInput();
        bmrInput.gender = sex;
        bmrInput.age = age;
        bmrInput.height = height;
        bmrInput.weight = weight;
        // These bounds are rebuilt from the same profile, so bmr is judged against a band around
        // this class's own estimate. A reading of 1671 for the sex-1 example falls in the middle
        // span, which holds the 14.28 peak.
        float[] bmrThresholds = lookupThresholds(3, bmrInput);
        float bmrBound0 = bmrThresholds[0];
        float bmrBound1 = bmrThresholds[1];
        float bmrSpan1 = bmrBound1 - bmrBound0;
        float bmrStep1a = Interpolator.interpolate(bmrSpan1, 1.0f, 3.0f, bmrBound0);
        float bmrStep1b = Interpolator.interpolate(bmrSpan1, 2.0f, 3.0f, bmrBound0);
        float bmrBound2 = bmrThresholds[2];
        float bmrSpan2 = bmrBound2 - bmrBound1;
        float bmrStep2a = Interpolator.interpolate(bmrSpan2, 1.0f, 3.0f, bmrBound1);
        float bmrStep2b = Interpolator.interpolate(bmrSpan2, 2.0f, 3.0f, bmrBound1);
        float bmrBound3 = bmrThresholds[3];
        float bmrSpan3 = bmrBound3 - bmrBound2;
        float bmrStep3a = Interpolator.interpolate(bmrSpan3, 1.0f, 3.0f, bmrBound2);
        float bmrStep3b = Interpolator.interpolate(bmrSpan3, 2.0f, 3.0f, bmrBound2);
        float bmrScore;
        if (bmrValue < bmrBound0 || bmrValue > bmrBound3) {
            bmrScore = 7.14f;
        } else if (bmrValue < bmrStep1a) {
            bmrScore = 8.568f;
        } else if (bmrValue < bmrStep1b) {
            bmrScore = 9.996f;
        } else if (bmrValue < bmrBound1) {
            bmrScore = 11.424f;
        } else if (bmrValue < bmrStep2a) {
            bmrScore = 12.851999f;
        } else if (bmrValue <= bmrStep2b) {
            bmrScore = 14.28f;
        } else if (bmrValue <= bmrBound2) {
            bmrScore = 12.851999f;
        } else if (bmrValue <= bmrStep3a) {
            bmrScore = 11.424f;
        } else if (bmrValue <= bmrStep3b) {
            bmrScore = 9.996f;
        } else if (bmrValue <= bmrBound3) {
            bmrScore = 8.568f;
        } else {
            bmrScore = 14.28f;
        }

        ScoreInput boneInput = new ScoreInput();
        boneInput.gender = sex;
        boneInput.age = age;
        boneInput.height = height;
        boneInput.weight = weight;
        // Bone bounds depend only on sex and weight. Index 4 reads neither age nor height.
        float[] boneThresholds = lookupThresholds(4, boneInput);
        float boneBound0 = boneThresholds[0];
        float boneBound1 = boneThresholds[1];
        float boneSpan1 = boneBound1 - boneBound0;
        float boneStep1a = Interpolator.interpolate(boneSpan1, 1.0f, 3.0f, boneBound0);
        float boneStep1b = Interpolator.interpolate(boneSpan1, 2.0f, 3.0f, boneBound0);
        float boneBound2 = boneThresholds[2];
        float boneSpan2 = boneBound2 - boneBound1;
        float boneStep2a = Interpolator.interpolate(boneSpan2, 1.0f, 3.0f, boneBound1);
        float boneStep2b = Interpolator.interpolate(boneSpan2, 2.0f, 3.0f, boneBound1);
        float boneBound3 = boneThresholds[3];
        float boneSpan3 = boneBound3 - boneBound2;
        float boneStep3a = Interpolator.interpolate(boneSpan3, 1.0f, 3.0f, boneBound2);
        float boneStep3b = Interpolator.interpolate(boneSpan3, 2.0f, 3.0f, boneBound2);
        float boneScore;
        if (boneMass < boneBound0 || boneMass > boneBound3) {
            boneScore = 7.14f;
        } else if (boneMass < boneStep1a) {
            boneScore = 8.568f;
        } else if (boneMass < boneStep1b) {
            boneScore = 9.996f;
        } else if (boneMass < boneBound1) {
            boneScore = 11.424f;
        } else if (boneMass < boneStep2a) {
            boneScore = 12.851999f;
        } else if (boneMass <= boneStep2b) {
            boneScore = 14.28f;
        } else if (boneMass <= boneBound2) {
            boneScore = 12.851999f;
        } else if (boneMass <= boneStep3a) {
            boneScore = 11.424f;
        } else if (boneMass <= boneStep3b) {
            boneScore = 9.996f;
        } else if (boneMass <= boneBound3) {
            boneScore = 8.568f;
        } else {
            boneScore = 14.28f;
        }

        ScoreInput muscleInput = new ScoreInput();
        muscleInput.gender = sex;
        muscleInput.age = age;
        muscleInput.height = height;
        muscleInput.weight = weight;
        // Muscle bounds depend only on sex and integer height.
        float[] muscleThresholds = lookupThresholds(5, muscleInput);
        float muscleBound0 = muscleThresholds[0];
        float muscleBound1 = muscleThresholds[1];
        float muscleSpan1 = muscleBound1 - muscleBound0;
        float muscleStep1a = Interpolator.interpolate(muscleSpan1, 1.0f, 3.0f, muscleBound0);
        float muscleStep1b = Interpolator.interpolate(muscleSpan1, 2.0f, 3.0f, muscleBound0);
        float muscleBound2 = muscleThresholds[2];
        float muscleSpan2 = muscleBound2 - muscleBound1;
        float muscleStep2a = Interpolator.interpolate(muscleSpan2, 1.0f, 3.0f, muscleBound1);
        float muscleStep2b = Interpolator.interpolate(muscleSpan2, 2.0f, 3.0f, muscleBound1);
        float muscleBound3 = muscleThresholds[3];
        float muscleSpan3 = muscleBound3 - muscleBound2;
        float muscleStep3a = Interpolator.interpolate(muscleSpan3, 1.0f, 3.0f, muscleBound2);
        float muscleStep3b = Interpolator.interpolate(muscleSpan3, 2.0f, 3.0f, muscleBound2);
        float muscleScore;
        if (muscleMass < muscleBound0 || muscleMass > muscleBound3) {
            muscleScore = 7.14f;
        } else if (muscleMass < muscleStep1a) {
            muscleScore = 8.568f;
        } else if (muscleMass < muscleStep1b) {
            muscleScore = 9.996f;
        } else if (muscleMass < muscleBound1) {
            muscleScore = 11.424f;
        } else if (muscleMass < muscleStep2a) {
            muscleScore = 12.851999f;
        } else if (muscleMass <= muscleStep2b) {
            muscleScore = 14.28f;
        } else if (muscleMass <= muscleBound2) {
            muscleScore = 12.851999f;
        } else if (muscleMass <= muscleStep3a) {
            muscleScore = 11.424f;
        } else if (muscleMass <= muscleStep3b) {
            muscleScore = 9.996f;
        } else if (muscleMass <= muscleBound3) {
            muscleScore = 8.568f;
        } else {
            muscleScore = 14.28f;
        }

        ScoreInput bmiInput = new ScoreInput();
        bmiInput.gender = sex;
        bmiInput.age = age;
        bmiInput.height = height;
        bmiInput.weight = weight;
        // BMI is the only metric whose bounds follow the default locale. For example, 26 is above
        // bmiBound2 (24) in a Chinese region locale but below it (25) elsewhere.
        float[] bmiThresholds = lookupThresholds(7, bmiInput);
        float bmiBound0 = bmiThresholds[0];
        float bmiBound1 = bmiThresholds[1];
        float bmiSpan1 = bmiBound1 - bmiBound0;
        float bmiStep1a = Interpolator.interpolate(bmiSpan1, 1.0f, 3.0f, bmiBound0);
        float bmiStep1b = Interpolator.interpolate(bmiSpan1, 2.0f, 3.0f, bmiBound0);
        float bmiBound2 = bmiThresholds[2];
        float bmiSpan2 = bmiBound2 - bmiBound1;
        float bmiStep2a = Interpolator.interpolate(bmiSpan2, 1.0f, 3.0f, bmiBound1);
        float bmiStep2b = Interpolator.interpolate(bmiSpan2, 2.0f, 3.0f, bmiBound1);
        float bmiBound3 = bmiThresholds[3];
        float bmiSpan3 = bmiBound3 - bmiBound2;
        float bmiStep3a = Interpolator.interpolate(bmiSpan3, 1.0f, 3.0f, bmiBound2);
        float bmiStep3b = Interpolator.interpolate(bmiSpan3, 2.0f, 3.0f, bmiBound2);
        float bmiBound4 = bmiThresholds[4];
        float bmiSpan4 = bmiBound4 - bmiBound3;
        float bmiStep4a = Interpolator.interpolate(1.0f, bmiSpan4, 3.0f, bmiBound3);
        float bmiStep4b = Interpolator.interpolate(bmiSpan4, 2.0f, 3.0f, bmiBound3);
        float bmiScore;
        // As with fat, a BMI below bmiBound0 (10 in both locales) scores 7.14, and a BMI above
        // bmiBound4 scores 2.856.
        if (bmi < bmiBound0) {
            bmiScore = 7.14f;
        } else if (bmi < bmiStep1a) {
            bmiScore = 8.568f;
        } else if (bmi < bmiStep1b) {
            bmiScore = 9.996f;
        } else if (bmi < bmiBound1) {
            bmiScore = 11.424f;
        } else if (bmi < bmiStep2a) {
            bmiScore = 12.851999f;
        } else if (bmi <= bmiStep2b) {
            bmiScore = 14.28f;
        } else if (bmi <= bmiBound2) {
            bmiScore = 12.851999f;
        } else if (bmi <= bmiStep3a) {
            bmiScore = 11.424f;
        } else if (bmi <= bmiStep3b) {
            bmiScore = 9.996f;
        } else if (bmi <= bmiBound3) {
            bmiScore = 8.568f;
        } else if (bmi <= bmiStep4a) {
            bmiScore = 7.14f;
        } else if (bmi <= bmiStep4b) {
            bmiScore = 5.712f;
        } else if (bmi <= bmiBound4) {
            bmiScore = 4.2839994f;
        } else if (bmi > bmiBound4) {
            bmiScore = 2.856f;
        } else {
            bmiScore = 14.28f;
        }

        // The largest branch value is 14.28, so the sum is at most 7 × 14.28 = 99.96. The smallest
        // is 2 × 2.856 + 5 × 7.14 = 41.412, since only fat and BMI can drop below 7.14.
        float score = fatScore + waterScore + proteinScore + bmrScore + boneScore + muscleScore + bmiScore;
        int scoreValue = AppUtil.getInstance().roundToInt(score);
        // The clamp is applied to the int that AppUtil roundToInt returns, after the sum has been
        // rounded.
        return scoreValue > 100 ? 100 : scoreValue < 0 ? 0 : scoreValue;
    }

    /**
     * Returns an int, not a boolean: 0 when the default locale's text contains one of four Chinese
     * region tags, 1 otherwise. contains also matches longer forms such as zh_CN_#Hans, while a
     * language-only zh locale gets 1. The default locale is read on every call, so a change to it
     * takes effect at the next call.
     */
    public static int isNonChineseLocale() {
        String locale = Locale.getDefault().toString();
        return (locale.contains("zh_CN") || locale.contains("zh_TW") || locale.contains("zh_MO") ||
                locale.contains("zh_HK")) ? 0 : 1;
    }

    public static float readSecondaryRatio(byte[] data) {
        // Bytes 11 and 12 form an unsigned 16-bit value, so data needs at least 13 bytes. The
        // 0xFF00 mask removes the sign extension of a negative byte: -128 shifted gives
        // 0xFFFF8000, and the mask leaves 0x8000.
        int high = (data[11] << 8) & 0xFF00;
        // The 0xFF mask makes the low byte unsigned, so a byte of -1 contributes 255 rather than
        // -1.
        int low = data[12] & 0xFF;
        // For bytes 0x01 and 0x2C the combined value is 300, which is passed on with 100.0f.
        return z5_2.b().a(high | low, 100.0f);
    }

    /**
     * Same decoding as readSecondaryRatio, but from bytes 15 and 16, so data needs at least 17
     * bytes.
     */
    public static float readPrimaryRatio(byte[] data) {
        int high = (data[15] << 8) & 0xFF00;
        int low = data[16] & 0xFF;
        return z5_2.b().a(high | low, 100.0f);
    }

    public static String readDateString(byte[] data) {
        // Day and month are the single unsigned bytes 6 and 5, and the year is the big-endian pair
        // at 3 and 4, so data needs at least 7 bytes.
        int day = data[6] & 0xFF;
        int month = data[5] & 0xFF;
        int high = (data[3] << 8) & 0xFF00;
        int low = data[4] & 0xFF;
        int year = high | low;
        String dayStr = String.valueOf(day);
        String monthStr = String.valueOf(month);
        // Only values below 10 go through TextAndNumber.join with "0". Values from 10 to 255 are used as their
        // plain decimal text.
        if (day < 10) {
            dayStr = TextAndNumber.join("0", day);
        }
        if (month < 10) {
            monthStr = TextAndNumber.join("0", month);
        }
        // The year is appended as plain decimal with no padding or separator, so a year below 1000
        // gives a shorter string and the parts cannot be split back by fixed width.
        return year + monthStr + dayStr;
    }

    /**
     * Reads the same bytes 3 to 5 as readDateString's year and month, but returns the 16-bit value
     * followed by byte 5.
     */
    public static String readCodeString(byte[] data) {
        int low = data[5] & 0xFF;
        int high = (data[3] << 8) & 0xFF00;
        int low2 = data[4] & 0xFF;
        int value = high | low2;
        String lowStr = String.valueOf(low);
        if (low < 10) {
            lowStr = TextAndNumber.join("0", low);
        }
        // For bytes 0x00, 0x64 and 12 this gives "100" + "12" = "10012". Byte 5 is 12, not below
        // 10, so it is not passed to TextAndNumber.join.
        return String.valueOf(value) + lowStr;
    }

    /**
     * Appends a time from bytes 7 and 8 to readDateString's result, so data needs at least 9
     * bytes.
     */
    public static String readDateTimeString(byte[] data) {
        String dateStr = readDateString(data);
        int hourMinutes = data[7] & 0xFF;
        int minutes = data[8] & 0xFF;
        // A byte 8 above 59 carries into the hour: byte 7 = 9 and byte 8 = 75 give a total of 615,
        // so 10 hours and 15 minutes. Hours are not wrapped at 24, so byte 7 = 30 yields 30.
        int total = minutes + (hourMinutes * 60);
        int hours = total / 60;
        int remMinutes = total % 60;
        String hoursStr = String.valueOf(hours);
        String minutesStr = String.valueOf(remMinutes);
        // The time parts use HexParser.concat with "0" when below 10, while the date parts use
        // TextAndNumber.join. Values from 10 up keep their String.valueOf text.
        if (hours < 10) {
            hoursStr = HexParser.concat("0", hoursStr);
        }
        if (remMinutes < 10) {
            minutesStr = HexParser.concat("0", minutesStr);
        }
        // The date, hour and minute strings are passed to TextJoiner.join in that order.
        return TextJoiner.join(dateStr, hoursStr, minutesStr);
    }
}
