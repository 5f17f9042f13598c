/*
 * Describes a property readable as a function from receiver to value and exposes its getter the
 * same way.
 */
package reflect.descriptors;

import functions.UnaryFunction;

public interface PropertyDescriptor<T, V> extends PropertyBase<V>, UnaryFunction<T, V> {
    PropertyGetter<T, V> getAccessor();

    interface PropertyGetter<T, V> extends FunctionDescriptor, UnaryFunction<T, V> {
    }
}
