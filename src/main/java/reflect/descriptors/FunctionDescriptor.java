/*
 * Describes a function by its modifier flags and redeclares the inherited isSuspend query.
 */
package reflect.descriptors;

import base.FunctionType;

public interface FunctionDescriptor<R> extends CallableDescriptor<R>, FunctionType<R> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
