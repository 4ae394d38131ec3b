package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil uses: the app module's own mapper, plus the mappers it
 * collects as dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zaldania.marykay.skinsight.android.DataBinderMapperImpl());
  }
}
