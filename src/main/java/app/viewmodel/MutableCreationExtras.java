package app.viewmodel;

/**
 * Creation extras that start from a copy of another set of extras.
 */
public final class MutableCreationExtras extends BaseCreationExtras {
    public MutableCreationExtras() {
        this(EmptyCreationExtras.INSTANCE);
    }

    public MutableCreationExtras(BaseCreationExtras initialExtras) {
        tb.a_2.K(initialExtras, "initialExtras");
        // Starts with the entries of initialExtras; the no-argument form starts from
        // EmptyCreationExtras.INSTANCE.
        this.map.putAll(initialExtras.map);
    }
}
