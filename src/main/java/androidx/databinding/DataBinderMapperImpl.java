/*
 * Gives DataBindingUtil one merged mapper; the package-private constructor registers the app
 * module's mapper as its only direct entry.
 */
package androidx.databinding;

/**
 * The merged mapper DataBindingUtil looks up by this name (normally generated): the app's mapper,
 * whose collectDependencies() adds the library mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elbetia.assistant.DataBinderMapperImpl());
  }
}
