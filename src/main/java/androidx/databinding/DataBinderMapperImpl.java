package androidx.databinding;

/**
 * The app-wide data binding mapper that DataBindingUtil creates. In an Android build the data binding
 * compiler generates this class in this form: it merges the app module's mapper, which hands on to each
 * module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralnotra.app.DataBinderMapperImpl());
  }
}
