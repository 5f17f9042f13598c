/*
 * MutableLiveData that collects every value set between deliveries and hands each observer one
 * flattened list. Each registered observer is wrapped once in an ObserverWrapper. setValue queues
 * the list in every wrapper and marks it pending; when LiveData calls a wrapper, the wrapper
 * concatenates its queue, forwards the result, and empties the queue. Values must be lists or
 * null.
 */
package cn.renletix.module.ext;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvents<T> extends MutableLiveData {
    /**
     * 观察者包装类
     */
    public static final class ObserverWrapper<T> implements Observer {

        /**
         * The caller's observer: observe and observeForever compare it by identity to skip
         * duplicates, and removeObserver compares it by equals.
         */
        public final Observer<? super List<? extends T>> observer;

        /**
         * 有新数据待分发时为true
         */
        public final AtomicBoolean pending;

        /**
         * 存放待分发的数据
         */
        public final List<List<T>> pendingValues;

        public ObserverWrapper(Observer<? super List<? extends T>> observer) {
            this.observer = observer;
            this.pending = new AtomicBoolean(false);
            this.pendingValues = new ArrayList<>();
        }

        @Override
        public void onChanged(Object value) {
            // The argument is ignored. For example, setValue([a]) then setValue([b, c]) while the
            // owner is stopped queues both; on restart LiveData delivers once and the observer
            // gets [a, b, c]. A redelivery with nothing new finds pending false and does nothing.
            if (pending.compareAndSet(true, false)) {
                ArrayList<T> flattened = new ArrayList<>();
                for (List<T> values : pendingValues) {
                    flattened.addAll(values);
                }
                observer.onChanged(flattened);
                pendingValues.clear();
            }
        }
    }

    /**
     * 观察者集合
     */
    public final HashSet<ObserverWrapper<? super T>> observerWrappers = new HashSet<>();

    @SuppressWarnings("unchecked")
    @Override
    @MainThread
    public void observe(LifecycleOwner owner, Observer observer) {
        // A second call with an observer that is already wrapped is ignored, even when it comes
        // with another owner.
        boolean registered = false;
        for (ObserverWrapper<? super T> wrapper : observerWrappers) {
            if (wrapper.observer == observer) {
                registered = true;
                break;
            }
        }
        if (!registered) {
            ObserverWrapper<T> wrapper = new ObserverWrapper<T>(observer);
            observerWrappers.add(wrapper);
            super.observe(owner, wrapper);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    @MainThread
    public void observeForever(Observer observer) {
        boolean registered = false;
        for (ObserverWrapper<? super T> wrapper : observerWrappers) {
            if (wrapper.observer == observer) {
                registered = true;
                break;
            }
        }
        if (!registered) {
            ObserverWrapper<T> wrapper = new ObserverWrapper<T>(observer);
            observerWrappers.add(wrapper);
            super.observeForever(wrapper);
        }
    }

    /**
     * 还要考虑此观察者的删除实例
     */
    @Override
    @MainThread
    public void removeObserver(Observer observer) {
        // LiveData removes a destroyed owner's observer by passing the wrapper itself, so that
        // case is handled before searching by the wrapped observer.
        if (observer instanceof ObserverWrapper && observerWrappers.remove(observer)) {
            super.removeObserver(observer);
            return;
        }
        Iterator<ObserverWrapper<? super T>> iterator = observerWrappers.iterator();
        while (iterator.hasNext()) {
            ObserverWrapper<? super T> wrapper = iterator.next();
            if (Objects.equals(wrapper.observer, observer)) {
                iterator.remove();
                super.removeObserver(wrapper);
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setValue(Object value) {
        // Anything other than a List or null throws ClassCastException here.
        List list = (List) value;
        for (ObserverWrapper wrapper : observerWrappers) {
            wrapper.pending.set(true);
            // A null value still marks every wrapper pending, so observers then receive the lists
            // queued so far, or an empty list if there are none.
            if (list == null) {
                continue;
            }
            wrapper.pendingValues.add(list);
        }
        super.setValue(list);
    }
}
