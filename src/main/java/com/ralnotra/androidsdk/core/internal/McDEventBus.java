package com.ralnotra.androidsdk.core.internal;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>Named events between the SDK's modules: {@link #post(String, Object)} hands the data to every
 * current observer of the event's name.</p>
 */
public final class McDEventBus {

    private static final McDEventBus INSTANCE = new McDEventBus();

    private final Map<String, Subject<Object>> subjects = new ConcurrentHashMap<>();

    private McDEventBus() {
    }

    @NonNull
    public static McDEventBus getInstance() {
        return INSTANCE;
    }

    /**
     * @return the events posted under the name from now on.
     */
    @NonNull
    public Observable<Object> observe(@NonNull final String name) {
        return subjectOf(name);
    }

    /**
     * @return true once the event has been observed (or posted).
     */
    public boolean hasSubject(@NonNull final String name) {
        return subjects.containsKey(name);
    }

    public void post(@NonNull final String name, @NonNull final Object data) {
        subjectOf(name).onNext(data);
    }

    @NonNull
    private Subject<Object> subjectOf(@NonNull final String name) {
        return subjects.computeIfAbsent(name, key -> PublishSubject.create().toSerialized());
    }
}
