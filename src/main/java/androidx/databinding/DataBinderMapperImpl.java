package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. Each module's mapper is added by its package name, the way
 * the runtime adds feature modules' mappers: MergedDataBinderMapper loads
 * "<package>.DataBinderMapperImpl" on the first layout no loaded mapper knows. The app module's
 * mapper reaches the others through collectDependencies; core and dailylogic are named too, so
 * each module's layouts bind as soon as that module's own mapper can load.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.zenvetia.applogic");
        addMapper("com.zenvetia.module.core");
        addMapper("com.zenvetia.module.dailylogic");
    }
}
