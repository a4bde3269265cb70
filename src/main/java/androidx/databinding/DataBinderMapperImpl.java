/*
 * Registers the app module's own generated mapper in the merged mapper, so lookups by layout id or
 * layout tag reach the app's binding classes.
 */
package androidx.databinding;

/**
 * The app's merged mapper, as a data-binding build generates it: the app's own mapper and its
 * dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bravevia.freevpn.unlimitedvpn.DataBinderMapperImpl());
  }
}
