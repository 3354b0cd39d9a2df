package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands every layout lookup to the app module's mapper,
 * which in turn reaches the other modules' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zenvetia.applogic.DataBinderMapperImpl());
    }
}
