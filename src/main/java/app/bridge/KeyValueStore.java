package app.bridge;

public interface KeyValueStore {
    Object getItem(String key, nc.d_2 continuation);

    Object removeAll(nc.d_2 continuation);

    Object setItem(String key, String value, nc.d_2 continuation);
}
