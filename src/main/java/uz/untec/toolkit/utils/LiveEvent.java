package uz.untec.toolkit.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A LiveData for events: every observer gets each value set after it started observing once,
 * several observers each get it, and getValue() still returns the last value.
 *
 * Written in Java so that Kotlin observers see values as platform types, as with any LiveData:
 * a null value (postValue(null)) then reaches their lambdas instead of failing a null check.
 */
public class LiveEvent<T> extends MediatorLiveData<T> {

    private final Set<ObserverWrapper<T>> wrappers = new LinkedHashSet<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        ObserverWrapper<T> wrapper = new ObserverWrapper<>(observer);
        wrappers.add(wrapper);
        super.observe(owner, wrapper);
    }

    /**
     * Takes the observer as it was given to observe(); the wrapper made for it is removed.
     */
    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Iterator<ObserverWrapper<T>> iterator = wrappers.iterator();
        while (iterator.hasNext()) {
            ObserverWrapper<T> wrapper = iterator.next();
            if (wrapper == observer || wrapper.observer == observer) {
                iterator.remove();
                super.removeObserver(wrapper);
            }
        }
    }

    @MainThread
    @Override
    public void setValue(T value) {
        for (ObserverWrapper<T> wrapper : wrappers) {
            wrapper.pending = true;
        }
        super.setValue(value);
    }

    private static class ObserverWrapper<T> implements Observer<T> {
        final Observer<? super T> observer;
        boolean pending = false;

        ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        }
    }
}
