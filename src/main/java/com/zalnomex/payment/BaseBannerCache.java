package com.zalnomex.payment;

/**
 * Base of the Realm-backed stores (account, cars, push messages, banners). A store saves and loads
 * one value, an object or a list. Subclasses write either the typed hooks (save, load, clearBanners)
 * or the untyped ones (checkData, fetchData, clear). While isTransient() is true the last loaded
 * value is kept in memory until notifyDataChanged(); otherwise every load reads the store.
 */
public abstract class BaseBannerCache<T> {

    private T memory;
    private boolean memoryValid;

    /**
     * Writes data to the store; true on success.
     */
    public boolean save(T data) {
        boolean saved = checkData(data);
        notifyDataChanged();
        return saved;
    }

    /**
     * The stored value, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public T load() {
        if (!isTransient()) {
            return (T) fetchData();
        }
        synchronized (this) {
            if (!memoryValid) {
                memory = (T) fetchData();
                memoryValid = true;
            }
            return memory;
        }
    }

    /**
     * Removes the stored value; true on success.
     */
    public boolean clear() {
        boolean cleared = clearBanners();
        notifyDataChanged();
        return cleared;
    }

    /**
     * Drops the stored value, as on logout.
     */
    public void reset() {
        clear();
        notifyDataChanged();
    }

    /**
     * Forgets the value kept in memory, so the next load reads the store.
     */
    public synchronized void notifyDataChanged() {
        memory = null;
        memoryValid = false;
    }

    protected boolean checkData(Object data) {
        return false;
    }

    protected Object fetchData() {
        return null;
    }

    protected boolean clearBanners() {
        return false;
    }

    protected boolean isTransient() {
        return true;
    }
}
