package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates: the app module's mapper, whose dependencies bring in
 * the feature and library modules, and the module mappers it does not list.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.transsion.healthlife.DataBinderMapperImpl());
        addMapper(new com.transsion.healthlife.rtk.DataBinderMapperImpl());
        addMapper(new com.transsion.healthlife.devicemanager.DataBinderMapperImpl());
        addMapper(new com.transsion.aiexternal.DataBinderMapperImpl());
        addMapper(new com.transsion.devices.watchcrp.DataBinderMapperImpl());
    }
}
