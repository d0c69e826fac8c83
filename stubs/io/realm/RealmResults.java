// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

/**
 * The stored objects a query found. Like Realm's, the results are live: after an insert, a
 * delete or a commit they run their query again. Iterating goes over a snapshot, so deleting
 * while iterating skips nothing. They can't be added to or set; deleteAllFromRealm and the
 * other delete methods delete stored objects.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Supplier<List<E>> query;
    private List<E> items = Collections.emptyList();
    private long seenVersion = Long.MIN_VALUE;

    RealmResults(Realm realm, Supplier<List<E>> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> items() {
        long version = realm.store().getVersion();
        if (version != seenVersion) {
            items = query.get();
            seenVersion = version;
        }
        return items;
    }

    @Override
    public E get(int location) {
        return items().get(location);
    }

    @Override
    public int size() {
        return items().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(items())).iterator();
    }

    public Realm getRealm() {
        return realm;
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    public E first() {
        List<E> list = items();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(0);
    }

    public E first(E defaultValue) {
        List<E> list = items();
        return list.isEmpty() ? defaultValue : list.get(0);
    }

    public E last() {
        List<E> list = items();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(list.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> list = items();
        return list.isEmpty() ? defaultValue : list.get(list.size() - 1);
    }

    /** A query over these results only. */
    public RealmQuery<E> where() {
        List<E> snapshot = new ArrayList<>(items());
        return new RealmQuery<>(realm, () -> {
            List<E> still = new ArrayList<>();
            for (E e : snapshot) {
                if (realm.store().contains(e)) {
                    still.add(e);
                }
            }
            return still;
        });
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        List<String> fields = java.util.Arrays.asList(fieldNames);
        List<Sort> orders = java.util.Arrays.asList(sortOrders);
        return new RealmResults<>(realm, () -> {
            List<E> sorted = new ArrayList<>(query.get());
            sorted.sort(RealmQuery.comparator(fields, orders));
            return sorted;
        });
    }

    /** Deletes every object in the results; true if there were any. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> list = new ArrayList<>(items());
        realm.store().removeAll(list);
        return !list.isEmpty();
    }

    public void deleteFromRealm(int location) {
        realm.checkInTransaction();
        realm.store().remove(items().get(location));
    }

    public boolean deleteFirstFromRealm() {
        realm.checkInTransaction();
        List<E> list = items();
        return !list.isEmpty() && realm.store().remove(list.get(0));
    }

    public boolean deleteLastFromRealm() {
        realm.checkInTransaction();
        List<E> list = items();
        return !list.isEmpty() && realm.store().remove(list.get(list.size() - 1));
    }
}
