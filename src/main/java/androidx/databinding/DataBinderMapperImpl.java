package androidx.databinding;

/**
 * What the data binding compiler generates: DataBindingUtil loads it by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers this library's mapper, so DataBindingUtil lookups by layout id reach its bindings.
    addMapper(new cn.alvoza.mvvm.DataBinderMapperImpl());
  }
}
