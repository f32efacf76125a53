package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates. It names the mapper of every module by package, as
 * the generated code does for feature modules: MergedDataBinderMapper loads each one by reflection
 * when a lookup misses and skips a module whose mapper is not in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.transsion.healthlife");
        addMapper("com.transsion.healthlife.rtk");
        addMapper("com.transsion.healthlife.devicemanager");
        addMapper("com.transsion.aiexternal");
        addMapper("com.transsion.devices.watchcrp");
        addMapper("com.transsion.baselib");
        addMapper("com.transsion.common");
        addMapper("com.transsion.module.device");
        addMapper("com.transsion.module.health");
        addMapper("com.transsion.module.mine");
        addMapper("com.transsion.module.sport");
        addMapper("com.chad.library");
        addMapper("com.sybenex.widgetlib");
    }
}
