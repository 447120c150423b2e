/*
 * getAd hands the kept ad out once and empties the slot, so isControlled turns false.
 */
package unnamed;

/**
 * Keeps at most one preloaded (controlled) ad of a type until it is handed over.
 */
public class AdController<T> {

    public T ad;

    public boolean isControlled() {
        return ad != null;
    }

    public T getAd() {
        T kept = ad;
        ad = null;
        return kept;
    }
}
