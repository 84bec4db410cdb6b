// Stand-in for the data-binding compiler's generated androidx.databinding.DataBinderMapperImpl
// (generated inside each app; DataBindingUtil creates it): merges the app module's mapper, which
// brings in its dependencies' mappers through collectDependencies().
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cr.nxjyz_android.DataBinderMapperImpl());
  }
}
