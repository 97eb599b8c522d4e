package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil instantiates by this name. It hands every layout
 * lookup to the app module's mapper, which chains the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalsalix.app.DataBinderMapperImpl());
  }
}
