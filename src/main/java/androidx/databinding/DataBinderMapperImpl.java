package androidx.databinding;

/**
 * The class ViewDataBinding looks up to find the app's binding mappers (the data-binding build step
 * writes it); it hands on to the app module's mapper, which lists the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * This constructor is package-private, so it is created from within androidx.databinding and
     * not by app code.
     */
    DataBinderMapperImpl() {
        addMapper(new cn.renletix.wjhfzj.DataBinderMapperImpl());
    }
}
