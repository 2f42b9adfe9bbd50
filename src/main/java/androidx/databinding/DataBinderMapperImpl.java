package androidx.databinding;

/** App-level mapper that DataBindingUtil loads: the app's own mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ll.spicechat.DataBinderMapperImpl());
  }
}
