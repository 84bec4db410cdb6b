package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app module's mapper, which in turn
 * collects the mappers of com.cr.wlibrary and of the data-binding adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The constructor is package-private, so the mapper is only created through the name lookup
    // described above.
    addMapper(new com.cr.nxjyz_android.DataBinderMapperImpl());
  }
}
