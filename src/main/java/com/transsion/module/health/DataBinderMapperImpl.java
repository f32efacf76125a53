/*
 * Resolves data-binding objects for the thirteen layouts of this health module. A static
 * SparseIntArray turns a layout resource id into a local index from 1 to 13. getDataBinder uses
 * that index to pick the binding class, after it checks the root view's tag against the expected
 * "layout/<name>_0" string. LayoutNameMap maps the other way, from that tag string to the resource
 * id, and BrIdNames turns binding-variable ids into their names. collectDependencies lists the
 * mappers of five other libraries this module depends on.
 */
package com.transsion.module.health;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.MapperMessage;

import health.databinding.AnimationGoalBinding;
import health.databinding.BloodOxygenBinding;
import health.databinding.CheckPlanBinding;
import health.databinding.CreatePlanBinding;
import health.databinding.ExercisePlanSportingBinding;
import health.databinding.HealthCardsBindingImpl;
import health.databinding.HeartRateBinding;
import health.databinding.HrvCardBinding;
import health.databinding.MenstrualCardBinding;
import health.databinding.PressureCardBinding;
import health.databinding.SleepDataBinding;
import health.databinding.SportCardBinding2;
import health.databinding.WeightChartBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local index used by the switch in
   * getDataBinder. The capacity of 13 matches the number of entries, and any id not put here reads
   * back as 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    layoutIds.put(R.layout.activity_animation, 1);
    layoutIds.put(R.layout.health_card_bloodoxy, 2);
    layoutIds.put(R.layout.health_card_heart_rate, 3);
    layoutIds.put(R.layout.health_card_hrv, 4);
    layoutIds.put(R.layout.health_card_menstrual, 5);
    layoutIds.put(R.layout.health_card_pressure, 6);
    layoutIds.put(R.layout.health_card_recent_sport, 7);
    layoutIds.put(R.layout.health_card_sleep, 8);
    layoutIds.put(R.layout.health_card_weight, 9);
    layoutIds.put(R.layout.health_create_exercise_plan, 10);
    layoutIds.put(R.layout.health_exercise_plan_report, 11);
    layoutIds.put(R.layout.health_exercise_plan_sporting, 12);
    layoutIds.put(R.layout.health_fragment_health, 13);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout from another module skips the
    // block and the method returns null. For example, R.layout.health_card_sleep gives 8, and a
    // root tagged "layout/health_card_sleep_0" yields a SleepDataBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Only a known layout needs a tag; a null tag here throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException, naming the
      // layout and the received tag, for any other tag. The tags and indexes here must stay in
      // step with layoutIds.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_animation_0".equals(tag)) {
            return new AnimationGoalBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for activity_animation is invalid. Received: ", tag));
        }
        case  2: {
          if("layout/health_card_bloodoxy_0".equals(tag)) {
            return new BloodOxygenBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_card_bloodoxy is invalid. Received: ", tag));
        }
        case  3: {
          if("layout/health_card_heart_rate_0".equals(tag)) {
            return new HeartRateBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_card_heart_rate is invalid. Received: ", tag));
        }
        case  4: {
          if("layout/health_card_hrv_0".equals(tag)) {
            return new HrvCardBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_card_hrv is invalid. Received: ", tag));
        }
        case  5: {
          if("layout/health_card_menstrual_0".equals(tag)) {
            return new MenstrualCardBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_card_menstrual is invalid. Received: ", tag));
        }
        case  6: {
          if("layout/health_card_pressure_0".equals(tag)) {
            return new PressureCardBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_card_pressure is invalid. Received: ", tag));
        }
        case  7: {
          if("layout/health_card_recent_sport_0".equals(tag)) {
            return new SportCardBinding2(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_card_recent_sport is invalid. Received: ", tag));
        }
        case  8: {
          if("layout/health_card_sleep_0".equals(tag)) {
            return new SleepDataBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_card_sleep is invalid. Received: ", tag));
        }
        case  9: {
          if("layout/health_card_weight_0".equals(tag)) {
            return new WeightChartBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_card_weight is invalid. Received: ", tag));
        }
        case  10: {
          if("layout/health_create_exercise_plan_0".equals(tag)) {
            return new CreatePlanBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_create_exercise_plan is invalid. Received: ", tag));
        }
        case  11: {
          if("layout/health_exercise_plan_report_0".equals(tag)) {
            return new CheckPlanBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_exercise_plan_report is invalid. Received: ", tag));
        }
        case  12: {
          if("layout/health_exercise_plan_sporting_0".equals(tag)) {
            return new ExercisePlanSportingBinding(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_exercise_plan_sporting is invalid. Received: ", tag));
        }
        case  13: {
          if("layout/health_fragment_health_0".equals(tag)) {
            return new HealthCardsBindingImpl(view, mapper);
          }
          throw new IllegalArgumentException(MapperMessage.join("The tag for health_fragment_health is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for ids absent from layoutIds, since every stored index has a case that either
    // returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws; otherwise
      // the method falls through to null, because no case here builds a binding from several
      // views.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 4.
    return BrIdNames.brNames.get(localId);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on every call, and the capacity of 5
    // matches the five entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.transsion.baselib.DataBinderMapperImpl());
    result.add(new com.transsion.common.DataBinderMapperImpl());
    result.add(new com.sybenex.widgetlib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unmapped tag both give 0, which is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse index of layoutIds, from the "layout/<name>_0" tag a root view carries to that
   * layout's resource id. Its keys are the same thirteen strings that getDataBinder compares
   * against, so renaming one must be done in both places.
   */
  public static final class LayoutNameMap {
    public static final HashMap<String, Integer> layoutIdsByName ;
    static {
      layoutIdsByName = new HashMap<String, Integer>(13);

      // Each value is the same resource id used as a key in layoutIds, so the id that getLayoutId
      // returns for a tag leads getDataBinder to the case for that tag.
      layoutIdsByName.put("layout/activity_animation_0", R.layout.activity_animation);      
      layoutIdsByName.put("layout/health_card_bloodoxy_0", R.layout.health_card_bloodoxy);      
      layoutIdsByName.put("layout/health_card_heart_rate_0", R.layout.health_card_heart_rate);      
      layoutIdsByName.put("layout/health_card_hrv_0", R.layout.health_card_hrv);      
      layoutIdsByName.put("layout/health_card_menstrual_0", R.layout.health_card_menstrual);      
      layoutIdsByName.put("layout/health_card_pressure_0", R.layout.health_card_pressure);      
      layoutIdsByName.put("layout/health_card_recent_sport_0", R.layout.health_card_recent_sport);      
      layoutIdsByName.put("layout/health_card_sleep_0", R.layout.health_card_sleep);      
      layoutIdsByName.put("layout/health_card_weight_0", R.layout.health_card_weight);      
      layoutIdsByName.put("layout/health_create_exercise_plan_0", R.layout.health_create_exercise_plan);      
      layoutIdsByName.put("layout/health_exercise_plan_report_0", R.layout.health_exercise_plan_report);      
      layoutIdsByName.put("layout/health_exercise_plan_sporting_0", R.layout.health_exercise_plan_sporting);      
      layoutIdsByName.put("layout/health_fragment_health_0", R.layout.health_fragment_health);      
    }
  }

  /**
   * Names of the binding variables by local id, with 0 taken by "_all". Within this class only
   * convertBrIdToString reads it.
   */
  public static final class BrIdNames {
    public static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(5);

      brNames.put(0, "_all");

      brNames.put(1, "animationViewModel");

      brNames.put(2, "healthViewModel");

      brNames.put(3, "mHealthViewModel");

      brNames.put(4, "mShareViewModel");

    }
  }

}
